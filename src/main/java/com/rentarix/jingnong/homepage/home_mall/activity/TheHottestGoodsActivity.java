/*
 * Shows the most-viewed goods in a two-column grid through the shared showGoods, so a tap opens
 * the goods details.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import android.support.v7.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_mall.bean.GoodsFindBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.Collections;

/**
 * 商品: the most viewed goods from the server; a goods opens its details.
 */
public class TheHottestGoodsActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("热门商品", new GridLayoutManager(this, 2));
        // Only page 1 is requested; nothing here loads further pages.
        load(ApiInterface.GOODS_HOTTEST, Collections.singletonMap("page", "1"));
    }

    @Override
    protected void show(String body) {
        // The answer has the same goods-list shape that ListDisPlayActivity parses.
        showGoods(new Gson().fromJson(body, GoodsFindBean.class).getData().getArray());
    }
}
