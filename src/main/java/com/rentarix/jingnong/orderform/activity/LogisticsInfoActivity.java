/*
 * Calls LOGISTICS_QUERY with the carrier code and tracking number taken from the intent extras. On
 * status 1 it lists the response's steps in a ListView through LogisticsInfoAdapter. Any other
 * status shows the server's msg, and a request failure shows the callback's message; in both cases
 * the list stays empty.
 */
package com.rentarix.jingnong.orderform.activity;

import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.orderform.adapter.LogisticsInfoAdapter;
import com.rentarix.jingnong.orderform.bean.LogisticsInfoBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The steps of one parcel: carrier code "com", tracking number "nu".
 */
public class LogisticsInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initView() {
        initToolbar("物流信息");
        setBackIcon(R.mipmap.bai_back_icon);
        // Final so that the callback can fill the list when the reply arrives.
        final ListView lv = findViewById(R.id.logistics_info_lv);
        Map<String, String> params = new HashMap<>();
        params.put("com", getIntent().getStringExtra("com"));
        params.put("nu", getIntent().getStringExtra("nu"));
        HttpUtil.get(ApiInterface.LOGISTICS_QUERY, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                LogisticsInfoBean bean = new Gson().fromJson(body, LogisticsInfoBean.class);
                if (bean.getStatus() == 1) {
                    // The steps sit two levels down, under data and then under data again.
                    lv.setAdapter(new LogisticsInfoAdapter(LogisticsInfoActivity.this, bean.getData().getData()));
                } else {
                    Toast.makeText(LogisticsInfoActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(LogisticsInfoActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
