package com.rentarix.jingnong.homepage.home_information.activity;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_information.fragment.InformationFragment;

/**
 * A channel that is just its articles: the title in the toolbar, then the articles the server
 * files under the channel's category "cid", a page at a time; an article opens its details.
 */
public abstract class ChannelArticlesActivity extends BaseActivity {

    private final String title;
    private final String cid;

    protected ChannelArticlesActivity(String title, String cid) {
        this.title = title;
        this.cid = cid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_articles;
    }

    @Override
    protected void initView() {
        initToolbar(title);
        setBackIcon(R.mipmap.bai_back_icon);
        if (getSupportFragmentManager().findFragmentById(R.id.channel_articles_fl) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.channel_articles_fl, InformationFragment.newInstance(cid)).commit();
        }
    }
}
