/*
 * Sets the 查看物流 title and back icon, then gives a vertical RecyclerView an
 * OrderCheckLogisticsRlyAdapter built from this context alone. The screen reads no intent extras
 * and makes no request of its own.
 */
package com.rentarix.jingnong.orderform.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.orderform.adapter.OrderCheckLogisticsRlyAdapter;

/**
 * Check logistics: the parcel's state, its timeline and goods the user may like.
 */
public class OrderCheckLogisticsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_check_logistics;
    }

    @Override
    protected void initView() {
        initToolbar("查看物流");
        setBackIcon(R.mipmap.bai_back_icon);
        RecyclerView rlv = findViewById(R.id.order_check_logistics_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(new OrderCheckLogisticsRlyAdapter(this));
    }
}
