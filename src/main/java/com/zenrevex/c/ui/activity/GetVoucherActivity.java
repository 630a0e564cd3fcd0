/*
 * Hosts two tabbed pages, a card page and a coupon page, and lets the user scan a QR code from the
 * title bar to redeem a coupon. initViews builds the pager and tab strip and picks the first page
 * from the launching intent. The scan icon starts the capture screen, and onActivityResult reads
 * its outcome. A successful scan opens a confirmation dialog whose convert button hands the code
 * and the stored token to the presenter.
 */
package com.zenrevex.c.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.GetVoucherPresenter;
import com.zenrevex.c.ui.adapter.MyPagerAdapter;
import com.zenrevex.c.ui.fragment.GetCardFragment;
import com.zenrevex.c.ui.fragment.GetCouponFragment;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.ScreenUtil;
import com.zenrevex.c.utils.ToastTip;
import com.zenrevex.c.widget.TitleBar;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class GetVoucherActivity extends LoadingBaseActivity<GetVoucherPresenter> implements BaseDataView<String> {

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_tab;
    }

    @Override
    protected void initViews() {
        wTitle.setTitleText(R.string.get_voucher);
        wTitle.setRightImage(R.drawable.car_shop_scan);
        // Fragments and titles are paired by index, so a new tab must be added to both lists at
        // the same position.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new GetCardFragment());
        fragmentList.add(new GetCouponFragment());
        String[] titles = new String[]{getString(R.string.get_card), getString(R.string.get_coupon)};
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
        tabLayout.setupWithViewPager(viewPager);
        // The "data" extra selects the opening tab: 0 shows cards, 1 shows coupons, and a missing
        // extra falls back to 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("data", 0));
    }

    @OnClick({R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // open the QR scanner; the result comes back with request code COUPON_SCAN
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, IdentifierConst.COUPON_SCAN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to this scan request that carry a non-null intent are handled; anything
        // else is dropped silently.
        if (requestCode == IdentifierConst.COUPON_SCAN && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // result_type: 1 = scan succeeded, 2 = scan failed
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    showCouponCode(result);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastTip.show(mContext, "解析二维码失败");
                }
            }
        }
    }

    @Override
    public void refreshView(String mData) {

    }

    /**
     * Builds a fresh dialog on each call that shows the scanned code. Cancel just closes it;
     * convert submits the code and closes it without waiting for the presenter's answer.
     */
    void showCouponCode(String code) {
        Dialog dialog = new Dialog(mContext, R.style.Theme_dialog);
        dialog.setContentView(R.layout.layout_coupon_convert);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer division runs before the multiply, so a 1080-pixel screen gives 216 * 4 = 864,
        // and a 1082-pixel screen also gives 864.
        lp.width = ScreenUtil.getScreenWidth(mContext) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_convert).setOnClickListener(v -> {
            // The lambda captures the code passed to this call, so each dialog converts its own
            // scan.
            mPresenter.convertCoupon(sp.getToken(), code);
            dialog.dismiss();
        });
        ((TextView) dialog.findViewById(R.id.tv_code)).setText(code);
        dialog.show();
    }

    @Override
    protected GetVoucherPresenter createPresenter() {
        return new GetVoucherPresenter(this);
    }
}
