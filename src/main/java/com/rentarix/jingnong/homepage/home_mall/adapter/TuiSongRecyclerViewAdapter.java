/*
 * Feeds an outer RecyclerView with exactly two rows: position 0 is a Banner carousel and position
 * 1 is a nested vertical RecyclerView of shop rows. getItemViewType turns the position into an
 * enum ordinal, onCreateViewHolder inflates the layout for that ordinal, and onBindViewHolder
 * either sets up the banner or attaches a freshly built inner BaseRecyclerAdapter. Both rows read
 * two lists held on this adapter, which are filled with fixed resource ids and strings. The inner
 * rows change the shared beans in place when their icon is clicked, and then ask only the inner
 * adapter to redraw.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.bean.TuiSongRecyclerBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * Each piece of row content comes from the two list fields; nothing is passed in from outside
 * except the Context.
 */
public class TuiSongRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the constructor's context and reused to inflate both row layouts.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Used for the banner toast, the inner LinearLayoutManager and the inner adapter, and held for
     * the adapter's whole lifetime.
     */
    private Context context;

    /**
     * Every inner adapter built in onBindViewHolder is given this same list instance, so a flag
     * changed through one inner adapter is still set when a later bind builds a new one.
     */
    private ArrayList<TuiSongRecyclerBean> recyclerViewList = new ArrayList<>();
    /**
     * Drawable resource ids handed to the Banner as its image list, which is three equal entries
     * once filled.
     */
    private ArrayList<Integer> bannerList = new ArrayList<>();

    public TuiSongRecyclerViewAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0, the TUI_SONG_IMAGE_ITEM ordinal, gets the banner layout; any other value,
        // including 1, falls through to the nested-list layout.
        if (viewType == TUISONG_ITEM_TYPE.TUI_SONG_IMAGE_ITEM.ordinal()) {
            return new TuiSongImageViewHolder(mLayoutInflater.inflate(R.layout.home_mall_jingnong_tab_framgent_item_iamge, parent, false));
        } else {
            return new TuiSongTebieViewHolder(mLayoutInflater.inflate(R.layout.home_mall_tuisong_tab_framgent_item_recycler, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both lists are filled on the first bind only, so each bind shows the same three
        // banner images and ten rows, and follow-state toggled earlier stays on rebind.
        if (recyclerViewList.isEmpty()) {
            bannerList.add(R.mipmap.nonjiaoyu_ship_b_pic1);
            bannerList.add(R.mipmap.nonjiaoyu_ship_b_pic1);
            bannerList.add(R.mipmap.nonjiaoyu_ship_b_pic1);

            // Each pass adds two beans, so the list alternates between the APPLE title and the
            // DELL title, starting with APPLE, and every bean starts with its flag false and the
            // same image id in all four image slots.
            for (int i = 0; i < 5; i++) {
                recyclerViewList.add(new TuiSongRecyclerBean(R.mipmap.cp07, "APPLE 官方直营店", false, R.mipmap.cp07, R.mipmap.cp07, R.mipmap.cp07));
                recyclerViewList.add(new TuiSongRecyclerBean(R.mipmap.cp07, "DELL 官方直营店", false, R.mipmap.cp07, R.mipmap.cp07, R.mipmap.cp07));

            }
        }


        // The holder class decides what to bind, and it lines up with the viewType chosen in
        // onCreateViewHolder, so position itself is not checked here.
        if (holder instanceof TuiSongImageViewHolder) {
            // 轮播图
            ((TuiSongImageViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((TuiSongImageViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            ((TuiSongImageViewHolder) holder).banner.setImages(bannerList);
            ((TuiSongImageViewHolder) holder).banner.isAutoPlay(true);
            ((TuiSongImageViewHolder) holder).banner.setDelayTime(3000);
            ((TuiSongImageViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((TuiSongImageViewHolder) holder).banner.start();
            ((TuiSongImageViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // This position parameter shadows the outer bind position; it is the banner
                    // page index handed to OnBannerClick, and it is shown in a short toast.
                    Toast.makeText(context, "我是第" + position + "页", Toast.LENGTH_SHORT).show();
                }
            });
            ((TuiSongImageViewHolder) holder).banner.setFocusable(true);
            ((TuiSongImageViewHolder) holder).banner.setFocusableInTouchMode(true);
            ((TuiSongImageViewHolder) holder).banner.requestFocus();

        } else if (holder instanceof TuiSongTebieViewHolder) {

            ((TuiSongTebieViewHolder) holder).rlv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
            // A new LayoutManager and a new inner adapter are built on every bind of row 1, and
            // the adapter is given recyclerViewList, the very list this outer adapter keeps.
            BaseRecyclerAdapter<TuiSongRecyclerBean> adapter = new BaseRecyclerAdapter<TuiSongRecyclerBean>(
                    context, recyclerViewList, R.layout.home_mall_fragment_tuisong_recyclerview_adapter) {
                // Runs for each inner row: it sets four background images from the bean's image
                // ids, sets the title, picks the flag icon, and then wires the click.
                @Override
                protected void convert(BaseViewHolder holder, final TuiSongRecyclerBean bean) {
                    holder.setBackgroundRes(R.id.home_mall_fragment_tuisong_adapter_iamge, bean.getImage());
                    holder.setBackgroundRes(R.id.home_mall_fragment_tuisong_adapter_show_iamge1, bean.getImageview());
                    holder.setBackgroundRes(R.id.home_mall_fragment_tuisong_adapter_show_iamge2, bean.getImageview2());
                    holder.setBackgroundRes(R.id.home_mall_fragment_tuisong_adapter_show_iamge3, bean.getImageview3());

                    holder.setText(R.id.home_mall_fragment_tuisong_adapter_title, bean.getTitle());
                    // The icon follows isGuanzhu: true gives yiguanzhu and false gives jiaguanzhu,
                    // so the icon is always set again from the bean on each convert.
                    if (bean.isGuanzhu()) {
                        holder.setBackgroundRes(R.id.home_mall_fragment_tuisong_adapter_guanzhu, R.mipmap.yiguanzhu);

                    } else {
                        holder.setBackgroundRes(R.id.home_mall_fragment_tuisong_adapter_guanzhu, R.mipmap.jiaguanzhu);
                    }
                    // bean is captured as final, so the click flips the flag on that exact list
                    // element; for example, a first tap on row 0 turns false into true, and the
                    // next convert shows yiguanzhu.
                    holder.setOnClickListener(R.id.home_mall_fragment_tuisong_adapter_guanzhu, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Both branches call notifyDataSetChanged on the inner adapter, so
                            // every inner row re-runs convert; the only difference between them is
                            // the new flag value.
                            if (bean.isGuanzhu()) {
                                bean.setGuanzhu(false);
                                notifyDataSetChanged();
                            } else {
                                bean.setGuanzhu(true);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            };

            ((TuiSongTebieViewHolder) holder).rlv.setAdapter(adapter);

        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed at one banner row plus one nested-list row and does not depend on how
        // many beans are in recyclerViewList.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to ordinal 0, the image row; position 1, and any higher position, maps
        // to ordinal 1.
        if (position == TUISONG_ITEM_TYPE.TUI_SONG_IMAGE_ITEM.ordinal()) {
            return TUISONG_ITEM_TYPE.TUI_SONG_IMAGE_ITEM.ordinal();
        } else {
            return TUISONG_ITEM_TYPE.TUI_SONG_TEBIE_ITEM.ordinal();
        }
    }

    /**
     * The ordinals 0 and 1 serve both as view-type ints and as row positions, so reordering the
     * constants swaps which row gets which layout.
     */
    public enum TUISONG_ITEM_TYPE {
        TUI_SONG_IMAGE_ITEM,
        TUI_SONG_TEBIE_ITEM;
    }


    /**
     * Holds the Banner found by id in the inflated image-row layout; onBindViewHolder configures
     * it and starts it on every bind.
     */
    public static class TuiSongImageViewHolder extends RecyclerView.ViewHolder {
        private final Banner banner;

        public TuiSongImageViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home_mall_jingnong_tab_fragment_item_iv);
        }
    }

    /**
     * Holds the inner RecyclerView; each bind replaces its layout manager and adapter with new
     * ones.
     */
    public static class TuiSongTebieViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rlv;

        public TuiSongTebieViewHolder(View itemView) {
            super(itemView);
            rlv = itemView.findViewById(R.id.home_mall_fragment_tuisong_rlv);

        }
    }


}
