/*
 * Lets the user pick one colour and one size from two fixed four-column grids, and builds a list
 * of colour-plus-size rows underneath. Picking a colour checks only that item and stores its name
 * through SPUtils under the key "color". Picking a size reads that stored name back, appends a
 * KjHeBean that pairs it with the size to heList and hides the empty-list prompt. initData must
 * run before initColourRecyclerView, because all three adapters are built over its lists. The
 * confirm text sends the checked colour and size to MyIssueActivity and closes the screen.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.KjHeBean;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.SelectColourBean;
import com.rentarix.jingnong.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格
 */
public class SelectGuiGeActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Items shown in the colour grid. Each carries its own check flag, and the click handler keeps
     * at most one of them set.
     */
    private List<SelectColourBean> colorList;
    private List<SelectColourBean> chiList;
    /**
     * Colour and size pairs added by size clicks. The list starts empty and only grows.
     */
    private List<KjHeBean> heList;

    private RecyclerView guiGeRly;
    private RecyclerView chiRly;
    private RecyclerView heRly;

    private TextView rightToolbarTv;

    /**
     * selectView and selectTishi are hidden on the first size click and never shown again here.
     */
    private View selectView;
    private TextView selectTishi;
    /**
     * Kept as a field because the size click handler uses it, and it is created only after that
     * handler is set.
     */
    private BaseRecyclerAdapter heAdapter;

    @Override
    protected void initView() {
        setTranslucentStatusBar();
        initToolbar("商品规格");
        setBackIcon(R.mipmap.bai_back_icon);

        rightToolbarTv = findViewById(R.id.toolbar_right_txt);
        rightToolbarTv.setText("确定");
        rightToolbarTv.setOnClickListener(this);

        selectView = findViewById(R.id.select_xian);
        selectTishi = findViewById(R.id.select_tishi);

        initData();
        initColourRecyclerView();
    }

    private void initColourRecyclerView() {
        guiGeRly = findViewById(R.id.merchant_shop_issue_guige_rly1);
        chiRly = findViewById(R.id.merchant_shop_issue_guige_rly2);
        heRly = findViewById(R.id.merchant_shop_select_kucun_jiage_rly);

        heRly.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));


        // Four columns: the 11 colours fill rows of 4, 4 and 3, and the 8 sizes fill two full
        // rows.
        guiGeRly.setLayoutManager(new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false));
        chiRly.setLayoutManager(new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false));
        final BaseRecyclerAdapter colorAdapter  = new BaseRecyclerAdapter<SelectColourBean>(this, colorList, R.layout.mine_merchant_shop_issue_select_colour_rly_item) {
            @Override
            protected void convert(BaseViewHolder holder,SelectColourBean bean) {
                holder.setText(R.id.select_colour_rly_itme,bean.getColourname());
                // The check flag alone picks the style. Checked items get the highlight background
                // with white text, and the rest get the plain background with dark grey text.
                if (bean.ischeck()) {
                    holder.setBackgroundRes(R.id.select_colour_rly_itme,R.drawable.text_merchant_green_tv);
                    holder.setTextColor(R.id.select_colour_rly_itme,Color.parseColor("#ffffff"));
                } else {
                    holder.setBackgroundRes(R.id.select_colour_rly_itme,R.drawable.text_merchant_tv);
                    holder.setTextColor(R.id.select_colour_rly_itme,Color.parseColor("#333333"));
                }
            }
        };
        //点击事件
        colorAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every check before setting the clicked one, so the grid is single-select
                // by position. Because names such as 紫色 repeat, only the clicked copy is checked
                // even though the names match.
                for (int i = 0; i < colorList.size(); i++) {
                    if (colorList.get(i).ischeck()) {
                        colorList.get(i).setIscheck(false);
                    }
                }

                    colorList.get(position).setIscheck(true);
                // Redraws the grid so the old item loses the highlight and the new one gains it.
                colorAdapter.notifyDataSetChanged();
                // The name, not the position, is stored. The size handler reads it back under the
                // same key.
                SPUtils.put(SelectGuiGeActivity.this,"color",colorList.get(position).getColourname());
            }
        });
        guiGeRly.setAdapter(colorAdapter);




        final BaseRecyclerAdapter chiAdapter = new BaseRecyclerAdapter<SelectColourBean>(this, chiList, R.layout.mine_merchant_shop_issue_select_colour_rly_item) {
            @Override
            protected void convert(BaseViewHolder holder,SelectColourBean bean) {
                holder.setText(R.id.select_colour_rly_itme,bean.getColourname());
                if (bean.ischeck()) {
                    holder.setBackgroundRes(R.id.select_colour_rly_itme,R.drawable.text_merchant_green_tv);
                    holder.setTextColor(R.id.select_colour_rly_itme,Color.parseColor("#ffffff"));
                } else {
                    holder.setBackgroundRes(R.id.select_colour_rly_itme,R.drawable.text_merchant_tv);
                    holder.setTextColor(R.id.select_colour_rly_itme,Color.parseColor("#333333"));
                }
            }
        };
        //点击事件
        chiAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < chiList.size(); i++) {
                    if (chiList.get(i).ischeck()) {
                        chiList.get(i).setIscheck(false);
                    }
                }

                chiList.get(position).setIscheck(true);
                chiAdapter.notifyDataSetChanged();

                selectView.setVisibility(View.GONE);
                selectTishi.setVisibility(View.GONE);

                // Every size click appends a new row, even for a pair already present. Example:
                // choosing 白色, then M, then S leaves heList holding 白色+M and 白色+S. With no colour
                // chosen, the stored value is the empty string set in initData, so the row reads
                // ‘’+‘M’.
                heList.add(new KjHeBean((String) SPUtils.get(SelectGuiGeActivity.this,"color","")
                        ,chiList.get(position).getColourname(),"",""));
                heAdapter.notifyDataSetChanged();
            }
        });
        chiRly.setAdapter(chiAdapter);

        //颜色和尺码组合的商品规格数据
         heAdapter = new BaseRecyclerAdapter<KjHeBean>(this,heList,R.layout.mine_merchant_shop_select_guige_he_rlyitem) {
            @Override
            protected void convert(BaseViewHolder holder,KjHeBean bean) {
                // Renders a row as the colour in quotes followed by a plus, then the size in
                // quotes.
                holder.setText(R.id.select_color_tv,"‘"+bean.getColorname()+"’+");
                holder.setText(R.id.select_chima_tv,"‘"+bean.getSizename()+"’");
            }
        };
        heRly.setAdapter(heAdapter);
    }

    private void initData() {
        colorList = new ArrayList<>();
        colorList.add(new SelectColourBean("自定义颜色",false));
        colorList.add(new SelectColourBean("乳白色",false));
        colorList.add(new SelectColourBean("天蓝色",false));
        colorList.add(new SelectColourBean("紫色",false));
        colorList.add(new SelectColourBean("白色",false));
        colorList.add(new SelectColourBean("蓝色",false));
        colorList.add(new SelectColourBean("紫色",false));
        colorList.add(new SelectColourBean("天蓝色",false));
        colorList.add(new SelectColourBean("紫色",false));
        colorList.add(new SelectColourBean("白色",false));
        colorList.add(new SelectColourBean("蓝色",false));
        // No colour is checked yet, so none chosen on an earlier visit stays stored.
        SPUtils.put(this,"color","");

        chiList = new ArrayList<>();
        chiList.add(new SelectColourBean("XS",false));
        chiList.add(new SelectColourBean("S",false));
        chiList.add(new SelectColourBean("M",false));
        chiList.add(new SelectColourBean("L",false));
        chiList.add(new SelectColourBean("XL",false));
        chiList.add(new SelectColourBean("XXL",false));
        chiList.add(new SelectColourBean("其他",false));
        chiList.add(new SelectColourBean("均码",false));


        //选择颜色和尺码
        heList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_merchant_shop_issue_select_guige_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_txt:
                Intent intent = new Intent(this,MyIssueActivity.class);
                // Because the click handlers leave at most one item checked, each loop sets its
                // extra at most once. If nothing is checked, that extra is not added.
                for (int i = 0; i < colorList.size(); i++) {
                    if (colorList.get(i).ischeck()) {
                        intent.putExtra("colorkey",colorList.get(i).getColourname());
                    }
                }

                for (int i = 0; i < chiList.size(); i++) {
                    if (chiList.get(i).ischeck()) {
                        intent.putExtra("chima", chiList.get(i).getColourname());
                    }
                }
                startActivity(intent);
                // Closes this screen after starting MyIssueActivity, so going back does not return
                // here.
                finish();
                break;
        }

    }

}
