/*
 * Lists supplier goods as cards, one for each ArticleBean in totalData. Each card shows a picture
 * loaded through Glide, the name, a formatted price and the description. Tapping a card opens
 * SupplyMallDetailActivity with that item's id. There is a single view type, so onCreateViewHolder
 * always builds an EngineBuyListViewHolder. setmList swaps the data without notifying, so callers
 * must trigger the refresh themselves.
 */
package com.rentarix.jingnong.homepage.pruchasemell.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.pruchasemell.activity.SupplyMallDetailActivity;
import com.rentarix.jingnong.homepage.pruchasemell.bean.SupplyMallBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 农资供应商全部商品适配器
 * */
public class SupplyMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Backs getItemCount and every bind, so it must be non-null once the adapter is attached.
     */
    private List<SupplyMallBean.DataBeanX.DataBean.ArticleBean> totalData;
    private SupplyMallBean supplyMallBean;
    private int sid;
    public SupplyMallAdapter(Context context, List<SupplyMallBean.DataBeanX.DataBean.ArticleBean> totalData, SupplyMallBean supplyMallBean) {
        this.context = context;
        this.totalData = totalData;
        if (supplyMallBean!=null){
            this.supplyMallBean = supplyMallBean;
        }
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only reassigns the fields; the RecyclerView shows the new list after the caller calls a
     * notify method.
     */
    public void setmList(List<SupplyMallBean.DataBeanX.DataBean.ArticleBean> totalData, SupplyMallBean supplyMallBean) {
        this.totalData = totalData;
        this.supplyMallBean = supplyMallBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any other view type would leave the holder null, but getItemViewType only ever returns
        // ENGINE_BUY_LIST.
        if (viewType == ITEM_TYPE.ENGINE_BUY_LIST.ordinal()) {
            holder = new EngineBuyListViewHolder(mLayoutInflater.inflate(R.layout.item_supply_mall_list, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof EngineBuyListViewHolder) {
            //url不为空时，加载图片
            if (totalData.get(position).getMain_picture() != null && !"".equals(totalData.get(position).getMain_picture())) {
                // Image paths are relative and get the site root prefixed. A null or empty path
                // skips the request and shows default_error at once, and a failed load also ends
                // on default_error.
                Glide.with(context).load("http://www.farm.example/" + totalData.get(position).getMain_picture())
                        .error(R.mipmap.default_error)
                        .into(((EngineBuyListViewHolder) holder).iv_supply_mall_item_image);
            } else {
                ((EngineBuyListViewHolder) holder).iv_supply_mall_item_image.setImageResource(R.mipmap.default_error);
            }
            ((EngineBuyListViewHolder) holder).tv_supply_mall_name.setText(totalData.get(position).getName());
            // A price of "12" with a price_type named "kg" gives "12.00元/kg", and without a
            // price_type it gives "12.00元". An empty price clears the text, so a recycled card
            // shows no old value. A non-numeric price makes Float.parseFloat throw
            // NumberFormatException.
            DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            //价格不为空时显示
            if (totalData.get(position).getPrice() != null && !"".equals(totalData.get(position).getPrice())) {
                //单位不为空时，单位/
                if (totalData.get(position).getPrice_type() != null && !"".equals(totalData.get(position).getPrice_type())) {
                    ((EngineBuyListViewHolder) holder).tv_supply_mall_price.setText(decimalFormat.format(Float.parseFloat(totalData.get(position).getPrice()))+ "元/" + totalData.get(position).getPrice_type().getName());
                } else {//单位为空时，不显示单位
                    ((EngineBuyListViewHolder) holder).tv_supply_mall_price.setText(decimalFormat.format(Float.parseFloat(totalData.get(position).getPrice()))  + "元");
                }
            } else {
                ((EngineBuyListViewHolder) holder).tv_supply_mall_price.setText("");
            }
            ((EngineBuyListViewHolder) holder).tv_supply_mall_descript.setText(totalData.get(position).getDescription());
            //商品item点击事件
            ((EngineBuyListViewHolder) holder).ll_supply_mall_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time and passes the item's id as a
                    // trimmed string under the "id" extra.
                    context.startActivity(new Intent(context,SupplyMallDetailActivity.class).putExtra("id",totalData.get(position).getId().toString().trim()));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts totalData rather than supplyMallBean, so the list length alone decides the number
        // of cards.
        return totalData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE.ENGINE_BUY_LIST.ordinal();
    }

    public enum ITEM_TYPE {
        ENGINE_BUY_LIST
    }

    //农资供应商item
    public static class EngineBuyListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_supply_mall_item;
        private ImageView iv_supply_mall_item_image;
        private TextView tv_supply_mall_name;
        private TextView tv_supply_mall_price;
        private TextView tv_supply_mall_descript;

        /**
         * Looks up the card's views once, so binds need no findViewById calls.
         */
        public EngineBuyListViewHolder(View itemView) {
            super(itemView);
            ll_supply_mall_item = itemView.findViewById(R.id.ll_supply_mall_item);
            iv_supply_mall_item_image = itemView.findViewById(R.id.iv_supply_mall_item_image);
            tv_supply_mall_name = itemView.findViewById(R.id.tv_supply_mall_name);
            tv_supply_mall_price = itemView.findViewById(R.id.tv_supply_mall_price);
            tv_supply_mall_descript = itemView.findViewById(R.id.tv_supply_mall_descript);
        }
    }
}
