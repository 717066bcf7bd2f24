/*
 * Builds a fixed two-row screen: row 0 is a header whose text takes focus, and row 1 is a nested
 * vertical RecyclerView of product suggestions. getItemViewType picks the type by position,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. The suggestion
 * data is built inside the adapter rather than passed in, so the constructor needs only a Context.
 */
package com.rentarix.jingnong.homepage.pruchasemell.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.bean.RexiaojingxuanBean;

import java.util.ArrayList;

public class PruchaseMallOfferSuccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    public PruchaseMallOfferSuccessAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than the header ordinal gets the list layout.
        if (viewType == SUCCCESS_ITEM_TYPE.SUCCCESS_ITEM_IMAGE.ordinal()){
            holder = new ImageViewHolder(mLayoutInflater.inflate(R.layout.pruchase_mall_offer_success_image,parent,false));
        }else {
            holder = new PruLikeViewHolder(mLayoutInflater.inflate(R.layout.pruchasing_success_adapter_item_like,parent,false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Making the text focusable in touch mode lets requestFocus succeed on a touch screen.
        // Without the two setters, the request would be refused.
        if (holder instanceof ImageViewHolder){
           ((ImageViewHolder) holder).successTv.setFocusable(true);
           ((ImageViewHolder) holder).successTv.setFocusableInTouchMode(true);
           ((ImageViewHolder) holder).successTv.requestFocus();

        }else if (holder instanceof PruLikeViewHolder){
            // The list is rebuilt on every bind. Ten passes add two items each, giving 20 rows
            // that alternate between the two products.
            ArrayList<RexiaojingxuanBean> mList = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                mList.add(new RexiaojingxuanBean(R.mipmap.jingnongchanpin_cp03,
                        "胡萝卜5斤装现挖新鲜蔬菜农家自种 农产品",
                        "1120 浏览",
                        5.8,R.mipmap.qukankan));
                mList.add(new RexiaojingxuanBean(R.mipmap.jingnongchanpin_cp05,
                        "四季油菜蔬菜 青菜阳台小菜园",
                        "1224 浏览",
                        3.8,R.mipmap.qukankan));
            }
            ((PruLikeViewHolder) holder).rlv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            // A new BaseRecyclerAdapter and layout manager are attached each time row 1 is bound.
            // convert maps each RexiaojingxuanBean onto the row's title, price and count text and
            // onto two background images.
            BaseRecyclerAdapter<RexiaojingxuanBean> baseRecyclerAdapter = new BaseRecyclerAdapter<RexiaojingxuanBean>(
                    context,mList,R.layout.home_mall_jingnong_tab_fragment_rexiao_adapter) {
                @Override
                protected void convert(BaseViewHolder holder, RexiaojingxuanBean itemData) {
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_title,itemData.getTitle());
                    // The double is joined to a "¥" prefix by string concatenation, so 5.8 shows
                    // as "¥5.8" and 3.8 as "¥3.8".
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_price,"¥" + itemData.getPrice());
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_count,itemData.getCount());
                    holder.setBackgroundRes(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_iv,itemData.getImage());
                    holder.setBackgroundRes(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_lock,itemData.getQukankan());
                }
            };
            ((PruLikeViewHolder) holder).rlv.setAdapter(baseRecyclerAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, matching the header and list types returned by getItemViewType.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the header type. Every other position, which here means only 1, maps
        // to the list type.
        if (position == 0){
            return SUCCCESS_ITEM_TYPE.SUCCCESS_ITEM_IMAGE.ordinal();
        }else {
            return SUCCCESS_ITEM_TYPE.SUCCESS_ITEM_RLV.ordinal();

        }
    }


    public static class ImageViewHolder extends RecyclerView.ViewHolder{
        private final TextView successTv;

        public ImageViewHolder(View itemView) {
            super(itemView);
            successTv = itemView.findViewById(R.id.pruchase_mall_offer_success_image_tv);

        }
    }
    public static class PruLikeViewHolder extends RecyclerView.ViewHolder{
        private final RecyclerView rlv;

        public PruLikeViewHolder(View itemView) {
            super(itemView);
            rlv = itemView.findViewById(R.id.pruchasing_success_adapter_like_rlv);
        }
    }

    /**
     * Declaration order matters: onCreateViewHolder compares viewType with these ordinals, and any
     * value other than SUCCCESS_ITEM_IMAGE gets the list holder.
     */
    public enum SUCCCESS_ITEM_TYPE {
        SUCCCESS_ITEM_IMAGE,//head
        SUCCESS_ITEM_RLV,//content
    }
}
