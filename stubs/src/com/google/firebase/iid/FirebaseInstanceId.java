// Stand-in for Firebase's old instance-id API (the served firebase-messaging 24.x has neither this
// class nor the support library). Push registration is an outside service: no token is ever
// issued here, so callers take their "no token yet" path.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
