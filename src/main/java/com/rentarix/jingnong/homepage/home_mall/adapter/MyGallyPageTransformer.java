package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class MyGallyPageTransformer implements ViewPager.PageTransformer {

	/**
	 * This is the smallest scale a page can reach, however far it is from the center.
	 */
	private static final float min_scale = 0.85f;// 缩放的最小比例

	@Override
	public void transformPage(View page, float position) {
		// scale is 1 minus the distance from the center, floored at 0.85. Position 0.1 gives 0.9,
		// and 0.3 gives 0.7, which is raised to 0.85. Every branch applies the same scale.
		float scale = 1 - Math.abs(position);// 计算缩放比例
		scale = Math.max(min_scale, scale);// 保证最小缩放倍数
		if 	(position < -1) { // [-Infinity,-1)// This page is way	off-screen to the left.
			page.setScaleX(scale);
			page.setScaleY(scale);
		} else if (position < 0) { // [-1,0)
			page.setScaleX(scale);
			page.setScaleY(scale);
		} else if (position >= 0 && position < 1) { // [0, 1)
			page.setScaleX(scale);
			page.setScaleY(scale);
		} else if (position >= 1) { // [1,+Infinity)
			// This page is way off-screen to the right.
			page.setScaleX(scale);
			page.setScaleY(scale);
		}
	}
}
