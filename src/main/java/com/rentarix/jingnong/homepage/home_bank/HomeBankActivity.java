package com.rentarix.jingnong.homepage.home_bank;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_bank.adapter.BankRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_bank.bean.HomeBankBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The finance channel: BankRecyclerViewAdapter over the server's banner, business categories,
 * banks and articles, a page at a time: scrolling to the footer loads the next page.
 */
public class HomeBankActivity extends BaseActivity {

    private final List<HomeBankBean.DataBean.BankBean> articles = new ArrayList<>();
    private BankRecyclerViewAdapter adapter;
    private RecyclerView rlv;
    private int page = 0;
    /** The channel's number of articles, as the server counts it. */
    private String total;
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initToolbar("金融");
        setBackIcon(R.mipmap.bai_back_icon);
        rlv = (RecyclerView) findViewById(R.id.channel_rlv);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlv.setLayoutManager(layoutManager);
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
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
        params.put("page", String.valueOf(page + 1));
        HttpUtil.get(ApiInterface.BANK_HOME, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                loading = false;
                HomeBankBean bean = new Gson().fromJson(body, HomeBankBean.class);
                page++;
                articles.addAll(bean.getData().getBank());
                total = bean.getData().getTotal_number();
                if (adapter == null) {
                    adapter = new BankRecyclerViewAdapter(HomeBankActivity.this, articles, bean);
                    rlv.setAdapter(adapter);
                } else {
                    adapter.setmList(articles, bean);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                loading = false;
                Toast.makeText(HomeBankActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
