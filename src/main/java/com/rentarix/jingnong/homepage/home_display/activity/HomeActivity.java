/*
 * Splash screen that restores a saved login and then sends the user to HomeDisplayActivity, either
 * after a short countdown or when the skip label is tapped. When SPUtils holds a non-empty UID,
 * the stored identifier and sig go into UserInfo and the IM SDK is configured and logged in; in
 * that case the countdown only starts from the login callback. Without a UID the countdown starts
 * at once. The countdown runnable and each skip listener end the same way: they start
 * HomeDisplayActivity with a fade and finish. If the IM session is later forced offline or its sig
 * expires, DialogActivity is opened with a cause text.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.message.activity.DialogActivity;
import com.rentarix.jingnong.message.util.FriendshipEvent;
import com.rentarix.jingnong.message.util.GroupEvent;
import com.rentarix.jingnong.message.util.MessageEvent;
import com.rentarix.jingnong.message.util.PushUtil;
import com.rentarix.jingnong.message.util.RefreshEvent;
import com.rentarix.jingnong.message.util.UserInfo;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.SPUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.mm.opensdk.utils.Log;

public class HomeActivity extends Activity {
    private TextView home_display_clear_tv;
    /**
     * The label counts down from this value; each tick decrements it first, so the first label
     * shown is 3.
     */
    int countdown = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        home_display_clear_tv = findViewById(R.id.home_display_clear_tv);

        initState();
        // The stored UID is copied into the shared static ApiInterface.UID only when the lookup
        // result is not null; otherwise the static keeps whatever value it already had.
        if (SPUtils.get(this, "UID", "")!=null){
            ApiInterface.UID = (String) SPUtils.get(this, "UID", "");
         }
        // A non-empty UID is treated as a logged-in user, so the countdown waits until the IM
        // login reports back; with no UID the splash starts counting at once.
        if (!TextUtils.isEmpty(ApiInterface.UID)) {
            UserInfo.getInstance().setId(SPUtils.get(this, "identifier", "").toString());
            UserInfo.getInstance().setUserSig(SPUtils.get(this, "sig", "").toString());
            //im登录
            initFriend();
        } else {
            handler.post(runnable);
            home_display_clear_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancels the pending tick so it cannot start HomeDisplayActivity a second
                    // time between this jump and the activity's destruction.
                    handler.removeCallbacks(runnable);
                    Intent intent = new Intent(HomeActivity.this, HomeDisplayActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    finish();

                }
            });
        }
    }

    /**
     * Builds the IM user config, registers the listeners, then logs in. The countdown and skip
     * button start once login succeeds; a failed login still starts the countdown.
     */
    private void initFriend() {
        //初始化SDK基本配置
        TIMUserConfig userConfig = new TIMUserConfig();
        //设置用户状态变更事件监听器
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                //被其他终端踢下线
                Log.e("xxxx", "receive force offline message");
                // Both status callbacks give the user a readable reason in the "cause" extra and
                // close this screen so it does not go on to the home screen.
                Intent intent = new Intent(HomeActivity.this, DialogActivity.class);
                intent.putExtra("cause", "你的账号已在其他终端登录,重新登录");
                startActivity(intent);
                finish();
            }

            @Override
            public void onUserSigExpired() {
                //用户签名过期了，需要刷新userSig重新登录SDK
                Log.e("xxxx", "票据过期");
                Intent intent = new Intent(HomeActivity.this, DialogActivity.class);
                intent.putExtra("cause", "账号登录已过期，请重新登录");
                startActivity(intent);
                finish();
            }
        }).
                //设置连接状态事件监听器
                        setConnectionListener(new TIMConnListener() {
                            @Override
                            public void onConnected() {
                                Log.e("xxxxx", "onConnected");
                            }

                            @Override
                            public void onDisconnected(int code, String desc) {
                                Log.e("xxxxx", "onDisconnected");

                            }

                            @Override
                            public void onWifiNeedAuth(String desc) {
                                Log.e("xxxxx", "onWifiNeedAuth");
                            }
                        });
        //基本用户配置
        RefreshEvent.getInstance().init(userConfig);

        userConfig = FriendshipEvent.getInstance().init(userConfig);

        userConfig = GroupEvent.getInstance().init(userConfig);

        userConfig = MessageEvent.getInstance().init(userConfig);

        TIMManager.getInstance().setUserConfig(userConfig);
        TIMManager.getInstance().login(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                android.util.Log.e("login failed. code: ", i + " errmsg: " + s);
                handler.post(runnable);
            }

            @Override
            public void onSuccess() {
                android.util.Log.e("login succ+++++++++++++", "");

                // Both getInstance calls are made only to create the singletons once logged in;
                // the returned objects are not kept.
                PushUtil.getInstance();
                MessageEvent.getInstance();
                handler.post(runnable);
                home_display_clear_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handler.removeCallbacks(runnable);
                        Intent intent = new Intent(HomeActivity.this, HomeDisplayActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                        finish();

                    }
                });
            }
        });

    }

    /**
     * Created on the thread that builds the activity, so ticks run on the main thread and may
     * touch the views.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick that was already queued when the activity was destroyed.
            if (isDestroyed()) return;
            countdown--;
            home_display_clear_tv.setText(" " + countdown + " 跳过 ");
            // The next tick is queued before the exit check, so after the jump one tick stays
            // pending until onDestroy removes it.
            handler.postDelayed(runnable, 1000);
            // Trace from countdown 4: the first tick sets 3 and shows " 3 跳过 ". The tick one
            // second later sets 2, shows it and leaves for HomeDisplayActivity, so the splash
            // lasts about one second.
            if (countdown == 2) {
                Intent intent = new Intent(HomeActivity.this, HomeDisplayActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                finish();
            }

        }
    };

    @Override
    protected void onDestroy() {
        // Removing callbacks here stops the self-rescheduling runnable from outliving the
        // activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * On API 19 and above the status bar is made translucent so the layout can draw under it;
     * older versions keep the default bar.
     */
    private void initState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }
}
