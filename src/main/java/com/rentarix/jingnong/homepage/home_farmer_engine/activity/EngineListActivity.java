/*
 * Reads the "list" extra once and uses it in three parallel tests: one picks the toolbar title,
 * one picks the server path, and one picks which bean parses the reply and which adapter shows it.
 * In the RENT case, the toolbar's right text starts another instance of this same activity with
 * LEASE, so both lists share one layout and one body of code. Any other value, including a missing
 * extra, falls through to the article branch. The adapter is attached only in onSuccess, so the
 * list stays empty until the reply arrives.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_farmer_engine.adapter.EngineReleaseAdapter;
import com.rentarix.jingnong.homepage.home_farmer_engine.adapter.EngineRentAdapter;
import com.rentarix.jingnong.homepage.home_farmer_engine.adapter.EngineWzListAdapter;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineAritcalBean;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineReleaseBean;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineRentBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;

/**
 * A machinery list from the server, by the extra "list": the machines for rent (whose toolbar
 * opens the lease postings), the lease postings, or the knowledge articles.
 */
public class EngineListActivity extends BaseActivity {

    /**
     * Values of the "list" extra. EngineEntranceAdapter sends RENT or ARTICLE, and the rent
     * screen's toolbar link sends LEASE.
     */
    public static final String RENT = "rent";
    public static final String LEASE = "lease";
    public static final String ARTICLE = "article";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        // Final so the callback can still read it after initView returns. The constant-first
        // equals calls mean a null extra simply fails every test.
        final String list = getIntent().getStringExtra("list");
        initToolbar(RENT.equals(list) ? "农机租赁" : LEASE.equals(list) ? "租赁信息" : "农机知识");
        setBackIcon(R.mipmap.bai_back_icon);
        // Only the rent list gets the right-hand toolbar link. The other two cases leave
        // toolbar_right_txt as the layout has it.
        if (RENT.equals(list)) {
            TextView leases = findViewById(R.id.toolbar_right_txt);
            leases.setText("租赁信息");
            leases.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(EngineListActivity.this, EngineListActivity.class).putExtra("list", LEASE));
                }
            });
        }
        final RecyclerView rlv = findViewById(R.id.channel_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // Uses the same chain of tests as the title, so one extra always picks a matching title,
        // path, bean and adapter. For example, "lease" gives ENGINE_LEASE, then EngineReleaseBean
        // and EngineReleaseAdapter.
        String path = RENT.equals(list) ? ApiInterface.ENGINE_RENT : LEASE.equals(list) ? ApiInterface.ENGINE_LEASE : ApiInterface.ENGINE_ARTICLE;
        HttpUtil.get(path, new HashMap<String, String>(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                if (RENT.equals(list)) {
                    EngineRentBean bean = new Gson().fromJson(body, EngineRentBean.class);
                    // Each adapter gets both the row list and the whole parsed bean.
                    rlv.setAdapter(new EngineRentAdapter(EngineListActivity.this, bean.getData().getRent(), bean));
                } else if (LEASE.equals(list)) {
                    EngineReleaseBean bean = new Gson().fromJson(body, EngineReleaseBean.class);
                    rlv.setAdapter(new EngineReleaseAdapter(EngineListActivity.this, bean.getData().getLease(), bean));
                } else {
                    EngineAritcalBean bean = new Gson().fromJson(body, EngineAritcalBean.class);
                    rlv.setAdapter(new EngineWzListAdapter(EngineListActivity.this, bean.getData().getMachina(), bean));
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(EngineListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
