/*
 * Keeps one growing articles list that the adapter is built over, so each page is appended there
 * and followed by notifyDataSetChanged. loadPage runs once from onCreateView and again whenever
 * the scroll listener sees the last adapter position on screen. The loading flag blocks a second
 * request while one is out. page counts the pages already appended, and total, the server's count,
 * ends loading once the list size matches it. A tapped row opens InfomationWzDetailsActivity with
 * that article's id and title.
 */
package com.rentarix.jingnong.homepage.home_information.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;
import com.rentarix.jingnong.homepage.home_information.bean.InformationBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The articles of one news category ("cid"), a page at a time: scrolling to the footer loads the
 * next page, and the footer hides once every article is shown. An article opens its details.
 */
public class InformationFragment extends Fragment {

    private final List<InformationBean.DataBean.ArticleBean> articles = new ArrayList<>();
    private BaseRecyclerAdapter<InformationBean.DataBean.ArticleBean> adapter;
    private View footer;
    /**
     * Number of pages already appended. Each request asks for page + 1, so the first request asks
     * for page 1.
     */
    private int page = 0;
    /** The category's number of articles, as the server counts it. */
    private String total;
    /**
     * True while a request is out. Both callbacks clear it, so a failure does not block later
     * scrolls.
     */
    private boolean loading;

    public static InformationFragment newInstance(String cid) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rlv = (RecyclerView) inflater.inflate(R.layout.fragment_information, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rlv.setLayoutManager(layoutManager);
        adapter = new BaseRecyclerAdapter<InformationBean.DataBean.ArticleBean>(getActivity(), articles, R.layout.engine_wz_fragment_rlyitem) {
            @Override
            protected void convert(BaseViewHolder holder, InformationBean.DataBean.ArticleBean item) {
                ImageView thumb = holder.getView(R.id.intoduce_item_img);
                // A null or empty thumb shows default_error directly instead of requesting the
                // bare host prefix.
                if (item.getThumb() != null && !"".equals(item.getThumb())) {
                    Glide.with(thumb.getContext()).load("http://www.farm.example/" + item.getThumb()).error(R.mipmap.default_error).into(thumb);
                } else {
                    thumb.setImageResource(R.mipmap.default_error);
                }
                holder.setText(R.id.intoduce_item_title, item.getTitle());
            }
        };
        footer = inflater.inflate(R.layout.item_sale_foot, rlv, false);
        adapter.addFooterView(footer);
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes articles directly, the same list the rows are drawn from.
                startActivity(new Intent(getActivity(), InfomationWzDetailsActivity.class)
                        .putExtra("wz_id", articles.get(position).getArticle_id())
                        .putExtra("wz_title", articles.get(position).getTitle()));
            }
        });
        rlv.setAdapter(adapter);
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires on every scroll event while the last position is on screen, so only
                // loadPage's own checks prevent repeat requests.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    loadPage();
                }
            }
        });
        loadPage();
        return rlv;
    }

    private void loadPage() {
        // Returns when a request is in flight, or when the list size as text equals total. Before
        // the first reply total is null, so this check never stops the first load. For example, 23
        // articles against total "23" return here.
        if (loading || String.valueOf(articles.size()).equals(total)) {
            return;
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("cid", getArguments().getString("cid"));
        // Asks for page + 1 without changing page. page advances only in onSuccess, so a failed
        // request retries the same page on the next scroll.
        params.put("page", String.valueOf(page + 1));
        HttpUtil.get(ApiInterface.INFORMATION_LIST, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                loading = false;
                InformationBean.DataBean data = new Gson().fromJson(body, InformationBean.class).getData();
                page++;
                articles.addAll(data.getArticle());
                total = data.getTotal_number();
                // The footer hides as soon as the count matches total. For example, 20 articles
                // against "23" keep it visible, and 23 hide it.
                footer.setVisibility(String.valueOf(articles.size()).equals(total) ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                // Clearing the flag lets the next scroll to the footer retry the same page.
                loading = false;
                Toast.makeText(footer.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
