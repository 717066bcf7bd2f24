/*
 * Feeds the animal hospital home screen, one RecyclerView with a banner at position 0, category
 * entrances at 1, a horizontal doctor list at 2, articles in the middle and a footer at the end.
 * getItemViewType picks the row kind from the position alone, and onCreateViewHolder turns that
 * kind into a ViewHolder. onBindViewHolder fills each row from the shared ZooHomeBean and the
 * article list totalData. Both come from the constructor or from setmList, and every bind reads
 * zooHomeBean, so it must be set before the list is shown.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.adapter;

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
import com.rentarix.jingnong.homepage.home_zoo_hospital.activity.ZooAquaticDoctorXq;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooHomeBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 此为动物医院适配器
 */
public class ZooRecyclerViewAdapter  extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    /**
     * Article rows only; each row maps to index position-3, because the three fixed rows come
     * first.
     */
    private List<ZooHomeBean.DataBean.ZoodoctorBean> totalData;
    private AdapterView.OnItemClickListener mOnItemClickListener = null;
    private LayoutInflater mLayoutInflater;
    /**
     * Number of category entrances shown on one ViewPager page, which is also the page size passed
     * to ZooEntranceAdapter.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 4;
    /**
     * Only read in the category-entrance branch, where the entrance pager is built only when this
     * is not 1.
     */
    private int sid;

    private ZooHomeBean zooHomeBean;

    public ZooRecyclerViewAdapter(Context context, List<ZooHomeBean.DataBean.ZoodoctorBean> list, ZooHomeBean zooHomeBean) {
        this.context=context;
        this.totalData=list;
        // A null bean is not stored, so the field stays null until setmList provides one.
        if(zooHomeBean != null) {
            this.zooHomeBean = zooHomeBean;
        }
        mLayoutInflater = LayoutInflater.from(context);

    }
    /**
     * Replaces both data sources but does not notify the RecyclerView, so the caller must trigger
     * a refresh afterwards.
     */
    public  void setmList(List<ZooHomeBean.DataBean.ZoodoctorBean> list,ZooHomeBean zooHomeBean){
        totalData=list;
        this.zooHomeBean=zooHomeBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder;
        // View types are ITEM_TYPE ordinals, so these checks must match getItemViewType; any type
        // not listed, in practice HALL_ITEM, falls through to the article row.
        if(viewType==ITEM_TYPE.FEN_LIST.ordinal()){
            holder =new FootViewHolder(mLayoutInflater.inflate(R.layout.item_sale_foot,parent,false));
        }else if(viewType==ITEM_TYPE.BANNER_ITEM.ordinal()){
            holder =new BannerViewHolder(mLayoutInflater.inflate(R.layout.shou_fragment_banner,parent,false));
        } else if (viewType==ITEM_TYPE.SHOW_ITEM.ordinal()){
            holder=new ShowViewHolder(mLayoutInflater.inflate(R.layout.zoo_activity_show,parent,false));
        }else if(viewType==ITEM_TYPE.NONG_ITEM.ordinal()){
            holder=new NongViewHolder(mLayoutInflater.inflate(R.layout.zoo_activity_reco,parent,false));
        } else {
            holder = new LikeViewHolder(mLayoutInflater.inflate(R.layout.zoo_shouye_common_item,parent,false));
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Banner URLs, doctor list and entrance labels are rebuilt on every bind, whatever the row
        // type, so every bind needs a non-null zooHomeBean with data.
        List<String> imagePaths=new ArrayList<>();
        for(int i = 0;i< zooHomeBean.getData().getBanner().size();i++){
            // substring(0,22) keeps the whole 22-character host prefix, and the trimmed ad_code
            // path is appended after it.
            imagePaths.add("http://www.ag.example/".substring(0,22)+ zooHomeBean.getData().getBanner().get(i).getAd_code().toString().trim());
        }
        List<ZooHomeBean.DataBean.DoctorBean> list= zooHomeBean.getData().getDoctor();
        List<HomeEntrances> homeEntrances=new ArrayList<>();
        // Reads the first four doctor categories by fixed index, so doctor_category needs at least
        // four entries, otherwise get(3) throws. Each label is paired with a fixed icon.
        homeEntrances.add(new HomeEntrances(zooHomeBean.getData().getDoctor_category().get(0).getName(), R.mipmap.dongwuyiyuan_cwzx));
        homeEntrances.add(new HomeEntrances(zooHomeBean.getData().getDoctor_category().get(1).getName(), R.mipmap.dongwuyiyuan_sczx));
        homeEntrances.add(new HomeEntrances(zooHomeBean.getData().getDoctor_category().get(2).getName(), R.mipmap.dongwuyiyuan_mqzx));
        homeEntrances.add(new HomeEntrances(zooHomeBean.getData().getDoctor_category().get(3).getName(), R.mipmap.dongwuyiyuan_jczx));

        if(holder instanceof  BannerViewHolder){
            ((BannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            ((BannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            ((BannerViewHolder) holder).banner.setImages(imagePaths);
            //设置自动轮播
            ((BannerViewHolder) holder).banner.isAutoPlay(true);
            //设置轮播时间
            ((BannerViewHolder) holder).banner.setDelayTime(3000);
            //设置指示器样式
            ((BannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //banner设置方法全部调用完毕时最后调用
            ((BannerViewHolder) holder).banner.start();
            //轮播点击事件
            ((BannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int int_position) {
                }
            });
        }else if (holder instanceof NongViewHolder){
            ((NongViewHolder) holder).zoo_re.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            BaseRecyclerAdapter<ZooHomeBean.DataBean.DoctorBean> hotGrowingRVAdapter = new BaseRecyclerAdapter<ZooHomeBean.DataBean.DoctorBean>(context, list,R.layout.zoo_activity_item3) {
                @Override
                protected void convert(BaseViewHolder holder, ZooHomeBean.DataBean.DoctorBean item) {
                    ImageView imageView = holder.getView(R.id.zoo_itme_im);
                    // 加载图片
                    if(item.getMain_picture() == null || "".equals(item.getMain_picture())){
                        // Cancels any Glide load still attached to this recycled view, so an
                        // earlier image cannot replace the error background.
                        Glide.clear(imageView);
                        holder.setBackgroundRes(R.id.zoo_itme_im, R.mipmap.default_error);
                    }else {
                        //将返回的url进行拼接
                        String imageUrl = "http://www.ag.example/".substring(0, 22)+  item.getMain_picture();
                        Glide.with(ZooRecyclerViewAdapter.this.context).load(imageUrl).error(R.mipmap.default_error).into(imageView);
                    }
                    // The name is shown with the suffix "医师" appended.
                    holder.setText(R.id.tv_zoo_doctor_name, item.getDoctor_name()+"医师");
                }
            };
            ((NongViewHolder) holder).zoo_re.setAdapter(hotGrowingRVAdapter);
            hotGrowingRVAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, ZooAquaticDoctorXq.class);
                    // The position here is inside the horizontal list, and the inner adapter was
                    // built from this same doctor list, so it selects the doctor that was tapped.
                    intent.putExtra("doctorId", zooHomeBean.getData().getDoctor().get(position).getId());
                    intent.putExtra("class","1");
                    context.startActivity(intent);
                }
            });
        }else if(holder instanceof LikeViewHolder){

            // Article rows start after the three fixed rows. For example, with 5 articles,
            // positions 3 to 7 read indices 0 to 4.
            if(totalData.get(position-3).getThumb()==null||"".equals(totalData.get(position-3).getThumb())){
                ((LikeViewHolder) holder).zoo_com_im.setImageResource(R.mipmap.default_error);
            }else {
                String imageUrl = "http://www.ag.example/".substring(0, 22)+ totalData.get(position-3).getThumb().toString().trim();
                Glide.with(context).load(imageUrl).error(R.mipmap.default_error).into(((LikeViewHolder) holder).zoo_com_im);
            }
            ((LikeViewHolder) holder).zoo_com_te.setText(totalData.get(position-3).getTitle().toString().trim());
            ((LikeViewHolder) holder).zoo_shou_item_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the article detail screen, passing the article id and title read from
                    // totalData at bind time.
                    context.startActivity(new Intent(context, InfomationWzDetailsActivity.class).putExtra("wz_id",totalData.get(position-3).getArticle_id()).putExtra("wz_title",totalData.get(position-3).getTitle()));
                }
            });
        }
        else if(holder instanceof ShowViewHolder){
            if(sid != 1) {
                // The entrance area is one third of the screen width tall, for example 360 px on a
                // 1080 px screen, set on both the frame and the pager.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (ScreenUtil.getScreenWidth()/3.0f));
                FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) (ScreenUtil.getScreenWidth()/3.0f));
                ((ShowViewHolder) holder).homeEntranceLayout.setLayoutParams(frameParams);
                ((ShowViewHolder) holder).home_viewPager.setLayoutParams(lp);
                //二级导航栏分类
                LayoutInflater inflater = LayoutInflater.from(context);
                // Rounds up so a partial last page still gets a page. Four entrances at four per
                // page gives ceil(1.0) = 1 page, and five would give 2.
                int pageCount = (int) Math.ceil((homeEntrances.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE));
                //页面容器
                List<View> views = new ArrayList<>();
                //分页加载
                for (int i = 0; i < pageCount; i++) {
                    // Each page is its own RecyclerView with a 4-column grid. ZooEntranceAdapter
                    // gets the page index and page size, so it can pick that page's slice of the
                    // entrances.
                    RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_home_meun_vp, ((ShowViewHolder) holder).home_viewPager, false);
                    recyclerView.setLayoutParams(lp);
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                    ZooEntranceAdapter entranceAdapter = new ZooEntranceAdapter(context, zooHomeBean, homeEntrances, i, HOME_ENTRANCE_PAGE_SIZE);
                    recyclerView.setAdapter(entranceAdapter);
                    views.add(recyclerView);
                }
                // Hands the finished page views to the pager, then sizes the indicator to the
                // pager's page count and marks its current page.
                CagegoryViewPagerAdapter cagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(views);
                ((ShowViewHolder) holder).home_viewPager.setAdapter(cagegoryViewPagerAdapter);

                //绑定指示器
                ((ShowViewHolder) holder).home_indicatorView.setIndicatorCount(((ShowViewHolder) holder).home_viewPager.getAdapter().getCount());
                ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(((ShowViewHolder) holder).home_viewPager.getCurrentItem());
                //页面切换监听
                ((ShowViewHolder) holder).home_viewPager.clearOnPageChangeListeners();
                ((ShowViewHolder) holder).home_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        ((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(position);
                    }
                });
            }
        }else if(holder instanceof  FootViewHolder){
            // Compares the loaded article count, as a string, with the server's total_number. When
            // they are equal the footer text is hidden, otherwise it stays visible.
            if(String.valueOf( totalData.size()).equals(zooHomeBean.getData().getTotal_number())){
                ((FootViewHolder) holder).tv_load_foot.setVisibility(View.GONE);
            }else {
                ((FootViewHolder) holder).tv_load_foot.setVisibility(View.VISIBLE);
            }
        }
    }



    @Override
    public int getItemCount() {
        // Four extra rows: banner, entrances, doctor list and footer. With no articles there are
        // still 4 rows, and position 3 is the footer.
        return totalData.size()+4;
    }
    private class  FootViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_load_foot;
        public FootViewHolder(View view) {
            super(view);
            tv_load_foot=view.findViewById(R.id.tv_load_foot);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed rows come first. The last position is the footer, and everything between them is
        // an article, which onBindViewHolder maps to totalData.
        if(position == 0){
            return ITEM_TYPE.BANNER_ITEM.ordinal();
        }else if(position == 1){
            return ITEM_TYPE.SHOW_ITEM.ordinal();
        }else if (position == 2){
            return ITEM_TYPE.NONG_ITEM.ordinal();
        }else if(position==getItemCount()-1){
            return ITEM_TYPE.FEN_LIST.ordinal();
        }else {

            return ITEM_TYPE.HALL_ITEM.ordinal();
        }
    }


    /**
     * Only the ordinal of each constant is used as the view type, so onCreateViewHolder and
     * getItemViewType both depend on this order.
     */
    public enum  ITEM_TYPE {
        BANNER_ITEM,
        SHOW_ITEM,
        NONG_ITEM,
        HALL_ITEM,
        FEN_LIST
    }

    //轮播viewholder
    public  static  class BannerViewHolder extends RecyclerView.ViewHolder{
        /**
         * The image carousel; onBindViewHolder configures it fully before calling start().
         */
        private final Banner banner;
        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.shou_fragment_iamge_banner);
        }
    }

    //分类入口的viewholder
    public  static  class ShowViewHolder extends RecyclerView.ViewHolder{

        /**
         * The pager holds one grid page per group of HOME_ENTRANCE_PAGE_SIZE entrances, and the
         * indicator tracks the selected page.
         */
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


    //医师列表
    public  static  class NongViewHolder extends RecyclerView.ViewHolder{
        /**
         * Horizontal list that gets a new BaseRecyclerAdapter over the doctor list on each bind.
         */
        private RecyclerView zoo_re;
        public NongViewHolder(View itemView) {
            super(itemView);
            zoo_re = itemView.findViewById(R.id.zoo_activity_rcv);
        }
    }


    //文章列表
    public static  class LikeViewHolder extends RecyclerView.ViewHolder{

        private ImageView   zoo_com_im;
        private TextView zoo_com_te;
        /**
         * The whole row is the click target that opens the article detail screen.
         */
        private LinearLayout zoo_shou_item_click;

        public LikeViewHolder(View itemView) {
            super(itemView);

            zoo_shou_item_click=itemView.findViewById(R.id.zoo_shou_item_click);
            zoo_com_im=itemView.findViewById(R.id.zoo_com_im);
            zoo_com_te=itemView.findViewById(R.id.zoo_com_te);

        }

    }
}
