/*
 * Builds a two-row page: a banner carousel on top and a two-column grid of goods below. Both rows
 * take their content from sample lists, local drawables and fixed titles and prices, which are
 * refilled on every bind. Row position becomes a view type through the enum ordinal, and the view
 * type picks the holder. A grid item click opens MerchantDetailsActivity.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.ShiShangRecyclerBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class ShiShangRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the grid entries. The grid adapter keeps a reference to this same list, so each later
     * bind refills it in place.
     */
    private ArrayList<ShiShangRecyclerBean> rlvList = new ArrayList<>( );
    /**
     * Holds drawable resource ids rather than URLs; the banner loads them through
     * GlideImageLoader.
     */
    private ArrayList<Integer> bannerList = new ArrayList<>( );

    public ShiShangRecyclerViewAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first ordinal gets the banner holder; every other view type gets the grid
        // holder.
        if (viewType == SHISHANG_ITEM_TYPE.SHI_SHANG_IMAGE_ITEM.ordinal()) {
            return new ShiShangImageViewHolder(mLayoutInflater.inflate(R.layout.home_mall_jingnong_tab_framgent_item_iamge, parent, false));
        } else {
            return new ShiShangTebieViewHolder(mLayoutInflater.inflate(R.layout.home_mall_shishang_tab_framgent_item_recycler, parent, false));
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind refills the lists with three copies of the same banner drawable and, through
        // the loop, 20 sample goods (10 passes × 2 entries).
        bannerList.clear();
        rlvList.clear();
        bannerList.add(R.mipmap.nonjiaoyu_ship_b_pic1);
        bannerList.add(R.mipmap.nonjiaoyu_ship_b_pic1);
        bannerList.add(R.mipmap.nonjiaoyu_ship_b_pic1);
        for (int i = 0; i < 10; i++) {
            rlvList.add(new ShiShangRecyclerBean(R.mipmap.cp05, "袋鼠妈妈，孕期补水知名品牌", 1689.0));
            rlvList.add(new ShiShangRecyclerBean(R.mipmap.cp05, "植物草本东方之美，植物护肤清单", 689.0));
        }
        // The banner options are set before start(), following the banner's own note in this
        // block.
        if (holder instanceof ShiShangImageViewHolder) {//new
            //显示样式
            ((ShiShangImageViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //加载器
            ((ShiShangImageViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            //图片集合
            ((ShiShangImageViewHolder) holder).banner.setImages(bannerList);
            //轮播
            ((ShiShangImageViewHolder) holder).banner.isAutoPlay(true);
            //轮播时间
            ((ShiShangImageViewHolder) holder).banner.setDelayTime(3000);
            //效果
            ((ShiShangImageViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //banner设置方法全部调用完毕时最后调用
            ((ShiShangImageViewHolder) holder).banner.start();
            ((ShiShangImageViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Shows the banner's own page index, which shadows the row position.
                    Toast.makeText(context, "我是第" + position + "页", Toast.LENGTH_SHORT).show();
                }
            });
            //获取焦点
            ((ShiShangImageViewHolder) holder).banner.setFocusable(true);
            //设置触摸模式
            ((ShiShangImageViewHolder) holder).banner.setFocusableInTouchMode(true);
            ((ShiShangImageViewHolder) holder).banner.requestFocus();
        } else if (holder instanceof ShiShangTebieViewHolder) {//re
            ((ShiShangTebieViewHolder) holder).rlv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            // The grid has two columns, so the 20 sample entries fill 10 rows.
            final BaseRecyclerAdapter<ShiShangRecyclerBean> rexiaoAdapter = new BaseRecyclerAdapter<ShiShangRecyclerBean>(context, rlvList, R.layout.home_mall_shangcheng_fragment_item5_grid_adapter) {
                @Override
                protected void convert(BaseViewHolder holder, ShiShangRecyclerBean bean) {
                    /**这里面进行所有的数据操作*/
                    holder.setImageResource(R.id.shangcheng_fragment_tuijian_iv, bean.getImage());
                    holder.setText(R.id.shangcheng_fragment_tuijian_name, bean.getTitle());
                    // The price is a double joined to the symbol as is, so 1689.0 shows as "¥:
                    // 1689.0".
                    holder.setText(R.id.shangcheng_fragment_tuijian_price, "¥: " + bean.getPrice());
                }
            };
            ((ShiShangTebieViewHolder) holder).rlv.setAdapter(rexiaoAdapter);
            rexiaoAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // Unlike the other adapters, this click passes no findId or cid extras to the
                    // details screen.
                    Intent intent = new Intent(context, MerchantDetailsActivity.class);
                    context.startActivity(intent);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed at two rows, matching the two enum constants.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner row; every later position maps to the grid type.
        if (position == 0) {
            return SHISHANG_ITEM_TYPE.SHI_SHANG_IMAGE_ITEM.ordinal();
        } else {
            return SHISHANG_ITEM_TYPE.SHI_SHANG_TEBIE_ITEM.ordinal();
        }
    }

    public enum SHISHANG_ITEM_TYPE {
        SHI_SHANG_IMAGE_ITEM, SHI_SHANG_TEBIE_ITEM
    }

    /**
     * Uses the same banner layout and view id as the banner row of NewTheFirstRecyclerViewAdapter.
     */
    public static class ShiShangImageViewHolder extends RecyclerView.ViewHolder { //banner
        private final Banner banner;

        public ShiShangImageViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home_mall_jingnong_tab_fragment_item_iv);
        }
    }

    public static class ShiShangTebieViewHolder extends RecyclerView.ViewHolder {//特别推荐
        private final RecyclerView rlv;

        public ShiShangTebieViewHolder(View itemView) {
            super(itemView);
            rlv = itemView.findViewById(R.id.home_mall_fragment_shishang_rlv);
        }
    }
}
