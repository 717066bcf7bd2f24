/*
 * Builds a three-row farm machinery home list from one HomeEngineBean. Row 0 is an auto-playing
 * image banner, row 1 a paged grid of category entrances, and row 2 a two-column grid of hot goods
 * that opens a detail screen on tap. getItemViewType maps each position to a row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the shared
 * bean. The Window given to the constructor is only passed on to each entrance page's adapter.
 * Every bind reads the first four categories, so the bean must hold at least four.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.adapter.CagegoryViewPagerAdapter;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_display.weight.IndicatorView;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.HomeEngineBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.GridSpacingItemDecoration;
import com.rentarix.jingnong.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class EngineRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private HomeEngineBean homeEngineBean;
    /**
     * Also used as the entrance grid's column count, so one pager page is a single row of four
     * entrances.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 4;  // 每页HOME_ENTRANCE_PAGE_SIZE个显示在vp中

    public EngineRecyclerViewAdapter(Context context, HomeEngineBean homeEngineBean, Window window) {
        this.context = context;
        this.homeEngineBean = homeEngineBean;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.window = window;
    }

    /**
     * The ordinals 0, 1 and 2 serve as the int view types, so the declaration order must match the
     * positions chosen in getItemViewType.
     */
    public enum ITEM_TYPE {
        BANNER_ITEM,
        SHOW_CLASS,
        HOT_LIST
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the banner (0) and position 1 to the entrances (1); any other
        // position maps to the hot list (2), which with three items means only position 2.
        return position == 0 ? ITEM_TYPE.BANNER_ITEM.ordinal() :
                (position == 1 ? ITEM_TYPE.SHOW_CLASS.ordinal() :
                        ITEM_TYPE.HOT_LIST.ordinal());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // An unknown view type would return null, but getItemViewType only ever produces the three
        // ordinals handled here.
        return (viewType == ITEM_TYPE.BANNER_ITEM.ordinal()) ? new BannerViewHolder(mLayoutInflater.inflate(R.layout.shou_fragment_banner, parent, false)) :
                (viewType == ITEM_TYPE.SHOW_CLASS.ordinal()) ? new ShowViewHolder(mLayoutInflater.inflate(R.layout.zoo_activity_show, parent, false)) :
                        (viewType == ITEM_TYPE.HOT_LIST.ordinal()) ? new HotViewHolder(mLayoutInflater.inflate(R.layout.home_agricultural_hot_item, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //首页的4个入口
        List<HomeEntrances> entrances = new ArrayList<>();
        // The entrance list is rebuilt on every bind of every row, not just the entrance row, so
        // get(0) to get(3) throw IndexOutOfBoundsException whenever the category list has fewer
        // than four entries; icons are fixed per slot and only the names come from data.
        entrances.add(new HomeEntrances(homeEngineBean.getData().getCate().get(0).getName(), R.mipmap.nongjigoumai_icon));
        entrances.add(new HomeEntrances(homeEngineBean.getData().getCate().get(1).getName(), R.mipmap.nongjizulin_icon));
        entrances.add(new HomeEntrances(homeEngineBean.getData().getCate().get(2).getName(), R.mipmap.nongjipeijian_icon));
        entrances.add(new HomeEntrances(homeEngineBean.getData().getCate().get(3).getName(), R.mipmap.nongjizhishi_icon));

        if (holder instanceof BannerViewHolder) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < homeEngineBean.getData().getBanner().size(); i++) {
                // Each image address is a fixed base prefix plus the trimmed ad code; an empty
                // banner list leaves the banner with no images.
                images.add("http://market.example/".substring(0,22) + homeEngineBean.getData().getBanner().get(i).getAd_code().toString().trim());
            }
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            //设置样式，里面有很多种样式可以自己都看看效果
            bannerViewHolder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            bannerViewHolder.banner.setImageLoader(new GlideImageLoader());
            //设置图片网址或地址的集合
            bannerViewHolder.banner.setImages(images);
            //设置自动轮播
            bannerViewHolder.banner.isAutoPlay(true);
            //设置轮播时间
            bannerViewHolder.banner.setDelayTime(3000);
            //再次设置样式
            bannerViewHolder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //banner设置方法全部调用完毕时最后调用
            bannerViewHolder.banner.start();
            //设置点击事件
            bannerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });

        } else if (holder instanceof ShowViewHolder) {
            //动态设置home_viewPager的高度为屏幕宽度的1/3
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 3F));
            // The entrance container and the pager both get a height of one third of the screen
            // width, e.g. 1080 px wide gives (int) (1080 / 3F) = 360 px.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 3F));
            ((ShowViewHolder) holder).homeEntranceLayout.setLayoutParams(frameParams);
            ((ShowViewHolder) holder).home_viewPager.setLayoutParams(params);
            //动态设置整个首页的入口
            LayoutInflater inflater = LayoutInflater.from(context);
            // Multiplying by 1.0 forces floating-point division so a partial page still counts: 4
            // entrances give ceil(1.0) = 1 page, while 5 would give ceil(1.25) = 2.
            int pageCount = (int) Math.ceil((entrances.size() * 1.0) / HOME_ENTRANCE_PAGE_SIZE);

            List<View> views = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                // Each page is its own RecyclerView. The page index i tells EngineEntranceAdapter
                // which slice of entrances to show.
                RecyclerView rlv = (RecyclerView) inflater.inflate(R.layout.item_home_meun_vp, ((ShowViewHolder) holder).home_viewPager, false);
                // Each page reuses the pager's params, so every page grid is exactly as tall as
                // the pager.
                rlv.setLayoutParams(params);
                rlv.setLayoutManager(new GridLayoutManager(context,HOME_ENTRANCE_PAGE_SIZE));
                // The window is only handed on here; this adapter does not use it itself.
                rlv.setAdapter(new EngineEntranceAdapter(context, entrances, i, HOME_ENTRANCE_PAGE_SIZE,window));
                // The views list order is the page order shown by the pager and counted by the
                // indicator.
                views.add(rlv);
            }
            //设置首页入口的viewpager的适配器
            CagegoryViewPagerAdapter cagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(views);
            ((ShowViewHolder) holder).home_viewPager.setAdapter(cagegoryViewPagerAdapter);
            //设置首页入口的viewpager下的indicator
            ((ShowViewHolder) holder).home_indicatorView.setIndicatorCount(((ShowViewHolder) holder).home_viewPager.getAdapter().getCount());
            ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(((ShowViewHolder) holder).home_viewPager.getCurrentItem());

            //设置首页中viewPager的左右滑动监听
            ((ShowViewHolder) holder).home_viewPager.clearOnPageChangeListeners();
            ((ShowViewHolder) holder).home_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                // Moves the indicator to the swiped page. The listener list is cleared just before
                // this one is added, so rebinding a recycled holder does not stack duplicate
                // listeners.
                @Override
                public void onPageSelected(int position) {
                    ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(position);
                }
            });

        } else if (holder instanceof HotViewHolder) {
            // With no hot goods the row returns early and its grid keeps whatever it showed
            // before.
            if (homeEngineBean.getData().getHotgoods()==null||"".equals(homeEngineBean.getData().getHotgoods())){
                return;
            }else {
                // The cast requires the adapter's context to be an Activity; any other Context
                // throws ClassCastException here.
                Activity activity = (Activity) context;
                ((HotViewHolder) holder).home_agricutural_hot_rlv.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
                // Spacing is added only when the grid has no decoration yet, so repeated binds do
                // not pile up extra gaps; it is sized for two columns and includes the outer
                // edges.
                if (((HotViewHolder) holder).home_agricutural_hot_rlv.getItemDecorationCount() == 0) ((HotViewHolder) holder).home_agricutural_hot_rlv.addItemDecoration(new GridSpacingItemDecoration(2, (int) context.getResources().getDimension(R.dimen.dimen_23_dip), true));
                ((HotViewHolder) holder).home_agricutural_hot_rlv.setHasFixedSize(true);
                // A fresh adapter over the bean's hot goods list is created on each bind and
                // replaces the previous one.
                BaseRecyclerAdapter<HomeEngineBean.DataBean.HotgoodsBean> adapter = new BaseRecyclerAdapter<HomeEngineBean.DataBean.HotgoodsBean>(activity, homeEngineBean.getData().getHotgoods(), R.layout.shou_fragment_like_adapter) {
                    @Override
                    protected void convert(BaseViewHolder holder, HomeEngineBean.DataBean.HotgoodsBean item) {
                        // Each item shows its main picture loaded from the fixed base prefix, or
                        // the default image when the path is null or empty or the load fails.
                        ImageView item_img = holder.getView(R.id.shou_fragment_like_adapter_iv);
                        /*根据获取到的url加载图片，没有图片时显示默认图*/
                        if (item.getMain_picture()!=null&&!"".equals(item.getMain_picture())){
                            Glide.with(EngineRecyclerViewAdapter.this.context).load("http://market.example/".substring(0,22)+item.getMain_picture()).error(R.mipmap.default_error).into(item_img);
                        }else {
                            item_img.setImageResource(R.mipmap.default_error);
                        }
                        holder.setText(R.id.shou_fragment_like_adapter_tv, item.getName());
                        // Prefixes the price with a yen sign (U+00A5) and hides the add-to-cart
                        // view in this grid.
                        holder.setText(R.id.shou_fragment_like_adapter_price, "\u00a5" + item.getPrice());
                        ((TextView) holder.getView(R.id.tv_add_gouwu_car)).setVisibility(View.GONE);
                    }
                };
                ((HotViewHolder) holder).home_agricutural_hot_rlv.setAdapter(adapter);
                // The tapped position indexes the same hot goods list that the grid shows, and
                // that item's id is passed under "findId" to the merchant details screen.
                adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        Intent intent=new Intent(context, MerchantDetailsActivity.class);
                        intent.putExtra("findId",homeEngineBean.getData().getHotgoods().get(position).getId());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three whatever the bean holds, so all three row kinds are
        // always requested.
        return 3;
    }

    /**
     * Holds the banner widget of the row-0 layout.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.shou_fragment_iamge_banner);
        }
    }


    /**
     * Holds the pager, its page indicator and the outer container whose height is set on bind.
     */
    public static class ShowViewHolder extends RecyclerView.ViewHolder {
        private ViewPager home_viewPager;
        private IndicatorView home_indicatorView;
        private LinearLayout homeEntranceLayout;

        public ShowViewHolder(View itemView) {
            super(itemView);
            home_viewPager = itemView.findViewById(R.id.main_home_entrance_vp);
            home_indicatorView = itemView.findViewById(R.id.main_home_entrance_indicator);
            homeEntranceLayout = itemView.findViewById(R.id.home_entrance);
        }
    }

    /**
     * Holds the nested grid that lists hot goods.
     */
    public static class HotViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView home_agricutural_hot_rlv;

        public HotViewHolder(View itemView) {
            super(itemView);
            home_agricutural_hot_rlv = itemView.findViewById(R.id.home_agricutural_hot_rlv);
        }
    }

    /**
     * Set only by the constructor and forwarded to each entrance page adapter.
     */
    Window window;

}
