/*
 * Pages through bundled images full screen, starting at an index passed in the launching intent.
 * The adapter creates one ImageView per page and hands it to Universal Image Loader, and a page
 * listener retitles the activity from a parallel name array.
 */
package com.beldano.designsaree2018.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldano.designsaree2018.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows the wallpapers of IMAGE_ARRAY full size, one to a page, opening on POSITION_ID; the
 * title is the shown page's IMAGE_CATNAME entry.
 */
public class ActivitySlideImage extends Activity {

	String[] allArrayImage;
	/**
	 * Shares page positions with allArrayImage, so page 5 is titled with entry 5.
	 */
	String[] allArrayImageCatName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slide_image);

		allArrayImage = getIntent().getStringArrayExtra("IMAGE_ARRAY");
		allArrayImageCatName = getIntent().getStringArrayExtra("IMAGE_CATNAME");
		int position = getIntent().getIntExtra("POSITION_ID", 0);

		ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new ImagePagerAdapter());
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				setTitle(allArrayImageCatName[position]);
			}
		});
		viewPager.setCurrentItem(position);
		// A fresh pager already sits on page 0, so opening there fires no page selection and the
		// listener never runs; this call titles that case.
		setTitle(allArrayImageCatName[position]);
	}

	private class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return allArrayImage.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(ActivitySlideImage.this);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageLoader.getInstance().displayImage("assets://" + allArrayImage[position],
					imageView);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key.
			return view == object;
		}
	}
}
