/*
 * Builds the agricultural-supply channel from a single request. It titles the toolbar, sets up a
 * vertical list and asks the server for the channel's home with no parameters. On success it
 * parses the whole answer into one bean and gives it, with this window, to a single adapter. A
 * failed request only shows its message and leaves the list empty.
 */
package com.rentarix.jingnong.homepage.home_agricultural;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_agricultural.adapter.HomeAgriculturalAdapter;
import com.rentarix.jingnong.homepage.home_agricultural.bean.HomeAgriculturBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;

/**
 * The agricultural-supply channel: HomeAgriculturalAdapter over the server's banner, recommended
 * and hot goods.
 */
public class HomeAgriculturalActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initToolbar("农资");
        setBackIcon(R.mipmap.bai_back_icon);
        final RecyclerView rlv = findViewById(R.id.channel_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // There is no paging: the adapter is set only when the answer arrives, so the list stays
        // blank until then.
        HttpUtil.get(ApiInterface.AGRICULTURAL_HOME, new HashMap<String, String>(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                rlv.setAdapter(new HomeAgriculturalAdapter(HomeAgriculturalActivity.this, new Gson().fromJson(body, HomeAgriculturBean.class), getWindow()));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(HomeAgriculturalActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
