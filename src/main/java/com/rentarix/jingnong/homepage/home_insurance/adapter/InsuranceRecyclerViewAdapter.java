/*
 * Drives the insurance home screen as one RecyclerView with fixed header rows, a list of article
 * rows and a footer. Position 0 is a banner, 1 a paged grid of category entrances, 2 a horizontal
 * list of experts, and the last position a load-more footer. Every position between those is an
 * article row taken from totalData at position minus 3. getItemViewType picks the kind by
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * the shared home bean, which must be set before the first bind.
 */
package com.rentarix.jingnong.homepage.home_insurance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.rentarix.jingnong.homepage.home_display.weight.IndicatorView;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;
import com.rentarix.jingnong.homepage.home_insurance.activity.InsuranceShiXqActivity;
import com.rentarix.jingnong.homepage.home_insurance.bean.InsuranceHomeBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class InsuranceRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sets the number of entrances per ViewPager page; it matches the four grid columns, so each
     * page is a single row.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 4;
    /**
     * Holds the article rows; its size plus the four fixed rows gives the item count.
     */
    private List<InsuranceHomeBean.DataBean.ZoodoctorBean> totalData;
    private AdapterView.OnItemClickListener mOnItemClickListener = null;
    private LayoutInflater mLayoutInflater;
    private InsuranceHomeBean inhomebean;
    private Context context;

    /**
     * Binding reads the bean without a null check, so a null bean passed here must be replaced
     * through setmList before any row is bound.
     */
    public InsuranceRecyclerViewAdapter(Context context, List<InsuranceHomeBean.DataBean.ZoodoctorBean> doctorBeans, InsuranceHomeBean inhomebean) {
        this.context = context;
        this.totalData = doctorBeans;
        if (inhomebean != null) {
            this.inhomebean = inhomebean;
        }
        mLayoutInflater = LayoutInflater.from(context);
    }

    /*更新数据*/
    public void setmList(List<InsuranceHomeBean.DataBean.ZoodoctorBean> doctorBeans, InsuranceHomeBean inhomebean) {
        // Swaps both references without notifying the RecyclerView, so the caller has to trigger a
        // refresh afterwards. The footer then compares the new list size with the new bean's
        // total.
        this.totalData = doctorBeans;
        this.inhomebean = inhomebean;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are enum ordinals from getItemViewType. HALL_ITEM has no branch of its own
        // and falls through to the article-row holder at the end.
        if (viewType == ITEM_TYPE.FEN_LIST.ordinal()) {
            return new FootViewHolder(mLayoutInflater.inflate(R.layout.item_sale_foot, parent, false));
        } else if (viewType == ITEM_TYPE.BANNER_ITEM.ordinal()) {
            return new BannerViewHolder(mLayoutInflater.inflate(R.layout.shou_fragment_banner, parent, false));
        } else if (viewType == ITEM_TYPE.SHOW_ITEM.ordinal()) {
            return new ShowViewHolder(mLayoutInflater.inflate(R.layout.insurance_shou_recyclerview_item2, parent, false));
        } else if (viewType == ITEM_TYPE.NONG_ITEM.ordinal()) {
            return new NongViewHolder(mLayoutInflater.inflate(R.layout.insurance_shou_recyclerview_item3, parent, false));
        }
        return new LikeViewHolder(mLayoutInflater.inflate(R.layout.insurance_shou_recyclerview_item4, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int i;
        // Every bind, whatever the row type, rebuilds the banner image list and the entrance list
        // from the bean, although only the banner and entrance rows use them.
        List<String> images = new ArrayList<>();
        for (i = 0; i < inhomebean.getData().getBanner().size(); i++) {
            // Each banner image URL is the first 22 characters of the base string followed by the
            // trimmed ad_code path.
            images.add("http://www.vjnong.com/".substring(0, 22) + inhomebean.getData().getBanner().get(i).getAd_code().toString().trim());
        }
        final List<InsuranceHomeBean.DataBean.DoctorBean> docList = inhomebean.getData().getDoctor();

        //处理分页
        final int pageSize = HOME_ENTRANCE_PAGE_SIZE;//每页固定显示四个
        // Exactly four entrances are built from the first four categories, each paired with a
        // fixed icon. The category list must hold at least four entries or get() throws, and any
        // categories beyond the fourth are never shown.
        final List<HomeEntrances> homeEntranceses = new ArrayList<>();
        // 增加item
        homeEntranceses.add(new HomeEntrances(inhomebean.getData().getDoctor_category().get(0).getName(), R.mipmap.nonyebaoxian_01));
        homeEntranceses.add(new HomeEntrances(inhomebean.getData().getDoctor_category().get(1).getName(), R.mipmap.shangyebaoxian_03));
        homeEntranceses.add(new HomeEntrances(inhomebean.getData().getDoctor_category().get(2).getName(), R.mipmap.renshengbaoxian_04));
        homeEntranceses.add(new HomeEntrances(inhomebean.getData().getDoctor_category().get(3).getName(), R.mipmap.shenonbaoxian_02));

        // The banner autoplays through the images with 3000 ms between pages; start() runs only
        // after the images and the loader are set.
        if (holder instanceof BannerViewHolder) {
            //初始化 banner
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
        } else if (holder instanceof NongViewHolder) {
            ((NongViewHolder) holder).insurance_item3_rcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The experts row gets a new horizontal adapter on every bind, fed by the doctor list
            // from the bean.
            BaseRecyclerAdapter mAdapter = new BaseRecyclerAdapter<InsuranceHomeBean.DataBean.DoctorBean>(context, docList, R.layout.insurance_item3_recyler_item) {
                @Override
                protected void convert(BaseViewHolder holder, InsuranceHomeBean.DataBean.DoctorBean doctor) {
                    final ImageView imageView = holder.getView(R.id.insurance_re_itme_im);
                    // For a null or empty picture path, any pending Glide load on the recycled
                    // image is cleared and the default is set as the background. Otherwise the
                    // path is loaded, with the default shown on error.
                    if (doctor.getMain_picture() != null && !"".equals(doctor.getMain_picture())) {
                        Glide.with(context).load("http://www.vjnong.com/".substring(0, 22) + doctor.getMain_picture()).error(R.mipmap.default_error).into(imageView);
                    } else {
                        Glide.clear(imageView);
                        holder.setBackgroundRes(R.id.insurance_re_itme_im, R.mipmap.default_error);
                    }
                    holder.setText(R.id.tv_insurance_name, doctor.getSecure_name() + "专家");

                }
            };
            ((NongViewHolder) holder).insurance_item3_rcv.setAdapter(mAdapter);
            // The click position indexes the bean's doctor list, the same list given to the
            // adapter, so the click opens the expert shown in that cell.
            mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, InsuranceShiXqActivity.class);
                    intent.putExtra("insuranceId", inhomebean.getData().getDoctor().get(position).getId());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof LikeViewHolder) {
            // Article rows start at position 3, so position 3 reads totalData[0]; with 10 articles
            // the rows occupy positions 3 to 12.
            if (totalData.get(position - 3).getThumb() != null && !"".equals(totalData.get(position - 3).getThumb())) {
                Glide.with(context).load("http://www.vjnong.com/".substring(0, 22) + totalData.get(position - 3).getThumb().toString().trim()).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(((LikeViewHolder) holder).insurance_com_im);
            } else {
                ((LikeViewHolder) holder).insurance_com_im.setImageResource(R.mipmap.default_error);
            }
            ((LikeViewHolder) holder).insurance_com_te.setText(totalData.get(position - 3).getTitle().toString().trim());
            ((LikeViewHolder) holder).insurance_shou_item_click.setOnClickListener(new View.OnClickListener() {
                // Passes the article id and title at the row's data index (position minus 3) to
                // the article detail screen.
                @Override
                public void onClick(View v) {

                    //资讯点击跳转
                    context.startActivity(new Intent(context, InfomationWzDetailsActivity.class).putExtra("wz_id", totalData.get(position - 3).getArticle_id()).putExtra("wz_title", totalData.get(position - 3).getTitle()));
                }
            });
        } else if (holder instanceof ShowViewHolder) {
            //设置分页
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 3.0F));
            // The entrance area and the ViewPager both get a height of one third of the screen
            // width, for example 360 px on a screen 1080 px wide.
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 3.0F));
            ((ShowViewHolder) holder).homeEntranceLayout.setLayoutParams(frameParams);
            ((ShowViewHolder) holder).home_viewPager.setLayoutParams(params);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Counts the pages needed for the entrances, rounded up: 4 entrances at 4 per page
            // give 1 page, and 5 would give 2.
            int pageCount = (int) Math.ceil(homeEntranceses.size() * 1.0 / pageSize);
            List<View> viewPagerViews = new ArrayList<>();
            for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.item_home_meun_vp, ((ShowViewHolder) holder).home_viewPager, false);
                recyclerView.setLayoutParams(params);
                GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
                recyclerView.setLayoutManager(layoutManager);
                // Each page gets its own adapter over the same entrance list, which shows only the
                // slice for pageIndex.
                InsuranceEntranceAdapter menuGridAdapter = new InsuranceEntranceAdapter(context, inhomebean, homeEntranceses, pageIndex, pageSize);
                recyclerView.setAdapter(menuGridAdapter);
                viewPagerViews.add(recyclerView);
            }
            // The indicator's count and current dot are synced to the new pager adapter. Old page
            // listeners are cleared before one is added, so rebinding the row doesn't stack
            // listeners that update the indicator.
            CagegoryViewPagerAdapter viewPagerAdapter = new CagegoryViewPagerAdapter(viewPagerViews);
            ((ShowViewHolder) holder).home_viewPager.setAdapter(viewPagerAdapter);
            ((ShowViewHolder) holder).home_indicatorView.setIndicatorCount(((ShowViewHolder) holder).home_viewPager.getAdapter().getCount());
            ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(((ShowViewHolder) holder).home_viewPager.getCurrentItem());
            ((ShowViewHolder) holder).home_viewPager.clearOnPageChangeListeners();
            ((ShowViewHolder) holder).home_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(position);
                }
            });
        }else if (holder instanceof FootViewHolder){
            // The footer hides when the number of loaded articles, turned into a string, equals
            // the bean's total_number string, for example 20 loaded and a total of "20". Any other
            // value, including the same number in another format, keeps the footer visible.
            if (String.valueOf(totalData.size()).equals(inhomebean.getData().getTotal_number())){
                ((FootViewHolder)holder).tv_load_foot.setVisibility(View.GONE);
            }else {
                ((FootViewHolder)holder).tv_load_foot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds the banner, entrance, experts and footer rows to the article count.
        return totalData.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed rows are matched first. With no articles the count is 4 and position 3 becomes
        // the footer; with 10 articles the footer is position 13.
        if (position == 0) {
            return ITEM_TYPE.BANNER_ITEM.ordinal();
        } else if (position == 1) {
            return ITEM_TYPE.SHOW_ITEM.ordinal();
        } else if (position == 2) {
            return ITEM_TYPE.NONG_ITEM.ordinal();
        }else if (position == (getItemCount()-1)){
            return ITEM_TYPE.FEN_LIST.ordinal();
        }

        return ITEM_TYPE.HALL_ITEM.ordinal();
    }

    /**
     * Lists the row kinds. Their ordinals serve as view type ids, and both sides use ordinal(), so
     * reordering the constants changes the ids but not the behaviour.
     */
    public enum ITEM_TYPE {
        /*轮播图*/
        BANNER_ITEM,
        /*分类入口*/
        SHOW_ITEM,
        /*专家列表*/
        NONG_ITEM,
        /*资讯列表*/
        HALL_ITEM,
        /*分页*/
        FEN_LIST;
    }

    /**
     * Holds one article row: the clickable container, the thumbnail and the title.
     */
    public static class LikeViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout insurance_shou_item_click;
        private ImageView insurance_com_im;
        private TextView insurance_com_te;

        public LikeViewHolder(View itemView) {
            super(itemView);
            insurance_shou_item_click = itemView.findViewById(R.id.insurance_shou_item_click);
            insurance_com_im = itemView.findViewById(R.id.insurance_com_im);
            insurance_com_te = itemView.findViewById(R.id.insurance_com_te);
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.banner = itemView.findViewById(R.id.shou_fragment_iamge_banner);
        }
    }

    /**
     * Holds the entrance row: the pager of grid pages, its page indicator and the surrounding
     * layout that gets resized on bind.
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
     * Holds the experts row, whose inner RecyclerView gets a fresh adapter on each bind.
     */
    public static class NongViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView insurance_item3_rcv;

        public NongViewHolder(View itemView) {
            super(itemView);
            insurance_item3_rcv = itemView.findViewById(R.id.insurance_item3_rcv);

        }
    }
    /*自定义底部布局*/
    private class FootViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the load-more text shown at the bottom until all articles are loaded.
         */
        private TextView tv_load_foot;

        public FootViewHolder(View itemView) {
            super(itemView);
            tv_load_foot = itemView.findViewById(R.id.tv_load_foot);
        }
    }

}
