/*
 * Lists the goods of one category in a two-column grid and narrows them by brand. The request
 * parameters live in one map. initView seeds it with "sid" and "classId" from the intent, and the
 * drawer's navigateToHome adds "brand" and reloads, so the category is kept across filters. The
 * drawer holds a RightSideslipLay that closes the drawer through its callback.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.bean.GoodsFindBean;
import com.rentarix.jingnong.homepage.home_mall.sildmaun.Main_it;
import com.rentarix.jingnong.homepage.home_mall.sildmaun.RightSideslipLay;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods of the category "sid" (under the class "classId"). "筛选" opens the filter drawer
 * (RightSideslipLay), whose OK lists only the goods of the chosen brands.
 */
public class ListDisPlayActivity extends MallListActivity implements Main_it {

    private DrawerLayout drawer;
    /**
     * Shared by every load, so later filters keep the earlier keys and a new brand choice
     * overwrites the old one.
     */
    private final Map<String, String> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        // This layout must also contain mall_channel_rlv, which initList looks up.
        return R.layout.activity_list_display;
    }

    @Override
    protected void initView() {
        initList("商品列表", new GridLayoutManager(this, 2));
        drawer = findViewById(R.id.list_display_drawer);
        // Built in code and added to the drawer's frame, not declared in the layout.
        RightSideslipLay menu = new RightSideslipLay(this);
        menu.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                drawer.closeDrawer(GravityCompat.END);
            }
        });
        ((FrameLayout) findViewById(R.id.list_display_menu)).addView(menu);
        TextView filter = findViewById(R.id.toolbar_right_txt);
        filter.setText("筛选");
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.END);
            }
        });
        params.put("sid", getIntent().getStringExtra("sid"));
        params.put("classId", getIntent().getStringExtra("classId"));
        load(ApiInterface.GOODS_LIST, params);
    }

    @Override
    public void navigateToHome(Map<String, String> map) {
        // The chosen values are joined with commas in the map's iteration order; for example,
        // values "12" and "7" give brand=12,7. An empty map sends an empty brand.
        params.put("brand", TextUtils.join(",", map.values()));
        load(ApiInterface.GOODS_LIST, params);
    }

    @Override
    protected void show(String body) {
        // Each answer replaces the grid through showGoods.
        showGoods(new Gson().fromJson(body, GoodsFindBean.class).getData().getArray());
    }
}
