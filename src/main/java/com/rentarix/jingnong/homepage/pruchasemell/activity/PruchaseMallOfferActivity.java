package com.rentarix.jingnong.homepage.pruchasemell.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.pruchasemell.adapter.PruchaseMallOfferSuccessAdapter;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The offer form for the purchase request "gid" of the buyer "sid": the logged-in user's price and
 * note go to the server; once it has stored them, the form gives way to the success view.
 */
public class PruchaseMallOfferActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pruchase_mall_offer;
    }

    @Override
    protected void initView() {
        initToolbar("我要报价");
        setBackIcon(R.mipmap.bai_back_icon);
        findViewById(R.id.pruchase_offer_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("gid", getIntent().getStringExtra("gid"));
                params.put("sid", getIntent().getStringExtra("sid"));
                params.put("uid", ApiInterface.UID);
                params.put("price", ((EditText) findViewById(R.id.pruchase_offer_price_et)).getText().toString().trim());
                params.put("content", ((EditText) findViewById(R.id.pruchase_offer_content_et)).getText().toString().trim());
                HttpUtil.post(ApiInterface.PURCHASE_OFFER, params, new HttpUtil.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                        if (answer.get("status").getAsInt() != 1) {
                            onFailure(answer.get("msg").getAsString());
                            return;
                        }
                        findViewById(R.id.pruchase_offer_form_ll).setVisibility(View.GONE);
                        RecyclerView success = findViewById(R.id.pruchase_offer_success_rlv);
                        success.setVisibility(View.VISIBLE);
                        success.setLayoutManager(new LinearLayoutManager(PruchaseMallOfferActivity.this));
                        success.setAdapter(new PruchaseMallOfferSuccessAdapter(PruchaseMallOfferActivity.this));
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(PruchaseMallOfferActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
