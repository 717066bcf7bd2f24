/*
 * Lists doctor categories as selectable labels in a RecyclerView and reports each tap to a
 * registered listener with the tapped position and name. Selection styling follows only the index
 * given to setDefSelect, and a tap does not change that index by itself. A caller that wants the
 * highlight to follow taps must call setDefSelect from its listener.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooDoctorClassBean;

import java.util.List;

public class SelectDoctorClassAdapter  extends RecyclerView.Adapter<SelectDoctorClassAdapter.MyViewHolder>  {

    /**
     * -1 means nothing is selected; in that state bind leaves the label colours as the layout or
     * an earlier bind left them.
     */
    private int defItem = -1;
    private Context context;
    private List<ZooDoctorClassBean.DataBean> list;
    private OnItemListener onItemListener;
    public SelectDoctorClassAdapter(Context context, List<ZooDoctorClassBean.DataBean> list) {
        this.context = context;
        this.list    = list;
    }
//创建接口
    public interface OnItemListener {
        public abstract void onClick(View view, int position, String data);

    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
    /**
     * Redraws every row because both the newly selected row and the previously selected row must
     * restyle.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.peasant_select_guige_item_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.label.setText(list.get(position).getName());
        // Example with defItem 2: row 2 gets green text on white, and every other row gets dark
        // grey text on the gray colour.
        if(defItem!=-1) {
            if(defItem==position) {
                holder.label.setTextColor(Color.parseColor("#39A748"));
                holder.label.setBackgroundResource(R.color.colorWhite);
            }else {
                holder.label.setTextColor(Color.parseColor("#333333"));
                holder.label.setBackgroundResource(R.color.colorgray);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public MyViewHolder(View view) {
            super(view);
            label =  view.findViewById(R.id.peasant_select_guige_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Taps are ignored when no listener is registered; the position is read at tap
                    // time, so it reflects the row's current place in the layout.
                    if(onItemListener != null){

                        onItemListener.onClick(view,getLayoutPosition(),list.get(getLayoutPosition()).getName());
                    }
                }
            });
        }
    }
}
