/*
 * Shows the machinery channel in the list layout it shares with the education channel: one
 * ENGINE_HOME request, whose parsed answer goes whole to the adapter, which builds the rows from
 * it.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_farmer_engine.adapter.EngineRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.HomeEngineBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;

/**
 * The machinery channel: EngineRecyclerViewAdapter over the server's banner, categories and hot
 * goods.
 */
public class HomeEngineActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        // The toolbar title is 农机手 (machine operators).
        initToolbar("农机手");
        setBackIcon(R.mipmap.bai_back_icon);
        final RecyclerView rlv = findViewById(R.id.channel_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        HttpUtil.get(ApiInterface.ENGINE_HOME, new HashMap<String, String>(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // The adapter also gets the window; the list stays empty until this answer
                // arrives, and on failure only a toast shows.
                rlv.setAdapter(new EngineRecyclerViewAdapter(HomeEngineActivity.this, new Gson().fromJson(body, HomeEngineBean.class), getWindow()));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(HomeEngineActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
