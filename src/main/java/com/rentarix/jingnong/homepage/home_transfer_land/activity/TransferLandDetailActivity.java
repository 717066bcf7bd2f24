/*
 * Takes the land id from the "landId" extra and requests that offer. It shows the offer through
 * TransferLandDetailAdapter only when the reply's status is 1. Any other status toasts the
 * server's msg, and a failed request toasts its message. The adapter is given the window as well
 * as the parsed bean.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.adapter.TransferLandDetailAdapter;
import com.rentarix.jingnong.homepage.home_transfer_land.bean.TransferLandDetailBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The land offer "landId" as the server has it, through TransferLandDetailAdapter.
 */
public class TransferLandDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // This is the same channel layout as the land-transfer home, holding one channel_rlv list.
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initToolbar("土地详情");
        setBackIcon(R.mipmap.bai_back_icon);
        final RecyclerView rlv = findViewById(R.id.channel_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        Map<String, String> params = new HashMap<>();
        // The "landId" extra goes to the server as the id parameter.
        params.put("id", getIntent().getStringExtra("landId"));
        HttpUtil.get(ApiInterface.LAND_FIND, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                TransferLandDetailBean bean = new Gson().fromJson(body, TransferLandDetailBean.class);
                // Only status 1 fills the list. Any other value, for example 0, leaves the list
                // without an adapter and shows msg instead.
                if (bean.getStatus() == 1) {
                    rlv.setAdapter(new TransferLandDetailAdapter(TransferLandDetailActivity.this, getWindow(), bean));
                } else {
                    Toast.makeText(TransferLandDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(TransferLandDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
