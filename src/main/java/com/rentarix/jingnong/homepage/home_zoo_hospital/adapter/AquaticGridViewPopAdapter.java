/*
 * Fills one grid cell per doctor category with that category's name, reusing recycled cells
 * through a holder kept in the view tag. The list passed to the constructor is held by reference
 * and is read on every count and bind, so later changes to it appear once the owning grid
 * refreshes.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooDoctorClassBean;

import java.util.List;

public class AquaticGridViewPopAdapter extends BaseAdapter{
    private List<ZooDoctorClassBean.DataBean> tabTtileList;
    Context context;
    public AquaticGridViewPopAdapter(Context context, List<ZooDoctorClassBean.DataBean> tabTtileList) {
        this.context = context;
        this.tabTtileList = tabTtileList;
    }

    @Override
    public int getCount() {
        // A null list throws here, and an empty list gives an empty grid.
        return tabTtileList.size();
    }

    @Override
    public Object getItem(int position) {
        return tabTtileList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHoder viewHoder;
        // A cell is inflated only when none is recycled, and the holder stored as its tag saves
        // repeating the view lookup on every bind.
        if (convertView == null){
            viewHoder = new viewHoder();
            convertView = View.inflate(context, R.layout.zoo_aquatic_pop_item,null);
            viewHoder.nameText = convertView.findViewById(R.id.aq_gr_item_te);
            convertView.setTag(viewHoder);
        }else {
            viewHoder = (viewHoder) convertView.getTag();
        }
        viewHoder.nameText.setText(tabTtileList.get(position).getName());
        return convertView;
    }
    class viewHoder{
        TextView nameText;
    }
}
