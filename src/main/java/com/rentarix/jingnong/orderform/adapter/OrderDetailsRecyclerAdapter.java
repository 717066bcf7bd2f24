/*
 * Builds the order detail screen as a fixed sequence of rows that all read from one
 * OrderDetailBean: address, an optional logistics row, shop header, a nested goods list and a
 * totals footer. getItemCount and getItemViewType both test whether the order has a non-empty
 * express name, so they agree on whether the logistics row sits at position 1. onCreateViewHolder
 * maps each type to a layout and holder, and onBindViewHolder picks what to fill by holder class.
 * Taps on the logistics row or on a goods row's after-service label open other activities, passing
 * order and goods fields as intent extras.
 */
package com.rentarix.jingnong.orderform.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.orderform.activity.LogisticsInfoActivity;
import com.rentarix.jingnong.orderform.activity.OrderAfterServiceActivity;
import com.rentarix.jingnong.orderform.bean.OrderDetailBean;

/**
 * The rows are not backed by a list; which row appears where depends only on position and on
 * whether the express name is set.
 */
public class OrderDetailsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;//上下文
    private LayoutInflater mLayoutInflater;//映射布局

    /**
     * The single order every row reads from; it is set once in the constructor and no method here
     * replaces it.
     */
    private OrderDetailBean orderDetailBean;
    private String more;

    public OrderDetailsRecyclerAdapter(Context context, OrderDetailBean orderDetailBean, String more) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.orderDetailBean = orderDetailBean;
        this.more = more;

    }

    //创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //地址条目
         if (viewType == ITEM_TYPE.ADDRESS_ITEM.ordinal()) {
             // The address layout backs position 0 whether or not the logistics row is present.
             return new AddressHolder(mLayoutInflater.inflate(R.layout.order_details_address, parent, false));
         } else if (viewType == ITEM_TYPE.ORDER_LOGISTICS_INFO.ordinal()) {
             return new LogisticsHolder(mLayoutInflater.inflate(R.layout.order_details_logistics, parent, false));
         } else if (viewType == ITEM_TYPE.ORDER_ITEM_HEADER.ordinal()) {
            return new OrderHeaderHolder(mLayoutInflater.inflate(R.layout.order_detail_header, parent, false));
        } else if (viewType == ITEM_TYPE.ORDER_ITEM_CENTER.ordinal()) {
            return new OrderCenterHolder(mLayoutInflater.inflate(R.layout.order_details_center, parent, false));
        } else {
            // getItemViewType returns only the five ITEM_TYPE ordinals, so this branch is reached
            // only for ORDER_ITEM_FOOT.
            return new OrderFootHolder(mLayoutInflater.inflate(R.layout.order_details_foot, parent, false));
        }
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Work is chosen by holder class rather than by position, so the same code serves both row
        // layouts even though the logistics row shifts later rows down by one.
        if (viewHolder instanceof OrderHeaderHolder) {
            // A null or empty logo path shows the default image without loading; otherwise the
            // fixed host prefix is joined to the relative path, and Glide shows the same default
            // image while loading and on failure.
            if (orderDetailBean.getData().getShop().getLogo() != null && !"".equals(orderDetailBean.getData().getShop().getLogo())){
                String LOGO_URL = "http://market.example/".substring(0,22) + orderDetailBean.getData().getShop().getLogo();
                Glide.with(context)
                        .load(LOGO_URL)
                        .error(R.mipmap.default_error)
                        .placeholder(R.mipmap.default_error)
                        .into(((OrderHeaderHolder) viewHolder).iv_logo);
            }else {
                ((OrderHeaderHolder) viewHolder).iv_logo.setImageResource(R.mipmap.default_error);
            }

            ((OrderHeaderHolder) viewHolder).ob_item_name.setText(orderDetailBean.getData().getShop().getName());
        } else if (viewHolder instanceof OrderCenterHolder) {
            //卖家商品信息
            ((OrderCenterHolder) viewHolder).rlv_goods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // A new nested adapter is built on every bind of this row, with one item per entry in
            // getGoods() using the order_detail_goods_item layout.
            BaseRecyclerAdapter<OrderDetailBean.DataBean.GoodsBean> baseRecyclerAdapter = new BaseRecyclerAdapter<OrderDetailBean.DataBean.GoodsBean>(context, orderDetailBean.getData().getGoods(), R.layout.order_detail_goods_item) {
                @Override
                protected void convert(BaseViewHolder holder, final OrderDetailBean.DataBean.GoodsBean goods) {
                    ImageView order_details_img = holder.getView(R.id.order_details_img);
                    // Same image rule as the shop logo: an empty or null path shows the default
                    // image, otherwise prefix plus path is loaded.
                    if (goods.getMain_picture() != null && !"".equals(goods.getMain_picture())){
                        String url = "http://market.example/".substring(0,22) + goods.getMain_picture();
                        Glide.with(context).load(url).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(order_details_img);
                    }else {
                        order_details_img.setImageResource(R.mipmap.default_error);
                    }

                    holder.setText(R.id.order_details_or_description, goods.getGoods_name());
                    // Quantity gets an x prefix and price a yuan sign, e.g. quantity 3 and price
                    // 12.5 show as "x3" and "￥12.5".
                    holder.setText(R.id.order_details_or_num, "x" + goods.getQuantity());
                    holder.setText(R.id.order_details_or_price, "￥" + goods.getPrice());

                    TextView state_deliver_recover = holder.getView(R.id.state_deliver_recover);

                    // Visibility of the after-service label depends on the trimmed zhuangtai
                    // value: "4" and "5" show it, "2", "3" and "6" hide it, and any other value
                    // leaves whatever visibility the layout or an earlier bind gave the view.
                    if ("2".equals(orderDetailBean.getData().getOrder().getZhuangtai().toString().trim())) {
                        state_deliver_recover.setVisibility(View.GONE);

                    } else if ("3".equals(orderDetailBean.getData().getOrder().getZhuangtai().toString().trim())) {

                        state_deliver_recover.setVisibility(View.GONE);

                    } else if ("4".equals(orderDetailBean.getData().getOrder().getZhuangtai().toString().trim())) {

                        state_deliver_recover.setVisibility(View.VISIBLE);

                    } else if ("5".equals(orderDetailBean.getData().getOrder().getZhuangtai().toString().trim())) {


                        state_deliver_recover.setVisibility(View.VISIBLE);

                    } else if ("6".equals(orderDetailBean.getData().getOrder().getZhuangtai().toString().trim())) {

                        state_deliver_recover.setVisibility(View.GONE);

                    }

                    // Each goods row gets its own listener that captures that row's goods entry,
                    // so the after-service screen opens for that item only.
                    state_deliver_recover.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {


                            // The picture path is stored in the main_picture field just before the
                            // intent is built; a null or empty path is sent as an empty string.
                            if(goods.getMain_picture() != null && !"".equals(goods.getMain_picture())){
                                main_picture = goods.getMain_picture().toString().trim();

                            }else{
                                main_picture = "";
                            }



                            // The after-service screen receives the order sn, the order id under
                            // the key "did", and the goods gid, picture path, name and quantity.
                            context.startActivity(new Intent(context, OrderAfterServiceActivity.class).putExtra("sn", orderDetailBean.getData().getOrder().getSn()).putExtra("gid", goods.getGid()).putExtra("did", orderDetailBean.getData().getOrder().getId()).putExtra("main_picture", main_picture).putExtra("goods_name", goods.getGoods_name()).putExtra("quantity", goods.getQuantity()));
                        }
                    });

                }
            };
            ((OrderCenterHolder) viewHolder).rlv_goods.setAdapter(baseRecyclerAdapter);
        } else if (viewHolder instanceof OrderFootHolder) {
            ((OrderFootHolder) viewHolder).mGoodsPrice.setText("￥" + orderDetailBean.getData().getOrder().getGoods_amount());
            ((OrderFootHolder) viewHolder).mFreight.setText("￥" + orderDetailBean.getData().getOrder().getFreight());
            ((OrderFootHolder) viewHolder).mTotal.setText("￥" + orderDetailBean.getData().getOrder().getTotal_amount());
            ((OrderFootHolder) viewHolder).tv_order_num.setText("订单编号：" + orderDetailBean.getData().getOrder().getSn());
            ((OrderFootHolder) viewHolder).tv_creat_time.setText("创建时间：" + orderDetailBean.getData().getOrder().getCreate_time());

            // The pay time line is filled only when pay_status equals "1"; any other value hides
            // it.
            if (orderDetailBean.getData().getOrder().getPay_status().equals("1")) {

                ((OrderFootHolder) viewHolder).tv_pay_time.setText("付款时间：" + orderDetailBean.getData().getOrder().getPay_time());
            } else {

                ((OrderFootHolder) viewHolder).tv_pay_time.setVisibility(View.GONE);
            }

            // When the shipping info id is non-null and non-empty its text follows the
            // shipped-time label; otherwise the line is hidden.
            if (orderDetailBean.getData().getOrder().getShipping_info_id() != null&&!orderDetailBean.getData().getOrder().getShipping_info_id().equals("")) {

                ((OrderFootHolder) viewHolder).tv_fa_time.setText("发货时间："+orderDetailBean.getData().getOrder().getShipping_info_id().toString());
            } else {

                ((OrderFootHolder) viewHolder).tv_fa_time.setVisibility(View.GONE);
            }


            ((OrderFootHolder) viewHolder).tv_confirm_money.setText("￥" + orderDetailBean.getData().getOrder().getTotal_amount());


        } else if (viewHolder instanceof AddressHolder) {
            //地址条目
            ((AddressHolder) viewHolder).user.setText(orderDetailBean.getData().getOrder().getConsignee());
            ((AddressHolder) viewHolder).phone.setText(orderDetailBean.getData().getOrder().getMobile());
            ((AddressHolder) viewHolder).address.setText(orderDetailBean.getData().getOrder().getDetails());
            ((AddressHolder) viewHolder).addresslayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } else if (viewHolder instanceof LogisticsHolder) {

            ((LogisticsHolder) viewHolder).tv_logistics_name.setText(orderDetailBean.getData().getOrder().getExpress_name());
            ((LogisticsHolder) viewHolder).tv_logistics_nums.setText(orderDetailBean.getData().getOrder().getTrack_number());
            ((LogisticsHolder) viewHolder).ll_logistics_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracking screen gets the order's sub_name under "com" and the tracking
                    // number under "nu".
                    context.startActivity(new Intent(context, LogisticsInfoActivity.class)
                            .putExtra("com",orderDetailBean.getData().getOrder().getSub_name())
                            .putExtra("nu",orderDetailBean.getData().getOrder().getTrack_number()));

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With a non-empty express name the rows are address 0, logistics 1, header 2, goods 3 and
        // footer 4; without it the logistics row is dropped and header, goods and footer move up
        // to 1, 2 and 3.
        if (orderDetailBean.getData().getOrder().getExpress_name() != null && !"".equals(orderDetailBean.getData().getOrder().getExpress_name())) {

            if (position == 0) {
                return ITEM_TYPE.ADDRESS_ITEM.ordinal();

            } else if (position == 1) {
                return ITEM_TYPE.ORDER_LOGISTICS_INFO.ordinal();
            } else if (position == 2) {
                return ITEM_TYPE.ORDER_ITEM_HEADER.ordinal();
            } else if (position == 3) {
                return ITEM_TYPE.ORDER_ITEM_CENTER.ordinal();
            } else {
                return ITEM_TYPE.ORDER_ITEM_FOOT.ordinal();
            }
        } else {

            if (position == 0) {
                return ITEM_TYPE.ADDRESS_ITEM.ordinal();
            } else if (position == 1) {
                return ITEM_TYPE.ORDER_ITEM_HEADER.ordinal();
            } else if (position == 2) {
                return ITEM_TYPE.ORDER_ITEM_CENTER.ordinal();
            } else {
                return ITEM_TYPE.ORDER_ITEM_FOOT.ordinal();
            }
        }
    }


    @Override
    public int getItemCount() {

        // Must use the same test as getItemViewType: 5 rows when the express name is non-empty,
        // else 4, so with an empty name position 3 maps to the footer.
        if (orderDetailBean.getData().getOrder().getExpress_name() != null && !"".equals(orderDetailBean.getData().getOrder().getExpress_name())) {

            return 5;
        } else {

            return 4;
        }

    }

    //五类条目
    enum ITEM_TYPE {
        /**
         * Their ordinal() values serve as the view-type ints in both getItemViewType and
         * onCreateViewHolder, so the two stay matched as long as both use ordinal().
         */
        ADDRESS_ITEM, ORDER_LOGISTICS_INFO,ORDER_ITEM_HEADER, ORDER_ITEM_CENTER, ORDER_ITEM_FOOT


    }

    /**
     * Holds the consignee name, phone and address text views and the clickable container from
     * order_details_address.
     */
    public static class AddressHolder extends RecyclerView.ViewHolder {
        private RelativeLayout addresslayout;
        private TextView user;
        private TextView address, phone;
        private ImageView more;

        public AddressHolder(View itemView) {
            super(itemView);
            addresslayout = itemView.findViewById(R.id.choice_address);
            user = itemView.findViewById(R.id.order_details_user);
            address = itemView.findViewById(R.id.order_details_address);
            more = itemView.findViewById(R.id.order_details_more);
            phone = itemView.findViewById(R.id.order_details_phone);

        }
    }

    /**
     * Holds the carrier name and tracking number views and the container whose click opens the
     * tracking screen.
     */
    public static class LogisticsHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_logistics_info;
        private TextView tv_logistics_name;
        private TextView tv_logistics_nums;


        public LogisticsHolder(View itemView) {
            super(itemView);
            ll_logistics_info = itemView.findViewById(R.id.ll_logistics_info);
            tv_logistics_name = itemView.findViewById(R.id.tv_logistics_name);
            tv_logistics_nums = itemView.findViewById(R.id.tv_logistics_nums);

        }
    }

    /**
     * 店铺信息
     */
    public static class OrderHeaderHolder extends RecyclerView.ViewHolder {
        private ImageView iv_logo;
        private TextView ob_item_name;

        public OrderHeaderHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            ob_item_name = itemView.findViewById(R.id.ob_item_name);

        }
    }


    /**
     * 商品信息
     */
    public static class OrderCenterHolder extends RecyclerView.ViewHolder {

        /**
         * Its layout manager and adapter are set anew on every bind of the goods row.
         */
        private RecyclerView rlv_goods;

        public OrderCenterHolder(View itemView) {
            super(itemView);
            rlv_goods = itemView.findViewById(R.id.rlv_goods);
        }
    }

    /**
     * 商品信息总金额
     */
    public static class OrderFootHolder extends RecyclerView.ViewHolder {
        /**
         * Footer views for the amounts, order number, timestamps and confirmed total, looked up
         * from order_details_foot.
         */
        private RelativeLayout rl_order_detail_operate;
        private TextView mTotal;
        private TextView mGoodsPrice;
        private TextView mFreight;

        private TextView tv_order_num;
        private TextView tv_creat_time;
        private TextView tv_pay_time;
        private TextView tv_fa_time;
        private TextView tv_confirm_money;

        private TextView apply_after_sale;

        public OrderFootHolder(View itemView) {
            super(itemView);
            mTotal = itemView.findViewById(R.id.order_details_or_total);
            mGoodsPrice = itemView.findViewById(R.id.order_details_or_goodsprice);
            mFreight = itemView.findViewById(R.id.order_details_or_safe);

            tv_order_num = itemView.findViewById(R.id.tv_order_num);
            tv_creat_time = itemView.findViewById(R.id.tv_creat_time);
            tv_pay_time = itemView.findViewById(R.id.tv_pay_time);
            tv_fa_time = itemView.findViewById(R.id.tv_fa_time);
            tv_confirm_money = itemView.findViewById(R.id.tv_confirm_money);
            apply_after_sale = itemView.findViewById(R.id.apply_after_sale);
            rl_order_detail_operate = itemView.findViewById(R.id.rl_order_detail_operate);


        }
    }

    /**
     * Written by a goods row's click handler right before it goes into the intent, so its value is
     * overwritten on each tap.
     */
    private String main_picture;


}
