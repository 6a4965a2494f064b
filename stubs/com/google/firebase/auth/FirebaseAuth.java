// Stand-in for Firebase Auth, a sign-in service: holds the app and its reCAPTCHA client.
package com.google.firebase.auth;

public class FirebaseAuth {
    public Object a;
    public g2.v_2 l;

    public g2.v_2 o() {
        return l;
    }
}
