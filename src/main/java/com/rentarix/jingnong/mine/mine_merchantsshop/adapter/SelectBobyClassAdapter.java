/*
 * Expandable-list adapter over FenClassFatherBean: each group row shows a title and each child row
 * a FenClassChildBean name. Counts and items are read on each call straight from the list passed
 * to the constructor. onGroupExpanded forwards each expansion to an optional listener after the
 * base handling.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.FenClassFatherBean;

import java.util.List;

/**
 * The first-level categories as groups, their second-level ones as children; the child's mark
 * starts hidden. The expand listener hears of every group that opens.
 */
public class SelectBobyClassAdapter extends BaseExpandableListAdapter {

    private List<FenClassFatherBean> groups;
    /**
     * Optional; while it is null, expansions are not reported.
     */
    private ExpandableListView.OnGroupExpandListener expandListener;

    public SelectBobyClassAdapter(List<FenClassFatherBean> groups) {
        this.groups = groups;
    }

    public void setOnGroupExpandedListener(ExpandableListView.OnGroupExpandListener listener) {
        expandListener = listener;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // The base call runs first, so its own handling is done before the listener hears of the
        // group.
        super.onGroupExpanded(groupPosition);
        if (expandListener != null) {
            expandListener.onGroupExpand(groupPosition);
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's getList must not be null; an empty list gives a group with no children.
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so an id does not follow an item
        // once the list changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is; the group layout's root must be a TextView
        // for this cast to hold.
        TextView title = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_peasant_shop_bobyfenlei_group_item, parent, false));
        title.setText(groups.get(groupPosition).getTitle());
        return title;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View child = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_peasant_shop_bobyfenlei_child_item, parent, false);
        ((TextView) child.findViewById(R.id.peasanmt_shop_bobyfenlei_child_name)).setText(groups.get(groupPosition).getList().get(childPosition).getName());
        // The mark is hidden on every bind, recycled views included, so this adapter never shows
        // it.
        child.findViewById(R.id.peasanmt_shop_bobyfenlei_child_image).setVisibility(View.GONE);
        return child;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list's child click listener be called for every child.
        return true;
    }
}
