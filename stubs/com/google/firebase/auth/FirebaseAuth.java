// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): signed out by default; signing in
// with a Google credential signs in a user whose uid (and email, when known) comes from the Google
// id token. Results are real gms Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            return Tasks.forException(new IllegalArgumentException("credential must not be null"));
        }
        final FirebaseUser user = userFrom(credential);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }

    // A Google id token is a JWT: its payload's "sub" is the account id and "email" the address.
    // Any other token gets a uid derived from its text, always the same for the same token.
    private static FirebaseUser userFrom(AuthCredential credential) {
        String token = credential.idToken != null ? credential.idToken : credential.accessToken;
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                byte[] payload = Base64.getUrlDecoder().decode(parts[1]);
                JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
                String sub = claims.optString("sub", "");
                if (!sub.isEmpty()) {
                    String email = claims.has("email") ? claims.optString("email") : null;
                    return new FirebaseUser(sub, email);
                }
            } catch (Exception ignored) {
                // not a decodable JWT: fall through to the derived uid
            }
        }
        String uid = UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        return new FirebaseUser(uid, null);
    }
}
