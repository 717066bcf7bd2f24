/*
 * Posts uid and a goods id to whatever endpoint path the caller names. Status 1 ends silently; any
 * other status, or a transport failure, shows a toast on the given context.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.utils;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the server what the merchant did to one of the shop's goods; a refusal shows as a toast.
 */
public class GoodsAction {

    public static void send(final Context context, String path, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        params.put("id", id);
        HttpUtil.post(path, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // Other statuses reuse onFailure so the server's msg shows as a toast, just like a
                // transport error.
                if (answer.get("status").getAsInt() != 1) {
                    onFailure(answer.get("msg").getAsString());
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
