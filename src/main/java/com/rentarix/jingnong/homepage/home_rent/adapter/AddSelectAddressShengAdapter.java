/*
 * Renders a column of place-name strings with one highlighted row. setDefSelect records the
 * highlighted position and redraws all rows. onBindViewHolder colors each row by comparing its
 * position with that value. Each row reports its position and name to the OnItemListener when one
 * is set.
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentarix.jingnong.R;

import java.util.ArrayList;

/**
 * A column of place names (the provinces); the selected one is green on white, the others dark on
 * grey. A tap reports the row and its name.
 */
public class AddSelectAddressShengAdapter extends RecyclerView.Adapter<AddSelectAddressShengAdapter.Holder> {

    private Context context;
    private ArrayList<String> list;
    private OnItemListener onItemListener;
    /**
     * -1 matches no row, so every row starts dark on grey until setDefSelect is called.
     */
    private int defItem = -1;

    public AddSelectAddressShengAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemListener {
        void onClick(View view, int position, String item);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setDefSelect(int position) {
        this.defItem = position;
        // A full redraw is used because both the old and the new selected rows change color.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.home_mall_fenlei_fragment_listing_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.textView.setText(list.get(position));
        // Color and background are set on every bind, so a recycled row never keeps an old
        // highlight.
        holder.textView.setTextColor(Color.parseColor(position == defItem ? "#39A748" : "#333333"));
        holder.textView.setBackgroundResource(position == defItem ? R.color.colorWhite : R.color.colorgray);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView textView;

        Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.home_mall_fenlei_fragment_listing_adapter_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set after the rows are
                    // created; with none set, taps do nothing.
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition(), list.get(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
