package com.rentarix.jingnong.homepage.home_display.shopdetails;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.shopdetails.shopdetails.MerchantDetailsGoodsFind;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Goods details: loads the goods "findId" from the server and shows it through
 * MerchantDetailsAdapter.
 */
public class MerchantDetailsActivity extends AppCompatActivity {

    private RecyclerView rlv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details);
        rlv = (RecyclerView) findViewById(R.id.merchant_details_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("findId"));
        params.put("uid", ApiInterface.UID);
        HttpUtil.get(ApiInterface.GOODS_FIND, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                MerchantDetailsGoodsFind bean = new Gson().fromJson(body, MerchantDetailsGoodsFind.class);
                if (bean.getStatus() == 1) {
                    rlv.setAdapter(new MerchantDetailsAdapter(MerchantDetailsActivity.this, getWindow(), bean));
                } else {
                    Toast.makeText(MerchantDetailsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(MerchantDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
