/*
 * Shows the payment-method screen: an account-balance option, two other checkbox options and a
 * list of bank cards. initView binds views, makes this activity the click listener, seeds three
 * identical card entries, checks the balance option, then AddListViewData attaches MyAdapter and
 * sizes the list to its content. The flags in the shared card list are the card selection: onClick
 * clears them when a non-card option is picked, and a card checkbox sets only its own flag and
 * unchecks the three other boxes, so one option is checked after each click. Tapping the pay image
 * opens PayMentSuccessActivity.
 */
package com.rentarix.jingnong.homepage.home_mall.payment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_mall.widget.BankCardListVIew;

import java.util.ArrayList;
import java.util.List;

/**支付平台
 */
public class ShopPaymentPlatformActivity extends BaseActivity  implements View.OnClickListener {

    private BankCardListVIew listView;
    private MyAdapter adapter ;
    private CheckBox account_cb;
    private TextView account_tv;
    private LinearLayout add_bank;
    /**
     * Card data and selection flags; MyAdapter reads it in every getView and both click paths
     * write to it, so changes show only after notifyDataSetChanged.
     */
    private List<BankCardBean> list  = new ArrayList<>();
    private CheckBox wenxin_cb ;
    private CheckBox zhufubao_cb;

    private ImageView pay_iv;
    private TextView price_tv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_payment_platform;
    }

    @Override
    protected void initView() {
        //显示标题头
        initToolbar("支付平台");
        setToolbarColors(R.color.colorLightGreen, R.color.colorWhite);
        setBackIcon(R.mipmap.bai_back_icon);

        listView = (BankCardListVIew) findViewById(R.id.shop_payment_platform_back_card_lv);
        account_cb = (CheckBox) findViewById(R.id.shop_payment_platform_account_balance_cb);
        account_tv = (TextView) findViewById(R.id.shop_payment_platform_account_balance_tv);
        add_bank = (LinearLayout) findViewById(R.id.shop_payment_platform_add_bank_card_lnly);

        pay_iv = (ImageView) findViewById(R.id.shop_payment_platform_pay_image);

        wenxin_cb = (CheckBox) findViewById(R.id.shop_payment_platform_weixin_cb);
        price_tv = (TextView) findViewById(R.id.shop_payment_platform_price_tv);
        zhufubao_cb = (CheckBox) findViewById(R.id.shop_payment_platform_zhifubao_cb);

        account_cb.setOnClickListener(this);
        account_tv.setOnClickListener(this);
        add_bank.setOnClickListener(this);
        pay_iv.setOnClickListener(this);

        wenxin_cb.setOnClickListener(this);
        zhufubao_cb.setOnClickListener(this);

        // The cards must be added before AddListViewData, because the height calculation measures
        // whatever rows exist at that moment.
        list.add(new BankCardBean(R.mipmap.zhifu_youzheng,"邮政银行","(2578)",false));
        list.add(new BankCardBean(R.mipmap.zhifu_youzheng,"邮政银行","(2578)",false));
        list.add(new BankCardBean(R.mipmap.zhifu_youzheng,"邮政银行","(2578)",false));

        // Balance is the default choice; all card flags start false, so no card is checked at
        // first.
        account_cb.setChecked(true);


        AddListViewData();
    }

    /**
     * The adapter has to be set before sizing, since setListViewHeightBasedOnChildren reads it
     * back from the list and returns early when it is null.
     */
    private void AddListViewData() {
        adapter = new MyAdapter();
        listView.setAdapter( adapter);
        setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Sets the ListView's height to the sum of its rows' measured heights plus dividers so every
     * row shows at once; for example three 60px rows with 1px dividers give 180 + 1 × 2 = 182px.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is UNSPECIFIED mode, so each row reports its natural size with no parent
            // limit.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The label and its checkbox share one case. A CheckBox toggles itself before its
            // listener runs, so setChecked(true) restores the check when the user taps an
            // already-checked box.
            case R.id.shop_payment_platform_account_balance_tv:
            case R.id.shop_payment_platform_account_balance_cb:
                account_cb.setChecked(true);
                wenxin_cb.setChecked(false);
                zhufubao_cb.setChecked(false);
                for(int i=0;i<list.size();i++) {
                    list.get(i).setFlag(false);
                }
                // Redraws the card rows so their checkboxes match the cleared flags.
                adapter.notifyDataSetChanged();

                break;
            case R.id.shop_payment_platform_weixin_cb:
                wenxin_cb.setChecked(true);
                account_cb.setChecked(false);
                zhufubao_cb.setChecked(false);
                for(int i=0;i<list.size();i++) {
                    list.get(i).setFlag(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.shop_payment_platform_zhifubao_cb:
                zhufubao_cb.setChecked(true);
                account_cb.setChecked(false);
                wenxin_cb.setChecked(false);
                for(int i=0;i<list.size();i++) {
                    list.get(i).setFlag(false);
                }
                adapter.notifyDataSetChanged();
                break;
            // Opens PayMentSuccessActivity with no extras, whichever option is checked.
            case R.id.shop_payment_platform_pay_image:
                startActivity(new Intent(this,PayMentSuccessActivity.class));
                break;

        }
    }

    //银行卡的数据适配器
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the card bean; callers needing the bean must index
            // the list.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder ;

            // 每次都重新创建子项，不复用convertView
            if(true){
                holder = new ViewHolder();
                convertView = View.inflate(ShopPaymentPlatformActivity.this, R.layout.shop_bank_card_listview_adapter_item,null);

                //银行名称
                holder.bankName = (TextView) convertView.findViewById(R.id.shop_bank_card_item_name_tv);
                //银行号码
                holder.bankNumber = (TextView) convertView.findViewById(R.id.shop_bank_card_item_number_tv);
                //银行图片
                holder.image = (ImageView) convertView.findViewById(R.id.shop_bank_card_item_image);
                //复选框
                holder.checkBox = (CheckBox)convertView.findViewById(R.id.shop_bank_card_item_chebox_cb);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // Row contents come from the card at this position; the checkbox is set from its flag
            // on every call.
            holder.bankName.setText(list.get(position).getBank());
            holder.bankNumber.setText(list.get(position).getBanknumber());
            holder.checkBox.setChecked(list.get(position).getFlag());

            holder.image.setImageResource(list.get(position).getImage());
            // A new listener is attached on each getView, and it captures this row's position.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets only the tapped card's flag; tapping row 1 of three leaves false, true,
                    // false. MyAdapter.this is needed to reach the adapter from inside the
                    // anonymous listener, and the refresh redraws every card from the flags.
                    for(int i=0;i<list.size();i++) {
                        if (i==position) {
                            list.get(i).setFlag(true);
                        }else{
                            list.get(i).setFlag(false);
                        }
                    }

                    account_cb.setChecked(false);
                    wenxin_cb.setChecked(false);
                    zhufubao_cb.setChecked(false);
                    MyAdapter.this.notifyDataSetChanged();
                }
            });

            return convertView;
        }
        class ViewHolder{
            /**
             * 银行名称
             */
            TextView bankName;
            /**
             * 银行号码
             */
            TextView bankNumber;
            /**
             * 银行图片
             */
            ImageView image;
            /**
             * 复选框
             */
            CheckBox checkBox;

        }
    }

}
