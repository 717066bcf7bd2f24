package com.rentarix.jingnong.homepage.pruchasemell.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.homepage.pruchasemell.adapter.SupplyMallAdapter;
import com.rentarix.jingnong.homepage.pruchasemell.bean.SupplyMallBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.HashMap;

/**
 * The supply market (started with no extras): the server's supply items; an item opens its details.
 */
public class SupplyMallActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("供应市场", new LinearLayoutManager(this));
        load(ApiInterface.SUPPLY_LIST, new HashMap<String, String>());
    }

    @Override
    protected void show(String body) {
        SupplyMallBean bean = new Gson().fromJson(body, SupplyMallBean.class);
        rlv.setAdapter(new SupplyMallAdapter(this, bean.getData().getData().getArticle(), bean));
    }
}
