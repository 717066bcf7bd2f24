/*
 * Adapts the mall home's hot-shop list to a grid: each cell shows one shop's logo and name. A
 * recycled cell is refilled rather than inflated again. The list is held as given, so it must be
 * non-null.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.bean.GoodsIndexBean;

import java.util.List;

/**
 * The mall home's hot shops: each tile shows the shop's logo and name.
 */
public class HomeMallGridAdapter extends BaseAdapter {
    private List<GoodsIndexBean.DataBean.HotshopBean> hotshop;
    private Context context;

    public HomeMallGridAdapter(List<GoodsIndexBean.DataBean.HotshopBean> hotshop, Context context) {
        this.hotshop = hotshop;
        this.context = context;
    }

    @Override
    public int getCount() {
        return hotshop.size();
    }

    @Override
    public Object getItem(int i) {
        return hotshop.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay with a shop if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when there is no view to recycle; the parent is passed for layout params
        // without attaching to it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.home_mall_grid_adapter_item, viewGroup, false);
        }
        // The logo is a relative path joined to a fixed host, and a failed load shows
        // default_error. No holder is kept, so the views are looked up on every call.
        Glide.with(context).load("http://mall01.example/" + hotshop.get(i).getLogo())
                .error(R.mipmap.default_error).into((ImageView) view.findViewById(R.id.home_mall_grid_adapter_iv));
        ((TextView) view.findViewById(R.id.home_mall_grid_adapter_name)).setText(hotshop.get(i).getName());
        return view;
    }
}
