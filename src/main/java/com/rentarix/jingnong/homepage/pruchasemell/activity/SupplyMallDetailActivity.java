package com.rentarix.jingnong.homepage.pruchasemell.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.homepage.pruchasemell.adapter.SupplyMallDetailAdapter;
import com.rentarix.jingnong.homepage.pruchasemell.bean.SupplyMallDetailBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The supply item "id" as the server has it, through SupplyMallDetailAdapter.
 */
public class SupplyMallDetailActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("供应详情", new LinearLayoutManager(this));
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        load(ApiInterface.SUPPLY_FIND, params);
    }

    @Override
    protected void show(String body) {
        rlv.setAdapter(new SupplyMallDetailAdapter(this, getWindow(), new Gson().fromJson(body, SupplyMallDetailBean.class)));
    }
}
