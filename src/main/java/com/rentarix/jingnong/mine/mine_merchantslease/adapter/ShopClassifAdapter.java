/*
 * Shows merchant classification entries as tiles, each with a title, a sign text and a background
 * image, and gives every tile a random height. Heights are drawn once in the constructor, one per
 * list entry, and looked up by position when a tile is bound. Because of this, a tile keeps the
 * same height when it is rebound after scrolling. Clicks go to an optional ItemClickListener,
 * which is attached during binding.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.mine_merchantslease.bean.MerchantClassifBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShopClassifAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<MerchantClassifBean> list;
    ItemClickListener itemClickListener;
    /**
     * Holds one height per list index, set in the constructor; onBindViewHolder reads it by
     * position.
     */
    private List<Integer> mheight;

    public ShopClassifAdapter(Context context, List<MerchantClassifBean> list) {
        this.context = context;
        this.list = list;
        mLayoutInflater = LayoutInflater.from(context);

        //随机生成item的高度
        mheight = new ArrayList<>();
        // The list must be non-null here, since its size decides how many heights are drawn.
        for (int i = 0; i < list.size(); i++) {
            // nextInt(300) returns 0 to 299, so heights run from 400 to 699 pixels; for example, a
            // draw of 123 gives 523.
            mheight.add(400 + new Random().nextInt(300));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mine_merchant_shop_classif_rly_layout, parent, false);

        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((GridViewHolder) holder).shangPinName.setText(list.get(position).getTitle());
        ((GridViewHolder) holder).shangPinRly.setBackgroundResource(list.get(position).getImage());
        ((GridViewHolder) holder).shnagpinBiao.setText(list.get(position).getSign());

        // The existing layout params are changed and set back, because setLayoutParams is what
        // makes the view lay itself out again at the new height.
        ViewGroup.LayoutParams layoutParams = ((GridViewHolder) holder).shangPinRly.getLayoutParams();
        layoutParams.height = mheight.get(position);
        ((GridViewHolder) holder).shangPinRly.setLayoutParams(layoutParams);

        // The listener is checked at bind time, so one set after rows were bound reaches only rows
        // bound later.
        if (null != itemClickListener) {
            ((GridViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the click happens, so it reports the row's
                    // current position instead of the position captured at bind.
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return list != null ? list.size() : 0;
    }


    /**
     * item的点击监听器
     */
    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * Holds the tile's container, whose background and height are set per item, and its title and
     * sign text views.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {

        private TextView shangPinName, shnagpinBiao;
        private RelativeLayout shangPinRly;

        public GridViewHolder(View view) {
            super(view);
            shangPinRly = view.findViewById(R.id.merchant_shop_classif_rly_item_rl);
            shangPinName = view.findViewById(R.id.merchant_shop_classif_rly_item_all_tv);
            shnagpinBiao = view.findViewById(R.id.merchant_shop_classif_rly_item_biao_tv);
        }
    }

}
