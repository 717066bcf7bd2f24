/*
 * Shows a shop's detail page as a RecyclerView with exactly three rows: a header row, a data row
 * whose chaKan area opens MerchantLeaseShopQrCodeActivity, and a company-information row filled
 * from the ShopXqBean passed in. getItemViewType maps each position to an enum ordinal,
 * onCreateViewHolder inflates the layout that matches that ordinal, and onBindViewHolder chooses
 * its work by the holder's class. The bean is kept for the adapter's whole life and is read only
 * when the company row is bound. The context is used both to inflate layouts and to start the QR
 * code activity.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.mine_merchantslease.activity.MerchantLeaseShopQrCodeActivity;
import com.rentarix.jingnong.mine.mine_merchantslease.bean.ShopXqBean;

import java.util.ArrayList;
import java.util.List;

public class MerchantShopDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater mlayoutInflater;
    /**
     * Source of the company row's text; it is read on every bind, so it must have its nested data
     * filled in before position 2 is shown.
     */
    private ShopXqBean shopXqBean;


    /**
     * Builds the inflater once, so every later inflate uses the constructor's context.
     */
    public MerchantShopDetailsAdapter(Context context, ShopXqBean shopXqBean) {
        this.context = context;
        mlayoutInflater = LayoutInflater.from(context);
        this.shopXqBean = shopXqBean;
    }

    /**
     * 列表的三种条目类型，ordinal() 用作 viewType
     */
    public enum MERRCHANT_SHOP_DETAILS {
        /**
         * The order of these constants matters, because their ordinals 0, 1 and 2 are the viewType
         * values: reordering them swaps the layout each position gets.
         */
        DETAILS, DATA, MESSAGE
    }

    /**
     * Creates a holder for the given viewType; each branch inflates with attachToRoot false, so
     * the RecyclerView adds the view to its parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        //enum .ordinal()默认情况下返回的是常量定义的顺序，整形，从0开始
        if (viewType == MERRCHANT_SHOP_DETAILS.DETAILS.ordinal()) {           //第一个
            view = mlayoutInflater.inflate(R.layout.mine_merchant_lease_shop_details_rly_layput, parent, false);
            viewHolder = new DetailsViewHolder(view);
        } else if (viewType == MERRCHANT_SHOP_DETAILS.DATA.ordinal()) {   //第二个
            view = mlayoutInflater.inflate(R.layout.merchant_lease_shop_details_item_data, parent, false);
            viewHolder = new DataViewHolder(view);
        } else {                 //第三个
            // Any viewType other than 0 or 1 falls through to the company layout; in practice this
            // is ordinal 2 from getItemViewType.
            view = mlayoutInflater.inflate(R.layout.merchant_lease_shop_details_item_message, parent, false);
            viewHolder = new MessageViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is picked by holder type rather than position, so each holder class gets the
        // same treatment wherever it appears.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).chaKan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The intent carries no extras, so the QR activity gets nothing about this
                    // shop from here.
                    Intent intent = new Intent(context, MerchantLeaseShopQrCodeActivity.class);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof MessageViewHolder) {
            List<ShopXqBean.DataEntityX.DataEntity.GongsiEntity> gongsi = new ArrayList<>();
            // Walks the bean's nested data objects down to the company list.
            gongsi = shopXqBean.getData().getData().getGongsi();

            // Only the first company entry is shown; with an empty list, both fields show the
            // placeholder text instead.
            if (gongsi.size() > 0) {
                ((MessageViewHolder) holder).qiyeName.setText(gongsi.get(0).getCompany_name());//企业名称
                ((MessageViewHolder) holder).daiBiaoRenTv.setText(gongsi.get(0).getName() + "");//企业代表
            } else {
                ((MessageViewHolder) holder).qiyeName.setText("暂无数据");//企业名称
                ((MessageViewHolder) holder).daiBiaoRenTv.setText("暂无数据");//企业代表
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three whatever the bean holds, which matches the three cases
        // in getItemViewType.
        return 3;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 gives DETAILS (0), position 1 gives DATA (1), and any other position, in
        // practice 2, gives MESSAGE.
        if (position == 0) {
            return MERRCHANT_SHOP_DETAILS.DETAILS.ordinal();
        }
        if (position == 1) {
            return MERRCHANT_SHOP_DETAILS.DATA.ordinal();
        } else {
            return MERRCHANT_SHOP_DETAILS.MESSAGE.ordinal();
        }
    }

    /**
     * Holds the header row's views, made up of the avatar and follow images, name, intro and
     * guarantee texts, and four groups of three text views looked up by id.
     */
    public static class DetailsViewHolder extends RecyclerView.ViewHolder {
        private ImageView touImage, guanZhuIm;
        private TextView shopName, shopJieShao, baoZhengTv, zhiLiangDuOne, shangPinZhiLiangOne, GaoYueTongHangOne, zhiLiangDuTwo, shangPinZhiLiangTwo, GaoYueTongHangTwo, zhiLiangDuThree, shangPinZhiLiangThree, GaoYueTongHangThree, zhiLiangDuFour, shangPinZhiLiangFour, GaoYueTongHangFour;

        public DetailsViewHolder(View view) {
            super(view);
            touImage = view.findViewById(R.id.merchant_lease_shop_details_touxiang_image);
            shopName = view.findViewById(R.id.merchant_lease_shop_details_shopname_tv);
            shopJieShao = view.findViewById(R.id.merchant_lease_shop_details_shopjieshao_tv);
            baoZhengTv = view.findViewById(R.id.merchant_lease_shop_details_baozheng_tv);
            guanZhuIm = view.findViewById(R.id.merchant_lease_shop_details_guanzhu_image);
            zhiLiangDuOne = view.findViewById(R.id.merchant_lease_shop_details_dengji_tv);
            shangPinZhiLiangOne = view.findViewById(R.id.merchant_lease_shop_details_zhiliang_tv);
            GaoYueTongHangOne = view.findViewById(R.id.merchant_lease_shop_details_dayu_tv);

            zhiLiangDuTwo = view.findViewById(R.id.merchant_lease_shop_details_dengjier_tv);
            shangPinZhiLiangTwo = view.findViewById(R.id.merchant_lease_shop_details_pingjia_tv);
            GaoYueTongHangTwo = view.findViewById(R.id.merchant_lease_shop_details_dayusan_tv);

            zhiLiangDuThree = view.findViewById(R.id.merchant_lease_shop_details_dengjisan_tv);
            shangPinZhiLiangThree = view.findViewById(R.id.merchant_lease_shop_details_miaoshu_tv);
            GaoYueTongHangThree = view.findViewById(R.id.shop_store_details_item_des_hyper_tv);

            zhiLiangDuFour = view.findViewById(R.id.merchant_lease_shop_details_dengjisi_tv);
            shangPinZhiLiangFour = view.findViewById(R.id.merchant_lease_shop_details_wuliu_tv);
            GaoYueTongHangFour = view.findViewById(R.id.merchant_lease_shop_details_duoyuesi_tv);
        }
    }

    /**
     * Holds the data row's text views and the chaKan layout that onBindViewHolder makes clickable.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        private TextView name, address, phone;
        private LinearLayout chaKan;

        public DataViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.merchant_lease_shop_details_data_name_tv);
            address = view.findViewById(R.id.merchant_lease_shop_details_data_address_tv);
            phone = view.findViewById(R.id.merchant_lease_shop_details_data_phone_tv);
            chaKan = view.findViewById(R.id.merchant_lease_shop_details_data_chakan_tv);
        }
    }

    /**
     * Holds the company row's text views; onBindViewHolder sets only qiyeName and daiBiaoRenTv.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView qiyeName, daiBiaoRenTv, gsZhuCeNumber, zuzhi_code, zhuce_address, zhuce_ziben;

        public MessageViewHolder(View view) {
            super(view);
            qiyeName = view.findViewById(R.id.merchant_lease_shop_details_messge_qiyename_tv); //企业名称
            daiBiaoRenTv = view.findViewById(R.id.merchant_lease_shop_details_messge_daibiaoren_tv); //企业代表人姓名
            gsZhuCeNumber = view.findViewById(R.id.merchant_lease_shop_details_messge_gsnumber_tv); //企业注册工商号
            zuzhi_code = view.findViewById(R.id.merchant_lease_shop_details_messge_jgcode_tv);    // 公司组织机构代码
            zhuce_address = view.findViewById(R.id.merchant_lease_shop_details_messge_jgcode_tv); //注册地址
            zhuce_ziben = view.findViewById(R.id.merchant_lease_shop_details_messge_ziben_tv);// 注册资本
        }
    }


}
