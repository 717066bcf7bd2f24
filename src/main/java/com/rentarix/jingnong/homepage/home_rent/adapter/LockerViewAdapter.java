/*
 * Renders a list of first-level entries, each with a title header and a three-column grid of
 * second-level entries that can be expanded or collapsed. Each entry's stair flag holds its
 * expanded state. Tapping the header flips that flag and rebinds the whole list, which shows or
 * hides the grid and swaps the arrow image. Inside a grid, tapping a child clears the flag on
 * every sibling and sets it on the tapped one, then refreshes only that grid. Because both states
 * live in the data objects, they survive row reuse.
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.sildmaun.LipLayBean;
import com.rentarix.jingnong.homepage.home_mall.sildmaun.SimpleBaseAdapter;

import java.util.List;

public class LockerViewAdapter extends SimpleBaseAdapter<LipLayBean.stairEntry> {
    public LockerViewAdapter(Context context, List<LipLayBean.stairEntry> data) {
        super(context, data);

    }

    @Override
    public int getItemResource() {
        // Layout inflated for each first-level row; it must contain the four view ids looked up in
        // getItemView.
        return R.layout.item_right_sides_liplay_adapter;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final TextView top_tv= holder.getView(R.id.item_right_sideslip_lay_mtv);
        ImageView foot_image= holder.getView(R.id.item_right_sideslip_lay_miv);

        RelativeLayout headerLayout= holder.getView(R.id.item_right_sideslip_lay_rly);
        final RecyclerView recycle= holder.getView(R.id.item_right_sideslip_lay_selectGv);

        // Position indexes getData(), the same list whose entries the click listeners below
        // change.
        final LipLayBean.stairEntry stair= getData().get(position);

        top_tv.setText(stair.getTitleStair());


        // A true flag means expanded: the grid is visible with the expanded arrow image. GONE
        // removes the grid from layout, so a collapsed row takes no space for it.
        if(stair.getStairFlag()==true) {
            recycle.setVisibility(View.VISIBLE);
            foot_image.setBackgroundResource(R.mipmap.erjidaohang_zhankai);
        }else {
            recycle.setVisibility(View.GONE);
            foot_image.setBackgroundResource(R.mipmap.erjidaohang_shouqi);

        }




        // The listener captures this row's entry rather than its position, so the toggle hits the
        // right entry. notifyDataSetChanged rebinds every row, and the branch above then applies
        // the new flag.
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (stair.getStairFlag()){
                    stair.setStairFlag(false);
                }else {
                    stair.setStairFlag(true);
                }
                    notifyDataSetChanged();

            }
        });

        // A fresh layout manager and child adapter are built on every bind, so a reused row always
        // shows the current entry's second list.
        recycle.setLayoutManager(new GridLayoutManager(context,3,LinearLayoutManager.VERTICAL,false));
        final BaseRecyclerAdapter<LipLayBean.stairEntry.secondEntry> secondAdapter=new BaseRecyclerAdapter<LipLayBean.stairEntry.secondEntry>(context,stair.getSecond(), R.layout.item_right_sideslip_lay_child_adapter) {
            @Override
            protected void convert(final BaseViewHolder viewHolder, final LipLayBean.stairEntry.secondEntry entry) {

                viewHolder.setText(R.id.item_right_child_adapter_tv,entry.getSecondTitle());
                // Both branches set background and text color, so a reused grid cell never keeps
                // the other state's look; the selected child gets the green drawable.
                if (entry.isSecondFlag()==true){
                    viewHolder.setBackgroundRes(R.id.item_right_child_adapter_tv,R.drawable.text_merchant_green_tv);
                    viewHolder.setTextColor(R.id.item_right_child_adapter_tv, Color.parseColor("#ffffff"));

                }else {
                    viewHolder.setBackgroundRes(R.id.item_right_child_adapter_tv,R.drawable.text_merchant_tv);
                    viewHolder.setTextColor(R.id.item_right_child_adapter_tv,Color.parseColor("#333333"));
                }

            }
        };
        // This is the same list handed to secondAdapter, so flag changes made here appear on its
        // next notify.
        final List<LipLayBean.stairEntry.secondEntry> second = stair.getSecond();
        secondAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Single selection: clear every child, then mark the tapped index. For example,
                // with children A, B, C and A selected, tapping C leaves only C flagged.
                for (int i=0;i<second.size();i++){
                    if (second.get(i).isSecondFlag()==true){
                        second.get(i).setSecondFlag(false);

                    }
                }
                second.get(position).setSecondFlag(true);


                // Only the child grid rebinds; the outer list is not refreshed.
                secondAdapter.notifyDataSetChanged();
            }
        });
        recycle.setAdapter(secondAdapter);

        return convertView;
    }

    /**
     * Delegates to the base class unchanged.
     */
    @Override
    public void addItem(LipLayBean.stairEntry item) {
        super.addItem(item);
    }
}
