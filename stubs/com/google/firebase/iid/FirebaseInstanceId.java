// Stand-in for the instance id: one instance whose token is made once at random.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    /**
     * A random UUID fixed per process; real Firebase tokens come from its servers and can change.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    // This install's token.
    public String getToken() {
        return token;
    }
}
