package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_rent.adapter.RentDongTaiAdminAdapter;
import com.rentarix.jingnong.homepage.home_rent.bean.DongTaiAdminBean;

import java.util.ArrayList;

public class RentMerchantDongAdminActivity extends BaseActivity implements View.OnClickListener {

    private TextView release_im;
    //动态展示
    private RecyclerView admin_rly;
    private ArrayList<DongTaiAdminBean> adminList;

    //初始化图片地址
    private ArrayList<String> imageUrl;
    private ArrayList<String> imageUrl1;
    private ArrayList<String> imageUrl2;

    @Override
    protected int getLayoutId() {
        return R.layout.rent_merchant_dongtai_admin_activity;
    }

    @Override
    protected void initView() {
        setTranslucentStatusBar();
        initToolbar("动态管理");
        setBackIcon(R.mipmap.bai_back_icon);

        // Fills adminList before initRecyclerView builds the adapter from it.
        initData();

        admin_rly = (RecyclerView) findViewById(R.id.rent_merchant_dongtai_admin_rly);

        // This view acts as the release button for publishing a new post.
        release_im = (TextView) findViewById(R.id.rent_dongtai_release_im);
        release_im.setOnClickListener(this);

        initRecyclerView();

    }

    private void initData() {

        imageUrl = new ArrayList<>();
        imageUrl.add("http://pic16.nipic.com/20110822/8012228_184757355131_2.jpg");
        imageUrl.add("http://pic20.nipic.com/20120427/9945528_114902614000_2.jpg");
        imageUrl.add("http://scimg.jb51.net/allimg/140807/11-140PG55036103.jpg");
        imageUrl.add("http://scimg.jb51.net/allimg/150707/14-150FG12344E4.jpg");
        imageUrl.add("http://pic36.photophoto.cn/20150805/0035035572454259_b.jpg");
        imageUrl.add("http://www.taopic.com/uploads/allimg/110812/2305-110Q21R51994.jpg");

        // Left empty so that one entry has no images. imageUrl2 holds exactly one, and imageUrl
        // holds six, so the rows cover zero, one and several images.
        imageUrl1 = new ArrayList<>();

        imageUrl2 = new ArrayList<>();
        imageUrl2.add("http://scimg.jb51.net/allimg/150707/14-150FG12344E4.jpg");

        adminList = new ArrayList<>();
        // Each entry takes a display time text, the post text and its image list. Several entries
        // pass the same imageUrl list.
        adminList.add(new DongTaiAdminBean("05:21", "各类水果批发价格优惠，各类水果批发价格优惠。各类水果批发价格优惠", imageUrl));
        adminList.add(new DongTaiAdminBean("10:05", "我们是木头人 木头人，真是是木头人，哈哈哈 木头人我们是木头人", imageUrl1));
        adminList.add(new DongTaiAdminBean("昨 天", "各类水果批发价格优惠，各类水果批发价格优惠。各类水果批发价格优惠", imageUrl));
        adminList.add(new DongTaiAdminBean("前 天", "各类水果批发价格优惠，各类水果批发价格优惠。各类水果批发价格优惠", imageUrl));
        adminList.add(new DongTaiAdminBean("05:21", "各类水果批发价格优惠，各类水果批发价格优惠。各类水果批发价格优惠", imageUrl2));
        adminList.add(new DongTaiAdminBean("09:35", "各类水果批发价格优惠，各类水果批发价格优惠。各类水果批发价格优惠", imageUrl));
    }

    private void initRecyclerView() {
        // Posts are shown as a single vertical list, one entry per row.
        admin_rly.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        RentDongTaiAdminAdapter adapter = new RentDongTaiAdminAdapter(this, adminList);
        admin_rly.setAdapter(adapter);

    }

    // 按钮的点击事件判断
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Only the release button is registered with this listener, so this is the only case
            // handled. It shows a short toast and then opens the release screen.
            case R.id.rent_dongtai_release_im:

                Toast.makeText(this, "发布", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, RentrReleaseDongTaiActivity.class));

                break;
        }
    }
}
