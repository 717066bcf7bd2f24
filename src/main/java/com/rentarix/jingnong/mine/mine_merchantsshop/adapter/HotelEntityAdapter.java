/*
 * Flattens sections into one RecyclerView list: refresh rebuilds rows from sections, adding each
 * TagsEntity header and then, unless the section is in closed, all of its TagInfo entries.
 * getItemViewType tells the two kinds apart by the row's class, and onBindViewHolder casts the row
 * to match. closed is the only state kept across setData calls; tapping a header toggles its
 * membership and calls refresh, which rebuilds rows and redraws the whole list.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.SelectClassBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The authorised categories in sections: a header (HeaderHolder) per section, then its
 * categories while it is open. Tapping a header closes or opens its section.
 */
public class HotelEntityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    private static final int TAG = 1;

    private final LayoutInflater inflater;
    private ArrayList<SelectClassBean.TagsEntity> sections = new ArrayList<>();
    /**
     * TagsEntity declares no equals, so sections are matched by object identity: a section stays
     * closed only while the same object is kept, and setData with newly parsed objects shows every
     * section open again.
     */
    private final Set<SelectClassBean.TagsEntity> closed = new HashSet<>();
    /** What each position shows: a TagsEntity header or a TagInfo category. */
    private final List<Object> rows = new ArrayList<>();

    public HotelEntityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<SelectClassBean.TagsEntity> data) {
        sections = data;
        refresh();
    }

    private void refresh() {
        rows.clear();
        for (SelectClassBean.TagsEntity section : sections) {
            rows.add(section);
            if (!closed.contains(section)) {
                // tagInfoList must be non-null for addAll; an empty list leaves just the header
                // row.
                rows.addAll(section.tagInfoList);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof SelectClassBean.TagsEntity ? HEADER : TAG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.mine_merchant_shop_select_class_header, parent, false));
        }
        // Category rows use a bare anonymous ViewHolder; onBindViewHolder treats its itemView
        // itself as the TextView, so the item layout's root must be one.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.mine_merchant_shop_select_class_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a HeaderHolder is a category row, so the row at this position
        // must be a TagInfo.
        if (!(holder instanceof HeaderHolder)) {
            ((TextView) holder.itemView).setText(((SelectClassBean.TagsEntity.TagInfo) rows.get(position)).tagName);
            return;
        }
        final SelectClassBean.TagsEntity section = (SelectClassBean.TagsEntity) rows.get(position);
        HeaderHolder header = (HeaderHolder) holder;
        header.title.setText(section.tagsName);
        header.switchIm.setImageResource(closed.contains(section) ? R.mipmap.merchant_class_closed : R.mipmap.merchant_class_open);
        header.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the section was open, so one call both reopens a
                // closed section and closes an open one.
                if (!closed.remove(section)) {
                    closed.add(section);
                }
                // Only rows after the tapped header change, so the header keeps its position; for
                // example, closing a section with 3 categories lowers the item count by 3.
                refresh();
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
