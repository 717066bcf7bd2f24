/*
 * Shows the hot shops channel in one vertical list whose adapter is built from the context alone;
 * this activity makes no request of its own.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_mall.adapter.TuiSongRecyclerViewAdapter;

/**
 * 热店推送: the hot shops channel, a banner and a list of shops to follow.
 */
public class ReDianTuiSongActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Uses the same layout as the MallListActivity screens, so the list is found by
        // mall_channel_rlv.
        return R.layout.activity_mall_channel;
    }

    @Override
    protected void initView() {
        initToolbar("热店推送");
        setBackIcon(R.mipmap.bai_back_icon);
        RecyclerView rlv = findViewById(R.id.mall_channel_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given no data, so whatever it shows comes from the adapter itself.
        rlv.setAdapter(new TuiSongRecyclerViewAdapter(this));
    }
}
