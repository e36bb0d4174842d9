/*
 * Receives the Firebase instance ID token refresh callback, reads the current token from
 * FirebaseInstanceId and writes it to the log under the service's tag.
 */
package com.beldano.designsaree2018.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG,"Refreshed token: " + refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
    }
}
