/*
 * Screen for filing a complaint about one order. actionStart passes the order number in the "data"
 * extra, and initViews reads it back. The confirm button sends the trimmed text, the stored token
 * and the order number through ComplainPresenterImpl. When the presenter reports success through
 * refreshView, the user is sent back to MainActivity.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.presenter.impl.ComplainPresenterImpl;
import com.zenrevex.c.ui.activity.MainActivity;
import com.zenrevex.c.ui.view.BaseDataView;

/**
 * 投诉
 */
public class ComplainActivity extends LoadingBaseActivity<ComplainPresenterImpl> implements BaseDataView<BaseBean> {
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Stays null if the activity was started without the "data" extra.
     */
    String orderNo;  // 订单号

    public static void actionStart(Context context, String orderNo) {
        context.startActivity(new Intent(context, ComplainActivity.class).putExtra("data", orderNo));
    }

    @Override
    protected ComplainPresenterImpl createPresenter() {
        return new ComplainPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void initViews() {
        orderNo = getIntent().getStringExtra("data");
    }


    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Input that is only whitespace counts as empty. It shows a prompt and does not
                // call the presenter. The text is trimmed again for the request itself.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    showToast(R.string.complain_content);
                    return;
                }
                mPresenter.admitComplain(sp.getToken(), orderNo, etContent.getText().toString().trim());
                break;

        }
    }

    @Override
    public void refreshView(BaseBean mData) {
        Intent it = new Intent(mContext, MainActivity.class);
        // If MainActivity is already in the task, CLEAR_TOP closes this screen and any others
        // above it, so pressing back does not return to the submitted form.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
    }
}
