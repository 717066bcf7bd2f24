/*
 * Fills a RecyclerView with exactly four rows in a fixed order: an ad banner, a paged grid of
 * entrance icons, a horizontal recommend carousel and a two-column grid of hot products. All four
 * rows draw on one HomeAgriculturBean that the adapter holds for its whole life. getItemViewType
 * maps a position to an ITEM_TYPE ordinal, onCreateViewHolder inflates the matching layout into
 * one of four holder classes, and onBindViewHolder fills each row by checking its holder class. A
 * data-driven section is skipped when its list in the bean's data is null, which leaves the
 * inflated layout empty. The Window is passed on to each entrance page's adapter.
 */
package com.rentarix.jingnong.homepage.home_agricultural.adapter;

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
import com.rentarix.jingnong.homepage.home_agricultural.bean.HomeAgriculturBean;
import com.rentarix.jingnong.homepage.home_display.adapter.CagegoryViewPagerAdapter;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_display.weight.IndicatorView;
import com.rentarix.jingnong.homepage.home_mall.adapter.MyGallyPageTransformer;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.GridSpacingItemDecoration;
import com.rentarix.jingnong.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAgriculturalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate entrance pages, load images and start activities; the hot section casts it
     * to Activity, so it must be an Activity there or binding throws ClassCastException.
     */
    private Context context;
    private HomeAgriculturBean homeAgriculturBean;
    private LayoutInflater mLayoutInflater;
    /**
     * Serves as both the number of entrances per ViewPager page and the column count of each
     * page's grid.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 4;
    Window window;

    public HomeAgriculturalAdapter(Context context, HomeAgriculturBean homeAgriculturBean,Window window) {
        this.context = context;
        this.homeAgriculturBean = homeAgriculturBean;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.window=window;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map one-to-one onto ITEM_TYPE, so with getItemCount fixed at 4, position 3
        // always falls into the HOT_LIST branch.
        if (position == 0) {
            // banner Item
            return ITEM_TYPE.BANNER_ITEM.ordinal();

        } else if (position == 1) {
            // 首页入口
            return ITEM_TYPE.SHOW_CLASS.ordinal();

        } else if (position == 2) {
            // 推荐
            return ITEM_TYPE.TUI_ITEM.ordinal();

        }else{
            return ITEM_TYPE.HOT_LIST.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Compares against ordinals because getItemViewType returns ordinals, so these two methods
       // must change together.
       if (viewType == ITEM_TYPE.BANNER_ITEM.ordinal()) {
         return new BannerViewHolder(mLayoutInflater.inflate(R.layout.shou_fragment_banner, parent,false));

        }else if (viewType == ITEM_TYPE.SHOW_CLASS.ordinal()) {
            return new ShowViewHolder(mLayoutInflater.inflate(R.layout.zoo_activity_show, parent,false));

        } else if (viewType == ITEM_TYPE.TUI_ITEM.ordinal()) {

           return new TuiViewHolder(mLayoutInflater.inflate(R.layout.home_agricultural_tui_item, parent,false));

        }else if (viewType == ITEM_TYPE.HOT_LIST.ordinal()) {

           return new HotViewHolder(mLayoutInflater.inflate(R.layout.home_agricultural_hot_item, parent,false));
       }
        // Cannot be reached for values from getItemViewType, since the four branches above cover
        // every ITEM_TYPE constant.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rebuilt on every bind of any row, although only the entrance row reads it; with 4
        // entries and a page size of 4 it yields a single page.
        List<HomeEntrances> homeEntrances = new ArrayList<>();
        homeEntrances.add(new HomeEntrances("分类",R.mipmap.fl_icon));
        homeEntrances.add(new HomeEntrances("查询",R.mipmap.cx_icon));
        homeEntrances.add(new HomeEntrances("专家咨询",R.mipmap.zjzx_icon));
        homeEntrances.add(new HomeEntrances("农资咨讯",R.mipmap.nzzx_icon));
        if (holder instanceof BannerViewHolder) {
            if(homeAgriculturBean.getData().getAd()!=null&&!"".equals(homeAgriculturBean.getData().getAd())) {
                final List<String> images = new ArrayList<>();
                for (int i = 0; i < homeAgriculturBean.getData().getAd().size(); i++) {
                    // Each banner URL is the first 22 characters of the literal followed by the
                    // ad's code, so one image is loaded per ad and the order of ads is kept.
                    images.add("http://www.nz.example/".substring(0, 22) + homeAgriculturBean.getData().getAd().get(i).getAd_code());
                }
                ((BannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                ((BannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
                ((BannerViewHolder) holder).banner.setImages(images);
                ((BannerViewHolder) holder).banner.isAutoPlay(true);
                ((BannerViewHolder) holder).banner.setDelayTime(3000);
                ((BannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                ((BannerViewHolder) holder).banner.start();
                ((BannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                });
            }

        } else if (holder instanceof ShowViewHolder) {
                // Both the ViewPager and its container are set to one third of the screen width in
                // height, so a 1080-pixel screen gives 360-pixel rows.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (ScreenUtil.getScreenWidth() / 3f));
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (ScreenUtil.getScreenWidth() / 3f));

                ((ShowViewHolder) holder).homeEntranceLayout.setLayoutParams(frameParams);
                ((ShowViewHolder) holder).home_viewPager.setLayoutParams(layoutParams);
                LayoutInflater inflater = LayoutInflater.from(context);
                //设置页数
                int pageCount = (int) Math.ceil(homeEntrances.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
                List<View> views = new ArrayList<>();
                for (int i = 0; i < pageCount; i++) {
                    // Each page is its own RecyclerView showing the slice of homeEntrances
                    // selected by page index i. They share the same LayoutParams instance as the
                    // ViewPager.
                    RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.item_home_meun_vp, ((ShowViewHolder) holder).home_viewPager, false);
                    rv.setLayoutParams(layoutParams);
                    rv.setLayoutManager(new GridLayoutManager(context, HOME_ENTRANCE_PAGE_SIZE));
                    // Each page's adapter receives the full list together with its page index and
                    // page size.
                    rv.setAdapter(new AgriculturEntranceAdapter(context, homeEntrances, i, HOME_ENTRANCE_PAGE_SIZE,window));
                    views.add(rv);
                }
                CagegoryViewPagerAdapter cagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(views);
                ((ShowViewHolder) holder).home_viewPager.setAdapter(cagegoryViewPagerAdapter);
                ((ShowViewHolder) holder).home_indicatorView.setIndicatorCount(((ShowViewHolder) holder).home_viewPager.getAdapter().getCount());
                ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(((ShowViewHolder) holder).home_viewPager.getCurrentItem());
                ((ShowViewHolder) holder).home_viewPager.clearOnPageChangeListeners();
                ((ShowViewHolder) holder).home_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(position);
                    }
                });


        } else if (holder instanceof TuiViewHolder) {
            if(homeAgriculturBean.getData().getRecommend()!=null&&!"".equals(homeAgriculturBean.getData().getRecommend())) {
                    //最高的分页加载数量
                    ((TuiViewHolder) holder).vp.setOffscreenPageLimit(3);
                    int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                    // 每页宽度为屏幕宽度的3/7
                    int width = (int) ((screenWidth * 3.0f) / 7);
                    ViewGroup.LayoutParams params = ((TuiViewHolder) holder).vp.getLayoutParams();
                    // The computed width is written into the pager's existing LayoutParams, or
                    // into a new instance when the pager has none yet.
                    if (params == null) {
                        params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                    } else {
                        params.width = width;
                    }
                    ((TuiViewHolder) holder).vp.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
                    ((TuiViewHolder) holder).vp.setPageTransformer(true, new MyGallyPageTransformer());
                    // The adapter is set only when there is at least one recommendation; with
                    // none, the pager keeps whatever adapter it had.
                    if (homeAgriculturBean.getData().getRecommend().size() > 0) {
                        ((TuiViewHolder) holder).vp.setAdapter(new AgriculturIsHotViewPagerAdapter(context, homeAgriculturBean.getData().getRecommend()));
                    }

                    ((TuiViewHolder) holder).vp.setCurrentItem(2000);

            }


        } else if (holder instanceof HotViewHolder) {
            if(homeAgriculturBean.getData().getHot()!=null&&!"".equals(homeAgriculturBean.getData().getHot())) {
                // The cast needs the adapter to have been built with an Activity; any other
                // Context throws here.
                Activity activity = (Activity) context;
                ((HotViewHolder) holder).home_agricutural_hot_rlv.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
                // Holders are reused across binds, so the spacing decoration is added only while
                // none is present, to keep the gaps from growing on each rebind.
                if (((HotViewHolder) holder).home_agricutural_hot_rlv.getItemDecorationCount() == 0) ((HotViewHolder) holder).home_agricutural_hot_rlv.addItemDecoration(new GridSpacingItemDecoration(2, (int) this.context.getResources().getDimension(R.dimen.dimen_23_dip), true));
                ((HotViewHolder) holder).home_agricutural_hot_rlv.setHasFixedSize(true);
                // The cell adapter and the click handler below both read the same hot list, so a
                // clicked position indexes straight into that list.
                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<HomeAgriculturBean.DataBean.HotBean>(activity, homeAgriculturBean.getData().getHot(), R.layout.shou_fragment_like_adapter) {
                    @Override
                    protected void convert(BaseViewHolder holder, HomeAgriculturBean.DataBean.HotBean item) {
                        ImageView imageView =holder.getView(R.id.shou_fragment_like_adapter_iv);
                        // A missing or empty picture path shows the default error image at once; a
                        // path that fails to load falls back to that same image through Glide's
                        // error().
                        if(item.getMain_picture()!=null&&!"".equals(item.getMain_picture())){
                        Glide.with(HomeAgriculturalAdapter.this.context).load("http://www.nz.example/".substring(0, 22) + item.getMain_picture()).error(R.mipmap.default_error).into(imageView);
                    }else{
                        imageView.setImageResource(R.mipmap.default_error);
                    }
                        holder.setText(R.id.shou_fragment_like_adapter_tv, item.getName());
                        // The price is shown with a yuan sign in front of it.
                        holder.setText(R.id.shou_fragment_like_adapter_price, "¥" + item.getPrice());
                        TextView textView = holder.getView(R.id.tv_add_gouwu_car);
                        // This shared cell layout includes an add-to-cart label, which is hidden
                        // in this grid.
                        textView.setVisibility(View.GONE);
                    }
                };
                ((HotViewHolder) holder).home_agricutural_hot_rlv.setAdapter(adapter);
                adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(context, MerchantDetailsActivity.class);
                        // Passes the product's id under the key findId to the details screen.
                        intent.putExtra("findId", homeAgriculturBean.getData().getHot().get(position).getId());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on the bean, so all four rows are always laid
        // out even when their data is missing.
        return 4;
    }

    /**
     * Holds the inner RecyclerView that shows hot products in two columns.
     */
    public static class HotViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView home_agricutural_hot_rlv;

        public HotViewHolder(View view) {
            super(view);
            home_agricutural_hot_rlv = view.findViewById(R.id.home_agricutural_hot_rlv);
        }
    }

    /**
     * Holds the ViewPager that carries the recommend carousel.
     */
    public static class TuiViewHolder extends RecyclerView.ViewHolder {
        private final ViewPager vp;

        public TuiViewHolder(View view) {
            super(view);
            vp = view.findViewById(R.id.home_mall_mall_sales_recyclerview_day_vp);
        }
    }

    /**
     * Holds the entrance pager, its page indicator and the container whose height is set on bind.
     */
    public static class ShowViewHolder extends RecyclerView.ViewHolder {
        private ViewPager home_viewPager;
        private IndicatorView home_indicatorView;
        private LinearLayout homeEntranceLayout;

        public ShowViewHolder(View view) {
            super(view);
            home_viewPager = view.findViewById(R.id.main_home_entrance_vp);
            home_indicatorView = view.findViewById(R.id.main_home_entrance_indicator);
            homeEntranceLayout = view.findViewById(R.id.home_entrance);
        }
    }

    /**
     * Holds the auto-playing ad banner.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final Banner banner;

        public BannerViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.shou_fragment_iamge_banner);
        }
    }

    // 列表项类型
    public enum ITEM_TYPE {
        /**
         * The declaration order sets the ordinals that getItemViewType returns for positions 0 to
         * 3, so reordering these constants changes which row appears where.
         */
        BANNER_ITEM,
        SHOW_CLASS,
        TUI_ITEM,
        HOT_LIST
    }
}
