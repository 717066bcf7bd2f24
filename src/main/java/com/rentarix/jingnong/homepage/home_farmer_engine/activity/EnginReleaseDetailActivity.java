/*
 * Shows one lease posting in the engine detail layout. It requests ENGINE_LEASE_FIND with the
 * intent's findId; on status 1 it fills five text views from the answer's lease, and on any other
 * status it shows the server's msg and leaves the views as the layout has them.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineReleaseBean;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineReleaseDetailBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A lease posting, "findId", as the server has it: title, contact, area, phone and text.
 */
public class EnginReleaseDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_engine_detail;
    }

    @Override
    protected void initView() {
        initToolbar("租赁信息");
        setBackIcon(R.mipmap.bai_back_icon);
        // The layout's picture is hidden outright, since this screen fills text only.
        findViewById(R.id.engine_detail_iv).setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        // Only the posting id is sent, with no user id.
        params.put("id", getIntent().getStringExtra("findId"));
        HttpUtil.get(ApiInterface.ENGINE_LEASE_FIND, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                EngineReleaseDetailBean bean = new Gson().fromJson(body, EngineReleaseDetailBean.class);
                if (bean.getStatus() != 1) {
                    Toast.makeText(EnginReleaseDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The answer's data is typed as EngineReleaseBean's LeaseBean, so posting details
                // and that bean share one class. The view named for a price shows the contact
                // instead, prefixed with 联系人： (contact).
                EngineReleaseBean.DataBean.LeaseBean lease = bean.getData();
                ((TextView) findViewById(R.id.engine_detail_title)).setText(lease.getLease_title());
                ((TextView) findViewById(R.id.engine_detail_price)).setText("联系人：" + lease.getLease_name());
                ((TextView) findViewById(R.id.engine_detail_area)).setText(lease.getArea_name());
                ((TextView) findViewById(R.id.engine_detail_phone)).setText(lease.getPhone());
                ((TextView) findViewById(R.id.engine_detail_content)).setText(lease.getContent());
            }

            @Override
            public void onFailure(String message) {
                // A failed request shows its message and leaves the views unfilled.
                Toast.makeText(EnginReleaseDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
