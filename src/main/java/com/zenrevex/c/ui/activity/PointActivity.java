/*
 * Shows the user's points read from the stored preferences. The right title button and the rule
 * row both open the point-rule web page, and the detail row opens PointDetailActivity.
 */
package com.zenrevex.c.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.contants.IdentifierConst;

public class PointActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_point;
    }

    @BindView(R.id.tv_point)
    TextView tvPoint;
    @Override
    protected void initViews() {
        // The value is read only in initViews, so it does not update when the user comes back to
        // this screen.
        tvPoint.setText(sp.getIntegral());
    }

    @OnClick({R.id.tv_right, R.id.ll_detail, R.id.ll_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
            case R.id.ll_rule:
                WebViewActivity.actionStart(mContext, IdentifierConst.POINT_USE_RULE);
                break;
            case R.id.ll_detail:
                startActivity(new Intent(mContext, PointDetailActivity.class));
                break;
        }
    }
}
