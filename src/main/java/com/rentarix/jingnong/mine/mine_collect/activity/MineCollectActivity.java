/*
 * Shows the user's collected items as four swipeable pages (goods, land, articles, videos) under a
 * tab strip. initView builds the four fragments in a fixed order and hands them, with the titles
 * array, to one pager adapter. It then links the tab strip to the pager so that tapping a tab and
 * swiping a page stay in step. The titles array and the fragment list must keep the same length
 * and order, because the adapter pairs them by index.
 */
package com.rentarix.jingnong.mine.mine_collect.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_information.adapter.ViewPagerAdapter;
import com.rentarix.jingnong.mine.mine_collect.fragment.MineColletArticalFragment;
import com.rentarix.jingnong.mine.mine_collect.fragment.MineColletGoodsFragment;
import com.rentarix.jingnong.mine.mine_collect.fragment.MineColletLandFragment;
import com.rentarix.jingnong.mine.mine_collect.fragment.MineColletVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class MineCollectActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private ViewPager viewPager;
    private String[] titles = {"商品", "土地", "文章", "视频"};
    private List<Fragment> list = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private TabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_collect_activity;
    }

    @Override
    protected void initView() {
        initToolbar("我的收藏");
        setBackIcon(R.mipmap.bai_back_icon);
        tabLayout = findViewById(R.id.mine_collct_tab);

        viewPager = findViewById(R.id.mine_collet_viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        list.add(new MineColletGoodsFragment());
        list.add(new MineColletLandFragment());
        list.add(new MineColletArticalFragment());
        list.add(new MineColletVideoFragment());


        // A limit of 4 keeps up to four pages alive on each side of the current one, so with only
        // four pages none is destroyed while swiping and each fragment keeps the list it has
        // loaded.
        viewPager.setOffscreenPageLimit(4);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), titles, list);
        viewPager.setAdapter(adapter);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.setOnTabSelectedListener(this);
        tabLayout.setupWithViewPager(viewPager);
    }


    //TabLayout点击事件
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting the tab at index 2 moves the pager to the fragment at index 2, the article
        // page; this relies on the tabs and the fragment list sharing one order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
