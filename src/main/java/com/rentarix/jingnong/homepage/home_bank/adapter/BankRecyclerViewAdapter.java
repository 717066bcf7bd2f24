/*
 * Drives a stacked bank home screen made of a banner, a paged grid of category entrances, a
 * horizontal strip of banks, a list of articles and a load-more footer. getItemViewType fixes the
 * first three positions and the last one, and every other position is an article whose data index
 * is the position minus 3. Each bind reads the shared HomeBankBean, so the bean must be set before
 * layout and must hold at least three bank categories. setmList only replaces fields, so callers
 * must notify the adapter afterwards for the list to redraw.
 */
package com.rentarix.jingnong.homepage.home_bank.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_bank.activity.BankExpertTabListActivity;
import com.rentarix.jingnong.homepage.home_bank.bean.HomeBankBean;
import com.rentarix.jingnong.homepage.home_display.adapter.CagegoryViewPagerAdapter;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_display.weight.IndicatorView;
import com.rentarix.jingnong.homepage.home_information.activity.InfomationWzDetailsActivity;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.ScreenUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/*资讯、企业银行*/
public class BankRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Entrances per grid page; with the three entrances built below, this gives a single page.
	 */
	private static final int HOME_ENTRANCE_PAGE_SIZE = 4;
	private AdapterView.OnItemClickListener mOnItemClickListener = null;
	private Context context;
	/**
	 * Articles shown between the bank strip and the footer.
	 */
	private List<HomeBankBean.DataBean.BankBean> totalData;
	private LayoutInflater mLayoutInflater;
	private HomeBankBean homeBankBean;
	private int sid;

	public BankRecyclerViewAdapter(Context context, List<HomeBankBean.DataBean.BankBean> totalData, HomeBankBean homeBankBean) {
		this.context = context;
		this.totalData = totalData;
		// A null bean leaves the field unset, and any later bind fails until setmList supplies
		// one.
		if (homeBankBean != null) {
			this.homeBankBean = homeBankBean;
		}
		mLayoutInflater = LayoutInflater.from(context);
	}

	public void setmList(List<HomeBankBean.DataBean.BankBean> totalData, HomeBankBean homeBankBean) {
		this.totalData = totalData;
		this.homeBankBean = homeBankBean;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Maps each type from getItemViewType to its layout, and HALL_ITEM falls through to the
		// article row.
		if (viewType == ITEM_TYPE.FEN_LIST.ordinal())
			return new FootViewHolder(mLayoutInflater.inflate(R.layout.item_sale_foot, parent, false));
		if (viewType == ITEM_TYPE.BANNER_ITEM.ordinal())
			return new BannerViewHolder(mLayoutInflater.inflate(R.layout.shou_fragment_banner, parent, false));
		if (viewType == ITEM_TYPE.SHOW_ITEM.ordinal())
			return new ShowViewHolder(mLayoutInflater.inflate(R.layout.zoo_activity_show, parent, false));
		if (viewType == ITEM_TYPE.NONG_ITEM.ordinal()) return new NongViewHolder(mLayoutInflater.inflate(R.layout.bank_activity_reco, parent, false));
		else {
			return new LikeViewHolder(mLayoutInflater.inflate(R.layout.zoo_shouye_common_item, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		/*banner data*/
		List<String> list = new ArrayList<>();
		// Banner URLs are rebuilt on every bind, whatever the row type, by appending each trimmed
		// ad code to a fixed base URL prefix.
		for (int i = 0; i < homeBankBean.getData().getBanner().size(); i++) {
			list.add("http://www.ag.example/".substring(0, 22) + homeBankBean.getData().getBanner().get(i).getAd_code().toString().trim());
		}

		/*银行列表 data*/
		List<HomeBankBean.DataBean.DoctorBean> doctor = homeBankBean.getData().getDoctor();

		/*九宫格data*/
		List<HomeEntrances> nineBanks = new ArrayList<>();
		// The three entrance tiles pair the first three category names with bundled icons, so
		// fewer than three categories throws IndexOutOfBoundsException. Their order matches the
		// category indices that BankEntranceAdapter reads on click.
		nineBanks.add(new HomeEntrances(homeBankBean.getData().getBank_category().get(0).getName(), R.mipmap.fuzaiyewu_icon));
		nineBanks.add(new HomeEntrances(homeBankBean.getData().getBank_category().get(1).getName(), R.mipmap.zichanyewu));
		nineBanks.add(new HomeEntrances(homeBankBean.getData().getBank_category().get(2).getName(), R.mipmap.zhongjianyewu_icon));

		if (holder instanceof BannerViewHolder) {
			//设置banner样式
			((BannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
			//设置图片加载器
			((BannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
			//设置图片集合
			((BannerViewHolder) holder).banner.setImages(list);
			//设置自动轮播
			((BannerViewHolder) holder).banner.isAutoPlay(true);
			//设置轮播时间
			((BannerViewHolder) holder).banner.setDelayTime(3000);
			//设置banner样式
			((BannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
			//banner设置方法全部调用完毕时最后调用
			((BannerViewHolder) holder).banner.start();
			//设置banner点击事件
			((BannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
				@Override
				public void OnBannerClick(int position) {
				}
			});
		} else if (holder instanceof NongViewHolder) {
			((NongViewHolder) holder).bank_activity_rcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
			// The strip adapter binds each bank's logo. For an empty logo, it clears any pending
			// Glide load on the recycled image before setting the error background, so a stale
			// logo cannot land on it.
			BaseRecyclerAdapter<HomeBankBean.DataBean.DoctorBean> adapte = new BaseRecyclerAdapter<HomeBankBean.DataBean.DoctorBean>(context, doctor, R.layout.zoo_activity_item3) {
				@Override
				protected void convert(BaseViewHolder holders, HomeBankBean.DataBean.DoctorBean beans) {
					ImageView img = holders.getView(R.id.zoo_itme_im);

					if (beans.getLogo() == null || "".equals(beans.getLogo())) {
						Glide.clear(img);
						holders.setBackgroundRes(R.id.zoo_itme_im, R.mipmap.default_error);
					} else {
						Glide.with(context).load("http://www.ag.example/".substring(0, 22) + beans.getLogo()).error(R.mipmap.default_error).into(img);
					}
					// The doctor info block is hidden in every strip item.
					holders.setVisible(R.id.ll_zoo_doctor_info, false);
				}
			};
			((NongViewHolder) holder).bank_activity_rcv.setAdapter(adapte);
			adapte.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
				@Override
				public void onItemClick(View convertView, int position) {
					Intent intent = new Intent(context, BankExpertTabListActivity.class);
					// The click position indexes the same doctor list the strip adapter was built
					// from.
					intent.putExtra("bankId", homeBankBean.getData().getDoctor().get(position).getId());
					context.startActivity(intent);
				}
			});

		} else if (holder instanceof LikeViewHolder) {

			// Article rows start at adapter position 3, so position 3 maps to totalData index 0.
			if (totalData.get(position - 3).getThumb() == null || "".equals(totalData.get(position - 3).getThumb())) {
				((LikeViewHolder) holder).zoo_com_im.setImageResource(R.mipmap.default_error);
			} else {
				Glide.with(context).load("http://www.ag.example/".substring(0, 22) + totalData.get(position - 3).getThumb().toString().trim()).error(R.mipmap.default_error).into(((LikeViewHolder) holder).zoo_com_im);
			}
			((LikeViewHolder) holder).zoo_com_te.setText(totalData.get(position - 3).getTitle().toString().trim());
			((LikeViewHolder) holder).zoo_shou_item_click.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The article is looked up by position at tap time, and its id and title are
					// passed to the detail screen.
					context.startActivity(new Intent(context, InfomationWzDetailsActivity.class)
							.putExtra("wz_id", totalData.get(position - 3).getArticle_id())
							.putExtra("wz_title", totalData.get(position - 3).getTitle()));
				}
			});

		} else if (holder instanceof ShowViewHolder) {
			if (sid != 1) {
				// The entrance container and the pager are both sized to a third of the screen
				// width, for example 360 pixels on a 1080-pixel-wide screen.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 3.0F));
				FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth() / 3.0F));
				((ShowViewHolder) holder).homeEntranceLayout.setLayoutParams(frameParams);
				((ShowViewHolder) holder).home_viewPager.setLayoutParams(layoutParams);

				LayoutInflater layoutInflater = LayoutInflater.from(context);
				// The page count rounds up: 3 entrances with page size 4 gives ceil(0.75) = 1
				// page, and 5 entrances would give 2.
				int pageCount = (int) Math.ceil(nineBanks.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
				List<View> viewPagerList = new ArrayList<>();
				for (int i = 0; i < pageCount; i++) {
					// Each page is its own three-column grid whose adapter shows only the slice
					// for page i.
					RecyclerView recyclerView = (RecyclerView) layoutInflater.inflate(R.layout.item_home_meun_vp, ((ShowViewHolder) holder).home_viewPager, false);
					recyclerView.setLayoutParams(layoutParams);
					recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
					recyclerView.setAdapter(new BankEntranceAdapter(context, homeBankBean, nineBanks, i, HOME_ENTRANCE_PAGE_SIZE));
					viewPagerList.add(recyclerView);
				}
				// The indicator gets one dot per pager page and starts on the pager's current
				// page.
				CagegoryViewPagerAdapter pagerAdapter = new CagegoryViewPagerAdapter(viewPagerList);
				((ShowViewHolder) holder).home_viewPager.setAdapter(pagerAdapter);
				((ShowViewHolder) holder).home_indicatorView.setIndicatorCount(((ShowViewHolder) holder).home_viewPager.getAdapter().getCount());
				((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(((ShowViewHolder) holder).home_viewPager.getCurrentItem());
				((ShowViewHolder) holder).home_viewPager.clearOnPageChangeListeners();
				((ShowViewHolder) holder).home_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						((ShowViewHolder) holder).home_indicatorView.setCurrentIndicator(position);

					}
				});
			}
		} else if (holder instanceof FootViewHolder) {
			// The footer hides once the loaded article count, as a string, equals the server
			// total, for example 20 loaded and a total of "20". Any other total, including null,
			// keeps the footer visible.
			if (String.valueOf(totalData.size()).equals(homeBankBean.getData().getTotal_number())) {
				((FootViewHolder) holder).tv_load_foot.setVisibility(View.GONE);
			} else {
				((FootViewHolder) holder).tv_load_foot.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public int getItemCount() {
		// Four fixed rows (banner, entrances, bank strip and footer) plus one row per article.
		return totalData.size() + 4;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0 to 2 are fixed and the last position is the footer. With 5 articles the
		// count is 9, so positions 3 to 7 are articles and position 8 is the footer.
		if (position == 0) {
			return ITEM_TYPE.BANNER_ITEM.ordinal();
		} else if (position == 1) {
			return ITEM_TYPE.SHOW_ITEM.ordinal();
		} else if (position == 2) {
			return ITEM_TYPE.NONG_ITEM.ordinal();
		} else if (position == getItemCount() - 1) {
			return ITEM_TYPE.FEN_LIST.ordinal();
		} else {
			return ITEM_TYPE.HALL_ITEM.ordinal();
		}
	}

	private class FootViewHolder extends RecyclerView.ViewHolder {
		private TextView tv_load_foot;

		public FootViewHolder(View itemView) {
			super(itemView);
			tv_load_foot = itemView.findViewById(R.id.tv_load_foot);
		}
	}

	public static class BannerViewHolder extends RecyclerView.ViewHolder {
		private final Banner banner;

		public BannerViewHolder(View inflate) {
			super(inflate);
			banner = inflate.findViewById(R.id.shou_fragment_iamge_banner);
		}
	}

	/**
	 * Holds the paged entrance grid, its page indicator and the container that onBindViewHolder
	 * resizes.
	 */
	public static class ShowViewHolder extends RecyclerView.ViewHolder {
		private IndicatorView home_indicatorView;
		private ViewPager home_viewPager;
		private LinearLayout homeEntranceLayout;

		public ShowViewHolder(View inflate) {
			super(inflate);
			home_viewPager = inflate.findViewById(R.id.main_home_entrance_vp);
			home_indicatorView = inflate.findViewById(R.id.main_home_entrance_indicator);
			homeEntranceLayout = inflate.findViewById(R.id.home_entrance);
		}
	}

	public static class NongViewHolder extends RecyclerView.ViewHolder {
		private RecyclerView bank_activity_rcv;

		public NongViewHolder(View inflate) {
			super(inflate);
			bank_activity_rcv = inflate.findViewById(R.id.bank_activity_rcv);
		}
	}

	public static class LikeViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout zoo_shou_item_click;
		private ImageView zoo_com_im;
		private TextView zoo_com_te;

		public LikeViewHolder(View inflate) {
			super(inflate);
			zoo_shou_item_click = inflate.findViewById(R.id.zoo_shou_item_click);
			zoo_com_im = inflate.findViewById(R.id.zoo_com_im);
			zoo_com_te = inflate.findViewById(R.id.zoo_com_te);
		}
	}

	/**
	 * Constants are passed to RecyclerView as their ordinal values for view types, in both
	 * getItemViewType and onCreateViewHolder.
	 */
	public enum ITEM_TYPE {
		BANNER_ITEM,
		SHOW_ITEM,
		NONG_ITEM,
		HALL_ITEM,
		FEN_LIST
	}

}
