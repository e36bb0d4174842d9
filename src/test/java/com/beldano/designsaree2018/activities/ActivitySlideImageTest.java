/*
 * Drives the real grid into the slide screen. A tap on cell 5 must start an intent that opens the
 * pager on page 5, titled with the sixth name, and moving to page 6 must retitle through the page
 * listener.
 */
package com.beldano.designsaree2018.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.beldano.designsaree2018.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitySlideImageTest {

	@Test
	public void tappedCellOpensOnItsPageAndSwipingRetitles() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.latest_grid);
		// Position and id are both 5; the view argument is left null.
		grid.performItemClick(null, 5, 5);
		Intent intent = shadowOf(main).getNextStartedActivity();

		ActivitySlideImage slide = Robolectric.buildActivity(ActivitySlideImage.class, intent)
				.setup().get();
		ViewPager pager = (ViewPager) slide.findViewById(R.id.pager);
		assertEquals(5, pager.getCurrentItem());
		// Names are 1-based, so position 5 carries gambar6.
		assertEquals("gambar6", slide.getTitle());

		pager.setCurrentItem(6);
		assertEquals("gambar7", slide.getTitle());
	}
}
