/*
 * First-launch guide that shows three image pages before forwarding to HomeActivity. A launch
 * counter kept under "count" in SPUtils decides the path. At zero the guide views, dots and page
 * listener are set up and the counter is raised to 1; at any other value the activity immediately
 * starts HomeActivity and finishes. On the guide, the skip label and the enter image each lead to
 * HomeActivity, and the page listener shows the enter image only on the last page. Coarse location
 * permission is requested whenever it is not yet granted.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.utils.SPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private ViewPager home_display_navigation_vp;
    private LinearLayout home_display_dot_lnly;
    private ImageView image, home_display_intohome_iv;
    private TextView home_display_jump_tv;
    /**
     * Drawable ids of the guide pages; both the adapter and the dot row size themselves from this
     * list.
     */
    private List<Integer> list = new ArrayList<>();
    private View view;
    private int count;
    Context context;
    private TextView unreadLabel;
    private int currentTabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        // 自定义获取位置权限
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有设置此项权限时，自动申请
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        // The stored value is cast straight to int, with 0 as the default when no launch has been
        // recorded.
        count = (int) SPUtils.get(this, "count", 0);
        Log.i("print", String.valueOf(count));
        //记录程序的使用次数
        if (count == 0) {
            //初始化控件
            initView();
            //透明状态栏
            initState();
            //viewPager轮播
            setViewPager();
            //全屏显示
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);//常量参数
            //跳过事件
            home_display_jump_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            //点击按钮事件
            home_display_intohome_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            //写入文件记录,程序运行了
            SPUtils.put(context, "count", ++count);
        } else {
            Intent intent = new Intent();
            //当不是第一次启动应用时，直接进入HomeActivity
            intent.setClass(MainActivity.this.getApplicationContext(), HomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void initView() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        unreadLabel = findViewById(R.id.unread_msg_number);
        home_display_intohome_iv = findViewById(R.id.home_display_intohome_iv);
        home_display_dot_lnly = findViewById(R.id.home_display_dot_lnly);
        home_display_jump_tv = findViewById(R.id.home_display_jump_tv);
        home_display_navigation_vp = findViewById(R.id.home_display_navigation_vp);
        list.add(R.mipmap.guide3);
        list.add(R.mipmap.guide1);
        list.add(R.mipmap.guide2);

    }

    private void setViewPager() {
        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        home_display_navigation_vp.setAdapter(adapter);
        setDot();
        // setOnPageChangeListener is the single-listener setter, so calling it again would replace
        // this listener.
        home_display_navigation_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This local count shadows the launch-counter field and holds the number of dots.
                final int count = home_display_dot_lnly.getChildCount();
                // Only the last page shows the enter image and hides the skip label; with three
                // images that is position 2.
                if (position != list.size() - 1) {
                    home_display_intohome_iv.setVisibility(View.GONE);
                    home_display_jump_tv.setVisibility(View.VISIBLE);
                } else {
                    home_display_intohome_iv.setVisibility(View.VISIBLE);
                    home_display_jump_tv.setVisibility(View.GONE);
                }

                for (int i = 0; i < count; i++) {
                    // The dot for the current page is disabled and all others are enabled, so
                    // exactly one dot differs in state at a time.
                    home_display_dot_lnly.getChildAt(i).setEnabled(i != position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Adds one dot per guide image, 20 by 20 pixels with a 10-pixel right margin, tagged with its
     * page index.
     */
    private void setDot() {
        for (int i = 0; i < list.size(); i++) {
            view = new View(MainActivity.this);
            view.setBackgroundResource(R.drawable.shape_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.rightMargin = 10;
            home_display_dot_lnly.addView(view, params);
            view.setTag(i);
        }
        // Disables the first dot up front, because ViewPager does not call onPageSelected for the
        // initial page 0.
        home_display_dot_lnly.getChildAt(0).setEnabled(false);
    }

    //viewPager适配器
    private class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The image field is overwritten on every call and ends up holding the most recently
            // created page.
            image = new ImageView(MainActivity.this);
            image.setImageResource(list.get(position));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the last page view and the last dot view.
        image = null;
        view = null;
    }

    private void initState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    /**
     * Walks the running app processes and returns the name of the one whose pid matches pID, or
     * null when none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List processes = am.getRunningAppProcesses();
        Iterator iterator = processes.iterator();
        PackageManager pm = this.getPackageManager();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (iterator.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * A positive count is written into the label and shown; zero or less makes the label
     * INVISIBLE, which keeps its space in the layout.
     */
    public void updateUnreadLabel() {
        int count = getUnreadMsgCountTotal();
        if (count > 0) {
            unreadLabel.setText(String.valueOf(count));
            unreadLabel.setVisibility(View.VISIBLE);
        } else {
            unreadLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns 0 on every call, so updateUnreadLabel always takes the INVISIBLE branch.
     */
    public int getUnreadMsgCountTotal() {
        int unreadMsgCountTotal = 0;
        return unreadMsgCountTotal;
    }
}
