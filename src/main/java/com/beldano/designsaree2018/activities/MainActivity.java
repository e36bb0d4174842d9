package com.beldano.designsaree2018.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.beldano.designsaree2018.fragments.FragmentRecent;

/**
 * Launcher: shows FragmentRecent as its content.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After a re-creation the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new FragmentRecent()).commit();
		}
	}
}
