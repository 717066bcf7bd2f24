/*
 * Backs one page of a paged entrance grid. Each instance gets the full entrance list plus a page
 * index and page size, and shows only that page's slice. Positions inside the page are shifted by
 * index times page size to reach the list entry. A click opens the category screen with the title
 * and id of the category at the same index, so the entrance list and the bean's category list must
 * line up.
 */
package com.rentarix.jingnong.homepage.home_insurance.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_insurance.activity.SheZuInsuranceActivity;
import com.rentarix.jingnong.homepage.home_insurance.bean.InsuranceHomeBean;

import java.util.List;

/**
 * Class Explain:分页入口的item适配器
 */

public class InsuranceEntranceAdapter extends RecyclerView.Adapter<InsuranceEntranceAdapter.EntranceViewHolder> {
    private List<HomeEntrances> homeEntrances;
    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    private int mPageSize;
    private int mIndex;
    private List<HomeEntrances> mDatas;
    private InsuranceHomeBean inhomebean;
    public InsuranceEntranceAdapter(Context context,InsuranceHomeBean infomationHomeBean, List<HomeEntrances> list, int index, int pageSize) {
        this.mContext = context;
        this.homeEntrances = list;
        this.mPageSize = pageSize;
        mDatas =list;
        mIndex = index;
        this.inhomebean = infomationHomeBean;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_meun_layout, null));
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, int position) {
        // This is the global index for the cell: with page size 4, position 1 on page 1 reads
        // entry 5.
        final int pos = position + mIndex * mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(pos).getName());
        holder.entranceIconImageView.setImageResource(homeEntrances.get(pos).getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category is looked up by the same global index, so the bean needs at least
                // as many categories as there are entrances.
                String titletext = inhomebean.getData().getDoctor_category().get(pos).getName();
                String typeid = inhomebean.getData().getDoctor_category().get(pos).getId();
                Intent intent = new Intent(mContext,SheZuInsuranceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title",titletext);
                bundle.putString("typeid",typeid);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Full pages get pageSize cells and the last page gets the rest. With 6 entries and size
        // 4, page 0 has 6 > 4 and so 4 cells; page 1 has 6 > 8 false and so 6 - 4 = 2 cells.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : (mDatas.size() - mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        // Returns the global index rather than the in-page position, matching the index used in
        // onBindViewHolder.
        return mIndex * mPageSize + position;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {
        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = itemView.findViewById(R.id.shou_fragment_mall_iv);
            entranceNameTextView = itemView.findViewById(R.id.shou_fragment_mall_tv);
        }

        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;
    }

}
