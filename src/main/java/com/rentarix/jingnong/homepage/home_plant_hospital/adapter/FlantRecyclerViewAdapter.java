/*
 * Renders the plant-hospital home screen as one RecyclerView list built from a PlantHomeBean and a
 * list of article items. getItemViewType maps fixed positions to five row kinds, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills each row: a
 * rotating image banner, a paged grid of category entrances, a horizontal strip of doctors, the
 * article rows and a footer. Doctor and article rows start a new activity on tap, passing the
 * item's id as an extra. Each bind reads both the bean and the article list, so both must be set
 * before the first bind.
 */
package com.rentarix.jingnong.homepage.home_plant_hospital.adapter;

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
import com.rentarix.jingnong.homepage.home_plant_hospital.bean.PlantHomeBean;
import com.rentarix.jingnong.homepage.home_zoo_hospital.activity.ZooAquaticDoctorXq;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * For N articles the list has N + 4 rows: banner at 0, entrances at 1, doctors at 2, articles at 3
 * to N + 2, and the footer at N + 3.
 */
public class FlantRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private LayoutInflater mLayoutInflater;
    /**
     * Articles shown from position 3 onward; the list index is the adapter position minus 3.
     */
    private List<PlantHomeBean.DataBean.BotanydoctorBean> totalData;
    private Context context;
    /**
     * Source of the banner, category, doctor and total-count data; every bind reads it, so it must
     * be non-null by then.
     */
    private PlantHomeBean plantHomeBean;
    private AdapterView.OnItemClickListener mOnItemClickListener = null;
    /**
     * Number of entrance icons per ViewPager page, also used as the grid column count, so one page
     * is one row of four.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 4;
    /**
     * A null bean is not stored here, so the field stays null until setmList supplies one.
     */
    public FlantRecyclerViewAdapter(Context context, List<PlantHomeBean.DataBean.BotanydoctorBean> totalData,
                                    PlantHomeBean plantHomeBean) {
        this.context = context;
        this.totalData = totalData;
        if (plantHomeBean != null) {
            this.plantHomeBean = plantHomeBean;
        }
        mLayoutInflater = LayoutInflater.from(context);
    }
    /**
     * Replaces both data sources by reference only; the rows refresh once the caller notifies the
     * adapter of the change.
     */
    public void setmList(List<PlantHomeBean.DataBean.BotanydoctorBean> totalData,
                         PlantHomeBean plantHomeBean) {
        this.totalData = totalData;
        this.plantHomeBean = plantHomeBean;
    }

    /**
     * Inflates a layout for each ITEM_TYPE ordinal returned by getItemViewType; any other value,
     * in practice HALL_ITEM, falls through to the article row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.FEN_LIST.ordinal()) {
            return new FootViewHolder(mLayoutInflater.inflate(R.layout.item_sale_foot, parent,
                    false));
        } else if (viewType == ITEM_TYPE.BANNER_ITEM.ordinal()) {

            return new BannerViewHolder(mLayoutInflater.inflate(R.layout.shou_fragment_banner,
                    parent, false));
        } else if (viewType == ITEM_TYPE.SHOW_ITEM.ordinal()) {

            return new ShowViewHolder(mLayoutInflater.inflate(R.layout.plant_hospital_re_item2_layout,
                    parent, false));
        } else if (viewType == ITEM_TYPE.NONG_ITEM.ordinal()) {

            return new NongViewHolder(mLayoutInflater.inflate(R.layout.zoo_activity_reco, parent,
                    false));
        } else {
            return new LikeViewHolder(mLayoutInflater.inflate(R.layout.zoo_shouye_common_item,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The banner URLs and the entrance list are rebuilt on every bind, whatever the row kind;
        // each banner URL is a fixed base address plus the item's trimmed ad code.
        List banner = new ArrayList<String>();

        for (int i = 0; i < plantHomeBean.getData().getBanner().size(); i++) {
            banner.add("http://www.ag.example/".substring(0, 22) +
                    plantHomeBean.getData().getBanner().get(i).getAd_code().toString().trim());

        }
        List<PlantHomeBean.DataBean.DoctorBean> doctor = plantHomeBean.getData().getDoctor();
        List entries = new ArrayList<HomeEntrances>();
        // Builds exactly eight entrances, pairing the category names at indexes 0 to 7 with fixed
        // icons in that order; fewer than eight categories makes get throw
        // IndexOutOfBoundsException.
        entries.add(new HomeEntrances(plantHomeBean.getData().getDoctor_category()
                .get(0).getName(), R.mipmap.zhiwuyiyuan_sczx));
        entries.add(new HomeEntrances(plantHomeBean.getData().getDoctor_category()
                .get(1).getName(), R.mipmap.zhiwuyiyuan_ggzx));
        entries.add(new HomeEntrances(plantHomeBean.getData().getDoctor_category()
                .get(2).getName(), R.mipmap.zhiwuyiyuan_zmzx));
        entries.add(new HomeEntrances(plantHomeBean.getData().getDoctor_category()
                .get(3).getName(), R.mipmap.zhiwuyiyuan_jgzx));
        entries.add(new HomeEntrances(plantHomeBean.getData().getDoctor_category()
                .get(4).getName(), R.mipmap.zhiwuyiyuan_yczx));
        entries.add(new HomeEntrances(plantHomeBean.getData().getDoctor_category()
                .get(5).getName(), R.mipmap.zhiwuyiyuan_syjzx));
        entries.add(new HomeEntrances(plantHomeBean.getData().getDoctor_category()
                .get(6).getName(), R.mipmap.zhiwuyiyuan_hhpj));
        entries.add(new HomeEntrances(plantHomeBean.getData().getDoctor_category()
                .get(7).getName(), R.mipmap.zhiwuyiyuan_lszw));
        // The banner auto-plays every 3000 ms with circular indicators. start is called after the
        // images and loader are set so it has pictures to show, and its click handler does
        // nothing.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((BannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            ((BannerViewHolder) holder).banner.setImages(banner);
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
            ((NongViewHolder) holder).zoo_re.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                    false));

            // The doctor strip is a horizontal list whose adapter is rebuilt from the bean's
            // doctor list on each bind.
            BaseRecyclerAdapter<PlantHomeBean.DataBean.DoctorBean> adapter = new
                    BaseRecyclerAdapter<PlantHomeBean.DataBean.DoctorBean>(context, doctor, R.layout.plant_activity_item3) {
                        @Override
                        protected void convert(BaseViewHolder holder, PlantHomeBean.DataBean.DoctorBean doctorBean) {
                            ImageView imageView = holder.getView(R.id.zoo_itme_im);
                            // A null or empty picture path shows the error image; otherwise the
                            // path is appended to the base address and loaded, falling back to the
                            // error image on failure.
                            if (doctorBean.getMain_picture() != null && !"".equals(doctorBean.getMain_picture())) {
                                Glide.with(context).load("http://www.ag.example/".substring(0, 22)
                                        + doctorBean.getMain_picture()).error(R.mipmap.default_error).into(imageView);
                            } else {
                                // Clearing cancels any earlier load on this recycled image view,
                                // so a late result cannot overwrite the fallback.
                                Glide.clear(imageView);
                                holder.setBackgroundRes(R.id.zoo_itme_im, R.mipmap.default_error);
                            }
                            // Shows the doctor's name followed by the suffix "医师".
                            holder.setText(R.id.tv_plant_doctor_name, doctorBean.getBotany_name()+"医师");
                        }
                    };
            ((NongViewHolder) holder).zoo_re.setAdapter(adapter);
            adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped inner position indexes the same doctor list the strip shows; the
                    // doctor id is sent together with "class" set to "2".
                    Intent intent = new Intent(context, ZooAquaticDoctorXq.class);
                    intent.putExtra("doctorId", plantHomeBean.getData().getDoctor().get(position)
                            .getId());
                    intent.putExtra("class", "2");
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof LikeViewHolder) {
            // Article rows index totalData by position - 3, so position 3 shows item 0; a null or
            // empty thumbnail falls back to the error image.
            if (totalData.get(position - 3).getThumb() != null && !"".equals(totalData.get(position - 3).getThumb())) {
                Glide.with(context).load("http://www.ag.example/".substring(0, 22)
                        + totalData.get(position - 3).getThumb().toString().trim()).error(R.mipmap.default_error).into(((LikeViewHolder) holder).zoo_com_im);
            } else {
                ((LikeViewHolder) holder).zoo_com_im.setImageResource(R.mipmap.default_error);
            }
            ((LikeViewHolder) holder).zoo_com_te.setText(totalData.get(position - 3).getTitle().toString().trim());
            ((LikeViewHolder) holder).zoo_shou_item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the article detail screen with the article id and title passed as
                    // "wz_id" and "wz_title".
                    context.startActivity(new Intent(context, InfomationWzDetailsActivity.class).putExtra("wz_id", totalData.get(position - 3).getArticle_id()).putExtra("wz_title", totalData.get(position - 3).getTitle()));
                }
            });
        } else if (holder instanceof ShowViewHolder) {
            // The entrance area is one third of the screen width high, so a 1080 px wide screen
            // gives 360 px; this height is set on both the outer layout and the ViewPager.
            int height = (int) (ScreenUtil.getScreenWidth() / 3f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            ((ShowViewHolder) holder).homeEntranceLayout.setLayoutParams(frameParams);
            ((ShowViewHolder) holder).home_viewPager.setLayoutParams(params);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The page count is the ceiling of entries over page size, so eight entries give 2
            // pages. The indicator then gets that count and tracks page changes, and old page
            // listeners are cleared first so rebinding does not stack them.
            int pageCount = (int) Math.ceil(entries.size()*1.0 / HOME_ENTRANCE_PAGE_SIZE);


            // 每页显示4个，添加对应页
            List<View> views = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                RecyclerView entranceRecyclerView = (RecyclerView)
                        layoutInflater.inflate(R.layout.item_home_meun_vp,
                                ((ShowViewHolder) holder).home_viewPager, false);
                entranceRecyclerView.setLayoutParams(params);

                // Each page is a four-column grid whose adapter receives the full entry list
                // together with page index i and the page size.
                entranceRecyclerView.setLayoutManager(new GridLayoutManager(context, HOME_ENTRANCE_PAGE_SIZE));
                entranceRecyclerView.setAdapter(new FlantEntranceAdapter(context, plantHomeBean,
                        entries, i, HOME_ENTRANCE_PAGE_SIZE));
                views.add(entranceRecyclerView);
            }
            // 设置适配器
            CagegoryViewPagerAdapter adapter = new CagegoryViewPagerAdapter(views);
            ((ShowViewHolder) holder).home_viewPager.setAdapter(adapter);
            ((ShowViewHolder) holder).home_indicatorView.setIndicatorCount((
                    ((ShowViewHolder) holder).home_viewPager).getAdapter().getCount());
            ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(
                    ((ShowViewHolder) holder).home_viewPager.getCurrentItem());
            ((ShowViewHolder) holder).home_viewPager.clearOnPageChangeListeners();
            ((ShowViewHolder) holder).home_viewPager.addOnPageChangeListener(
                    new ViewPager.SimpleOnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(position);
                        }
                    });
        } else if (holder instanceof FootViewHolder) {
            // The footer hides once the loaded count, as text, equals the server's total count,
            // such as 20 items and "20". Any other value, including a differently formatted
            // number, keeps the footer visible.
            if (String.valueOf(totalData.size()).equals(plantHomeBean.getData().getTotal_number())) {
                ((FootViewHolder) holder).tv_load_foot.setVisibility(View.GONE);
            } else {
                ((FootViewHolder) holder).tv_load_foot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The four extra rows are the banner, the entrances, the doctors and the footer.
        return totalData.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        // The last-position check comes before HALL_ITEM, so with no articles the count is 4 and
        // position 3 is the footer.
        if (position == 0) {
            return ITEM_TYPE.BANNER_ITEM.ordinal();
        } else if (position == 1) {
            return ITEM_TYPE.SHOW_ITEM.ordinal();
        } else if (position == 2) {
            return ITEM_TYPE.NONG_ITEM.ordinal();
        } else if (position == getItemCount() - 1) {
            return ITEM_TYPE.FEN_LIST.ordinal();
        } else {
            return ITEM_TYPE.HALL_ITEM.ordinal();
        }
    }

    /**
     * The ordinals serve as view type ids; both getItemViewType and onCreateViewHolder read them
     * the same way.
     */
    public enum ITEM_TYPE {
        BANNER_ITEM,
        SHOW_ITEM,
        NONG_ITEM,
        HALL_ITEM,
        FEN_LIST,
    }

    /**
     * Holds the banner view found in the banner layout.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        private final Banner banner;

        public BannerViewHolder(View view) {
            super(view);
            banner = view.findViewById(R.id.shou_fragment_iamge_banner);
        }
    }

    /**
     * Holds the RecyclerView that hosts the horizontal doctor strip.
     */
    public static class NongViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView zoo_re;
        public NongViewHolder(View view) {
            super(view);
            zoo_re = view.findViewById(R.id.zoo_activity_rcv);
        }
    }

    /**
     * Holds the entrance container, its ViewPager of grid pages and the page indicator.
     */
    public static class ShowViewHolder extends RecyclerView.ViewHolder {

        private  RecyclerView recyclerView;
        private LinearLayout homeEntranceLayout;
        private ViewPager home_viewPager;
        private  IndicatorView home_indicatorView;
        public ShowViewHolder(View view) {
            super(view);
            home_viewPager = (ViewPager) view
                    .findViewById(R.id.main_home_entrance_vp);
            home_indicatorView = (IndicatorView) view
                    .findViewById(R.id.main_home_entrance_indicator);
            homeEntranceLayout = view.findViewById(R.id.home_entrance);
        }
    }

    /**
     * Holds the article thumbnail, the title and the clickable row container.
     */
    public static class LikeViewHolder extends RecyclerView.ViewHolder {
        private ImageView zoo_com_im;
        private TextView zoo_com_te;
        private LinearLayout zoo_shou_item_click;
        public LikeViewHolder(View view) {
            super(view);
            zoo_shou_item_click = view.findViewById(R.id.zoo_shou_item_click);
            zoo_com_im = view.findViewById(R.id.zoo_com_im);
            zoo_com_te = view.findViewById(R.id.zoo_com_te);
        }
    }

    /**
     * Holds the footer text, whose visibility shows whether more articles remain.
     */
    private class FootViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_load_foot;
        public FootViewHolder(View itemView) {

            super(itemView);
            tv_load_foot = itemView.findViewById(R.id.tv_load_foot);
        }

    }
}
