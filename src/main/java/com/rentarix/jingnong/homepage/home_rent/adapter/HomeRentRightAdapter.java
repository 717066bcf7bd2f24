/*
 * Builds a fixed three-row rental home list: row 0 is an auto-playing image banner, and rows 1 and
 * 2 each hold a nested three-column grid over the same list of son entries, headed as hottest and
 * discounted products. getItemViewType maps each position to an enum ordinal. onCreateViewHolder
 * inflates the matching holder layout, and onBindViewHolder fills it by checking the holder's
 * class. Tapping a grid cell opens RentXqEntryActivity with that entry's id. The constructor's
 * list is held by reference and read by both grids and by both click handlers.
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.adapter.HomeMallRecyclerViewDetailsAdapter;
import com.rentarix.jingnong.homepage.home_rent.activity.RentXqEntryActivity;
import com.rentarix.jingnong.homepage.home_rent.bean.RentHomeBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeRentRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Backs both nested grids. The click handlers index it by grid position, so it must stay in
     * step with what the grids show.
     */
    private List<RentHomeBean.DataEntityX.DataEntity.SonEntity> list;
    private RentHomeBean.DataEntityX.DataEntity.SonEntity entity;

    public HomeRentRightAdapter(Context context, List<RentHomeBean.DataEntityX.DataEntity.SonEntity> list) {
        this.context = context;
        this.list=list;
        // The inflater is created once from the constructor's context and reused for every row.
        this.mLayoutInflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Selects the holder by comparing viewType to this class's DETAILS_ITEM_TYPE ordinals: 0
        // gives the banner holder, 1 the groom grid holder, and any other value falls through to
        // the class grid holder.
        return viewType == DETAILS_ITEM_TYPE.DETAILS_BANNER_ITEM.ordinal() ? new DetailsBannerViewHolder(mLayoutInflater.inflate(R.layout.home_mall_fenlei_fragment_details_banner_adapter,
                parent, false)) : viewType == DETAILS_ITEM_TYPE.GROOM_ITEM.ordinal() ? new DetailsGroomViewHolder(mLayoutInflater.inflate(R.layout.home_rent_right_fragment_layout,
                parent, false)) : new DetailsClassViewHolder(mLayoutInflater.inflate(R.layout.home_rent_right_layout2,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<String> images = new ArrayList<>();
        // Dispatch goes by holder class rather than by position, so binding follows whatever
        // holder onCreateViewHolder produced.
        if (holder instanceof DetailsBannerViewHolder) {
            ((DetailsBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((DetailsBannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            ((DetailsBannerViewHolder) holder).banner.setImages(images);
            ((DetailsBannerViewHolder) holder).banner.setBannerAnimation(Transformer.Stack);
            ((DetailsBannerViewHolder) holder).banner.isAutoPlay(true);
            ((DetailsBannerViewHolder) holder).banner.setDelayTime(3000);
            ((DetailsBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((DetailsBannerViewHolder) holder).banner.start();
            ((DetailsBannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position is the page index the banner library passes in; here it is only
                    // shown in a short toast.
                    Toast.makeText(context, "我是第" + position + "页", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (holder instanceof DetailsGroomViewHolder) {
            ((DetailsGroomViewHolder) holder).title.setText("最热产品");
            ((DetailsGroomViewHolder) holder).groom_rlv.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            // A new nested adapter and layout manager are created on every bind, replacing
            // whatever the grid held before. list is captured, so convert and the click handler
            // see the same entries.
            final BaseRecyclerAdapter<RentHomeBean.DataEntityX.DataEntity.SonEntity> adapter = new BaseRecyclerAdapter<RentHomeBean.DataEntityX.DataEntity.SonEntity>(context, list, R.layout.rent_home_right_item_layout) {
                @Override
                protected void convert(BaseViewHolder holder, RentHomeBean.DataEntityX.DataEntity.SonEntity son) {
                    ImageView imageView = holder.itemView.findViewById(R.id.home_mall_fenlei_fragment_details_iv);
                    // Both the image source and the caption come from getName(). While the load is
                    // pending, and if it fails, the cell shows default_error.
                    Glide.with(context).load(son.getName()).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(imageView);
                    holder.setText(R.id.home_mall_fenlei_fragment_details_adapter_tv, son.getName());
                }
            };
            ((DetailsGroomViewHolder) holder).groom_rlv.setAdapter(adapter);
            //设置点击效果
            adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Intent intent=new Intent(context, RentXqEntryActivity.class);
                    // position is the index within the nested grid, which is built over list, so
                    // list.get(position) is the tapped entry. Its id goes out as zoohome_cateid,
                    // and the fixed tag renthome goes out as zoohome_classid.
                    intent.putExtra("zoohome_cateid",list.get(position).getId());
                    intent.putExtra("zoohome_classid","renthome");
                    context.startActivity(intent);
                }
            });


        } else if (holder instanceof DetailsClassViewHolder) {
            ((DetailsClassViewHolder) holder).titleTextview.setText("优惠产品");
            ((DetailsClassViewHolder) holder).class_rlv.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            // Uses the same list, cell layout, image and caption source and click target as the
            // groom row; only the header text and the holder's view ids differ.
            final BaseRecyclerAdapter<RentHomeBean.DataEntityX.DataEntity.SonEntity> adapter = new BaseRecyclerAdapter<RentHomeBean.DataEntityX.DataEntity.SonEntity>(context, list, R.layout.rent_home_right_item_layout) {
                @Override
                protected void convert(BaseViewHolder holder, RentHomeBean.DataEntityX.DataEntity.SonEntity son) {
                    ImageView imageView = holder.itemView.findViewById(R.id.home_mall_fenlei_fragment_details_iv);
                    Glide.with(context).load(son.getName()).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).centerCrop().crossFade().into(imageView);
                    holder.setText(R.id.home_mall_fenlei_fragment_details_adapter_tv, son.getName());
                }
            };
            ((DetailsClassViewHolder) holder).class_rlv.setAdapter(adapter);
            //设置点击效果
            adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Intent intent=new Intent(context, RentXqEntryActivity.class);
                    intent.putExtra("zoohome_cateid",list.get(position).getId());
                    intent.putExtra("zoohome_classid","renthome");
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever list holds. With an empty list, the banner still shows and
        // the two grids are simply empty.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the banner, 1 the groom grid and 2 the class grid. The ordinals come from
        // HomeMallRecyclerViewDetailsAdapter's enum but are matched in onCreateViewHolder against
        // this class's enum, so both enums must declare their constants in the same order.
        return position == 0 ? HomeMallRecyclerViewDetailsAdapter.DETAILS_ITEM_TYPE.DETAILS_BANNER_ITEM.ordinal() : (position == 1 ? HomeMallRecyclerViewDetailsAdapter.DETAILS_ITEM_TYPE.GROOM_ITEM.ordinal() : HomeMallRecyclerViewDetailsAdapter.DETAILS_ITEM_TYPE.CLASS_ITEM.ordinal());
    }

    /**
     * Holds the banner row's Banner view, looked up once when the holder is created.
     */
    public static class DetailsBannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public DetailsBannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home_mall_fenlei_fragment_details_adapter_banner);
        }
    }

    /**
     * Holder for row 1: a header TextView and the nested grid RecyclerView, both found once in
     * home_rent_right_fragment_layout.
     */
    public static class DetailsGroomViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView groom_rlv;
        private TextView title;

        public DetailsGroomViewHolder(View itemView) {
            super(itemView);
            groom_rlv = itemView.findViewById(R.id.home_mall_fenlei_fragment_details_adapter_groom);
            title = itemView.findViewById(R.id.rent_home_right_title_tv);
        }
    }

    /**
     * Holder for row 2. It has the same shape as the groom holder but its own view ids, from
     * home_rent_right_layout2.
     */
    public static class DetailsClassViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView class_rlv;
        private TextView titleTextview;

        public DetailsClassViewHolder(View itemView) {
            super(itemView);
            class_rlv = itemView.findViewById(R.id.home_mall_fenlei_fragment_details_adapter_class_rlv);
            titleTextview=itemView.findViewById(R.id.zoo_home_right_item_two_tv);
        }
    }

    /**
     * Order matters because the ordinals are the view type ints: DETAILS_BANNER_ITEM is 0,
     * GROOM_ITEM is 1 and CLASS_ITEM is 2.
     */
    public enum DETAILS_ITEM_TYPE {
        DETAILS_BANNER_ITEM,
        GROOM_ITEM,
        CLASS_ITEM

    }
}
