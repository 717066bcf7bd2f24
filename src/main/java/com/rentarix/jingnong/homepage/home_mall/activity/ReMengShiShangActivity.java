/*
 * Shows the fashion channel in one vertical list whose adapter takes only the context; no request
 * is made here.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_mall.adapter.ShiShangRecyclerViewAdapter;

/**
 * 热门时尚: the fashion channel, a banner and a grid of goods.
 */
public class ReMengShiShangActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Shares the mall channel layout, so the list is found by mall_channel_rlv.
        return R.layout.activity_mall_channel;
    }

    @Override
    protected void initView() {
        initToolbar("热门时尚");
        setBackIcon(R.mipmap.bai_back_icon);
        RecyclerView rlv = findViewById(R.id.mall_channel_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // No data is passed in; the content comes from the adapter itself.
        rlv.setAdapter(new ShiShangRecyclerViewAdapter(this));
    }
}
