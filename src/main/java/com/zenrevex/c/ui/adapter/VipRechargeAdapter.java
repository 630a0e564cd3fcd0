/*
 * Shows recharge offers in a RecyclerView, one row per offer with its recharge amount and a text
 * combining recharge and bonus amounts. Rows are bound from the list passed to the constructor,
 * and a tap on a row's container reports the row's position to the listener supplied there.
 */
package com.zenrevex.c.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevex.c.R;
import com.zenrevex.c.bean.VipRechargeBean;

import java.util.List;

public class VipRechargeAdapter extends RecyclerView.Adapter<VipRechargeAdapter.VipRechargeViewHolder> {

    OnRechargeClickListner listener;
    private List<VipRechargeBean> rechargeBeanList;
    private Context context;

    public VipRechargeAdapter(List<VipRechargeBean> datas, OnRechargeClickListner listener, Context context) {
        this.rechargeBeanList = datas;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public VipRechargeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters on the layout's own root are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, null);
        return new VipRechargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VipRechargeViewHolder holder, int position) {
        String giveAmount = rechargeBeanList.get(position).getGiven_amount();
        String rechargeAmount = rechargeBeanList.get(position).getRecharge_amount();
        // Both amounts fill one format string, the recharge amount first and the given amount
        // second.
        holder.mGivenAmount.setText(context.getResources().getString(R.string.vip_recharge_money, rechargeAmount, giveAmount));
        holder.mRechargeAmount.setText(rechargeAmount);
        // getAdapterPosition is read at tap time, so the listener gets the row's current position
        // even after items shift; it can be NO_POSITION (-1) while the row is being removed.
        holder.mRechargeContainer.setOnClickListener(v -> {
            listener.onRechargeClicked(holder.getAdapterPosition());
        });
        // getRecharge_amount must not be null. This is an exact string match, so "600.00" does not
        // match. Rows that do not match show no image over the layout's background.
        if (rechargeBeanList.get(position).getRecharge_amount().equals("600")) {
            holder.mContainerBg.setImageDrawable(context.getResources().getDrawable(R.drawable.c_center_money02));
        } else {
            // Cleared for every other row because a recycled holder would otherwise keep the image
            // set for an earlier row.
            holder.mContainerBg.setImageDrawable(null);
        }
    }

    /**
     * A null list from the constructor yields zero rows rather than an error.
     */
    @Override
    public int getItemCount() {
        if (rechargeBeanList == null) {
            return 0;
        }
        return rechargeBeanList.size();
    }

    public interface OnRechargeClickListner {
        void onRechargeClicked(int position);
    }

    class VipRechargeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vip_recharge_amount)
        TextView mRechargeAmount;

        @BindView(R.id.vip_given_amount)
        TextView mGivenAmount;

        @BindView(R.id.iv_vip_buy)
        ImageView mContainerBg;

        @BindView(R.id.vip_fl_buy_container)
        FrameLayout mRechargeContainer;

        public VipRechargeViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; the returned Unbinder is
            // not kept here.
            ButterKnife.bind(this, itemView);

        }
    }
}
