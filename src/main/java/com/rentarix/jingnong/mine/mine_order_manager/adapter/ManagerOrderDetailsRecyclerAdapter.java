/*
 * Shows one order's details as a fixed list of four rows: the recipient address, a shop header, a
 * nested list of goods, and a footer with amounts, order number and timestamps. getItemViewType
 * maps each position to an ITEM_TYPE ordinal, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder chooses what to fill by the holder's class. Every row reads from
 * the single OrderDetailBean given to the constructor, so that bean must already hold its data,
 * shop and order parts before the list is shown.
 */
package com.rentarix.jingnong.mine.mine_order_manager.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.orderform.bean.OrderDetailBean;

/**
 *
 * des:订单详情recyclerview适配器
 */
public class ManagerOrderDetailsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * Sole data source for all rows; it is read again on each bind, so later changes appear only
     * after the list is rebound.
     */
    private OrderDetailBean orderDetailBean;
    private Context context;
    private String more;
    private String main_picture;

    /**
     * 构造方法
     *
     * @param context
     */
    public ManagerOrderDetailsRecyclerAdapter(Context context,OrderDetailBean orderDetailBean,String more) {
        this.context = context;
        // The inflater is built once from the context and reused for all four row layouts.
        this.mLayoutInflater = LayoutInflater.from(context);
        this.orderDetailBean = orderDetailBean;
        this.more = more;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ITEM_TYPE ordinal from getItemViewType; any value not matched here,
        // including ORDER_ITEM_FOOT, falls through to the footer layout and holder.
        if(viewType == ITEM_TYPE.ADDRESS_ITEM.ordinal()) {
            return new AddressHolder(mLayoutInflater.inflate(R.layout.order_details_address, parent, false));
        } else if(viewType == ITEM_TYPE.ORDER_ITEM_HEADER.ordinal()) {
            return new OrderHeaderHolder(mLayoutInflater.inflate(R.layout.order_detail_header, parent, false));
        } else if(viewType == ITEM_TYPE.ORDER_ITEM_CENTER.ordinal()) {
            return new OrderCenterHolder(mLayoutInflater.inflate(R.layout.order_details_center, parent, false));
        } else {
            return new OrderFootHolder(mLayoutInflater.inflate(R.layout.order_details_foot, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Rows are told apart by holder class, not position, which works because
        // onCreateViewHolder ties each view type to exactly one holder class.
        if (holder instanceof OrderHeaderHolder) {
            // A null or empty logo path skips Glide and sets the default_error image directly;
            // otherwise the relative path is appended to a base URL prefix.
            if (orderDetailBean.getData().getShop().getLogo() != null&&!"".equals(orderDetailBean.getData().getShop().getLogo())) {
                // substring(0, 22) keeps the whole 22-character base string; Glide shows
                // default_error while loading and again if the load fails.
                Glide.with(context).load("http://market.example/".substring(0, 22)+orderDetailBean.getData().getShop().getLogo()).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(((OrderHeaderHolder)holder).iv_logo);
            } else {
                ((OrderHeaderHolder)holder).iv_logo.setImageResource(R.mipmap.default_error);
            }
            ((OrderHeaderHolder)holder).ob_item_name.setText(orderDetailBean.getData().getShop().getName());
        }else if (holder instanceof OrderCenterHolder){
            ((OrderCenterHolder)holder).rlv_goods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
            // A fresh layout manager and goods adapter are created on each bind of the center row;
            // the nested list gets one item per entry in the bean's goods list.
            BaseRecyclerAdapter goodsAdapter = new BaseRecyclerAdapter<OrderDetailBean.DataBean.GoodsBean>(context,orderDetailBean.getData().getGoods(),R.layout.order_detail_goods_item) {

                @Override
                protected void convert(BaseViewHolder holder, OrderDetailBean.DataBean.GoodsBean bean) {
                    ImageView view = holder.getView(R.id.order_details_img);
                    // Same rule as the shop logo: a null or empty picture path falls back to
                    // default_error without a network load.
                    if (bean.getMain_picture() != null&&!"".equals(bean.getMain_picture())) {
                        Glide.with(ManagerOrderDetailsRecyclerAdapter.this.context).load("http://market.example/".substring(0, 22)+bean.getMain_picture()).error(R.mipmap.default_error).placeholder(R.mipmap.default_error).into(view);
                    } else {
                        view.setImageResource(R.mipmap.default_error);
                    }
                    holder.setText(R.id.order_details_or_description,bean.getGoods_name());
                    // Quantity gets an x prefix, so a quantity of 2 shows as x2; price is shown as
                    // given after the yuan sign, with no number formatting.
                    holder.setText(R.id.order_details_or_num,"x"+bean.getQuantity());
                    holder.setText(R.id.order_details_or_price,"￥"+bean.getPrice());

                }
            };
            ((OrderCenterHolder)holder).rlv_goods.setAdapter(goodsAdapter);

        }else if (holder instanceof OrderFootHolder){
            ((OrderFootHolder)holder).mGoodsPrice.setText("￥"+orderDetailBean.getData().getOrder().getGoods_amount());
            ((OrderFootHolder)holder).mFreight.setText("￥"+orderDetailBean.getData().getOrder().getFreight());
            ((OrderFootHolder)holder).mTotal.setText("￥"+orderDetailBean.getData().getOrder().getTotal_amount());
            ((OrderFootHolder)holder).tv_order_num.setText("订单编号："+orderDetailBean.getData().getOrder().getSn());
            ((OrderFootHolder)holder).tv_creat_time.setText("创建时间："+orderDetailBean.getData().getOrder().getCreate_time());
            // Pay time is shown only when pay_status is the string "1"; any other value hides the
            // line. The comparison is called on getPay_status(), so that value must be non-null.
            if(orderDetailBean.getData().getOrder().getPay_status().equals("1")){
                ((OrderFootHolder)holder).tv_pay_time.setText("付款时间："+orderDetailBean.getData().getOrder().getPay_time());
            }else{
                ((OrderFootHolder)holder).tv_pay_time.setVisibility(View.GONE);
            }

            // The ship-time line is filled from shipping_info_id when it is non-null and
            // non-empty; otherwise the line is hidden.
            if(orderDetailBean.getData().getOrder().getShipping_info_id()!=null&&!orderDetailBean.getData().getOrder().getShipping_info_id().equals("")){
                ((OrderFootHolder)holder).tv_fa_time.setText("发货时间："+orderDetailBean.getData().getOrder().getShipping_info_id().toString());
            }else{
                ((OrderFootHolder)holder).tv_fa_time.setVisibility(View.GONE);
            }

            ((OrderFootHolder)holder).tv_confirm_money.setText(orderDetailBean.getData().getOrder().getTotal_amount());

        }else if (holder instanceof AddressHolder){
            ((AddressHolder)holder).user.setText(orderDetailBean.getData().getOrder().getConsignee());
            ((AddressHolder)holder).phone.setText(orderDetailBean.getData().getOrder().getMobile());
            ((AddressHolder)holder).address.setText(orderDetailBean.getData().getOrder().getDetails());
            ((AddressHolder)holder).addresslayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are fixed: 0 is the address, 1 the shop header, 2 the goods list, and 3 or
        // above the footer. getItemCount caps the list at position 3.
        if(position == 0) {
            return ITEM_TYPE.ADDRESS_ITEM.ordinal();
        } else if(position == 1) {
            return ITEM_TYPE.ORDER_ITEM_HEADER.ordinal();
        } else if(position == 2) {
            return ITEM_TYPE.ORDER_ITEM_CENTER.ordinal();
        } else {
            return ITEM_TYPE.ORDER_ITEM_FOOT.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // Always four rows, whatever the number of goods, since all goods are shown inside the
        // single center row.
        return 4;
    }

    /**
     * Only the ordinals serve as view type ids; onCreateViewHolder and getItemViewType both use
     * ordinal(), so reordering the constants changes the ids without breaking the mapping.
     */
    enum ITEM_TYPE {
        ADDRESS_ITEM,
        ORDER_ITEM_HEADER,
        ORDER_ITEM_CENTER,
        ORDER_ITEM_FOOT;
    }

    /**
     * Holds the nested RecyclerView that lists each goods item of the order.
     */
    public static class OrderCenterHolder extends RecyclerView.ViewHolder {
        private RecyclerView rlv_goods;

        public OrderCenterHolder(View view) {
            super(view);
            rlv_goods= view.findViewById(R.id.rlv_goods);
        }
    }

    /**
     * Shop logo and shop name shown above the goods list.
     */
    public static class OrderHeaderHolder extends RecyclerView.ViewHolder {

        /*订单列表item相关布局*/
        private ImageView iv_logo;
        private TextView ob_item_name;

        public OrderHeaderHolder(View view) {
            super(view);

            iv_logo= view.findViewById(R.id.iv_logo);
            ob_item_name= view.findViewById(R.id.ob_item_name);
        }
    }

    /**
     * Recipient name, phone and address of the order, found under the choice_address layout that
     * receives the click listener.
     */
    public static class AddressHolder extends RecyclerView.ViewHolder {
        private RelativeLayout addresslayout;
        private TextView user;
        private TextView address;
        private ImageView more;
        private TextView phone;

        public AddressHolder(View view) {
            super(view);
            addresslayout= view.findViewById(R.id.choice_address);
            user = view.findViewById(R.id.order_details_user);
            address= view.findViewById(R.id.order_details_address);
            more=view.findViewById(R.id.order_details_more);
            phone= view.findViewById(R.id.order_details_phone);
        }
    }

    /**
     * Footer views; mGoodsPrice, mFreight and mTotal are bound with a yuan sign, while
     * tv_confirm_money shows the same total amount without one.
     */
    public static class OrderFootHolder extends RecyclerView.ViewHolder {
        private TextView mTotal;
        private TextView mGoodsPrice;
        private TextView mFreight;
        private TextView tv_order_num;//订单编号
        private TextView tv_creat_time;//创建时间
        private TextView tv_pay_time;//付款时间
        private TextView tv_fa_time;//发货时间
        private TextView tv_confirm_money;
        private TextView apply_after_sale;
        private RelativeLayout rl_order_detail_operate;

        public OrderFootHolder(View view) {
            super(view);
            mTotal = view.findViewById(R.id.order_details_or_total);
            mGoodsPrice = view.findViewById(R.id.order_details_or_goodsprice);
            mFreight = view.findViewById(R.id.order_details_or_safe);
            tv_order_num = view.findViewById(R.id.tv_order_num);
            tv_creat_time = view.findViewById(R.id.tv_creat_time);
            tv_pay_time = view.findViewById(R.id.tv_pay_time);
            tv_fa_time = view.findViewById(R.id.tv_fa_time);
            tv_confirm_money = view.findViewById(R.id.tv_confirm_money);
            apply_after_sale = view.findViewById(R.id.apply_after_sale);
            rl_order_detail_operate= view.findViewById(R.id.rl_order_detail_operate);
        }
    }

}
