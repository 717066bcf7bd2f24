/*
 * Shows one page of a paged grid of home entrances, where each adapter instance covers the slice
 * that starts at the page index times the page size. Each cell displays an entrance's name and
 * icon. A tap opens the aquaculture screen with the title and id of the doctor category at the
 * same absolute index. The entrance list and the category list in the home data are therefore
 * expected to line up by index.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.adapter;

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
import com.rentarix.jingnong.homepage.home_zoo_hospital.activity.ZooAquacultureActivity;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooHomeBean;

import java.util.List;

public class ZooEntranceAdapter extends RecyclerView.Adapter<ZooEntranceAdapter.EntranceViewHolder> {

    private List<HomeEntrances> homeEntrances;
    private Context mContext;
    /**
     * Holds the same list as homeEntrances; the count uses this field and binding uses the other.
     */
    private List<HomeEntrances> mDatas;
    private int mIndex;
    private int mPageSize;
    private final LayoutInflater mLayoutInflater;
    private ZooHomeBean zooHomeBean;

    public ZooEntranceAdapter(Context context,ZooHomeBean zooHomeBean, List<HomeEntrances> datas, int index, int pageSize) {
        this.mContext = context;
        this.homeEntrances = datas;
        this.mPageSize = pageSize;
        this.mDatas = datas;
        this.mIndex = index;
        this.zooHomeBean = zooHomeBean;
        mLayoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_meun_layout, null));
    }

    @Override
    public void onBindViewHolder(final EntranceViewHolder holder, final int position) {
        // Maps the page-local position to an absolute index: with page size 8 and page index 1,
        // position 0 becomes 8.
        final int pos = position + mIndex * mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(pos).getName());
        holder.entranceIconImageView.setImageResource(homeEntrances.get(pos).getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category lookup uses the absolute index at tap time, so a category list
                // shorter than the entrance list throws IndexOutOfBoundsException here.
                String name = zooHomeBean.getData().getDoctor_category().get(pos).getName();
                String id = zooHomeBean.getData().getDoctor_category().get(pos).getId();

                Intent intent = new Intent(mContext, ZooAquacultureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", name);
                bundle.putString("menuid", id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Full pages hold pageSize items and the last page holds the rest: with 13 entries and
        // page size 8, page 0 shows 8 and page 1 shows 13 - 8 = 5.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : (mDatas.size() - mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        return mIndex * mPageSize + position;
    }


    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView= itemView.findViewById(R.id.shou_fragment_mall_iv);
            entranceNameTextView = itemView.findViewById(R.id.shou_fragment_mall_tv);
        }
    }

}
