/*
 * Builds a two-row screen: row 0 is a header with an image, and row 1 is a nested vertical list of
 * trend posts handed to HomeMallCircleTrendsAdapter. Both rows read from the first element of the
 * supplied list, so that list must hold at least one item. A bottom popup can also be shown. It
 * dims the host window, restores it when dismissed, and its change button forwards to the
 * OnImageCLickListener set on this adapter.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.bean.CricleFriendsBean;
import com.rentarix.jingnong.homepage.home_mall.bean.SnsBean;
import com.rentarix.jingnong.homepage.home_mall.bean.TrendsBean;

import java.util.List;

public class HomeMallCircleOfFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private LayoutInflater mLayoutInflater;
    /**
     * Only element 0 is read: position 0 takes its image uri, and row 1 takes its trends.
     */
    private List<CricleFriendsBean> list;
    private SnsBean snsBean;

    public void setOnImageClickListener(OnImageCLickListener mListener) {
        this.mListener = mListener;
    }

    private OnImageCLickListener mListener;

    /**
     * window is the host window whose alpha the popup lowers and restores; snsBean is handed
     * unchanged to each nested trends adapter.
     */
    public HomeMallCircleOfFriendsAdapter(Context context, List<CricleFriendsBean> list,Window window,SnsBean snsBean) {
        this.window=window;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.snsBean=snsBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View types are enum ordinals, so any value other than the image ordinal gets the
        // nested-list layout.
        if (viewType == CIRCLE_ITEM_TYPE.CIRCLE_ITEM_IMAGE.ordinal()) {
            return new CircleImageViewHolder(mLayoutInflater.inflate(R.layout.mall_circle_of_friends_image_adapter,
                    parent, false));
        } else {
            return new CirclelvViewHolder(mLayoutInflater.inflate(R.layout.mall_circle_of_friends_rlv_adapter,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CircleImageViewHolder) {
            ((CircleImageViewHolder) holder).bianji_iv.setFocusable(true);
            ((CircleImageViewHolder) holder).bianji_iv.setFocusableInTouchMode(true);
            ((CircleImageViewHolder) holder).bianji_iv.requestFocus();
            ((CircleImageViewHolder) holder).iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            // A null uri skips Glide and paints the image view a flat #666666. Otherwise the image
            // is center-cropped, with R.mipmap.default_error shown while loading and on failure.
            if (list.get(position).getUri() != null) {
                Glide.with(context)
                        .load(list.get(position).getUri())
                        .placeholder(R.mipmap.default_error) //占位符，在加开始加载图片时使用的
                        .error(R.mipmap.default_error)      // 加载失败时现实失败的图片
                        .centerCrop()
                        .crossFade()                       // 渐显动画
                        .into(((CircleImageViewHolder) holder).iv);
            }else {
                ((CircleImageViewHolder) holder).iv.setBackgroundColor(Color.parseColor("#666666"));
            }
        } else if (holder instanceof CirclelvViewHolder) {
            // Trends come from list element 0 whatever the bound position; getItemViewType sends
            // only position 1 here.
            List<TrendsBean>trends=list.get(0).getTrends();
            Log.i("xxx",trends.size()+"111...."+position);
            ((CirclelvViewHolder) holder).rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
            // A new trends adapter is built on every bind of this row, so the fold state it keeps
            // per post starts empty again each time.
            HomeMallCircleTrendsAdapter adapter=new HomeMallCircleTrendsAdapter(context,snsBean,trends);
            ((CirclelvViewHolder) holder).rlv.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two, header plus trends list, whatever the list's size.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return CIRCLE_ITEM_TYPE.CIRCLE_ITEM_IMAGE.ordinal();
        return CIRCLE_ITEM_TYPE.CIRCLE_ITEM_RLV.ordinal();
    }

    public static class CircleImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView bianji_iv;
        private final ImageView iv;
        private final TextView des_tv;
        private final ImageView photo;
        private final TextView title;

        public CircleImageViewHolder(View itemView) {
            super(itemView);
            bianji_iv= itemView.findViewById(R.id.mall_circle_of_friends_image_item_bianji);
            iv= itemView.findViewById(R.id.mall_circle_of_friends_image_item_iv);
            des_tv= itemView.findViewById(R.id.mall_circle_of_friends_image_item_des_tv);
            photo= itemView.findViewById(R.id.mall_circle_of_friends_image_item_photo);
            title= itemView.findViewById(R.id.mall_circle_of_friends_image_item_title);
        }
    }

    public static class CirclelvViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView rlv;

        public CirclelvViewHolder(View itemView) {
            super(itemView);
            rlv= itemView.findViewById(R.id.mall_circle_of_friends_rlv_item_rlv);
        }

    }

    public enum CIRCLE_ITEM_TYPE {
        CIRCLE_ITEM_IMAGE, CIRCLE_ITEM_RLV
    }
    //点击更换好友圈背景popwindow
    PopupWindow popupWindow;
    Window window;
    private void showPopupwondow(View view) {
        // A new popup is built only when none exists or the last one is no longer showing, so
        // repeated calls while it is open do nothing.
        if(popupWindow==null||!popupWindow.isShowing()){
            LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.home_mall_firends_change_backgroud_pop, null);
            popupWindow = new PopupWindow(layout,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // 允许点击外部消失
            popupWindow.setFocusable(true);
            //获得窗体对象
            WindowManager.LayoutParams params = window.getAttributes();
            //设置窗体透明度
            params.alpha=0.6f;
            // The window stays at 0.6 alpha until the dismiss listener below sets it back to 1.
            window.setAttributes(params);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Gravity.BOTTOM with zero offsets places the popup against the bottom of the window
            // that holds view.
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // Registered on each new popup, so every way of closing it, through either button or
            // otherwise, brings the window back to full opacity.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                // 在dismiss中恢复透明度
                public void onDismiss() {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.alpha = 1f;
                    window.setAttributes(params);
                }
            });

            setButtonListeners(layout);
        }
    }

    /**
     * Both handlers act on the popupWindow field at click time. They must be wired after that
     * field holds the popup that owns this layout, as showPopupwondow does.
     */
    public void setButtonListeners(LinearLayout layout) {
        TextView cancel_tv = layout.findViewById(R.id.home_mall_firends_change_backgroud_cancel_tv);
        TextView change_tv = layout.findViewById(R.id.home_mall_firends_change_backgroud_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        change_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must have been set through setOnImageClickListener. It runs first,
                // and then the popup closes and the window alpha is restored.
                mListener.onImageCLick();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Called with no arguments when the change option in the popup is tapped.
     */
    public interface OnImageCLickListener {
        public void onImageCLick();
    }
}
