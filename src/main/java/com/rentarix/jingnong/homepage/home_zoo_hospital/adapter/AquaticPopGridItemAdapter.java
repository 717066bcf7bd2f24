/*
 * Shows a plain list of strings in grid cells, writing each string into the single label of the
 * same pop item layout. It uses the same recycled-holder pattern as the category grid.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentarix.jingnong.R;

import java.util.List;

public class AquaticPopGridItemAdapter extends BaseAdapter{

    Context context;
    List<String> items;
    public AquaticPopGridItemAdapter(Context context,List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the string, so a caller that wants the text must
        // index the list it passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHoder viewHoder;
        if (convertView == null){
            viewHoder = new viewHoder();
            convertView = View.inflate(context,R.layout.zoo_aquatic_pop_item,null);
            viewHoder.nameText = convertView.findViewById(R.id.aq_gr_item_te);
            convertView.setTag(viewHoder);
        }else {
            viewHoder = (viewHoder) convertView.getTag();
        }
        // The position indexes the constructor's list directly, and getCount keeps it within
        // range.
        viewHoder.nameText.setText(items.get(position));
        return convertView;
    }
    class viewHoder{
        TextView nameText;
    }
}
