package com.rentarix.jingnong.homepage.home_agricultural.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.activity.SearchViewActivity;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_information.HomeInformationActivity;

import java.util.List;

/**
 * One page of the agricultural-supply channel's entrances (分类, 查询, 专家咨询, 农资咨讯). 查询 opens
 * the search and 农资咨讯 the news channel; 分类 and 专家咨询 have no screen in the app yet.
 */
public class AgriculturEntranceAdapter extends RecyclerView.Adapter<AgriculturEntranceAdapter.EntranceViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private List<HomeEntrances> homeEntrances;
    private int mIndex;
    private int mPageSize;
    private Context mContext;

    /**
     * index is the zero-based page this grid shows; pageSize is the number of entries per page.
     * These entrances open screens only, so the host's window is not needed.
     */
    public AgriculturEntranceAdapter(Context context, List<HomeEntrances> homeEntrances, int index, int pageSize, Window window) {
        mContext = context;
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
        final int index = position + mIndex * mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(index).getName());
        holder.entranceIconImageView.setImageResource(homeEntrances.get(index).getIcon());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index == 1) {
                    mContext.startActivity(new Intent(mContext, SearchViewActivity.class));
                } else if (index == 3) {
                    mContext.startActivity(new Intent(mContext, HomeInformationActivity.class));
                }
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
