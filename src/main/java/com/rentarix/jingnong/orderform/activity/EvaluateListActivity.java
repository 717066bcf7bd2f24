package com.rentarix.jingnong.orderform.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.orderform.adapter.AllEvaluateListAdapter;
import com.rentarix.jingnong.orderform.bean.AllEvaluateBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All reviews of the goods "gid", a page at a time; scrolling to the footer loads the next page.
 */
public class EvaluateListActivity extends BaseActivity {

    private final List<AllEvaluateBean.DataBean.AttentiongoodsBean> reviews = new ArrayList<>();
    private AllEvaluateListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int page = 0;
    /** The goods' number of reviews, as the server counts it. */
    private String total;
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initView() {
        initToolbar("全部评价");
        setBackIcon(R.mipmap.bai_back_icon);
        RecyclerView rlv = (RecyclerView) findViewById(R.id.evaluate_list_rlv);
        layoutManager = new LinearLayoutManager(this);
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
        if (loading || String.valueOf(reviews.size()).equals(total)) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("gid", getIntent().getStringExtra("gid"));
        params.put("page", String.valueOf(page + 1));
        HttpUtil.get(ApiInterface.GOODS_COMMENT, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                loading = false;
                AllEvaluateBean bean = new Gson().fromJson(body, AllEvaluateBean.class);
                page++;
                reviews.addAll(bean.getData().getAttentiongoods());
                total = bean.getData().getTotal_number();
                if (adapter == null) {
                    adapter = new AllEvaluateListAdapter(EvaluateListActivity.this, reviews, bean);
                    ((RecyclerView) findViewById(R.id.evaluate_list_rlv)).setAdapter(adapter);
                } else {
                    adapter.setmList(reviews, bean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                loading = false;
                Toast.makeText(EvaluateListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
