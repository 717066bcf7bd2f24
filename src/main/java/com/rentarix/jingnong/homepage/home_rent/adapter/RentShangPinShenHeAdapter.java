/*
 * Shows a list of goods entries awaiting review, one row each, and lets the user tick, delete or
 * take an entry off the shelf, or open a pop-up for a rejected entry. getView fills a recycled row
 * from the goods list and the parallel checkbox-state list, both addressed by the same position.
 * Delete and off-shelf send the entry's number through GoodsAction, remove that position from both
 * lists and redraw. The reason link inflates a pop-up layout and passes it to getPopWindow, which
 * dims the host Window until the pop-up is dismissed.
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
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
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.bean.RentCheckBoxBean;
import com.rentarix.jingnong.homepage.home_rent.bean.ShangPinSjBean;
import com.rentarix.jingnong.mine.mine_merchantsshop.utils.GoodsAction;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.List;

public class RentShangPinShenHeAdapter extends BaseAdapter {
    /**
     * Rows come from this list, and boxBeanList holds each row's checkbox state at the same index,
     * so the two lists must stay the same length and in the same order.
     */
    private List<ShangPinSjBean> list;
    private List<RentCheckBoxBean> boxBeanList;
    private Context context;

    /**
     * The Window is kept only so getPopWindow can change its alpha, so it must be non-null before
     * any reason link is tapped.
     */
    public RentShangPinShenHeAdapter(List<ShangPinSjBean> list, List<RentCheckBoxBean> boxBeanList, Context context, Window window) {
        this.list = list;
        this.boxBeanList = boxBeanList;
        this.context = context;
        this.window = window;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows instead of failing, but getItem and getView still read the list
        // directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Binds position i by reading list.get(i) and boxBeanList.get(i), so boxBeanList needs at
     * least as many entries as list or this throws IndexOutOfBoundsException.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row view is inflated and its ViewHolder stored in the tag only once; after that the
        // row is reused from the tag and every field is overwritten below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.rent_shangpin_shenhe_listview_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.createTimeText.setText("创建时间: " + list.get(i).getTime());
        holder.createNumberText.setText("商品编号: " + list.get(i).getNumber());
        holder.classifyText.setText("分类: " + list.get(i).getClassify());
        holder.statusText.setText(list.get(i).getZhuangtai());
        // getImage() has to return a drawable resource id, because setImageResource takes an int
        // resource and not a URL or bitmap.
        holder.image.setImageResource(list.get(i).getImage());
        holder.titleText.setText(list.get(i).getTitle());
        holder.priceText.setText(list.get(i).getJiage());
        holder.postageText.setText(list.get(i).getBaoyou());
        holder.repertoryText.setText("库存: " + list.get(i).getRepertory());
        // Only a rejected goods ("未通过") shows the reason link.
        if (holder.statusText.getText().toString().equals("未通过")) {
            holder.viewReasonView.setVisibility(View.VISIBLE);
        } else {
            holder.viewReasonView.setVisibility(View.INVISIBLE);
        }
        // The new listener is attached before setChecked so the callback fired by setChecked
        // writes row i's own state back into boxBeanList.get(i); with the order swapped, a
        // recycled row would write this row's value into the bean of the row it last showed.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                boxBeanList.get(i).setChecked(b);
            }
        });
        holder.checkBox.setChecked(boxBeanList.get(i).isChecked());
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除
                GoodsAction.send(context, ApiInterface.SUPPLY_DELETE, list.get(i).getNumber());
                // Removing index i from both lists keeps them aligned, and notifyDataSetChanged
                // rebinds every row so later rows pick up their new, lower positions.
                list.remove(i);
                boxBeanList.remove(i);
                notifyDataSetChanged();
                Toast.makeText(context, "删除了" + i, Toast.LENGTH_SHORT).show();
            }
        });
        holder.offShelfText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //下架
                GoodsAction.send(context, ApiInterface.SUPPLY_OFF, list.get(i).getNumber());
                // Like delete, this sends the goods number, this time with the off-shelf action,
                // then removes index i from both lists so the row leaves this screen.
                list.remove(i);
                boxBeanList.remove(i);
                notifyDataSetChanged();
                Toast.makeText(context, "下架了" + i, Toast.LENGTH_SHORT).show();
            }
        });

        holder.viewReasonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh content view is inflated on each tap, and getPopWindow shows it centred
                // on the parent of the tapped view's window.
                popView = LayoutInflater.from(context).inflate(R.layout.rent_commodity_nopass_cause_activity, null);
                getPopWindow(popView, view);
            }
        });
        return view;
    }

    /**
     * These fields hold the pop-up and its content from the latest tap; each new tap replaces
     * both.
     */
    PopupWindow popupWindow;
    View popView;
    Window window;

    /**
     * Builds a pop-up sized to its content and shows it centred on the screen of the given parent
     * view, then returns it. Outside touches dismiss it. While it is open the host window's alpha
     * is 0.6, and the dismiss listener sets it back to 1.
     */
    public PopupWindow getPopWindow(View contentView, View parent) {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);

        //设置点击弹窗外隐藏自身
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置窗口动画
        popupWindow.setAnimationStyle(R.drawable.shape_dot);
        //设置背景
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        //获取当前window的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口的透明度
        lp.alpha = 0.6f;
        //设置当前窗口的属性
        window.setAttributes(lp);
        // This ColorDrawable replaces the PaintDrawable set a few lines above, so it is the
        // background the pop-up is shown with.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置弹窗的位置
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The listener is attached after showAtLocation but still runs on every later dismiss,
        // including one caused by an outside touch. It reads the window attributes again so only
        // alpha changes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });

        return popupWindow;
    }

    /**
     * Holds the row's child views, looked up once by id when the row is inflated, so binding a
     * reused row needs no further findViewById calls.
     */
    class ViewHolder {
        CheckBox checkBox;
        TextView createTimeText;
        TextView createNumberText;
        TextView classifyText;
        ImageView image;
        TextView titleText;
        TextView priceText;
        TextView repertoryText;
        TextView deleteText;
        TextView offShelfText;
        TextView statusText;
        TextView postageText;
        TextView viewReasonView;

        public ViewHolder(View view) {
            checkBox = view.findViewById(R.id.rent_item_shenhe_market_cb);
            createTimeText = view.findViewById(R.id.rent_shangpin_shenhe_crea_time_te);
            createNumberText = view.findViewById(R.id.rent_shangpin_shenhe_crea_number_te);
            classifyText = view.findViewById(R.id.rent_shangpin_shenhe_fenlei_text);
            image = view.findViewById(R.id.rent_shangpin_shenhe_shangjia_image);
            titleText = view.findViewById(R.id.rent_shangpin_shenhe_title_text);
            priceText = view.findViewById(R.id.rent_shangpin_shenhe_jiage_te);
            repertoryText = view.findViewById(R.id.rent_shangpin_shenhe__kucun_text);
            deleteText = view.findViewById(R.id.rent_dange_shenhe_delete_te);
            offShelfText = view.findViewById(R.id.rent_dange_shenhe_xiajia_te);
            statusText = view.findViewById(R.id.rent_shangpin_shenhe_zhuangtai_text);
            postageText = view.findViewById(R.id.rent_shangpin_shnehe_baoyou_textview);
            viewReasonView = view.findViewById(R.id.rent_chakan_yuanyin);
        }
    }

}
