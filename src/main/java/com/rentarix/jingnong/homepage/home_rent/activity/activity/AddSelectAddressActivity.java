/*
 * Lets the user pick a district for a rental listing from a two-level list, with provinces in one
 * column and districts in the other, above a grid of recently used places held in the
 * application-wide app.list(). initView loads the local data, binds the views, builds the three
 * adapters and only then attaches the click handlers. Choosing a province refills shi_list in
 * place. Choosing a district records it in app.list() and opens RentAddRentcommodityActivity with
 * that name as the "address" extra, then closes this screen.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.application.MyApplication;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.RentAddRentcommodityActivity;
import com.rentarix.jingnong.homepage.home_rent.adapter.AddSelectAddressShengAdapter;
import com.rentarix.jingnong.homepage.home_rent.adapter.AddSelectAddressShiAdapter;
import com.rentarix.jingnong.homepage.home_rent.bean.CyAddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddSelectAddressActivity extends BaseActivity {

    /**
     * Shared application object; its list() is called afresh at each use rather than cached, and
     * it backs the recent-address grid.
     */
    private MyApplication app;
    // 最近地点地址展示
    //模拟地址数据
    private List<CyAddressBean> addrssList;
    /**
     * Adapter for the recent-address grid, built on app.list() rather than on addrssList.
     */
    private BaseRecyclerAdapter addressAdapter;
    private RecyclerView address_cy;

    //省市区
    //模拟数据类
    private ArrayList<String> sheng_list;
    /**
     * District names for the currently selected province; the province handler clears and refills
     * this same list instead of assigning a new one, then notifies shiAdapter.
     */
    private ArrayList<String> shi_list;

    // 地址适配器
    private AddSelectAddressShengAdapter shengAdapter;
    private RecyclerView sheng_address_rv;

    private AddSelectAddressShiAdapter shiAdapter;
    private RecyclerView shi_address_rv2;

    @Override
    protected int getLayoutId() {
        return R.layout.rent_add_rentcommodity_add_select_address_activity;
    }

    @Override
    protected void initView() {
        initToolbar("选择地区");
        setBackIcon(R.mipmap.bai_back_icon);

        app = (MyApplication) getApplication();

        // Must run before initRecyclerView, because the province and district adapters are built
        // from sheng_list and shi_list, which stay null until this fills them.
        initGetData();

        address_cy = findViewById(R.id.add_select_address_changyong_rv);

        sheng_address_rv = findViewById(R.id.rent_add_rentcommodity_add_select_address_rv);
        shi_address_rv2 = findViewById(R.id.rent_add_rentcommodity_add_select_address_rv2);

        initRecyclerView();

        // Must come after initRecyclerView, because it registers listeners on shengAdapter and
        // shiAdapter, which are created there.
        setListeners();

    }

    private void initRecyclerView() {

        //最近使用
        //瀑布流展示
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL);
        address_cy.setLayoutManager(layoutManager);
        addressAdapter = new BaseRecyclerAdapter<CyAddressBean>(this,
                app.list(), R.layout.rent_add_select_address_cy_item) {
            @Override
            protected void convert(BaseViewHolder holder, CyAddressBean bean) {
                holder.setText(R.id.rent_address_cy_text, bean.getAddress());
            }
        };
        address_cy.setAdapter(addressAdapter);
        addressAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a recent entry removes it from the shared list at the tapped position
                // and redraws the whole grid; it does not choose it as the address.
                app.list().remove(position);
                addressAdapter.notifyDataSetChanged();
            }
        });

        //省市区列表
        sheng_address_rv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        shengAdapter = new AddSelectAddressShengAdapter(this, sheng_list);
        sheng_address_rv.setAdapter(shengAdapter);
        // 设置默认选中
        shengAdapter.setDefSelect(0);

        shi_address_rv2.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        shiAdapter = new AddSelectAddressShiAdapter(this, shi_list);
        shi_address_rv2.setAdapter(shiAdapter);
        // 设置默认选中
        shiAdapter.setDefSelect(0);

    }

    public void setListeners() {

        shengAdapter.setOnItemListener(new AddSelectAddressShengAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, String item) {
                shengAdapter.setDefSelect(position);//设置默认selected
                //省级选中id
                String shengName = sheng_list.get(position);

                // Branches are keyed on the index into sheng_list, so the order added in
                // initGetData must match them: 0 北京, 1 天津, 2 上海, 3 深圳, 4 河北. Positions 5 to 9
                // have no districts, so shi_list is emptied.
                if (position == 0) {//北京市
                    shi_list.clear();
                    shi_list.add("东城区");
                    shi_list.add("西城区");
                    shi_list.add("朝阳区");
                    shi_list.add("海淀区");
                    shi_list.add("大兴区");
                    shi_list.add("顺义区");

                    // Redraws the column with the six Beijing districts, then highlights the
                    // first, 东城区.
                    shiAdapter.notifyDataSetChanged();
                    shiAdapter.setDefSelect(0);

                } else if (position == 1) {//天津市

                    // For example, tapping 天津 at position 1 leaves ten rows here, with 和平区
                    // highlighted after the refresh.
                    shi_list.clear();
                    shi_list.add("和平区");
                    shi_list.add("河东区");
                    shi_list.add("红桥区");
                    shi_list.add("宝坻区");
                    shi_list.add("武清区");
                    shi_list.add("北辰区");
                    shi_list.add("西青区");
                    shi_list.add("东丽区");
                    shi_list.add("宁河区");
                    shi_list.add("南开区");

                    shiAdapter.notifyDataSetChanged();
                    shiAdapter.setDefSelect(0);

                } else if (position == 2) {//上海市

                    shi_list.clear();
                    shi_list.add("黄浦区");
                    shi_list.add("徐汇区");
                    shi_list.add("长宁区");
                    shi_list.add("普陀区");
                    shi_list.add("浦东新区");

                    shiAdapter.notifyDataSetChanged();
                    shiAdapter.setDefSelect(0);

                } else if (position == 3) {//深圳市
                    shi_list.clear();
                    shi_list.add("罗湖区");
                    shi_list.add("福田区");
                    shi_list.add("南山区");
                    shi_list.add("宝安区");
                    shi_list.add("龙岗区");
                    shi_list.add("盐田区");
                    shiAdapter.notifyDataSetChanged();
                    shiAdapter.setDefSelect(0);
                } else if (position == 4) {//河北
                    shi_list.clear();
                    shi_list.add("唐山");
                    shi_list.add("张家口");
                    shi_list.add("秦皇岛");
                    shi_list.add("保定");
                    shiAdapter.notifyDataSetChanged();
                    shiAdapter.setDefSelect(0);
                } else {
                    // For 河南 through 广东 the district column goes empty, and no row is highlighted
                    // because there is none to select.
                    shi_list.clear();
                    shiAdapter.notifyDataSetChanged();
                }


            }

        });

        shiAdapter.setOnItemListener(new AddSelectAddressShiAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, String item) {
                // item is the district name of the tapped row; it becomes both a new recent entry
                // and the result passed on.
                shiAdapter.setDefSelect(position);//设置默认selected

                //地点传给最近地点
                app.list().add(new CyAddressBean(item));//item 就是你要添加的东西
                addressAdapter.notifyDataSetChanged();

                //跳转并传值
                Intent intent = new Intent(AddSelectAddressActivity.this, RentAddRentcommodityActivity.class);
                // The chosen district travels under the key "address", so the receiving screen
                // must read that same key.
                intent.putExtra("address", item);
                startActivity(intent);
                // finish takes this picker off the back stack, so pressing back from the listing
                // screen does not return here.
                finish();

            }

        });
    }

    /**
     * Builds the province and district lists from fixed values, with provinces in the order that
     * the province handler's position branches depend on.
     */
    private void initGetData() {
        //常用最近地点
        addrssList = new ArrayList<>();
        addrssList.add(new CyAddressBean("山东"));
        addrssList.add(new CyAddressBean("河南"));
        addrssList.add(new CyAddressBean("沈阳"));


        // 北京 天津 上海 深圳 河北 河南 湖南 湖北 福建 广东
        //省级地址
        sheng_list = new ArrayList<>();
        sheng_list.add("北京");
        sheng_list.add("天津");
        sheng_list.add("上海");
        sheng_list.add("深圳");
        sheng_list.add("河北");
        sheng_list.add("河南");
        sheng_list.add("湖南");
        sheng_list.add("湖北");
        sheng_list.add("福建");
        sheng_list.add("广东");
        //市
        shi_list = new ArrayList<>();
        // The initial district rows are 北京's, the same six the position 0 branch writes.
        shi_list.add("东城区");
        shi_list.add("西城区");
        shi_list.add("朝阳区");
        shi_list.add("海淀区");
        shi_list.add("大兴区");
        shi_list.add("顺义区");

    }

}
