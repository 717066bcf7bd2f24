/*
 * Fetches one order from ORDER_FIND using the "id" extra and the user's uid. On status 1 it hands
 * the whole OrderDetailBean to OrderDetailsRecyclerAdapter, which builds the detail rows. Any
 * other status shows the server's msg, and a request failure shows the callback's message; in both
 * cases the list stays empty.
 */
package com.rentarix.jingnong.orderform.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.orderform.adapter.OrderDetailsRecyclerAdapter;
import com.rentarix.jingnong.orderform.bean.OrderDetailBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One order of the logged-in user ("id"): address, parcel, shop, goods, amounts and times.
 */
public class OrderDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        initToolbar("订单详情");
        setBackIcon(R.mipmap.bai_back_icon);
        // Final so that the callback can set the adapter when the reply arrives.
        final RecyclerView rlv = findViewById(R.id.order_details_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        Map<String, String> params = new HashMap<>();
        // DingDanFragment puts the order id under this key when it opens this screen.
        params.put("id", getIntent().getStringExtra("id"));
        params.put("uid", ApiInterface.UID);
        HttpUtil.get(ApiInterface.ORDER_FIND, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                OrderDetailBean bean = new Gson().fromJson(body, OrderDetailBean.class);
                if (bean.getStatus() == 1) {
                    rlv.setAdapter(new OrderDetailsRecyclerAdapter(OrderDetailsActivity.this, bean, ""));
                } else {
                    Toast.makeText(OrderDetailsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(OrderDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
