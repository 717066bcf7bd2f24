/*
 * Fetches the category list once in initView and, on success, builds two parallel structures from
 * it. One is a title array; the other is a fragment list with one InformationFragment per
 * category, keyed by the category's id. ViewPagerAdapter pairs them by index, and
 * setupWithViewPager takes the tab labels from that adapter's page titles, so the two must keep
 * the same length and order. Until the reply arrives the pager has no adapter and no tabs show. A
 * failed request shows its message as a toast.
 */
package com.rentarix.jingnong.homepage.home_information;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_information.adapter.ViewPagerAdapter;
import com.rentarix.jingnong.homepage.home_information.bean.InformationBean;
import com.rentarix.jingnong.homepage.home_information.fragment.InformationFragment;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The news channel: one tab a category from the server, each page listing that category's
 * articles.
 */
public class HomeInformationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_information;
    }

    @Override
    protected void initView() {
        initToolbar("资讯");
        setBackIcon(R.mipmap.bai_back_icon);
        HttpUtil.get(ApiInterface.INFORMATION_CATE, new HashMap<String, String>(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                List<InformationBean.DataBean.CateBean> cates = new Gson().fromJson(body, InformationBean.class).getData().getCate();
                // Index i of titles and of fragments describes the same category. For example,
                // three categories give titles[0], titles[1] and titles[2], plus three fragments
                // in that same order.
                String[] titles = new String[cates.size()];
                List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < cates.size(); i++) {
                    titles[i] = cates.get(i).getName();
                    fragments.add(InformationFragment.newInstance(cates.get(i).getId()));
                }
                ViewPager viewPager = findViewById(R.id.information_vp);
                // The activity's own fragment manager owns the pages, so they follow this
                // activity's lifecycle.
                viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
                ((TabLayout) findViewById(R.id.information_tab)).setupWithViewPager(viewPager);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(HomeInformationActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
