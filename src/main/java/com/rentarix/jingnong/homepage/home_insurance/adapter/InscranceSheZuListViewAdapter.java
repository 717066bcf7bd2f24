/*
 * Fills a list of recommended insurance entries, one row per bean, with a round image, name,
 * speciality, company and a star rating derived from the bean's score. getView reuses rows through
 * a tag holder. It loads the picture with Glide from a relative path joined to a fixed base
 * string, and falls back to a default image when the path is null or empty. Tapping the detail
 * area of a row opens the detail screen with that row's id.
 */
package com.rentarix.jingnong.homepage.home_insurance.adapter;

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
import com.rentarix.jingnong.homepage.home_insurance.activity.InsuranceShiXqActivity;
import com.rentarix.jingnong.homepage.home_insurance.bean.InsuZiXunListBean;
import com.rentarix.jingnong.utils.CircleImageView;

import java.util.List;

public class InscranceSheZuListViewAdapter extends BaseAdapter {
    private List<InsuZiXunListBean.DataBean.TuijianBean> lieList;
    private Context mContext;

    /**
     * The list reference is stored as given, not copied, so later changes to it show up only after
     * the adapter is told the data changed.
     */
    public InscranceSheZuListViewAdapter(Context mContext,List<InsuZiXunListBean.DataBean.TuijianBean> lieList) {
        this.lieList = lieList;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return lieList.size();
    }

    @Override
    public Object getItem(int i) {
        return lieList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        viewHolder holder = null;
        if (view == null){
            holder = new viewHolder();
            view = view.inflate(mContext, R.layout.insurance_shezu_listview_item,null);
            holder.insurance_shezu_lv_it_im = view.findViewById(R.id.insurance_shezu_lv_it_im);
            holder.xq_ll = view.findViewById(R.id.xq_LL);
            holder.insu_name = view.findViewById(R.id.insurance_aquativ_lv_it_name);
            holder.insu_skilled = view.findViewById(R.id.insurance_aquativ_lv_it_js);
            holder.ratingBar = view.findViewById(R.id.insurance_zixun_ratingbar);
            holder.ratingberNumber = view.findViewById(R.id.insurance_rationbar_number_tv);
            holder.tv_company = view.findViewById(R.id.tv_company);
            view.setTag(holder);
        }else {
            holder = (viewHolder) view.getTag();
        }

        // Null and the empty string both count as having no picture and load default_error
        // directly; a real path that fails to load shows the same image through error().
        if (lieList.get(i).getMain_picture() != null && !"".equals(lieList.get(i).getMain_picture())){
            Glide.with(mContext).load("http://www.vjnong.com/".substring(0,22)+lieList.get(i).getMain_picture().toString().trim()).error(R.mipmap.default_error).into(holder.insurance_shezu_lv_it_im);
        }else {
            Glide.with(mContext).load(R.mipmap.default_error).into(holder.insurance_shezu_lv_it_im);
        }
        holder.insu_name.setText(lieList.get(i).getSecure_name());
        holder.insu_skilled.setText(lieList.get(i).getSpeciality());
        // The score string is trimmed, parsed as a float and rounded to the nearest whole star, so
        // a score of "4.6" shows five stars and the text "5". A null score or one that isn't a
        // number throws here.
        holder.ratingBar.setStar(Math.round(Float.parseFloat(lieList.get(i).getPjf().toString().trim())));
        holder.ratingberNumber.setText(Math.round(Float.parseFloat(String.valueOf(lieList.get(i).getPjf().toString().trim())))+"");
        holder.tv_company.setText(lieList.get(i).getHospital());
        //RatingBar监听
        final viewHolder finalHolder = holder;
        // Each bind sets a new listener, replacing the one left from the row's previous position.
        // When the stars change, the number text shows the raw float, for example "3.5", not a
        // rounded value.
        holder.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                finalHolder.ratingberNumber.setText(""+RatingCount);
            }
        });
        holder.xq_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  = new Intent(mContext, InsuranceShiXqActivity.class);
                // Uses the position captured when the row was bound, so the click opens the entry
                // this row currently shows.
                intent.putExtra("insuranceId",lieList.get(i).getId());
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    class viewHolder{
        private CircleImageView insurance_shezu_lv_it_im;
        private TextView insu_name;
        private TextView insu_skilled;
        private TextView ratingberNumber;
        private RatingBar ratingBar;
        private LinearLayout xq_ll;
        private TextView tv_company;
    }
}
