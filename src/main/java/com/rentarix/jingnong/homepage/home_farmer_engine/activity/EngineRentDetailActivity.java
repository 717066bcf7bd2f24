/*
 * Sends the "findId" extra as the "id" parameter of one request, then fills the picture and five
 * text views from the single RentBean in the reply. It does this only when the reply's status is
 * 1. Any other status shows the server's msg as a toast and leaves the layout unfilled, and a
 * failed request toasts the failure message.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineRentBean;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineRentDetailBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A machine for rent, "findId", as the server has it: picture, name, rent price, area, phone and
 * description.
 */
public class EngineRentDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engine_detail;
    }

    @Override
    protected void initView() {
        initToolbar("租赁详情");
        setBackIcon(R.mipmap.bai_back_icon);
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("findId"));
        HttpUtil.get(ApiInterface.ENGINE_RENT_FIND, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                EngineRentDetailBean bean = new Gson().fromJson(body, EngineRentDetailBean.class);
                // Status 1 is the only value treated as success. Returning early keeps the view
                // code below from reading data on any other reply.
                if (bean.getStatus() != 1) {
                    Toast.makeText(EngineRentDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The detail reply reuses the list's RentBean type, so both screens depend on the
                // same field names.
                EngineRentBean.DataBean.RentBean rent = bean.getData();
                // main_picture is a relative path joined onto a fixed host prefix. If the load
                // fails, the view shows default_error instead.
                Glide.with(EngineRentDetailActivity.this).load("http://market.example/" + rent.getMain_picture()).error(R.mipmap.default_error)
                        .into((ImageView) findViewById(R.id.engine_detail_iv));
                ((TextView) findViewById(R.id.engine_detail_title)).setText(rent.getName());
                ((TextView) findViewById(R.id.engine_detail_price)).setText("租赁价：\uffe5" + rent.getPrice());
                ((TextView) findViewById(R.id.engine_detail_area)).setText(rent.getArea_name());
                ((TextView) findViewById(R.id.engine_detail_phone)).setText(rent.getPhone());
                ((TextView) findViewById(R.id.engine_detail_content)).setText(rent.getContent());
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(EngineRentDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
