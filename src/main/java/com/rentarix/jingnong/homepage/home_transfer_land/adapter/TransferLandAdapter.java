/*
 * Builds the transfer-land home list from one TransferLandBean. Position 0 is a category title,
 * position 1 is a paged strip of category entrances, position 2 is a recommendation title, and
 * every later position is one land listing. The three header rows sit before the lands, so a
 * land's index is its adapter position minus 3, and getItemCount adds 3 to the land count. The
 * category row builds a ViewPager whose pages are RecyclerView grids, each driven by a
 * TransferEntranceAdapter, and keeps an IndicatorView in step through a page listener. Tapping a
 * land row opens TransferLandDetailActivity with that land's id.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.adapter.CagegoryViewPagerAdapter;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_display.weight.IndicatorView;
import com.rentarix.jingnong.homepage.home_transfer_land.activity.TransferLandDetailActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.bean.TransferLandBean;
import com.rentarix.jingnong.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TransferLandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Number of entrances per pager page, and also the GridLayoutManager span count, so each page
     * is one row of four cells.
     */
    private static final int HOME_ENTRANCE_PAGE_SIZE = 4;
    /**
     * Every row reads from this bean, and it is also passed on to each TransferEntranceAdapter.
     * getData() must already hold the category list and the land list when binding starts.
     */
    private TransferLandBean transferLandBean;


    public TransferLandAdapter(Context context, TransferLandBean transferLandBean) {
        this.context = context;
        this.transferLandBean = transferLandBean;
        mLayoutInflater = LayoutInflater.from(context);



    }


    /**
     * Positions 0, 1 and 2 map to view types with the same number. Every position from 3 on is
     * type 3, a land row.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        }
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CategoryTitleViewHolder(mLayoutInflater.inflate(R.layout.transfer_category_title_page, parent, false));
        } else if (viewType == 1) {

            return new CategoryViewHolder(mLayoutInflater.inflate(R.layout.transfer_category_page, parent, false));

        } else if (viewType == 2) {
            return new RecommentTitleViewHolder(mLayoutInflater.inflate(R.layout.item_transfer_recomment_title_list, parent, false));

        } else if (viewType == 3) {

            return new RecommentViewHolder(mLayoutInflater.inflate(R.layout.item_transfer_recomment_list, parent, false));
        }
        // Not reached, because getItemViewType only returns 0 to 3.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The entrance list is rebuilt on every bind, whatever the row type, so even title and
        // land rows read the first four categories.
        final List<HomeEntrances> homeEntrances = new ArrayList<>();


            // Pairs category names 0 to 3 with fixed icons by position. If there are fewer than
            // four categories, get() throws IndexOutOfBoundsException on every bind.
            homeEntrances.add(new HomeEntrances(transferLandBean.getData().getDoctor_category().get(0).getName(), R.mipmap.nongye_icon));
            homeEntrances.add(new HomeEntrances(transferLandBean.getData().getDoctor_category().get(1).getName(), R.mipmap.zhuzhai_icon));
            homeEntrances.add(new HomeEntrances(transferLandBean.getData().getDoctor_category().get(2).getName(), R.mipmap.shangyong_icon));
            homeEntrances.add(new HomeEntrances(transferLandBean.getData().getDoctor_category().get(3).getName(), R.mipmap.gongye_icon));




        if (holder instanceof CategoryViewHolder) {

            // The height is a third of the screen width: a 1080 px wide screen gives 360 px. It is
            // applied to both the outer frame and the pager so that a grid page fills the strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)(ScreenUtil.getScreenWidth()/3.0f));

            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)(ScreenUtil.getScreenWidth()/3.0f));

            ((CategoryViewHolder) holder).homeEntranceLayout.setLayoutParams(frameParams);
            ((CategoryViewHolder) holder).home_viewPager.setLayoutParams(params);

            LayoutInflater inflater = LayoutInflater.from(context);
            // Rounds up so a partial last page still gets its own page. Four entrances at four per
            // page give ceil(1.0) = 1 page; five would give 2.
            int pageCount = (int) Math.ceil(homeEntrances.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
            List<View> viewPagerList = new ArrayList<>();
            for (int page = 0; page < pageCount; page++) {
                // Each page is its own RecyclerView, inflated against the pager without attaching;
                // the pager adapter adds it later.
                RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_home_meun_vp, ((CategoryViewHolder) holder).home_viewPager, false);
                recyclerView.setLayoutParams(params);
                GridLayoutManager layoutManager = new GridLayoutManager(context, HOME_ENTRANCE_PAGE_SIZE);
                recyclerView.setLayoutManager(layoutManager);
                // Each page adapter gets the whole entrance list together with this page's index
                // and the page size.
                TransferEntranceAdapter adapter = new TransferEntranceAdapter(context, transferLandBean,  homeEntrances, page, HOME_ENTRANCE_PAGE_SIZE);
                recyclerView.setAdapter(adapter);
                viewPagerList.add(recyclerView);
            }
            // The indicator count is taken from the pager adapter's page count, and the indicator
            // starts at the pager's current item. Old page listeners are cleared before adding a
            // new one, because a recycled holder would otherwise gain one more listener on each
            // bind.
            CagegoryViewPagerAdapter adapter = new CagegoryViewPagerAdapter(viewPagerList);
            ((CategoryViewHolder) holder).home_viewPager.setAdapter(adapter);
            ((CategoryViewHolder) holder).home_indicatorView.setIndicatorCount(((CategoryViewHolder) holder).home_viewPager.getAdapter().getCount());

            ((CategoryViewHolder) holder).home_indicatorView.setCurrentIndicator(((CategoryViewHolder) holder).home_viewPager.getCurrentItem());
            ((CategoryViewHolder) holder).home_viewPager.clearOnPageChangeListeners();
            ((CategoryViewHolder) holder).home_viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    ((CategoryViewHolder) holder).home_indicatorView.setCurrentIndicator(position);
                }
            });


        } else if (holder instanceof RecommentViewHolder) {

            // The land index is position minus 3, so position 3 shows land 0. A null or empty
            // picture path sets the default error image directly and skips Glide.
            if (transferLandBean.getData().getLand().get(position-3).getMain_picture() != null && !"".equals(transferLandBean.getData().getLand().get(position-3).getMain_picture())) {

                // The relative picture path is appended to the base address prefix. Glide shows
                // the default error image if loading fails.
                Glide.with(context).load("http://farmer.example/".substring(0,22) + transferLandBean.getData().getLand().get(position-3).getMain_picture()).error(R.mipmap.default_error).into(((RecommentViewHolder) holder).iv_transfer_img);
            } else {
                ((RecommentViewHolder) holder).iv_transfer_img.setImageResource(R.mipmap.default_error);

            }



            ((RecommentViewHolder) holder).tv_transfer_name.setText(transferLandBean.getData().getLand().get(position-3).getLand_title());

            ((RecommentViewHolder) holder).tv_transfer_price.setText(transferLandBean.getData().getLand().get(position-3).getLand_price());//价格
            ((RecommentViewHolder) holder).tv_liu_nums.setText("100");//浏览人数



            ((RecommentViewHolder) holder).ll_transfer_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured as final at bind time, so the land id at index position
                    // minus 3 goes to the detail screen under the key landId.
                    context.startActivity(new Intent(context, TransferLandDetailActivity.class).putExtra("landId",transferLandBean.getData().getLand().get(position-3).getId()));

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Returns three header rows plus one row per land.
        return transferLandBean.getData().getLand().size() + 3;
    }

    /**
     * Holds the pager, its page indicator and the container whose height is set at bind time.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ViewPager home_viewPager;
        private IndicatorView home_indicatorView;
        private LinearLayout homeEntranceLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            home_viewPager = itemView.findViewById(R.id.main_home_transfer_vp);
            home_indicatorView = itemView.findViewById(R.id.main_home_transfer_indicator);
            homeEntranceLayout = itemView.findViewById(R.id.transfer_item_page);


        }
    }

    //Recommend Title
    public static class RecommentTitleViewHolder extends RecyclerView.ViewHolder {

        public RecommentTitleViewHolder(View itemView) {
            super(itemView);
        }
    }

    //Category Title
    public static class CategoryTitleViewHolder extends RecyclerView.ViewHolder {


        public CategoryTitleViewHolder(View itemView) {
            super(itemView);

        }

    }

    // recommend item
    public static class RecommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_transfer_img;
        private TextView tv_transfer_name;
        private TextView tv_transfer_price;
        private TextView tv_liu_nums;
        private LinearLayout ll_transfer_item;

        public RecommentViewHolder(View itemView) {
            super(itemView);
            ll_transfer_item = itemView.findViewById(R.id.ll_transfer_item);
            iv_transfer_img = itemView.findViewById(R.id.iv_transfer_img);
            tv_transfer_name = itemView.findViewById(R.id.tv_transfer_name);
            tv_transfer_price = itemView.findViewById(R.id.tv_transfer_price);
            tv_liu_nums = itemView.findViewById(R.id.tv_liu_nums);

        }
    }
}
