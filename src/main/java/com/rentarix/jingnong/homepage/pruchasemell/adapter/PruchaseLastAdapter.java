/*
 * Renders a list of strings as tappable text rows and marks the row chosen with setDefSelect in a
 * highlight color. The listStr argument drives both the text and the number of rows. Taps go to an
 * OnItemListener if one is set. Calling setDefSelect stores the index and rebinds all rows, so the
 * new pick turns to the highlight color and the others turn to the plain color.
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

public class PruchaseLastAdapter extends RecyclerView.Adapter<PruchaseLastAdapter.MyViewHolder>{
    private ArrayList<String> listStr;
    private ArrayList<String> list;
    private Context context;
    /**
     * Stays -1 until setDefSelect is called; while it is -1, binding does not touch the text
     * color.
     */
    private int defItem = -1;
    public interface OnItemListener{
        void onClick(View view, int position, String item);
    }
    private  OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * The index is not range-checked. A value beyond the last row simply leaves every row in the
     * plain color.
     */
    public void setDefSelect(int position){
        this.defItem = position;
        notifyDataSetChanged();
    }



    public PruchaseLastAdapter(Context context, ArrayList<String> list, ArrayList<String> listStr) {
        this.context = context;
        this.list = list;
        this.listStr = listStr;
    }

    @Override
    public PruchaseLastAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PruchaseLastAdapter.MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.home_mall_fenlei_fragment_listing_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(PruchaseLastAdapter.MyViewHolder holder, final int position) {
        holder.textView.setText(listStr.get(position));
        // Each bind replaces the listener and freezes the position it was given. A tap on row 0
        // therefore reports 0 and listStr.get(0).
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, taps are dropped.
                if (onItemListener != null){
                    onItemListener.onClick(v,position,listStr.get(position));
                }
            }
        });
        if (defItem != -1){
            if (defItem == position){
                holder.textView.setTextColor(Color.parseColor("#39A748"));
            }else {
                holder.textView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per string in listStr.
        return listStr.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.home_mall_fenlei_fragment_listing_adapter_tv);
        }
    }
}
