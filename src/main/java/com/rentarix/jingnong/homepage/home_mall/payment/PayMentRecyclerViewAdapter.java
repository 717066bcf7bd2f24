/*
 * Drives a two-row RecyclerView for the payment result screen. Position 0 is a status card whose
 * icon, text and two buttons depend on whether code equals "1", and position 1 holds a nested
 * vertical list of product entries. getItemViewType maps each position to an enum ordinal,
 * onCreateViewHolder uses that ordinal to pick the layout and holder, and onBindViewHolder fills
 * whichever holder type it receives. The code string is fixed at construction and read on every
 * bind of the status card, and every button and nested item launches an activity through the
 * stored context.
 */
package com.rentarix.jingnong.homepage.home_mall.payment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.activity.HomeDisplayActivity;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.HomeMallActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.RexiaojingxuanBean;
import com.rentarix.jingnong.utils.ActivityCollector;

import java.util.ArrayList;

public class PayMentRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Created once from the constructor's context and reused for both row layouts.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Only the exact string "1" selects the success branch; null or any other value, even "01",
     * shows the failure branch, since "1".equals(code) accepts a null argument.
     */
    private String code;
    public PayMentRecyclerViewAdapter(Context context, String code) {
        this.context = context;
        mLayoutInflater=LayoutInflater.from(context);
        this.code = code;
    }

    /**
     * The ordinals 0 and 1 are the int view types RecyclerView passes between getItemViewType and
     * onCreateViewHolder, so reordering the constants changes which layout each position gets.
     */
    public enum PAY_SUCCCESS_ITEM_TYPE{
        PAY_SUCCCESS_ITEM_IMAGE,
        PAY_SUCCESS_ITEM_RLV
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only viewType 0 builds the status card; any other value gets the nested-list holder.
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        return (viewType== PAY_SUCCCESS_ITEM_TYPE.PAY_SUCCCESS_ITEM_IMAGE.ordinal())?
                new PayMentImageViewholder(mLayoutInflater.inflate(R.layout.pay_ment_success_adapter_iamgeitem,parent,false))
                :new PayMentRlvViewholder(mLayoutInflater.inflate(R.layout.pruchasing_success_adapter_item_like,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PayMentImageViewholder){
            // On success the first button opens HomeDisplayActivity and the second opens
            // HomeMallActivity; the failure branch swaps these targets. Each bind sets a fresh
            // listener, replacing any earlier one on the same view.
            if("1".equals(code)){
                ((PayMentImageViewholder) holder).pay_tv.setBackgroundResource(R.mipmap.gongying_chenggong_icom);
                ((PayMentImageViewholder) holder).pay_tv_text.setText("支付成功");
                ((PayMentImageViewholder) holder).lock_details.setBackgroundResource(R.mipmap.zfcg_chakandingdan);
                ((PayMentImageViewholder) holder).lock_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The next screen is started before ActivityCollector.finishAll() is
                        // called; all four button handlers keep this order.
                        Intent intent = new Intent(context, HomeDisplayActivity.class);
                        context.startActivity(intent);
                        ActivityCollector.finishAll();
                    }
                });
                ((PayMentImageViewholder) holder).back_shop.setBackgroundResource(R.mipmap.zfcg_fahuishangcheng);
                ((PayMentImageViewholder) holder).back_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HomeMallActivity.class);
                        context.startActivity(intent);
                        ActivityCollector.finishAll();
                    }
                });
            }else{
                ((PayMentImageViewholder) holder).pay_tv.setBackgroundResource(R.mipmap.x_icon);
                ((PayMentImageViewholder) holder).pay_tv_text.setText("支付失败");
                ((PayMentImageViewholder) holder).lock_details.setBackgroundResource(R.mipmap.fahuishangcheng_anniu);
                ((PayMentImageViewholder) holder).lock_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HomeMallActivity.class);
                        context.startActivity(intent);
                        ActivityCollector.finishAll();
                    }
                });
                ((PayMentImageViewholder) holder).back_shop.setBackgroundResource(R.mipmap.chongxinzhifu_anniu);
                ((PayMentImageViewholder) holder).back_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, HomeDisplayActivity.class);
                        context.startActivity(intent);
                        ActivityCollector.finishAll();
                    }
                });
            }
        }else if (holder instanceof PayMentRlvViewholder){
            // The data is rebuilt on every bind: ten passes of two fixed entries give 20 items
            // alternating between the two products. A new LinearLayoutManager and adapter are also
            // created each time, so rebinding position 1 replaces the nested list's state.
            ArrayList<RexiaojingxuanBean> list = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                list.add(new RexiaojingxuanBean(R.mipmap.jingnongchanpin_cp03, "胡萝卜5斤装现挖新鲜蔬菜农家自种 农产品", "1120 浏览", 5.8, R.mipmap.qukankan));
                list.add(new RexiaojingxuanBean(R.mipmap.jingnongchanpin_cp05, "四季油菜蔬菜 青菜阳台小菜园", "1224 浏览", 3.8, R.mipmap.qukankan));
            }
            ((PayMentRlvViewholder) holder).rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<RexiaojingxuanBean> adapter = new BaseRecyclerAdapter<RexiaojingxuanBean>(context, list, R.layout.home_mall_jingnong_tab_fragment_rexiao_adapter) {
                @Override
                protected void convert(BaseViewHolder holder, RexiaojingxuanBean item) {
                    // Price is joined as a double, so 5.8 displays as "¥5.8" and 3.8 as "¥3.8".
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_title,item.getTitle());
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_price,"¥"+item.getPrice());
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_count,item.getCount());
                    holder.setBackgroundRes(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_iv,item.getImage());
                    holder.setBackgroundRes(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_lock,item.getQukankan());

                }
            };
            // Every nested item opens MerchantDetailsActivity with no extras; the clicked position
            // is not passed on.
            adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View itemView, int postion) {
                    Intent intent = new Intent(context, MerchantDetailsActivity.class);
                    context.startActivity(intent);
                }
            });

            ((PayMentRlvViewholder) holder).rlv.setAdapter(adapter);

        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, the status card and the list, whatever the value of code.
        return 2;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to ordinal 0 and every other position to 1; with the count fixed at 2,
        // only position 1 takes the list type.
        return position==0? PAY_SUCCCESS_ITEM_TYPE.PAY_SUCCCESS_ITEM_IMAGE.ordinal() : PAY_SUCCCESS_ITEM_TYPE.PAY_SUCCESS_ITEM_RLV.ordinal();
    }

    public static class PayMentRlvViewholder extends RecyclerView.ViewHolder {
        /**
         * Looked up once in the constructor so each bind can reuse the reference.
         */
        private final RecyclerView rlv;

        public PayMentRlvViewholder(View itemView) {
            super(itemView);
            rlv = (RecyclerView) itemView.findViewById(R.id.pruchasing_success_adapter_like_rlv);
        }
    }

    /**
     * Holds the status icon view, the status text and the two button images looked up once when
     * the card is inflated.
     */
    public static class PayMentImageViewholder extends RecyclerView.ViewHolder {
        private TextView pay_tv;
        private TextView pay_tv_text;
        private ImageView lock_details;
        private ImageView back_shop;

        public PayMentImageViewholder(View itemView) {
            super(itemView);
            pay_tv = (TextView) itemView.findViewById(R.id.pay_tv);
            pay_tv_text = (TextView)itemView.findViewById(R.id.pay_tv_text);
            lock_details = (ImageView) itemView.findViewById(R.id.pay_ment_success_lock_details_iv);
            back_shop = (ImageView) itemView.findViewById(R.id.pay_ment_success_back_shop_iv);
        }
    }
}
