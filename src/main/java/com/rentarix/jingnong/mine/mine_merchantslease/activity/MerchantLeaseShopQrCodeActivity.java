/*
 * Shows the user's shop name and QR code: initView requests the user info of ApiInterface.UID, and
 * the callback reads data.shop from the answer. The name goes into a text view, and the qrcode
 * path, appended to a fixed base address, is loaded by Glide into the image view. A status other
 * than 1, or a transport failure, shows a toast.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.Collections;

/**
 * 店铺二维码: the name and QR code picture of the user's shop, from the server.
 */
public class MerchantLeaseShopQrCodeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.mine_merchant_lease_qrcode_activity;
    }

    @Override
    protected void initView() {
        initToolbar("店铺二维码");
        setBackIcon(R.mipmap.bai_back_icon);
        HttpUtil.get(ApiInterface.USER_INFO, Collections.singletonMap("uid", ApiInterface.UID), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                if (answer.get("status").getAsInt() != 1) {
                    // A status other than 1 is routed through onFailure so the server's msg shows
                    // the same way as a transport error; the return skips reading the shop fields.
                    onFailure(answer.get("msg").getAsString());
                    return;
                }
                JsonObject shop = answer.getAsJsonObject("data").getAsJsonObject("shop");
                ((TextView) findViewById(R.id.merchant_lease_qrcode_name_tv)).setText(shop.get("name").getAsString());
                // The server gives only a relative path for the picture, so the base is prefixed
                // here; the error resource is shown instead when Glide cannot load it.
                Glide.with(MerchantLeaseShopQrCodeActivity.this).load("http://market.example/" + shop.get("qrcode").getAsString())
                        .error(R.mipmap.default_error).into((ImageView) findViewById(R.id.merchant_lease_qrcode_im));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(MerchantLeaseShopQrCodeActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
