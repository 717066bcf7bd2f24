/*
 * Shows one shop's goods in two tabs, on sale and in review, each a fragment in a ViewPager. Both
 * fragments get the same arguments Bundle holding the "shopid" extra. The TabLayout takes its tab
 * titles from the adapter's getPageTitle.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_rent.fragment.RentShangPinShangJiaFragmet;
import com.rentarix.jingnong.homepage.home_rent.fragment.RentShangPinShenHeFragment;

/**
 * The rent merchant's goods of the shop "shopid", in two tabs: on the shelf, and in review.
 */
public class RentMerchantShangPinAdminActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.rent_merchant_shangpin_admin_activity;
    }

    @Override
    protected void initView() {
        initToolbar("商品管理");
        setBackIcon(R.mipmap.bai_back_icon);
        Bundle arguments = new Bundle();
        arguments.putString("shopid", getIntent().getStringExtra("shopid"));
        // pages and titles are matched by index, so adding a tab needs an entry in both arrays.
        final Fragment[] pages = {new RentShangPinShangJiaFragmet(), new RentShangPinShenHeFragment()};
        final String[] titles = {"出售中", "审核中"};
        for (Fragment page : pages) {
            // Arguments are set before the fragments are added to the pager, as setArguments
            // requires.
            page.setArguments(arguments);
        }
        ViewPager pager = findViewById(R.id.rent_shangpin_admin_vp);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for an item only when its manager holds none for that
                // position, so after the screen is recreated, restored fragments may be used
                // instead of these.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.rent_shangpin_admin_tab)).setupWithViewPager(pager);
    }
}
