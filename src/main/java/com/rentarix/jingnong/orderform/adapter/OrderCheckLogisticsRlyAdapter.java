/*
 * Builds a logistics-check screen as a RecyclerView with exactly three rows, each with its own
 * layout and holder chosen by position. The first row takes input focus. The second fills a nested
 * RecyclerView with tracking steps through TraceAdapter. The third fills a nested RecyclerView
 * with product cards through a BaseRecyclerAdapter. All nested content is built from hard-coded
 * sample values on each bind, not from any data passed in.
 */
package com.rentarix.jingnong.orderform.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.adapter.TraceAdapter;
import com.rentarix.jingnong.mine.widght.Trace;
import com.rentarix.jingnong.orderform.bean.GuessBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCheckLogisticsRlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    private Context context;
    private List<Trace> mTraceList;
    private TraceAdapter adapter;

    public OrderCheckLogisticsRlyAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to the first two enum ordinals, and every later position maps to
        // THREE_ITEM, though getItemCount stops at 3.
        return position == 0 ? ITEM_TYPE.ONE_ITEM.ordinal() :
                position == 1 ? ITEM_TYPE.TWO_ITEM.ordinal() : ITEM_TYPE.THREE_ITEM.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the enum ordinal, so this chain must test the same constants
        // getItemViewType returns.
        return viewType == ITEM_TYPE.ONE_ITEM.ordinal() ?
                new OneHolder(mLayoutInflater.inflate(R.layout.order_check_logistics_layout_one, parent, false)) :

                viewType == ITEM_TYPE.TWO_ITEM.ordinal() ?
                        new TwoHolder(mLayoutInflater.inflate(R.layout.order_check_logistics_layout_two, parent, false)) :
                        new ThreeHolder(mLayoutInflater.inflate(R.layout.order_check_logistics_layout_three, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ten identical sample cards, built on every bind before checking the holder type.
        List<GuessBean> guesses = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            guesses.add(new GuessBean("湖南江永脐橙新鲜富硒水果", R.mipmap.cp07, "25.7", "1220"));
        }
        // Makes the company text focusable, even by touch, and asks for focus each time the first
        // row binds.
        if (holder instanceof OneHolder) {
            ((OneHolder) holder).company.setFocusable(true);
            ((OneHolder) holder).company.setFocusableInTouchMode(true);
            ((OneHolder) holder).company.requestFocus();
        } else if (holder instanceof ThreeHolder) {
            ((ThreeHolder) holder).buy_recycler.setLayoutManager(new LinearLayoutManager(context));
            // A fresh adapter and layout manager are set on every bind, so rebinding rebuilds the
            // nested list from the sample cards.
            BaseRecyclerAdapter<GuessBean> hotAdapter = new BaseRecyclerAdapter<GuessBean>(context, guesses, R.layout.order_check_logistics_rly_item) {
                @Override
                protected void convert(BaseViewHolder holder, GuessBean entity) {
                    holder.setText(R.id.order_check_logistics_item_title, entity.getTitle());
                    holder.setImageResource(R.id.order_check_logistics_item_img, entity.getImg());
                    // The price gets a currency sign in front, and the view count gets a suffix
                    // after the number, e.g. "25.7" becomes "￥25.7".
                    holder.setText(R.id.order_check_logistics_item_price, "￥" + entity.getPrice());
                    holder.setText(R.id.order_check_logistics_item_look, entity.getPeople() + "人浏览");
                    // The go button on every card only shows a short toast.
                    holder.setOnClickListener(R.id.order_check_logistics_item_go, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "gogogo", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            };
            ((ThreeHolder) holder).buy_recycler.setAdapter(hotAdapter);
        } else if (holder instanceof TwoHolder) {
            // Rebuilt on each bind of the second row, replacing the field's previous list. The
            // first entry is passed 0 and the rest 1.
            mTraceList = new ArrayList<>();
            mTraceList.add(new Trace(0, "2017年6月18日 上午12:04:01", "在湖北武汉洪山区光谷公司长江社区便民服务站进行签收扫描，快件已被 已签收 签收"));
            mTraceList.add(new Trace(1, "2017年6月17日 上午1:53:14", "在湖南长沙分拨中心进行装车扫描，即将发往：湖北武汉分拨中心"));
            mTraceList.add(new Trace(1, "2017年6月17日 上午1:50:18", "在分拨中心湖南长沙分拨中心进行称重扫描"));
            mTraceList.add(new Trace(1, "2017年6月16日 上午11:27:58", "在湖南隆回县公司进行到件扫描"));

            // Vertical and not reversed, so entries display in the order added.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            adapter = new TraceAdapter(context, mTraceList);
            ((TwoHolder) holder).traceRv.setLayoutManager(manager);
            ((TwoHolder) holder).traceRv.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 3 no matter what data exists.
        return 3;
    }

    public static class TwoHolder extends RecyclerView.ViewHolder {
        private RecyclerView traceRv;

        public TwoHolder(View v) {
            super(v);
            traceRv = v.findViewById(R.id.traceRv);
        }
    }

    public static class ThreeHolder extends RecyclerView.ViewHolder {
        private RecyclerView buy_recycler;

        public ThreeHolder(View v) {
            super(v);
            buy_recycler = v.findViewById(R.id.order_check_recycler);
        }
    }

    public static class OneHolder extends RecyclerView.ViewHolder {
        private TextView state;
        private TextView company;
        private ImageView img;
        private TextView number;

        public OneHolder(View v) {
            super(v);
            state = v.findViewById(R.id.order_check_state);
            company = v.findViewById(R.id.order_check_company);
            img = v.findViewById(R.id.order_check_img);
            number = v.findViewById(R.id.order_check_number);
        }
    }

    /**
     * Only the ordinals are used, as view types 0, 1 and 2. Reordering the constants changes which
     * layout each position gets.
     */
    public enum ITEM_TYPE {
        ONE_ITEM,
        TWO_ITEM,
        THREE_ITEM,
    }
}
