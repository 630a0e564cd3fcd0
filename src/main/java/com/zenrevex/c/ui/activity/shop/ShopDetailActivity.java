/*
 * Shows one shop's header details, a coupon summary and two product tabs, and links to its
 * address, phone, coupons, comments and a WeChat share. initViews reads the shop id and requests
 * the shop info and the coupon summary. getShopInfoSuccess stores the info in mShopInfo, fills the
 * header and builds the pager, while getShopCouponSuccess fills the coupon line. Actions that need
 * shop details check mShopInfo for null, so taps made before it arrives are ignored; the coupon
 * and comment screens need only the id. The share SDK is given activity results and released in
 * onDestroy.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ShopInfo;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.presenter.impl.ShopDetailPresenterImpl;
import com.zenrevex.c.ui.adapter.MyPagerAdapter;
import com.zenrevex.c.ui.fragment.ShopProductFragment;
import com.zenrevex.c.ui.view.ShopDetailView;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.widget.NoScrollViewPager;
import com.zenrevex.c.widget.TitleBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends LoadingBaseActivity<ShopDetailPresenterImpl> implements ShopDetailView {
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
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_get)
    TextView tvCouponGet;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * Null until getShopInfoSuccess runs; the address, phone and share actions read it.
     */
    ShopInfo mShopInfo;
    String shopId;

    public static void actionStart(Context context, String sid) {
        context.startActivity(new Intent(context, ShopDetailActivity.class).putExtra("data", sid));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initViews() {

        // The id from the "data" extra is passed unchanged to both presenter calls and to the
        // coupon and comment screens.
        shopId = getIntent().getStringExtra("data");
        mPresenter.getShopInfo(sp.getToken(), shopId);
        mPresenter.getShopCoupon(sp.getToken(), shopId);
        Log.e("afafag", shopId);
    }


    @OnClick({R.id.iv_right, R.id.iv_shop_addr, R.id.iv_shop_phone, R.id.tv_coupon_get, R.id.tv_shop_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                showWxMiniShare();
                break;
            case R.id.iv_shop_addr:
                // The address screen takes the whole ShopInfo, so a tap before it has loaded does
                // nothing.
                if (mShopInfo != null) {
                    ShopAddressActivity.actionStart(mContext, mShopInfo);
                }
                break;
            case R.id.iv_shop_phone:
                // shop info may not be loaded yet
                if (mShopInfo != null) {
                    CommonUtil.startCallPhone(mContext, mShopInfo.getMobile());
                }
                break;
            // These two targets need only the id, so they work before shop info has loaded.
            case R.id.tv_coupon_get:
                ShopCouponActivity.actionStart(mContext, shopId);
                break;
            case R.id.tv_shop_comment:
                ShopCommentActivity.actionStart(mContext, shopId);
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
        List<Fragment> fragmentList = new ArrayList<>();
        // Both tabs get the same shop id and the same open flag, which is true only when getIsOpen
        // equals ApiConst.SHOP_OPEN; 0 and 1 are passed as each fragment's index argument.
        fragmentList.add(ShopProductFragment.newInstance(shopId, 0, shopInfo.getIsOpen() == ApiConst.SHOP_OPEN));
        fragmentList.add(ShopProductFragment.newInstance(shopId, 1, shopInfo.getIsOpen() == ApiConst.SHOP_OPEN));
        // A new adapter is built each time shop info arrives, replacing any earlier one.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, null));
        // The buttons map to pages crosswise: rb_arrival shows page 1 and rb_door shows page 0.
        // Any other checked id leaves the page as it is.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_arrival:
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.rb_door:
                    viewPager.setCurrentItem(0);
                    break;
            }
        });
    }

    @Override
    public void getShopCouponSuccess(String couponStr, int num) {
        // Visibility follows num: zero or less hides the claim link, while num 3 shows it with the
        // count text.
        tvCoupon.setText(getString(R.string.shop_coupon1, couponStr));
        tvCouponGet.setText(getString(R.string.coupon_num, num));
        tvCouponGet.setVisibility(num <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected ShopDetailPresenterImpl createPresenter() {
        return new ShopDetailPresenterImpl(this);
    }


    /**
     * Does nothing until shop info has loaded. Otherwise it shares the shop to WeChat as a mini
     * program card built from its picture and name; the card's picture is the shop's web address,
     * so sharing asks for no permission.
     */
    void showWxMiniShare() {
        if (mShopInfo != null) {
            UMMin umMin = new UMMin("http://www.qq.com");
            UMImage image = new UMImage(this, mShopInfo.getPicture());
            umMin.setThumb(image);
            umMin.setTitle(mShopInfo.getName());
            // The path carries the sid from the loaded shop info, not the shopId read from the
            // intent.
            umMin.setPath("pages/Store/storeDetail/storeDetail?sid=" + mShopInfo.getSid());
            umMin.setUserName("MINI_PROGRAM_USER_NAME");
            // The share is sent to WeChat only.
            new ShareAction(this)
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK after the normal handling.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and pairs with the UMShareAPI.get(this) used for activity
        // results.
        UMShareAPI.get(this).release();
    }
}
