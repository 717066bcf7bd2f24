/*
 * Renders each filter group as a ListView row, with a header holding the title and expand arrow
 * and, under it, a three-column grid of options. Tapping the header flips the group's expanded
 * flag and redraws the whole list. Tapping an option makes it the group's only selected option and
 * redraws just that grid. All state lives in the shared stairEntry and secondEntry objects, so the
 * panel's reset and confirm see the same flags.
 */
package com.rentarix.jingnong.homepage.home_mall.sildmaun;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;

import java.util.List;

public class RightSidesLipLayAdapter extends SimpleBaseAdapter<LipLayBean.stairEntry> {
    public RightSidesLipLayAdapter(Context context, List<LipLayBean.stairEntry> items) {
        super(context, items);
    }

    @Override
    public int getItemResource() {
        return R.layout.item_right_sides_liplay_adapter;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        TextView mTextView = holder.getView(R.id.item_right_sideslip_lay_mtv);
        final ImageView mImageView = holder.getView(R.id.item_right_sideslip_lay_miv);
        RelativeLayout mRelativeLayout = holder.getView(R.id.item_right_sideslip_lay_rly);
        RecyclerView recyclerView = holder.getView(R.id.item_right_sideslip_lay_selectGv);
        // getData is the adapter's own copy of the list, but its elements are the panel's entry
        // objects, so flag changes made here reach the panel.
        final LipLayBean.stairEntry stair = getData().get(position);
        final BaseRecyclerAdapter recyclerAdapter;
        mTextView.setText(stair.getTitleStair());
        // Unboxes the Boolean flag; expanded groups show the grid and one arrow image, and
        // collapsed ones hide the grid with GONE so it takes no space.
        if (stair.getStairFlag()) {
            recyclerView.setVisibility(View.VISIBLE);  //要设置显示
            mImageView.setBackgroundResource(R.mipmap.erjidaohang_zhankai);
        } else {
            recyclerView.setVisibility(View.GONE);
            mImageView.setBackgroundResource(R.mipmap.erjidaohang_shouqi);
        }
        // A fresh listener is set on each bind and captures this row's entry, so a recycled row
        // never toggles the group it showed before.
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stair.getStairFlag()) {
                    stair.setStairFlag(false);
                } else {
                    stair.setStairFlag(true);
                }
                notifyDataSetChanged();
            }
        });
        // A new layout manager and inner adapter are built on every bind, so the grid always
        // reflects the current option flags.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        recyclerAdapter = new BaseRecyclerAdapter<LipLayBean.stairEntry.secondEntry>(context, stair.getSecond(), R.layout.item_right_sideslip_lay_child_adapter) {
            @Override
            protected void convert(BaseViewHolder holder, LipLayBean.stairEntry.secondEntry item) {
                holder.setText(R.id.item_right_child_adapter_tv, item.getSecondTitle());
                if (item.isSecondFlag()) {
                    holder.setBackgroundRes(R.id.item_right_child_adapter_tv, R.drawable.text_merchant_green_tv);
                    holder.setTextColor(R.id.item_right_child_adapter_tv, Color.parseColor("#ffffff"));
                } else {
                    holder.setBackgroundRes(R.id.item_right_child_adapter_tv, R.drawable.text_merchant_tv);
                    holder.setTextColor(R.id.item_right_child_adapter_tv, Color.parseColor("#333333"));
                }
            }

        };
        final List<LipLayBean.stairEntry.secondEntry> second = stair.getSecond();
        // Single choice: every flag in the group is cleared, then the tapped one is set; e.g. with
        // option 2 selected, tapping 0 leaves only 0 true. This position is the grid's own and
        // shadows the outer row position.
        recyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < second.size(); i++) {
                    if (second.get(i).isSecondFlag()) {
                        second.get(i).setSecondFlag(false);
                    }
                }
                second.get(position).setSecondFlag(true);
                recyclerAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(recyclerAdapter);
        // Returns the row view that the base adapter inflated or recycled, now bound to this
        // group.
        return convertView;
    }

    @Override
    public void addItem(LipLayBean.stairEntry item) {
        super.addItem(item);
    }
}
