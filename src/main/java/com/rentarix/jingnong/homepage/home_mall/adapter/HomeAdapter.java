/*
 * Shows a list of names as a column of text rows, marks one chosen row in its own colors, and
 * reports row taps to a registered listener. A caller picks the row with setDefSelect, which
 * stores the position and rebinds every row. onBindViewHolder then compares each position with
 * that stored value. Taps reach the listener with the clicked row's position and name.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.bean.IfClassLiftBean;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    private Context context;
    private List<IfClassLiftBean.DataBean.ArrayBean> array;
    //RecyclerView 并不具备默认item点击事件，只是RecyclerView.ViewHolder有itemView。
    // 因此，使用接口回调模拟item的点击监听事件。
    private OnItemListener onItemListener;
    public HomeAdapter(Context context, List<IfClassLiftBean.DataBean.ArrayBean> array) {
        this.context = context;
        this.array = array;
    }
    //当前选中的位置
    private int defItem = -1;
    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }
    /**
     * Any int is accepted: -1 clears the selection, and a value outside 0..size-1 leaves every row
     * in the #333333-on-gray style. The full rebind is what repaints the previously selected row.
     */
    public void setDefSelect(int position) {
        this.defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the row's layout params are resolved; attachToRoot is false
        // because RecyclerView adds the view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.home_mall_fenlei_fragment_listing_adapter,
                parent,false));
    }

    @Override
    public void onBindViewHolder(HomeAdapter.MyViewHolder holder, int position) {
        holder.textView.setText(array.get(position).getName());
        // While nothing is selected, rows get the colors of the layout. Once a selection exists,
        // every bound row gets explicit colors so that recycled holders never keep a stale
        // highlight.
        if (defItem != -1) {
            // For example, with defItem 2, row 2 gets #39A748 text on colorWhite, and rows 0, 1
            // and 3 onward get #333333 text on colorgray.
            if (defItem == position) {
                holder.textView.setTextColor(Color.parseColor("#39A748"));
                holder.textView.setBackgroundResource(R.color.colorWhite);
            } else {
                holder.textView.setTextColor(Color.parseColor("#333333"));
                holder.textView.setBackgroundResource(R.color.colorgray);
            }

        } else {
            holder.textView.setTextColor(Color.parseColor("#333333"));
            holder.textView.setBackgroundResource(R.color.colorgray);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list the adapter was given; items added to that list show only
        // after a notify call.
        return array.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.home_mall_fenlei_fragment_listing_adapter_tv);
            //监听事件，设置点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setOnItemListener is called are ignored.
                    if (onItemListener != null) {
                        array.get(getAdapterPosition());
                        // The item's name is passed along with the layout position of
                        // the clicked row.
                        onItemListener.onClick(v,getLayoutPosition(),array.get(getLayoutPosition()).getName());
                    }
                }
            });
        }
    }

    //定义一个接口
    public interface OnItemListener{
        void onClick(View v, int position, String name);
    }

}
