/*
 * Base class for mall screens that show one list filled from the server. A subclass's initView
 * calls initList to set the title and layout manager, then calls load with an endpoint and
 * parameters. load checks the answer's status and passes a successful body to the subclass's show,
 * which parses it. showGoods is a ready-made goods grid for subclasses whose answer holds a goods
 * array.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.GoodsFindBean;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.List;
import java.util.Map;

/**
 * A mall screen with a toolbar and one list, filled from the server: a successful answer goes to
 * show(body), a failed one shows its message.
 */
public abstract class MallListActivity extends BaseActivity {

    /**
     * Set only by initList; a subclass that skips initList must not use rlv or showGoods.
     */
    protected RecyclerView rlv;

    @Override
    protected int getLayoutId() {
        // Subclasses may swap the layout, but initList needs mall_channel_rlv in it.
        return R.layout.activity_mall_channel;
    }

    protected void initList(String title, RecyclerView.LayoutManager manager) {
        initToolbar(title);
        setBackIcon(R.mipmap.bai_back_icon);
        rlv = findViewById(R.id.mall_channel_rlv);
        rlv.setLayoutManager(manager);
    }

    /**
     * Every call sends a new request and nothing here cancels an earlier one, so answers replace
     * the list in whatever order they arrive.
     */
    protected void load(String path, Map<String, String> params) {
        HttpUtil.get(path, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // Only status 1 reaches show. Otherwise the body's "msg" is toasted through
                // onFailure, the same path a transport failure takes.
                if (answer.get("status").getAsInt() == 1) {
                    show(body);
                } else {
                    onFailure(answer.get("msg").getAsString());
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(MallListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Receives the whole raw body, status included, so implementations pick out "data" themselves.
     */
    protected abstract void show(String body);

    /** Lists the goods (picture, name, price); a goods opens its details. */
    protected void showGoods(final List<GoodsFindBean.DataBean.ArrayBean> goods) {
        // A new adapter replaces the list on every call. Each cell joins the relative picture path
        // to a fixed host and puts ￥ before the price.
        BaseRecyclerAdapter<GoodsFindBean.DataBean.ArrayBean> adapter = new BaseRecyclerAdapter<GoodsFindBean.DataBean.ArrayBean>(this, goods, R.layout.home_mall_shangcheng_fragment_item5_grid_adapter) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsFindBean.DataBean.ArrayBean bean) {
                Glide.with(MallListActivity.this).load("http://market.example/" + bean.getMain_picture())
                        .error(R.mipmap.default_error).into((ImageView) holder.getView(R.id.shangcheng_fragment_tuijian_iv));
                holder.setText(R.id.shangcheng_fragment_tuijian_name, bean.getName());
                holder.setText(R.id.shangcheng_fragment_tuijian_price, "￥" + bean.getPrice());
            }
        };
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click reads the same goods list the adapter shows, so position maps straight
                // to the item. Its id and cid go to the details screen as "findId" and "cid".
                startActivity(new Intent(MallListActivity.this, MerchantDetailsActivity.class)
                        .putExtra("findId", goods.get(position).getId())
                        .putExtra("cid", goods.get(position).getCid()));
            }
        });
        rlv.setAdapter(adapter);
    }
}
