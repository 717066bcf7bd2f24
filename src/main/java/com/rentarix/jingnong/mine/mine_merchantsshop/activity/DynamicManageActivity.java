/*
 * Shows the shop's posts in a vertical list and offers a button that opens the post-release
 * screen. One list object is created in initData, handed to the adapter in initRecyclerView, and
 * later refilled in place by the onResume request, so the adapter only has to be told that the
 * data changed. A server reply whose status is not 1 ends in the same toast as a network failure.
 * Each onResume sends a new request, so the list reloads after the release screen closes.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.RentrReleaseDongTaiActivity;
import com.rentarix.jingnong.mine.mine_peasantlease.adapter.PeasanDongTaiAdapter;
import com.rentarix.jingnong.mine.mine_peasantlease.bean.PeasanAdminBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the posts of the user's shop from the server; the publish button opens the release screen.
 */
public class DynamicManageActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView dyRly;
    private TextView fabu_tv;
    private ArrayList<PeasanAdminBean> dyList;
    @Override
    protected void initView() {
        setTranslucentStatusBar();
        initToolbar("动态管理");
        setBackIcon(R.mipmap.bai_back_icon);
        fabu_tv = findViewById(R.id.mine_merchant_shop_dynamic_fabu_tv);
        fabu_tv.setOnClickListener(this);
        // initData has to run first, because the adapter is built with dyList, which stays null
        // until initData assigns it.
        initData();
        initRecyclerView();
    }

    private void initRecyclerView(){
        dyRly = findViewById(R.id.mine_merchant_shop_dynamic_manage_rly);
        dyRly.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        PeasanDongTaiAdapter peasanDongTaiAdapter = new PeasanDongTaiAdapter(this,dyList);
        dyRly.setAdapter(peasanDongTaiAdapter);
    }

    private void initData(){
        dyList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shop's posts come from the server, again on return from publishing one.
        HttpUtil.get(ApiInterface.RENT_POSTS, Collections.singletonMap("uid", ApiInterface.UID), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // Any status other than 1 is shown as a toast with the server's msg and leaves the
                // current list untouched.
                if (answer.get("status").getAsInt() != 1) {
                    onFailure(answer.get("msg").getAsString());
                    return;
                }
                // The list is cleared and refilled rather than replaced, so the object the adapter
                // was built with is still the one that holds the data.
                dyList.clear();
                // The anonymous TypeToken gives Gson the generic List<PeasanAdminBean> type, which
                // a plain class literal could not carry.
                dyList.addAll(new Gson().<List<PeasanAdminBean>>fromJson(answer.get("data"), new TypeToken<List<PeasanAdminBean>>() {
                }.getType()));
                // Relies on initRecyclerView having already set an adapter on dyRly; otherwise
                // getAdapter() returns null here.
                dyRly.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(DynamicManageActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_merchant_shop_dynamic_manage_activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mine_merchant_shop_dynamic_fabu_tv:
                // Started without a request code; onResume lists the posts again when it returns.
                startActivity(new Intent(this,RentrReleaseDongTaiActivity.class));
                break;
        }
    }
}
