/*
 * Feeds a RecyclerView timeline from a list of Trace items. Each holder looks up its views once.
 * On every bind, one color is picked from the item's type and applied to the time, the text and
 * the dot alike.
 */
package com.rentarix.jingnong.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.widght.Trace;

import java.util.List;

/**
 * A logistics timeline: the newest node (type 0) in green with a green dot, older nodes in gray.
 */
public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.TraceHolder> {

    private Context context;
    /**
     * Held by reference; the owner must call a notify method after changing it.
     */
    private List<Trace> traceList;

    public TraceAdapter(Context context, List<Trace> traceList) {
        this.context = context;
        this.traceList = traceList;
    }

    @Override
    public TraceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TraceHolder(LayoutInflater.from(context).inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(TraceHolder holder, int position) {
        Trace trace = traceList.get(position);
        // Type 0 selects the green color; every other type value, not just 1, gets gray.
        int color = ContextCompat.getColor(context, trace.getType() == 0 ? R.color.colorLightGreen : R.color.text_gray);
        holder.time.setText(trace.getTime());
        holder.text.setText(trace.getText());
        // All three views get their color on every bind, so a recycled holder never keeps a
        // previous row's green.
        holder.time.setTextColor(color);
        holder.text.setTextColor(color);
        holder.dot.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        return traceList.size();
    }

    /**
     * Holds the three looked-up views so binding does no findViewById per row.
     */
    static class TraceHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView text;
        private View dot;

        TraceHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_trace_time);
            text = itemView.findViewById(R.id.tv_trace_text);
            dot = itemView.findViewById(R.id.v_trace_dot);
        }
    }
}
