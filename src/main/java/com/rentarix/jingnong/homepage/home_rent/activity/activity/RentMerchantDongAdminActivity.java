/*
 * Shows a merchant's published posts in a vertical list and opens the publishing screen from a
 * release button. The list is reloaded from the server in every onResume call. The adapter holds
 * adminList, which each successful response clears and refills in place, so returning from the
 * publishing screen triggers a fresh load into the same list.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_rent.adapter.RentDongTaiAdminAdapter;
import com.rentarix.jingnong.homepage.home_rent.bean.DongTaiAdminBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RentMerchantDongAdminActivity extends BaseActivity implements View.OnClickListener {

    private TextView release_im;
    //动态展示
    private RecyclerView admin_rly;
    /**
     * Created empty in initData and handed to the adapter; it is only refilled in place, never
     * reassigned, so the adapter and this field keep sharing one list.
     */
    private ArrayList<DongTaiAdminBean> adminList;

    @Override
    protected int getLayoutId() {
        return R.layout.rent_merchant_dongtai_admin_activity;
    }

    @Override
    protected void initView() {
        setTranslucentStatusBar();
        initToolbar("动态管理");
        setBackIcon(R.mipmap.bai_back_icon);

        // Must come before initRecyclerView, which passes adminList to the adapter.
        initData();

        admin_rly = findViewById(R.id.rent_merchant_dongtai_admin_rly);

        release_im = findViewById(R.id.rent_dongtai_release_im);
        release_im.setOnClickListener(this);

        initRecyclerView();

    }

    private void initData() {
        adminList = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shop's posts come from the server, again on return from publishing one.
        HttpUtil.get(ApiInterface.RENT_POSTS, Collections.singletonMap("uid", ApiInterface.UID), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // A status of 1 means success; any other value sends the server's msg text to
                // onFailure, which shows it as a short toast.
                if (answer.get("status").getAsInt() != 1) {
                    onFailure(answer.get("msg").getAsString());
                    return;
                }
                // Clearing first keeps repeated resumes from stacking duplicate copies of the same
                // posts.
                adminList.clear();
                adminList.addAll(new Gson().<List<DongTaiAdminBean>>fromJson(answer.get("data"), new TypeToken<List<DongTaiAdminBean>>() {
                }.getType()));
                // Relies on initRecyclerView having set the adapter; before that getAdapter()
                // returns null.
                admin_rly.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(RentMerchantDongAdminActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initRecyclerView() {
        admin_rly.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        RentDongTaiAdminAdapter adapter = new RentDongTaiAdminAdapter(this, adminList);
        admin_rly.setAdapter(adapter);

    }

    // 按钮的点击事件判断
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Only the release button is handled here; after the user publishes and comes back,
            // onResume reloads the list.
            case R.id.rent_dongtai_release_im:

                Toast.makeText(this, "发布", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, RentrReleaseDongTaiActivity.class));

                break;
        }
    }
}
