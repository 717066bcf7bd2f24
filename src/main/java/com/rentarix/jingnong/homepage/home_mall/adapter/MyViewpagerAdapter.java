/*
 * Shows a list of hot goods as pages in a ViewPager that can be swiped almost without end. Each
 * page gets its own inflated view, which shows the good's picture, name and price. Tapping the
 * picture opens MerchantDetailsActivity. The page count is huge, so every page index is folded
 * back into the list with a modulo. The view returned from instantiateItem also serves as the page
 * key, which isViewFromObject and destroyItem rely on.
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
import com.rentarix.jingnong.homepage.home_mall.bean.GoodsIndexBean;

import java.util.List;

public class MyViewpagerAdapter extends PagerAdapter {
    private Context context;
    private List<GoodsIndexBean.DataBean.HotGoodsBean> list;
    private int xinWidth;
    private int xinHeight;

    public MyViewpagerAdapter(List<GoodsIndexBean.DataBean.HotGoodsBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The reported count is far larger than the list, so the pager never runs out of pages in
        // practice; the real entry is picked by modulo in instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.home_mall_shangcheng_fragment_viewpager_adapter, null);
        ImageView imageView = view.findViewById(R.id.shangcheng_fragment_shishang_vp_iv);
        TextView name= view.findViewById(R.id.shangcheng_fragment_shishang_vp_name);
        TextView price= view.findViewById(R.id.shangcheng_fragment_shishang_vp_price);
        // position % list.size() maps any page index onto an entry. For example, page 2000 over 3
        // goods gives 2000 % 3 = 2, the third good. The list must be non-empty, since a size of 0
        // makes the modulo throw.
        if (list.get(position % list.size()).getMain_picture() != null) {
            // The picture path is appended to a fixed host prefix; the same default image is used
            // while loading and on failure.
            Glide.with(context).load("http://market.example/".substring(0, 22) + list.get(position % list.size()).getMain_picture())
                    .error(R.mipmap.default_error)
                    .placeholder(R.mipmap.default_error)
                    .into(imageView);
        }
        // A null price or name leaves the layout's own text in place rather than showing "null".
        if (list.get(position % list.size()).getPrice() != null) {
            price.setText("￥"+list.get(position % list.size()).getPrice());
        }
        if (list.get(position % list.size()).getName() != null) {
            name.setText(list.get(position % list.size()).getName());
        }

        //设置图片点击事件
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MerchantDetailsActivity.class);
                // The click reads id and cid from the same modulo entry as the page, so the opened
                // details match the picture tapped.
                intent.putExtra("findId",list.get(position % list.size()).getId());
                intent.putExtra("cid",list.get(position % list.size()).getCid());
                context.startActivity(intent);
            }
        });
        // The inflated view is attached here and returned as the page key; destroyItem removes
        // this same object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }
}
