/*
 * Draws the cart for an ExpandableListView: one row per shop group with a check box, and under it
 * one row per goods line with a check box, name, price, quantity, picture and delete button. The
 * adapter changes no data itself; each tap is passed by group and line position to the
 * CheckInterface or ModifyCountInterface set on it, and in GouWuCheFragment the answer to each tap
 * builds a new adapter. Both setters must be called before any row is tapped.
 */
package com.rentarix.jingnong.shoppingcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.shoppingcart.bean.ChildsBean;
import com.rentarix.jingnong.shoppingcart.bean.GroupBean;
import com.rentarix.jingnong.shoppingcart.inter.CheckInterface;
import com.rentarix.jingnong.shoppingcart.inter.ModifyCountInterface;

import java.util.List;

/**
 * The cart: a row per shop with its check box, under it a row per goods line with its check box
 * and delete button. Checks and deletes go to the interfaces.
 */
public class ShopCartAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The list is held by reference, not copied, so it must stay unchanged while this adapter is
     * shown; the positions given to the interfaces index it.
     */
    private List<GroupBean> groups;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;

    public ShopCartAdapter(Context context, List<GroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id means nothing once the list
        // changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gouwuche_group, parent, false);
        GroupBean group = groups.get(groupPosition);
        final CheckBox checkBox = view.findViewById(R.id.gouwuche_group_cb);
        checkBox.setChecked(group.ischeck());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when onClick runs, so isChecked is the state the
                // user asked for; the shown state is redrawn from the data on the next build.
                checkInterface.checkGroup(groupPosition, checkBox.isChecked());
            }
        });
        ((TextView) view.findViewById(R.id.gouwuche_group_name_tv)).setText(group.getName());
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gouwuche_child, parent, false);
        // groupPosition and childPosition are captured final for the listeners below, so a tap
        // reports the position the row was drawn for.
        ChildsBean child = groups.get(groupPosition).getChild().get(childPosition);
        final CheckBox checkBox = view.findViewById(R.id.gouwuche_child_cb);
        checkBox.setChecked(child.ischeck());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInterface.checkChild(groupPosition, childPosition, checkBox.isChecked());
            }
        });
        view.findViewById(R.id.gouwuche_child_delete_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.childDelete(groupPosition, childPosition);
            }
        });
        ((TextView) view.findViewById(R.id.gouwuche_child_name_tv)).setText(child.getName());
        ((TextView) view.findViewById(R.id.gouwuche_child_price_tv)).setText("￥" + child.getPrice());
        ((TextView) view.findViewById(R.id.gouwuche_child_quantity_tv)).setText("x" + child.getQuantity());
        // The picture path is appended to a fixed host; a failed load shows default_error instead.
        Glide.with(context).load("http://market.example/" + child.getMain_picture()).error(R.mipmap.default_error)
                .into((ImageView) view.findViewById(R.id.gouwuche_child_iv));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lines are not selectable, so taps reach only the check box and delete listeners, not the
        // list's child click.
        return false;
    }
}
