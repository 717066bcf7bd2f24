package com.rentarix.jingnong.homepage.home_zoo_hospital;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_zoo_hospital.adapter.ZooRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooHomeBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The vet channel: ZooRecyclerViewAdapter over the server's banner, categories, vets and
 * articles; reaching the footer loads the next page of articles until all are shown.
 */
public class HomeZooActivity extends BaseActivity {

    private final List<ZooHomeBean.DataBean.ZoodoctorBean> articles = new ArrayList<>();
    private ZooRecyclerViewAdapter adapter;
    private RecyclerView rlv;
    private int page = 0;
    private String total;
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initToolbar("动物医院");
        setBackIcon(R.mipmap.bai_back_icon);
        rlv = (RecyclerView) findViewById(R.id.channel_rlv);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlv.setLayoutManager(layoutManager);
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        if (loading || String.valueOf(articles.size()).equals(total)) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("class", "1");
        params.put("page", String.valueOf(page + 1));
        HttpUtil.get(ApiInterface.HOSPITAL_HOME, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                loading = false;
                ZooHomeBean bean = new Gson().fromJson(body, ZooHomeBean.class);
                page++;
                articles.addAll(bean.getData().getZoodoctor());
                total = bean.getData().getTotal_number();
                if (adapter == null) {
                    adapter = new ZooRecyclerViewAdapter(HomeZooActivity.this, articles, bean);
                    rlv.setAdapter(adapter);
                } else {
                    adapter.setmList(articles, bean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                loading = false;
                Toast.makeText(HomeZooActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
