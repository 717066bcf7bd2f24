/*
 * Shows a fixed two-level category tree in an ExpandableListView and lets the user mark one child
 * row as the chosen category. initView builds the data with initNewDada before the adapter is
 * created, then wires the listeners: expanding a group collapses the others through expandOnlyOne,
 * and clicking a child toggles that row's image and stores the group title and child name in
 * selectFather and selectChild. The commit button reads those two fields, shows them in a toast
 * and drives the progress button.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import android.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dd.CircularProgressButton;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.adapter.SelectBobyClassAdapter;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.FenClassFatherBean;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.FenClassFatherBean.FenClassChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类选择
 */
public class PeasantSelectClassActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "PeasantSelectClassActivity";
    private ExpandableListView  expandableListView;
    private SelectBobyClassAdapter adapter;
    private List<FenClassFatherBean> groupList;
    private List<FenClassChildBean> childList;
    private List<FenClassChildBean> childList2;
    private CircularProgressButton commitIm;
    /**
     * flag belongs to the marked child row: 1 means the next click on it shows its image, 0
     * means it hides it. Clicking another row moves the mark there.
     */
    private ImageView imageView;private int flag = 1;
    private String selectFather;
    private String selectChild;
    private String message;

    @Override
    protected void initView() {
        //沉浸式
        setTranslucentStatusBar();
        initToolbar("选择类目");
        setBackIcon(R.mipmap.bai_back_icon);
        // The extra is only logged.
        message = getIntent().getStringExtra("message");
        Log.e(TAG,"meaaseg=="+message);
        // Must come before the adapter is built, since the adapter takes groupList.
        initNewDada();
        expandableListView = findViewById(R.id.expand_list);
        commitIm = findViewById(R.id.allbaobei_fenlei_commit_im);
        commitIm.setOnClickListener(this);


        adapter = new SelectBobyClassAdapter(groupList);
        adapter.setOnGroupExpandedListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group open: expanding group 2 while group 0 is open collapses
                // group 0.
                expandOnlyOne(expandableListView, groupPosition, groupList.size());
            }
        });
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the click to the list's default handling, which expands
                // or collapses the group.
                return false;
            }
        });
        //添加子项点击事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Views are compared by identity. Clicking a different row hides the old row's
                // image and resets flag, so the new row starts in the show state.
                if (imageView != null && imageView != v.findViewById(R.id.peasanmt_shop_bobyfenlei_child_image)) {
                    imageView.setVisibility(View.GONE);
                    flag = 1;
                }
                //获取背景控件
                imageView = v.findViewById(R.id.peasanmt_shop_bobyfenlei_child_image);
                // Example: the first click on row A shows its image and sets flag to 0. A second
                // click on A hides it and sets flag back to 1. Clicking B then hides A's image and
                // shows B's.
                if (flag == 1) {
                    imageView.setVisibility(View.VISIBLE);
                    flag = 0;
                } else {
                    imageView.setVisibility(View.GONE);
                    flag = 1;
                }
                // Both names are recorded on every child click, including a click that hides the
                // image, so the last clicked row stays the selection.
                selectFather = groupList.get(groupPosition).getTitle();
                selectChild = groupList.get(groupPosition).getList().get(childPosition).getName();
                return true;
            }
        });
    }

    /**
     * 假数据
     */
    private void initNewDada() {
        /**
         * 子类型1
         */

        childList = new ArrayList<>();
        childList.add(new FenClassChildBean("休闲裤"));
        childList.add(new FenClassChildBean("男衬衫"));
        childList.add(new FenClassChildBean("打包机"));

        childList2 = new ArrayList<>();
        childList2.add(new FenClassChildBean("裙子"));
        childList2.add(new FenClassChildBean("吊带"));
        childList2.add(new FenClassChildBean("内衣"));
        childList2.add(new FenClassChildBean("这那的"));

        groupList = new ArrayList<>();
        // Groups 0, 2 and 3 share the one childList object, so a change to it shows under all
        // three.
        groupList.add(new FenClassFatherBean("男装", childList));
        groupList.add(new FenClassFatherBean("女装", childList2));
        groupList.add(new FenClassFatherBean("休闲装", childList));
        groupList.add(new FenClassFatherBean("人妖装", childList));
    }

    /**
     * Collapses each open group other than groupPos and returns true only if every collapseGroup
     * call returned true. With no other open group it returns true.
     */
    private boolean expandOnlyOne(ExpandableListView list, int groupPos, int groupsTotal) {

        boolean result = true;

        for (int i = 0; i < groupsTotal; i++) {
            if (i != groupPos && list.isGroupExpanded(i)) {
                result &= list.collapseGroup(i);
            }
        }
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_peasant_shop_allboby_selectclass_activity;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allbaobei_fenlei_commit_im:
                // Before any child click both fields are null, and the toast shows the word null
                // for each.
                Toast.makeText(this,"保存了的分类是" + selectFather +" " + selectChild,Toast.LENGTH_SHORT).show();
                ActionBar actionBar = getActionBar();
                if (actionBar != null) {
                    actionBar.setTitle("SSSS");
                }
                // Progress 0 starts animateProgress, and any other value resets the button to 0,
                // so clicks alternate between the two.
                if (commitIm.getProgress() == 0) {
                    animateProgress(commitIm);

                } else {
                    commitIm.setProgress(0);
                }
                break;
        }
    }

}
