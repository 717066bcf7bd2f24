/*
 * Lists the merchant's bank cards through MallListActivity: initView asks for the cards of
 * ApiInterface.UID, and show turns the data array into BankCardBean rows for PaymentBankAdapter. A
 * tap posts the chosen card's id to the default-card endpoint with load, the same call that
 * fetched the list.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.homepage.home_mall.payment.BankCardBean;
import com.rentarix.jingnong.mine.mine_merchantslease.adapter.PaymentBankAdapter;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款银行卡: the merchant's bank cards from the server; choosing one makes it the default.
 */
public class MerchantLeasePaymentActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("收款银行卡", new LinearLayoutManager(this));
        load(ApiInterface.MERCHANT_CARDS, Collections.singletonMap("uid", ApiInterface.UID));
    }

    @Override
    protected void show(String body) {
        JsonArray rows = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data");
        // ids runs parallel to cards: index i of both lists comes from the same server row, which
        // is how a tapped position maps back to the card id the server needs.
        final List<String> ids = new ArrayList<>();
        List<BankCardBean> cards = new ArrayList<>();
        for (JsonElement row : rows) {
            JsonObject card = row.getAsJsonObject();
            ids.add(card.get("id").getAsString());
            // Every card gets the same logo resource whatever its bank; is_default marks a card as
            // default only when its string is exactly "1".
            cards.add(new BankCardBean(R.mipmap.zhifu_youzheng_logo, card.get("bank").getAsString(),
                    card.get("number").getAsString(), "1".equals(card.get("is_default").getAsString())));
        }
        PaymentBankAdapter adapter = new PaymentBankAdapter(this, cards);
        adapter.setOnItemClickListener(new PaymentBankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Map<String, String> params = new HashMap<>();
                params.put("uid", ApiInterface.UID);
                // position indexes the ids built in this call of show, so it matches the adapter
                // this listener was attached to.
                params.put("id", ids.get(position));
                load(ApiInterface.MERCHANT_CARD_DEFAULT, params);
            }
        });
        rlv.setAdapter(adapter);
    }
}
