/*
 * Feeds an endlessly scrolling ViewPager of hot goods. getCount reports Integer.MAX_VALUE and each
 * position is reduced modulo the list size, so pages repeat the list in order. Each page inflates
 * a fresh view with image, name and price, each filled only when its field is non-null and
 * non-empty. Clicking the image opens MerchantDetailsActivity with the item's id and cid.
 */
package com.rentarix.jingnong.homepage.home_display.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.bean.HomePageBean;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;

import java.util.List;

/*
 * 商城里的时尚商品ViewPager的适配器
 */

public class HomeShouViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<HomePageBean.DataBean.HotGoodsBean> list;
    private int xinHeight;
    private int xinWidth;

    public HomeShouViewPagerAdapter(List<HomePageBean.DataBean.HotGoodsBean> list, Context context) {

        this.context=context;
        this.list=list;
    }

    @Override
    public int getCount() {
        // Pages wrap around the list. With 3 items, positions 0 to 4 show items 0, 1, 2, 0, 1. The
        // list must be non-empty, since position % list.size() throws ArithmeticException on size
        // 0.
        return  Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view= View.inflate(context, R.layout.home_mall_shangcheng_fragment_viewpager_adapter,null);
        ImageView imageView= view.findViewById(R.id.shangcheng_fragment_shishang_vp_iv);
        TextView nameTextView= view.findViewById(R.id.shangcheng_fragment_shishang_vp_name);
        TextView priceTextView= view.findViewById(R.id.shangcheng_fragment_shishang_vp_price);
        if(list.get(position % list.size()).getMain_picture() != null && !"".equals(list.get(position % list.size()).getMain_picture())){
            // The picture path is appended to a fixed base address, and substring(0,22) keeps the
            // first 22 characters of that base. If the load fails, default_error is shown; with no
            // path, the view keeps its layout image.
            Glide.with(context).load("http://market.example/".substring(0,22)+list.get(position % list.size()).getMain_picture()).error(R.mipmap.default_error).into(imageView);
        }
        if(list.get(position % list.size()).getPrice() != null && !"".equals(list.get(position % list.size()).getPrice())){
            // The price is shown after a yuan sign.
            priceTextView.setText("￥"+list.get(position % list.size()).getPrice());
        }
        if(list.get(position % list.size()).getName() != null && !"".equals(list.get(position % list.size()).getName())){
            nameTextView.setText(list.get(position % list.size()).getName());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, MerchantDetailsActivity.class);
                // The detail screen receives the item's id under "findId" and its cid under "cid".
                intent.putExtra("findId",list.get(position % list.size()).getId());
                intent.putExtra("cid",list.get(position % list.size()).getCid());
                context.startActivity(intent);
            }
        });

        // The view itself is the page key returned to the ViewPager, which is why isViewFromObject
        // compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The dropped page's view is removed and not reused, so instantiateItem inflates anew each
        // time.
        container.removeView((View) object);
    }
}
