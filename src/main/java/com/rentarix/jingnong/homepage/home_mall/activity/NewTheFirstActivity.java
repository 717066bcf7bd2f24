/*
 * Shows the new-arrivals channel: it requests the mall channel of type "new" and hands the whole
 * parsed status-1 answer to NewTheFirstRecyclerViewAdapter.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.adapter.NewTheFirstRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_mall.bean.IsNewIndexBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.Collections;

/**
 * 首发: the new-arrivals channel (banner, the day's new goods, new goods, hot new goods).
 */
public class NewTheFirstActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("首发", new LinearLayoutManager(this));
        // This is the same endpoint as the farmer and sales channels; the "type" value picks the
        // content.
        load(ApiInterface.MALL_CHANNEL, Collections.singletonMap("type", "new"));
    }

    @Override
    protected void show(String body) {
        // Each answer replaces the list with a new adapter.
        rlv.setAdapter(new NewTheFirstRecyclerViewAdapter(this, new Gson().fromJson(body, IsNewIndexBean.class)));
    }
}
