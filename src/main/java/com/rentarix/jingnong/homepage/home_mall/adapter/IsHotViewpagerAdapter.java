/*
 * Feeds a ViewPager with hot-product cards that loop seemingly without end: getCount reports
 * Integer.MAX_VALUE, and each page position is wrapped onto the supplied list with position %
 * list.size(). instantiateItem inflates a card, fills its image, price and name from the wrapped
 * item and attaches it to the container. Because the view itself serves as the page key,
 * isViewFromObject is a plain identity check and destroyItem removes that same view. Tapping a
 * card's image opens MerchantDetailsActivity with the item's id and cid.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.IsHotIndexBean;

import java.util.List;

public class IsHotViewpagerAdapter extends PagerAdapter {
    private Context context;
    private int xinWidth;
    private int xinHeight;
    /**
     * The list must be non-empty before any page is created, because its size is the modulus; an
     * empty list makes position % 0 throw ArithmeticException.
     */
    private List<IsHotIndexBean.DataBean.ArrayBean.NewDayBean> list;

    public IsHotViewpagerAdapter(List<IsHotIndexBean.DataBean.ArrayBean.NewDayBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // An effectively unlimited page count lets the user keep swiping while real items repeat;
        // with 4 items, page 9 shows item 9 % 4 = 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent; the card is attached later by addView.
        View view = View.inflate(context, R.layout.home_mall_shangcheng_fragment_viewpager_adapter, null);

        ImageView iv = view.findViewById(R.id.shangcheng_fragment_shishang_vp_iv);
        TextView tvName = view.findViewById(R.id.shangcheng_fragment_shishang_vp_name);
        TextView tvPrice = view.findViewById(R.id.shangcheng_fragment_shishang_vp_price);

        // The substring keeps the whole host string, and the item's main picture path is appended
        // to it. The error image also serves as the placeholder.
        Glide.with(context).load(("http://shop.m.example/").substring(0, 22) + list.get(position % list.size()).getMain_picture()).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(iv);

        // The price is shown after a yuan sign with no empty check, so a null price appears as the
        // text "null".
        tvPrice.setText("￥" + list.get(position % list.size()).getPrice());
        tvName.setText(list.get(position % list.size()).getName());


        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, MerchantDetailsActivity.class);
                // position is final, so the listener wraps it the same way on click and sends the
                // id and cid of the item shown on this page.
                intent.putExtra("findId", list.get(position % list.size()).getId());
                intent.putExtra("cid", list.get(position%list.size()).getCid());
                context.startActivity(intent);

            }
        });

        // The card must be added to the container before being returned as this page's key object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
