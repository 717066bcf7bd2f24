/*
 * Shows the same kind of text-row list as the second-level adapter, but with two differences: the
 * tap listener is attached on every bind, and the highlight colours are swapped. The selected row
 * gets green text on colorgray, and the other rows get dark text on colorWhite. Row text and count
 * come from listStr, and setDefSelect changes the selected index and rebinds all rows.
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

public class PruchaseTiltleAdapter extends RecyclerView.Adapter<PruchaseTiltleAdapter.MyViewHolder>{
    private Context context;
    private ArrayList<String> list;
    private ArrayList<String> listStr;
    /**
     * Index of the highlighted row; -1, the starting value, means no row is selected.
     */
    private int defItem = -1;

    public PruchaseTiltleAdapter(Context context, ArrayList<String> list, ArrayList<String> listStr) {
        this.context = context;
        this.list = list;
        this.listStr = listStr;
    }

    @Override
    public PruchaseTiltleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PruchaseTiltleAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_mall_fenlei_fragment_listing_adapter, parent, false));
    }
    @Override
    public void onBindViewHolder(PruchaseTiltleAdapter.MyViewHolder holder, final int position) {
        holder.itemText.setText(listStr.get(position));
        // A new listener replaces the old one on each bind and captures this bind's position, so a
        // recycled view reports the row it was last bound to.
        holder.itemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null)
                    onItemListener.onClick(v, position, listStr.get(position));
            }
        });
        // There is no else branch. At -1 neither colour is set here, so each view keeps its layout
        // colours or the ones left by its previous bind.
        if (defItem!=-1){
            if (defItem==position){
                holder.itemText.setTextColor(Color.parseColor("#39A748"));
                holder.itemText.setBackgroundResource(R.color.colorgray);
            }else {
                holder.itemText.setTextColor(Color.parseColor("#333333"));
                holder.itemText.setBackgroundResource(R.color.colorWhite);
            }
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
        }
    }

    private PruchaseTiltleAdapter.OnItemListener onItemListener;
    public void setOnItemListener(PruchaseTiltleAdapter.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the former selection loses its colours.
     */
    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    public interface OnItemListener {
        public void onClick(View view, int position, String item);
    }
}
