/*
 * Builds the fixed four-row page: a banner carousel, a horizontal daily-new list, a gallery-style
 * ViewPager of new items, and a vertical hot-sale goods list. All rows are fed from the single
 * IsNewIndexBean passed to the constructor. getItemViewType turns row position into an enum
 * ordinal, and onCreateViewHolder turns that ordinal back into the matching holder. Each bind
 * builds a fresh nested adapter for its row, and item clicks open MerchantDetailsActivity with the
 * tapped entry's id and cid.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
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
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.adapter.ShouMeltGridAdapter;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.ReMengShiShangActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.Discountbean;
import com.rentarix.jingnong.homepage.home_mall.bean.IsNewIndexBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class NewTheFirstRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Banner URLs are rebuilt from isNewIndexBean on every bind, whichever row is being bound.
     */
    private ArrayList<String> bannerList = new ArrayList<>( );
    private ArrayList<Discountbean> countList = new ArrayList<>( );
    private IsNewIndexBean isNewIndexBean;

    public NewTheFirstRecyclerViewAdapter(Context context, IsNewIndexBean isNewIndexBean) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.isNewIndexBean = isNewIndexBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is an enum ordinal produced by getItemViewType. Any value other than the
        // first three falls through to the hot-sale holder.
        if (viewType == NEW_ITEM_TYPE.NEW_BANNER_ITEM.ordinal()) {
            return new NewBannerViewHolder(mLayoutInflater.inflate(R.layout.home_mall_jingnong_tab_framgent_item_iamge, parent, false));
        } else if (viewType == NEW_ITEM_TYPE.NEW_DAY_ITEM.ordinal()) {
            return new NewDayViewHolder(mLayoutInflater.inflate(R.layout.home_mall_new_the_first_item1_recyclerview, parent, false));
        } else if (viewType == NEW_ITEM_TYPE.NEW_NEW_ITEM.ordinal()) {
            return new NewTuijianViewHolder(mLayoutInflater.inflate(R.layout.home_mall_new_the_first_item3_rlv, parent, false));
        } else {
            return new NewRexiaoViewHolder(mLayoutInflater.inflate(R.layout.home_mall_new_the_first_item4_rlv, parent, false));
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Clearing first keeps repeated binds from piling duplicate URLs into the list the banner
        // holds.
        bannerList.clear();
        for (int i = 0; i < isNewIndexBean.getData().getArray().getBanner().size(); i++) {
            // Each banner's ad_code is trimmed and appended to the fixed host prefix to form its
            // image URL.
            bannerList.add("http://market.example/".substring(0, 22) + isNewIndexBean.getData().getArray().getBanner().get(i).getAd_code().toString().trim());

        }


        if (holder instanceof NewBannerViewHolder) {//new
            //显示样式
            ((NewBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //加载器
            ((NewBannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            //图片集合
            ((NewBannerViewHolder) holder).banner.setImages(bannerList);
            //轮播
            ((NewBannerViewHolder) holder).banner.isAutoPlay(true);
            //轮播时间
            ((NewBannerViewHolder) holder).banner.setDelayTime(3000);
            //效果
            ((NewBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //banner设置方法全部调用完毕时最后调用
            ((NewBannerViewHolder) holder).banner.start();
            ((NewBannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // This position is the banner's own page index, shadowing the row position of
                    // onBindViewHolder.
                    Toast.makeText(context, "我是第" + position + "页", Toast.LENGTH_SHORT).show();
                }
            });
            //获取焦点
            ((NewBannerViewHolder) holder).banner.setFocusable(true);
            //设置触摸模式
            ((NewBannerViewHolder) holder).banner.setFocusableInTouchMode(true);
            ((NewBannerViewHolder) holder).banner.requestFocus();
        } else if (holder instanceof NewDayViewHolder) {//date
            ((NewDayViewHolder) holder).day_rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The nested adapter is given the bean's getDayNew list directly, so its items and the
            // click positions below refer to the same list.
            BaseRecyclerAdapter<IsNewIndexBean.DataBean.ArrayBean.DayNewBean> newAdapter = new BaseRecyclerAdapter<IsNewIndexBean.DataBean.ArrayBean.DayNewBean>(context, isNewIndexBean.getData().getArray().getDayNew(), R.layout.shou_fragment_melt_item5_adapter) {
                @Override
                protected void convert(BaseViewHolder holder, IsNewIndexBean.DataBean.ArrayBean.DayNewBean bean) {
                    List<Integer> gridList = new ArrayList<>( );
                    // k runs from 0 to 5 inclusive, so every item gets six star icons in its grid.
                    for (int k = 0; k <= 5; k++) {
                        gridList.add(R.mipmap.star_icon);
                    }
                    ShouMeltGridAdapter shouMeltGridAdapter = new ShouMeltGridAdapter(gridList, context);
                    ImageView iv = holder.getView(R.id.shou_fragment_melt_item_iv);//img
                    Glide.with(context).load("http://market.example/".substring(0, 22) + bean.getMain_picture()).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(iv);
                    /**数据改变set到控件上*/
                    holder.setText(R.id.shou_fragment_melt_money_tv, "￥" + bean.getPrice());//money
                    holder.setText(R.id.shou_fragment_melt_name_tv, bean.getName());//name
                    holder.setAdapter(R.id.shou_fragment_melt_item_gv, shouMeltGridAdapter);//gridview
                    holder.setText(R.id.shou_fragment_melt_assess_tv, bean.getComment() + "评价");//评论数目
                }
            };
            ((NewDayViewHolder) holder).day_rlv.setAdapter(newAdapter);

            newAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Intent intent = new Intent(context, MerchantDetailsActivity.class);
                    // The click position indexes the same getDayNew list the adapter displays, so
                    // the id and cid belong to the tapped item.
                    intent.putExtra("findId", isNewIndexBean.getData().getArray().getDayNew().get(position).getId());
                    intent.putExtra("cid", isNewIndexBean.getData().getArray().getDayNew().get(position).getCid());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof NewTuijianViewHolder) {//new
            //预加载的屏幕数量
            ((NewTuijianViewHolder) holder).tui_vp.setOffscreenPageLimit(3);
            //item宽度
            int itemWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 3.0f / 7f);
            //获取是VP属性
            ViewGroup.LayoutParams layoutParams = ((NewTuijianViewHolder) holder).tui_vp.getLayoutParams();
            //判断属性
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                // Existing layout params are changed in place, so the new width takes effect on
                // the pager itself.
                layoutParams.width = itemWidth;//动态设置属性
            }
            //设置边距
            ((NewTuijianViewHolder) holder).tui_vp.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
            //添加图库效果
            ((NewTuijianViewHolder) holder).tui_vp.setPageTransformer(true, new MyGallyPageTransformer());
            //设置适配器

            if (isNewIndexBean.getData().getArray().getNews().size() > 0) {
                ((NewTuijianViewHolder) holder).tui_vp.setAdapter(new IsNewViewpagerAdapter(isNewIndexBean.getData().getArray().getNews(), context));
            }
            //初始索引位置
            ((NewTuijianViewHolder) holder).tui_vp.setCurrentItem(2000);
            ((NewTuijianViewHolder) holder).tui_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the header image opens ReMengShiShangActivity with no extras.
                    Intent intent = new Intent(context, ReMengShiShangActivity.class);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof NewRexiaoViewHolder) {//re
            ((NewRexiaoViewHolder) holder).rexiaorlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The hot-sale list is vertical and shows the bean's getGoods list.
            final BaseRecyclerAdapter<IsNewIndexBean.DataBean.ArrayBean.GoodsBean> recyclerAdapter = new BaseRecyclerAdapter<IsNewIndexBean.DataBean.ArrayBean.GoodsBean>(context,
                    isNewIndexBean.getData().getArray().getGoods(), R.layout.home_mall_mall_recyclerview_discount_adapter) {
                @Override
                protected void convert(BaseViewHolder holder, IsNewIndexBean.DataBean.ArrayBean.GoodsBean bean) {
                    /**这里面进行所有的数据操作*/
                    ImageView iv = holder.getView(R.id.home_mall_mall_sales_adapter_image);
                    Glide.with(context).load("http://market.example/".substring(0, 22) + bean.getMain_picture()).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(iv);
                    holder.setText(R.id.home_mall_mall_sales_adapter_title, bean.getName());
                    holder.setText(R.id.home_mall_mall_sales_adapter_price, "￥" + bean.getPrice());
                    // The count field shows the cash_back value exactly as it arrives, with no
                    // added formatting.
                    holder.setText(R.id.home_mall_mall_sales_adapter_count, bean.getCash_back());

                }
            };
            ((NewRexiaoViewHolder) holder).rexiaorlv.setAdapter(recyclerAdapter);
            recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Intent intent = new Intent(context, MerchantDetailsActivity.class);
                    // As with the daily list, the click position indexes getGoods, the list this
                    // adapter was built with.
                    intent.putExtra("findId", isNewIndexBean.getData().getArray().getGoods().get(position).getId());
                    intent.putExtra("cid", isNewIndexBean.getData().getArray().getGoods().get(position).getCid());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four, one per enum constant, whatever the data holds.
        return 4;
    }


    @Override
    public int getItemViewType(int position) {
        // Rows 0 to 2 each map to their own type; every later position maps to the hot-sale type.
        if (position == 0) {
            return NEW_ITEM_TYPE.NEW_BANNER_ITEM.ordinal();
        } else if (position == 1) {
            return NEW_ITEM_TYPE.NEW_DAY_ITEM.ordinal();
        } else if (position == 2) {
            return NEW_ITEM_TYPE.NEW_NEW_ITEM.ordinal();
        } else {
            return NEW_ITEM_TYPE.NEW_RE_ITEM.ordinal();
        }
    }

    /**
     * The constant order defines the view-type integers, because both getItemViewType and
     * onCreateViewHolder use ordinal().
     */
    public enum NEW_ITEM_TYPE {
        NEW_BANNER_ITEM, NEW_DAY_ITEM, NEW_NEW_ITEM, NEW_RE_ITEM
    }

    public static class NewBannerViewHolder extends RecyclerView.ViewHolder { //banner
        private final Banner banner;

        public NewBannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home_mall_jingnong_tab_fragment_item_iv);
        }
    }

    public static class NewDayViewHolder extends RecyclerView.ViewHolder {//每日上新
        private final RecyclerView day_rlv;

        public NewDayViewHolder(View itemView) {
            super(itemView);
            day_rlv = itemView.findViewById(R.id.home_mall_new_the_first_item1_rlv);
        }
    }

    /**
     * tui_iv is the tappable header image and tui_vp is the gallery pager sized in
     * onBindViewHolder.
     */
    public static class NewTuijianViewHolder extends RecyclerView.ViewHolder {//爱推荐
        private final ImageView tui_iv;
        private final ViewPager tui_vp;

        public NewTuijianViewHolder(View itemView) {
            super(itemView);
            tui_iv = itemView.findViewById(R.id.home_mall_new_the_first_recyclerview_day_in);
            tui_vp = itemView.findViewById(R.id.home_mall_new_the_first_recyclerview_day_vp);
        }
    }

    public static class NewRexiaoViewHolder extends RecyclerView.ViewHolder {//新品热销
        private final RecyclerView rexiaorlv;

        public NewRexiaoViewHolder(View itemView) {
            super(itemView);
            rexiaorlv = itemView.findViewById(R.id.home_mall_new_the_first_rexiao_rlv);
        }
    }
}
