/*
 * Feeds the mall home screen a fixed list of six rows, all built from one GoodsIndexBean: a
 * rotating banner, a horizontal category strip, curated entry tiles, a pager of hot goods, a grid
 * of hot shops and a two-column grid of recommended goods. getItemViewType maps each position to
 * an SHANG_ITEM_TYPE ordinal, and onCreateViewHolder inflates the matching layout into one of six
 * holder classes. onBindViewHolder tells the holders apart by instanceof and fills each one from
 * the shared bean. Image paths in the bean are relative and are joined to a fixed base URL before
 * Glide or the banner loads them. Taps either start an activity through the context or call back
 * into the hosting HomeMallActivity.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.HomeMallActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.JingNongMeActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.MallSalesActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.NewTheFirstActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.ReDianTuiSongActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.ReMengShiShangActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.TheHottestGoodsActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.GoodsIndexBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/*
* 功能：商城Fragment的RecyclerView适配器
* */
public class HomeMallRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating, for Glide and for starting activities. The category row casts it to
     * HomeMallActivity, so it must be that activity whenever that row binds.
     */
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Single source for every row. Its data part and its rotate_img, banner, category, hotGoods,
     * hotshop and choice lists are read directly on each bind, so they must be non-null before the
     * adapter is attached.
     */
    private GoodsIndexBean goodsIndexBean;


    /*
    * 构造方法
    * */
    public HomeMallRecyclerViewAdapter(Context context, GoodsIndexBean goodsIndexBean) {
        this.context = context;
        // The inflater is created once from this context and reused for every row and for the
        // category footer.
        mLayoutInflater = LayoutInflater.from(context);
        this.goodsIndexBean = goodsIndexBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chooses the layout by comparing viewType with the enum ordinals that getItemViewType
        // returns. Any value not matched, TUIJIAN_ITEM included, falls through to the
        // recommendation layout.
        return viewType == HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.BANNER_ITEM.ordinal() ? new HomeMallRecyclerViewAdapter.BannerViewHolder(mLayoutInflater.inflate(R.layout.shangcheng_fragment_banner, parent, false)) :
                viewType == HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.SORT_ITEM.ordinal() ? new HomeMallRecyclerViewAdapter.SortViewHolder(mLayoutInflater.inflate(R.layout.shangcheng_fragment_sort, parent, false))
                        : viewType == HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.JINGXUAN_ITEM.ordinal() ? new HomeMallRecyclerViewAdapter.JingXuanViewHolder(mLayoutInflater.inflate(R.layout.shangcheng_fragment_jingxuan, parent, false))
                        : viewType == HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.SHISHANG_ITEM.ordinal() ? new ShiShangViewHolder(mLayoutInflater.inflate(R.layout.shangcheng_fragment_shishang, parent, false))
                        : viewType == HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.TUISONG_ITEM.ordinal() ? new HomeMallRecyclerViewAdapter.TuiSongViewHolder(mLayoutInflater.inflate(R.layout.shangcheng_fragment_tuisong, parent, false))
                        : new HomeMallRecyclerViewAdapter.TuiJianViewHolder(mLayoutInflater.inflate(R.layout.shangcheng_fragment_tuijian, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Position decides the row type: 0 banner, 1 categories, 2 curated tiles, 3 hot goods, 4
        // hot shops, and 5 or beyond recommendations. With getItemCount fixed at 6, each type
        // appears exactly once.
        return position == 0 ? HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.BANNER_ITEM.ordinal() :
                position == 1 ? HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.SORT_ITEM.ordinal() :
                        position == 2 ? HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.JINGXUAN_ITEM.ordinal() :
                                position == 3 ? HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.SHISHANG_ITEM.ordinal() :
                                        position == 4 ? HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.TUISONG_ITEM.ordinal() : HomeMallRecyclerViewAdapter.SHANG_ITEM_TYPE.TUIJIAN_ITEM.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        /*------------------数据获取部分------------------*/
        List imagesList = new ArrayList();
        // Builds the banner URLs from every rotate_img entry. This runs on each bind whatever the
        // position, but only the banner branch reads the list.
        for (int i = 0; i < goodsIndexBean.getData().getRotate_img().size(); i++) {
            String url = "http://mall01.example/";
            // substring(0, 22) keeps the first 22 characters of the literal, which here is the
            // whole base URL including its trailing slash. An ad_code of img/a.jpg therefore
            // becomes the base followed by img/a.jpg.
            imagesList.add(url.substring(0, 22) + goodsIndexBean.getData().getRotate_img().get(i).getAd_code());
        }

        // Banner row: hands the URL list to the Banner with a Glide loader, circle indicator,
        // autoplay and a 3000 ms delay. All options are set before start() is called.
        if (holder instanceof BannerViewHolder) {

            ((BannerViewHolder) holder).image_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((BannerViewHolder) holder).image_banner.setImageLoader(new GlideImageLoader());
            ((BannerViewHolder) holder).image_banner.setImages(imagesList);
            ((BannerViewHolder) holder).image_banner.isAutoPlay(true);
            ((BannerViewHolder) holder).image_banner.setDelayTime(3000);
            ((BannerViewHolder) holder).image_banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((BannerViewHolder) holder).image_banner.start();
            ((BannerViewHolder) holder).image_banner.setOnBannerListener(new OnBannerListener() {
                // Banner clicks are received but trigger nothing.
                @Override
                public void OnBannerClick(int position) {

                }
            });

        } else if (holder instanceof SortViewHolder) {
            // The cast requires the adapter's context to be HomeMallActivity; any other context
            // throws ClassCastException as soon as this row binds.
            final HomeMallActivity activity = (HomeMallActivity) context;
            ((SortViewHolder) holder).sort_rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A new horizontal adapter over the category list is built on every bind of this row
            // and replaces the strip's previous adapter.
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<GoodsIndexBean.DataBean.CategoryBean>(context, goodsIndexBean.getData().getCategory(), R.layout.home_mall_shangcheng_fragment_item2_adapter) {

                @Override
                protected void convert(BaseViewHolder holder, GoodsIndexBean.DataBean.CategoryBean category) {
                    ImageView iv = holder.getView(R.id.shangcheng_fragment_item2_adapter_iv);
                    // Glide is called only for a non-empty image path; otherwise the ImageView is
                    // left as it was, while the name text is still set.
                    if (category.getImage() != null && !"".equals(category.getImage())) {
                        String url = "http://mall01.example/";
                        Glide.with(HomeMallRecyclerViewAdapter.this.context).load(url.substring(0, 22) + category.getImage()).into(iv);
                    }
                    holder.setText(R.id.shangcheng_framgent_item2_adapter_tv, category.getName());
                }
            };
            ((SortViewHolder) holder).sort_rlv.setAdapter(adapter);
            // Inflated with no parent, so the inflater does not apply the footer root's layout_
            // attributes.
            View view = mLayoutInflater.inflate(R.layout.home_mall_shangcheng_fragment_item2_footer, null);
            ImageView footerIv = view.findViewById(R.id.shangcheng_fragment_item2_adapter_footer_iv);
            footerIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The footer switches the activity to the first category's id, so the category
                    // list must hold at least one entry when it is tapped.
                    activity.gotoClassTab(goodsIndexBean.getData().getCategory().get(0).getId());
                }
            });
            adapter.addFooterView(view);
            adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition) {
                    // itemPosition indexes the same category list the strip displays, and that
                    // entry's id is passed to the hosting activity.
                    activity.gotoClassTab(goodsIndexBean.getData().getCategory().get(itemPosition).getId());
                }
            });

        } else if (holder instanceof JingXuanViewHolder) {
            // Curated row: banner entry 0 supplies the picture, loaded only when its ad_code is
            // non-empty, so the banner list needs at least one entry. Each of the four containers
            // below then starts its own activity with a plain intent carrying no extras.
            if (goodsIndexBean.getData().getBanner().get(0).getAd_code() != null && !"".equals(goodsIndexBean.getData().getBanner().get(0).getAd_code())) {
                String url = "http://mall01.example/";
                Glide.with(context).load(url.substring(0, 22) + goodsIndexBean.getData().getBanner().get(0).getAd_code()).into(((JingXuanViewHolder) holder).iv_jingxuan);
            }
            ((JingXuanViewHolder) holder).chanpin_rly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JingNongMeActivity.class);
                    context.startActivity(intent);
                }
            });

            ((JingXuanViewHolder) holder).cuxiao_lnly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MallSalesActivity.class);
                    context.startActivity(intent);
                }
            });
            ((JingXuanViewHolder) holder).shoufa_lnly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewTheFirstActivity.class);
                    context.startActivity(intent);
                }
            });
            ((JingXuanViewHolder) holder).shangpin_lnly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TheHottestGoodsActivity.class);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof ShiShangViewHolder) {
            // Hot goods row reads banner entry 2, so the banner list needs at least three entries
            // here. The hot shops row needs two entries and the recommendation row needs four.
            if (goodsIndexBean.getData().getBanner().get(2).getAd_code() != null && !"".equals(goodsIndexBean.getData().getBanner().get(2).getAd_code())) {
                String url = "http://mall01.example/";
                Glide.with(context).load(url.substring(0, 22) + goodsIndexBean.getData().getBanner().get(2).getAd_code()).into(((ShiShangViewHolder) holder).iv_hot_shi);
            }
            ((ShiShangViewHolder) holder).show_vp.setOffscreenPageLimit(3);
            // Page width is three sevenths of the screen: for a 1080-pixel-wide display, 3 * 1080
            // / 7f is about 462.9, and the int cast gives 462 pixels.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();

            //视图宽度占屏幕宽度的3/7
            int pageWidth = (int) (3 * dm.widthPixels / 7.f);
            // The width is written into the pager's existing layout params when it has any; a
            // fresh params object is created only if getLayoutParams returns null.
            ViewGroup.LayoutParams pager_pp = ((ShiShangViewHolder) holder).show_vp.getLayoutParams();
            if (pager_pp == null) {
                pager_pp = new ViewGroup.LayoutParams(pageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                pager_pp.width = pageWidth;
            }
            ((ShiShangViewHolder) holder).show_vp.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
            ((ShiShangViewHolder) holder).show_vp.setPageTransformer(true, new MyGallyPageTransformer());
            // An adapter is attached only when hot goods exist, so an empty list leaves the pager
            // without a new adapter. The pager is then asked for page 2000, and ViewPager clamps a
            // target beyond its count to the last page.
            if (goodsIndexBean.getData().getHotGoods().size() > 0) {
                MyViewpagerAdapter adapter = new MyViewpagerAdapter(goodsIndexBean.getData().getHotGoods(), context);
                ((ShiShangViewHolder) holder).show_vp.setAdapter(adapter);
            }
            ((ShiShangViewHolder) holder).show_vp.setCurrentItem(2000);
            ((ShiShangViewHolder) holder).in_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReMengShiShangActivity.class);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof TuiSongViewHolder) {
            // Hot shops row: banner entry 1 supplies the header picture, and the hotshop list
            // fills the GridView through a new HomeMallGridAdapter on each bind.
            if (goodsIndexBean.getData().getBanner().get(1).getAd_code() != null && !"".equals(goodsIndexBean.getData().getBanner().get(1).getAd_code())) {
                String url = "http://mall01.example/";
                Glide.with(context).load(url.substring(0, 22) + goodsIndexBean.getData().getBanner().get(1).getAd_code()).into(((TuiSongViewHolder) holder).iv_hot_shop);
            }
            HomeMallGridAdapter adapter = new HomeMallGridAdapter(goodsIndexBean.getData().getHotshop(), context);
            ((TuiSongViewHolder) holder).tuisong_glv.setAdapter(adapter);
            ((TuiSongViewHolder) holder).in_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ReDianTuiSongActivity.class);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof TuiJianViewHolder) {
            // Recommendation row reads banner entry 3, so the banner list needs at least four
            // entries.
            if (goodsIndexBean.getData().getBanner().get(3).getAd_code() != null && !"".equals(goodsIndexBean.getData().getBanner().get(3).getAd_code())) {
                String url = "http://mall01.example/";
                Glide.with(context).load(url.substring(0, 22) + goodsIndexBean.getData().getBanner().get(3).getAd_code()).into(((TuiJianViewHolder) holder).iv_to_you_tui);
            }
            ((TuiJianViewHolder) holder).tuijian_rlv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            // The spacing decoration is added only when none exists. A rebound holder keeps its
            // RecyclerView, and each further addItemDecoration call would stack another gap
            // between the two columns.
            if (((TuiJianViewHolder) holder).tuijian_rlv.getItemDecorationCount() == 0) ((TuiJianViewHolder) holder).tuijian_rlv.addItemDecoration(new GridSpacingItemDecoration(2, (int) (context.getResources().getDimension(R.dimen.dimen_23_dip)), true));
            ((TuiJianViewHolder) holder).tuijian_rlv.setHasFixedSize(true);
            Log.e("55555", "sssssssssss");
            // Each choice shows its picture, its name and its price prefixed with ￥.
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<GoodsIndexBean.DataBean.ChoiceBean>(context, goodsIndexBean.getData().getChoice(), R.layout.home_mall_shangcheng_fragment_item5_grid_adapter) {
                @Override
                protected void convert(BaseViewHolder holder, GoodsIndexBean.DataBean.ChoiceBean choice) {
                    ImageView iv = holder.getView(R.id.shangcheng_fragment_tuijian_iv);
                    String url = "http://mall01.example/";
                    // Unlike the category row, the path is not checked, so an empty main_picture
                    // requests the bare base URL. default_error is shown while loading and again
                    // if the load fails.
                    Glide.with(HomeMallRecyclerViewAdapter.this.context).load(url.substring(0, 22) + choice.getMain_picture()).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(iv);
                    holder.setText(R.id.shangcheng_fragment_tuijian_name, choice.getName());
                    holder.setText(R.id.shangcheng_fragment_tuijian_price, "￥" + choice.getPrice());
                }
            };
            ((TuiJianViewHolder) holder).tuijian_rlv.setAdapter(adapter);
            adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, MerchantDetailsActivity.class);
                    // position is the tapped item's index in the choice list. That entry's id and
                    // cid are sent under the keys findId and cid.
                    intent.putExtra("findId", goodsIndexBean.getData().getChoice().get(position).getId());
                    intent.putExtra("cid", goodsIndexBean.getData().getChoice().get(position).getCid());
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Always six rows, matching the six cases in getItemViewType. Raising the count without
        // changing that mapping would repeat the recommendation row at every extra position.
        return 6;
    }

    /**
     * 轮播图相关的ViewHolder
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder {

        private Banner image_banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            image_banner = itemView.findViewById(R.id.shangcheng_fragment_iamge_banner);
        }
    }

    /**
     * 分类相关的ViewHolder
     */
    public static class SortViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView sort_rlv;

        public SortViewHolder(View itemView) {
            super(itemView);
            sort_rlv = itemView.findViewById(R.id.shangcheng_fragment_sort_rlv);
        }
    }

    /**
     * 精选相关的ViewHolder
     */
    public static class JingXuanViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_jingxuan;
        private ImageView in_chanpin;
        private ImageView chanpin_iv;
        private ImageView shoufa_iv, cuxiao_iv, shangpin_iv, shangpin_iv2;
        private RelativeLayout chanpin_rly;
        private LinearLayout cuxiao_lnly, shoufa_lnly, shangpin_lnly;

        public JingXuanViewHolder(View itemView) {
            super(itemView);
            iv_jingxuan = itemView.findViewById(R.id.iv_jingxuan);
            in_chanpin = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_bt);
            chanpin_iv = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_chanpin_iv);
            cuxiao_iv = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_cuxiao_iv);
            cuxiao_lnly = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_cuxiao_lnly);
            chanpin_rly = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_rly);
            shangpin_iv = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_shangpin_iv);
            shangpin_iv2 = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_shangpin_iv2);
            shangpin_lnly = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_shangpin_lnly);
            shoufa_iv = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_shoufa_iv);
            shoufa_lnly = itemView.findViewById(R.id.shangcheng_fragment_jingxuan_shoufa_lnly);

        }
    }

    /**
     * 时尚相关的ViewHolder
     */
    public static class ShiShangViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_hot_shi;
        /**
         * Set up on bind with a 3/7 screen width, a page margin and MyGallyPageTransformer.
         */
        private ViewPager show_vp;
        private ImageView in_iv;

        public ShiShangViewHolder(View itemView) {
            super(itemView);
            iv_hot_shi = itemView.findViewById(R.id.iv_hot_shi);
            in_iv = itemView.findViewById(R.id.shangcheng_fragment_shishang_inquanbu_iv);
            show_vp = itemView.findViewById(R.id.shangcheng_fragment_shishang_show_vp);
        }
    }

    /**
     * 推送相关的ViewHolder
     */
    public static class TuiSongViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_hot_shop;
        private GridView tuisong_glv;
        private ImageView in_iv;

        public TuiSongViewHolder(View itemView) {
            super(itemView);
            iv_hot_shop = itemView.findViewById(R.id.iv_hot_shop);
            tuisong_glv = itemView.findViewById(R.id.shangcheng_fragment_tuisong_glv);
            in_iv = itemView.findViewById(R.id.shangcheng_fragment_tusong_inquanbu_iv);
        }
    }

    /**
     * 推荐相关的ViewHolder
     */
    public static class TuiJianViewHolder extends RecyclerView.ViewHolder {

        /**
         * Nested two-column grid. Its decorations survive rebinds, which is why bind checks
         * getItemDecorationCount before adding spacing.
         */
        private RecyclerView tuijian_rlv;
        private ImageView iv_to_you_tui;

        public TuiJianViewHolder(View itemView) {
            super(itemView);
            iv_to_you_tui = itemView.findViewById(R.id.iv_to_you_tui);
            tuijian_rlv = itemView.findViewById(R.id.shangcheng_fragment_tuijian_rlv);
        }
    }

    /**
     * 枚举类，定义不同条目类型所代表的数字
     */
    public enum SHANG_ITEM_TYPE {
        /**
         * View type ints come from ordinal(), and both getItemViewType and onCreateViewHolder
         * compare by the same constants, so reordering them keeps the two methods consistent.
         * Adding a constant needs a branch in both methods and a larger item count.
         */
        BANNER_ITEM,
        SORT_ITEM,
        JINGXUAN_ITEM,
        SHISHANG_ITEM,
        TUISONG_ITEM,
        TUIJIAN_ITEM
    }
}
