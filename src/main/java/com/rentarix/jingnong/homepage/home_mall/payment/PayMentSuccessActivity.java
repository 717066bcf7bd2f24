/*
 * Shows the payment result as a single list whose adapter is built from a one-character code. On
 * create it sets up the list and the back button, then asks PAY_RESULT about the current uid. The
 * callback turns the answer into a code, and show() installs a fresh adapter with it.
 */
package com.rentarix.jingnong.homepage.home_mall.payment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.orderform.bean.OrderDetailBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment result: asks the payment service about the user's newest order and shows success
 * ("1") only when it answers paid, otherwise the failure view ("0").
 */
public class PayMentSuccessActivity extends AppCompatActivity {

    private RecyclerView rlv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        rlv = findViewById(R.id.pay_ment_success_rlv);
        // The layout manager is set here, before any adapter exists, so the list can lay out
        // whatever adapter show() installs later.
        rlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.pay_ment_success_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        HttpUtil.get(ApiInterface.PAY_RESULT, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                OrderDetailBean bean = new Gson().fromJson(body, OrderDetailBean.class);
                if (bean.getStatus() != 1) {
                    Toast.makeText(PayMentSuccessActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                // With status 1 the code is the order's pay_status as sent, for example "1" for
                // paid; any other status gives "0". getData() and getOrder() are read only when
                // status is 1.
                show(bean.getStatus() == 1 ? bean.getData().getOrder().getPay_status() : "0");
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(PayMentSuccessActivity.this, message, Toast.LENGTH_SHORT).show();
                show("0");
            }
        });
    }

    /**
     * Each call replaces the adapter, so the last answer decides what is shown.
     */
    private void show(String code) {
        rlv.setAdapter(new PayMentRecyclerViewAdapter(this, code));
    }
}
