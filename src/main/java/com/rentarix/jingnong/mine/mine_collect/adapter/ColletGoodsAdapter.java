/*
 * Binds the user's collected goods into a RecyclerView and appends a footer row that stays visible
 * until the loaded count matches the server total. The list and the response bean are set together
 * in the constructor or in setmList, and every bind and click reads them live. Tapping the row or
 * its image opens the merchant detail screen with the item's id. Goods rows reuse the
 * order_check_logistics_rly_item layout and its view ids.
 */
package com.rentarix.jingnong.mine.mine_collect.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.mine.mine_collect.bean.ColletGoodsBean;

import java.util.List;

public class ColletGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;

    private ColletGoodsBean goodsBean;
    /**
     * The goods rows on screen; the adapter keeps the caller's reference rather than its own list.
     */
    private List<ColletGoodsBean.DataBean.AttentiongoodsBean> totalData;

    //构造函数
    public ColletGoodsAdapter(Context context, List<ColletGoodsBean.DataBean.AttentiongoodsBean> goodsBeanList, ColletGoodsBean goodsBean) {

        this.context = context;
        this.goodsBean = goodsBean;

        mLayoutInflater = LayoutInflater.from(context);
        this.totalData = goodsBeanList;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is the footer and all others are goods. For example, 5 goods make a
        // count of 6, with the footer at position 5; with no goods, position 0 is the footer.
        return position == getItemCount() - 1 ? 2 : 1;
    }


    /**
     * Replaces the list and the bean as a pair so the footer check uses a matching size and total.
     * Nothing is redrawn until the caller sends a notify call.
     */
    public void setmList(List<ColletGoodsBean.DataBean.AttentiongoodsBean> goodsBeanList, ColletGoodsBean goodsBean) {
        this.totalData = goodsBeanList;
        this.goodsBean = goodsBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Log.e("adapter", "viewType = " + viewType);
        // Type 1 inflates the shared item layout and type 2 the footer; these are the only types
        // getItemViewType returns.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_check_logistics_rly_item, parent, false);
            holder = new AttentionShopListHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_foot, parent, false);
            holder = new AttentionShopFootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttentionShopListHolder) {
            //跳转
            ((AttentionShopListHolder) holder).rl_collet_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click looks up totalData with the position captured at bind time and
                    // passes that item's id as "findId".
                    context.startActivity(new Intent(context, MerchantDetailsActivity.class)
                            .putExtra("findId", totalData.get(position).getId()));
                }
            });
            ((AttentionShopListHolder) holder).order_check_logistics_item_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the image opens the same merchant screen with the same "findId"
                    // extra as a tap on the row.
                    context.startActivity(new Intent(context, MerchantDetailsActivity.class)
                            .putExtra("findId", totalData.get(position).getId()));
                }
            });
            // A missing or empty picture path sets the default image straight away, so a recycled
            // holder never keeps an earlier row's picture.
            if ((totalData.get(position).getMain_picture() != null) && !("".equals(totalData.get(position).getMain_picture()))) {
                // The relative picture path is appended to a fixed base prefix. The default image
                // is shown while loading and again if loading fails.
                Glide.with(context).load("http://farmer.example/".substring(0, 22) + totalData.get(position).getMain_picture()).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(((AttentionShopListHolder) holder).order_check_logistics_item_img);
            } else {
                ((AttentionShopListHolder) holder).order_check_logistics_item_img.setImageResource(R.mipmap.default_error);
            }

            // The name is set only when present. Holders are recycled, so a row with no name has
            // the title cleared.
            if ((totalData.get(position).getName() != null) && (!"".equals(totalData.get(position).getName()))) {
                ((AttentionShopListHolder) holder).order_check_logistics_item_title.setText(totalData.get(position).getName());
            } else {
                ((AttentionShopListHolder) holder).order_check_logistics_item_title.setText("");
            }

            ((AttentionShopListHolder) holder).order_check_logistics_item_price.setText("￥" + totalData.get(position).getPrice());

        } else if (holder instanceof AttentionShopFootHolder) {
            // The footer hides once the loaded count equals the server total, compared as text.
            // For example, 10 items against "10" hides it, while 10 against "25" or null shows it.
            // goodsBean and its data must be set before the footer binds.
            if ((String.valueOf(totalData.size()).equals(goodsBean.getData().getTotal_number()))) {
                ((AttentionShopFootHolder) holder).tv_load_foot.setVisibility(View.GONE);
            } else {
                ((AttentionShopFootHolder) holder).tv_load_foot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() { //为了增加脚布局，需要加一
        // One more than the goods count, for the trailing footer.
        return totalData.size() + 1;
    }

    /**
     * Caches the row views found in the shared layout; the row and the image get click listeners,
     * and the image, title and price views are filled on bind.
     */
    public static class AttentionShopListHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_collet_goods;
        private ImageView order_check_logistics_item_img;
        private TextView order_check_logistics_item_title;
        private TextView order_check_logistics_item_price;

        private ImageView order_check_logistics_item_go;

        public AttentionShopListHolder(View view) {
            super(view);
            rl_collet_goods = view.findViewById(R.id.rl_collet_goods);
            order_check_logistics_item_img = view.findViewById(R.id.order_check_logistics_item_img);
            order_check_logistics_item_title = view.findViewById(R.id.order_check_logistics_item_title);
            order_check_logistics_item_price = view.findViewById(R.id.order_check_logistics_item_price);
            order_check_logistics_item_go = view.findViewById(R.id.order_check_logistics_item_go);
        }
    }

    /**
     * Wraps the footer's single text view.
     */
    public static class AttentionShopFootHolder extends RecyclerView.ViewHolder {
        private TextView tv_load_foot;

        public AttentionShopFootHolder(View view) {
            super(view);
            tv_load_foot = view.findViewById(R.id.tv_load_foot);
        }


    }
}
