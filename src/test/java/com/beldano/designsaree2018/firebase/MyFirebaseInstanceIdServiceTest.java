/*
 * Checks that the manifest routes the instance-ID event to MyFirebaseInstanceIdService and that
 * starting it logs the current token under the MyFirebaseIIDService tag.
 */
package com.beldano.designsaree2018.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIdServiceTest {

	@Test
	public void tokenEventLogsTheRefreshedToken() {
		// Scoping the intent to this package keeps services of other packages out of the query.
		Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT")
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentServices(event, 0);
		assertEquals(MyFirebaseInstanceIdService.class.getName(),
				services.get(0).serviceInfo.name);

		Robolectric.buildService(MyFirebaseInstanceIdService.class, event).create()
				.startCommand(0, 1);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseIIDService");
		// getToken returns the same value on each call within a process, so the token read here
		// equals the one the service logged.
		assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(),
				logs.get(0).msg);
	}
}
