package com.example.studytimetablebeta.activities

import a.d.a.b.c.a.e.a_2
import a.d.a.b.c.a.e.c.i_2
import a.d.a.b.m.c
import a.d.a.b.m.d
import a.d.a.b.m.e0
import a.d.a.b.m.j_2
import a.d.a.b.m.t
import a.d.c.p.v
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
import app.resources.helper.sync.ScheduleSync
import com.example.studytimetablebeta.MainActivity
import com.gehazijenda.studytimeplanner.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import g.b.k.h_2
import g.y.u

class StartScreenActivity : h_2() {

    private lateinit var mGoogleSignInClient: a_2
    val requestCode = 100
    private lateinit var progressDialog: ProgressDialog
    private lateinit var mAuth: FirebaseAuth
    private lateinit var mGoogleLoginBtn: Button
    var settings: String? = ""

    companion object {
        //internet connection check
        fun isNetworkAvailable(activity: StartScreenActivity): Boolean {
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Below API 23 activeNetwork is unavailable, so the older network info is checked; on
            // both paths only Wi-Fi or cellular count, so other transports report no connection.
            return if (Build.VERSION.SDK_INT < 23) {
                val nwInfo = connectivityManager.activeNetworkInfo ?: return false
                nwInfo.type == ConnectivityManager.TYPE_WIFI || nwInfo.type == ConnectivityManager.TYPE_MOBILE
            } else {
                val nw = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?: return false
                nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
        }
    }

    fun getProgressDialog(): ProgressDialog {
        return progressDialog
    }

    fun firebaseAuthWithGoogle(idToken: String) {
        progressDialog.show()
        val credential = v(idToken, null)
        val task = mAuth.a(credential)
        val completeListener = object : c<a.d.c.p.e> {
            override fun a(task: a.d.a.b.m.h_2<a.d.c.p.e>) {
                if (task.d()) {

                    // Sign in success, open the main screen
                    val user = mAuth.f!!
                    val fireStore = FirebaseFirestore.b()
                    val newScreenIntent = Intent(this@StartScreenActivity, MainActivity::class.java)
                    getProgressDialog().dismiss()
                    // The sync runs only when the screen was opened with the "settings" extra
                    // equal to "yes"; a missing extra gives null and skips it, as does the default
                    // "".
                    if (settings == "yes") {
                        ScheduleSync.sync(this@StartScreenActivity, 0)
                    }
                    startActivity(newScreenIntent)
                    finish()
                } else {
                    // If sign in fails, display a message to the user.
                    Toast.makeText(this@StartScreenActivity, resources.getString(R.string.signing_in_failed) + task.a(), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Register the complete listener on the main thread, bound to this activity's lifecycle
        val taskImpl = task as e0
        val listenerEntry = t(j_2.a, completeListener)
        taskImpl.b.a(listenerEntry)
        val lifecycleFragment = LifecycleCallback.a(this)
        val stopCallback = lifecycleFragment.a("TaskOnStopCallback", e0.a_2::class.java)
        (stopCallback ?: e0.a_2(lifecycleFragment)).a(listenerEntry)
        taskImpl.f()
        taskImpl.a(j_2.a, object : d {
            override fun a(e: Exception) {
                getProgressDialog().dismiss()
                Toast.makeText(this@StartScreenActivity, resources.getString(R.string.signing_in_failed), Toast.LENGTH_LONG).show()

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The parameter shadows the field, so the field (100) is named explicitly to match the
        // code sent by startActivityForResult.
        if (requestCode == this@StartScreenActivity.requestCode) {
            val signInResult = i_2.a(data)
            val signedInAccount = signInResult.g
            val tokenTask: a.d.a.b.m.h_2<GoogleSignInAccount> =
                if (signInResult.f.p() && signedInAccount != null) u.c(signedInAccount)
                else u.a(u.a(signInResult.f))
            try {
                val account = tokenTask.a(a.d.a.b.e.n.b::class.java)
                firebaseAuthWithGoogle(account!!.h!!)
            } catch (e: a.d.a.b.e.n.b) {
                // Concatenating with "" turns a null message into the text "null" rather than
                // failing.
                Toast.makeText(this@StartScreenActivity, "" + e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_screen)

        // setStatusBarColor needs API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            val window: Window = getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark))
        }
        mGoogleLoginBtn = findViewById(R.id.btnSignIn)
        val skipButton: Button = findViewById(R.id.btnSkip)
        val bundle = intent.extras
        if (bundle != null) {
            settings = bundle.getString("settings")
        }
        skipButton.setOnClickListener {
            val prefs = PreferenceManager.getDefaultSharedPreferences(this@StartScreenActivity).edit()
            // Writing 1 under this key records that the first open has been handled even though
            // sign-in was skipped; apply saves in the background.
            prefs.putInt("com.example.studytimetablebeta.firstopen", 1)
            prefs.apply()
            val newScreenIntent = Intent(this@StartScreenActivity, MainActivity::class.java)
            startActivity(newScreenIntent)
            finish()
        }
        // Default sign-in options extended with an ID token for the web client and the email scope
        val defaultOptions = GoogleSignInOptions.u_2
        u.a(defaultOptions)
        // Copying into a new HashSet keeps the add and remove calls below from changing the
        // default options' own scope set.
        val scopes = HashSet(defaultOptions.g_4)
        val account = defaultOptions.h
        val extensions = GoogleSignInOptions.a(defaultOptions.n)
        val serverClientId = defaultOptions.l
        val webClientId = getString(R.string.default_web_client_id)
        u.b(webClientId)
        // Any server client id already set on the default options must equal the web client id;
        // this check carries the message "two different server client ids provided".
        u.a(serverClientId == null || serverClientId == webClientId, "two different server client ids provided")
        scopes.add(GoogleSignInOptions.q)
        // When both t and s are requested, s is dropped and only t is kept.
        if (scopes.contains(GoogleSignInOptions.t) && scopes.contains(GoogleSignInOptions.s)) {
            scopes.remove(GoogleSignInOptions.s)
        }
        // Always true here, because q was added to the set just above and the set can never be
        // empty, so r is always included.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.r)
        }
        val gso = GoogleSignInOptions(
            3, ArrayList(scopes), account, true, defaultOptions.j, defaultOptions.k,
            webClientId, defaultOptions.m, extensions, defaultOptions.o
        )
        u.a(gso)
        mGoogleSignInClient = a_2(this@StartScreenActivity, gso)
        mAuth = FirebaseAuth.getInstance()
        progressDialog = ProgressDialog(this@StartScreenActivity)
        mGoogleLoginBtn.setOnClickListener {
            // Sign-in is started only with Wi-Fi or cellular available; otherwise a toast is shown
            // and nothing is launched.
            if (isNetworkAvailable(this@StartScreenActivity)) {
                getProgressDialog().setMessage(resources.getString(R.string.signing_in))
                val client = mGoogleSignInClient
                val context = client.a_6
                // Pick the sign-in intent matching the client's sign-in mode
                val signInIntent: Intent
                // The lookup table is indexed from zero, so the mode returned by b() is shifted
                // down by one before it selects the branch below.
                when (a.d.a.b.c.a.e.h_2.a_6[client.b() - 1]) {
                    1 -> {
                        val options = client.c_3 as GoogleSignInOptions
                        i_2.a_6.a("getFallbackSignInIntent()")
                        signInIntent = i_2.a(context, options)
                        signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
                    }
                    2 -> signInIntent = i_2.a(context, client.c_3 as GoogleSignInOptions)
                    else -> {
                        val options = client.c_3 as GoogleSignInOptions
                        i_2.a_6.a("getNoImplementationSignInIntent()")
                        signInIntent = i_2.a(context, options)
                        signInIntent.setAction("com.google.android.gms.auth.NO_IMPL")
                    }
                }
                startActivityForResult(signInIntent, requestCode)
            } else {
                Toast.makeText(this@StartScreenActivity, resources.getString(R.string.no_internet), Toast.LENGTH_LONG).show()
            }
        }
    }
}
