/*
 * Shows the shop's supply in three swipeable tabs, each backed by its own fragment and labelled
 * from a parallel title list. The shopid extra from the launching intent goes into a single Bundle
 * that all three fragments receive as their arguments. The pager adapter reads fragments and
 * titles by the same position, so the two lists must stay equal in length and in matching order.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.fragment.ExamineFragment;
import com.rentarix.jingnong.mine.mine_merchantsshop.fragment.ForSaleFragment;
import com.rentarix.jingnong.mine.mine_merchantsshop.fragment.MarketFrgment;

import java.util.ArrayList;

public class MerchantMySupplyActivity extends BaseActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
    private String shopid;
    @Override
    protected void initView() {
        setTranslucentStatusBar();
        initToolbar("我的供应");
        setBackIcon(R.mipmap.bai_back_icon);
        // This is null when the intent carries no shopid extra, and that null is stored in the
        // shared bundle as it is.
        shopid = getIntent().getStringExtra("shopid");
        tabLayout = findViewById(R.id.merchant_shop_my_suppley_tab);
        viewPager = findViewById(R.id.merchant_shop_my_suppley_vp);
        iniData();
    }
    private void iniData(){
        titleList = new ArrayList<>();
        titleList.add("销售中");
        titleList.add("待售中");
        titleList.add("审核中");
        Bundle bundle = new Bundle();
        bundle.putString("shopid",shopid);
        Fragment marketFragment = new MarketFrgment();
        marketFragment.setArguments(bundle);
        Fragment forSaleFragment = new ForSaleFragment();
        forSaleFragment.setArguments(bundle);
        Fragment examineFragment = new ExamineFragment();
        examineFragment.setArguments(bundle);

        // The order of these adds sets the tab order: position 0 pairs with the first title, 1
        // with the second and 2 with the third in titleList.
        fragmentList.add(marketFragment);
        fragmentList.add(forSaleFragment);
        fragmentList.add(examineFragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });
        // This call comes after setAdapter, so the tabs are built from the adapter's page count
        // and from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_merchant_shop_my_suppley_activity;
    }
}
