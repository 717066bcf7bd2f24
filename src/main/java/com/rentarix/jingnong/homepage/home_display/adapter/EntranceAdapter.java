/*
 * Shows one page of a paged grid of home-screen entrances. Each adapter instance gets the whole
 * entrance list plus a page index and page size, and turns local positions into global ones by
 * adding index times pageSize. Binding sets the name and icon of that global item and attaches a
 * click handler that switches on the global index to start an activity. Indexes 0 to 13 each start
 * their own activity, and any other index does nothing. getItemCount and getItemId use the same
 * offset arithmetic, so counts, ids and bindings stay aligned for a page.
 */
package com.rentarix.jingnong.homepage.home_display.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_agricultural.HomeAgriculturalActivity;
import com.rentarix.jingnong.homepage.home_bank.HomeBankActivity;
import com.rentarix.jingnong.homepage.home_country.activity.HomeCountryActivity;
import com.rentarix.jingnong.homepage.home_country_tour.HomeCountryTourActivity;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_education.HomeEducationActivity;
import com.rentarix.jingnong.homepage.home_farmer_employment.HomeEmploymentActivity;
import com.rentarix.jingnong.homepage.home_farmer_engine.HomeEngineActivity;
import com.rentarix.jingnong.homepage.home_farmer_rich.HomeFarmerRichActivity;
import com.rentarix.jingnong.homepage.home_information.HomeInformationActivity;
import com.rentarix.jingnong.homepage.home_insurance.activity.HomeInsuranceActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.HomeMallActivity;
import com.rentarix.jingnong.homepage.home_plant_hospital.activity.HomePlantActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.TransferLandActivity;
import com.rentarix.jingnong.homepage.home_zoo_hospital.HomeZooActivity;

import java.util.List;

/*
 * RecyclerView的适配器
 */

public class EntranceAdapter extends RecyclerView.Adapter<EntranceAdapter.EntranceViewHolder> {
    private Context mContext;
    /**
     * Both this and mDatas point to the list given to the constructor. This one is read when
     * binding, mDatas when counting.
     */
    private List<HomeEntrances> homeEntrances;
    /**
     * Zero-based number of the page this instance shows.
     */
    private int mIndex;
    /**
     * Number of items on a full page; it scales mIndex into the global offset.
     */
    private int mPageSize;
    private final LayoutInflater mLayoutInflater;
    private List<HomeEntrances> mDatas;

    public EntranceAdapter(Context context, List<HomeEntrances> homeEntrances, int index, int pageSize) {
        mContext = context;
        this.homeEntrances = homeEntrances;
        mPageSize = pageSize;
        mDatas = homeEntrances;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public EntranceAdapter.EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params from the item root's XML are not resolved
        // against the RecyclerView.
        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_meun_layout, null));
    }

    @Override
    public void onBindViewHolder(EntranceAdapter.EntranceViewHolder holder, int position) {//拿到数据

        // Global position in the full list. For example, with pageSize 10, page 1 and position 3,
        // index is 13.
        final int index = position + mIndex * mPageSize;
        holder.entranceNameTextView.setText(homeEntrances.get(index).getName());
        holder.entranceIconImageView.setImageResource(homeEntrances.get(index).getIcon());

        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转
                switch (index) {
                    case 0://商城
                        Log.e("pos", "pos" + index);
                        Intent intent = new Intent(mContext, HomeMallActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 1://资讯
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeInformationActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 2://兽医
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeZooActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 3://植医
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomePlantActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 4://教育
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeEducationActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 5://租地
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, TransferLandActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 6://保险
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeInsuranceActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 7://农家乐
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeCountryTourActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 8://农机
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeAgriculturalActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 9:// 农机手
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeEngineActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 10:// 村务
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeCountryActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 11://务工
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeEmploymentActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 12://金融
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeBankActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case 13://新农人
                        Log.e("pos", "pos" + index);
                        intent = new Intent(mContext, HomeFarmerRichActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
             }
        });

    }

    @Override
    public int getItemCount() {
        // A full page reports mPageSize and the last page reports the remainder. With 14 items and
        // size 10, page 0 gives 10 (14 > 10) and page 1 gives 14 - 10 = 4. With 20 items, page 1
        // gives 20 - 10 = 10.
        return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : (mDatas.size() - mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        // Returns the same global index used in binding.
        return mIndex * mPageSize + position;
    }

    /**
     * Caches the icon and name views of one inflated item so binding does not look them up again.
     */
    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private ImageView entranceIconImageView;
        private TextView entranceNameTextView;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = itemView.findViewById(R.id.shou_fragment_mall_iv);
            entranceNameTextView = itemView.findViewById(R.id.shou_fragment_mall_tv);
        }
    }
}
