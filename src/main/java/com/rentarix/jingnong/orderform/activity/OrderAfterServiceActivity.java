/*
 * Builds the after-sale form on OrderSellerRecyclerAdapter by overriding its binding. The top row
 * is filled from the intent's order number, goods name, quantity and picture. Every other row gets
 * a commit listener that reads the trimmed problem text and calls submit. submit posts the uid,
 * the order and goods extras and the text to ORDER_AFTER_SALE, and reads the reply as a plain JSON
 * object. Status 1 shows a toast and closes the screen; other statuses show msg, and a failure
 * shows the callback's message.
 */
package com.rentarix.jingnong.orderform.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.orderform.adapter.OrderSellerRecyclerAdapter;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The after-sale form for one goods ("gid", "goods_name", "main_picture", "quantity") of one order
 * ("sn", "did"): the goods on top, the problem below; submitting sends it to the server.
 */
public class OrderAfterServiceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_after_service;
    }

    @Override
    protected void initView() {
        initToolbar("申请售后");
        setBackIcon(R.mipmap.bai_back_icon);
        // Final because the anonymous adapter reads it while binding rows.
        final Intent intent = getIntent();
        RecyclerView rlv = findViewById(R.id.order_after_service_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(new OrderSellerRecyclerAdapter(this) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
                // The parent binds first, and this override then writes the order data into the
                // top row and sets up the button in the other rows.
                super.onBindViewHolder(viewHolder, i);
                final View row = viewHolder.itemView;
                // Rows are told apart by holder type: TopHolder rows show the goods, and every
                // other row is treated as the form.
                if (viewHolder instanceof TopHolder) {
                    ((TextView) row.findViewById(R.id.order_seller_top_name)).setText("订单编号：" + intent.getStringExtra("sn"));
                    ((TextView) row.findViewById(R.id.order_complete_item_description)).setText(intent.getStringExtra("goods_name"));
                    ((TextView) row.findViewById(R.id.order_complete_X_item_num)).setText("x" + intent.getStringExtra("quantity"));
                    // The picture path is appended to the image host, and the default_error
                    // picture shows when loading fails.
                    Glide.with(OrderAfterServiceActivity.this).load("http://market.example/" + intent.getStringExtra("main_picture"))
                            .error(R.mipmap.default_error).into((ImageView) row.findViewById(R.id.order_complete_item_img));
                } else {
                    row.findViewById(R.id.order_snf_commit_btn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The text is read and trimmed when the button is tapped, and empty
                            // text is still submitted.
                            submit(((EditText) row.findViewById(R.id.order_snf_edit)).getText().toString().trim());
                        }
                    });
                }
            }
        });
    }

    /**
     * Each extra is read again from the intent, and a missing one puts null into the parameter
     * map.
     */
    private void submit(String content) {
        Intent intent = getIntent();
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        params.put("did", intent.getStringExtra("did"));
        params.put("sn", intent.getStringExtra("sn"));
        params.put("gid", intent.getStringExtra("gid"));
        params.put("quantity", intent.getStringExtra("quantity"));
        params.put("content", content);
        HttpUtil.post(ApiInterface.ORDER_AFTER_SALE, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // The reply is parsed as a raw JsonObject: status is read as an int and msg as a
                // string, so both fields are expected in each reply.
                JsonObject answer = new Gson().fromJson(body, JsonObject.class);
                if (answer.get("status").getAsInt() == 1) {
                    Toast.makeText(OrderAfterServiceActivity.this, "售后申请已提交", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(OrderAfterServiceActivity.this, answer.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(OrderAfterServiceActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
