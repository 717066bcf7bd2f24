/*
 * Shows lease posts as a single-type list, one row per LeaseBean, with the post's title, lister
 * name and area. Tapping a row opens EnginReleaseDetailActivity with that entry's id under
 * "findId". The row count and the bound data both come from the same list, which setmList can
 * replace along with the bean.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_farmer_engine.activity.EnginReleaseDetailActivity;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineReleaseBean;

import java.util.List;

public class EngineReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;

    private LayoutInflater mLayoutInflater;

    /**
     * The list behind every row; getItemCount and onBindViewHolder both index it, so it must not
     * be null.
     */
    private List<EngineReleaseBean.DataBean.LeaseBean> totalData;

    private EngineReleaseBean engineReleaseBean;

    private int sid;

    public EngineReleaseAdapter(Context context, List<EngineReleaseBean.DataBean.LeaseBean> totalData, EngineReleaseBean engineReleaseBean) {
        this.context = context;
        this.totalData = totalData;
        if (engineReleaseBean!=null){
            this.engineReleaseBean=engineReleaseBean;
        }
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    public enum ITEM_TYPE {
        ENGINE_BUY_LIST
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row kind, so every position gets the same view type and the same
        // layout.
        return ITEM_TYPE.ENGINE_BUY_LIST.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null branch cannot be reached, because getItemViewType only returns this one
        // ordinal.
        return viewType == ITEM_TYPE.ENGINE_BUY_LIST.ordinal() ? new EngineBuyListViewHolder(mLayoutInflater.inflate(R.layout.item_engine_release, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Title, name and area are copied straight from the entry at this position.
        if (holder instanceof EngineBuyListViewHolder) {
            ((EngineBuyListViewHolder) holder).tv_release_title.setText(totalData.get(position).getLease_title());
            ((EngineBuyListViewHolder) holder).tv_release_name.setText(totalData.get(position).getLease_name());
            ((EngineBuyListViewHolder) holder).tv_address_release_item.setText(totalData.get(position).getArea_name());

            ((EngineBuyListViewHolder) holder).ll_engine_release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,EnginReleaseDetailActivity.class);
                    // Reads the entry at the position captured when this row was bound and passes
                    // its id to the detail screen under "findId".
                    intent.putExtra("findId",totalData.get(position).getId());

                    context.startActivity(intent);
                }
            });
        }
    }

    public static class EngineBuyListViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_release_title;
        private TextView tv_release_name;
        private TextView tv_release_item_readnum;
        private TextView tv_address_release_item;
        private LinearLayout ll_engine_release;



        public EngineBuyListViewHolder(View itemView) {
            super(itemView);
            tv_release_title = itemView.findViewById(R.id.tv_release_title);
            tv_release_name = itemView.findViewById(R.id.tv_release_name);
            tv_release_item_readnum = itemView.findViewById(R.id.tv_release_item_readnum);
            tv_address_release_item = itemView.findViewById(R.id.tv_address_release_item);
            ll_engine_release=itemView.findViewById(R.id.ll_engine_release);

        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows nothing.
        return totalData.size();
    }

    /**
     * Swaps only the references. No notify call is made here, so the RecyclerView shows the new
     * entries only after the caller notifies it.
     */
    public void setmList(List<EngineReleaseBean.DataBean.LeaseBean> totalData, EngineReleaseBean engineReleaseBean) {
        this.totalData=totalData;
        this.engineReleaseBean = engineReleaseBean;
    }



}
