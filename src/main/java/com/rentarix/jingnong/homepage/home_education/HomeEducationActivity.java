/*
 * Lists the education videos from one EDUCATION_LIST request, in the layout it shares with the
 * machinery channel. Each row shows the cover, the title and a play-count label. Tapping a row
 * copies that video's four fields into the EduVideo preferences and only then opens
 * SpDetailsActivity, so the detail page finds the tapped video's values rather than those of the
 * one tapped before.
 */
package com.rentarix.jingnong.homepage.home_education;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_education.bean.EducationBean;
import com.rentarix.jingnong.homepage.home_information.activity.SpDetailsActivity;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.List;

/**
 * The education channel: the server's videos; a video is written to the "EduVideo" preferences
 * that its detail page reads, then the detail page opens.
 */
public class HomeEducationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initToolbar("教育");
        setBackIcon(R.mipmap.bai_back_icon);
        final RecyclerView rlv = findViewById(R.id.channel_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        HttpUtil.get(ApiInterface.EDUCATION_LIST, new HashMap<String, String>(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // Held final so the click listener below can index the same list the adapter
                // shows; a clicked position maps straight onto it.
                final List<EducationBean.DataBean.VideoBean> videos = new Gson().fromJson(body, EducationBean.class).getData().getVideo();
                BaseRecyclerAdapter<EducationBean.DataBean.VideoBean> adapter = new BaseRecyclerAdapter<EducationBean.DataBean.VideoBean>(HomeEducationActivity.this, videos, R.layout.home_education_item) {
                    @Override
                    protected void convert(BaseViewHolder holder, EducationBean.DataBean.VideoBean item) {
                        // Glide shows default_error when the cover fails to load.
                        Glide.with(HomeEducationActivity.this).load(item.getCover()).error(R.mipmap.default_error)
                                .into((ImageView) holder.getView(R.id.education_item_cover));
                        holder.setText(R.id.education_item_title, item.getTitle());
                        // play is in units of ten thousand, so "3.5" is shown as 3.5万次播放量, that is
                        // 35,000 plays.
                        holder.setText(R.id.education_item_play, item.getPlay() + "万次播放量");
                    }
                };
                adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        EducationBean.DataBean.VideoBean video = videos.get(position);
                        // Each tap overwrites the same four keys; apply updates the in-memory
                        // preferences at once and writes to disk later, so the activity started
                        // next already reads the new values.
                        getSharedPreferences("EduVideo", MODE_PRIVATE).edit()
                                .putString("edu_title", video.getTitle())
                                .putString("edu_play", video.getPlay())
                                .putString("edu_path", video.getPath())
                                .putString("edu_cover", video.getCover())
                                .apply();
                        startActivity(new Intent(HomeEducationActivity.this, SpDetailsActivity.class));
                    }
                });
                // The adapter is set only after a successful answer; on failure the list stays
                // empty and a toast shows the message.
                rlv.setAdapter(adapter);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(HomeEducationActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
