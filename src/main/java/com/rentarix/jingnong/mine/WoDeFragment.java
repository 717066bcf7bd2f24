/*
 * Builds the me tab from the login state and the server's user info. refresh is the single path.
 * With an empty ApiInterface.UID it shows the login prompt; otherwise it fetches USER_INFO and
 * rebuilds the rows through entry. entry inflates a row and hands back its Intent, so the caller
 * can add extras. Both onResume and onHiddenChanged call refresh, and they rely on onCreateView
 * having set the view fields first.
 */
package com.rentarix.jingnong.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.activity.RentAddRentcommodityActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.RentMerchantDongAdminActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.RentMerchantShangPinAdminActivity;
import com.rentarix.jingnong.mine.mine_collect.activity.MineCollectActivity;
import com.rentarix.jingnong.mine.mine_gold.MineGoldActivity;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;
import com.rentarix.jingnong.mine.mine_merchantslease.activity.MerchantLeasePaymentActivity;
import com.rentarix.jingnong.mine.mine_merchantslease.activity.MerchantLeaseShopDetailsActivity;
import com.rentarix.jingnong.mine.mine_merchantslease.activity.MerchantShopClassifActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.DynamicManageActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.MerchantMySupplyActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.MyIssueActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.PeasantSelectClassActivity;
import com.rentarix.jingnong.mine.mine_order_manager.activity.ManagerOrderListActivity;
import com.rentarix.jingnong.mine.mine_pwdmanager.MineResetPayPwdActivity;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.Collections;

/**
 * The me tab. Logged out, its header offers login; logged in, it lists the user's own screens, and
 * a shop owner's merchant screens for their shop. The tab host only shows and hides it, so it
 * refreshes whenever it is shown or its screen comes back (as after login).
 */
public class WoDeFragment extends Fragment {

    /**
     * Header text: the phone number when logged in, otherwise the login prompt.
     */
    private TextView user;
    /**
     * Container that refresh empties and entry fills, one row per screen.
     */
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wode, container, false);
        list = view.findViewById(R.id.wode_list);
        user = view.findViewById(R.id.wode_user_tv);
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty UID, meaning logged out, leads to login; a tap while logged in
                // does nothing.
                if ("".equals(ApiInterface.UID)) {
                    startActivity(new Intent(getActivity(), MineLoginActivity.class));
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while this tab is hidden behind another, so the check keeps a
        // background tab from sending a request.
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check skips a refresh that would come before onCreateView has set the views.
        if (!hidden && list != null) {
            refresh();
        }
    }

    private void refresh() {
        // Cleared up front so a logged-out user sees no rows left from the previous session.
        list.removeAllViews();
        if ("".equals(ApiInterface.UID)) {
            user.setText("登录/注册");
            return;
        }
        HttpUtil.get(ApiInterface.USER_INFO, Collections.singletonMap("uid", ApiInterface.UID), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // Any status other than 1 counts as a refusal, and its msg is shown through the
                // same path as a network failure.
                if (answer.get("status").getAsInt() != 1) {
                    onFailure(answer.get("msg").getAsString());
                    return;
                }
                // Stops if the fragment is no longer attached, because entry needs an Activity as
                // its Context.
                if (getActivity() == null) {
                    return;
                }
                JsonObject data = answer.getAsJsonObject("data");
                user.setText(data.get("telephone").getAsString());
                // Cleared again because two overlapping refreshes can both succeed; without this
                // their rows would be appended twice.
                list.removeAllViews();
                entry("我的收藏", MineCollectActivity.class);
                entry("我的金库", MineGoldActivity.class);
                entry("支付密码", MineResetPayPwdActivity.class);
                // Only a user whose data carries a shop gets the merchant rows, and the shop's id
                // goes to the screens that take it.
                if (data.has("shop")) {
                    String shopid = data.getAsJsonObject("shop").get("id").getAsString();
                    entry("我的供应", MerchantMySupplyActivity.class).putExtra("shopid", shopid);
                    entry("我要发布", MyIssueActivity.class).putExtra("shopid", shopid);
                    entry("动态管理", DynamicManageActivity.class);
                    // This screen takes the shop id under the "message" key rather than "shopid".
                    entry("选择类目", PeasantSelectClassActivity.class).putExtra("message", shopid);
                    entry("店铺详情", MerchantLeaseShopDetailsActivity.class);
                    entry("收款银行卡", MerchantLeasePaymentActivity.class);
                    entry("店铺分类", MerchantShopClassifActivity.class);
                    entry("订单管理", ManagerOrderListActivity.class);
                    entry("租赁动态", RentMerchantDongAdminActivity.class);
                    entry("租赁商品", RentMerchantShangPinAdminActivity.class).putExtra("shopid", shopid);
                    entry("发布租赁", RentAddRentcommodityActivity.class);
                }
            }

            @Override
            public void onFailure(String message) {
                // A failure that arrives after the fragment is detached is dropped without a
                // toast.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Adds a labelled row that opens the screen; answers its Intent for the extras. */
    private Intent entry(String label, Class<?> screen) {
        // One Intent is made per row and held by its listener, so extras the caller adds after
        // entry returns are still sent on click.
        final Intent intent = new Intent(getActivity(), screen);
        TextView row = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_wode, list, false);
        row.setText(label);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
        list.addView(row);
        return intent;
    }
}
