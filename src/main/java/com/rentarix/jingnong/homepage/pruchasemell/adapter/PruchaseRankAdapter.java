/*
 * Lists strings as rows with a selection look. Before any pick, every row gets the plain text
 * color and the colorgray background. After setDefSelect, the chosen row gets the highlight text
 * color and every row a white background. Taps are wired once per view holder and reported through
 * OnItemListener; the caller decides whether to answer a tap by calling setDefSelect.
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

public class PruchaseRankAdapter extends RecyclerView.Adapter<PruchaseRankAdapter.MyViewHolder>{
    private ArrayList<String> listStr;
    private ArrayList<String> list;
    private Context context;
    /**
     * Stays -1 until setDefSelect is called, and while it is -1 onBindViewHolder uses the gray,
     * unpicked look.
     */
    private int defItem = -1;
    public interface OnItemListener{
        void onClick(View view, int position, String item);
    }
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Rebinds every row, so the first pick switches all backgrounds from gray to white in a single
     * pass.
     */
    public void setDefSelect(int position){
        this.defItem = position;
        notifyDataSetChanged();
    }



    public PruchaseRankAdapter(Context context, ArrayList<String> list, ArrayList<String> listStr) {
        this.context = context;
        this.list = list;
        this.listStr = listStr;
    }

    @Override
    public PruchaseRankAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PruchaseRankAdapter.MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.home_mall_fenlei_fragment_listing_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(PruchaseRankAdapter.MyViewHolder holder, int position) {
        holder.textView.setText(listStr.get(position));
        // Both branches set a white background, so only the text color marks the pick. While
        // defItem is -1, rows get the layout's colors back.
        if (defItem != -1){
            if (defItem == position){
                holder.textView.setTextColor(Color.parseColor("#39A748"));
                holder.textView.setBackgroundResource(R.color.colorWhite);
            }else {
                holder.textView.setTextColor(Color.parseColor("#333333"));
                holder.textView.setBackgroundResource(R.color.colorWhite);
            }
        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
            holder.textView.setBackgroundResource(R.color.colorgray);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows listStr.
        return listStr.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.home_mall_fenlei_fragment_listing_adapter_tv);
            // Attached once when the holder is created rather than on each bind. getLayoutPosition
            // is read at tap time, so a recycled holder reports the row it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null){
                        // The same position indexes listStr, so the string passed to the listener
                        // matches the tapped row's text.
                        onItemListener.onClick(v,getLayoutPosition(),
                                listStr.get(getLayoutPosition()));
                    }

                }
            });
        }
    }
}
