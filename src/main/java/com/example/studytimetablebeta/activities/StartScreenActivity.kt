/*
 * Start screen that lets the user either skip to MainActivity or sign in with Google and then
 * Firebase before reaching it. onCreate builds the Google sign-in client, the Firebase auth
 * instance and the progress dialog, and wires both buttons. The login button checks connectivity
 * and launches the Google sign-in intent. onActivityResult takes the returned account's ID token
 * and hands it to firebaseAuthWithGoogle, which signs into Firebase and on success opens
 * MainActivity. The lateinit fields are only assigned in onCreate, so the other methods depend on
 * it having run first.
 */
package com.example.studytimetablebeta.activities

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.settings.ScheduleSync
import com.example.studytimetablebeta.MainActivity
import com.gehazijenda.studytimeplanner.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore

class StartScreenActivity : AppCompatActivity() {

    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Sent with the sign-in intent and matched in onActivityResult; results carrying any other
     * code are ignored here.
     */
    val requestCode = 100
    private lateinit var progressDialog: ProgressDialog
    private lateinit var auth: FirebaseAuth
    private lateinit var googleLoginButton: Button
    /**
     * Takes the launching intent's "settings" extra; it stays "" when there are no extras, and
     * becomes null if the extras lack that key. Only the exact value "yes" triggers the sync after
     * sign-in.
     */
    var settings: String? = ""

    companion object {
        //internet connection check
        fun isNetworkAvailable(activity: StartScreenActivity): Boolean {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Below API 23 the legacy network info is read; a missing active network gives false,
            // and only Wi-Fi or mobile types count as connected.
            return if (Build.VERSION.SDK_INT < 23) {
                val networkInfo = connectivityManager.activeNetworkInfo ?: return false
                networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE
            } else {
                // getNetworkCapabilities returns null when there is no active network, which
                // yields false; a network with neither Wi-Fi nor cellular transport, such as
                // Ethernet only, also yields false.
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?: return false
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        }
    }

    fun getProgressDialog(): ProgressDialog {
        return progressDialog
    }

    /**
     * Swaps the Google ID token for a Firebase credential and signs in with it. Success and
     * failure each get their own listener, registered on the same task.
     */
    fun firebaseAuthWithGoogle(idToken: String) {
        progressDialog.show()
        // Only the ID token is passed; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        val task = auth.signInWithCredential(credential)
        val completeListener = object : OnCompleteListener<AuthResult> {
            override fun onComplete(task: Task<AuthResult>) {
                if (task.isSuccessful) {

                    // Sign in success, open the main screen
                    val user = auth.currentUser!!
                    val fireStore = FirebaseFirestore.getInstance()
                    val newScreenIntent = Intent(this@StartScreenActivity, MainActivity::class.java)
                    getProgressDialog().dismiss()
                    // When launched with settings "yes", ScheduleSync.setSync is called with 0
                    // before moving on to the main screen.
                    if (settings == "yes") {
                        ScheduleSync.setSync(this@StartScreenActivity, 0)
                    }
                    startActivity(newScreenIntent)
                    // Finishing removes the start screen, so pressing back from MainActivity does
                    // not return here.
                    finish()
                } else {
                    // If sign in fails, display a message to the user.
                    Toast.makeText(this@StartScreenActivity, resources.getString(R.string.signing_in_failed) + task.exception, Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Register the complete listener on the main thread, bound to this activity's lifecycle
        task.addOnCompleteListener(this, completeListener)
        // Dismisses the progress dialog shown at the start of sign-in and shows a long failure
        // message.
        task.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                getProgressDialog().dismiss()
                Toast.makeText(this@StartScreenActivity, resources.getString(R.string.signing_in_failed), Toast.LENGTH_LONG).show()

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The parameter shadows the field of the same name, so the field is qualified to compare
        // against the code used when launching sign-in.
        if (requestCode == this@StartScreenActivity.requestCode) {
            val tokenTask: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult rethrows an ApiException when Google sign-in failed or was cancelled,
                // and the catch below turns it into a toast.
                val account = tokenTask.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account!!.idToken!!)
            } catch (e: ApiException) {
                // Concatenating with "" means a null exception message is shown as the text "null"
                // rather than throwing.
                Toast.makeText(this@StartScreenActivity, "" + e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_screen)

        // Colours the status bar with the primary dark colour on API 21 and above, which needs the
        // system-bar background flag set first.
        if (Build.VERSION.SDK_INT >= 21) {
            val window: Window = getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark))
        }
        googleLoginButton = findViewById(R.id.btnSignIn)
        val skipButton: Button = findViewById(R.id.btnSkip)
        val bundle = intent.extras
        if (bundle != null) {
            settings = bundle.getString("settings")
        }
        skipButton.setOnClickListener {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this@StartScreenActivity).edit()
            // Skipping stores the first-open flag as 1 in the default preferences before going to
            // the main screen without signing in.
            prefs.putInt("com.example.studytimetablebeta.firstopen", 1)
            prefs.apply()
            val newScreenIntent = Intent(this@StartScreenActivity, MainActivity::class.java)
            startActivity(newScreenIntent)
            finish()
        }
        // Default sign-in options extended with an ID token for the web client and the email scope
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this@StartScreenActivity, signInOptions)
        auth = FirebaseAuth.getInstance()
        // The dialog's message is only set when the login button is pressed, just before the
        // sign-in intent starts.
        progressDialog = ProgressDialog(this@StartScreenActivity)
        googleLoginButton.setOnClickListener {
            // Sign-in is attempted only on Wi-Fi or cellular; otherwise a no-internet message is
            // shown and nothing is launched.
            if (isNetworkAvailable(this@StartScreenActivity)) {
                getProgressDialog().setMessage(resources.getString(R.string.signing_in))
                val signInIntent: Intent = googleSignInClient.signInIntent
                startActivityForResult(signInIntent, requestCode)
            } else {
                Toast.makeText(this@StartScreenActivity, resources.getString(R.string.no_internet), Toast.LENGTH_LONG).show()
            }
        }
    }
}
