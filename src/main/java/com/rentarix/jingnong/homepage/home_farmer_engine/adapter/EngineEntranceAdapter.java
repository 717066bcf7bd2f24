package com.rentarix.jingnong.homepage.home_farmer_engine.adapter;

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
import com.rentarix.jingnong.homepage.home_display.activity.SearchDetailActivity;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_farmer_engine.activity.EngineListActivity;

import java.util.List;

/**
 * One page of the machinery channel's entrances: buying and parts list the mall's machines and
 * parts; renting lists the machines for rent; knowledge lists the machinery articles.
 */
public class EngineEntranceAdapter extends RecyclerView.Adapter<EngineEntranceAdapter.EntranceViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private List<HomeEntrances> homeEntrances;
    private int mIndex;
    private int mPageSize;
    private Context mContext;

    /**
     * index is the zero-based page this grid shows; pageSize is the number of entries per page.
     * These entrances open screens only, so the host's window is not needed.
     */
    public EngineEntranceAdapter(Context context, List<HomeEntrances> homeEntrances, int index, int pageSize, Window window) {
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
                Intent intent;
                if (index == 0 || index == 2) {
                    intent = new Intent(mContext, SearchDetailActivity.class).putExtra("string", index == 0 ? "农机" : "配件");
                } else {
                    intent = new Intent(mContext, EngineListActivity.class).putExtra("list", index == 1 ? EngineListActivity.RENT : EngineListActivity.ARTICLE);
                }
                mContext.startActivity(intent);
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
