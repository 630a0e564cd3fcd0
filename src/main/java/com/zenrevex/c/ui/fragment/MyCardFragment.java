/*
 * Shows the user's cards page by page and reloads from page 1 every time the fragment resumes.
 * Tapping an item's child view opens a centered dialog with a QR code of the card's order number,
 * its remaining uses, validity period and description. A B_CARWASH_SURE_CODE event from EventBus
 * closes that dialog and reloads the list. The subscription is registered in initViews and removed
 * in onDestroy.
 */
package com.zenrevex.c.ui.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseFragment;
import com.zenrevex.c.bean.CardBean;
import com.zenrevex.c.bean.event.PublicEventBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.presenter.impl.MyCardPresenter;
import com.zenrevex.c.ui.adapter.MyCardAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.ScreenUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCardFragment extends BaseFragment<MyCardPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, BaseDataView<List<CardBean.CardItem>> {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    MyCardAdapter mAdapter;
    int page = 1;

    /**
     * Built on the first tap. It and the views below are kept in fields and refilled for each
     * card.
     */
    Dialog codeDialog;
    ImageView ivWashcode;
    TextView tvNumber;
    TextView tvCount;
    TextView tvDate;
    TextView tvDesc;

    @Override
    protected MyCardPresenter createPresenter() {
        return new MyCardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initViews() {
        mAdapter = new MyCardAdapter(R.layout.item_my_card);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (codeDialog == null) {
                codeDialog = new Dialog(mContext, R.style.Theme_dialog);
                codeDialog.setContentView(R.layout.layout_card_code);

                Window window = codeDialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // Integer division runs first, so a 1080 px wide screen gives 1080 / 6 * 5 = 900
                // px.
                params.width = ScreenUtil.getScreenWidth(mContext) / 6 * 5;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);

                ivWashcode = codeDialog.findViewById(R.id.iv_code);
                tvNumber = codeDialog.findViewById(R.id.tv_number);
                tvCount = codeDialog.findViewById(R.id.tv_count);
                tvDate = codeDialog.findViewById(R.id.tv_date);
                tvDesc = codeDialog.findViewById(R.id.tv_desc);
                codeDialog.findViewById(R.id.iv_close).setOnClickListener(v -> codeDialog.dismiss());
            }

            CardBean.CardItem cardItem = mAdapter.getItem(position);
            // A new 400×400 QR bitmap of the order number is made on every tap, with the launcher
            // icon passed as its logo.
            Bitmap qrCodeBitmap = CodeUtils.createImage(cardItem.getOrderNo(), 400, 400, BitmapFactory.decodeResource(
                    getResources(), R.mipmap.ic_launcher));
            ivWashcode.setImageBitmap(qrCodeBitmap);
            tvNumber.setText("ID：" + cardItem.getOrderNo());
            tvCount.setText("剩余：" + cardItem.getUseCount() + "次");
            tvDate.setText("有效期\n" + cardItem.getActiveTimeStart() + "~" + cardItem.getActiveTimeStop());
            tvDesc.setText(cardItem.getDirection());

            codeDialog.show();
        });
        mAdapter.setOnLoadMoreListener(this);
        SwipeRefreshHelper.init(mSwipeRefresh, () -> updateView());

        // Registering lets getMsgEvent receive events. It is matched by unregisterEventBus in
        // onDestroy.
        registerEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initViews does not load data itself, so the first load and every reload on return to
        // this screen happen here.
        updateView();
    }

    /**
     * 首次更新页面数据
     */
    void updateView() {
        //首次进入刷新数据 都从第一页开始
        page = 1;
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getMyCardList(sp.getToken(), page);
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getMyCardList(sp.getToken(), page);
    }

    @Override
    public void refreshView(List<CardBean.CardItem> mData) {
        // Page 1 replaces the list and stops the spinner. A non-empty later page is appended. An
        // empty later page ends load-more and steps page back by one.
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.base_empty, rvList);
            mAdapter.setNewData(mData);
            mSwipeRefresh.setRefreshing(false);
        } else {
            if (mData != null && mData.size() > 0) {
                mAdapter.loadMoreComplete();
                mAdapter.addData(mData);
            } else {
                mAdapter.loadMoreEnd();
                page--;
            }
        }
    }

    /**
     * Runs on the main thread, so it can touch the dialog and the views. Event codes other than
     * B_CARWASH_SURE_CODE are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsgEvent(PublicEventBean publicEventBean) {
        switch (publicEventBean.code) {
            case ApiConst.B_CARWASH_SURE_CODE:
                if (codeDialog != null && codeDialog.isShowing()) {
                    codeDialog.dismiss();
                }
                // Reloads from page 1 so the card's new remaining count shows.
                updateView();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }
}
