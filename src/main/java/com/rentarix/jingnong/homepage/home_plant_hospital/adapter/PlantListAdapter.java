/*
 * Lists recommended plant doctors in a ListView, one row per item of the given list. getView
 * reuses a recycled row through a holder kept in its tag. It fills in the picture, name,
 * speciality, hospital and a rating rounded to a whole star count, and makes the row open the
 * doctor detail screen with the doctor's id.
 */
package com.rentarix.jingnong.homepage.home_plant_hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_plant_hospital.bean.PlantListBean;
import com.rentarix.jingnong.homepage.home_zoo_hospital.activity.ZooAquaticDoctorXq;
import com.rentarix.jingnong.utils.CircleImageView;

import java.util.List;

public class PlantListAdapter extends BaseAdapter {
    private List<PlantListBean.DataBean.TuijianBean> ListData;
    private Context mContext;

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    class viewHolder{
        CircleImageView icon ;
        TextView name;
        TextView speciality;
        RatingBar ratingBar;
        TextView ratingNumber;
        LinearLayout clickLayout;
        TextView hospital;
    }

    /**
     * Keeps the given list by reference; getCount reads its size on each call.
     */
    public PlantListAdapter(Context mContext,List<PlantListBean.DataBean.TuijianBean> list){
        this.ListData = list;
        this.mContext=mContext;
    }
    @Override
    public int getCount() {
        return ListData.size();
    }

    @Override
    public Object getItem(int i) {
        return ListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final viewHolder holder;
        // A fresh row is inflated and its views are cached in the tag; a recycled row reads them
        // back from the tag.
        if(view == null){
            holder = new viewHolder();
            view = View.inflate(mContext, R.layout.zoo_aquativ_list_item,null);
            holder.icon = view.findViewById(R.id.zoo_aq_lv_it_im);
            holder.name = view.findViewById(R.id.zoo_aquativ_lv_it_name);
            holder.speciality = view.findViewById(R.id.zoo_aquativ_lv_it_js);
            holder.ratingBar = view.findViewById(R.id.zoo_aqua__ratingbar);
            holder.ratingNumber = view.findViewById(R.id.zoo_ratingbar_number_tv);
            holder.clickLayout = view.findViewById(R.id.zoo_zixun_xiang_qing_ll);
            holder.hospital = view.findViewById(R.id.tv_hospital);
            view.setTag(holder);
        }else {
            holder = (viewHolder) view.getTag();
        }
        // A null or empty picture path shows the error image; Glide is still used for it, so any
        // earlier load on a recycled view is replaced.
        if (ListData.get(position).getMain_picture() != null && !"".equals(ListData.get(position).getMain_picture())){
            Glide.with(mContext).load("http://www.ag.example/".substring(0, 22) +
                    ListData.get(position).getMain_picture().toString().trim()).error(R.mipmap.default_error).into(holder.icon);
        }else {
            Glide.with(mContext).load(R.mipmap.default_error).into(holder.icon);
        }

        holder.name.setText(ListData.get(position).getBotany_name());
        holder.speciality.setText(ListData.get(position).getSpeciality());
        // The rating text pjf is parsed as a float and rounded, so "4.6" gives 5 stars and the
        // label "5"; text that is not a number throws NumberFormatException.
        holder.ratingBar.setStar(Math.round(Float.parseFloat(ListData.get(position).getPjf().toString().trim())));
        holder.ratingNumber.setText(String.valueOf(Math.round(Float.parseFloat(ListData.get(position).getPjf().toString().trim()))));
        holder.hospital.setText(ListData.get(position).getHospital());
        final viewHolder finalViewHolder = holder;
        // When the rating changes, the label shows the new value as float text, such as "3.0".
        holder.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                finalViewHolder.ratingNumber.setText(RatingCount+"");
            }
        });
        // The listener is set again on each call, so a recycled row opens the doctor at its
        // current position, sending "class" as "2".
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ZooAquaticDoctorXq.class);
                intent.putExtra("doctorId", ListData.get(position).getId());
                intent.putExtra("class", "2");
                mContext.startActivity(intent);
            }
        });

        return view;
    }
}
