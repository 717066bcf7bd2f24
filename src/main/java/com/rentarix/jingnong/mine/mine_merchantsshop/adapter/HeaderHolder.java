/*
 * Holds a header row for a RecyclerView, looking up its switch image and title once when
 * constructed so that binding code can set them directly.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarix.jingnong.R;

public class HeaderHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView switchIm;
    public TextView openView;

    public HeaderHolder(final View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        switchIm = itemView.findViewById(R.id.merchant_select_class_switch_im);
        title = itemView.findViewById(R.id.te);
    }
}
