/*
 * Binds a list of supply items to list rows, each showing creation time, item number, category,
 * status, image, name, price and the getAuditing value, with a checkbox, a delete action, an
 * off-shelf action and a reason popup for rows whose status is 未通过. exList supplies the row data
 * and boxList the checkbox state at the same index, so the two lists must stay equal in order and
 * length. Both confirm dialogs remove one index from both lists and then redraw. The host Window
 * passed in is dimmed while the reason popup is open and restored when it closes.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.adapter;

import android.app.Dialog;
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

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.bean.RentCheckBoxBean;
import com.rentarix.jingnong.homepage.home_zoo_hospital.widget.CommomDialog;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.SupplyBean;
import com.rentarix.jingnong.mine.mine_peasanshop.weight.CommomDeleteDialog;
import com.rentarix.jingnong.mine.mine_merchantsshop.utils.GoodsAction;
import com.rentarix.jingnong.mine.mine_peasanshop.weight.CommomXiaJiaDialog;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.TimeStamp;

import java.util.List;

public class ExamineAdapter extends BaseAdapter {
    private Context context;
    /**
     * Checkbox state per row, indexed like exList; getView reads boxList.get(i) for every row, so
     * it must hold at least as many entries as exList.
     */
    private List<RentCheckBoxBean> boxList;
    private List<SupplyBean.DataBeanX.DataBean> exList;
    private View popupView;
    /**
     * Holds the most recently opened reason popup; each click on a reason button replaces it with
     * a new one.
     */
    PopupWindow popupWindow;
    /**
     * Window of the hosting screen whose alpha getPopWindow lowers and its dismiss listener
     * restores.
     */
    Window window;


    /**
     * The adapter keeps the given list references rather than copies, so removals made by the
     * dialogs also change the caller's lists.
     */
    public ExamineAdapter(Context context, List<RentCheckBoxBean> boxList, List<SupplyBean.DataBeanX.DataBean> exList, Window window) {
        this.context = context;
        this.boxList = boxList;
        this.exList = exList;
        this.window = window;
    }

    @Override
    public int getCount() {
        // Row count follows exList only; boxList is not consulted here.
        return exList.size();
    }

    @Override
    public Object getItem(int i) {
        return exList.get(i);
    }

    @Override
    public long getItemId(final int i) {
        // The position doubles as the id, so ids shift down after a removal.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // A row is inflated and its views cached in a ViewHolder tag only when no recycled view is
        // offered; a recycled row reuses the tag, so every property below must be set again for
        // each position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.rent_shangpin_shenhe_listview_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The raw create time is passed to TimeStamp together with a "/" argument before display.
        String times = exList.get(i).getCreate_time();
        String time = TimeStamp.getStrTimeSimple(times, "/");

        viewHolder.createTime.setText("创建时间: " + time);
        viewHolder.productNumber.setText("商品编号: " + exList.get(i).getSid());
        viewHolder.category.setText("分类: " + exList.get(i).getCid());
        // The status text is shown unchanged and is read back below to decide whether the reason
        // button appears.
        viewHolder.status.setText(exList.get(i).getStatus());
        Glide.with(context).load(exList.get(i).getMain_thumb())
                .placeholder(context.getResources().getDrawable(R.mipmap.cp07))
                .into(viewHolder.productImage);
        viewHolder.title.setText(exList.get(i).getName());
        viewHolder.price.setText("￥ "+exList.get(i).getPrice());
        viewHolder.stock.setText("库存: " + exList.get(i).getAuditing());


        // Only an exact match of 未通过 shows the reason button; INVISIBLE rather than GONE keeps its
        // space, and the else branch resets a recycled row that showed it for another position.
        if (viewHolder.status.getText().toString().equals("未通过")) {
            viewHolder.viewReasonButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.viewReasonButton.setVisibility(View.INVISIBLE);
        }


        // A listener is set before setChecked so that applying this position's state does not
        // trigger a listener left on the view from its previous position; the box state comes from
        // boxList.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        viewHolder.checkBox.setChecked(boxList.get(i).isChecked());
        // Listeners capture the position i of this binding; a removal calls notifyDataSetChanged,
        // so rows are rebound and the captured positions refreshed.
        viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDiaLog(i);
            }
        });
        viewHolder.offShelfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showXiaJiaDiaLog(i);
            }
        });
        // Each click inflates a new popup layout and shows it centred over the clicked button's
        // window.
        viewHolder.viewReasonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView = LayoutInflater.from(context).inflate(R.layout.rent_commodity_nopass_cause_activity, null);
                getPopWindow(popupView, view);
            }
        });

        return view;
    }

    /**
     * Shows view centred over anchor's window and dims the host window to 60% opacity. When the
     * popup is dismissed, opacity returns to 100%.
     */
    public PopupWindow getPopWindow(View view, View anchor) {
        // Wrap-content size lets the inflated layout decide the popup's dimensions.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches are delivered, and because a background drawable is set the popup
        // dismisses when the user taps outside it, which runs the restore in the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //点击动画
        popupWindow.setAnimationStyle(R.drawable.shape_dot);
        popupWindow.setBackgroundDrawable(new PaintDrawable());

        //屏幕变暗
        WindowManager.LayoutParams attributes = window.getAttributes();
        // An alpha of 0.6 dims the whole host window, not just the list, until the dismiss
        // listener sets it back to 1.0.
        attributes.alpha = 0.6f;
        window.setAttributes(attributes);

        popupWindow.setBackgroundDrawable(new ColorDrawable());

        //位置居中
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


    class ViewHolder {
        CheckBox checkBox;
        TextView createTime;
        TextView productNumber;
        TextView category;
        TextView status;
        ImageView productImage;
        TextView title;
        TextView price;
        TextView stock;
        TextView deleteButton;
        TextView offShelfButton;
        TextView freeShipping;
        TextView viewReasonButton;


        public ViewHolder(View view) {
            checkBox = view.findViewById(R.id.rent_item_shenhe_market_cb);
            createTime = view.findViewById(R.id.rent_shangpin_shenhe_crea_time_te);
            productNumber = view.findViewById(R.id.rent_shangpin_shenhe_crea_number_te);
            category = view.findViewById(R.id.rent_shangpin_shenhe_fenlei_text);
            productImage = view.findViewById(R.id.rent_shangpin_shenhe_shangjia_image);
            title = view.findViewById(R.id.rent_shangpin_shenhe_title_text);
            price = view.findViewById(R.id.rent_shangpin_shenhe_jiage_te);
            stock = view.findViewById(R.id.rent_shangpin_shenhe__kucun_text);
            deleteButton = view.findViewById(R.id.rent_dange_shenhe_delete_te);
            offShelfButton = view.findViewById(R.id.rent_dange_shenhe_xiajia_te);
            status = view.findViewById(R.id.rent_shangpin_shenhe_zhuangtai_text);
            freeShipping = view.findViewById(R.id.rent_shangpin_shnehe_baoyou_textview);
            viewReasonButton = view.findViewById(R.id.rent_chakan_yuanyin);


        }

    }

    /**
     * 商品删除
     * @param position
     */
    public void showDiaLog(final int position) {
        // On confirm, the delete request goes through GoodsAction with the item's sid, then the
        // same index is removed from exList and boxList to keep them aligned before the list is
        // redrawn; a cancel changes nothing here.
        CommomDeleteDialog commomDialog = new CommomDeleteDialog(context, R.style.dialog, "您确定要执行此操作吗？销售中的商品信息将会被删除。",
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            GoodsAction.send(context, ApiInterface.SUPPLY_DELETE, exList.get(position).getSid());
                            exList.remove(position);
                            boxList.remove(position);
                            notifyDataSetChanged();
                            dialog.dismiss();
                            // The toast reports the removed index, e.g. 删除了2 for the third row.
                            Toast.makeText(context, "删除了" + position, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        commomDialog.setTitle("商品删除").show();
    }

    /**
     * 商品下架
     * @param position
     */
    public void showXiaJiaDiaLog(final int position) {
        // Same flow as showDiaLog, but it sends SUPPLY_OFF; the item leaves this list and boxList
        // at the same index on confirm.
        CommomXiaJiaDialog commomDialog = new CommomXiaJiaDialog(context, R.style.dialog, "您确定要执行此操作吗？销售中的商品信息将会被撤回。",
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            GoodsAction.send(context, ApiInterface.SUPPLY_OFF, exList.get(position).getSid());
                            exList.remove(position);
                            boxList.remove(position);
                            notifyDataSetChanged();
                            dialog.dismiss();
                            // The toast reports the index taken off shelf, e.g. 下架了0 for the first
                            // row.
                            Toast.makeText(context, "下架了" + position, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        commomDialog.setTitle("商品下架").show();
    }
}
