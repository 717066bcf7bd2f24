/*
 * Shows a two-row category details list: one row holds an auto-playing image banner and the other
 * a three-column grid of entries from the IfClassRightBean passed in. getItemViewType maps each
 * position to a DETAILS_ITEM_TYPE ordinal, and onCreateViewHolder turns that ordinal into the
 * matching holder and layout. onBindViewHolder then fills the holder according to its runtime
 * class. Tapping a grid cell opens ListDisPlayActivity with that cell's id and the classId given
 * to the constructor.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.ListDisPlayActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.IfClassRightBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeMallRecyclerViewDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Response bean whose data.array.cate list feeds the grid rows; that path is read on every
     * bind without null checks, so the bean and each step of it must be non-null.
     */
    private IfClassRightBean ifClassRightBean;
    /**
     * Passed on unchanged as the "classId" extra when a grid cell is tapped.
     */
    private String classId;

    public HomeMallRecyclerViewDetailsAdapter(Context context, IfClassRightBean ifClassRightBean, String classId) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.ifClassRightBean = ifClassRightBean;
        this.classId = classId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout is chosen from the view type ordinal: 0 gives the banner, 1 gives the grid,
        // and any other value falls through to the class layout.
        return
                viewType == DETAILS_ITEM_TYPE.DETAILS_BANNER_ITEM.ordinal() ? new DetailsBannerViewHolder(mLayoutInflater.inflate(R.layout.home_mall_fenlei_fragment_details_banner_adapter, parent, false)) :
                        (viewType == DETAILS_ITEM_TYPE.GROOM_ITEM.ordinal() ? new DetailsGroomViewHolder(mLayoutInflater.inflate(R.layout.home_mall_fenlei_fragment_details_groom_adapter, parent, false)) :
                                new DetailsClassViewHolder(mLayoutInflater.inflate(R.layout.home_mall_fenlei_fragment_details_class_adapter, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The banner images are local drawable resource ids rebuilt on each bind; all three
        // entries are the same mipmap, so the banner shows three identical slides.
        List<Integer> bannerList = new ArrayList<>();
        bannerList.add(R.mipmap.fenleibanner01);
        bannerList.add(R.mipmap.fenleibanner01);
        bannerList.add(R.mipmap.fenleibanner01);

        // The holder's class decides the branch, so binding always matches the layout picked in
        // onCreateViewHolder. Every banner setting is applied before start(), which begins
        // auto-play with 3000 ms between slides.
        if (holder instanceof DetailsBannerViewHolder) {

            ((DetailsBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((DetailsBannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            ((DetailsBannerViewHolder) holder).banner.setImages(bannerList);
            ((DetailsBannerViewHolder) holder).banner.isAutoPlay(true);
            ((DetailsBannerViewHolder) holder).banner.setDelayTime(3000);
            ((DetailsBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((DetailsBannerViewHolder) holder).banner.start();
            ((DetailsBannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                // Banner clicks are received but trigger nothing.
                @Override
                public void OnBannerClick(int position) {

                }
            });

        } else if (holder instanceof DetailsGroomViewHolder) {

            // Declared final so the click listener below can look up the tapped item by its
            // position.
            final List<IfClassRightBean.DataBean.ArrayBean.CateBean> groomList = ifClassRightBean.getData().getArray().getCate();
            ((DetailsGroomViewHolder) holder).groom_rlv.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
            // A new inner adapter is built on each bind. Each CateBean becomes one cell of a
            // three-column grid, so seven items fill rows of 3, 3 and 1.
            BaseRecyclerAdapter<IfClassRightBean.DataBean.ArrayBean.CateBean> baseRecyclerAdapterGroom = new BaseRecyclerAdapter<IfClassRightBean.DataBean.ArrayBean.CateBean>(context, groomList, R.layout.home_mall_fenlei_fragment_details_rlv) {
                @Override
                protected void convert(BaseViewHolder holder, IfClassRightBean.DataBean.ArrayBean.CateBean item) {
                    ImageView imageView = holder.getView(R.id.home_mall_fenlei_fragment_details_iv);
                    // Only a non-null, non-empty image path is loaded. Otherwise the default error
                    // image is set directly, and no request is made for the bare host.
                    if (item.getImage() != null && !"".equals(item.getImage())) {
                        // substring(0, 22) keeps the whole 22-character host string, including its
                        // trailing slash, and the relative image path is appended to it. The same
                        // error image serves as the placeholder while loading and as the fallback
                        // on failure.
                        Glide.with(HomeMallRecyclerViewDetailsAdapter.this.context).load(("http://shop.m.example/").substring(0, 22) + item.getImage()).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(imageView);
                    } else {
                        imageView.setImageResource(R.mipmap.default_error);
                    }

                    holder.setText(R.id.home_mall_fenlei_fragment_details_adapter_tv, item.getName());
                }
            };
            ((DetailsGroomViewHolder) holder).groom_rlv.setAdapter(baseRecyclerAdapterGroom);
            // pos is an index into groomList, so the id read below belongs to the tapped cell.
            baseRecyclerAdapterGroom.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {

                    // The stored context is used to launch the activity; a non-Activity context
                    // would need FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
                    Intent intent = new Intent(context, ListDisPlayActivity.class);
                    String productId = groomList.get(pos).getId();
                    Log.i("xxx", "分类下的商品Id为" + productId);
                    // The cell's id travels under the "sid" key and the adapter's classId under
                    // "classId".
                    intent.putExtra("sid", productId);
                    intent.putExtra("classId", classId);
                    context.startActivity(intent);


                }
            });

        } else if (holder instanceof DetailsClassViewHolder) {

            // Reads the same cate list that the grid row uses.
            List<IfClassRightBean.DataBean.ArrayBean.CateBean> classList = ifClassRightBean.getData().getArray().getCate();
            ((DetailsClassViewHolder) holder).class_rlv.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
            BaseRecyclerAdapter<IfClassRightBean.DataBean.ArrayBean.CateBean> baseRecyclerAdapterClass = new BaseRecyclerAdapter<IfClassRightBean.DataBean.ArrayBean.CateBean>(context, classList, R.layout.home_mall_fenlei_fragment_details_rlv) {
                @Override
                protected void convert(BaseViewHolder holder, IfClassRightBean.DataBean.ArrayBean.CateBean item) {
                }
            };
            ((DetailsClassViewHolder) holder).class_rlv.setAdapter(baseRecyclerAdapterClass);

        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed at two, whatever the bean holds, so only positions 0 (banner) and 1
        // (grid) are laid out.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the banner, 1 to the grid, and any later position to CLASS_ITEM.
        return position == 0 ? DETAILS_ITEM_TYPE.DETAILS_BANNER_ITEM.ordinal() : (position == 1 ? DETAILS_ITEM_TYPE.GROOM_ITEM.ordinal()
                : DETAILS_ITEM_TYPE.CLASS_ITEM.ordinal());
    }

    /**
     * The ordinals double as RecyclerView view type ids, so reordering these constants changes
     * which layout each position receives.
     */
    public enum DETAILS_ITEM_TYPE {
        DETAILS_BANNER_ITEM,
        GROOM_ITEM,
        CLASS_ITEM
    }

    /**
     * Caches the banner view once per inflated row, so later binds skip the lookup.
     */
    public static class DetailsBannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public DetailsBannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home_mall_fenlei_fragment_details_adapter_banner);
        }
    }

    /**
     * Holds the nested RecyclerView that shows the three-column grid.
     */
    public static class DetailsGroomViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView groom_rlv;

        public DetailsGroomViewHolder(View itemView) {
            super(itemView);
            groom_rlv = itemView.findViewById(R.id.home_mall_fenlei_fragment_details_adapter_groom);
        }
    }

    /**
     * Holds the nested RecyclerView used by the class row.
     */
    public static class DetailsClassViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView class_rlv;

        public DetailsClassViewHolder(View itemView) {
            super(itemView);
            class_rlv = itemView.findViewById(R.id.home_mall_fenlei_fragment_details_adapter_class_rlv);
        }
    }

}
