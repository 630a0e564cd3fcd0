/*
 * Lists cards for settlement and lets the user tick them one by one, keeping a running total of
 * the ticked balances, a ticked count and the list of ticked user ids. Each tap toggles the card,
 * updates these three pieces of shared state, and reports the new total, count and comma-joined
 * ids to the onAmountListener. Callers that select or clear everything at once must update the
 * count, id list and sum through the setters, so that later taps start from matching values.
 */
package com.zenrevex.c.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.VipSettlementListBean;
import com.zenrevex.c.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VipSettlementAdapter extends BaseQuickAdapter<VipSettlementListBean.VipSettlementBean, BaseViewHolder> {
    private float globalAmount;
    private onAmountListener onAmountListener;
    private int checkedNumber = 0;
    private List<String> uidBufferList;
    private StringBuffer buffer;
    /**
     * Exact running sum of the ticked balances; globalAmount is its float copy, taken after each
     * change.
     */
    private BigDecimal sumDecimal;

    public VipSettlementAdapter(int layoutResId) {
        super(layoutResId);
        globalAmount = 0;
        uidBufferList = new ArrayList<>();
        sumDecimal = BigDecimal.ZERO;
    }

    /**
     * Stores the caller's list itself, so later ticks add to and remove from that same list.
     */
    public void setUidBufferList(List<String> uidBufferList) {
        this.uidBufferList = uidBufferList;
    }

    public float getGlobalAmount() {
        return globalAmount;
    }

    /**
     * Changes only the float copy; the next tap recomputes it from sumDecimal and overwrites this
     * value.
     */
    public void setGlobalAmount(float globalAmount) {
        this.globalAmount = globalAmount;
    }

    public void setCheckedNumber(int checkedNumber) {
        this.checkedNumber = checkedNumber;
    }

    public int getCheckedNumber() {
        return checkedNumber;
    }

    public List<String> getUidBufferList() {
        return uidBufferList;
    }

    public void setOnAmountListener(VipSettlementAdapter.onAmountListener onAmountListener) {
        this.onAmountListener = onAmountListener;
    }

    public BigDecimal getSumDecimal() {
        return sumDecimal;
    }

    public void setSumDecimal(BigDecimal sumDecimal) {
        this.sumDecimal = sumDecimal;
        // Keeps the float copy in step with the exact sum.
        globalAmount = sumDecimal.floatValue();
    }

    @Override
    protected void convert(BaseViewHolder helper, VipSettlementListBean.VipSettlementBean item) {
        GlideUtils.load(mContext, item.getCarPicture(), (ImageView) helper.getView(R.id.vip_item_iv_settlement_car));
        helper.setText(R.id.vip_item_settlement_plate_num, item.getCardNumber())
                .setText(R.id.vip_item_settlement_money, item.getBalance());
        ImageView imageView = helper.getView(R.id.vip_item_rb_settlement_selected);
        imageView.setImageResource(item.isSelect() ? R.drawable.pay_con : R.drawable.pay_no);
        // The balance string is parsed as a BigDecimal on every tap, so a non-numeric balance
        // throws. Example: ticking balances "12.50" and "7.30" gives sumDecimal 19.80 and amount
        // 19.8, and unticking the first leaves 7.30. onAmountListener must be set before the first
        // tap.
        helper.itemView.setOnClickListener(v -> {
            if (item.isSelect()) {
                checkedNumber--;
                Log.v("xtl", "amount 1=" + globalAmount);
                BigDecimal banDecimal = new BigDecimal(item.getBalance());
                sumDecimal = sumDecimal.subtract(banDecimal);
                globalAmount = sumDecimal.floatValue();
                imageView.setImageResource(R.drawable.pay_no);
                if (uidBufferList != null && uidBufferList.size() > 0) {
                    // Removes only the first matching id.
                    uidBufferList.remove(item.getUserId());
                }
                item.setSelect(false);
                onAmountListener.onSelectAllListener(false);
            } else {
                item.setSelect(true);
                BigDecimal banDecimal = new BigDecimal(item.getBalance());
                sumDecimal = sumDecimal.add(banDecimal);
                globalAmount = sumDecimal.floatValue();
                checkedNumber++;
                Log.v("xtl", "checkedNumber 2=" + checkedNumber);
                // Throws if setUidBufferList was given null, since only the untick branch checks
                // for it.
                uidBufferList.add(item.getUserId());
                imageView.setImageResource(R.drawable.pay_con);
                // Select-all is reported as true only when the count reaches the number of loaded
                // items; unticking always reports it as false.
                if (checkedNumber == getData().size()) {
                    onAmountListener.onSelectAllListener(true);
                }
            }

            Log.v("xtl", "uid=" + getUids());
            onAmountListener.onAmountChanged(globalAmount, checkedNumber, getUids());
        });
    }

    // Joins the selected user ids with commas.
    public String getUids() {

        // Example: ["a", "b", "c"] gives "a,b,c", a single id gives just that id, and a null or
        // empty list gives an empty string.
        buffer = new StringBuffer();
        if (uidBufferList != null && uidBufferList.size() > 0) {
            if (uidBufferList.size() != 1) {
                for (int i = 0; i < uidBufferList.size() - 1; i++) {

                    buffer.append(uidBufferList.get(i) + ",");
                }

            }
            buffer.append(uidBufferList.get(uidBufferList.size() - 1));
        }
        return buffer.toString();

    }

    public interface onAmountListener {
        void onAmountChanged(float amount, int checkedNum, String uids);

        void onSelectAllListener(boolean selected);
    }
}
