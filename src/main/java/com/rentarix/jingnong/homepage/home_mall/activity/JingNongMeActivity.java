/*
 * Shows the farmer-produce channel: it requests the mall channel of type "farmer" and hands the
 * whole parsed status-1 answer to JingNongRecyclerViewAdapter.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.adapter.JingNongRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_mall.bean.FarmerShopBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.Collections;

/**
 * 京农产品: the farmer-produce channel (banner, special picks, hot picks) from the server.
 */
public class JingNongMeActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("京农产品", new LinearLayoutManager(this));
        // The sales and new-arrivals screens use this same endpoint; only the "type" value
        // differs.
        load(ApiInterface.MALL_CHANNEL, Collections.singletonMap("type", "farmer"));
    }

    @Override
    protected void show(String body) {
        // Each answer replaces the list with a new adapter.
        rlv.setAdapter(new JingNongRecyclerViewAdapter(this, new Gson().fromJson(body, FarmerShopBean.class)));
    }
}
