// Stand-in for Firebase's instance-ID class, whose token server can't be reached here: one
// instance per process, whose token is made once at random and returned the same after.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

	private static FirebaseInstanceId instance;
	private String token;

	public static synchronized FirebaseInstanceId getInstance() {
		if (instance == null) {
			instance = new FirebaseInstanceId();
		}
		return instance;
	}

	public synchronized String getToken() {
		if (token == null) {
			token = UUID.randomUUID().toString();
		}
		return token;
	}
}
