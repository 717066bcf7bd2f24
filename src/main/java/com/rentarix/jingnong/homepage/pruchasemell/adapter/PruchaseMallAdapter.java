/*
 * Binds purchase listings (ArticleBean items from a PruchaseMallBean) into cards showing name,
 * quantity, description and deadline, and turns taps into navigation. A tap on the offer icon
 * opens PruchaseMallOfferActivity, or a login prompt when ApiInterface.UID is empty. A tap on the
 * card body opens PruchaseMallDetailsActivity. Once the user is past the login check, both routes
 * look at the item's uid first and show a toast instead of navigating when it is null or empty.
 * The item list is held by reference and can be swapped with setmList.
 */
package com.rentarix.jingnong.homepage.pruchasemell.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.bean.PruchaseMallBean;
import com.rentarix.jingnong.homepage.pruchasemell.activity.PruchaseMallDetailsActivity;
import com.rentarix.jingnong.homepage.pruchasemell.activity.PruchaseMallOfferActivity;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.TimeStamp;

import java.util.List;

public class PruchaseMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Listing items, one card each, indexed directly by adapter position in every bind and every
     * click.
     */
    private List<PruchaseMallBean.DataBeanX.DataBean.ArticleBean> totalData;
    private LayoutInflater mLayoutInflater;
    private int sid;
    private PruchaseMallBean pruchaseMallBean;

    public PruchaseMallAdapter(Context context, List<PruchaseMallBean.DataBeanX.DataBean.ArticleBean> totalData, PruchaseMallBean pruchaseMallBean) {
        this.context = context;
        this.totalData = totalData;
        if (pruchaseMallBean != null){
            this.pruchaseMallBean = pruchaseMallBean;
        }
        // Built once from the constructor's context and reused for every card inflation.
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and bean without telling the RecyclerView. The caller must call a notify
     * method afterwards, or the shown rows and the item count fall out of step with the data.
     */
    public void setmList(List<PruchaseMallBean.DataBeanX.DataBean.ArticleBean> totalData, PruchaseMallBean pruchaseMallBean) {
        this.totalData = totalData;
        this.pruchaseMallBean = pruchaseMallBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // getItemViewType returns ENGINE_BUY_LIST for every position, so this branch creates every
        // holder.
        if (viewType == ITEM_TYPE.ENGINE_BUY_LIST.ordinal()){
            holder = new EngineBuyListViewHolder(mLayoutInflater.inflate(R.layout.home_pruchase_mall_goods_recyclerview_adapter,parent,false));
        }else {
            holder = null;
        }
        return holder;
    }

    /**
     * Holds the card's views, looked up once at inflation so that binding makes no findViewById
     * calls.
     */
    public static class EngineBuyListViewHolder extends RecyclerView.ViewHolder {
        private TextView home_pruchase_mall_goods_adapter_title;
        private TextView home_pruchase_mall_goods_adapter_count;
        private TextView home_pruchase_mall_goods_adapter_dex;
        private TextView home_pruchase_mall_goods_adapter_offer;//我要报价
        private TextView home_pruchase_mall_goods_adapter_time;//截止时间

        private LinearLayout ll_pruchase_mall_item;

        private ImageView home_pruchase_mall_goods_adapter_offer_iv;

        public EngineBuyListViewHolder(View itemView) {
            super(itemView);
             ll_pruchase_mall_item = itemView.findViewById(R.id.ll_pruchase_mall_item);
            home_pruchase_mall_goods_adapter_title = itemView.findViewById(R.id.home_pruchase_mall_goods_adapter_title);
            home_pruchase_mall_goods_adapter_count = itemView.findViewById(R.id.home_pruchase_mall_goods_adapter_count);

            home_pruchase_mall_goods_adapter_dex = itemView.findViewById(R.id.home_pruchase_mall_goods_adapter_dex);
            home_pruchase_mall_goods_adapter_offer = itemView.findViewById(R.id.home_pruchase_mall_goods_adapter_offer);
            home_pruchase_mall_goods_adapter_time = itemView.findViewById(R.id.home_pruchase_mall_goods_adapter_time);
            home_pruchase_mall_goods_adapter_offer_iv = itemView.findViewById(R.id.home_pruchase_mall_goods_adapter_offer_iv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The unit name is appended to the number only when a price type is present, e.g. number
        // "50" with unit "斤" shows "50斤". The deadline text is empty when no end time is
        // present.
        if (holder instanceof EngineBuyListViewHolder){
            //标题
            ((EngineBuyListViewHolder) holder).home_pruchase_mall_goods_adapter_title.setText(totalData.get(position).getName());
            //数量单位
            if (totalData.get(position).getPrice_type() == null || "".equals(totalData.get(position).getPrice_type())){
                ((EngineBuyListViewHolder) holder).home_pruchase_mall_goods_adapter_count.setText(totalData.get(position).getNumber());
            }else {
                ((EngineBuyListViewHolder) holder).home_pruchase_mall_goods_adapter_count.setText(totalData.get(position).getNumber() + totalData.get(position).getPrice_type().getName());
            }

            //描述
            ((EngineBuyListViewHolder) holder).home_pruchase_mall_goods_adapter_dex.setText(totalData.get(position).getDescription());
            //截止时间
            if (totalData.get(position).getEnd_time() == null || "".equals(totalData.get(position).getEnd_time())){
                ((EngineBuyListViewHolder) holder).home_pruchase_mall_goods_adapter_time.setText("");
            }else {
                ((EngineBuyListViewHolder) holder).home_pruchase_mall_goods_adapter_time.setText("截止时间：" + TimeStamp.getStrTimeSimple(totalData.get(position).getEnd_time().toString().trim(),"."));

            }


            //报价
            ((EngineBuyListViewHolder) holder).home_pruchase_mall_goods_adapter_offer_iv.setOnClickListener(new View.OnClickListener() {
                // Reads totalData when the tap happens, using the position fixed at bind time, so
                // it gets whatever item sits at that index by then.
                @Override
                public void onClick(View v) {
                    //判断用户是否登录了
                    if (ApiInterface.UID.equals("")){
                        // Shown when UID is empty. The dialog, titled "温馨提示", asks the user to log
                        // in before making an offer. Its negative button "去登录" opens
                        // MineLoginActivity, and its positive button "取消" only closes the dialog.
                        new AlertDialog.Builder(context)
                                .setTitle("温馨提示")
                                .setMessage("请先进行登录再报价哦！")
                                .setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(context, MineLoginActivity.class);
                                        context.startActivity(intent);
                                    }
                                })
                                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create()
                                .show();
                    }else {
                        //判断商品是否存在
                        if (totalData.get(position).getUid() == null || "".equals(totalData.get(position).getUid())){
                            // A null or empty uid stops navigation; the toast says the item has
                            // been cancelled and asks the user to choose another.
                            Toast.makeText(context, "此商品已被取消，请选择其他商品！", Toast.LENGTH_SHORT).show();
                        }else {
                            // The offer screen receives gid from the item's id and sid from its
                            // uid, both converted to strings and trimmed.
                            Intent intent = new Intent(context, PruchaseMallOfferActivity.class);
                            intent.putExtra("gid",totalData.get(position).getId().toString().trim());
                            intent.putExtra("sid",totalData.get(position).getUid().toString().trim());
                            context.startActivity(intent);
                        }

                    }

                }
            });

            //详情
            ((EngineBuyListViewHolder) holder).ll_pruchase_mall_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same uid check as the offer path, so such an item opens neither the offer
                    // nor the details screen.
                    if (totalData.get(position).getUid() == null || "".equals(totalData.get(position).getUid())){
                        Toast.makeText(context, "此商品已被取消，请选择其他商品！", Toast.LENGTH_SHORT).show();
                    }else {
                        Intent intent = new Intent(context, PruchaseMallDetailsActivity.class);
                        // id is passed with the type getId() returns, whereas the offer path sends
                        // it as a trimmed string. The details screen must read it with the
                        // matching getter.
                        intent.putExtra("id",totalData.get(position).getId());
                        intent.putExtra("sid",totalData.get(position).getUid().toString().trim());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One card per entry in totalData.
        return totalData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so recycled holders can be reused across all rows.
        return ITEM_TYPE.ENGINE_BUY_LIST.ordinal();
    }

    /**
     * Only one view type exists. Adding a card layout needs a constant here, a branch in
     * onCreateViewHolder and a matching return from getItemViewType.
     */
    public enum ITEM_TYPE {
        ENGINE_BUY_LIST,
    }
}
