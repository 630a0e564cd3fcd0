/*
 * Shows a full-screen, zoomable, swipeable gallery of image URLs with an "n/total" position label.
 * actionStart packs the start index and the list into the intent, and initViews reads them back.
 * It builds one PhotoView per page, loaded by Glide, and keeps the label in step with the selected
 * page; tapping any image closes the screen.
 */
package com.zenrevex.c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class ImageGalleryActivity extends BaseActivity {
	@BindView(R.id.tv_position)
	TextView tvPosition;
	@BindView(R.id.pager)
	ViewPager mPager;

	List<String> imgList;
	int current_position = 0;

	/**
	 * The list is cast to Serializable before it goes into the intent, so it must be a
	 * serializable implementation such as ArrayList.
	 */
	public static void actionStart(Context context, int current_position, List<String> data) {
		Intent intent = new Intent(context, ImageGalleryActivity.class);
		intent.putExtra("position", current_position);
		intent.putExtra("data", (Serializable) data);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_image_gallery;
	}

	@Override
	protected void initViews() {
		imgList = (List<String>) getIntent().getSerializableExtra("data");
		current_position = getIntent().getIntExtra("position", 0);

		// Converts 15 dp to pixels for the gap between pages; for example, density 3.0 gives 45
		// px.
		mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
		mPager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return imgList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the PhotoView itself as the page key, so an identity
				// comparison is enough here.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				PhotoView view = new PhotoView(ImageGalleryActivity.this);
				view.enable();
				view.setScaleType(ImageView.ScaleType.FIT_CENTER);

				Glide.with(mContext).load(imgList.get(position)).into(view);
				view.setOnClickListener((v) -> finish());
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				tvPosition.setText((position + 1) + "/" + imgList.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		mPager.setCurrentItem(current_position);
		// onPageSelected reports only changes, so the label is also set here. Starting at index 2
		// of five images shows "3/5".
		tvPosition.setText((current_position + 1) + "/" + imgList.size());
	}
}
