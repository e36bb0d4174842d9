/*
 * Checks that the launcher hosts FragmentRecent with a grid of 100 wallpapers listed in order and
 * that the first cell gets an image. It also checks that recreating the activity still shows 100
 * items rather than a doubled or empty grid.
 */
package com.beldano.designsaree2018.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.beldano.designsaree2018.R;
import com.beldano.designsaree2018.fragments.FragmentRecent;
import com.beldano.designsaree2018.models.ItemRecent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsTheHundredBundledWallpapersInOrderAfterRecreation()
			throws InterruptedException {
		ActivityController<MainActivity> controller = Robolectric
				.buildActivity(MainActivity.class).setup();
		assertTrue(controller.get().getSupportFragmentManager()
				.findFragmentById(android.R.id.content) instanceof FragmentRecent);
		GridView grid = (GridView) controller.get().findViewById(R.id.latest_grid);
		assertEquals(100, grid.getCount());
		for (int i = 0; i < 100; i++) {
			ItemRecent item = (ItemRecent) grid.getItemAtPosition(i);
			assertEquals("gambar" + (i + 1), item.getCategoryName());
			// Item i holds gambar(i+1) and screenshot_(i+1).jpg, so position 0 is gambar1 and
			// screenshot_(1).jpg.
			assertEquals("screenshot_(" + (i + 1) + ").jpg", item.getImageurl());
		}
		// Universal Image Loader decodes the first cell's asset on its own thread.
		ImageView cell = (ImageView) grid.getChildAt(0);
		// Polls up to 50 times at 100 ms, about five seconds, running queued main-looper tasks
		// each time so the loader's result can reach the view.
		for (int wait = 0; wait < 50 && cell.getDrawable() == null; wait++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(cell.getDrawable());

		// recreate passes saved state, so MainActivity skips adding a second fragment.
		controller.recreate();
		grid = (GridView) controller.get().findViewById(R.id.latest_grid);
		assertEquals(100, grid.getCount());
	}
}
