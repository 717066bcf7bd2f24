/*
 * Shows machinery rental offers as a single-type list, one row per RentBean. Each row gets a
 * picture, name and rental price from its entry. Tapping a row opens EngineRentDetailActivity with
 * the entry's id under "findId". The rows are driven by a list that setmList can replace together
 * with the bean.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.adapter;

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
import com.rentarix.jingnong.homepage.home_farmer_engine.activity.EngineRentDetailActivity;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineRentBean;

import java.util.List;

public class EngineRentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;

    private LayoutInflater mLayoutInflater;

    /**
     * The list behind every row: getItemCount returns its size and onBindViewHolder indexes it, so
     * it must be non-null.
     */
    private List<EngineRentBean.DataBean.RentBean> totalData;

    private EngineRentBean engineRentBean;

    private int sid;

    public EngineRentAdapter(Context context, List<EngineRentBean.DataBean.RentBean> totalData, EngineRentBean engineRentBean) {
        this.context = context;
        this.totalData = totalData;
        if (engineRentBean!=null){
            this.engineRentBean=engineRentBean;
        }
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public enum ITEM_TYPE {
        ENGINE_BUY_LIST
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the one row kind, so onCreateViewHolder always inflates
        // item_engine_buy_list.
        return ITEM_TYPE.ENGINE_BUY_LIST.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE.ENGINE_BUY_LIST.ordinal() ? new EngineBuyListViewHolder(mLayoutInflater.inflate(R.layout.item_engine_buy_list, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EngineBuyListViewHolder) {
            if (totalData.get(position).getMain_picture()!=null&&!"".equals(totalData.get(position).getMain_picture())){
                // The picture address is a fixed base prefix plus the trimmed picture path. A null
                // or empty path shows the default image directly, and a failed load falls back to
                // the same image through error().
                Glide.with(context).load("http://market.example/".substring(0,22)+totalData.get(position).getMain_picture().toString().trim()).error(R.mipmap.default_error).into(((EngineBuyListViewHolder) holder).iv_item_engine_img);
            }else {
                ((EngineBuyListViewHolder) holder).iv_item_engine_img.setImageResource(R.mipmap.default_error);
            }

            ((EngineBuyListViewHolder) holder).tv_item_engine_title.setText(totalData.get(position).getName());
            ((EngineBuyListViewHolder) holder).tv_item_engine_price.setText("租赁价：\uffe5"+totalData.get(position).getPrice());

            ((EngineBuyListViewHolder) holder).ll_item_engine_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,EngineRentDetailActivity.class);
                    // Uses the position captured at bind time to read the entry whose id goes to
                    // the detail screen as "findId".
                    intent.putExtra("findId",totalData.get(position).getId());

                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * The sales count view is looked up here but nothing is written to it on bind.
     */
    public static class EngineBuyListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item_engine_buy;
        private ImageView iv_item_engine_img;
        private TextView tv_item_engine_title;
        private TextView tv_item_engine_price;
        private TextView tv_item_engine_sales_count;



        public EngineBuyListViewHolder(View itemView) {
            super(itemView);
            ll_item_engine_buy = itemView.findViewById(R.id.ll_item_engine_buy);
            iv_item_engine_img = itemView.findViewById(R.id.iv_item_engine_img);
            tv_item_engine_title = itemView.findViewById(R.id.tv_item_engine_title);
            tv_item_engine_price = itemView.findViewById(R.id.tv_item_engine_price);
            tv_item_engine_sales_count = itemView.findViewById(R.id.tv_item_engine_sales_count);

        }
    }

    @Override
    public int getItemCount() {
        // One row per rental entry; an empty list shows an empty list view.
        return totalData.size();
    }

    /**
     * Replaces the references without notifying observers, so the caller must notify the adapter
     * before the new rows appear.
     */
    public void setmList(List<EngineRentBean.DataBean.RentBean> totalData, EngineRentBean engineRentBean) {
        this.totalData=totalData;
        this.engineRentBean = engineRentBean;
    }



}
