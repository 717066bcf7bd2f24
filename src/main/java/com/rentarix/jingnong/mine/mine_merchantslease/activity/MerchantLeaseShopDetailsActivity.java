package com.rentarix.jingnong.mine.mine_merchantslease.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.mine.mine_merchantslease.adapter.MerchantShopDetailsAdapter;
import com.rentarix.jingnong.mine.mine_merchantslease.bean.ShopXqBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.Collections;

/**
 * 店铺详情: the user's lease shop with its company data from the server; its view link opens the
 * shop's QR code.
 */
public class MerchantLeaseShopDetailsActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("店铺详情", new LinearLayoutManager(this));
        load(ApiInterface.MERCHANT_COMPANY, Collections.singletonMap("uid", ApiInterface.UID));
    }

    @Override
    protected void show(String body) {
        rlv.setAdapter(new MerchantShopDetailsAdapter(this, new Gson().fromJson(body, ShopXqBean.class)));
    }
}
