/*
 * Backs a three-row RecyclerView from one FarmerShopBean: row 0 is an auto-playing banner, row 1 a
 * horizontal list of shop goods, and row 2 a vertical list of hot goods. getItemViewType maps each
 * position to an ordinal of JINGNENG_ITEM_TYPE, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills that holder from the bean. Each list row builds a fresh
 * BaseRecyclerAdapter over the bean's list on every bind. Its click listener reads the same list
 * by position and starts MerchantDetailsActivity with that item's id and cid. The bean, its data,
 * array and lists must be non-null before the first bind, because every bind walks them without
 * checks.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.rentarix.jingnong.homepage.home_mall.bean.FarmerShopBean;
import com.rentarix.jingnong.homepage.home_mall.bean.RexiaojingxuanBean;
import com.rentarix.jingnong.homepage.home_mall.bean.tebiejingxuanBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * 由轮播图、特别精选和热销精选三部分组成的RecyclerView的适配器
 */

public class JingNongRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept for inflation, Glide image loads and starting MerchantDetailsActivity from the nested
     * click listeners.
     */
    private Context context;
    private LayoutInflater mLayoutInflater;

    private ArrayList<tebiejingxuanBean> tebieList = new ArrayList<>();
    private ArrayList<RexiaojingxuanBean> rexiaoList = new ArrayList<>();
    /**
     * Banner image URLs handed to the Banner on each bind; rebuilt from the bean every time rather
     * than cached.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Single data source for all three rows, held by reference, so each bind shows whatever the
     * bean holds at that moment.
     */
    private FarmerShopBean farmerShopBean;

    public JingNongRecyclerViewAdapter(Context context, FarmerShopBean farmerShopBean) {
        this.context = context;
        // The inflater is created once here and reused by every onCreateViewHolder call.
        this.mLayoutInflater = LayoutInflater.from(context);
        this.farmerShopBean=farmerShopBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ordinal produced by getItemViewType; any value other than the first two
        // ordinals falls through to the hot-goods holder.
        if (viewType == JINGNENG_ITEM_TYPE.JING_IMAGE_ITEM.ordinal()) {
            return new JingNongImageViewHolder(mLayoutInflater.inflate(R.layout.home_mall_jingnong_tab_framgent_item_iamge, parent, false));

        } else if (viewType == JINGNENG_ITEM_TYPE.JING_TEBIE_ITEM.ordinal()) {
            return new JingNongTebieViewHolder(mLayoutInflater.inflate(R.layout.home_mall_jingnong_tab_framgent_item_recycler_teboe, parent, false));

        } else {
            return new JingNongJingXuanViewHolder(mLayoutInflater.inflate(R.layout.home_mall_jingnong_tab_framgent_item_recycler_jingxuan, parent, false));
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The list is a field shared across binds, so clearing first stops each bind of any row
        // from appending another copy of every banner URL.
        bannerList.clear();
        for (int i = 0; i < farmerShopBean.getData().getArray().getBanner().size(); i++) {

            bannerList.add("http://market.example/".substring(0,22)+farmerShopBean.getData().getArray().getBanner().get(i).getAd_code().toString().trim());
        }
        for (int i = 0; i < 10; i++) {

            tebieList.add(new tebiejingxuanBean(R.mipmap.cp07, "新鲜青菜 1.5kg", 5.8, false));
            tebieList.add(new tebiejingxuanBean(R.mipmap.cp07, "小汤山 长茄子  1.5kg", 3.8, true));

        }
        for (int i = 0; i < 10; i++) {

            rexiaoList.add(new RexiaojingxuanBean(R.mipmap.cp07, "胡萝卜5斤装现挖新鲜蔬菜农家自种 农产品", "1120 浏览", 5.8, R.mipmap.qukankan));
            rexiaoList.add(new RexiaojingxuanBean(R.mipmap.cp07, "四季油菜蔬菜 青菜阳台小菜园", "1224 浏览", 3.8, R.mipmap.qukankan));
        }

        // Dispatch goes by holder class rather than by position, so the branch always matches the
        // holder that onCreateViewHolder built for this view type.
        if (holder instanceof JingNongImageViewHolder) {
            //设置样式
            ((JingNongImageViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            ((JingNongImageViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            ((JingNongImageViewHolder) holder).banner.setImages(bannerList);
            //设置自动轮播
            ((JingNongImageViewHolder) holder).banner.isAutoPlay(true);
            //设置轮播时间
            ((JingNongImageViewHolder) holder).banner.setDelayTime(3000);
            //再次设置样式
            ((JingNongImageViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //banner设置方法全部调用完毕时最后调用
            ((JingNongImageViewHolder) holder).banner.start();
            //banner设置监听
            ((JingNongImageViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        } else if (holder instanceof JingNongTebieViewHolder) {

            ((JingNongTebieViewHolder) holder).recyclerView_tebie.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // A new adapter over the bean's shopgoods list is created on every bind and replaces
            // any adapter the nested RecyclerView held before.
            BaseRecyclerAdapter<FarmerShopBean.DataBean.ArrayBean.ShopgoodsBean> baseRecyclerAdapter = new BaseRecyclerAdapter<FarmerShopBean.DataBean.ArrayBean.ShopgoodsBean>
                    (context, farmerShopBean.getData().getArray().getShopgoods(), R.layout.home_mall_jingnong_tab_fragment_tebie_adapter) {

                @Override
                protected void convert(BaseViewHolder holder, FarmerShopBean.DataBean.ArrayBean.ShopgoodsBean bean) {
                    ImageView imageView = holder.getView(R.id.home_mall_jingnong_tab_fragment_tebie_adapter_iv);
                    // The image URL is the same base prefix plus main_picture; default_error is
                    // shown both while loading and when the load fails.
                    Glide.with(context)
                            .load("http://market.example/".substring(0,22)+bean.getMain_picture())
                            .error(R.mipmap.default_error)
                            .placeholder(R.mipmap.default_error)
                            .into(imageView);
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_tebie_adapter_title, bean.getName());
                    // The price is concatenated after a ¥ sign exactly as getPrice returns it,
                    // with no formatting.
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_tebie_adapter_price, ("¥"+bean.getPrice()));
                }
            };
            ((JingNongTebieViewHolder) holder).recyclerView_tebie.setAdapter(baseRecyclerAdapter);
            baseRecyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, MerchantDetailsActivity.class);
                    // position indexes the same shopgoods list the nested adapter displays, so the
                    // tapped cell's id and cid go out as the findId and cid extras.
                    intent.putExtra("findId",farmerShopBean.getData().getArray().getShopgoods().get(position).getId())
                            .putExtra("cid",farmerShopBean.getData().getArray().getShopgoods().get(position).getCid());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof JingNongJingXuanViewHolder) {

            ((JingNongJingXuanViewHolder) holder).recyclerView_jingxuan.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Same pattern as the shop-goods row, but over hotGoods and stacked vertically.
            BaseRecyclerAdapter<FarmerShopBean.DataBean.ArrayBean.HotGoodsBean> baseRecyclerAdapter = new BaseRecyclerAdapter<FarmerShopBean.DataBean.ArrayBean.HotGoodsBean>
                    (context, farmerShopBean.getData().getArray().getHotGoods(), R.layout.home_mall_jingnong_tab_fragment_rexiao_adapter) {

                @Override
                protected void convert(BaseViewHolder holder, FarmerShopBean.DataBean.ArrayBean.HotGoodsBean bean) {
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_title, bean.getName());
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_price, "¥"+bean.getPrice());
                    // The count slot of this layout shows cate_shop_name rather than a number.
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_count, bean.getCate_shop_name());
                    ImageView imageView = holder.getView(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_iv);
                    Glide.with(context)
                            .load("http://market.example/".substring(0, 22)+bean.getMain_picture())
                            .error(R.mipmap.default_error)
                            .placeholder(R.mipmap.default_error)
                            .into(imageView);
                }
            };
            ((JingNongJingXuanViewHolder) holder).recyclerView_jingxuan.setAdapter(baseRecyclerAdapter);
            baseRecyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, MerchantDetailsActivity.class);
                    // position maps into hotGoods, the list this adapter was built over, so the
                    // extras belong to the tapped item.
                    intent.putExtra("findId",farmerShopBean.getData().getArray().getHotGoods().get(position).getId())
                            .putExtra("cid",farmerShopBean.getData().getArray().getHotGoods().get(position).getCid());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows whatever the bean contains, matching the three cases getItemViewType
        // distinguishes.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 gives the banner type, 1 the horizontal shop-goods type, and any other
        // position the hot-goods type, which with three items means position 2.
        return position == 0 ? JINGNENG_ITEM_TYPE.JING_IMAGE_ITEM.ordinal() : position == 1 ? JINGNENG_ITEM_TYPE.JING_TEBIE_ITEM.ordinal() : JINGNENG_ITEM_TYPE.JING_JINGXUAN_ITEM.ordinal();
    }

    /**
     * Only ordinals are used; getItemViewType and onCreateViewHolder both compare against this
     * enum, so reordering the constants keeps them in step.
     */
    public enum JINGNENG_ITEM_TYPE {
        JING_IMAGE_ITEM, JING_TEBIE_ITEM, JING_JINGXUAN_ITEM
    }

    public static class JingNongImageViewHolder extends RecyclerView.ViewHolder {
        private final Banner banner;

        public JingNongImageViewHolder(View itemView) {
            super(itemView);
            // The banner is found by this id in the image-row layout, which
            // MallSalesRecyclerViewAdapter's banner holder also inflates.
            banner = itemView.findViewById(R.id.home_mall_jingnong_tab_fragment_item_iv);

        }
    }

    public static class JingNongTebieViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView_tebie;

        public JingNongTebieViewHolder(View itemView) {
            super(itemView);
            recyclerView_tebie = itemView.findViewById(R.id.home_mall_jingnong_tab_fragment_recyclerview_tebie);
        }
    }

    public static class JingNongJingXuanViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recyclerView_jingxuan;

        public JingNongJingXuanViewHolder(View itemView) {
            super(itemView);
            // The hot-goods list lives under the rexiao id inside the jingxuan layout.
            recyclerView_jingxuan = itemView.findViewById(R.id.home_mall_jingnong_tab_fragment_recyclerview_rexiao);
        }
    }

}
