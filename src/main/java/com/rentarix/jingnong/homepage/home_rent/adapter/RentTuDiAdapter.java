/*
 * Builds a land-rental category screen as a RecyclerView with six rows in fixed order: an
 * auto-playing image banner, then one three-column grid for each land type (耕地, 园地, 林地, 牧草地 and
 * 其他农用地). getItemViewType maps each position to an ordinal of DETAILS_ITEM_TYPE, and
 * onCreateViewHolder uses that ordinal to pick the layout and ViewHolder. onBindViewHolder
 * rebuilds every item list in code and fills only the section that matches the holder's class.
 * Only taps on the 耕地 grid open RentXqEntryActivity; the banner shows a toast, and the other grids
 * have no click handling.
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.activity.RentXqEntryActivity;
import com.rentarix.jingnong.homepage.home_rent.bean.RentRightBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class RentTuDiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;

    public RentTuDiAdapter(Context context) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The chained checks run in enum order, and any view type that matches none of the first
        // five falls through to the 其他 layout. For example, view type 4 (RENT_MUZAODI) inflates
        // the 牧草地 layout and wraps it in RentMuCaoDiViewHolder.
        return viewType == DETAILS_ITEM_TYPE.DETAILS_BANNER_ITEM.ordinal() ? new DetailsBannerViewHolder(mLayoutInflater.inflate(R.layout.home_mall_fenlei_fragment_details_banner_adapter, parent, false))
                : viewType == DETAILS_ITEM_TYPE.RENT_GENGDI.ordinal() ? new RentGengDiViewHolder(mLayoutInflater.inflate(R.layout.home_rent_lease_gengdi_fragment_layout, parent, false))
                : viewType == DETAILS_ITEM_TYPE.RENT_YUANDI.ordinal() ? new RentYuanDiViewHolder(mLayoutInflater.inflate(R.layout.home_rent_lease_yuandi_fragment_layout, parent, false))
                : viewType == DETAILS_ITEM_TYPE.RENT_LINDI.ordinal() ? new RentLinDiViewHolder(mLayoutInflater.inflate(R.layout.home_rent_lease_lindi_fragment_layout, parent, false))
                : viewType == DETAILS_ITEM_TYPE.RENT_MUZAODI.ordinal() ? new RentMuCaoDiViewHolder(mLayoutInflater.inflate(R.layout.home_rent_lease_mucaodi_fragment_layput, parent, false))
                : new RentQiTaViewHolder(mLayoutInflater.inflate(R.layout.home_rent_lease_qita_fragment_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // All six lists are built again on every bind, even though each holder type uses only one
        // of them. The raw ArrayLists are what setImages and the BaseRecyclerAdapter constructors
        // receive.
        ArrayList bannerImages = new ArrayList();//banner图
        ArrayList yuanGengDis=new ArrayList();
        ArrayList yuanYuanDi=new ArrayList();
        ArrayList yuanLinDi=new ArrayList();
        ArrayList yuanMuCaoDi=new ArrayList();
        ArrayList yuanQiTaDi=new ArrayList();

        bannerImages.add(R.mipmap.nonzulin_banne_nonjihuichangr);
        bannerImages.add(R.mipmap.nonzulin_banne_nonjihuichangr);
        bannerImages.add(R.mipmap.nonzulin_banne_nonjihuichangr);
        yuanGengDis.add(new RentRightBean(R.mipmap.cp07,"灌溉水田"));
        yuanGengDis.add(new RentRightBean(R.mipmap.cp07,"望天田"));
        yuanGengDis.add(new RentRightBean(R.mipmap.cp07,"水浇地"));
        yuanGengDis.add(new RentRightBean(R.mipmap.cp07,"旱地"));
        yuanGengDis.add(new RentRightBean(R.mipmap.cp07,"菜地"));
        yuanYuanDi.add(new RentRightBean(R.mipmap.cp07,"果园"));
        yuanYuanDi.add(new RentRightBean(R.mipmap.cp07,"桑园"));
        yuanYuanDi.add(new RentRightBean(R.mipmap.cp07,"茶园"));
        yuanYuanDi.add(new RentRightBean(R.mipmap.cp07,"橡胶园"));
        yuanYuanDi.add(new RentRightBean(R.mipmap.cp07,"其他园地"));
        yuanLinDi.add(new RentRightBean(R.mipmap.cp07,"有林地"));
        yuanLinDi.add(new RentRightBean(R.mipmap.cp07,"灌木林地"));
        yuanLinDi.add(new RentRightBean(R.mipmap.cp07,"疏林地"));
        yuanLinDi.add(new RentRightBean(R.mipmap.cp07,"未成林造林地"));
        yuanLinDi.add(new RentRightBean(R.mipmap.cp07,"迹地"));
        yuanLinDi.add(new RentRightBean(R.mipmap.cp07,"苗圃"));
        yuanMuCaoDi.add(new RentRightBean(R.mipmap.cp07,"天然草地"));
        yuanMuCaoDi.add(new RentRightBean(R.mipmap.cp07,"改良草地"));
        yuanMuCaoDi.add(new RentRightBean(R.mipmap.cp07,"人工草地"));
        yuanQiTaDi.add(new RentRightBean(R.mipmap.cp07,"畜禽饲养地"));
        yuanQiTaDi.add(new RentRightBean(R.mipmap.cp07,"设施农用地"));
        yuanQiTaDi.add(new RentRightBean(R.mipmap.cp07,"农村道路"));
        yuanQiTaDi.add(new RentRightBean(R.mipmap.cp07,"坑塘水面"));
        yuanQiTaDi.add(new RentRightBean(R.mipmap.cp07,"养殖水面"));
        yuanQiTaDi.add(new RentRightBean(R.mipmap.cp07,"水利用地"));
        yuanQiTaDi.add(new RentRightBean(R.mipmap.cp07,"田坎"));
        yuanQiTaDi.add(new RentRightBean(R.mipmap.cp07,"晒谷场等用地"));


        // The banner gets three copies of the same mipmap loaded through GlideImageLoader, a Stack
        // page transition and auto-play every 3000 ms. start() runs after all settings because it
        // shows the banner with the settings already made. The click listener's position is the
        // banner page index, not the RecyclerView position.
        if (holder instanceof DetailsBannerViewHolder) {
            ((DetailsBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((DetailsBannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            ((DetailsBannerViewHolder) holder).banner.setImages(bannerImages);
            ((DetailsBannerViewHolder) holder).banner.setBannerAnimation(Transformer.Stack);
            ((DetailsBannerViewHolder) holder).banner.isAutoPlay(true);
            ((DetailsBannerViewHolder) holder).banner.setDelayTime(3000);
            ((DetailsBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((DetailsBannerViewHolder) holder).banner.start();
            ((DetailsBannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Toast.makeText(context, "我是第" + position + "页", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Each bind gives this grid a new 3-column vertical GridLayoutManager and a new adapter.
        // The five 耕地 entries fill 2 grid rows (3 + 2). Every cell binds the bean's image resource
        // as the background of the image view and the bean's name as the text.
        if (holder instanceof RentGengDiViewHolder) {
            ((RentGengDiViewHolder) holder).gengDiRly.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<RentRightBean> baseRecyclerAdapter = new BaseRecyclerAdapter<RentRightBean>(context,yuanGengDis, R.layout.home_mall_fenlei_fragment_details_rlv) {
                @Override
                protected void convert(BaseViewHolder holder, RentRightBean item) {
                    holder.setBackgroundRes(R.id.home_mall_fenlei_fragment_details_iv,item.getImage() );
                    holder.setText(R.id.home_mall_fenlei_fragment_details_adapter_tv,item.getName());
                }
            };
            ((RentGengDiViewHolder) holder).gengDiRly.setAdapter(baseRecyclerAdapter);
            // This is the only grid with an item click listener. Every cell starts
            // RentXqEntryActivity with an empty Intent, so the activity cannot tell which entry
            // was tapped.
            baseRecyclerAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    Intent intent = new Intent(context, RentXqEntryActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        // The five 园地 entries fill 2 grid rows (3 + 2), with the same cell layout and binding as
        // the 耕地 grid but no click listener.
        if (holder instanceof RentYuanDiViewHolder) {
            ((RentYuanDiViewHolder) holder).yuanDiRly.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<RentRightBean>baseRecyclerAdapter = new BaseRecyclerAdapter<RentRightBean>(context,yuanYuanDi,R.layout.home_mall_fenlei_fragment_details_rlv) {
                @Override
                protected void convert(BaseViewHolder holder, RentRightBean item) {
                    holder.setBackgroundRes(R.id.home_mall_fenlei_fragment_details_iv,item.getImage() );
                    holder.setText(R.id.home_mall_fenlei_fragment_details_adapter_tv,item.getName());                }
            };
            ((RentYuanDiViewHolder) holder).yuanDiRly.setAdapter(baseRecyclerAdapter);
        }
        // The six 林地 entries fill exactly 2 full rows of 3.
        if (holder instanceof RentLinDiViewHolder) {
            ((RentLinDiViewHolder) holder).linDiRly.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<RentRightBean> baseRecyclerAdapter = new BaseRecyclerAdapter<RentRightBean>(context,yuanLinDi,R.layout.home_mall_fenlei_fragment_details_rlv) {
                @Override
                protected void convert(BaseViewHolder holder, RentRightBean item) {
                    holder.setBackgroundRes(R.id.home_mall_fenlei_fragment_details_iv,item.getImage() );
                    holder.setText(R.id.home_mall_fenlei_fragment_details_adapter_tv,item.getName());                }
            };
            ((RentLinDiViewHolder) holder).linDiRly.setAdapter(baseRecyclerAdapter);
        }
        // The three 牧草地 entries fill a single row of 3.
        if (holder instanceof RentMuCaoDiViewHolder) {
            ((RentMuCaoDiViewHolder) holder).muCaoDiRly.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<RentRightBean> baseRecyclerAdapter = new BaseRecyclerAdapter<RentRightBean>(context,yuanMuCaoDi,R.layout.home_mall_fenlei_fragment_details_rlv) {
                @Override
                protected void convert(BaseViewHolder holder, RentRightBean item) {
                    holder.setBackgroundRes(R.id.home_mall_fenlei_fragment_details_iv,item.getImage() );
                    holder.setText(R.id.home_mall_fenlei_fragment_details_adapter_tv,item.getName());                }
            };
            ((RentMuCaoDiViewHolder) holder).muCaoDiRly.setAdapter(baseRecyclerAdapter);
        }
        // The eight 其他 entries fill 3 rows (3 + 3 + 2).
        if (holder instanceof RentQiTaViewHolder) {
            ((RentQiTaViewHolder) holder).qiTaRly.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            BaseRecyclerAdapter<RentRightBean> baseRecyclerAdapter = new BaseRecyclerAdapter<RentRightBean>(context,yuanQiTaDi,R.layout.home_mall_fenlei_fragment_details_rlv) {
                @Override
                protected void convert(BaseViewHolder holder, RentRightBean item) {
                    holder.setBackgroundRes(R.id.home_mall_fenlei_fragment_details_iv,item.getImage() );
                    holder.setText(R.id.home_mall_fenlei_fragment_details_adapter_tv,item.getName());
                }
            };
            ((RentQiTaViewHolder) holder).qiTaRly.setAdapter(baseRecyclerAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one banner plus five land types, which matches positions 0 to 5 in
        // getItemViewType. Changing it means changing that mapping and onCreateViewHolder as well.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Position and view type match one to one. For example, position 2 returns
        // RENT_YUANDI.ordinal(), which is 2, and any position of 5 or more returns
        // RENT_QITANONGYONGDI.
        return position == 0 ? DETAILS_ITEM_TYPE.DETAILS_BANNER_ITEM.ordinal() //0
                : position == 1 ? DETAILS_ITEM_TYPE.RENT_GENGDI.ordinal() //1
                : position == 2 ? DETAILS_ITEM_TYPE.RENT_YUANDI.ordinal()//2
                : position == 3 ? DETAILS_ITEM_TYPE.RENT_LINDI.ordinal()//3
                : position == 4 ? DETAILS_ITEM_TYPE.RENT_MUZAODI.ordinal()//4
                : DETAILS_ITEM_TYPE.RENT_QITANONGYONGDI.ordinal();
    }

    /**
     * The view types are the ordinals of these constants, so reordering them changes which layout
     * each position gets in onCreateViewHolder and getItemViewType.
     */
    public enum DETAILS_ITEM_TYPE {
        DETAILS_BANNER_ITEM,
        RENT_GENGDI,
        RENT_YUANDI,
        RENT_LINDI,
        RENT_MUZAODI,
        RENT_QITANONGYONGDI
    }

    /**
     * Each ViewHolder looks up its one child view (the banner or a grid RecyclerView) by id when
     * it is created. onBindViewHolder tells the holders apart with instanceof checks.
     */
    public static class DetailsBannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        public DetailsBannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home_mall_fenlei_fragment_details_adapter_banner);
        }
    }
    public static class RentGengDiViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView gengDiRly;
        public RentGengDiViewHolder(View itemView) {
            super(itemView);
            gengDiRly=itemView.findViewById(R.id.home_rent_lease_gengdi_rly);

        }
    }
    public static class RentYuanDiViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView yuanDiRly;
        public RentYuanDiViewHolder(View itemView) {
            super(itemView);
            yuanDiRly=itemView.findViewById(R.id.home_rent_lease_yuandi_rly);

        }
    }
    public static class RentLinDiViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView linDiRly;
        public RentLinDiViewHolder(View itemView) {
            super(itemView);
            linDiRly=itemView.findViewById(R.id.home_rent_lease_lindi_rly);

        }
    }

    public static class RentMuCaoDiViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView muCaoDiRly;
        public RentMuCaoDiViewHolder(View itemView) {
            super(itemView);
            muCaoDiRly=itemView.findViewById(R.id.home_rent_lease_mucaodi_rly);

        }
    }

    public static class RentQiTaViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView qiTaRly;
        public RentQiTaViewHolder(View itemView) {
            super(itemView);
            qiTaRly=itemView.findViewById(R.id.home_rent_lease_qita_rly);

        }
    }
}
