/*
 * Shows search-history keywords in a RecyclerView, each row with a title and a delete icon.
 * Binding attaches click handlers that pass the row's keyword to the IOnItemClickListener set
 * through setOnItemClickListener. A title tap goes to onItemClick and a delete tap goes to
 * onItemDeleteClick. The listener must be set before any row is tapped, since it is called without
 * a null check.
 */
package com.rentarix.jingnong.homepage.home_searchview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_searchview.custom.IOnItemClickListener;

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {

    private Context context;

    private ArrayList<String> historys = new ArrayList<>();

    public SearchHistoryAdapter(Context context, ArrayList<String> historys) {
        this.context = context;
        // The caller's list is kept by reference, replacing the empty list from the field
        // initializer, so the caller's changes show once the adapter is notified.
        this.historys = historys;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.titleView.setText(historys.get(position));
        holder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(historys.get(position));
            }
        });
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemDeleteClick(historys.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return historys.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView deleteView;

        public MyViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_search_history);
            deleteView = itemView.findViewById(R.id.iv_item_search_delete);
        }
    }

    private IOnItemClickListener iOnItemClickListener;

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.iOnItemClickListener = listener;
    }

}
