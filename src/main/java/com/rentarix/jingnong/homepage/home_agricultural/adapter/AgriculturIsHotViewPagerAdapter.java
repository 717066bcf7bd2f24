/*
 * Feeds a ViewPager cards for a list of goods so they can be swiped in either direction. Each page
 * inflates a fresh card and fills its picture, name and price from the goods at that position,
 * wrapped round the list. Each card opens that goods' details. The pager adds and removes the card
 * views through instantiateItem and destroyItem.
 */
package com.rentarix.jingnong.homepage.home_agricultural.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_agricultural.bean.HomeAgriculturBean;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;

import java.util.List;

/**
 * The recommended-goods gallery, endless: the count is huge and each page shows the goods at its
 * position modulo the list's size. A card opens its goods' details.
 */
public class AgriculturIsHotViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<HomeAgriculturBean.DataBean.HotBean> list;

    public AgriculturIsHotViewPagerAdapter(Context context, List<HomeAgriculturBean.DataBean.HotBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A count of Integer.MAX_VALUE lets the pager keep moving without reaching an end.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 goods, position 7 shows goods 1. An empty list makes the modulo divide by zero,
        // which throws ArithmeticException.
        final HomeAgriculturBean.DataBean.HotBean goods = list.get(position % list.size());
        View view = View.inflate(context, R.layout.home_agricultural_tui_vp_item, null);
        // main_picture is a path joined to the server's host. If the load fails, default_error is
        // shown instead.
        Glide.with(context).load("http://www.nz.example/" + goods.getMain_picture()).error(R.mipmap.default_error)
                .into((ImageView) view.findViewById(R.id.agricultural_tui_iv));
        ((TextView) view.findViewById(R.id.agricultural_tui_name)).setText(goods.getName());
        ((TextView) view.findViewById(R.id.agricultural_tui_price)).setText("￥" + goods.getPrice());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the goods' id under "findId".
                context.startActivity(new Intent(context, MerchantDetailsActivity.class).putExtra("findId", goods.getId()));
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
