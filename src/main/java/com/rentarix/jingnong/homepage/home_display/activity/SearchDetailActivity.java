/*
 * Searches the goods for the intent's "string" keyword, which is also the toolbar title, and lays
 * out the results two to a row through MallListActivity. show reads the answer as GoodsFindBean
 * and passes its array of goods to showGoods.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import android.support.v7.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.GoodsFindBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.Collections;

/**
 * The goods the server finds for the keyword "string"; a result opens its details.
 */
public class SearchDetailActivity extends MallListActivity {

    @Override
    protected void initView() {
        String keyword = getIntent().getStringExtra("string");
        initList(keyword, new GridLayoutManager(this, 2));
        load(ApiInterface.GOODS_SEARCH, Collections.singletonMap("keyword", keyword));
    }

    @Override
    protected void show(String body) {
        showGoods(new Gson().fromJson(body, GoodsFindBean.class).getData().getArray());
    }
}
