/*
 * Shows the shop's categories in a two-column vertical staggered grid: initView requests them for
 * ApiInterface.UID through MallListActivity's load, and show maps each row of the data array to a
 * MerchantClassifBean for ShopClassifAdapter.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.activity;

import android.support.v7.widget.StaggeredGridLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.mine.mine_merchantslease.adapter.ShopClassifAdapter;
import com.rentarix.jingnong.mine.mine_merchantslease.bean.MerchantClassifBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 店铺分类: the categories of the user's shop in a staggered grid, each with its goods count.
 */
public class MerchantShopClassifActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("店铺分类", new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        load(ApiInterface.MERCHANT_CLASSIF, Collections.singletonMap("uid", ApiInterface.UID));
    }

    @Override
    protected void show(String body) {
        List<MerchantClassifBean> cells = new ArrayList<>();
        for (JsonElement row : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject cell = row.getAsJsonObject();
            // Every cell gets the same background resource; only title and sign come from the row,
            // and both must be present as strings for getAsString.
            cells.add(new MerchantClassifBean(cell.get("title").getAsString(), R.mipmap.fenleibanner01, cell.get("sign").getAsString()));
        }
        rlv.setAdapter(new ShopClassifAdapter(this, cells));
    }
}
