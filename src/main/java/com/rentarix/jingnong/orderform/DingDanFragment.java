/*
 * Shows the logged-in user's orders. loadOrders requests ORDER_LIST for the uid and, on status 1,
 * binds each order to an item_dingdan row. A row shows the shop name, the first goods, the goods
 * count, the total and a picture. onCreateView loads when the fragment is visible, and
 * onHiddenChanged loads again each time it is shown; every load sets a new adapter. Callbacks
 * check getActivity first, so a reply that arrives after the fragment has left its activity is
 * dropped.
 */
package com.rentarix.jingnong.orderform;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.orderform.activity.OrderCheckLogisticsActivity;
import com.rentarix.jingnong.orderform.activity.OrderDetailsActivity;
import com.rentarix.jingnong.orderform.bean.OrderDetailBean;
import com.rentarix.jingnong.orderform.bean.OrderListBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The orders tab: the logged-in user's orders. The tab host only shows and hides it, so it loads
 * whenever it is shown. An order opens its details; a shipped one also offers its logistics.
 */
public class DingDanFragment extends Fragment {

    /**
     * Set in onCreateView and null before that; onHiddenChanged checks it so that no load starts
     * before the view exists.
     */
    private RecyclerView rlv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dingdan, container, false);
        rlv = view.findViewById(R.id.dingdan_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fragment that is added hidden skips this first load, and onHiddenChanged loads it when
        // it is shown.
        if (!isHidden()) {
            loadOrders();
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible starts a load; hiding does nothing.
        if (!hidden && rlv != null) {
            loadOrders();
        }
    }

    private void loadOrders() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        HttpUtil.get(ApiInterface.ORDER_LIST, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // The reply may arrive after the fragment is detached, and getActivity would then
                // be null for the adapter and the toast below.
                if (getActivity() == null) {
                    return;
                }
                OrderListBean bean = new Gson().fromJson(body, OrderListBean.class);
                // Status 1 binds the rows; any other status shows the server's msg and keeps the
                // list as it was.
                if (bean.getStatus() == 1) {
                    rlv.setAdapter(new BaseRecyclerAdapter<OrderDetailBean.DataBean>(getActivity(), bean.getData(), R.layout.item_dingdan) {
                        @Override
                        protected void convert(BaseViewHolder holder, final OrderDetailBean.DataBean order) {
                            // Each order must hold at least one goods, because the row reads the
                            // first one.
                            OrderDetailBean.DataBean.GoodsBean first = order.getGoods().get(0);
                            holder.setText(R.id.dingdan_item_shop, order.getShop().getName());
                            holder.setText(R.id.dingdan_item_goods, first.getGoods_name());
                            holder.setText(R.id.dingdan_item_total, "共" + order.getGoods().size() + "件商品 合计：￥" + order.getOrder().getTotal_amount());
                            Glide.with(a).load("http://market.example/" + first.getMain_picture()).error(R.mipmap.default_error).into((ImageView) holder.getView(R.id.dingdan_item_img));
                            String express = order.getOrder().getExpress_name();
                            // The logistics button shows only when the order has a non-empty
                            // express name; null or "" hides it.
                            holder.setVisible(R.id.dingdan_item_logistics, express != null && !"".equals(express));
                            // The listener is set even while the button is hidden, and it opens
                            // the logistics screen without putting any order data in the intent.
                            holder.setOnClickListener(R.id.dingdan_item_logistics, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), OrderCheckLogisticsActivity.class));
                                }
                            });
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The detail screen reads the order's id from the "id" extra.
                                    startActivity(new Intent(getActivity(), OrderDetailsActivity.class).putExtra("id", order.getOrder().getId()));
                                }
                            });
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                // Failure toasts are skipped once the fragment is detached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
