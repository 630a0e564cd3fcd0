/*
 * Shows the user's cars in a pull-to-refresh list and lets the user add, edit or delete them. The
 * presenter fetches the list with the stored token and answers through getCarSuccess, which fills
 * the adapter and decides whether the add button shows. A delete first asks for confirmation and
 * saves the row in deletePosition; deleteCarSuccess removes that row once the presenter reports
 * success. RESULT_OK returns from the add or edit screens reload the list, and back navigation
 * starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP instead of calling the default back handling.
 */
package com.zenrevex.c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.MyCarListBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.MyCarPresenterImpl;
import com.zenrevex.c.ui.adapter.MyCarAdapter;
import com.zenrevex.c.ui.view.MyCarView;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zenrevex.c.utils.helper.SwipeRefreshHelper;
import com.zenrevex.c.widget.TitleBar;

import java.util.List;

public class MyCarActivity extends LoadingBaseActivity<MyCarPresenterImpl> implements MyCarView {

    /**
     * Opens this screen from any context with no extras.
     */
    public static void actionStart(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyCarActivity.class));
    }

    @BindView(R.id.wTitle)
    TitleBar wTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car;
    }

    @Override
    protected MyCarPresenterImpl createPresenter() {
        return new MyCarPresenterImpl(this);
    }

    MyCarAdapter mAdapter;

    @Override
    protected void initViews() {
        mAdapter = new MyCarAdapter(R.layout.item_my_car);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        // The personal flag is set only here, so the adapter keeps the role read when the screen
        // was created.
        if (sp.getRole() == ApiConst.PERSONAL_USER){
            mAdapter.setPersonal(true);
        }
        // A click on the row's tv_edit view opens the editor with that item; any other child click
        // is treated as a delete and asks for confirmation first.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view == adapter.getViewByPosition(rvList, position, R.id.tv_edit)){
                EditCarActivity.actionStart(mContext, mAdapter.getItem(position));
            }else {
                new AlertDialog.Builder(mContext)
                        .setMessage("确定删除？")
                        .setPositiveButton("删除", (dialogInterface, i) -> {
                            // The position is saved before the request because deleteCarSuccess
                            // takes no argument and reads this field to know which row to drop.
                            deletePosition = position;
                            mPresenter.deleteCar(sp.getToken(), mAdapter.getItem(position).getTid());
                            dialogInterface.dismiss();
                        })
                        .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
            }
        });
        // Pull-to-refresh and the first load both go through updateView.
        SwipeRefreshHelper.init(mSwipeRefresh, () -> updateView());
        updateView();
    }

    void updateView() {
        // Posting runs the block after the layout pass, so the refresh spinner is shown while the
        // first request is sent.
        mSwipeRefresh.post(() -> {
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getMyCarList(sp.getToken());
        });
    }

    /**
     * tv_right and iv_back both go back through onBackPressed, and tv_add opens the add screen.
     */
    @OnClick({R.id.iv_back,  R.id.tv_add, R.id.tv_right,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                AddCarActivity.actionStart(mContext);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent(mContext,MainActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CODE_GET_USERINFO is passed to MainActivity under "data"; MainActivity decides what it
        // does with it.
        it.putExtra("data",IdentifierConst.CODE_GET_USERINFO);
        startActivity(it);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the add or edit request codes reloads the list, and this reload does
        // not show the spinner the way updateView does.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case IdentifierConst.REQUEST_ADD_CAR:
                case IdentifierConst.REQUEST_EDIT_CAR:
                    mPresenter.getMyCarList(sp.getToken());
                    break;
            }

        }
    }

    @Override
    public void getCarSuccess(List<MyCarListBean.MyCarListItem> carList) {
        // The empty view is attached only once a result arrives, so no empty placeholder shows
        // before the first load.
        mAdapter.setEmptyView(R.layout.base_empty, rvList);
        mAdapter.setNewData(carList);
        mSwipeRefresh.setRefreshing(false);
        Log.e("safagfag",""+sp.getRole());
        // The add button hides only when the list holds at least one car and the role is fleet or
        // personal. For example, a fleet user with 2 cars gets GONE, but the same user with 0
        // cars, a null list or any other role gets VISIBLE.
        if (carList != null && carList.size() > 0 && (sp.getRole() == ApiConst.FLEET_USER || sp.getRole() == ApiConst.PERSONAL_USER)){
            tvAdd.setVisibility(View.GONE);
        }else {
            tvAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stays -1 until a delete is confirmed in the dialog.
     */
    int deletePosition = -1;
    @Override
    public void deleteCarSuccess() {
        mAdapter.remove(deletePosition);
        // Shows the add button again once the last car is removed, which matches the empty-list
        // case in getCarSuccess.
        if (mAdapter.getData().isEmpty()) {
            tvAdd.setVisibility(View.VISIBLE);
        }
    }
}
