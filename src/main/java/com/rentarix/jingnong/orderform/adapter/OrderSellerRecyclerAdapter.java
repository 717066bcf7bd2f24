/*
 * Shows a fixed two-row form: position 0 uses the seller top layout, and position 1 uses the
 * bottom layout with a text box and image buttons. getItemCount fixes the count at two,
 * getItemViewType maps position to type, and onCreateViewHolder turns that type into a holder. On
 * binding, only the bottom row's add-image button is wired, to a short toast; the top row keeps
 * its inflated content.
 */
package com.rentarix.jingnong.orderform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rentarix.jingnong.R;

public class OrderSellerRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;//上下文
    private LayoutInflater mLayoutInflater;//映射布局

    public OrderSellerRecyclerAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Any type other than TOP_ITEM falls through to the bottom layout.
        if(i == ITEM_TYPE.TOP_ITEM.ordinal()){
            return new TopHolder(mLayoutInflater.inflate(R.layout.order_seller_top,viewGroup,false));
        }
        return new BottomHolder(mLayoutInflater.inflate(R.layout.order_seller_bottom,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof TopHolder){

        } else if(viewHolder instanceof BottomHolder){
            //添加图片
            ((BottomHolder) viewHolder).add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only shows a short toast reading the add-image text.
                    Toast.makeText(context,"添加图片",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no data source, so the count is constant: top at position 0 and bottom at
        // position 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position other than 0 maps to BOTTOM_ITEM.
        if(position == 0){
            return ITEM_TYPE.TOP_ITEM.ordinal();
        }
        return ITEM_TYPE.BOTTOM_ITEM.ordinal();
    }
    //两种类型
    public enum ITEM_TYPE{
        /**
         * Ordinals 0 and 1 are the view-type ints returned by getItemViewType.
         */
        TOP_ITEM,BOTTOM_ITEM
    }

    //卖家信息
    public static class TopHolder extends RecyclerView.ViewHolder{

        private TextView description;//商品描述
        private TextView color;//商品颜色分类
        private TextView num;//商品数量
        private TextView freight;//商品运费

        private TextView price;//商品价格
        private TextView total;//商品总数
        private TextView store;//店铺名称

        private ImageView img;//图片

        /**
         * Looks up store, description, image, color, quantity, freight, price and total views from
         * order_seller_top; total reads order_complete_item_num, while num reads
         * order_complete_X_item_num.
         */
        public TopHolder(View itemView) {
            super(itemView);
            store = itemView.findViewById(R.id.order_seller_top_name);

            description = itemView.findViewById(R.id.order_complete_item_description);
            img = itemView.findViewById(R.id.order_complete_item_img);
            color = itemView.findViewById(R.id.order_complete_item_color);
            num = itemView.findViewById(R.id.order_complete_X_item_num);
            freight = itemView.findViewById(R.id.order_complete_item_freight);

            price = itemView.findViewById(R.id.order_complete_item_price);
            total = itemView.findViewById(R.id.order_complete_item_num);
        }
    }

    //底部
    public static class BottomHolder extends RecyclerView.ViewHolder{
        private EditText edit;//提示文字
        private TextView limit;//文字数量限制
        private ImageView add;//添加图片
        private ImageView commit_btn;//提交按钮

        /**
         * Looks up the text box, character-limit label, add-image button and commit button from
         * order_seller_bottom.
         */
        public BottomHolder(View itemView) {
            super(itemView);
            edit = itemView.findViewById(R.id.order_snf_edit);
            limit = itemView.findViewById(R.id.order_snf_limit);
            add = itemView.findViewById(R.id.order_snf_add);
            commit_btn = itemView.findViewById(R.id.order_snf_commit_btn);
        }
    }


}
