/*
 * Video tab of the collection screen, built on a generic BaseRecyclerAdapter with the education
 * item layout. The base class requests pages of type "video". show appends each page to videos
 * and, on the first page only, builds the adapter, the click handler and the footer. On every page
 * it notifies the adapter and updates the footer's visibility.
 */
package com.rentarix.jingnong.mine.mine_collect.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_education.bean.EducationBean;
import com.rentarix.jingnong.homepage.home_information.activity.SpDetailsActivity;
import com.rentarix.jingnong.mine.mine_collect.bean.ColletVideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected videos, shown as the education channel shows them; a row writes the video
 * to the "EduVideo" preferences its detail page reads and opens that page. The footer hides once
 * all are shown.
 */
public class MineColletVideoFragment extends MineColletFragment {

    /**
     * Grows across pages and is shared with the adapter and the click handler, which looks a video
     * up by position.
     */
    private final List<EducationBean.DataBean.VideoBean> videos = new ArrayList<>();
    private BaseRecyclerAdapter<EducationBean.DataBean.VideoBean> adapter;
    private View footer;

    @Override
    protected String type() {
        return "video";
    }

    @Override
    protected String show(String body, RecyclerView rlv) {
        ColletVideoBean bean = new Gson().fromJson(body, ColletVideoBean.class);
        videos.addAll(bean.getData().getAttentionvideo());
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<EducationBean.DataBean.VideoBean>(getContext(), videos, R.layout.home_education_item) {
                @Override
                protected void convert(BaseViewHolder holder, EducationBean.DataBean.VideoBean item) {
                    // Falls back to the default_error image when the cover fails to load.
                    Glide.with(a).load(item.getCover()).error(R.mipmap.default_error)
                            .into((ImageView) holder.getView(R.id.education_item_cover));
                    holder.setText(R.id.education_item_title, item.getTitle());
                    // The play count gets a suffix meaning ten thousand plays, so a play of 3
                    // reads 3万次播放量.
                    holder.setText(R.id.education_item_play, item.getPlay() + "万次播放量");
                }
            };
            adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    EducationBean.DataBean.VideoBean video = videos.get(position);
                    // All four keys are written before startActivity. apply updates the in-memory
                    // preferences at once, so readers see them before the disk write ends.
                    getContext().getSharedPreferences("EduVideo", Context.MODE_PRIVATE).edit()
                            .putString("edu_title", video.getTitle())
                            .putString("edu_play", video.getPlay())
                            .putString("edu_path", video.getPath())
                            .putString("edu_cover", video.getCover())
                            .apply();
                    startActivity(new Intent(getContext(), SpDetailsActivity.class));
                }
            });
            // Inflated with the list as parent only for layout params, then attached through the
            // adapter as its footer.
            footer = LayoutInflater.from(getContext()).inflate(R.layout.item_sale_foot, rlv, false);
            adapter.addFooterView(footer);
            rlv.setAdapter(adapter);
        }
        // Runs for every page, including the first right after setAdapter, so the appended videos
        // appear.
        adapter.notifyDataSetChanged();
        // Counts are compared as strings: with 20 videos loaded and a total_number of "20" the
        // footer text goes, while "25" keeps it visible.
        footer.findViewById(R.id.tv_load_foot).setVisibility(
                String.valueOf(videos.size()).equals(bean.getData().getTotal_number()) ? View.GONE : View.VISIBLE);
        return bean.getData().getTotal_number();
    }
}
