/*
 * Shows a read-only list of card entries (logo, name and number) on a screen reached from the
 * top-up screen's toolbar link. initView fills the list with sample entries and binds them to a
 * RecyclerView through an inline adapter that reuses the top-up row layout with its check mark
 * hidden.
 */
package com.rentarix.jingnong.mine.mine_gold;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.mine.bean.CollectGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 限额说明
 */
public class MineLimitExplainActivity extends BaseActivity {

    private List<CollectGoods> list;
    private RecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.mine_limit_explain_activity;
    }

    @Override
    protected void initView() {
        initToolbar("限额说明");
        setBackIcon(R.mipmap.bai_back_icon);

        //测试数据
        list = new ArrayList<>();
        // Uses the three-argument CollectGoods constructor, because these rows are never selected.
        list.add(new CollectGoods(R.mipmap.zhifu_youzheng_logo,"邮1政","21212****2"));
        list.add(new CollectGoods(R.mipmap.zhifu_youzheng_logo,"邮2政","21212****2"));
        list.add(new CollectGoods(R.mipmap.zhifu_youzheng_logo,"邮3政","21212****2"));
        list.add(new CollectGoods(R.mipmap.zhifu_youzheng_logo,"邮4政","21212****2"));

        recyclerView = findViewById(R.id.mine_limit_explain_rly);
        // The row layout is the same one the top-up list uses, so the view IDs bound in convert
        // must exist in that layout.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<CollectGoods>(this,list,R.layout.mine_gold_up_lvitem) {
            @Override
            protected void convert(BaseViewHolder holder, CollectGoods item) {
                holder.setText(R.id.mine_gold_up_type,item.getTitle() );
                holder.setText(R.id.mine_gold_up_num,item.getPrice() );
                holder.setImageResource(R.id.mine_gold_up_img,item.getImg() );
                // Hides the check mark on every row, so the list shows entries without offering a
                // choice.
                holder.setVisible(R.id.mine_gold_up_check,false);
            }
        };
        // A RecyclerView lays out no rows without a layout manager, so this line is required for
        // anything to appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

}
