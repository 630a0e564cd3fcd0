/*
 * Lists VIP settlement records and lets the user pick some or all of them before moving on to
 * VipPaySettlementActivity. initViews wires up the adapter and the select-all row, then asks the
 * presenter for the list. loadSettlementList stores that list, sums every balance into
 * totalDecimal and hands the rows to the adapter. The adapter keeps the checked count, total and
 * user ids and reports changes through onAmountChanged and onSelectAllListener. When select-all is
 * tapped, sumSelector writes the same state into the adapter. The settle button reads that adapter
 * state, and onRestart clears every selection when the user comes back.
 */
package com.zenrevex.c.ui.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.VipSettlementListBean;
import com.zenrevex.c.presenter.VipSettlementPresenter;
import com.zenrevex.c.ui.adapter.VipSettlementAdapter;
import com.zenrevex.c.ui.view.VipSettlementView;
import com.zenrevex.c.utils.OptionsSelectUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * VIP 结算页面
 */

public class VipSettlementActivity extends LoadingBaseActivity<VipSettlementPresenter>
        implements VipSettlementView, VipSettlementAdapter.onAmountListener {

    @BindView(R.id.vip_settlement_recycler)
    RecyclerView vipSettlementRecycler;
    @BindView(R.id.vip_iv_settlement_sum)
    ImageView mImageSum;
    @BindView(R.id.vip_text_start_time)
    TextView vipTextStartTime;
    @BindView(R.id.vip_text_end_time)
    TextView vipTextEndTime;
    @BindView(R.id.vip_btn_turn_settlement)
    TextView vipBtnTurnSettlement;
    @BindView(R.id.vip_text_settlement_sum)
    TextView vipTextSettlementSum;

    @BindView(R.id.vip_settlement_select_all_container)
    LinearLayout mSelectAllContainer;

    @BindView(R.id.vip_settlement_bottom)
    LinearLayout mBottomContainer;
    private VipSettlementAdapter mSettlementAdapter;

    /**
     * String form of totalDecimal, shown as the amount when everything is selected; it stays empty
     * until the list loads.
     */
    private String amountSum = "";
    /**
     * Rebuilt by every getSumUid call.
     */
    private List<String> uidsList;
    private SpannableString spannableString;
    private int size = 0;
    private int index = 1;// 列表序号
    private String uids = "";
    /**
     * Whether select-all is on. sumSelector flips it, and the adapter overwrites it through
     * onSelectAllListener.
     */
    private boolean sumChecked = false;

    /**
     * The list last received from the presenter, which is also given to the adapter. sumSelector
     * and onRestart set isSelect on its beans and then refresh the adapter.
     */
    private List<VipSettlementListBean.VipSettlementBean> beanList = new ArrayList<>();
    /**
     * Sum of all loaded balances; sumSelector hands it to the adapter when every row is selected.
     */
    private BigDecimal totalDecimal = BigDecimal.ZERO;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected void initViews() {
        mSettlementAdapter = new VipSettlementAdapter(R.layout.item_settlement_msg);
        mSettlementAdapter.setOnAmountListener(this);
        RecyclerViewHelper.initRecyclerViewV(mContext, vipSettlementRecycler, mSettlementAdapter);
        vipTextSettlementSum.setText(getString(R.string.vip_settlement_sum, "0"));
        // 设置全选监听
        mSelectAllContainer.setOnClickListener(view -> sumSelector());
        mPresenter.getSettlementList(sp.getToken());
    }

    // 全选监听
    private void sumSelector() {
        Log.v("xtl", "beanList=" + beanList.toString());
        // Selects everything only when select-all is off and there is at least one row; every
        // other tap, including one on an empty list, clears the selection.
        if (!sumChecked && beanList.size() > 0) {
            spannableString = new SpannableString(getString(R.string.vip_settlement_sum, amountSum));
            // Colors the text from index 3 up to, but not including, the last character, so the
            // first three characters and the final one keep the default color.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5300")), 3, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipTextSettlementSum.setText(spannableString);
            vipBtnTurnSettlement.setText(this.getResources().getString(R.string.vip_text_turn_settlement, beanList.size()));
            mImageSum.setImageResource(R.drawable.pay_con);
            for (VipSettlementListBean.VipSettlementBean bean : beanList) {
                if (!bean.isSelect()) {
                    bean.setSelect(true);
                }
            }
            // Brings the adapter in line with the checks just set: the total of all balances, a
            // count equal to the list size, and every user id in list order.
            mSettlementAdapter.setSumDecimal(totalDecimal);
            mSettlementAdapter.setCheckedNumber(beanList.size());
            // Empties the adapter's id buffer before the full id list is handed over.
            mSettlementAdapter.getUidBufferList().clear();
            mSettlementAdapter.setUidBufferList(getSumUid());
        } else {
            vipTextSettlementSum.setText(getString(R.string.vip_settlement_sum, "0"));
            vipBtnTurnSettlement.setText(R.string.vip_text_turn_settlement_default);
            mImageSum.setImageResource(R.drawable.pay_no);
            for (VipSettlementListBean.VipSettlementBean bean : beanList) {
                if (bean.isSelect()) {
                    bean.setSelect(false);
                }
            }
            mSettlementAdapter.setSumDecimal(BigDecimal.ZERO);
            mSettlementAdapter.setCheckedNumber(0);
            mSettlementAdapter.getUidBufferList().clear();
        }
        // Redraws every row so the new check states show, then flips sumChecked for the next tap.
        mSettlementAdapter.notifyDataSetChanged();
        sumChecked = !sumChecked;
    }

    @Override
    protected VipSettlementPresenter createPresenter() {
        return new VipSettlementPresenter<>(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void loadSettlementList(List<VipSettlementListBean.VipSettlementBean> settlementBeanList) {
        Log.v("xtl", "settlementBeanList=" + settlementBeanList.toString());
        // Keeps the presenter's list itself, not a copy.
        beanList = settlementBeanList;
        amountSum = "";
        for (VipSettlementListBean.VipSettlementBean bean : settlementBeanList) {
            BigDecimal decimal = new BigDecimal(bean.getBalance());
            // On a first load starting from zero, balances 12.5 and 7.5 make totalDecimal 20.0,
            // and toPlainString then gives amountSum "20.0" with no exponent.
            totalDecimal = totalDecimal.add(decimal);
        }
        amountSum = totalDecimal.toPlainString();
        Log.v("xtl", "amount=" + amountSum);
        if (settlementBeanList != null && settlementBeanList.size() > 0) {
            // The bottom bar, which holds select-all and the settle button, shows only when there
            // are rows.
            mBottomContainer.setVisibility(View.VISIBLE);
        } else {
            mBottomContainer.setVisibility(View.GONE);
        }
        size = settlementBeanList.size();
        // 判读list 中是否有数据
        if (settlementBeanList != null && settlementBeanList.size() != 0) {
            mSettlementAdapter.setNewData(settlementBeanList);
        } else {
            // With no rows, the adapter shows base_empty inside the recycler instead.
            mSettlementAdapter.setEmptyView(R.layout.base_empty, vipSettlementRecycler);
        }
    }

    @OnClick(R.id.vip_btn_turn_settlement)
    public void onViewClicked() {
        // Moves on only if the adapter counts at least one checked row; otherwise a tip toast is
        // shown and nothing starts.
        if (mSettlementAdapter.getCheckedNumber() != 0) {
            Intent intent = new Intent(this, VipPaySettlementActivity.class);
            // Passed under the keys "amount" and "uids", so the receiving screen must read these
            // exact names.
            intent.putExtra("amount", String.valueOf(mSettlementAdapter.getGlobalAmount()));
            intent.putExtra("uids", mSettlementAdapter.getUids());
            startActivity(intent);
        } else {
            showToast(R.string.vip_settle_none_order_tip);
        }
    }

    @Override
    public void onAmountChanged(float amount, int checkedNumber, String uids) {
        // A positive amount is shown in color with the checked count; for example, 20.5f prints as
        // "20.5" through String.valueOf. Zero or less resets both labels to their defaults and
        // leaves uids as it was.
        if (amount > 0) {
            spannableString = new SpannableString(getString(R.string.vip_settlement_sum, String.valueOf(amount)));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5300")), 3, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipTextSettlementSum.setText(spannableString);
            vipBtnTurnSettlement.setText(getString(R.string.vip_text_turn_settlement, checkedNumber));
            this.uids = uids;
        } else {
            vipTextSettlementSum.setText(getString(R.string.vip_settlement_sum, "0"));
            vipBtnTurnSettlement.setText(getString(R.string.vip_text_turn_settlement_default));

        }
    }

    @Override
    public void onSelectAllListener(boolean isAllSelect) {
        // The adapter reports here when row taps have checked or unchecked every row, so the next
        // select-all tap goes the right way.
        sumChecked = isAllSelect;
        mImageSum.setImageResource(isAllSelect ? R.drawable.pay_con : R.drawable.pay_no);
    }

    @OnClick({R.id.vip_text_start_time, R.id.vip_text_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_text_start_time:
                OptionsSelectUtil.alertDate(this, vipTextStartTime);
                break;
            case R.id.vip_text_end_time:
                OptionsSelectUtil.alertDate(this, vipTextEndTime);
                break;
            default:
                break;
        }
    }

    // 返回列表中所有的userid
    private List<String> getSumUid() {
        // A fresh list of every row's user id, in list order, with duplicates kept.
        uidsList = new ArrayList<>();
        for (VipSettlementListBean.VipSettlementBean bean : beanList) {
            uidsList.add(bean.getUserId());
        }
        return uidsList;
    }

    @Override
    protected void onRestart() {
        // On coming back to this screen, for example from the pay page, every selection is dropped
        // and both the adapter and the two labels are reset, so an earlier pick is not carried
        // over.
        super.onRestart();
        if (sumChecked) {
            mImageSum.setImageResource(R.drawable.pay_no);
            sumChecked = false;
        }
        for (VipSettlementListBean.VipSettlementBean bean : beanList) {
            if (bean.isSelect()) {
                bean.setSelect(false);
            }
        }
        mSettlementAdapter.setSumDecimal(BigDecimal.ZERO);
        mSettlementAdapter.setCheckedNumber(0);
        mSettlementAdapter.getUidBufferList().clear();
        vipTextSettlementSum.setText(getString(R.string.vip_settlement_sum, "0"));
        vipBtnTurnSettlement.setText(getString(R.string.vip_text_turn_settlement_default));
        mSettlementAdapter.notifyDataSetChanged();
    }
}
