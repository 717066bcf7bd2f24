/*
 * Main screen that hosts five tab fragments (home, message, cart, order, mine) in one container.
 * All five are added once in homeDisplayInitView and after that are only hidden or shown, so each
 * keeps its views and state while another tab is on screen. Each radio button click commits a
 * transaction that shows its fragment and hides the rest, and setColor paints that button green
 * and the others black. On resume, the launching intent can select the cart or message tab once.
 * The activity also copies the saved UID and telephone into ApiInterface, exits on a second back
 * press within two seconds, and shows the unread message badge through setMsgUnread.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_display.fragment.ShouYeFragment;
import com.rentarix.jingnong.message.XiaoXiFragment;
import com.rentarix.jingnong.mine.WoDeFragment;
import com.rentarix.jingnong.orderform.DingDanFragment;
import com.rentarix.jingnong.shoppingcart.GouWuCheFragment;
import com.rentarix.jingnong.utils.ActivityCollector;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeDisplayActivity extends BaseActivity {
    private RadioButton display_wode, display_gouwuche, display_shouye, display_xiaoxi, display_dingdan;
    private RadioGroup display_rg;
    private FragmentTransaction fragmentTransaction;
    private ShouYeFragment shouYeFragment;
    private WoDeFragment woDeFragment;
    private XiaoXiFragment xiaoXiFragment;
    private FragmentManager supportFragmentManager;
    private DingDanFragment dingDanFragment;
    private List<Integer> list = new ArrayList<>();
    private GouWuCheFragment gouWuCheFragment;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private long firstBack = 0;
    private TextView msg_number, msg_number_overflow;
    /**
     * The five tab buttons that setColor walks through; their order does not matter because each
     * is compared by identity.
     */
    private List<RadioButton> rbList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_display;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics is told of each pause and resume so it can time page sessions; the two
        // calls are kept paired.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The extras come from the launching intent. If both merchant and message are 1, the
        // message tab wins because it is applied last. They are applied once, so a later resume
        // keeps the tab the user chose.
        int message = getIntent().getIntExtra("message", 0);
        int merchant = getIntent().getIntExtra("merchant", 0);
        getIntent().removeExtra("message");
        getIntent().removeExtra("merchant");


        if (merchant == 1) {
            display_gouwuche.setChecked(true);
            setColor(display_gouwuche);
            // These transactions use the fragments created in homeDisplayInitView, so that setup
            // must run before the first resume.
            supportFragmentManager.beginTransaction().hide(shouYeFragment).hide(xiaoXiFragment).show(gouWuCheFragment)
                    .hide(dingDanFragment).hide(woDeFragment).commit();
        }

        if (message == 1) {
            display_xiaoxi.setChecked(true);
            setColor(display_xiaoxi);
            supportFragmentManager.beginTransaction().hide(shouYeFragment).hide(gouWuCheFragment).show(xiaoXiFragment)
                    .hide(dingDanFragment).hide(woDeFragment).commit();
        }


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initView() {
        getAppid();
        setTranslucentStatusBar();
        ActivityCollector.addActivity(this);
        homeDisplayInitView();
    }

    /**
     * home_display页面初始化
     */

    private void homeDisplayInitView() {
        list.add(R.mipmap.guide_001);
        list.add(R.mipmap.guide_002);
        list.add(R.mipmap.yindao_003);
        msg_number = findViewById(R.id.unread_msg_number);
        msg_number_overflow = findViewById(R.id.unread_msg_number2);
        display_wode = findViewById(R.id.home_display_wode_rb);
        display_gouwuche = findViewById(R.id.home_display_gouwuche_rb);
        display_shouye = findViewById(R.id.home_display_shouye_rb);
        display_xiaoxi = findViewById(R.id.home_display_xiaoxi_rb);
        display_dingdan = findViewById(R.id.home_display_dingdan_rb);
        display_rg = findViewById(R.id.home_display_rg);

        // Checks the home button to match the home fragment that the initial transaction below
        // shows.
        display_rg.check(R.id.home_display_shouye_rb);

        rbList.add(display_dingdan);
        rbList.add(display_gouwuche);
        rbList.add(display_shouye);
        rbList.add(display_wode);
        rbList.add(display_xiaoxi);
        shouYeFragment = new ShouYeFragment();
        xiaoXiFragment = new XiaoXiFragment();
        gouWuCheFragment = new GouWuCheFragment();
        dingDanFragment = new DingDanFragment();
        woDeFragment = new WoDeFragment();
        supportFragmentManager = getSupportFragmentManager();
        // One transaction adds all five fragments to home_display_fly under the tags shouye,
        // xiaoxi, gouwuche, dingdan and wode, and shows only the home fragment. Later clicks
        // switch with hide and show instead of replace, so no fragment is recreated.
        fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.home_display_fly, shouYeFragment, "shouye").show(shouYeFragment)
                .add(R.id.home_display_fly, xiaoXiFragment, "xiaoxi").hide(xiaoXiFragment)
                .add(R.id.home_display_fly, gouWuCheFragment, "gouwuche").hide(gouWuCheFragment)
                .add(R.id.home_display_fly, dingDanFragment, "dingdan").hide(dingDanFragment)
                .add(R.id.home_display_fly, woDeFragment, "wode").hide(woDeFragment)
                .commit();
        /*首页按钮*/
        display_shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler names all five fragments, showing exactly one and hiding the
                // other four, so no two tabs are visible together whichever tab was on screen
                // before.
                supportFragmentManager.beginTransaction().show(shouYeFragment).hide(xiaoXiFragment)
                        .hide(gouWuCheFragment).hide(dingDanFragment).hide(woDeFragment).commit();
                setColor(display_shouye);
            }
        });
        /*消息按钮*/
        display_xiaoxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFragmentManager.beginTransaction().hide(shouYeFragment).show(xiaoXiFragment)
                        .hide(gouWuCheFragment).hide(dingDanFragment).hide(woDeFragment).commit();
                setColor(display_xiaoxi);
            }
        });
        /*购物车按钮*/
        display_gouwuche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setColor(display_gouwuche);
                supportFragmentManager.beginTransaction().hide(shouYeFragment).hide(xiaoXiFragment).show(gouWuCheFragment)
                        .hide(dingDanFragment).hide(woDeFragment).commit();
            }
        });
        /*订单按钮*/
        display_dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                supportFragmentManager.beginTransaction().hide(shouYeFragment).hide(xiaoXiFragment).hide(gouWuCheFragment)
                        .show(dingDanFragment).hide(woDeFragment).commit();
                setColor(display_dingdan);

            }
        });
        /*我的按钮*/
        display_wode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFragmentManager.beginTransaction().hide(shouYeFragment).hide(xiaoXiFragment).hide(gouWuCheFragment)
                        .hide(dingDanFragment).show(woDeFragment).commit();
                setColor(display_wode);
            }
        });

    }

    /**
     * 设置按钮点击字体颜色的改变
     */

    public void setColor(RadioButton radioButton) {
        // A button that is not in rbList matches nothing, so every listed label would turn black.
        for (RadioButton rb : rbList) {
            if (rb == radioButton) {
                rb.setTextColor(Color.parseColor("#39A748"));
            } else {
                rb.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 双击返回退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Trace: a press at time t shows the toast and stores t. A press at t+1500 gives 1500,
        // which is not over 2000, so the activity finishes. A press at t+2500 instead shows the
        // toast again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondBack = System.currentTimeMillis();
            if (secondBack - firstBack > 2000) {
                Toast.makeText(this, "在按一次返回退出当前app", Toast.LENGTH_SHORT).show();
                firstBack = secondBack;
            } else
                finish();
            // Returning true consumes the back key, so the default handling does not also close
            // the activity on the first press.
            return true;
        }
        // Other keys return false without calling the superclass handler.
        return false;
    }

    /**
     * Does not call super, so no view or fragment state is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * 没有登录时appid 为空
     */
    public void getAppid() {
        // The cast runs before the null check, which works because casting null to String gives
        // null; the equals call below is reached only when the lookup is not null.
        String uid = (String) SPUtils.get(this, "UID", "");

        // Cases: a null UID or an empty UID both clear the ApiInterface UID and telephone; any
        // other value copies the stored UID and telephone into those statics.
        if ((SPUtils.get(this, "UID", "")) == null) {
            ApiInterface.UID = "";
            ApiInterface.TELEPHONE = "";
        } else if (uid.equals("")) {
            ApiInterface.UID = "";
            ApiInterface.TELEPHONE = "";
        } else {
            ApiInterface.UID = (String) SPUtils.get(this, "UID", "");
            ApiInterface.TELEPHONE = (String) SPUtils.get(this, "telephone", "");
        }
    }

    /**
     * Counts up to 99 are shown as numbers in msg_number; above that msg_number_overflow shows
     * "99+" instead (e.g. 150 → "99+"). For a group both labels are hidden. Only one label is
     * visible at a time.
     */
    public void setMsgUnread(boolean isGroup, long unreadCount) {
        if (unreadCount <= 99) {
            msg_number_overflow.setVisibility(View.GONE);
            // For a non-group count the label becomes visible; the text is written in both cases,
            // even while the label is hidden.
            msg_number.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            msg_number.setText(String.valueOf(unreadCount));
        } else {
            msg_number.setVisibility(View.GONE);
            msg_number_overflow.setVisibility(isGroup ? View.GONE : View.VISIBLE);
            msg_number_overflow.setText("99+");
        }

    }

}
