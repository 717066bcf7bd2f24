/*
 * Order detail screen: initView sends the order id from the intent extra "id", together with
 * ApiInterface.UID, to the merchant order endpoint. show parses the answer as OrderDetailBean for
 * ManagerOrderDetailsRecyclerAdapter.
 */
package com.rentarix.jingnong.mine.mine_order_manager.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.mine.mine_order_manager.adapter.ManagerOrderDetailsRecyclerAdapter;
import com.rentarix.jingnong.orderform.bean.OrderDetailBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情: one order ("id") placed in the user's shop: address, shop, goods, amounts and times.
 */
public class ManagerOrderDetailsActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("订单详情", new LinearLayoutManager(this));
        Map<String, String> params = new HashMap<>();
        // If the intent has no "id" extra, getStringExtra returns null and that null is what goes
        // into the map as the id.
        params.put("id", getIntent().getStringExtra("id"));
        params.put("uid", ApiInterface.UID);
        load(ApiInterface.MERCHANT_ORDER_FIND, params);
    }

    @Override
    protected void show(String body) {
        rlv.setAdapter(new ManagerOrderDetailsRecyclerAdapter(this, new Gson().fromJson(body, OrderDetailBean.class), ""));
    }
}
