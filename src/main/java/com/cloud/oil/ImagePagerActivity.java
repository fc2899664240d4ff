/*
 * Full-screen viewer that pages through image URLs passed in the intent. It opens at the given
 * index. Each page is one ImageView, created when the pager asks for it and removed when the pager
 * lets it go.
 */
package com.cloud.oil;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zendetor.Image.ImageUtils;

import java.util.ArrayList;

/**
 * Full-screen picture viewer. Extras: "image_urls" (ArrayList of image URLs) and "image_index"
 * (the picture shown first).
 */
public class ImagePagerActivity extends Activity {

	private ArrayList<String> urls;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);
		// The extra must be present, because getCount reads the list with no null check.
		urls = (ArrayList<String>) getIntent().getSerializableExtra("image_urls");
		ViewPager pager = (ViewPager) findViewById(R.id.vp_image_pager);
		pager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// The page key returned by instantiateItem is the ImageView itself, so identity
				// decides the match.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(ImagePagerActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				ImageUtils.loadImage(ImagePagerActivity.this, urls.get(position), image, false);
				container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Drops the view the pager no longer keeps, so only nearby pages stay in memory.
				container.removeView((View) object);
			}
		});
		// The index defaults to 0, and ViewPager clamps it to the range of the list.
		pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
	}
}
