/*
 * Shows the sales channel: it requests the mall channel of type "sales" and hands the whole parsed
 * status-1 answer to MallSalesRecyclerViewAdapter.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.adapter.MallSalesRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_mall.bean.IsHotIndexBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.Collections;

/**
 * 促销: the sales channel (banner, goods of the day, discounted goods) from the server.
 */
public class MallSalesActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("促销", new LinearLayoutManager(this));
        // Only the "type" value tells this channel apart from the farmer and new-arrivals ones.
        load(ApiInterface.MALL_CHANNEL, Collections.singletonMap("type", "sales"));
    }

    @Override
    protected void show(String body) {
        // Each answer replaces the list with a new adapter.
        rlv.setAdapter(new MallSalesRecyclerViewAdapter(this, new Gson().fromJson(body, IsHotIndexBean.class)));
    }
}
