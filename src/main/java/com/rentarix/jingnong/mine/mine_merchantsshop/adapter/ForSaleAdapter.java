/*
 * Binds ForSaleBean items to list rows with creation time, number, category, condition, image,
 * title, price, weight and view count, plus a checkbox, a delete action and a submit-for-review
 * action. list holds the row data and boxBeanList the checkbox state at the same index, and the
 * delete dialog removes one index from both so they stay aligned. Submitting opens a popup that
 * dims the host Window until it closes, sends the item number through GoodsAction with
 * SUPPLY_SUBMIT and marks the bean 审核中, which later bindings use to hide the submit action.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.bean.RentCheckBoxBean;
import com.rentarix.jingnong.homepage.home_rent.fragment.RentShangPinShangJiaFragmet;
import com.rentarix.jingnong.homepage.home_zoo_hospital.widget.CommomDialog;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.ForSaleBean;
import com.rentarix.jingnong.mine.mine_merchantsshop.utils.GoodsAction;
import com.rentarix.jingnong.mine.mine_peasanshop.weight.CommomDeleteDialog;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.ArrayList;

public class ForSaleAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ForSaleBean> list;
    private View viewlayout;
    /**
     * Latest submit popup; every submit click builds a new one and replaces this reference.
     */
    private PopupWindow popupWindow;
    private  Window window;
    /**
     * Checkbox states indexed like list; getView reads one entry per row, so it must be at least
     * as long as list.
     */
    private ArrayList<RentCheckBoxBean> boxBeanList;

    public ForSaleAdapter(Context context, ArrayList<ForSaleBean> list, Window window, ArrayList<RentCheckBoxBean> boxBeanList) {
        this.context = context;
        this.list = list;
        this.window=window;
        this.boxBeanList=boxBeanList;
    }

    @Override
    public int getCount() {
        // Row count follows list alone.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Views are inflated and looked up once per row view; afterwards the cached ViewHolder is
        // reused, so each branch below must reset every property that another position may have
        // changed.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mine_peasan_daz_fragment_listview_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // getCondition() must not be null here. A row already under review gets no submit action
        // and uses the highlighted edit style; any other row gets the layout's plain ones back.
        if (list.get(i).getCondition().equals("审核中")) {
            viewHolder.commitCheckLayout.setVisibility(View.GONE);
            viewHolder.editMessageLayout.setBackgroundResource(R.drawable.rent_shangpin_yuanjiao_hou_ll);
            viewHolder.editMessageText.setTextColor(Color.parseColor("#ff9601"));
        } else {
            viewHolder.commitCheckLayout.setVisibility(View.VISIBLE);
            viewHolder.editMessageLayout.setBackgroundResource(R.drawable.text_merchant_tv);
            viewHolder.editMessageText.setTextColor(Color.parseColor("#333333"));
        }


        viewHolder.createTime.setText("创建时间：" + list.get(i).getTime());
        viewHolder.productNumber.setText("商品编号：" + list.get(i).getNumber());
        viewHolder.category.setText("分类：" + list.get(i).getFenclass());
        viewHolder.condition.setText(list.get(i).getCondition());
        // getImgae() is used as a drawable resource id, not as a URL.
        viewHolder.productImage.setImageResource(list.get(i).getImgae());
        viewHolder.title.setText(list.get(i).getTitle());
        viewHolder.price.setText(list.get(i).getPrice());
        // The weight value sits between fixed text, e.g. 3 gives 单个重3两以上.
        viewHolder.weight.setText("单个重" + list.get(i).getWigth() + "两以上");
        // A count of 12 displays as 12已查看.
        viewHolder.viewerCount.setText(list.get(i).getPerson() + "已查看");
        // State is applied before the new listener is attached, so on a recycled view the listener
        // from its previous position is the one that sees this change.
        viewHolder.checkBox.setChecked(boxBeanList.get(i).isChecked());
        // A final copy is needed for the anonymous submit listener to reach this row's views.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Context context=new RentShangPinShangJiaFragmet().getContext();
            }
        });
        // The captured position i stays valid because a deletion calls notifyDataSetChanged, which
        // rebinds rows with fresh positions.
        viewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDiaLog(i);

            }
        });
        viewHolder.commitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //动态加载View
                viewlayout = View.inflate(context, R.layout.peasan_dsz_commit_popup, null);
                // The popup is shown first, then the submit request is sent with the item number.
                getPopWindow(viewlayout, view);
                ForSaleBean forSaleBean = list.get(i);
                GoodsAction.send(context, ApiInterface.SUPPLY_SUBMIT, forSaleBean.getNumber());
                // Changing the bean makes later bindings take the 审核中 branch and hide the submit
                // layout; until then only this row's condition text is updated directly.
                forSaleBean.setCondition("审核中");
                finalViewHolder.condition.setText(forSaleBean.getCondition());


            }
        });
        return view;
    }


    /**
     * 商品删除
     *
     * @param position
     */
    public void showDiaLog(final int position) {
        // On confirm, sends SUPPLY_DELETE with the item number, then removes that index from list
        // and boxBeanList together and redraws; a cancel does nothing here.
        CommomDeleteDialog commomDialog = new CommomDeleteDialog(context, R.style.dialog, "您确定要执行此操作吗？销售中的商品信息将会被删除。",
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            GoodsAction.send(context, ApiInterface.SUPPLY_DELETE, list.get(position).getNumber());
                            list.remove(position);
                            boxBeanList.remove(position);
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
        commomDialog.setTitle("商品删除").show();
    }

    class ViewHolder {
        CheckBox checkBox;
        TextView createTime;
        TextView productNumber;
        TextView category;
        TextView condition;
        ImageView productImage;
        TextView title;
        TextView price;
        TextView weight;
        TextView viewerCount;
        LinearLayout commitCheckLayout;
        LinearLayout editMessageLayout;
        TextView editMessageText;
        TextView deleteText;
        TextView commitText;

        public ViewHolder(View view) {
            checkBox = view.findViewById(R.id.peasan_item_dsz_market_cb);
            createTime = view.findViewById(R.id.peasan_dsz_shangpin_crea_time_te);
            productNumber = view.findViewById(R.id.peasan_shangpin_dsz_number_text);
            category = view.findViewById(R.id.peasan_shangpin_fenlei_text);
            condition = view.findViewById(R.id.peasan_shangpin_dsz_zt_text);
            productImage = view.findViewById(R.id.peasan_shangpin_shangjia_image);
            title = view.findViewById(R.id.peasan_shangpin_dsz_title_text);
            price = view.findViewById(R.id.peasan_shangping_dsz_jiaqian_text);
            weight = view.findViewById(R.id.peasan_dsz_zhongliang_te);
            viewerCount = view.findViewById(R.id.peasan_dsz_renshu_te);
            commitCheckLayout = view.findViewById(R.id.peasan_commit_shenhe_ll);
            editMessageLayout = view.findViewById(R.id.peasan_xiugai_message_ll);
            editMessageText = view.findViewById(R.id.peasan_xiugai_message_te);
            deleteText = view.findViewById(R.id.peasan_dsz_dange_delete_te);
            commitText = view.findViewById(R.id.peasan_shangpin_connmit_text);
        }

    }

    public PopupWindow getPopWindow(View view, View anchor) {
        // Wrap-content size lets the inflated layout set the popup's dimensions.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //屏幕变暗
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dims the host window to 60% opacity until the dismiss listener restores it to full
        // opacity.
        attributes.alpha = 0.6f;
        window.setAttributes(attributes);

        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, which triggers the restore below.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //屏幕恢复原样
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 1.0f;
                window.setAttributes(attributes);
            }
        });
        return popupWindow;
    }
}
