/*
 * Lists the orders placed in the merchant's shop. initView gives the list its title and a vertical
 * layout, then calls load with MERCHANT_ORDERS and the user's uid. show takes a response body and
 * binds each order to an item_dingdan row. A row shows the order number, the first goods' name and
 * picture, the goods count and the total. Tapping a row opens ManagerOrderDetailsActivity with the
 * order's id.
 */
package com.rentarix.jingnong.mine.mine_order_manager.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.orderform.bean.OrderDetailBean;
import com.rentarix.jingnong.orderform.bean.OrderListBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.Collections;

/**
 * 订单管理: the orders placed in the user's shop; an order opens its details.
 */
public class ManagerOrderListActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("订单管理", new LinearLayoutManager(this));
        // Only the uid is sent, as a single-entry map that cannot be changed.
        load(ApiInterface.MERCHANT_ORDERS, Collections.singletonMap("uid", ApiInterface.UID));
    }

    @Override
    protected void show(String body) {
        // The body is parsed as an OrderListBean with no status check, and its data list feeds the
        // adapter directly. Each call to show sets a new adapter in place of the earlier one.
        rlv.setAdapter(new BaseRecyclerAdapter<OrderDetailBean.DataBean>(this, new Gson().fromJson(body, OrderListBean.class).getData(), R.layout.item_dingdan) {
            @Override
            protected void convert(BaseViewHolder holder, final OrderDetailBean.DataBean order) {
                // Each order must hold at least one goods, because the row reads the first one;
                // the count below still covers all of them.
                OrderDetailBean.DataBean.GoodsBean first = order.getGoods().get(0);
                holder.setText(R.id.dingdan_item_shop, "订单编号：" + order.getOrder().getSn());
                holder.setText(R.id.dingdan_item_goods, first.getGoods_name());
                // E.g. three goods with total_amount 59.90 give 共3件商品 合计：￥59.90.
                holder.setText(R.id.dingdan_item_total, "共" + order.getGoods().size() + "件商品 合计：￥" + order.getOrder().getTotal_amount());
                // The picture path is appended to the market's image host, and the default_error
                // picture shows when loading fails.
                Glide.with(a).load("http://market.example/" + first.getMain_picture()).error(R.mipmap.default_error).into((ImageView) holder.getView(R.id.dingdan_item_img));
                // The logistics button stays hidden in this merchant list, while the buyer's order
                // tab can show it.
                holder.setVisible(R.id.dingdan_item_logistics, false);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the order's id as the "id" extra.
                        startActivity(new Intent(ManagerOrderListActivity.this, ManagerOrderDetailsActivity.class).putExtra("id", order.getOrder().getId()));
                    }
                });
            }
        });
    }
}
