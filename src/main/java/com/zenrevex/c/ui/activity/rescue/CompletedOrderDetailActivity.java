/*
 * Shows a finished rescue order, passed in as a serialized CommonOrderBean under the "data" extra.
 * initViews fills in the totals, pay type, service list, a text list of order details, optional
 * voice playback and fault photos. It also offers a rating action when the order is completed and
 * not yet rated. onClick toggles the detail panel, plays the voice clip and opens the rating
 * screen, and onDestroy releases the player. All data comes from the one bean, read once in
 * initViews.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.ui.activity.ImageGalleryActivity;
import com.zenrevex.c.ui.adapter.RescueOrderPicAdapter;
import com.zenrevex.c.ui.adapter.ServeDetailAdapter;
import com.zenrevex.c.utils.PlayAudioUtil;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.widget.MyGridView;
import com.zenrevex.c.widget.MyListView;
import com.zenrevex.c.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成救援订单详情
 */
public class CompletedOrderDetailActivity extends BaseActivity {

    @BindView(R.id.wTitle) TitleBar wTitle;
    @BindView(R.id.tv_order_no) TextView tvOrderNo;
    @BindView(R.id.rv_serve) RecyclerView rvServe;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_coupon) TextView tvCoupon;
    @BindView(R.id.tv_actual_pay) TextView tvActualPay;
    @BindView(R.id.tv_pay_type) TextView tvPayType;
    @BindView(R.id.tv_spread) TextView tvSpread;
    @BindView(R.id.ll_detail) LinearLayout llDetail;
    @BindView(R.id.ll_say) LinearLayout llSay;
    @BindView(R.id.iv_audio) ImageView ivAudio;
    @BindView(R.id.tv_duration) TextView tvDuration;
    @BindView(R.id.ll_photo) LinearLayout llPhoto;
    @BindView(R.id.gv_photo) MyGridView gvPhoto;
    @BindView(R.id.lv_detail) MyListView lvDetail;
    /**
     * Read from the intent in initViews; every later view setup and click handler reads from it.
     */
    CommonOrderBean commonOrderBean;
    /**
     * Created only when the order has a voice clip and null otherwise, which onDestroy checks for.
     */
    PlayAudioUtil mPlayAudioUtil;
    /**
     * Lines shown in lvDetail, one label-and-value string each, filled once in initViews.
     */
    List<String> infoList = new ArrayList<>();
    /**
     * Set only when the order has fault pictures.
     */
    RescueOrderPicAdapter picAdapter;


    public static void actionStart(Context context, CommonOrderBean commonOrderBean) {
        context.startActivity(new Intent(context, CompletedOrderDetailActivity.class).putExtra("data",
                commonOrderBean));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_completed_order_detail;
    }

    @Override
    protected void initViews() {
        // Precondition: the extra must be present, as actionStart ensures, because the lines below
        // use the bean directly.
        commonOrderBean = (CommonOrderBean) getIntent().getSerializableExtra("data");
        tvOrderNo.setText("订单号：" + commonOrderBean.getOrderNo());

        // Both fee strings must parse as numbers, or parseFloat throws. For example, "30" plus
        // "120" gives 150.0, and the float is printed as "150.0" in the texts below.
        float all_total=Float.parseFloat(commonOrderBean.getOutFee())+Float.parseFloat(commonOrderBean.getOrderTotal());

        // The combined total includes the out fee, and getOutFee's raw string is also shown in
        // parentheses.
        tvTotal.setText("合计：￥" + all_total+"（含出车费￥"+commonOrderBean
                .getOutFee()+"）");
        tvCoupon.setText("优惠券：" + (TextUtils.isEmpty(commonOrderBean.getCouponName()) ? "--" :
                commonOrderBean.getCouponName()));

        // Shows the same all_total as the combined total, with the label and the amount styled in
        // different sizes and colours through SpannableBuilder.
        tvActualPay.setText(SpannableBuilder.create(mContext).append("实际支付：", R.dimen.sp12, R.color.gray_333).append
                ("￥" + all_total, R
                .dimen.sp15, R.color.colorPrimary).build());

        // The pay-type row keeps its layout-defined visibility unless a pay type is present.
        if (!TextUtils.isEmpty(commonOrderBean.getOrderTotalType())) {
            tvPayType.setVisibility(View.VISIBLE);
            tvPayType.setText("支付方式：" + commonOrderBean.getOrderTotalType());
        }

        ServeDetailAdapter serveAdapter = new ServeDetailAdapter(R.layout.item_serve_detail);
        // Inflated with no parent, so layout attributes on the header's root are not applied. The
        // adapter places it above the service rows.
        View headView = getLayoutInflater().inflate(R.layout.layout_serve_head, null);
        serveAdapter.setHeaderView(headView);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvServe, serveAdapter);
        serveAdapter.setNewData(commonOrderBean.getOrderDetail());

        // 基本信息
        infoList.add("救援对象：" + commonOrderBean.getUserCNickName());
        // Masking keeps the first three characters and everything from index 7 on, so
        // "12345678901" becomes "123****8901". A null number, or one of 8 characters or fewer,
        // shows "--" instead.
        String userMobile = commonOrderBean.getUserCMobile();
        infoList.add("联系电话：" + (TextUtils.isEmpty(userMobile) || userMobile.length() <= 8 ? "--" : userMobile.substring
                (0, 3) + "****" + userMobile.substring(7)));
        infoList.add("车牌号：" + commonOrderBean.getUserCCardNumber());

        infoList.add("提供服务：" + (TextUtils.isEmpty(commonOrderBean.getDriver()) ? "--" : commonOrderBean
                .getDriver()));
        String driverMobile = commonOrderBean.getMobile();
        // The same masking as the customer's phone, applied to the driver's number.
        infoList.add("联系电话：" + (TextUtils.isEmpty(driverMobile) || driverMobile.length() <= 8 ? "--" : driverMobile.substring
                (0, 3) + "****" + driverMobile.substring(7)));
        infoList.add("车牌号：" + commonOrderBean.getCardNum());

        infoList.add("轮胎型号：" + commonOrderBean.getTyreStandard());
        infoList.add("轮位数：" + commonOrderBean.getTyreCount());
        infoList.add("救援地址：" + commonOrderBean.getRescueSite());
        infoList.add("下单时间：" + commonOrderBean.getCreatTime());
        // The fault description is the only optional entry, so the list holds ten or eleven lines.
        if (!TextUtils.isEmpty(commonOrderBean.getMalfunctionDescribe())) {
            infoList.add("困境描述：" + commonOrderBean.getMalfunctionDescribe());
        }

        // ArrayAdapter draws each string with item_detail_info. No text view id is given, so that
        // layout must be a TextView.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.item_detail_info, infoList);
        lvDetail.setAdapter(arrayAdapter);

        // 语音
        if (!TextUtils.isEmpty(commonOrderBean.getVoice())) {
            llSay.setVisibility(View.VISIBLE);
            // The duration shown is whatever PlayAudioUtil reports for the clip, with "s"
            // appended.
            mPlayAudioUtil = new PlayAudioUtil(commonOrderBean.getVoice(), ivAudio);
            tvDuration.setText(mPlayAudioUtil.duration() + "s");
        }

        // 图片
        if (commonOrderBean.getFaultPicture() != null && commonOrderBean.getFaultPicture().size() > 0) {
            llPhoto.setVisibility(View.VISIBLE);
            picAdapter = new RescueOrderPicAdapter(mContext, commonOrderBean.getFaultPicture());
            gvPhoto.setAdapter(picAdapter);
            // Tapping a photo opens the gallery at that position, with the full picture list.
            gvPhoto.setOnItemClickListener((adapterView, view, i, l) -> ImageGalleryActivity.actionStart(mContext,
                    i, commonOrderBean.getFaultPicture()));

        }

        // The rating text is set on the title bar's right side only when the order is unrated and
        // also has the completed status.
        if (commonOrderBean.getIsCbAppraise() == 0) {
            //未评价
            if (commonOrderBean.getStatus() == ApiConst.STATUS_ORDER_COMPLETETED) {
                wTitle.setRightText("我要评价");
            }
        }

    }


    @OnClick({R.id.tv_spread, R.id.ll_audio, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_spread:
                // The toggle depends on llDetail's current visibility. GONE expands the panel and
                // switches the label; any other state collapses it.
                if (llDetail.getVisibility() == View.GONE) {
                    tvSpread.setText(R.string.d_take_back);
                    llDetail.setVisibility(View.VISIBLE);
                } else {
                    tvSpread.setText(R.string.d_see_all);
                    llDetail.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_audio:
                mPlayAudioUtil.play();
                break;
            case R.id.tv_right:
                // Opens the rating screen with the same bean.
                RescueCommentActivity.actionStart(mContext, commonOrderBean);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player exists only for orders with a voice clip. Releasing it here stops playback
        // once the screen is gone.
        if (mPlayAudioUtil != null) {
            mPlayAudioUtil.killMediaPlayer();
        }
    }
}
