/*
 * Adapts a list of strings to a ListView, one inflated text row each, and reuses the rows the list
 * recycles.
 */
package com.rentarix.jingnong.homepage.home_display.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentarix.jingnong.R;

import java.util.List;

/**
 * The home tab's headlines, one line of text a row.
 */
public class ShouNongListAdapter extends BaseAdapter {

    private Context context;
    private List<String> dataList;

    public ShouNongListAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list throws a NullPointerException here.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // There are no stable ids, so the row's position serves as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled. The cast below needs shou_nong_list_item's
        // root to be a TextView, or it throws ClassCastException.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shou_nong_list_item, parent, false);
        }
        ((TextView) convertView).setText(dataList.get(position));
        return convertView;
    }
}
