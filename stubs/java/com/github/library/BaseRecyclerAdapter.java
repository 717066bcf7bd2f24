// Stand-in for the com.github.library RecyclerView adapter base: written from this tree's callers only.
package com.github.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.library.listener.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per list entry, inflated from the given layout and bound by {@link #convert}; footer
 * views follow the rows. The list is kept by reference, so callers change it and call
 * notifyDataSetChanged.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context a;
    private final List<T> data;
    private final int layoutResId;
    private final List<View> footers = new ArrayList<>();
    private OnRecyclerItemClickListener listener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutResId) {
        this.a = context;
        this.data = data;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(BaseViewHolder holder, T item);

    public T getItem(int position) {
        return data.get(position);
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    private int dataCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemCount() {
        return dataCount() + footers.size();
    }

    /** Rows are type 0; footer i is type -1 - i. */
    @Override
    public int getItemViewType(int position) {
        return position < dataCount() ? 0 : dataCount() - 1 - position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            return new BaseViewHolder(footers.get(-1 - viewType));
        }
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(a).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < dataCount()) {
            convert(holder, data.get(position));
        }
    }
}
