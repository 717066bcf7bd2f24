/*
 * Builds the home tab's view in one pass: text views become shortcuts to other screens, the fixed
 * entrances are split into grid pages, and a single HOME_INDEX request fills the banner, the
 * hot-goods pager and the headlines. The headline scroll is a Timer shared by startScroll and
 * stopScroll. It needs the headlines from that answer and a resumed, visible fragment, so the
 * callback, onResume and onHiddenChanged all try to start it, while onPause and hiding stop it.
 */
package com.rentarix.jingnong.homepage.home_display.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.activity.GetCityActivity;
import com.rentarix.jingnong.homepage.home_display.activity.SearchViewActivity;
import com.rentarix.jingnong.homepage.home_display.adapter.CagegoryViewPagerAdapter;
import com.rentarix.jingnong.homepage.home_display.adapter.EntranceAdapter;
import com.rentarix.jingnong.homepage.home_display.adapter.HomeShouViewPagerAdapter;
import com.rentarix.jingnong.homepage.home_display.adapter.TimeTaskScroll;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_display.bean.HomePageBean;
import com.rentarix.jingnong.homepage.home_display.weight.IndicatorView;
import com.rentarix.jingnong.homepage.home_mall.adapter.MyGallyPageTransformer;
import com.rentarix.jingnong.homepage.home_rent.activity.RentHomeActivity;
import com.rentarix.jingnong.homepage.pruchasemell.activity.PruchaseMallActivity;
import com.rentarix.jingnong.homepage.pruchasemell.activity.SupplyMallActivity;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.HttpUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * The home tab: the search box and the city, the banner, the fourteen entrances paged ten at a
 * time, the headlines scrolling while the tab is shown, the markets and the rent home, and the
 * endless hot-goods pager.
 */
public class ShouYeFragment extends Fragment {

    /**
     * Ten entrances a page in a grid of half as many columns, so five across and two rows;
     * fourteen entrances give ceil(14 / 10) = 2 pages, the second holding four.
     */
    private static final int ENTRANCE_PAGE_SIZE = 10;

    private ListView headlineList;
    /**
     * Null until the home answer arrives, which keeps startScroll from running on resume before
     * there is anything to scroll.
     */
    private List<String> headlines;
    /**
     * Non-null only while the headlines scroll; a cancelled Timer cannot be scheduled again, so
     * each start makes a new one.
     */
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_shou_ye, container, false);
        view.findViewById(R.id.shou_fragment_search_tv).setOnClickListener(open(SearchViewActivity.class));
        view.findViewById(R.id.shou_fragment_city_tv).setOnClickListener(open(GetCityActivity.class));
        view.findViewById(R.id.shou_fragment_rent_tv).setOnClickListener(open(RentHomeActivity.class));
        view.findViewById(R.id.shou_fragment_purchase_tv).setOnClickListener(open(PruchaseMallActivity.class));
        view.findViewById(R.id.shou_fragment_supply_tv).setOnClickListener(open(SupplyMallActivity.class));
        headlineList = view.findViewById(R.id.shou_fragment_headline_lv);
        initEntrances(inflater, view);
        // The hot goods: a page is 3/7 of the screen wide, its neighbours shrunk beside it.
        final ViewPager hot = view.findViewById(R.id.shou_fragment_hot_vp);
        // Keeps three pages on each side of the current one alive, so the neighbours shown beside
        // the narrowed page are already laid out.
        hot.setOffscreenPageLimit(3);
        // On a 1080-pixel-wide screen this is 3 * 1080 / 7 = 462.86, cut to 462 pixels; the float
        // divisor keeps the fraction until the cast.
        hot.getLayoutParams().width = (int) (3 * getResources().getDisplayMetrics().widthPixels / 7.f);
        hot.setPageMargin(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
        hot.setPageTransformer(true, new MyGallyPageTransformer());
        // One request with no parameters; everything in the callback waits on it, so until then
        // the banner is empty, the hot pager has no adapter and headlines stay null.
        HttpUtil.get(ApiInterface.HOME_INDEX, new HashMap<String, String>(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                HomePageBean.DataBean data = new Gson().fromJson(body, HomePageBean.class).getData();
                List<String> images = new ArrayList<>();
                for (HomePageBean.DataBean.BannerBean banner : data.getBanner()) {
                    // Each banner's ad_code is a path joined to the site address to make the
                    // picture URL the loader fetches.
                    images.add("http://www.farm.example/" + banner.getAd_code());
                }
                Banner banner = view.findViewById(R.id.shou_fragment_iamge_banner);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(images);
                banner.isAutoPlay(true);
                banner.setDelayTime(3000);
                banner.start();
                // With no hot goods the pager gets no adapter; otherwise it opens on position 2000
                // rather than 0, leaving positions to swipe back to on the left.
                if (data.getHot_goods().size() > 0) {
                    hot.setAdapter(new HomeShouViewPagerAdapter(data.getHot_goods(), getActivity()));
                    hot.setCurrentItem(2000);
                }
                // Stored so onResume and onHiddenChanged can start the scroll later; it starts now
                // only if the tab is already resumed and shown, since the answer can arrive while
                // it is paused or hidden.
                headlines = data.getHeadline();
                if (isResumed() && !isHidden()) {
                    startScroll();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    /** One grid of entrances a page, with a dot a page that follows the paging. */
    private void initEntrances(LayoutInflater inflater, View view) {
        List<HomeEntrances> entrances = new ArrayList<>();
        entrances.add(new HomeEntrances("商城", R.mipmap.shou_shangcheng_icon));
        entrances.add(new HomeEntrances("资讯", R.mipmap.shou_zixun_icon));
        entrances.add(new HomeEntrances("兽医", R.mipmap.shou_shouyi_icon));
        entrances.add(new HomeEntrances("植医", R.mipmap.shou_zhiyi_icon));
        entrances.add(new HomeEntrances("教育", R.mipmap.shou_jiaoyu_icon));
        entrances.add(new HomeEntrances("租地", R.mipmap.shou_zudi_icon));
        entrances.add(new HomeEntrances("保险", R.mipmap.shou_baoxian_icon));
        entrances.add(new HomeEntrances("农家乐", R.mipmap.shou_nongjiale_icon));
        entrances.add(new HomeEntrances("农机", R.mipmap.shou_nongji_icon));
        entrances.add(new HomeEntrances("农机手", R.mipmap.shou_nongjishou_icon));
        entrances.add(new HomeEntrances("村务", R.mipmap.shou_cunwu_icon));
        entrances.add(new HomeEntrances("务工", R.mipmap.shou_wugong_icon));
        entrances.add(new HomeEntrances("金融", R.mipmap.shou_jinrong_icon));
        entrances.add(new HomeEntrances("新农人", R.mipmap.shou_xinnongren_icon));
        ViewPager pager = view.findViewById(R.id.shou_fragment_entrance_vp);
        final IndicatorView indicator = view.findViewById(R.id.shou_fragment_entrance_indicator);
        List<View> pages = new ArrayList<>();
        // The 1.0 makes the division floating point: 14 / 10 in integers is 1 and would drop the
        // last four entrances, while ceil(1.4) gives 2.
        for (int i = 0; i < Math.ceil(entrances.size() * 1.0 / ENTRANCE_PAGE_SIZE); i++) {
            RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.item_home_meun_vp, pager, false);
            rv.setLayoutManager(new GridLayoutManager(getActivity(), ENTRANCE_PAGE_SIZE / 2));
            rv.setAdapter(new EntranceAdapter(getActivity(), entrances, i, ENTRANCE_PAGE_SIZE));
            pages.add(rv);
        }
        pager.setAdapter(new CagegoryViewPagerAdapter(pages));
        // The dot count matches the page count, and the first dot is lit because the pager opens
        // on page 0; the listener below moves it with each page change.
        indicator.setIndicatorCount(pages.size());
        indicator.setCurrentIndicator(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentIndicator(position);
            }
        });
    }

    /**
     * Builds a click listener that opens the given screen; getActivity is looked up at click time,
     * not when the listener is made.
     */
    private View.OnClickListener open(final Class<?> screen) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden with hide() still resumes along with its activity, so the hidden check
        // keeps an unseen list from scrolling.
        if (!isHidden()) {
            startScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopScroll();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the scroll; showing restarts it only when the fragment is also resumed, the
        // same check onResume makes.
        if (hidden) {
            stopScroll();
        } else if (isResumed()) {
            startScroll();
        }
    }

    /** Scrolls the headlines a pixel every 50 ms, once they are in. */
    private void startScroll() {
        // Both guards matter: without headlines there is nothing to scroll, and the timer check
        // stops the three callers from stacking a second Timer on the first. The first tick runs
        // at once.
        if (headlines != null && timer == null) {
            timer = new Timer();
            timer.schedule(new TimeTaskScroll(getActivity(), headlineList, headlines), 0, 50);
        }
    }

    /**
     * Cancelling and clearing the field together lets a later startScroll pass its null check and
     * build a fresh Timer.
     */
    private void stopScroll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
