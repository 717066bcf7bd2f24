/*
 * Lists articles, one row per MachinaBean, each with a thumbnail and a title while the category
 * label stays hidden. Tapping a row opens InfomationWzDetailsActivity, passing the article id as
 * "wz_id" and the title as "wz_title". getItemViewType always returns 1, so onCreateViewHolder
 * always builds the single article holder. addData replaces the backing list along with the bean.
 */
package com.rentarix.jingnong.homepage.home_farmer_engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_farmer_engine.bean.EngineAritcalBean;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;

import java.util.List;

/**
 * 文章列表的adapter
 */

public class EngineWzListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * The backing list for every row; both the count and the bound content come from it.
     */
    private List<EngineAritcalBean.DataBean.MachinaBean> total;

    private EngineAritcalBean wenZhangListAndClass;

    public EngineWzListAdapter(Context context, List<EngineAritcalBean.DataBean.MachinaBean> total, EngineAritcalBean wenZhangListAndClass) {
        this.context = context;
        this.total = total;
        this.wenZhangListAndClass = wenZhangListAndClass;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The constant 1 is the only view type and must match the check in onCreateViewHolder.
        return 1;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the type is always 1, the null branch never runs and every row is an article
        // holder.
        return viewType == 1 ? new WenZhangViewHolder(layoutInflater.inflate(R.layout.engine_wz_fragment_rlyitem, null)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WenZhangViewHolder) {
            /**
             * 加载文章缩略图，没有缩略图时显示默认图
             */
            if (total.get(position).getThumb()!=null&&!"".equals(total.get(position).getThumb())){
                // The thumbnail address is a fixed base prefix plus the thumb path; a null or
                // empty path, or a failed load, shows the default image.
                Glide.with(context).load("http://market.example/".substring(0,22)+total.get(position).getThumb()).error(R.mipmap.default_error).into(((WenZhangViewHolder) holder).intoduce_item_img);
            }else {
                ((WenZhangViewHolder) holder).intoduce_item_img.setImageResource(R.mipmap.default_error);
            }
            ((WenZhangViewHolder) holder).intoduce_item_title.setText(total.get(position).getTitle());
            ((WenZhangViewHolder) holder).intoduce_item_class.setVisibility(View.GONE);
            // 点击进入文章详情
            ((WenZhangViewHolder) holder).intoduce_rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id and title of the entry at the bound position are sent together, so
                    // the details screen gets both without another lookup.
                    context.startActivity(new Intent(context, InfomationWzDetailsActivity.class).
                            putExtra("wz_id",total.get(position).getArticle_id())
                            .putExtra("wz_title",total.get(position).getTitle()));
                }
            });
        }
    }
    /**
     * The read and comment count views are looked up here but not filled on bind.
     */
    public static class WenZhangViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout intoduce_rela;
        private ImageView intoduce_item_img;
        private TextView intoduce_item_title;
        private TextView intoduce_item_class;
        private TextView intoduce_item_readnum;
        private TextView intoduce_item_talknum;

        public WenZhangViewHolder(View itemView) {
            super(itemView);

            intoduce_rela = itemView.findViewById(R.id.intoduce_rela);
            intoduce_item_img = itemView.findViewById(R.id.intoduce_item_img);
            intoduce_item_title = itemView.findViewById(R.id.intoduce_item_title);
            intoduce_item_class = itemView.findViewById(R.id.intoduce_item_class);
            intoduce_item_readnum = itemView.findViewById(R.id.intoduce_item_readnum);
            intoduce_item_talknum = itemView.findViewById(R.id.intoduce_item_talknum);
        }
    }

    @Override
    public int getItemCount() {
        // One row per article in the current list.
        return total.size();
    }
    /**
     * Despite its name, this replaces the list reference instead of appending to it, and it does
     * not notify the adapter, so the caller must refresh the view.
     */
    public void addData(List<EngineAritcalBean.DataBean.MachinaBean> total,EngineAritcalBean wenZhangListAndClass){
        this.total=total;
        this.wenZhangListAndClass=wenZhangListAndClass;
    }
}
