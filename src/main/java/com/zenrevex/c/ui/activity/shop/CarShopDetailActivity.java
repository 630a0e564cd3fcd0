/*
 * Shows a car shop's page for the shop id passed in the intent. initViews sends two presenter
 * requests at once, one for shop info and one for the coupon summary, and their callbacks update
 * separate views, so they may finish in either order. Shop info fills the header, stores mShopInfo
 * for the phone, address and share actions, and adds the product list fragment. Sharing goes
 * through the Umeng social SDK as a WeChat mini program card. The SDK also needs the activity
 * result forwarded and a release when the activity is destroyed.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ShopInfo;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.presenter.impl.ShopDetailPresenterImpl;
import com.zenrevex.c.ui.fragment.ShopProductFragment;
import com.zenrevex.c.ui.view.ShopDetailView;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.widget.TitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class CarShopDetailActivity extends LoadingBaseActivity<ShopDetailPresenterImpl> implements ShopDetailView {

  @BindView(R.id.wTitle)
  TitleBar wTitle;
  @BindView(R.id.iv_shop_pic)
  ImageView ivShopPic;
  @BindView(R.id.tv_shop_name)
  TextView tvShopName;
  @BindView(R.id.tv_shop_score)
  TextView tvShopScore;
  @BindView(R.id.tv_shop_time)
  TextView tvShopTime;

  /**
   * Null until getShopInfoSuccess runs; every action that reads it checks for null first.
   */
  ShopInfo mShopInfo;
  /**
   * Read from the "data" extra, and passed to both presenter requests, the product fragment and
   * the comment screen.
   */
  String shopId;

  @BindView(R.id.tv_coupon)
  TextView tvCoupon;
  @BindView(R.id.tv_coupon_get)
  TextView tvCouponGet;

  public static void actionStart(Context mContext, String shopId) {
    // The key "data" must match the one initViews reads.
    mContext.startActivity(new Intent(mContext, CarShopDetailActivity.class).putExtra("data", shopId));
  }

  @Override
  protected ShopDetailPresenterImpl createPresenter() {
    return new ShopDetailPresenterImpl(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_car_shop_detail;
  }

  @Override
  protected void initViews() {
    shopId = getIntent().getStringExtra("data");
    // Both requests use the token that sp holds; neither waits for the other to finish.
    mPresenter.getShopInfo(sp.getToken(), shopId);
    mPresenter.getShopCoupon(sp.getToken(), shopId);
  }

  /**
   * The phone and address actions read mShopInfo, which is set only in getShopInfoSuccess, so they
   * do nothing before it; the comments need only the shop id.
   */
  @OnClick({R.id.iv_right, R.id.iv_shop_phone, R.id.iv_shop_addr, R.id.tv_shop_comment})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_right:
        showWxMiniShare();
        break;
      case R.id.iv_shop_phone:
        if (mShopInfo != null) {
          CommonUtil.startCallPhone(mContext, mShopInfo.getMobile());
        }
        break;
      case R.id.iv_shop_addr:
        if (mShopInfo != null) {
          ShopAddressActivity.actionStart(mContext, mShopInfo);
        }
        break;
      case R.id.tv_shop_comment:
        ShopCommentActivity.actionStart(mContext, shopId);
        break;
      default:
        break;
    }
  }

  @Override
  public void getShopInfoSuccess(ShopInfo shopInfo) {
    mShopInfo = shopInfo;
    wTitle.setTitleText(shopInfo.getName());
    GlideUtils.loadRound(mContext, shopInfo.getPicture(), ivShopPic);
    tvShopName.setText(shopInfo.getName());
    tvShopScore.setText(shopInfo.getShopGrade());
    tvShopTime.setText(getString(R.string.shop_hours, shopInfo.getBusinessTime()));

    // The product fragment is added here rather than in initViews because it needs the open state,
    // which comes with the shop info.
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.add(R.id.fl_container,
        ShopProductFragment.newInstance(shopId, 0, shopInfo.getIsOpen() == ApiConst.SHOP_OPEN)).commit();
  }

  @Override
  public void getShopCouponSuccess(String couponStr, int num) {
    tvCoupon.setText(getString(R.string.shop_coupon1, couponStr));
    tvCouponGet.setText(getString(R.string.coupon_num, num));
    // A count of zero or less hides the label. For example, num 3 shows the coupon_num text with 3
    // and makes the label visible.
    tvCouponGet.setVisibility(num <= 0 ? View.GONE : View.VISIBLE);
  }

  /**
   * Does nothing until shop info has loaded. The thumbnail is the shop picture's web address, so
   * sharing asks for no permission.
   */
  void showWxMiniShare() {
    if (mShopInfo != null) {
      UMMin umMin = new UMMin("http://www.qq.com");
      //兼容低版本的网页链接
      UMImage image = new UMImage(this, mShopInfo.getPicture());
      // The shop picture is set as the thumbnail of the card.
      umMin.setThumb(image);
      // The shop name becomes the card title.
      umMin.setTitle(mShopInfo.getName());
      //小程序页面路径
      umMin.setPath("pages/Store/storeDetail/storeDetail?sid=" + mShopInfo.getSid());
      //原始id
      umMin.setUserName("gh_placeholder");

      // Shares only to the WeChat platform.
      new ShareAction(this).withMedia(umMin)
          .setPlatform(SHARE_MEDIA.WEIXIN)
          .share();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Passes results from the share platform's screen on to the Umeng SDK, which handles the share
    // callback.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Releases what the share SDK holds for this activity once it is destroyed.
    UMShareAPI.get(this).release();
  }
}
