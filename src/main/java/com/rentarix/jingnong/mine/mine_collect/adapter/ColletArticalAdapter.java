/*
 * Binds the user's collected articles into a RecyclerView and appends one footer row whose text
 * shows while more articles remain on the server. The list of rows and the response bean that
 * holds the server total are kept together and replaced together through setmList. Tapping a row
 * or its arrow icon opens the article detail screen with that article's id and title.
 * getItemCount, getItemViewType and onCreateViewHolder all count on the footer being the single
 * extra last position.
 */
package com.rentarix.jingnong.mine.mine_collect.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;
import com.rentarix.jingnong.mine.mine_collect.bean.ColletArticalBean;
import com.rentarix.jingnong.utils.TimeStamp;

import java.util.List;

public class ColletArticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;

    private ColletArticalBean articalBean;
    /**
     * The rows being shown; the adapter holds the caller's list reference and reads it live on
     * every bind and click.
     */
    private List<ColletArticalBean.DataBean.AttentionarticleBean> totalData;

    //构造函数
    public ColletArticalAdapter(Context context, List<ColletArticalBean.DataBean.AttentionarticleBean> articalBeanList, ColletArticalBean articalBean) {

        this.context = context;
        this.articalBean = articalBean;
        mLayoutInflater = LayoutInflater.from(context);
        this.totalData = articalBeanList;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. For example, 3 articles give a count of 4, so
        // positions 0 to 2 get type 1 and position 3 gets type 2. An empty list gives a count of
        // 1, so the footer is then the only row.
        return position == getItemCount() - 1 ? 2 : 1;
    }


    /**
     * Swaps the list and the bean as a pair, so the footer compares the size of the new list with
     * the total from the same response. No notify call is made here; the RecyclerView redraws only
     * after the caller sends one.
     */
    public void setmList(List<ColletArticalBean.DataBean.AttentionarticleBean> articalBeanList, ColletArticalBean articalBean) {
        this.totalData = articalBeanList;
        this.articalBean = articalBean;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Log.e("adapter", "viewType = " + viewType);
        // Type 1 inflates an article row and type 2 the footer. getItemViewType yields only these
        // two values, so the holder is never left null.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collet_artical_rly_item, parent, false);
            holder = new AttentionShopListHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_foot, parent, false);
            holder = new AttentionShopFootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AttentionShopListHolder) {
            //跳转
            ((AttentionShopListHolder) holder).rl_collet_artical.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads totalData at click time with the position captured at bind
                    // time, so it uses whichever list is held then. The detail screen gets the id
                    // under "wz_id" and the title under "wz_title".
                    context.startActivity(new Intent(context, InfomationWzDetailsActivity.class)
                            .putExtra("wz_id", totalData.get(position).getArticle_id())
                            .putExtra("wz_title", totalData.get(position).getTitle()));
                }
            });
            ((AttentionShopListHolder) holder).collet_artical_item_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow icon opens the same detail screen with the same two extras as a
                    // tap on the row.
                    context.startActivity(new Intent(context, InfomationWzDetailsActivity.class)
                            .putExtra("wz_id", totalData.get(position).getArticle_id())
                            .putExtra("wz_title", totalData.get(position).getTitle()));
                }
            });
            // A null or empty thumb path skips Glide and sets the default image directly, which
            // also replaces any picture left on a recycled holder.
            if ((totalData.get(position).getThumb() != null) && !("".equals(totalData.get(position).getThumb()))) {
                // The thumb is a relative path appended to a fixed base prefix; if loading fails,
                // the default error image is shown.
                Glide.with(context).load("http://farmer.example/".substring(0, 22) + totalData.get(position).getThumb()).error(R.mipmap.default_error).into(((AttentionShopListHolder) holder).collet_artical_item_img);
            } else {
                ((AttentionShopListHolder) holder).collet_artical_item_img.setImageResource(R.mipmap.default_error);
            }

            // Title and time are set only when present. Holders are recycled, so a row with an
            // empty field has that text cleared.
            if ((totalData.get(position).getTitle() != null) && (!"".equals(totalData.get(position).getTitle()))) {
                ((AttentionShopListHolder) holder).collet_artical_item_title.setText(totalData.get(position).getTitle());
            } else {
                ((AttentionShopListHolder) holder).collet_artical_item_title.setText("");
            }
            // The time value is trimmed, formatted by TimeStamp.getStrTimeSimple with "." as its
            // second argument, and put after a label.
            if ((totalData.get(position).getAdd_time() != null) && !("".equals(totalData.get(position).getAdd_time()))) {
                ((AttentionShopListHolder) holder).collet_artical_item_time.setText("发表时间：" + TimeStamp.getStrTimeSimple(totalData.get(position).getAdd_time().toString().trim(), "."));
            } else {
                ((AttentionShopListHolder) holder).collet_artical_item_time.setText("");
            }
        } else if (holder instanceof AttentionShopFootHolder) {
            // The footer hides once the loaded count equals the server total, compared as text.
            // For example, 10 items against "10" hides it, while 10 against "25" or null shows it.
            // articalBean and its data must be set before the footer binds.
            if ((String.valueOf(totalData.size()).equals(articalBean.getData().getTotal_number()))) {
                ((AttentionShopFootHolder) holder).tv_load_foot.setVisibility(View.GONE);
            } else {
                ((AttentionShopFootHolder) holder).tv_load_foot.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() { //为了增加脚布局，需要加一
        // The extra one is the footer; getItemViewType uses this count to place the footer last.
        return totalData.size() + 1;
    }

    /**
     * Caches the views of one article row so that each bind sets them without searching the layout
     * again.
     */
    public static class AttentionShopListHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl_collet_artical;
        private ImageView collet_artical_item_img;
        private TextView collet_artical_item_title;
        private TextView collet_artical_item_time;
        private ImageView collet_artical_item_go;

        public AttentionShopListHolder(View view) {
            super(view);
            rl_collet_artical = view.findViewById(R.id.rl_collet_artical);
            collet_artical_item_img = view.findViewById(R.id.collet_artical_item_img);
            collet_artical_item_title = view.findViewById(R.id.collet_artical_item_title);
            collet_artical_item_time = view.findViewById(R.id.collet_artical_item_time);
            collet_artical_item_go = view .findViewById(R.id.collet_artical_item_go);
        }
    }

    /**
     * Holds only the footer text whose visibility onBindViewHolder sets.
     */
    public static class AttentionShopFootHolder extends RecyclerView.ViewHolder {
        private TextView tv_load_foot;

        public AttentionShopFootHolder(View view) {
            super(view);
            tv_load_foot = view.findViewById(R.id.tv_load_foot);
        }


    }
}
