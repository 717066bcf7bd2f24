/*
 * Drives a left-hand category list in which one row can be highlighted. setDefSelect stores the
 * selected position and rebinds every row. onBindViewHolder then paints that row with the
 * highlight text color on white and every other row gray. Row taps go to a
 * HomeAdapter.OnItemListener with the position and the category name. The adapter never changes
 * the selection on a tap, so the caller must call setDefSelect.
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.adapter.HomeAdapter;
import com.rentarix.jingnong.homepage.home_rent.bean.RentHomeBean;

import java.util.List;

public class RentHomeLeftAdapter extends RecyclerView.Adapter<RentHomeLeftAdapter.MyViewHolder> {
    private Context context;
    private List<RentHomeBean.DataEntityX.DataEntity> leftClssList;
    private HomeAdapter.OnItemListener onItemListener;
    /**
     * -1 means nothing is selected; while it stays -1, binding sets only the name and leaves
     * colors as they are.
     */
    private int defItem = -1;

    public RentHomeLeftAdapter(Context context, List<RentHomeBean.DataEntityX.DataEntity> leftClssList) {
        this.context = context;
        this.leftClssList = leftClssList;
    }

    public interface OnItemListener {
        void onClick(View view, int position, String merchantsStr);
    }

    public void setOnItemListener(HomeAdapter.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    /**
     * For example, setDefSelect(2) highlights row 2 and turns all others gray; setting -1 stops
     * further color changes.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_mall_fenlei_fragment_listing_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.nameText.setText(leftClssList.get(position).getName());
        //根据状态值改变背景色和字体颜色;
        if (defItem != -1) {
            if (defItem == position) {
                holder.nameText.setTextColor(Color.parseColor("#39A748"));
                holder.nameText.setBackgroundResource(R.color.colorWhite);

            } else {
                holder.nameText.setTextColor(Color.parseColor("#333333"));
                holder.nameText.setBackgroundResource(R.color.colorgray);
            }
        }
    }

    @Override
    public int getItemCount() {
        // leftClssList must be non-null here.
        return leftClssList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.home_mall_fenlei_fragment_listing_adapter_tv);

            // The listener is set once per holder. getLayoutPosition is read at click time, so it
            // names the row the holder is bound to when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemListener) {
                        onItemListener.onClick(v, getLayoutPosition(), leftClssList.get(getLayoutPosition()).getName());
                    }
                }
            });
        }
    }
}
