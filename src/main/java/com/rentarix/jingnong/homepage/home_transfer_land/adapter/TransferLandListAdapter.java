/*
 * Shows land listings followed by a single footer row: every position except the last is a land
 * row, and the last is a load-more footer. The land list and the bean that carries the server's
 * total count are kept as fields and replaced together by setmList. The footer's text is hidden
 * once the number of loaded lands matches that total. Tapping a land row opens
 * TransferLandDetailActivity with that land's id.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_transfer_land.activity.TransferLandDetailActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.bean.TransferLandListBean;

import java.util.List;

public class TransferLandListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Lands currently shown. Its size plus one footer row gives getItemCount.
     */
    private List<TransferLandListBean.DataBean.LandBean> totalData;

    /**
     * Only used for the total count that the footer compares against.
     */
    private TransferLandListBean transferLandListBean;

    public TransferLandListAdapter(Context context, List<TransferLandListBean.DataBean.LandBean> landBeanList, TransferLandListBean transferLandListBean) {
        this.context = context;
        this.transferLandListBean = transferLandListBean;
        mLayoutInflater = LayoutInflater.from(context);
        totalData = landBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer (type 2). With an empty list the only row, position 0,
        // is the footer.
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    /**
     * Swaps both references without notifying, so the caller must call a notify method afterwards
     * to refresh the list.
     */
    public void setmList(List<TransferLandListBean.DataBean.LandBean> landBeanList, TransferLandListBean transferLandListBean) {
        totalData = landBeanList;
        this.transferLandListBean = transferLandListBean;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        Log.e("tester", "viewType = " + viewType);
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_transfer_recomment_list, parent, false);
            viewHolder = new TransferLandListHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sale_foot, parent, false);
            viewHolder = new AttentionZooFootHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TransferLandListHolder) {
                //init  item
            ((TransferLandListHolder) holder).ll_transfer_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position maps straight to the land index, because the footer comes after all
                    // lands.
                    context.startActivity(new Intent(context, TransferLandDetailActivity.class).putExtra("landId",totalData.get(position).getId()));
                }
            });

            // A null or empty picture path shows the default error image. Otherwise the path is
            // appended to the base address prefix, and Glide falls back to the same image on
            // failure.
            if (totalData.get(position).getMain_picture() != null && !"".equals(totalData.get(position).getMain_picture())) {

                Glide.with(context).load("http://farmer.example/".substring(0,22) + totalData.get(position).getMain_picture()).error(R.mipmap.default_error).into(((TransferLandListHolder) holder).iv_transfer_img);
            } else {
                ((TransferLandListHolder) holder).iv_transfer_img.setImageResource(R.mipmap.default_error);

            }

            // A null or empty title clears the text, so a recycled row never keeps an earlier
            // title.
            if (totalData.get(position).getLand_title() != null && !"".equals(totalData.get(position).getLand_title())) {

                ((TransferLandListHolder) holder).tv_transfer_name.setText(totalData.get(position).getLand_title());
            } else {
                ((TransferLandListHolder) holder).tv_transfer_name.setText("");
            }

            ((TransferLandListHolder) holder).tv_transfer_price.setText("￥" + totalData.get(position).getLand_price());//价格
            ((TransferLandListHolder) holder).tv_liu_nums.setText("100 人浏览");//浏览人数

        } else if (holder instanceof AttentionZooFootHolder) {

            // Compares the loaded count, as a decimal string, with the total number field. For
            // example, 20 lands and a total of "20" hides the footer text; any other value, null
            // included, leaves it visible.
            if (String.valueOf(totalData.size()).equals(transferLandListBean.getData().getTotal_number())) {
                ((AttentionZooFootHolder) holder).tv_load_foot.setVisibility(View.GONE);
            } else{
                ((AttentionZooFootHolder) holder).tv_load_foot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer.
        return totalData.size() + 1;
    }

    public static class TransferLandListHolder extends RecyclerView.ViewHolder {
        private ImageView iv_transfer_img;
        private TextView tv_transfer_name;
        private TextView tv_transfer_price;
        private TextView tv_liu_nums;
        private LinearLayout ll_transfer_item;

        public TransferLandListHolder(View view) {
            super(view);
            ll_transfer_item = view.findViewById(R.id.ll_transfer_item);
            iv_transfer_img = view.findViewById(R.id.iv_transfer_img);
            tv_transfer_name = view.findViewById(R.id.tv_transfer_name);
            tv_transfer_price = view.findViewById(R.id.tv_transfer_price);
            tv_liu_nums = view.findViewById(R.id.tv_liu_nums);

        }
    }

    /**
     * Footer row holding the load-more text whose visibility is set at bind time.
     */
    public static class AttentionZooFootHolder extends RecyclerView.ViewHolder {
        private TextView tv_load_foot;

        public AttentionZooFootHolder(View view) {
            super(view);
            tv_load_foot = view.findViewById(R.id.tv_load_foot);

        }
    }

}
