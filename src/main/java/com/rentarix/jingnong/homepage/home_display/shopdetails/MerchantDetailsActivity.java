/*
 * onCreate wires the two bar buttons, then requests GOODS_FIND with the intent's findId and the
 * shared user id. A status of 1 hands the whole answer to the adapter; any other status shows the
 * server's msg. addToCart sends the same findId as the cart request's gid, and opens the login
 * screen instead when the shared user id is empty.
 */
package com.rentarix.jingnong.homepage.home_display.shopdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.activity.HomeDisplayActivity;
import com.rentarix.jingnong.homepage.home_display.shopdetails.shopdetails.MerchantDetailsGoodsFind;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Goods details: loads the goods "findId" from the server and shows it through
 * MerchantDetailsAdapter. Its bar puts the goods into the cart (after a login) and opens the cart tab.
 */
public class MerchantDetailsActivity extends AppCompatActivity {

    /**
     * Gets its layout manager at once but no adapter until the goods answer succeeds, so it stays
     * blank otherwise.
     */
    private RecyclerView rlv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details);
        rlv = findViewById(R.id.merchant_details_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.merchant_details_cart_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MerchantDetailsActivity.this, HomeDisplayActivity.class).putExtra("merchant", 1));
            }
        });
        findViewById(R.id.merchant_details_add_cart_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("findId"));
        // The user id goes along with the goods id, sent as it is.
        params.put("uid", ApiInterface.UID);
        HttpUtil.get(ApiInterface.GOODS_FIND, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                MerchantDetailsGoodsFind bean = new Gson().fromJson(body, MerchantDetailsGoodsFind.class);
                if (bean.getStatus() == 1) {
                    // Besides this activity and the full parsed answer, the adapter also gets the
                    // window.
                    rlv.setAdapter(new MerchantDetailsAdapter(MerchantDetailsActivity.this, getWindow(), bean));
                } else {
                    Toast.makeText(MerchantDetailsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                // A failed request only shows its message; the list keeps no adapter.
                Toast.makeText(MerchantDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void addToCart() {
        // An empty shared user id counts as logged out: the login screen opens and no cart request
        // is sent.
        if ("".equals(ApiInterface.UID)) {
            startActivity(new Intent(this, MineLoginActivity.class));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        params.put("gid", getIntent().getStringExtra("findId"));
        HttpUtil.post(ApiInterface.CART_ADD, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // The answer is read as loose JSON rather than into a bean: status 1 shows "added
                // to cart", and any other status shows the server's msg.
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                Toast.makeText(MerchantDetailsActivity.this, answer.get("status").getAsInt() == 1 ? "已加入购物车"
                        : answer.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(MerchantDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
