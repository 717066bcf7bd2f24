/*
 * Shows one page of a shared list of entrances in a RecyclerView and passes clicks to the
 * subclass. Each row's place is shifted by the page's offset into the full list, and the item
 * count is trimmed on the last page. open receives that full-list place, so a subclass can choose
 * a screen from one index without knowing the page.
 */
package com.rentarix.jingnong.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;

import java.util.List;

/**
 * One page (index, zero-based) of a channel's entrances, pageSize a page: each shows its icon and
 * name; a click opens what the entrance at that place among all the entrances stands for.
 */
public abstract class EntrancePageAdapter extends RecyclerView.Adapter<EntrancePageAdapter.EntranceViewHolder> {

    protected final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private final List<HomeEntrances> homeEntrances;
    /**
     * Zero-based page number. Together with mPageSize it fixes which slice of homeEntrances this
     * adapter covers.
     */
    private final int mIndex;
    private final int mPageSize;

    protected EntrancePageAdapter(Context context, List<HomeEntrances> homeEntrances, int index, int pageSize) {
        mContext = context;
        this.homeEntrances = homeEntrances;
        mIndex = index;
        mPageSize = pageSize;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /** Opens what the entrance at position pos among all the entrances stands for. */
    protected abstract void open(int pos);

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_meun_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, int position) {
        // With 8 entrances a page, row 2 on page 1 is entrance 10 of the whole list.
        final int pos = position + mIndex * mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(pos).getName());
        holder.entranceIconImageView.setImageResource(homeEntrances.get(pos).getIcon());
        // The listener is set on every bind because holders are recycled and must not keep an
        // earlier row's place.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Full pages show pageSize rows and the last page shows the rest. With 10 entrances and 8
        // a page, page 0 shows 8 and page 1 shows 10 - 8 = 2. With exactly 16 entrances, page 1
        // shows 8.
        return homeEntrances.size() > (mIndex + 1) * mPageSize ? mPageSize : homeEntrances.size() - mIndex * mPageSize;
    }

    public static class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = itemView.findViewById(R.id.shou_fragment_mall_iv);
            entranceNameTextView = itemView.findViewById(R.id.shou_fragment_mall_tv);
        }
    }
}
