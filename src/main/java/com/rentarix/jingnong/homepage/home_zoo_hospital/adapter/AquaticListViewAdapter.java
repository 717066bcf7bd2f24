/*
 * Builds one row per recommended doctor, showing a photo, name, speciality, hospital and a rounded
 * rating, and opens the doctor detail screen when the row's consult area is tapped. Rows are
 * recycled through a holder kept in the view tag, so every bind resets the text, image and
 * listeners for the current position. The rating arrives as an object and is parsed from its
 * trimmed string form.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.adapter;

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
import com.rentarix.jingnong.homepage.home_zoo_hospital.activity.ZooAquaticDoctorXq;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.AquaListBean;
import com.rentarix.jingnong.utils.CircleImageView;

import java.util.List;

public class AquaticListViewAdapter extends BaseAdapter{

    private Context mContext;
    private List<AquaListBean.DataBean.TuijianBean> ListData;
    public AquaticListViewAdapter(Context mContext,List<AquaListBean.DataBean.TuijianBean> ListData){
        this.ListData = ListData;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        return ListData.size();
    }

    @Override
    public Object getItem(int position) {
        return ListData.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        viewHolder viewHolder;
        if (view == null){
        viewHolder = new viewHolder();
           view = View.inflate(mContext, R.layout.zoo_aquativ_list_item,null);
           viewHolder.avatarImage=view.findViewById(R.id.zoo_aq_lv_it_im);
           viewHolder.nameText=view.findViewById(R.id.zoo_aquativ_lv_it_name);
           viewHolder.specialityText=view.findViewById(R.id.zoo_aquativ_lv_it_js);
           viewHolder.ratingBar=view.findViewById(R.id.zoo_aqua__ratingbar);
           viewHolder.ratingNumberText=view.findViewById(R.id.zoo_ratingbar_number_tv);
           viewHolder.consultLayout=view.findViewById(R.id.zoo_zixun_xiang_qing_ll);
           viewHolder.hospitalText = view.findViewById(R.id.tv_hospital);
           view.setTag(viewHolder);
        }else {
            viewHolder = (viewHolder) view.getTag();
        }
        // A null or empty picture path loads the default error image instead, which also replaces
        // whatever image a recycled row showed before.
        if (ListData.get(i).getMain_picture()!=null && !"".equals(ListData.get(i).getMain_picture())){
            // The request path is a fixed base string cut to its first 22 characters, followed by
            // the trimmed picture path; a failed load falls back to the same error image.
            Glide.with(mContext).load("http://www.ag.example/".substring(0, 22) + ListData.get(i).getMain_picture().toString().trim())
                    .error(R.mipmap.default_error).into(viewHolder.avatarImage);
        }else{
            Glide.with(mContext).load(R.mipmap.default_error).into(viewHolder.avatarImage);
        }
        viewHolder.nameText.setText(ListData.get(i).getDoctor_name());
        viewHolder.specialityText.setText(ListData.get(i).getSpeciality());
        // The stars and the label use the same rounding: "4.6" parses to 4.6f and rounds to 5, and
        // "4.4" rounds to 4. A non-numeric string makes parseFloat throw, and a null rating throws
        // on toString.
        viewHolder.ratingBar.setStar(Math.round(Float.parseFloat(ListData.get(i).getPjf().toString().trim())));
        viewHolder.ratingNumberText.setText(String.valueOf(Math.round(Float.parseFloat(ListData.get(i).getPjf().toString().trim()))));
        viewHolder.hospitalText.setText(ListData.get(i).getHospital());
        final viewHolder finalViewHolder = viewHolder;
        // After a change on the bar the label shows the raw float, so 3 stars reads "3.0" rather
        // than the whole number written at bind time.
        viewHolder.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                finalViewHolder.ratingNumberText.setText(RatingCount + "");
            }
        });
       // The listener is set on every bind so that a recycled row opens the doctor at its current
       // index; the list is read at tap time, and the "class" extra is always "1" here.
       viewHolder.consultLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(mContext,ZooAquaticDoctorXq.class);
               intent.putExtra("doctorId",ListData.get(i).getId());
               intent.putExtra("class", "1");
               mContext.startActivity(intent);
           }
       });
        return view;
    }
    class viewHolder {
        CircleImageView avatarImage;
        TextView nameText;
        TextView specialityText;
        RatingBar ratingBar;
        TextView ratingNumberText;
        LinearLayout consultLayout;
        TextView hospitalText;
    }
}
