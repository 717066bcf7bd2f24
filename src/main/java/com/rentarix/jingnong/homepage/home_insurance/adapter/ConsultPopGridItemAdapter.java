/*
 * Shows a list of category beans as grid cells that each hold one text view with the bean's name.
 * getView inflates the cell layout only when no recycled view is passed in, and caches the text
 * view in a tag holder so later binds just reset the text.
 */
package com.rentarix.jingnong.homepage.home_insurance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooDoctorClassBean;

import java.util.List;

public class ConsultPopGridItemAdapter extends BaseAdapter {
    List<ZooDoctorClassBean.DataBean> dataList;
    Context context;

    public ConsultPopGridItemAdapter(Context context, List<ZooDoctorClassBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        viewHoder viewhoder;
        // Without a recycled view, a new cell is inflated and its holder is stored with setTag; a
        // recycled view is assumed to carry that holder already.
        if (view == null) {
            viewhoder = new viewHoder();
            view = View.inflate(context, R.layout.zoo_aquatic_pop_item, null);
            viewhoder.nameText = view.findViewById(R.id.aq_gr_item_te);
            view.setTag(viewhoder);
        } else {
            viewhoder = (viewHoder) view.getTag();
        }
        viewhoder.nameText.setText(dataList.get(i).getName());

        return view;
    }


    class viewHoder {
        TextView nameText;
    }
}
