/*
 * Lists trend posts, each with an image, a grid filled from getGrid, text that folds to three
 * lines behind a toggle, and a list view shown only when the post's getCount2 is nonzero. Whether
 * a post's text overflows is unknown until it is laid out. The first bind therefore measures it in
 * a pre-draw callback and records the outcome per position in mTextStateList. Later binds and
 * toggle taps read and update that record, which keeps the text's fold consistent when rows are
 * recycled. The record lives as long as this adapter instance.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.bean.SnsBean;
import com.rentarix.jingnong.homepage.home_mall.bean.TrendsBean;
import com.rentarix.jingnong.homepage.home_mall.view.NineGridTestLayout;

import java.util.List;

public class HomeMallCircleTrendsAdapter extends RecyclerView.Adapter<HomeMallCircleTrendsAdapter.TrendsViewHolder> {
    private Context context;
    private List<TrendsBean>list;
    private SnsBean snsBean;
    /**
     * Posts whose text runs longer than this many lines are folded to it.
     */
    private final int MAX_LINE_COUNT = 3;
    /**
     * Default for positions not yet measured; the other three values record the measured result
     * and the current fold.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;
    /**
     * Keyed by adapter position rather than by post content; values are the STATE_ constants.
     */
    private SparseArray<Integer> mTextStateList;
    public HomeMallCircleTrendsAdapter(Context context, SnsBean snsBean, List<TrendsBean> trends) {
        this.context=context;
        this.snsBean=snsBean;
        this.list=trends;
        mTextStateList = new SparseArray<>();
    }

    @Override
    public TrendsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout params of the item XML are not applied.
        View view=View.inflate(context,R.layout.home_mall_circle_trends_adapter_item,null);
        return new TrendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TrendsViewHolder holder, final int position) {
        holder.iv.setImageResource(list.get(position).getTouxiang());
        holder.nine_grid.setUrlList(list.get(position).getGrid());
        int state = mTextStateList.get(position, STATE_UNKNOW);
        if (state == STATE_UNKNOW) {
            // The line count is only valid after layout, so the check runs just before the row's
            // next draw.
            holder.tv_content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the measurement runs once per bind instead of on every
                    // frame.
                    holder.tv_content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // For example, text laid out in 5 lines exceeds 3, so it is cut to 3 lines
                    // with a 全文 toggle and stored as collapsed. Text of 2 lines hides the toggle
                    // and is stored as not overflowing.
                    if (holder.tv_content.getLineCount() > MAX_LINE_COUNT) {
                        holder.tv_content.setMaxLines(MAX_LINE_COUNT);
                        holder.collapse.setVisibility(View.VISIBLE);
                        holder.collapse.setText("全文");
                        mTextStateList.put(position, STATE_COLLAPSED);
                    } else {
                        holder.collapse.setVisibility(View.GONE);
                        mTextStateList.put(position, STATE_NOT_OVERFLOW);
                    }
                    // Returning true lets this frame draw; the setMaxLines change requests a new
                    // layout.
                    return true;
                }
            });
            // Max lines are lifted before the text is set, so the measurement sees the full line
            // count even on a holder recycled from a collapsed row.
            holder.tv_content.setMaxLines(Integer.MAX_VALUE);
            holder.tv_content.setText(list.get(position).getDes());
        } else {
            // 然后再根据状态来设置它
            switch (state) {
                // A known state skips measuring and restores the toggle and line limit straight
                // from the record.
                case STATE_NOT_OVERFLOW:
                    holder.collapse.setVisibility(View.GONE);
                    break;
                case STATE_COLLAPSED:
                    holder.tv_content.setMaxLines(MAX_LINE_COUNT);
                    holder.collapse.setVisibility(View.VISIBLE);
                    holder.collapse.setText("全文");
                    break;
                case STATE_EXPANDED:
                    holder.tv_content.setMaxLines(Integer.MAX_VALUE);
                    holder.collapse.setVisibility(View.VISIBLE);
                    holder.collapse.setText("收起");
                    break;
                default:
                    break;
            }
            holder.tv_content.setText(list.get(position).getDes());
        }
        holder.collapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击之后的逻辑
                // 根据状态来更改 UI，状态记得也要更改
                int state = mTextStateList.get(position, STATE_UNKNOW);
                // Only collapsed and expanded rows toggle; a tap in any other state changes
                // nothing.
                if (state == STATE_COLLAPSED) {
                    holder.tv_content.setMaxLines(Integer.MAX_VALUE);
                    holder.collapse.setText("收起");
                    mTextStateList.put(position, STATE_EXPANDED);
                } else if (state == STATE_EXPANDED) {
                    holder.tv_content.setMaxLines(MAX_LINE_COUNT);
                    holder.collapse.setText("全文");
                    mTextStateList.put(position, STATE_COLLAPSED);
                }
            }
        });
        // The list view is visible only when getCount2 is nonzero.
        if (list.get(position).getCount2()!=0){
           holder.lv.setVisibility(View.VISIBLE);
        } else {
           holder.lv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // One row per trend; the list must be non-null.
        return list.size();
    }
    /**
     * Looks up every child view once when the holder is created; onBindViewHolder fills in only
     * some of them.
     */
    public class TrendsViewHolder extends RecyclerView.ViewHolder{
        private final ListView lv;
        private final ImageView iv;
        private final TextView address;
        private final ImageView appraisecount_iv;
        private final TextView appraisecount_tv;
        private final NineGridTestLayout nine_grid;
        private final TextView name_tv;
        private final TextView time_tv;
        private final TextView tv_content;
        private final TextView collapse;
        private final ImageView zancount_iv;
        private final TextView zancount_tv;
        private final TextView zan_tv;

        public TrendsViewHolder(View view){
            super(view);
            lv= view.findViewById(R.id.home_mall_circle_trends_adapater_list);
            iv= view.findViewById(R.id.home_mall_circle_trends_adapater_item_iv);
            address= view.findViewById(R.id.home_mall_circle_trends_adapater_item_address);
            appraisecount_iv= view.findViewById(R.id.home_mall_circle_trends_adapater_item_appraise_count_iv);
            appraisecount_tv= view.findViewById(R.id.home_mall_circle_trends_adapater_item_appraise_count_tv);
            nine_grid= view.findViewById(R.id.home_mall_circle_trends_adapater_item_layout_nine_grid);
            name_tv= view.findViewById(R.id.home_mall_circle_trends_adapater_item_name);
            time_tv= view.findViewById(R.id.home_mall_circle_trends_adapater_item_time);
            tv_content= view.findViewById(R.id.home_mall_circle_trends_adapater_item_tv_content);
            //全文，收起
            collapse= view.findViewById(R.id.home_mall_circle_trends_adapater_item_tv_expand_or_collapse);
            zancount_iv= view.findViewById(R.id.home_mall_circle_trends_adapater_item_zan_count_iv);
            zancount_tv= view.findViewById(R.id.home_mall_circle_trends_adapater_item_zan_count_tv);
            zan_tv= view.findViewById(R.id.home_mall_circle_trends_adapater_item_zan_tv);
        }
    }
    /**
     * Reports zero rows and returns no views, so a ListView given this adapter shows nothing.
     */
    class ListViewAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            return null;
        }
    }
}
