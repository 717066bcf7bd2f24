/*
 * Shows a list of strings as tappable labels and reports each tap, with its position and text,
 * through an optional OnItemListener. setDefSelect marks one position: that label binds green and
 * every other label binds dark gray. Until setDefSelect is called, label colors are left as the
 * layout sets them.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.adapter;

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
 * 年份列表
 */

public class YearsAdapter extends RecyclerView.Adapter<YearsAdapter.MyViewHolder> {
    private ArrayList<String> listStr;
    private Context context;
    private OnItemListener onItemListener;//声明自定义接口
    /**
     * -1 means nothing is selected; while it stays -1, onBindViewHolder does not touch text
     * colors.
     */
    private int defItem = -1;

    public YearsAdapter(Context context, ArrayList<String> listStr) {
        this.context = context;
        this.listStr = listStr;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Rebinds every row, so the previously selected label also loses its green color.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_mall_fenlei_fragment_listing_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.label.setText(listStr.get(position));
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (onItemListener != null) {
                    onItemListener.onClick(v, position, listStr.get(position));
                }
            }

        });
        // Once a selection exists, every bound row gets one of the two colors, so a recycled row
        // never keeps a stale highlight.
        if (defItem != -1) {
            if (defItem == position) {
                holder.label.setTextColor(Color.parseColor("#39A748"));
            } else {
                holder.label.setTextColor(Color.parseColor("#333333"));
            }
        }

    }

    @Override
    public int getItemCount() {
        return listStr.size();
    }

    /**
     * Callback that receives the tapped view, its position and its string.
     */
    public interface OnItemListener {
        //点击接口
        void onClick(View v, int position, String data);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public MyViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.home_mall_fenlei_fragment_listing_adapter_tv);
        }
    }
}
