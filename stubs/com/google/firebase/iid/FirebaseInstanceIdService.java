// Stand-in for Firebase's instance-ID service class, whose library is not served as a jar here:
// an Android Service that calls onTokenRefresh() each time it is started, as Firebase starts it
// with com.google.firebase.INSTANCE_ID_EVENT when the token is created or rotated.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

	public void onTokenRefresh() {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		onTokenRefresh();
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
