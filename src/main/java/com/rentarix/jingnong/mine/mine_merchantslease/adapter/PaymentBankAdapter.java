/*
 * Lists bank cards, each with an icon, bank name, card number and a default marker, and reports
 * row taps to an optional listener. The adapter itself is the click listener attached to every row
 * view when that view is created. Each bind stores the row's current position in the view's tag,
 * and onClick reads the tag back to tell the listener which index was tapped. The card list is
 * kept as the same reference it was given, with no copy made.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.payment.BankCardBean;

import java.util.List;

public class PaymentBankAdapter extends RecyclerView.Adapter<PaymentBankAdapter.PaymentHolder> implements View.OnClickListener {

    private Context context;
    private List<BankCardBean> list;

    public PaymentBankAdapter(Context context, List<BankCardBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_payment_rlv_item,parent,false);
        PaymentHolder holder=new PaymentHolder(view);
        // A single listener instance is shared by all rows; it tells them apart only through the
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(PaymentHolder holder, int position) {
        BankCardBean bean = list.get(position);
        holder.bankIcon.setImageResource(bean.getImage());
        holder.bankName.setText(bean.getBank());
        holder.bankNumber.setText(bean.getBanknumber());
        // The card's flag controls both the radio state and the default label; GONE also removes
        // the label's space from the layout.
        holder.defaultRadio.setChecked(bean.getFlag());
        if(bean.getFlag()){
            holder.defaultTag.setVisibility(View.VISIBLE);
        }else{
            holder.defaultTag.setVisibility(View.GONE);
        }
        // The tag must be rewritten on every bind because recycled views come back for other
        // positions; onClick casts it to int, so it has to be an Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return list==null?0: list.size();
    }

    //单击
    @Override
    public void onClick(View v) {
        // Taps that happen before a listener is set are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    //定义接口
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener =null;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    class PaymentHolder extends RecyclerView.ViewHolder{

        ImageView bankIcon;
        TextView bankName,bankNumber,defaultTag;
        RadioButton defaultRadio;

        public PaymentHolder(View itemView) {
            super(itemView);

            bankIcon= itemView.findViewById(R.id.payment_bank_biaoshi_im);
            bankName= itemView.findViewById(R.id.payment_bank_name_tv);
            bankNumber= itemView.findViewById(R.id.payment_bank_number_tv);
            defaultRadio= itemView.findViewById(R.id.payment_bank_moren_rb);
            defaultTag= itemView.findViewById(R.id.payment_bank_moren_tv);

        }
    }
}
