/*
 * Shows a list of picture URLs full screen, one ImageView per ViewPager page. The pager adapter
 * creates and removes page views on demand. A page listener keeps the "n / total" text in step as
 * pages change. The start page is set only after both are attached. The text is also set directly,
 * so it is right even when no page change is reported.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;

import java.util.ArrayList;

/**
 * A post's pictures ("image_urls") full screen, opened at "image_index", with "n / total" below.
 */
public class RentImagePagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rent_image_pager_activity);
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        final TextView indicator = findViewById(R.id.rent_image_pager_tv);
        ViewPager pager = findViewById(R.id.rent_image_pager_vp);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per URL in the "image_urls" list.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(RentImagePagerActivity.this);
                Glide.with(RentImagePagerActivity.this).load(urls.get(position)).error(R.mipmap.default_error).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view pairs with addView in instantiateItem; the pager keeps only
                // the pages near the current one.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0: position 2 of 5 URLs reads "3 / 5".
                indicator.setText((position + 1) + " / " + urls.size());
            }
        });
        // Defaults to the first picture when "image_index" is absent.
        int index = getIntent().getIntExtra("image_index", 0);
        pager.setCurrentItem(index);
        indicator.setText((index + 1) + " / " + urls.size());
    }
}
