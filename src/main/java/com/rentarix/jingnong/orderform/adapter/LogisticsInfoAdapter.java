/*
 * Binds a list of tracking entries to a ListView, one row per entry, showing a fixed icon, the
 * entry's description text and its time. Rows are recycled through a view holder stored as the
 * row's tag.
 */
package com.rentarix.jingnong.orderform.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.orderform.bean.LogisticsInfoBean;

import java.util.List;

public class LogisticsInfoAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference from the caller; getCount and getView read it on every call.
     */
    List<LogisticsInfoBean .DataBeanX.DataBean> dataList;

    public LogisticsInfoAdapter(Context context, List<LogisticsInfoBean .DataBeanX.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Inflating with a null parent means the row's root layout attributes are not resolved
            // against the ListView; the ListView supplies default layout params instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.logistics_lsit_item, null);
            holder = new ViewHolder(convertView);
            // The tag carries the holder so recycled rows skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set on every bind, so every row shows the same icon.
        holder.iv_logistics.setImageResource(R.mipmap.btn_logistics);
        holder.tv_logistics_info.setText(dataList.get(position).getContext());
        holder.tv_logistics_time.setText(dataList.get(position).getTime());

        return convertView;

    }


    class ViewHolder {
        private ImageView iv_logistics;
        private TextView tv_logistics_info;
        private TextView tv_logistics_time;

        public ViewHolder(View convertView) {
            this.iv_logistics = convertView.findViewById(R.id.iv_logistics);
            this.tv_logistics_info = convertView.findViewById(R.id.tv_logistics_info);
            this.tv_logistics_time = convertView.findViewById(R.id.tv_logistics_time);
        }
    }
}
