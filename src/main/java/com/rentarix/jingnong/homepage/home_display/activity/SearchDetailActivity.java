package com.rentarix.jingnong.homepage.home_display.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.GoodsFindBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods the server finds for the keyword "string"; a result opens its details.
 */
public class SearchDetailActivity extends BaseActivity {

    private RecyclerView rlv;
    private TextView empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_detail;
    }

    @Override
    protected void initView() {
        String keyword = getIntent().getStringExtra("string");
        initToolbar(keyword);
        setBackIcon(R.mipmap.bai_back_icon);
        rlv = (RecyclerView) findViewById(R.id.search_detail_rlv);
        empty = (TextView) findViewById(R.id.search_detail_empty_tv);
        rlv.setLayoutManager(new GridLayoutManager(this, 2));
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        HttpUtil.get(ApiInterface.GOODS_SEARCH, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                show(new Gson().fromJson(body, GoodsFindBean.class).getData().getArray());
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(SearchDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(final List<GoodsFindBean.DataBean.ArrayBean> goods) {
        empty.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        BaseRecyclerAdapter<GoodsFindBean.DataBean.ArrayBean> adapter = new BaseRecyclerAdapter<GoodsFindBean.DataBean.ArrayBean>(this, goods, R.layout.home_mall_shangcheng_fragment_item5_grid_adapter) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsFindBean.DataBean.ArrayBean bean) {
                Glide.with(SearchDetailActivity.this).load("http://www.ag.example/" + bean.getMain_picture())
                        .error(R.mipmap.default_error).into((ImageView) holder.getView(R.id.shangcheng_fragment_tuijian_iv));
                holder.setText(R.id.shangcheng_fragment_tuijian_name, bean.getName());
                holder.setText(R.id.shangcheng_fragment_tuijian_price, "￥" + bean.getPrice());
            }
        };
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(SearchDetailActivity.this, MerchantDetailsActivity.class)
                        .putExtra("findId", goods.get(position).getId())
                        .putExtra("cid", goods.get(position).getCid()));
            }
        });
        rlv.setAdapter(adapter);
    }
}
