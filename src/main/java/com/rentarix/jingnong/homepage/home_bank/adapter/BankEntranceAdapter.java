/*
 * Shows one page of a paged grid of entrance tiles and opens an expert list for the tapped tile.
 * Each adapter instance is built for one page number and page size. It maps its local positions
 * onto the shared entry list by adding page number times page size, and it limits its count to
 * that page's slice. Clicks read the name and id from the bank categories at the same absolute
 * index, so the entry list must be in the same order as those categories.
 */
package com.rentarix.jingnong.homepage.home_bank.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_bank.activity.BankExpertListActivity;
import com.rentarix.jingnong.homepage.home_bank.bean.HomeBankBean;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;

import java.util.List;

/*九宫格list适配*/
public class BankEntranceAdapter extends RecyclerView.Adapter<BankEntranceAdapter.EntranceViewHolder> {

	private final LayoutInflater mLayoutInflater;
	private List<HomeEntrances> homeEntrances;
	private List<HomeEntrances> mDatas;
	/**
	 * Zero-based page number this adapter renders.
	 */
	private int mIndex;
	/**
	 * Entries per page; together with mIndex it gives the offset of this page's first entry.
	 */
	private int mPageSize;
	private Context mContext;
	private HomeBankBean homeBankBean;

	public BankEntranceAdapter(Context context, HomeBankBean homeBankBean, List<HomeEntrances> homeEntrances, int index, int pageSize) {
		mContext = context;
		this.homeEntrances = homeEntrances;
		mPageSize = pageSize;
		mDatas = homeEntrances;
		mIndex = index;
		this.homeBankBean = homeBankBean;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_home_meun_layout, null));
	}

	@Override
	public void onBindViewHolder(EntranceViewHolder holder, final int position) {
		// Absolute index into the shared entry list: on page 1 with page size 4, position 2 maps
		// to entry 6.
		final int index = position + mIndex * mPageSize;
		holder.entranceNameTextView.setText(homeEntrances.get(index).getName());
		holder.entranceIconImageView.setImageResource(homeEntrances.get(index).getIcon());

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The category lookup uses the same absolute index as the entry list, so it throws
				// if the category list is shorter than the entry list.
				String name = homeBankBean.getData().getBank_category().get(index).getName();
				String menuid = homeBankBean.getData().getBank_category().get(index).getId();

				Intent intent = new Intent(mContext, BankExpertListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", name);
				bundle.putString("menuid", menuid);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
	}

	/**
	 * Full pages report mPageSize and the last page reports the remainder: 3 entries with page
	 * size 4 on page 0 gives 3 - 0 = 3.
	 */
	@Override
	public int getItemCount() {
		//只返回当前页的item数量
		return mDatas.size() > (mIndex + 1) * mPageSize ? mPageSize : mDatas.size() - mIndex * mPageSize;
	}

	@Override
	public long getItemId(int position) {
		// Returns the absolute entry index rather than the page-local position.
		return mIndex * mPageSize + position;
	}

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
