/*
 * Shows one product's detail page as a RecyclerView with eight fixed rows, all filled from the
 * single MerchantDetailsGoodsFind passed to the constructor. getItemViewType maps each position to
 * an MD_ITEM_TYPE ordinal, onCreateViewHolder inflates the matching layout into a nested holder
 * class, and onBindViewHolder picks the binding branch by the holder's class. The rows are banner
 * and share, service badges, coupons, delivery address, HTML description, buyer reviews, shop card
 * and recommended goods. Nested lists get a new BaseRecyclerAdapter on every bind, and clicks
 * start other activities with ids from the same model. Separately, two popup helpers dim the host
 * Window while a PopupWindow is open and restore it on dismiss.
 */
package com.rentarix.jingnong.homepage.home_display.shopdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.adapter.ShouMeltGridAdapter;
import com.rentarix.jingnong.homepage.home_display.bean.MerchantDetailsGridBean;
import com.rentarix.jingnong.homepage.home_display.shopdetails.shopdetails.MerchantDetailsGoodsFind;
import com.rentarix.jingnong.homepage.home_mall.jingnongstore.PeasantryStoreActivity;
import com.rentarix.jingnong.orderform.activity.EvaluateListActivity;
import com.rentarix.jingnong.utils.CircleImageView;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.TimeStamp;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MerchantDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Shared by showPopupwondow and getPopWindow; each of them overwrites it with the popup it
     * just built.
     */
    PopupWindow popWindow;
    /**
     * The model read on every bind; it is assigned only in the constructor, so showing other data
     * needs a new adapter.
     */
    private MerchantDetailsGoodsFind merchantDetailsGoodsFind;
    /**
     * The host window whose alpha the popup helpers lower to 0.6 and restore to 1 on dismiss.
     */
    Window window;

    /**
     * The context inflates layouts, loads images and starts activities; it is also cast to
     * Activity when a recommended item is clicked, so it must be an Activity.
     */
    public MerchantDetailsAdapter(Context context, Window window, MerchantDetailsGoodsFind merchantDetailsGoodsFind) {
        this.window = window;
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.merchantDetailsGoodsFind=merchantDetailsGoodsFind;
    }

    /**
     * Each MD_ITEM_TYPE ordinal has its own layout and holder class; any other view type returns
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MD_ITEM_TYPE.MD_BANNER_ITEM.ordinal()) {
            return new MdBannerViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_banner, parent, false));
        } else if (viewType == MD_ITEM_TYPE.MD_GRID_ITEM.ordinal()) {
            return new MdGridViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_gridview, parent, false));
        } else if (viewType == MD_ITEM_TYPE.MD_COUPON_ITEM.ordinal()) {
            return new MdCouponViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_coupon, parent, false));
        } else if (viewType == MD_ITEM_TYPE.MD_ADDRS_LOCAL.ordinal()) {
            return new MdAddrsViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_addrs, parent, false));
        } else if (viewType == MD_ITEM_TYPE.MD_DETAILS_ITEM.ordinal()) {
            return new MdDetailsViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_detils, parent, false));
        } else if (viewType == MD_ITEM_TYPE.MD_USER_ITEM.ordinal()) {
            return new MdUserViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_user, parent, false));
        } else if (viewType == MD_ITEM_TYPE.MD_SHOP_ITEM.ordinal()) {
            return new MdShopViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_shop, parent, false));
        } else if (viewType == MD_ITEM_TYPE.MD_TUIJIAN_ITEM.ordinal()) {
            return new MdTuiSongViewHolder(mLayoutInflater.inflate(R.layout.shangcheng_fragment_tuijian, parent, false));
        }
        return null;
    }

    /**
     * Branches on the holder's class rather than the position, so each row's binding is tied to
     * the holder that onCreateViewHolder made for its view type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MdBannerViewHolder) {
            // Collects full image URLs for the banner; if the model has no banner list, the banner
            // starts with an empty list.
            List<String> imagelist = new ArrayList<>();
            if (merchantDetailsGoodsFind.getData().getBanners() != null && !("").equals(merchantDetailsGoodsFind.getData().getBanners())) {
                for (int m = 0; m < merchantDetailsGoodsFind.getData().getBanners().size(); m++) {
                    // The prefix is the first 22 characters of the host literal, joined directly
                    // to each banner's image path.
                    imagelist.add(("http://www.ag.example/").substring(0, 22) + merchantDetailsGoodsFind.getData().getBanners().get(m).getImage());

                }
            }
            ((MdBannerViewHolder) viewHolder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);    //设置banner样式
            ((MdBannerViewHolder) viewHolder).banner.setImageLoader(new GlideImageLoader());    //设置图片加载器
            ((MdBannerViewHolder) viewHolder).banner.setImages(imagelist);    //设置图片集合
            ((MdBannerViewHolder) viewHolder).banner.isAutoPlay(true);        //设置自动轮播
            ((MdBannerViewHolder) viewHolder).banner.setDelayTime(1500);    //设置轮播时间
            ((MdBannerViewHolder) viewHolder).banner.setBannerStyle(2);
            ((MdBannerViewHolder) viewHolder).banner.start();                    //开始轮播

            //轮播图点击事件
            ((MdBannerViewHolder) viewHolder).banner.setOnBannerListener(new OnBannerListener() {
                // Banner clicks pass the clicked page index; this handler does nothing with it.
                @Override
                public void OnBannerClick(int position) {

                }
            });

            //分享
            ((MdBannerViewHolder) viewHolder).into_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new OnekeyShare is built on every click, so the share parameters always
                    // reflect the current model.
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    //自定义分享
                    oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                        // Runs once the user picks a platform and fills its parameters by platform
                        // name; a platform not listed keeps the default parameters.
                        @Override
                        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                            // WeChat and WeChat Moments share as a web page, so they need the page
                            // URL set with setUrl.
                            if ("Wechat".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setTitle(merchantDetailsGoodsFind.getData().getMain_commodity().getName());
                                paramsToShare.setText(merchantDetailsGoodsFind.getData().getMain_commodity().getContent());
                                // The host literal here has no trailing slash, so the picture path
                                // is appended as it is.
                                paramsToShare.setImageUrl("http://www.ag.example"+merchantDetailsGoodsFind.getData().getMain_commodity().getMain_picture());
                                paramsToShare.setUrl("http://www.ag.example/Goods/detail.html?id="+merchantDetailsGoodsFind.getData().getMain_commodity().getId());
                            } else if ("WechatMoments".equals(platform.getName())) {
                                paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                                paramsToShare.setTitle(merchantDetailsGoodsFind.getData().getMain_commodity().getName());
                                paramsToShare.setText(merchantDetailsGoodsFind.getData().getMain_commodity().getContent());
                                paramsToShare.setImageUrl("http://www.ag.example"+merchantDetailsGoodsFind.getData().getMain_commodity().getMain_picture());
                                paramsToShare.setUrl("http://www.ag.example/Goods/detail.html?id="+merchantDetailsGoodsFind.getData().getMain_commodity().getId());
                            } else if ("QQ".equals(platform.getName())) {
                                // QQ, QZone and Sina Weibo link the title with setTitleUrl instead
                                // of sharing a web page type.
                                paramsToShare.setTitle(merchantDetailsGoodsFind.getData().getMain_commodity().getName());
                                paramsToShare.setTitleUrl("http://www.ag.example/Goods/detail.html?id="+merchantDetailsGoodsFind.getData().getMain_commodity().getId());
                                paramsToShare.setText(merchantDetailsGoodsFind.getData().getMain_commodity().getContent());
                                paramsToShare.setImageUrl("http://www.ag.example"+merchantDetailsGoodsFind.getData().getMain_commodity().getMain_picture());
                            } else if ("QZone".equals(platform.getName())) {
                                paramsToShare.setTitle(merchantDetailsGoodsFind.getData().getMain_commodity().getName());
                                paramsToShare.setTitleUrl("http://www.ag.example/Goods/detail.html?id="+merchantDetailsGoodsFind.getData().getMain_commodity().getId());
                                paramsToShare.setText(merchantDetailsGoodsFind.getData().getMain_commodity().getContent());
                                paramsToShare.setImageUrl("http://www.ag.example"+merchantDetailsGoodsFind.getData().getMain_commodity().getMain_picture());
                                // Only QZone and Sina Weibo also get a site name and site URL.
                                paramsToShare.setSite("示例商城");
                                paramsToShare.setSiteUrl("http://www.ag.example");
                            } else if ("SinaWeibo".equals(platform.getName())) {
                                paramsToShare.setTitle(merchantDetailsGoodsFind.getData().getMain_commodity().getName());
                                paramsToShare.setTitleUrl("http://www.ag.example/Goods/detail.html?id="+merchantDetailsGoodsFind.getData().getMain_commodity().getId());
                                paramsToShare.setText(merchantDetailsGoodsFind.getData().getMain_commodity().getContent());
                                paramsToShare.setImageUrl("http://www.ag.example"+merchantDetailsGoodsFind.getData().getMain_commodity().getMain_picture());
                                paramsToShare.setSite("示例商城");
                                paramsToShare.setSiteUrl("http://www.ag.example");
                            }
                        }

                    });


                    // 启动分享GUI
                    oks.show(context);
                }
            });

            ((MdBannerViewHolder) viewHolder).dex_tv.setText(merchantDetailsGoodsFind.getData().getMain_commodity().getName());
            ((MdBannerViewHolder) viewHolder).price_tv.setText("￥" + merchantDetailsGoodsFind.getData().getMain_commodity().getPrice());
        } else if (viewHolder instanceof MdGridViewHolder) {
            // Four fixed badges, all marked checked, that do not depend on the model; with four
            // grid columns they fill one row.
            List<MerchantDetailsGridBean> gvlist = new ArrayList<>();
            gvlist.add(new MerchantDetailsGridBean(true, "实名认证"));
            gvlist.add(new MerchantDetailsGridBean(true, "物流配送"));
            gvlist.add(new MerchantDetailsGridBean(true, "支持自提"));
            gvlist.add(new MerchantDetailsGridBean(true, "在线交易"));
            ((MdGridViewHolder) viewHolder).ensure_rlv.setLayoutManager(new GridLayoutManager(context, 4, OrientationHelper.VERTICAL, false));
            // A new adapter is made on each bind; convert sets each cell's label and checkbox from
            // the bean.
            BaseRecyclerAdapter gvAdapter = new BaseRecyclerAdapter<MerchantDetailsGridBean>(context, gvlist, R.layout.merchant_details_adapter_gridview_adapter_item) {
                @Override
                protected void convert(BaseViewHolder holder, MerchantDetailsGridBean merchantDetailsGridBean) {
                    holder.setText(R.id.merchant_details_adapter_grid_item_tv, merchantDetailsGridBean.getTitle());
                    holder.setChecked(R.id.merchant_details_adapter_grid_item_cb, merchantDetailsGridBean.isFlag());
                }
            };
            ((MdGridViewHolder) viewHolder).ensure_rlv.setAdapter(gvAdapter);
        } else if (viewHolder instanceof MdCouponViewHolder) {
            ((MdCouponViewHolder) viewHolder).coupon_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ((MdCouponViewHolder) viewHolder).coupon_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ((MdCouponViewHolder) viewHolder).into_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ((MdCouponViewHolder) viewHolder).canshu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } else if (viewHolder instanceof MdAddrsViewHolder) {
            ((MdAddrsViewHolder) viewHolder).ll_addrs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // With no site in the model, a prompt asking for a default address is shown instead of
            // the address details.
            if (merchantDetailsGoodsFind.getData().getSite() == null || "".equals(merchantDetailsGoodsFind.getData().getSite())) {
                ((MdAddrsViewHolder) viewHolder).tv_addrs_detail.setText("请设置默认地址！");
            } else {
                ((MdAddrsViewHolder) viewHolder).tv_addrs_detail.setText(merchantDetailsGoodsFind.getData().getSite().getDetails().toString().trim());
            }
        } else if (viewHolder instanceof MdDetailsViewHolder) {
            ((MdDetailsViewHolder) viewHolder).webView.setWebViewClient(new WebViewClient(){
                // After each page load, injects a script that caps every img at 100% width with
                // automatic height so images fit the view; it needs the JavaScript setting below.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ((MdDetailsViewHolder) viewHolder).webView.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByTagName('img'); " +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{" +
                            "var img = objs[i];   " +
                            "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                            "}" +
                            "})()");
                }
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after loading the URL here keeps link clicks inside this same
                    // WebView.
                    view.loadUrl(url);
                    return true;
                }
            });

            WebSettings webSettings = ((MdDetailsViewHolder) viewHolder).webView.getSettings();
            // SINGLE_COLUMN layout and JavaScript are set before the HTML is loaded, so both apply
            // to that first load.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setJavaScriptEnabled(true);
            ((MdDetailsViewHolder) viewHolder).webView.loadDataWithBaseURL(null, merchantDetailsGoodsFind.getData().getGoods_describe(), "text/html", "UTF-8", null);

        } else if (viewHolder instanceof MdUserViewHolder) {
            // Assumes getComment() is never null; an empty list hides the review list and the
            // see-all link and shows the no-data view.
            if(merchantDetailsGoodsFind.getData().getComment().size()==0){
                ((MdUserViewHolder) viewHolder).user_rlv.setVisibility(View.GONE);
                ((MdUserViewHolder) viewHolder).tv_nodata.setVisibility(View.VISIBLE);
                ((MdUserViewHolder) viewHolder).quan_tv.setVisibility(View.GONE);

            }else{
                ((MdUserViewHolder) viewHolder).user_rlv.setVisibility(View.VISIBLE);
                ((MdUserViewHolder) viewHolder).tv_nodata.setVisibility(View.GONE);
                ((MdUserViewHolder) viewHolder).quan_tv.setVisibility(View.VISIBLE);
                // Copies the reviews into a new list, which the nested adapter then holds.
                List<MerchantDetailsGoodsFind.DataBean.CommentBean> commentBeans = new ArrayList<>();
                for (int j = 0; j < merchantDetailsGoodsFind.getData().getComment().size(); j++) {
                    commentBeans.add(merchantDetailsGoodsFind.getData().getComment().get(j));
                }
                ((MdUserViewHolder) viewHolder).user_rlv.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
                BaseRecyclerAdapter userAdapter = new BaseRecyclerAdapter<MerchantDetailsGoodsFind.DataBean.CommentBean>(context, commentBeans, R.layout.merchant_details_adapter_user_recyclerview_item) {
                    @Override
                    protected void convert(BaseViewHolder holder, MerchantDetailsGoodsFind.DataBean.CommentBean dataBean) {
                        // Recycled rows may still have an image request pending, so the
                        // empty-avatar branch clears it before setting the fallback background.
                        CircleImageView iv = holder.getView(R.id.merchant_details_adapter_user_iamge_iv);
                        if(dataBean.getAvator()==null||"".equals(dataBean.getAvator())){
                            Glide.clear(iv);
                            holder.setBackgroundRes(R.id.merchant_details_adapter_user_iamge_iv,R.mipmap.default_error);
                        }else{
                            Glide.with(context).load(("http://www.ag.example/").substring(0, 22)+dataBean.getAvator()).error(R.mipmap.default_error).into(iv);
                        }
                        holder.setText(R.id.merchant_details_adapter_user_name_tv, dataBean.getName());
                        // A missing time shows as empty text; otherwise the time, as a string, is
                        // passed to TimeStamp.getStrTimeSimple with "." as the second argument.
                        if(dataBean.getComment_time()==null||"".equals(dataBean.getComment_time())){
                            holder.setText(R.id.merchant_details_adapter_user_time_tv,"");
                        }else {
                            holder.setText(R.id.merchant_details_adapter_user_time_tv, TimeStamp.getStrTimeSimple(String.valueOf(dataBean.getComment_time()),"."));
                        }
                        holder.setText(R.id.merchant_details_adapter_user_dex_tv, dataBean.getContent());
                    }
                };
                ((MdUserViewHolder) viewHolder).user_rlv.setAdapter(userAdapter);
                ((MdUserViewHolder) viewHolder).quan_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the full review list for the main product, passing its id under
                        // the extra key "gid".
                        Log.e("rrrr",merchantDetailsGoodsFind.getData().getMain_commodity().getId());
                        context.startActivity(new Intent(context, EvaluateListActivity.class).putExtra("gid",merchantDetailsGoodsFind.getData().getMain_commodity().getId()));
                    }
                });
            }

        } else if (viewHolder instanceof MdShopViewHolder) {

            // Five identical star icons, always shown in full, with no link to any rating in the
            // model.
            List<Integer> list_star = new ArrayList<>();
            for (int k = 0; k < 5; k++) {
                list_star.add(R.mipmap.star_icon);
            }
            ShouMeltGridAdapter gridAdapter = new ShouMeltGridAdapter(list_star, context);
            // An empty or missing logo shows the default error image; otherwise Glide loads the
            // prefixed URL and falls back to the same image on error.
            if(merchantDetailsGoodsFind.getData().getMain_shop().getLogo()==null||"".equals(merchantDetailsGoodsFind.getData().getMain_shop().getLogo())){
                ((MdShopViewHolder) viewHolder).shop_iv.setImageResource(R.mipmap.default_error);
            }else {
                Glide.with(context).load(("http://www.ag.example/").substring(0, 22)+merchantDetailsGoodsFind.getData().getMain_shop().getLogo()).error(R.mipmap.default_error).into(((MdShopViewHolder) viewHolder).shop_iv);
            }
            ((MdShopViewHolder) viewHolder).title_tv.setText(merchantDetailsGoodsFind.getData().getMain_shop().getName());
            ((MdShopViewHolder) viewHolder).into_iv.setImageResource(R.mipmap.shangpin_jingrudianpu);
            ((MdShopViewHolder) viewHolder).dex_tv.setText("品质保证，潮流新品");
            ((MdShopViewHolder) viewHolder).gv.setAdapter(gridAdapter);
            ((MdShopViewHolder) viewHolder).pinfen_tv.setText("5.0");
            ((MdShopViewHolder) viewHolder).guanzhucount.setText("100");
            ((MdShopViewHolder) viewHolder).shopcount_tv.setText("2165");

            ((MdShopViewHolder) viewHolder).into_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, PeasantryStoreActivity.class);
                    // The shop id travels under the extra key "cartid" to PeasantryStoreActivity.
                    intent.putExtra("cartid",merchantDetailsGoodsFind.getData().getMain_shop().getId());
                    Log.i("xxx",merchantDetailsGoodsFind.getData().getMain_shop().getId());
                    context.startActivity(intent);
                }
            });
        } else if (viewHolder instanceof MdTuiSongViewHolder) {
            Log.e("sssss","5555555");
            ((MdTuiSongViewHolder) viewHolder).tuijian_rlv.setLayoutManager(new GridLayoutManager(context,2,OrientationHelper.VERTICAL,false));
            // The model's recommended list goes to the adapter as it is, so click positions index
            // the same list that was bound.
            BaseRecyclerAdapter<MerchantDetailsGoodsFind.DataBean.CommendShopBean> adapter=new BaseRecyclerAdapter<MerchantDetailsGoodsFind.DataBean.CommendShopBean>(context,merchantDetailsGoodsFind.getData().getCommend_shop(),R.layout.home_mall_shangcheng_fragment_item5_grid_adapter) {
                @Override
                protected void convert(BaseViewHolder holder, MerchantDetailsGoodsFind.DataBean.CommendShopBean goods) {
                    ImageView iv_tuijian = holder.getView(R.id.shangcheng_fragment_tuijian_iv);
                    // A picture is loaded only when the path is non-empty; this URL joins the full
                    // host literal directly to the path.
                    if (!("").equals(goods.getMain_picture()) && goods.getMain_picture() != null) {
                        Glide.with(context).load("http://www.ag.example/" + goods.getMain_picture()).into(iv_tuijian);
                    }
                    holder.setText(R.id.shangcheng_fragment_tuijian_name, goods.getName());
                    holder.setText(R.id.shangcheng_fragment_tuijian_price, "￥" + goods.getPrice());
                }
            };
            ((MdTuiSongViewHolder) viewHolder).tuijian_rlv.setAdapter(adapter);
            adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens another detail screen for the clicked item's id under "findId", then
                    // finishes the current activity so the new one takes its place.
                    Intent intent=new Intent(context, MerchantDetailsActivity.class);
                    intent.putExtra("findId",merchantDetailsGoodsFind.getData().getCommend_shop().get(position).getId());
                    context.startActivity(intent);
                    ((Activity)context).finish();
                }
            });
        }

    }

    /**
     * Receives the popup's inflated menu from showPopupwondow after the popup is shown; its body
     * is empty.
     */
    public void setButtonListeners(LinearLayout menuView) {
    }

    /**
     * Builds and shows the coupon popup at the bottom of the screen, dimming the window until it
     * is dismissed.
     */
    private void showPopupwondow(View view) {
        // A new popup is made only when none exists or the current one is not showing, so a repeat
        // call while it is open does nothing.
        if (popWindow == null || !popWindow.isShowing()) {
            LinearLayout menuView = (LinearLayout) View.inflate(context, R.layout.merchant_details_adapter_coupon_pop_adapter, null);
            // Full width, height wrapped to the menu's content.
            popWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置可获得焦点
            popWindow.setFocusable(true);
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 0.6f;
            window.setAttributes(params);

            // 设置弹窗的背景
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            // 确定弹窗位置
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

            // 弹窗消失后恢复窗口透明度
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = 1f;
                    window.setAttributes(params);
                }
            });
            setButtonListeners(menuView);

        }

    }

    /**
     * Wraps the given view in a new bottom popup on each call, replacing popWindow, dims the
     * window and returns the popup so the caller can dismiss it.
     */
    public PopupWindow getPopWindow(View v){
        popWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the ColorDrawable background set below, outside touches can close the
        // popup and trigger the restore listener.
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        //设置背景半透明
        WindowManager.LayoutParams lp=window.getAttributes();
        lp.alpha=0.6f;
        window.setAttributes(lp);


        popWindow.setBackgroundDrawable(new ColorDrawable());
        // 显示窗口
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        // 添加菜单窗口消失事件监听
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha=1f;
                window.setAttributes(lp);
            }
        });

        return popWindow;
    }
    @Override
    public int getItemCount() {
        // Always eight rows, one per MD_ITEM_TYPE constant, in the order getItemViewType assigns
        // them.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 3 returns the MD_ADDRS_LOCAL ordinal, 3, so onCreateViewHolder
        // inflates the address layout into an MdAddrsViewHolder; position 7 and above fall to the
        // recommended type.
        if (position == 0) {
            return MD_ITEM_TYPE.MD_BANNER_ITEM.ordinal();
        } else if (position == 1) {
            return MD_ITEM_TYPE.MD_GRID_ITEM.ordinal();
        } else if (position == 2) {
            return MD_ITEM_TYPE.MD_COUPON_ITEM.ordinal();
        } else if (position == 3) {
            return MD_ITEM_TYPE.MD_ADDRS_LOCAL.ordinal();
        } else if (position == 4) {
            return MD_ITEM_TYPE.MD_DETAILS_ITEM.ordinal();
        } else if (position == 5) {
            return MD_ITEM_TYPE.MD_USER_ITEM.ordinal();
        } else if (position == 6) {
            return MD_ITEM_TYPE.MD_SHOP_ITEM.ordinal();
        } else {
            return MD_ITEM_TYPE.MD_TUIJIAN_ITEM.ordinal();
        }
    }

    /**
     * Holds the banner, the share icon and the name and price texts bound in the first row.
     */
    public static class MdBannerViewHolder extends RecyclerView.ViewHolder {
        private final TextView dex_tv;
        private final TextView mai_song_tv;
        private final TextView price_tv;
        private final ImageView into_iv;
        private final TextView old_price;
        private final Banner banner;

        public MdBannerViewHolder(View view) {
            super(view);
            //            轮播图
            banner = view.findViewById(R.id.merchant_details_adapter_banner);
            dex_tv = view.findViewById(R.id.merchant_details_adapter_des_tv);
            into_iv = view.findViewById(R.id.merchant_details_adapter_enter_into_iv);
            mai_song_tv = view.findViewById(R.id.merchant_details_adapter_mai_song_tv);
            price_tv = view.findViewById(R.id.merchant_details_adapter_news_price_tv);
            old_price = view.findViewById(R.id.merchant_details_adapter_old_price_tv);
        }
    }

    /**
     * Holds the grid RecyclerView for the four service badges.
     */
    public static class MdGridViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView ensure_rlv;

        public MdGridViewHolder(View view) {
            super(view);
            ensure_rlv = view.findViewById(R.id.merchant_details_adapter_ensure_rlv);
        }
    }

    /**
     * Holds the coupon and parameter views whose click handlers are set on bind.
     */
    public static class MdCouponViewHolder extends RecyclerView.ViewHolder {
        private final ImageView into_iv;

        private final ImageView coupon_iv;
        private final TextView coupon_tv;
        private final TextView canshu_tv;

        public MdCouponViewHolder(View view) {
            super(view);
            into_iv = view.findViewById(R.id.merchant_details_adapter_get_coupon_into_iv);
            coupon_iv = view.findViewById(R.id.merchant_details_adapter_get_coupon_iv);
            coupon_tv = view.findViewById(R.id.merchant_details_adapter_get_coupon_tv);
            canshu_tv = view.findViewById(R.id.merchant_details_adapter_xuanze_censhu_tv);
        }
    }

    /**
     * Holds the address text and the tappable row around it.
     */
    public static class MdAddrsViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_addrs_detail;
        private LinearLayout ll_addrs;

        public MdAddrsViewHolder(View view) {
            super(view);
            tv_addrs_detail = view.findViewById(R.id.tv_addrs_detail);
            ll_addrs = view.findViewById(R.id.ll_addrs);

        }
    }

    /**
     * Holds the WebView that shows the description HTML; its client and settings are reset on
     * every bind.
     */
    public static class MdDetailsViewHolder extends RecyclerView.ViewHolder {
        WebView webView;

        public MdDetailsViewHolder(View view) {
            super(view);
            webView =  view.findViewById(R.id.wv1);
        }
    }


    /**
     * Holds the review list, the no-data view and the see-all link whose visibility follows the
     * number of reviews.
     */
    public static class MdUserViewHolder extends RecyclerView.ViewHolder {
        private final ImageView jinr_iv;
        private final TextView namecount;
        private final TextView quan_tv;
        private final RecyclerView user_rlv;
        private final TextView tv_nodata;

        public MdUserViewHolder(View view) {
            super(view);
            jinr_iv = view.findViewById(R.id.merchant_details_adapter_user_jinru_iv);
            namecount = view.findViewById(R.id.merchant_details_adapter_user_namecount_tv);
            quan_tv = view.findViewById(R.id.merchant_details_adapter_user_quanbu_tv);
            user_rlv = view.findViewById(R.id.merchant_details_adapter_user_rlv);
            tv_nodata = view.findViewById(R.id.tv_nodata);
        }
    }


    /**
     * Holds the shop card: logo, name, enter icon, star grid and the three count texts.
     */
    public static class MdShopViewHolder extends RecyclerView.ViewHolder {
        private final ImageView shop_iv;
        private final TextView title_tv;
        private final ImageView into_iv;
        private final TextView dex_tv;
        private final GridView gv;
        private final TextView pinfen_tv;
        private final TextView guanzhucount;
        private final TextView shopcount_tv;

        public MdShopViewHolder(View view) {
            super(view);
            dex_tv = view.findViewById(R.id.merchant_details_adapter_shop_item_des_tv);
            gv = view.findViewById(R.id.merchant_details_adapter_shop_item_gridview_gv);
            guanzhucount = view.findViewById(R.id.merchant_details_adapter_shop_item_guanzhucount_tv);
            into_iv = view.findViewById(R.id.merchant_details_adapter_shop_item_into_iv);
            pinfen_tv = view.findViewById(R.id.merchant_details_adapter_shop_item_pinfen_tv);
            shop_iv = view.findViewById(R.id.merchant_details_adapter_shop_item_shop_iv);
            shopcount_tv = view.findViewById(R.id.merchant_details_adapter_shop_item_shopcount_tv);
            title_tv = view.findViewById(R.id.merchant_details_adapter_shop_item_title_tv);
        }
    }
    /**
     * Holds the two-column grid of recommended goods.
     */
    public static class MdTuiSongViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView tuijian_rlv;
        public MdTuiSongViewHolder(View view) {
            super(view);
            tuijian_rlv = view.findViewById(R.id.shangcheng_fragment_tuijian_rlv);
        }
    }

    // Recyclerview ItemType
    public enum MD_ITEM_TYPE {
        /**
         * Each constant's ordinal is the int view type; getItemViewType and onCreateViewHolder
         * both compare against ordinals, so a new constant needs a branch in each of them.
         */
        MD_BANNER_ITEM,
        MD_GRID_ITEM,
        MD_COUPON_ITEM,
        MD_ADDRS_LOCAL,
        MD_DETAILS_ITEM,
        MD_USER_ITEM,
        MD_SHOP_ITEM,
        MD_TUIJIAN_ITEM,
    }
}
