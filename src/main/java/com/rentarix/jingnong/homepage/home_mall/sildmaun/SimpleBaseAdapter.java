/*
 * A generic ListView adapter base: it keeps its own copy of the item list and offers add, remove,
 * replace and clear methods that each notify the view. Row views are recycled through a ViewHolder
 * that caches child lookups. Subclasses supply the row layout id and bind a position to a holder
 * in getItemView, while getView handles inflating or reusing rows.
 */
package com.rentarix.jingnong.homepage.home_mall.sildmaun;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;

    public SimpleBaseAdapter(Context context) {
        this(context, null);
    }

    /**
     * A null list becomes an empty one, and a non-null list is copied, so later changes to the
     * caller's list do not reach the adapter, though the elements are shared.
     */
    public SimpleBaseAdapter(Context context, List<T> items) {
        this.context = context;
        if(items == null){
            this.items = new ArrayList<>();
        }else{
            this.items = new ArrayList<>(items);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null instead of throwing.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    //往ListView中添加一组数据项
    public void addAll(List<T> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    //往ListView中添加一个数据项
    public void addItem(T item) {
        this.items.add(item);
        this.notifyDataSetChanged();
    }

    //往ListView中删除指定数据项
    public void remove(T item) {
        this.items.remove(item);
        this.notifyDataSetChanged();
    }

    //往ListView中删除指定下标位置的数据项
    public void remove(int position) {
        this.items.remove(position);
        this.notifyDataSetChanged();
    }

    //往ListView中替换一组新数据项
    public void replaceAll(List<T> items) {
        // Clears and refills the same list instance, so a reference obtained from getData stays
        // valid.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * 清空列表数据
     */
    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each new row gets a holder stored as its tag and recycled rows reuse that tag, so every
        // convertView passed here must come from this adapter.
        if (convertView == null) {
            //现在需要加载的布局
            convertView = View.inflate(context, getItemResource(), null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            //否则直接获取ViewHolder的值
            holder = (ViewHolder) convertView.getTag();
        }
        //抽象方法，交给实现者完成数据的填充
        return getItemView(position, convertView, holder);
    }

    //得到数据的列表
    public List<T> getData() {
        // Returns the live internal list, not a copy; changes made through it show only after
        // notifyDataSetChanged.
        return items;
    }

    /**
     * 获取每个item的布局id
     *
     * @return 布局id
     */
    public abstract int getItemResource();

    /**
     * 获取每个item子布局的视图
     *
     * @param position
     * @param convertView
     * @param holder
     * @return
     */
    public abstract View getItemView(int position, View convertView, ViewHolder holder);

    //ViewHolder内部类
    public class ViewHolder {

        /**
         * Maps a view id to the child found for it; a missing child is cached as null and looked
         * up again on the next call.
         */
        private SparseArray<View> views;
        private View convertView;

        public ViewHolder(View convertView) {
            views = new SparseArray<View>();
            this.convertView = convertView;
        }

        //通过viewId获取控件
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: the caller's target type decides the result, so a wrong type fails
            // at the caller's assignment with ClassCastException.
            return (T) view;
        }
    }
}
