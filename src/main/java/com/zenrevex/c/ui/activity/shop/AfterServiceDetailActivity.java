/*
 * Shows one after-service record, passed in through the intent, as a read-only page. actionStart
 * stores the item as a Serializable extra under "data", and initViews reads it back and fills the
 * bound views from its getters. Optional text, such as the extended handling time, changes both
 * the status prefix and the time remark. Tapping a tile in the photo grid opens the image gallery
 * at that photo's position in the same picture list.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.bean.AfterServiceRecordBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.ui.activity.ImageGalleryActivity;
import com.zenrevex.c.ui.adapter.RescueOrderPicAdapter;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.widget.MyGridView;

public class AfterServiceDetailActivity extends BaseActivity {

  /**
   * Read in initViews and used there without a null check, so the activity must be started through
   * actionStart or with the same "data" extra.
   */
  AfterServiceRecordBean.AfterServiceRecordItem mAfterServiceItem;
  @BindView(R.id.tv_state)
  TextView tvState;
  @BindView(R.id.tv_timer_pre)
  TextView tvTimerPre;
  @BindView(R.id.tv_timer)
  CountdownView tvTimer;
  @BindView(R.id.tv_shop_name)
  TextView tvShopName;
  @BindView(R.id.tv_shop_type)
  TextView tvShopType;
  @BindView(R.id.iv_target_pic)
  ImageView ivTargetPic;
  @BindView(R.id.tv_target_name)
  TextView tvTargetName;
  @BindView(R.id.tv_target_count)
  TextView tvTargetCount;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.tv_reason)
  TextView tvReason;
  @BindView(R.id.tv_way)
  TextView tvWay;
  @BindView(R.id.tv_addr)
  TextView tvAddr;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.gv_photo)
  MyGridView gvPhoto;
  @BindView(R.id.tv_time_remark)
  TextView tvTimeRemark;

  /**
   * The key "data" must match the one initViews reads.
   */
  public static void actionStart(Context mContext, AfterServiceRecordBean.AfterServiceRecordItem item) {
    mContext.startActivity(new Intent(mContext, AfterServiceDetailActivity.class).putExtra("data", item));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_after_service_detail;
  }

  @Override
  protected void initViews() {
    mAfterServiceItem = (AfterServiceRecordBean.AfterServiceRecordItem) getIntent().getSerializableExtra("data");
    tvState.setText(mAfterServiceItem.getStatus());
    // TextUtils.isEmpty treats both null and "" as empty. Either case shows the handle_ing text;
    // any other value is formatted into handle_time.
    tvTimerPre.setText(TextUtils.isEmpty(mAfterServiceItem.getExtTime())
        ? getString(R.string.handle_ing) : getString(R.string.handle_time, mAfterServiceItem.getExtTime()));
    tvShopName.setText(mAfterServiceItem.getShopName());
    // Only an order type equal to TAG_DOOR_ORDER shows the goods_door label; every other value
    // shows goods_shop.
    tvShopType.setText(mAfterServiceItem.getOrderType() == ApiConst.TAG_DOOR_ORDER ? R.string.goods_door
        : R.string.goods_shop);
    GlideUtils.load(mContext, mAfterServiceItem.getPicture(), ivTargetPic);
    tvTargetName.setText(mAfterServiceItem.getTargetName());
    // Builds one line at sp10 that alternates gray_999 labels with gray_333 values, giving count,
    // money and applied count in that order.
    tvTargetCount.setText(SpannableBuilder.create(mContext)
        .append(getString(R.string.sd_count), R.dimen.sp10, R.color.gray_999)
        .append(mAfterServiceItem.getTargetNum(), R.dimen.sp10, R.color.gray_333)
        .append(getString(R.string.sd_money), R.dimen.sp10, R.color.gray_999)
        .append(mAfterServiceItem.getMoney(), R.dimen.sp10, R.color.gray_333)
        .append(getString(R.string.sd_apply_count), R.dimen.sp10, R.color.gray_999)
        .append(mAfterServiceItem.getItemCount(), R.dimen.sp10, R.color.gray_333)
        .build());
    tvMoney.setText(getString(R.string.money, mAfterServiceItem.getMoney()));
    tvReason.setText(mAfterServiceItem.getReasonType());
    // The cancel type and the type are joined with no separator between them.
    tvWay.setText(mAfterServiceItem.getCancelType() + mAfterServiceItem.getType());
    tvAddr.setText(mAfterServiceItem.getAddress());
    tvDesc.setText(mAfterServiceItem.getDescribe());
    // The complete and create times always appear. The extended handling sentence is added only
    // when the extended time is non-empty, and an empty time adds "".
    StringBuffer sb = new StringBuffer();
    sb.append(getString(R.string.after_time_remark, mAfterServiceItem.getCompleteTime(),
        mAfterServiceItem.getCreateTime())).append(TextUtils.isEmpty(mAfterServiceItem.getExtTime())
        ? "" : getString(R.string.after_handle_time, mAfterServiceItem.getExtTime()));
    tvTimeRemark.setText(sb.toString());
    RescueOrderPicAdapter picAdapter = new RescueOrderPicAdapter(mContext, mAfterServiceItem.getSelfPic());
    gvPhoto.setAdapter(picAdapter);
    // The position i indexes the same self-picture list that the adapter was given, so the gallery
    // opens on the tile that was tapped.
    gvPhoto.setOnItemClickListener((adapterView, view, i, l) -> {
      ImageGalleryActivity.actionStart(mContext, i, mAfterServiceItem.getSelfPic());
    });
  }
}
