/*
 * Shows a list of rate records, each a percentage with a time, on a RecyclerView. initView fills
 * the list with ten sample records, binds them through an inline adapter, turns off nested
 * scrolling and moves the initial focus to the root layout. Those last two steps must follow
 * setAdapter.
 */
package com.rentarix.jingnong.mine.mine_gold;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.mine.bean.RecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 利率记录
 */
public class MineRecordActivity extends BaseActivity {

    private LinearLayout linearLayout;
    private List<RecordBean> list;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_record_activity;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.mine_gold_record);
        linearLayout = findViewById(R.id.mine_record_activity);

        initToolbar("利率记录");
        setBackIcon(R.mipmap.bai_back_icon);

        //测试数据
        list = new ArrayList<>();
        // Ten identical sample records, each with the rate "12" and a time string.
        for (int i = 0; i < 10; i++) {
            list.add(new RecordBean("12", "2017-7-8"));
        }
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<RecordBean>(this, list, R.layout.mine_record_rly_item) {
            @Override
            protected void convert(BaseViewHolder holder, RecordBean item) {
                // The stored percent is plain text without the sign, so "12" is shown as "12%".
                holder.setText(R.id.mine_re_item_percent, item.getPercent() + "%");
                holder.setText(R.id.mine_re_item_time, item.getTime());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling for the list, so it does not pass its scroll gestures to an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        //默认焦点linearLayout
        linearLayout.setFocusable(true);
        linearLayout.setFocusableInTouchMode(true);
        // Requesting focus on the root layout after the list is set up keeps the RecyclerView from
        // holding focus when the screen opens.
        linearLayout.requestFocus();
    }
}
