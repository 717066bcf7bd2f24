package com.rentarix.jingnong.homepage.home_transfer_land.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.adapter.TransferLandListAdapter;
import com.rentarix.jingnong.homepage.home_transfer_land.adapter.YearsAdapter;
import com.rentarix.jingnong.homepage.home_transfer_land.bean.TransferLandListBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The land offers of the category "menuid" (titled "title"), a page at a time: reaching the
 * footer loads the next page until all are shown. The lease terms on the left filter the list.
 */
public class TransferLandListActivity extends BaseActivity {

    private final List<TransferLandListBean.DataBean.LandBean> lands = new ArrayList<>();
    private TransferLandListAdapter adapter;
    private RecyclerView landRlv;
    private int page = 0;
    private String total;
    private boolean loading;
    /** The lease term chosen, empty for any. */
    private String years = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_land_list;
    }

    @Override
    protected void initView() {
        initToolbar(getIntent().getStringExtra("title"));
        setBackIcon(R.mipmap.bai_back_icon);
        RecyclerView yearsRlv = (RecyclerView) findViewById(R.id.transfer_years_rlv);
        yearsRlv.setLayoutManager(new LinearLayoutManager(this));
        final YearsAdapter yearsAdapter = new YearsAdapter(this, new ArrayList<>(Arrays.asList("不限", "5年", "10年", "20年")));
        yearsAdapter.setDefSelect(0);
        yearsAdapter.setOnItemListener(new YearsAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int p, String data) {
                yearsAdapter.setDefSelect(p);
                years = p == 0 ? "" : data;
                lands.clear();
                page = 0;
                total = null;
                loadPage();
            }
        });
        yearsRlv.setAdapter(yearsAdapter);
        landRlv = (RecyclerView) findViewById(R.id.transfer_land_rlv);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        landRlv.setLayoutManager(layoutManager);
        landRlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter != null && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadPage();
                }
            }
        });
        loadPage();
    }

    private void loadPage() {
        if (loading || String.valueOf(lands.size()).equals(total)) {
            return;
        }
        loading = true;
        final String filter = years;
        Map<String, String> params = new HashMap<>();
        params.put("cid", getIntent().getStringExtra("menuid"));
        params.put("years", years);
        params.put("page", String.valueOf(page + 1));
        HttpUtil.get(ApiInterface.LAND_LIST, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                loading = false;
                if (!filter.equals(years)) {
                    // The term changed while this page was on its way: load the new term's list.
                    loadPage();
                    return;
                }
                TransferLandListBean bean = new Gson().fromJson(body, TransferLandListBean.class);
                page++;
                lands.addAll(bean.getData().getLand());
                total = bean.getData().getTotal_number();
                if (adapter == null) {
                    adapter = new TransferLandListAdapter(TransferLandListActivity.this, lands, bean);
                    landRlv.setAdapter(adapter);
                } else {
                    adapter.setmList(lands, bean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                loading = false;
                Toast.makeText(TransferLandListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
