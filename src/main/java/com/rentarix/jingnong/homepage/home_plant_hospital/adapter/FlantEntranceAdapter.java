package com.rentarix.jingnong.homepage.home_plant_hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_plant_hospital.activity.PlantListActivity;
import com.rentarix.jingnong.homepage.home_plant_hospital.bean.PlantHomeBean;

import java.util.List;

/**
 * One page (index) of the plant-doctor channel's entrances, pageSize a page; an entrance opens
 * the plant doctors of the category at its place.
 */
public class FlantEntranceAdapter extends RecyclerView.Adapter<FlantEntranceAdapter.EntranceViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    private PlantHomeBean plantHomeBean;
    private List<HomeEntrances> homeEntrances;
    private int mIndex;
    private int mPageSize;

    public FlantEntranceAdapter(Context context, PlantHomeBean plantHomeBean, List<HomeEntrances> homeEntrances, int index, int pageSize) {
        mContext = context;
        this.plantHomeBean = plantHomeBean;
        this.homeEntrances = homeEntrances;
        mIndex = index;
        mPageSize = pageSize;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_meun_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, int position) {
        final int pos = position + mIndex * mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(pos).getName());
        holder.entranceIconImageView.setImageResource(homeEntrances.get(pos).getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlantHomeBean.DataBean.DoctorCategoryBean category = plantHomeBean.getData().getDoctor_category().get(pos);
                mContext.startActivity(new Intent(mContext, PlantListActivity.class)
                        .putExtra("title", category.getName()).putExtra("menuid", category.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeEntrances.size() > (mIndex + 1) * mPageSize ? mPageSize : homeEntrances.size() - mIndex * mPageSize;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = (ImageView) itemView.findViewById(R.id.shou_fragment_mall_iv);
            entranceNameTextView = (TextView) itemView.findViewById(R.id.shou_fragment_mall_tv);
        }
    }
}
