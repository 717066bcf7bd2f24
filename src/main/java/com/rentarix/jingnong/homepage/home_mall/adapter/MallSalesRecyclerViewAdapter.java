/*
 * Backs the mall page's three-row RecyclerView from one IsHotIndexBean: a banner carousel, a day
 * row holding a ViewPager of newDay items beside a link image, and a vertical discount list of
 * goods. getItemViewType gives each position an ordinal of SALES_ITEM_TYPE, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it from the bean. The day row narrows
 * and styles its ViewPager, gives the items to IsHotViewpagerAdapter and scales pages with
 * MyGallyPageTransformer, while its image opens ReMengShiShangActivity. Tapping a discount item
 * opens MerchantDetailsActivity with that good's id and cid, read from the same list the nested
 * adapter shows.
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

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.ReMengShiShangActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.Discountbean;
import com.rentarix.jingnong.homepage.home_mall.bean.IsHotIndexBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  商城界面里面的超大RecyclerView的适配器
 */

public class MallSalesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Every row reads from this bean at bind time; it must hold data and array with their lists
     * non-null.
     */
    private IsHotIndexBean isHotIndexBean;
    /**
     * Rebuilt on each bind from the bean's banner entries.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    private ArrayList<Discountbean> countList = new ArrayList<>();

    public MallSalesRecyclerViewAdapter(Context context, IsHotIndexBean isHotIndexBean) {
        this.context = context;
        // Created once and reused for every row inflation.
        this.mLayoutInflater = LayoutInflater.from(context);
        this.isHotIndexBean=isHotIndexBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than the first two ordinals falls through to the discount holder.
        if(viewType==SALES_ITEM_TYPE.SALES_BANNER.ordinal()){
            // Reuses the image-row layout of JingNongRecyclerViewAdapter, so the banner id is the
            // same one looked up there.
            return new SalesBannerViewHolder(mLayoutInflater.inflate(R.layout.home_mall_jingnong_tab_framgent_item_iamge, parent, false));

        }else if(viewType==SALES_ITEM_TYPE.SALES_DAY.ordinal()){
            return new SalesDayViewHolder(mLayoutInflater.inflate(R.layout.home_mall_mall_sales_recyclerview_day, parent, false));

        }else {
            return new SalesDiscountViewHolder(mLayoutInflater.inflate(R.layout.home_mall_mall_sales_recyclerview_discount, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Cleared first because the field outlives each bind; otherwise each bind would append the
        // banner URLs again.
        bannerList.clear();
        for (int i = 0; i < isHotIndexBean.getData().getArray().getBanner().size(); i++) {
            bannerList.add("http://market.example/".substring(0,22)+isHotIndexBean.getData().getArray().getBanner().get(i).getAd_code().toString().trim());
        }

        if(holder instanceof SalesBannerViewHolder){
            //设置样式
            ((SalesBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            ((SalesBannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            ((SalesBannerViewHolder) holder).banner.setImages(bannerList);
            //设置自动轮播
            ((SalesBannerViewHolder) holder).banner.isAutoPlay(true);
            //设置轮播时间
            ((SalesBannerViewHolder) holder).banner.setDelayTime(3000);
            //再次设置样式
            ((SalesBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //banner设置方法全部调用完毕时最后调用
            ((SalesBannerViewHolder) holder).banner.start();
            //banner设置监听
            ((SalesBannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
            ((SalesBannerViewHolder) holder).banner.setFocusable(true);
            ((SalesBannerViewHolder) holder).banner.setFocusableInTouchMode(true);
            ((SalesBannerViewHolder) holder).banner.requestFocus();

        }else if (holder instanceof SalesDayViewHolder){
            // newDay items feed the ViewPager; the list is read fresh on each bind.
            List<IsHotIndexBean.DataBean.ArrayBean.NewDayBean> newDays = isHotIndexBean.getData().getArray().getNewDay();

            ((SalesDayViewHolder) holder).vp.setOffscreenPageLimit(3);
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;// 获得屏幕宽度
            // The pager is narrowed to three sevenths of the screen width, so a 1080-pixel screen
            // gives 1080 * 3 / 7 = 462.86, truncated to 462.
            int itemW = (int) (screenWidth * 3 / 7f);// 计算ViewPager的宽度
            ViewGroup.LayoutParams lpVp = ((SalesDayViewHolder) holder).vp.getLayoutParams();
            // When the pager already has layout params their width is changed in place; otherwise
            // a new params object with that width and full height is built.
            if (lpVp == null) {
                lpVp = new ViewGroup.LayoutParams(itemW, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                lpVp.width = itemW;
            }
            ((SalesDayViewHolder) holder).vp.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
            // 设置缩放
            ((SalesDayViewHolder) holder).vp.setPageTransformer(true, new MyGallyPageTransformer());
            // The adapter is set only when at least one day item exists; with an empty list the
            // pager keeps whatever adapter it had, or none.
            if (newDays.size() > 0) {
                IsHotViewpagerAdapter adapter = new IsHotViewpagerAdapter(newDays,context);
                ((SalesDayViewHolder) holder).vp.setAdapter(adapter);
            }

            ((SalesDayViewHolder) holder).vp.setCurrentItem(2000);
            ((SalesDayViewHolder) holder).iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, ReMengShiShangActivity.class);
                    context.startActivity(intent);
                }
            });

        }else if(holder instanceof  SalesDiscountViewHolder){
            ((SalesDiscountViewHolder) holder).discount_rlv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            // A new adapter over the bean's goods list is created on every bind and replaces any
            // earlier one on the nested RecyclerView.
            BaseRecyclerAdapter<IsHotIndexBean.DataBean.ArrayBean.GoodsBean> baseRecyclerAdapter = new BaseRecyclerAdapter<IsHotIndexBean.DataBean.ArrayBean.GoodsBean>
                    (context, isHotIndexBean.getData().getArray().getGoods(),R.layout.home_mall_mall_recyclerview_discount_adapter) {
                @Override
                protected void convert(BaseViewHolder holder, IsHotIndexBean.DataBean.ArrayBean.GoodsBean bean) {
                    ImageView imageView = holder.getView(R.id.home_mall_mall_sales_adapter_image);
                    // Image is the base prefix plus main_picture, with default_error shown while
                    // loading and on failure.
                    Glide.with(context)
                            .load("http://market.example/".substring(0, 22)+bean.getMain_picture())
                            .error(R.mipmap.default_error)
                            .placeholder(R.mipmap.default_error)
                            .into(imageView);
                    holder.setText(R.id.home_mall_mall_sales_adapter_title, bean.getName());
                    // Uses the full-width ￥ sign, unlike the ¥ in JingNongRecyclerViewAdapter, and
                    // prints getPrice unformatted.
                    holder.setText(R.id.home_mall_mall_sales_adapter_price, "￥"+bean.getPrice());
                    // The count slot shows cash_back for discount goods.
                    holder.setText(R.id.home_mall_mall_sales_adapter_count, bean.getCash_back());

                }
            };
            ((SalesDiscountViewHolder) holder).discount_rlv.setAdapter(baseRecyclerAdapter);
            baseRecyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, MerchantDetailsActivity.class);
                    // position indexes the goods list the nested adapter displays, so the extras
                    // describe the tapped good.
                    intent.putExtra("findId",isHotIndexBean.getData().getArray().getGoods().get(position).getId());
                    intent.putExtra("cid",isHotIndexBean.getData().getArray().getGoods().get(position).getCid());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, matching the three cases getItemViewType returns.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner, 1 the day row, and any other position, here only 2, the
        // discount list.
        return position==0? SALES_ITEM_TYPE.SALES_BANNER.ordinal(): position==1?SALES_ITEM_TYPE.SALES_DAY.ordinal():SALES_ITEM_TYPE.SALES_DESCOUNT.ordinal();
    }

    /**
     * Compared only by ordinal in getItemViewType and onCreateViewHolder, which both read this
     * enum and so stay consistent.
     */
    public enum SALES_ITEM_TYPE{SALES_BANNER,SALES_DAY,SALES_DESCOUNT}

    public static class SalesBannerViewHolder extends RecyclerView.ViewHolder{
            private final Banner banner;

            public SalesBannerViewHolder(View itemView) {
                super(itemView);
                banner = itemView.findViewById(R.id.home_mall_jingnong_tab_fragment_item_iv);

            }
        }
    public static class SalesDayViewHolder extends RecyclerView.ViewHolder{
        private final ViewPager vp;
        private final ImageView iv;

        public SalesDayViewHolder(View itemView) {
            super(itemView);
            // iv opens ReMengShiShangActivity when tapped; vp is the pager sized and filled in
            // onBindViewHolder.
            iv = itemView.findViewById(R.id.home_mall_mall_sales_recyclerview_day_in);
            vp = itemView.findViewById(R.id.home_mall_mall_sales_recyclerview_day_vp);
        }
    }
    public static class SalesDiscountViewHolder extends RecyclerView.ViewHolder{
        private final RecyclerView discount_rlv;

        public SalesDiscountViewHolder(View itemView) {
            super(itemView);
            // Nested list that shows the bean's goods vertically.
            discount_rlv = itemView.findViewById(R.id.home_mall_mall_sales_recyclerview_discount_rlv);


        }
    }
}
