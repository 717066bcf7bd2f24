/*
 * Fills a ListView of bank experts from recommendation beans, showing an avatar, bank name, name
 * and a rounded score, and opens the detail screen for a tapped row. Rows are recycled through a
 * holder kept in each row view's tag, so child views are looked up only when a row is first
 * inflated. Every value is read from ListData at the row index on each bind.
 */
package com.rentarix.jingnong.homepage.home_bank.adapter;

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
import com.rentarix.jingnong.homepage.home_bank.activity.BankExpertDetailActivity;
import com.rentarix.jingnong.homepage.home_bank.bean.BankExpertListBean;
import com.rentarix.jingnong.utils.CircleImageView;

import java.util.List;

public class BankListViewAdapter extends BaseAdapter {

	private Context mContext;
	private List<BankExpertListBean.DataBean.TuijianBean> ListData;

	public BankListViewAdapter(Context mContext, List<BankExpertListBean.DataBean.TuijianBean> ListData) {
		this.ListData = ListData;
		this.mContext = mContext;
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
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		viewHolder viewHolder = null;
		// A null convertView means there is no row to reuse, so a new row is inflated and its
		// child views are cached in the tag; otherwise the cached holder is reused.
		if (view == null) {
			viewHolder = new viewHolder();
			view = View.inflate(mContext, R.layout.zoo_aquativ_list_item, null);
			viewHolder.avatarImageView = view.findViewById(R.id.zoo_aq_lv_it_im);
			viewHolder.bankNameTextView = view.findViewById(R.id.zoo_aquativ_lv_it_name);
			viewHolder.introTextView = view.findViewById(R.id.zoo_aquativ_lv_it_js);
			viewHolder.ratingBar = view.findViewById(R.id.zoo_aqua__ratingbar);
			viewHolder.ratingScoreTextView = view.findViewById(R.id.zoo_ratingbar_number_tv);
			viewHolder.itemClickLayout = view.findViewById(R.id.zoo_zixun_xiang_qing_ll);
			viewHolder.hospitalTextView = view.findViewById(R.id.tv_hospital);
			view.setTag(viewHolder);
		} else {
			viewHolder = (viewHolder) view.getTag();
		}
		// A missing or empty picture path loads the bundled error image. Otherwise the trimmed
		// path is appended to a fixed base URL prefix, and the error image is the fallback if
		// loading fails.
		if (ListData.get(i).getMain_picture() == null || "".equals(ListData.get(i).getMain_picture())) {
			Glide.with(mContext).load(R.mipmap.default_error).into(viewHolder.avatarImageView);
		} else {
			Glide.with(mContext).load("http://www.ag.example/".substring(0, 22) + ListData.get(i).getMain_picture().toString().trim()).error(R.mipmap.default_error).into(viewHolder.avatarImageView);
		}

		viewHolder.bankNameTextView.setText(ListData.get(i).getBank_name());
		viewHolder.introTextView.setText(ListData.get(i).getName());
		// The score string is parsed and rounded to whole stars, so "3.6" becomes 4. A non-numeric
		// score throws NumberFormatException, and a null score throws NullPointerException.
		viewHolder.ratingBar.setStar(Math.round(Float.parseFloat(ListData.get(i).getPjf().toString().trim())));
		viewHolder.ratingScoreTextView.setText(String.valueOf(Math.round(Float.parseFloat(ListData.get(i).getPjf().toString().trim()))));
		final viewHolder finalViewHolder = viewHolder;
		// A later rating change overwrites the label with the unrounded float, for example 3.5
		// instead of the rounded 4.
		viewHolder.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
			@Override
			public void onRatingChange(float RatingCount) {
				finalViewHolder.ratingScoreTextView.setText("" + RatingCount);
			}
		});
		// The listener is set again on every bind, so a recycled row opens the expert at its
		// current index i.
		viewHolder.itemClickLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, BankExpertDetailActivity.class);
				intent.putExtra("expertId", ListData.get(i).getId());
				mContext.startActivity(intent);
			}
		});
		return view;


	}

	/**
	 * Cached child views for one row, stored in the row view's tag.
	 */
	class viewHolder {
		CircleImageView avatarImageView;
		TextView bankNameTextView;                   //机构名称
		TextView introTextView;                    //简介
		RatingBar ratingBar;
		TextView ratingScoreTextView;
		LinearLayout itemClickLayout;             //item点击跳转到详情
		TextView hospitalTextView;
	}
}
