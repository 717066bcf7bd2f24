/*
 * Runs the mall screen as three tabs over four lists. A RadioGroup shows at most one of three
 * panes: the mall list, the category pane and the circle list. initView starts three independent
 * requests, one per tab, each answered through Answer, which checks the status field first. The
 * category pane pairs a left list of top categories with a right list of sub-categories. classId
 * is shared by showClass, gotoClassTab and the late-arriving category list, so a category picked
 * before the list loads is kept and stale sub-category answers are dropped.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_mall.adapter.HomeAdapter;
import com.rentarix.jingnong.homepage.home_mall.adapter.HomeMallCircleOfFriendsAdapter;
import com.rentarix.jingnong.homepage.home_mall.adapter.HomeMallRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_mall.adapter.HomeMallRecyclerViewDetailsAdapter;
import com.rentarix.jingnong.homepage.home_mall.bean.GoodsIndexBean;
import com.rentarix.jingnong.homepage.home_mall.bean.IfClassLiftBean;
import com.rentarix.jingnong.homepage.home_mall.bean.IfClassRightBean;
import com.rentarix.jingnong.homepage.home_mall.bean.SnsBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.Collections;
import java.util.List;

/**
 * 商城: three tabs filled from the server. The mall home, the categories (a tap on the left loads
 * its sub-categories on the right; "fenlei"=1 opens on this tab) and the circle of friends.
 */
public class HomeMallActivity extends BaseActivity {

    private RecyclerView mallRlv, leftRlv, rightRlv, circleRlv;
    private View classLayout;
    private RadioGroup tabs;
    /**
     * Null until the CLASS_FIRST answer arrives; showClass checks this before marking a row.
     */
    private List<IfClassLiftBean.DataBean.ArrayBean> classes;
    private HomeAdapter leftAdapter;
    /**
     * The category whose sub-categories were last requested; null until showClass first runs.
     */
    private String classId;

    /** Shows a successful answer; a failed one shows its message. */
    private abstract class Answer implements HttpUtil.Callback {
        abstract void show(String body);

        @Override
        public void onSuccess(String body) {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            // Only status 1 counts as success. Any other value sends the body's "msg" to
            // onFailure, so server errors and transport failures end in the same toast.
            if (answer.get("status").getAsInt() == 1) {
                show(body);
            } else {
                onFailure(answer.get("msg").getAsString());
            }
        }

        @Override
        public void onFailure(String message) {
            Toast.makeText(HomeMallActivity.this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_mall;
    }

    @Override
    protected void initView() {
        initToolbar("商城");
        setBackIcon(R.mipmap.bai_back_icon);
        mallRlv = list(R.id.home_mall_rlv);
        leftRlv = list(R.id.home_mall_fenlei_left_rlv);
        rightRlv = list(R.id.home_mall_fenlei_right_rlv);
        circleRlv = list(R.id.home_mall_circle_rlv);
        classLayout = findViewById(R.id.home_mall_fenlei_lnly);
        tabs = findViewById(R.id.home_mall_rg);
        // Each branch compares against one button id, so at most one pane is visible for any
        // checked button.
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mallRlv.setVisibility(checkedId == R.id.home_mall_shangcheng_rb ? View.VISIBLE : View.GONE);
                classLayout.setVisibility(checkedId == R.id.home_mall_fenlei_rb ? View.VISIBLE : View.GONE);
                circleRlv.setVisibility(checkedId == R.id.home_mall_circle_rb ? View.VISIBLE : View.GONE);
            }
        });
        // The listener is set before this call, so checking the button here already switches the
        // visible pane.
        if (getIntent().getIntExtra("fenlei", 0) == 1) {
            tabs.check(R.id.home_mall_fenlei_rb);
        }
        // Nothing here orders the three answers; each fills its own list whenever it arrives.
        HttpUtil.get(ApiInterface.MALL_INDEX, Collections.<String, String>emptyMap(), new Answer() {
            @Override
            void show(String body) {
                mallRlv.setAdapter(new HomeMallRecyclerViewAdapter(HomeMallActivity.this, new Gson().fromJson(body, GoodsIndexBean.class)));
            }
        });
        HttpUtil.get(ApiInterface.CLASS_FIRST, Collections.<String, String>emptyMap(), new Answer() {
            @Override
            void show(String body) {
                classes = new Gson().fromJson(body, IfClassLiftBean.class).getData().getArray();
                leftAdapter = new HomeAdapter(HomeMallActivity.this, classes);
                leftAdapter.setOnItemListener(new HomeAdapter.OnItemListener() {
                    @Override
                    public void onClick(View v, int position, String name) {
                        // position indexes classes, the same list the adapter was built on.
                        showClass(classes.get(position).getId());
                    }
                });
                leftRlv.setAdapter(leftAdapter);
                // If showClass already ran, for example through gotoClassTab, that choice is kept
                // and its row now gets marked. Otherwise the first category is shown, which needs
                // at least one in the list.
                showClass(classId != null ? classId : classes.get(0).getId());
            }
        });
        HttpUtil.get(ApiInterface.SNS_CIRCLE, Collections.<String, String>emptyMap(), new Answer() {
            @Override
            void show(String body) {
                SnsBean sns = new Gson().fromJson(body, SnsBean.class);
                circleRlv.setAdapter(new HomeMallCircleOfFriendsAdapter(HomeMallActivity.this, sns.getData(), getWindow(), sns));
            }
        });
    }

    /**
     * Gives each list a vertical linear layout and returns it for storing in its field.
     */
    private RecyclerView list(int id) {
        RecyclerView rlv = findViewById(id);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        return rlv;
    }

    /** Switches to the category tab on that category. */
    public void gotoClassTab(String id) {
        tabs.check(R.id.home_mall_fenlei_rb);
        showClass(id);
    }

    /** Marks the category on the left (once the list is there) and loads its sub-categories. */
    private void showClass(final String id) {
        // Recorded before the request so the answer can tell whether it is still current. After
        // taps on A then B, classId is B, and A's late answer is ignored.
        classId = id;
        // Marks each row whose id matches; before the list arrives, nothing is marked.
        for (int i = 0; classes != null && i < classes.size(); i++) {
            if (classes.get(i).getId().equals(id)) {
                leftAdapter.setDefSelect(i);
            }
        }
        HttpUtil.get(ApiInterface.CLASS_SECOND, Collections.singletonMap("id", id), new Answer() {
            @Override
            void show(String body) {
                // An answer for a category the user has already left is dropped.
                if (id.equals(classId)) {
                    rightRlv.setAdapter(new HomeMallRecyclerViewDetailsAdapter(HomeMallActivity.this, new Gson().fromJson(body, IfClassRightBean.class), id));
                }
            }
        });
    }
}
