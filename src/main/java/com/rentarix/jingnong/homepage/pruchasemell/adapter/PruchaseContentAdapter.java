/*
 * Shows a list of strings as tappable text rows and marks one chosen row by its text color. The
 * caller passes the strings in listStr, which sets both the row count and each row's text. The
 * caller registers an OnItemListener to hear taps and calls setDefSelect to move the highlight,
 * which rebinds every row.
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

public class PruchaseContentAdapter extends RecyclerView.Adapter<PruchaseContentAdapter.MyViewHolder>{
    private ArrayList<String> listStr;
    private ArrayList<String> list;
    private Context context;
    /**
     * Index of the highlighted row. -1 means nothing is picked, and then binding leaves each row's
     * text color as it already is.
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
     * Accepts any index; one outside 0..size-1 highlights no row. Every row is rebound, so the
     * previous pick loses its highlight color.
     */
    public void setDefSelect(int position){
        this.defItem = position;
        notifyDataSetChanged();
    }



    /**
     * The lists are kept by reference, so later changes to listStr show up on the next bind or
     * count.
     */
    public PruchaseContentAdapter(Context context, ArrayList<String> list, ArrayList<String> listStr) {
        this.context = context;
        this.list = list;
        this.listStr = listStr;
    }

    @Override
    public PruchaseContentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PruchaseContentAdapter.MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.home_mall_fenlei_fragment_listing_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(PruchaseContentAdapter.MyViewHolder holder, final int position) {
        holder.textView.setText(listStr.get(position));
        // A new listener is set on each bind and reports the position captured at bind time. For
        // example, a tap on row 3 calls onClick(v, 3, listStr.get(3)).
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnItemListener is called do nothing.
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
        // Row count follows listStr only.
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
