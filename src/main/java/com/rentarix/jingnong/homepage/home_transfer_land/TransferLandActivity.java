/*
 * Sets up the land-transfer screen's toolbar and a vertical list, then requests the channel home
 * with no parameters. On success, the whole parsed reply is handed to TransferLandAdapter; on
 * failure, the message is toasted. The adapter is set only when the reply arrives, so the list has
 * no adapter until then.
 */
package com.rentarix.jingnong.homepage.home_transfer_land;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.adapter.TransferLandAdapter;
import com.rentarix.jingnong.homepage.home_transfer_land.bean.TransferLandBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;

/**
 * The land-transfer channel: TransferLandAdapter over the server's land categories and
 * recommended land.
 */
public class TransferLandActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // This is the generic channel layout holding channel_rlv, shared with the land detail
        // screen and the vet channel.
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initToolbar("土地流转");
        setBackIcon(R.mipmap.bai_back_icon);
        // Declared final so the callback can set the adapter on it.
        final RecyclerView rlv = findViewById(R.id.channel_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        HttpUtil.get(ApiInterface.LAND_HOME, new HashMap<String, String>(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // The adapter gets this activity as its context and the full TransferLandBean,
                // categories and recommended land together.
                rlv.setAdapter(new TransferLandAdapter(TransferLandActivity.this, new Gson().fromJson(body, TransferLandBean.class)));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(TransferLandActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
