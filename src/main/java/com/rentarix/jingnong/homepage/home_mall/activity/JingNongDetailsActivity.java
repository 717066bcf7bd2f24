package com.rentarix.jingnong.homepage.home_mall.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.adapter.JingNongDetailsRlvAdapter;
import com.rentarix.jingnong.homepage.home_mall.bean.JingNongDetailsBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.Collections;

/**
 * The produce details of the goods "name", loaded from the server and shown through
 * JingNongDetailsRlvAdapter (its shop row opens the store, its share icon the share sheet).
 */
public class JingNongDetailsActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("商品详情", new LinearLayoutManager(this));
        load(ApiInterface.GOODS_PRODUCE, Collections.singletonMap("name", getIntent().getStringExtra("name")));
    }

    @Override
    protected void show(String body) {
        rlv.setAdapter(new JingNongDetailsRlvAdapter(this, getWindow(), new Gson().fromJson(body, JingNongDetailsBean.class)));
    }
}
