/*
 * Shows a list of reviews in a RecyclerView with one footer row after them. Each review row takes
 * one of two holder types depending on whether it has pictures, and rows with pictures get a
 * nested GridView of thumbnails. Rows read the review list kept in totalData. The footer reads the
 * total count in allEvaluateBean. Both can be swapped together through setmList. Images load
 * through Glide from a fixed URL prefix joined with the trimmed path from the data.
 */
package com.rentarix.jingnong.orderform.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.orderform.bean.AllEvaluateBean;
import com.rentarix.jingnong.utils.TimeStamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Row positions 0 to totalData.size()-1 are reviews, and the single position after them is the
 * footer.
 */
public class AllEvaluateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater mLayoutInflater;
    /**
     * Held by reference: the adapter reads whatever list the caller passed and never copies it.
     */
    private List<AllEvaluateBean.DataBean.AttentiongoodsBean> totalData;
    private Context context;
    /**
     * Used only by the footer, which compares its total_number with the loaded review count.
     */
    private AllEvaluateBean allEvaluateBean;

    public AllEvaluateListAdapter(Context context, List<AllEvaluateBean.DataBean.AttentiongoodsBean> mList, AllEvaluateBean allEvaluateBean) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.totalData = mList;
        this.allEvaluateBean = allEvaluateBean;

    }

    /**
     * Replaces both references but does not notify the RecyclerView, so rows show the new data
     * only after the caller triggers a notify call.
     */
    public void setmList(List<AllEvaluateBean.DataBean.AttentiongoodsBean> totalData, AllEvaluateBean allEvaluateBean) {
        this.totalData = totalData;
        this.allEvaluateBean = allEvaluateBean;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check must come first: at the last position totalData.get(position) would be
        // one past the end of the list.
        if (position == getItemCount() - 1) {
            return 2;
        } else if (totalData.get(position).getPicture() == null || "".equals(totalData.get(position).getPicture())) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Log.e("terry", "viewType = " + viewType);
        // Types 0 and 1 inflate the same layout and differ only in holder class, so a recycled
        // view never swaps between the grid-shown and grid-hidden forms.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_all_evaluate_list, parent, false);
            return new AllEvaluateNoPictureHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_all_evaluate_list, parent, false);
            return new AllEvaluateListHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sale_foot, parent, false);
            return new AllEvaluateFootHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AllEvaluateNoPictureHolder) {
            // A missing or empty avatar shows the default_error image directly instead of asking
            // Glide to load it.
            if (totalData.get(position).getAvator() == null || "".equals(totalData.get(position).getAvator())) {
                ((AllEvaluateNoPictureHolder) holder).iv_user_face.setImageResource(R.mipmap.default_error);
            } else {
                // Glide loads the prefix plus the trimmed avatar path, and shows default_error if
                // the load fails.
                Glide.with(context)
                        .load("http://images.example/".substring(0, 22) + totalData.get(position).getAvator().toString().trim())
                        .error(R.mipmap.default_error)
                        .into(((AllEvaluateNoPictureHolder) holder).iv_user_face);
            }


            ((AllEvaluateNoPictureHolder) holder).tv_user_name.setText(totalData.get(position).getName().toString().trim());
            ((AllEvaluateNoPictureHolder) holder).tv_evaluate_time.setText(TimeStamp.getStrTimeSimple(totalData.get(position).getComment_time().toString().trim(), "."));
            ((AllEvaluateNoPictureHolder) holder).tv_evaluate_content.setText(totalData.get(position).getContent());
            ((AllEvaluateNoPictureHolder) holder).tv_evaluate_score.setText(totalData.get(position).getScore());

        } else if (holder instanceof AllEvaluateListHolder) {
            if (totalData.get(position).getAvator() == null || "".equals(totalData.get(position).getAvator())) {
                ((AllEvaluateListHolder) holder).iv_user_face.setImageResource(R.mipmap.default_error);
            } else {
                // Same avatar logic as the no-picture branch, applied to the picture holder's
                // views.
                Glide.with(context)
                        .load("http://images.example/".substring(0, 22) + totalData.get(position).getAvator().toString().trim())
                        .error(R.mipmap.default_error)
                        .into(((AllEvaluateListHolder) holder).iv_user_face);
            }


            ((AllEvaluateListHolder) holder).tv_user_name.setText(totalData.get(position).getName().toString().trim());
            ((AllEvaluateListHolder) holder).tv_evaluate_time.setText(TimeStamp.getStrTimeSimple(totalData.get(position).getComment_time().toString().trim(), "."));
            ((AllEvaluateListHolder) holder).tv_evaluate_content.setText(totalData.get(position).getContent());
            // Each row's grid gets its own list of the row's pictures, an empty one when it has none.
            ArrayList<String> imagePaths = new ArrayList<String>();
            if (!(totalData.get(position).getPicture() == null || "".equals(totalData.get(position).getPicture()))) {
                // Dividing pixel width by dots per inch gives the screen width in whole inches,
                // used as a column count: 1080 px at 480 dpi gives 2, which the check below raises
                // to 3.
                int columns = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().densityDpi;
                if (columns < 3) {
                    columns = 3;
                }
                ((AllEvaluateListHolder) holder).gv_evaluate_img.setNumColumns(columns);
                // Copies each picture path so the grid adapter gets its own list rather than the
                // bean's.
                for (int i = 0; i < totalData.get(position).getPicture().size(); i++) {
                    imagePaths.add(totalData.get(position).getPicture().get(i));
                }
            }
            // A new grid adapter is created on every bind, wrapping the row's own path list.
            gridAdapter = new GridAdapter(imagePaths);
            ((AllEvaluateListHolder) holder).gv_evaluate_img.setAdapter(gridAdapter);
            ((AllEvaluateListHolder) holder).tv_evaluate_score.setText(totalData.get(position).getScore());

        } else if (holder instanceof AllEvaluateFootHolder) {
            // Both sides are compared as strings: with 20 reviews loaded and total_number "20" the
            // footer hides, and with 15 loaded it stays visible.
            if (String.valueOf(totalData.size()).equals(allEvaluateBean.getData().getTotal_number())) {
                ((AllEvaluateFootHolder) holder).tv_load_foot.setVisibility(View.GONE);
            } else {
                ((AllEvaluateFootHolder) holder).tv_load_foot.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Only a reference to the most recently bound grid's adapter; each bind of a picture row
     * overwrites it.
     */
    private GridAdapter gridAdapter;

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty review list still yields a single footer row.
        return totalData.size() + 1;
    }

    /**
     * Holder for reviews with pictures; its grid stays visible and is filled on each bind.
     */
    public static class AllEvaluateListHolder extends RecyclerView.ViewHolder {

        private ImageView iv_user_face;
        private TextView tv_user_name;
        private TextView tv_evaluate_time;
        private TextView tv_evaluate_content;
        private GridView gv_evaluate_img;
        private TextView tv_evaluate_score;


        public AllEvaluateListHolder(View v) {
            super(v);
            iv_user_face = v.findViewById(R.id.iv_user_face);
            tv_user_name = v.findViewById(R.id.tv_user_name);
            tv_evaluate_time = v.findViewById(R.id.tv_evaluate_time);
            tv_evaluate_content = v.findViewById(R.id.tv_evaluate_content);
            gv_evaluate_img = v.findViewById(R.id.gv_evaluate_img);
            tv_evaluate_score = v.findViewById(R.id.tv_evaluate_score);

        }

    }

    /**
     * Holder for reviews without pictures. It looks up the same views as the picture holder but
     * hides the grid once, when the holder is built.
     */
    public static class AllEvaluateNoPictureHolder extends RecyclerView.ViewHolder {

        private ImageView iv_user_face;
        private TextView tv_user_name;
        private TextView tv_evaluate_time;
        private TextView tv_evaluate_content;
        private GridView gv_evaluate_img;
        private TextView tv_evaluate_score;


        public AllEvaluateNoPictureHolder(View v) {
            super(v);
            iv_user_face = v.findViewById(R.id.iv_user_face);
            tv_user_name = v.findViewById(R.id.tv_user_name);
            tv_evaluate_time = v.findViewById(R.id.tv_evaluate_time);
            tv_evaluate_content = v.findViewById(R.id.tv_evaluate_content);
            gv_evaluate_img = v.findViewById(R.id.gv_evaluate_img);
            tv_evaluate_score = v.findViewById(R.id.tv_evaluate_score);
            // Hidden once here, and never shown again, because this holder is only ever created
            // for type 0 rows.
            gv_evaluate_img.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the footer's text view, whose visibility onBindViewHolder toggles.
     */
    public static class AllEvaluateFootHolder extends RecyclerView.ViewHolder {
        private TextView tv_load_foot;

        public AllEvaluateFootHolder(View v) {
            super(v);
            tv_load_foot = v.findViewById(R.id.tv_load_foot);
        }
    }

    /**
     * Inner, non-static class so it can reach the outer adapter's context for inflation and Glide.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            Log.e("xxx", (listUrls.size() - 1) + "");
            return listUrls.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the URL; callers wanting the path must read
            // listUrls.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell inflates the layout and stores its holder as a tag; a recycled cell
            // reuses that holder, so the image view is looked up only once per cell.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.activity_circle_friends_girdview_adapter, parent, false);
                holder.imageView = convertView.findViewById(R.id.circle_friends_activity_imageview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String url = listUrls.get(position);
            Log.e("ssss", url);

            // The placeholder shows while loading and the error image on failure. centerCrop fills
            // the square cell and crossFade blends in the loaded image.
            Glide.with(context)
                    .load("http://images.example/".substring(0, 22) + url.toString().trim())
                    .placeholder(R.mipmap.default_error)
                    .error(R.mipmap.default_error)
                    .centerCrop()
                    .crossFade()
                    .into(holder.imageView);
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }

}
