/*
 * Shows a rescue order's driver, order number and service detail rows, and lets the user confirm
 * that the service is done. The confirm button responds only once the repair is finished. That is
 * known either from a non-empty complete time in the order, or from a main-thread EventBus event
 * with B_FINISH_CODE. Confirming sends the order number to the presenter. On success the screen
 * speaks a prompt, opens RescueCommentActivity with the same order and closes. The EventBus
 * registration made in initViews is released in onDestroy.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.presenter.impl.ServeFinishPresenterImpl;
import com.zenrevex.c.tts.SpeakVoiceUtil;
import com.zenrevex.c.ui.adapter.ServeDetailAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServeFinishActivity extends LoadingBaseActivity<ServeFinishPresenterImpl> implements BaseDataView<BaseBean> {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Read from the "data" extra in initViews and passed on to the complaint and comment screens.
     */
    CommonOrderBean commonOrderBean;

    ServeDetailAdapter mAdapter;

    public static void actionStart(Context context, CommonOrderBean commonOrderBean) {
        context.startActivity(new Intent(context, ServeFinishActivity.class)
                .putExtra("data", commonOrderBean));
    }

    @Override
    protected ServeFinishPresenterImpl createPresenter() {
        return new ServeFinishPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serve_finish;
    }

    @Override
    protected void initViews() {
        // If the extra is missing this is null, and the calls that follow throw.
        commonOrderBean = (CommonOrderBean) getIntent().getSerializableExtra("data");
        GlideUtils.loadAvatar(mContext, commonOrderBean.getHeadPic(), ivHead);

        tvName.setText(commonOrderBean.getDriver());
        tvLevel.setText(commonOrderBean.getStarLevel());
        tvCarType.setText(commonOrderBean.getCardType());
        if (commonOrderBean.getCardType().equals(getString(R.string.b_kunyu))) {
            tvCarType.setBackgroundResource(R.color.colorPrimary);
        } else {
            tvCarType.setBackgroundResource(R.color.gray_cc);
        }
        tvPlateNumber.setText(commonOrderBean.getCardNum());
        tvOrderSn.setText("订单号：" + commonOrderBean.getOrderNo());

        // The button starts disabled and is enabled only if the order already has a complete time;
        // TextUtils.isEmpty treats both null and "" as empty.
        tvSure.setClickable(false);
        if (!TextUtils.isEmpty(commonOrderBean.getCompleteTime())) {
            tvSure.setClickable(true);
            tvSure.setBackgroundResource(R.color.colorPrimary);
        }

        mAdapter = new ServeDetailAdapter(R.layout.item_serve_detail);
        mAdapter.setHeaderView(getLayoutInflater().inflate(R.layout.layout_serve_head, null));
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        // The detail rows come straight from the order's detail list, below the inflated header.
        mAdapter.setNewData(commonOrderBean.getOrderDetail());

        // Subscribes getMsgEvent; the matching unregister is in onDestroy.
        registerEventBus(this);
    }

    @OnClick({R.id.tv_right, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                ComplainActivity.actionStart(mContext, commonOrderBean.getOrderNo());
                break;
            // Success arrives in refreshView, which leads to the rating screen.
            case R.id.tv_sure:
                mPresenter.serveFinish(sp.getToken(), commonOrderBean.getOrderNo());
        }
    }


    /**
     * Delivered on the main thread, so the button can be changed here directly; events with other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(PublicEventBean publicEventBean) {
        if (publicEventBean.code == ApiConst.B_FINISH_CODE) {
            SpeakVoiceUtil.getInstance(getApplicationContext()).speak(("对方已完成维修，请确认"));
            tvSure.setClickable(true);
            tvSure.setBackgroundResource(R.color.colorPrimary);
        }
    }

    /**
     * Hands the same order on to the rating screen and removes this one from the back stack.
     */
    @Override
    public void refreshView(BaseBean mData) {
        SpeakVoiceUtil.getInstance(getApplicationContext()).speak("完成维修，请评价本次服务");
        RescueCommentActivity.actionStart(mContext, commonOrderBean);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }
}
