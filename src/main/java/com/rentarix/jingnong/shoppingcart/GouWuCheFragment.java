/*
 * Shows the user's cart grouped by shop and sends each change to the server, which answers with
 * the whole cart; every answer goes through request and then show, which rebuild the list and the
 * total from it. Taps on check boxes become one CART_CHECK call through check, deletes go through
 * childDelete, and the settle button posts CART_SETTLE and opens payment on success. groups is
 * shared with the adapter, so the positions the adapter reports index the list last shown. Loads
 * happen at view creation when visible, when the tab is unhidden, and on a "refresh" broadcast.
 */
package com.rentarix.jingnong.shoppingcart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.payment.ShopPaymentPlatformActivity;
import com.rentarix.jingnong.shoppingcart.adapter.ShopCartAdapter;
import com.rentarix.jingnong.shoppingcart.bean.CartBean;
import com.rentarix.jingnong.shoppingcart.bean.ChildsBean;
import com.rentarix.jingnong.shoppingcart.bean.GroupBean;
import com.rentarix.jingnong.shoppingcart.inter.CheckInterface;
import com.rentarix.jingnong.shoppingcart.inter.ModifyCountInterface;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart tab: the logged-in user's cart grouped by shop. Checks, deletes and settling are kept
 * on the server, which answers the cart as it is after them. The tab loads whenever it is shown,
 * and again on the "com.gasFragment" refresh broadcast (sent when a payment result closes).
 */
public class GouWuCheFragment extends Fragment implements CheckInterface, ModifyCountInterface {

    private ExpandableListView elv;
    private CheckBox allCb;
    private TextView totalTv;
    /**
     * Starts empty so the select-all listener has a list to loop over before the first answer
     * arrives; show replaces it with each answer's list.
     */
    private List<GroupBean> groups = new ArrayList<>();

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an extra "data" equal to "refresh" reloads; other broadcasts on the same action
            // are ignored.
            if ("refresh".equals(intent.getStringExtra("data"))) {
                request(ApiInterface.CART_LIST, params(), false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gouwuche, container, false);
        elv = view.findViewById(R.id.gouwuche_elv);
        allCb = view.findViewById(R.id.gouwuche_all_cb);
        totalTv = view.findViewById(R.id.gouwuche_total_tv);
        allCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> ids = new ArrayList<>();
                for (GroupBean group : groups) {
                    ids.addAll(ids(group));
                }
                // The box's state is read after the click has toggled it; what it shows is
                // overwritten by show once the server answers.
                check(ids, allCb.isChecked());
            }
        });
        view.findViewById(R.id.gouwuche_settle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request(ApiInterface.CART_SETTLE, params(), true);
            }
        });
        IntentFilter filter = new IntentFilter("com.gasFragment");
        // On API 33 and up the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(receiver, filter);
        }
        // A fragment created hidden waits for onHiddenChanged to do its first load.
        if (!isHidden()) {
            request(ApiInterface.CART_LIST, params(), false);
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A null elv means onCreateView has not run yet; the first load then happens there
        // instead.
        if (!hidden && elv != null) {
            request(ApiInterface.CART_LIST, params(), false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a destroyed view stops receiving
        // refreshes.
        getContext().unregisterReceiver(receiver);
    }

    @Override
    public void checkGroup(int groupPosition, boolean ischecked) {
        check(ids(groups.get(groupPosition)), ischecked);
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        List<String> ids = new ArrayList<>();
        // Only the tapped line's id is sent; the group and select-all boxes take their state from
        // the server's answer through show.
        ids.add(groups.get(groupPosition).getChild().get(childPosition).getId());
        check(ids, isChecked);
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        Map<String, String> params = params();
        params.put("id", groups.get(groupPosition).getChild().get(childPosition).getId());
        request(ApiInterface.CART_DELETE, params, false);
    }

    private static List<String> ids(GroupBean group) {
        List<String> ids = new ArrayList<>();
        for (ChildsBean child : group.getChild()) {
            ids.add(child.getId());
        }
        return ids;
    }

    private void check(List<String> ids, boolean checked) {
        Map<String, String> params = params();
        // ids are joined with commas and ischeck is "1" or "0", e.g. lines "5" and "9" being
        // checked send ids "5,9" and ischeck "1".
        params.put("ids", TextUtils.join(",", ids));
        params.put("ischeck", checked ? "1" : "0");
        request(ApiInterface.CART_CHECK, params, false);
    }

    private static Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        return params;
    }

    /** Sends the request; the answer is the cart to show. A settled cart goes on to payment. */
    private void request(String path, Map<String, String> params, final boolean settle) {
        HttpUtil.post(path, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // The answer can arrive after the fragment has left its activity; returning then
                // keeps show and Toast from running without a context.
                if (getActivity() == null) {
                    return;
                }
                CartBean bean = new Gson().fromJson(body, CartBean.class);
                if (bean.getStatus() == 1) {
                    show(bean.getData());
                    // Payment opens only for a settle request the server accepted, after the
                    // remaining cart has been shown.
                    if (settle) {
                        startActivity(new Intent(getActivity(), ShopPaymentPlatformActivity.class));
                    }
                } else {
                    Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Shows the groups expanded, with select-all checked when every shop is, and the checked total. */
    private void show(List<GroupBean> data) {
        groups = data;
        ShopCartAdapter adapter = new ShopCartAdapter(getActivity(), groups);
        adapter.setCheckInterface(this);
        adapter.setModifyCountInterface(this);
        elv.setAdapter(adapter);
        // all starts false for an empty cart, so select-all is unchecked, and stays true only
        // while every group is checked; groups checked true and false give false.
        boolean all = !groups.isEmpty();
        double total = 0;
        for (int i = 0; i < groups.size(); i++) {
            elv.expandGroup(i);
            all &= groups.get(i).ischeck();
            for (ChildsBean child : groups.get(i).getChild()) {
                if (child.ischeck()) {
                    // Only checked lines count, as price times quantity, e.g. "12.50" x "2" plus
                    // an unchecked "3.00" x "1" gives 25.00, shown as "合计：￥25.00"; both strings
                    // must parse as numbers or this throws.
                    total += Double.parseDouble(child.getPrice()) * Integer.parseInt(child.getQuantity());
                }
            }
        }
        allCb.setChecked(all);
        totalTv.setText(String.format("合计：￥%.2f", total));
    }
}
