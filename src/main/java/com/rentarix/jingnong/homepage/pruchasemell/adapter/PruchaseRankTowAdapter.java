/*
 * Shows a list of strings as single-text rows in a RecyclerView and keeps one row highlighted. Row
 * text and row count both come from listStr. A tap on a row goes to the listener given to
 * setOnItemListener, together with that row's current position and text. setDefSelect moves the
 * highlight and then rebinds every row.
 */
package com.rentarix.jingnong.homepage.pruchasemell.adapter;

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
 * 二级适配器
 */
public class PruchaseRankTowAdapter extends RecyclerView.Adapter<PruchaseRankTowAdapter.MyViewHolder>{
    private Context context;
    private ArrayList<String> list;
    private ArrayList<String> listStr;
    /**
     * Index of the highlighted row. -1 means nothing is selected, and binding then gives the
     * text colour and background back as inflated.
     */
    private int defItem = -1;

    /**
     * Keeps references to the caller's lists, so later changes to listStr appear only after a
     * notify call such as the one in setDefSelect.
     */
    public PruchaseRankTowAdapter(Context context, ArrayList<String> list, ArrayList<String> listStr) {
        this.context = context;
        this.list = list;
        this.listStr = listStr;
    }

    @Override
    public PruchaseRankTowAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PruchaseRankTowAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_mall_fenlei_fragment_listing_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(PruchaseRankTowAdapter.MyViewHolder holder, int position) {
        holder.itemText.setText(listStr.get(position));
        // There are three outcomes. With defItem 2, row 2 gets green text and rows 0, 1 and 3 get
        // dark text, all on colorWhite. With defItem -1, every row gets dark text on colorgray.
        if (defItem!=-1){
            if (defItem==position){
                holder.itemText.setTextColor(Color.parseColor("#39A748"));
                holder.itemText.setBackgroundResource(R.color.colorWhite);
            }else {
                holder.itemText.setTextColor(Color.parseColor("#333333"));
                holder.itemText.setBackgroundResource(R.color.colorWhite);
            }
        } else {
            holder.itemText.setTextColor(Color.parseColor("#333333"));
            holder.itemText.setBackgroundResource(R.color.colorgray);
        }
    }

    @Override
    public int getItemCount() {
        return listStr.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView itemText;

        public MyViewHolder(final View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.home_mall_fenlei_fragment_listing_adapter_tv);
            // The listener is attached once per holder, so it reads getLayoutPosition at tap time.
            // The position bound earlier would be stale once the view is recycled.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing.
                    if (onItemListener != null)
                        onItemListener.onClick(v, getLayoutPosition(), listStr.get(getLayoutPosition()));
                }
            });
        }
    }

    private OnItemListener onItemListener;


    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Any int is accepted. A value that matches no row highlights nothing, yet it still turns
     * every background white. notifyDataSetChanged clears the old highlight.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        public void onClick(View view, int position, String item);
    }
}
