/*
 * Shop search screen: shows hot search tags from the presenter and a locally stored history, and
 * searches for a typed or tapped term near the device's position. A search sends the trimmed term
 * with lat and lon to ShopSearchPresenterImpl; getSearchListSuccess swaps the tag panel for the
 * result list, and clearing the input or pressing back swaps it back. historyList is updated
 * most-recent-first on each search and saved to preferences in onDestroy, or wiped at once by the
 * delete icon. Tapping a result opens CarShopDetailActivity or ShopDetailActivity depending on the
 * shop type.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ShopSearchBean;
import com.zenrevex.c.bean.ShopSearchGetBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.map.LocationTask;
import com.zenrevex.c.map.PositionEntity;
import com.zenrevex.c.presenter.impl.ShopSearchPresenterImpl;
import com.zenrevex.c.ui.adapter.ShopSearchAdapter;
import com.zenrevex.c.ui.view.ShopSearchView;
import com.zenrevex.c.utils.CommonUtil;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends LoadingBaseActivity<ShopSearchPresenterImpl> implements ShopSearchView,LocationTask.OnLocationGetListener{


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search_content)
    LinearLayout llSearchContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.fl_hot_tag)
    TagFlowLayout flHotTag;
    @BindView(R.id.fl_history_tag)
    TagFlowLayout flHistoryTag;


    ShopSearchAdapter mAdapter;

    TagAdapter hotTagAdapter;
    TagAdapter historyTagAdapter;

    /**
     * One list shared by the history tag adapter, tag clicks, addHistory and onDestroy; the
     * adapter holds this same instance, so edits appear after notifyDataChanged.
     */
    List<String> historyList;

    LocationTask mLocationTask;

    /**
     * Zero means no location yet; searchList sends no request until onLocationGet has set both
     * values to something other than zero.
     */
    double lat=0;
    double lon=0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // Asks for one location fix; it arrives asynchronously in onLocationGet, and the listener
        // is removed in onDestroy.
        mLocationTask=LocationTask.getInstance(mContext);
        mLocationTask.setOnLocationGetListener(this);
        mLocationTask.startSingleLocate();
        initSearchText();
        //初始化搜索结果列表的适配器
        mAdapter = new ShopSearchAdapter(R.layout.item_search_list);
        RecyclerViewHelper.initRecyclerViewV(mContext, rvList, mAdapter);
        mAdapter.setEmptyView(R.layout.base_empty, rvList);
        //列表的点击控制
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Shop types other than these two constants do nothing when tapped.
            if(mAdapter.getItem(position).getShopType()==ApiConst.TYPE_CAR_SHOP){
                CarShopDetailActivity.actionStart(mContext,mAdapter.getItem(position).getShopId());
            }else if(mAdapter.getItem(position).getShopType()==ApiConst.TYPE_SHOP){
                ShopDetailActivity.actionStart(mContext,mAdapter.getItem(position).getShopId());
            }

        });

        //初始化历史搜索 (at once: the hot searches may never arrive)
        initHistory();
        // Hot tags load asynchronously and appear when getHotSearchSuccess runs.
        mPresenter.getHotSearch();

    }

    /**
     * 初始化搜索框
     */
   void initSearchText() {
        etSearch.requestFocus();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSuccess = false;
            // A blank or whitespace-only term is not searched, but the keyboard is still hidden
            // and the search action is consumed; any other action returns false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim()))
                    this.searchList();
                //隐藏键盘
                CommonUtil.hindSoftKeyBoard(this);
                isSuccess = true;
            }
            return isSuccess;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //输入框的文字为空的时候显示搜索页面
                if (TextUtils.isEmpty(editable.toString())) setSearchContentShow();
            }
        });
    }

    @Override
    protected ShopSearchPresenterImpl createPresenter() {
        return new ShopSearchPresenterImpl(this);
    }

    //显示搜索页面,隐藏搜索结果列表
    void setSearchContentShow() {
        llSearchContent.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
        // Drops the previous results from the adapter while the tag panel is shown.
        mAdapter.setNewData(null);
    }

    //搜索
    void searchList(){
        // Example: before the first fix (lat 0, lon 0) no request goes out, yet the term is still
        // added to history below.
        if(lat!=0 && lon!=0){
            mPresenter.getShopSearchList(sp.getToken(),new ShopSearchGetBean(etSearch.getText().toString().trim(),lat,lon));
        }
        // History gets the untrimmed text while the request is trimmed, so " tea " is stored with
        // its spaces and kept apart from "tea".
        addHistory(etSearch.getText().toString());
    }

    @Override
    public void onBackPressed() {
        // Back from the tag panel closes the screen; back from the result list returns to the
        // panel.
        if (llSearchContent.getVisibility() == View.VISIBLE)
            finish();
        else //如果是搜索列表的话,返回历史列表
            setSearchContentShow();
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clears the history in memory and in preferences and removes the tag views;
                // historyList stays the adapter's list, so later searches still show up.
                historyList.clear();
                sp.setHistorySearch(null);
                flHistoryTag.removeAllViews();
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
        }
    }

    @Override
    public void getSearchListSuccess(List<ShopSearchBean.ShopSearchItem> shopSearchList) {
        // Results replace the adapter data; an empty list shows the base_empty view set in
        // initViews.
        mAdapter.setNewData(shopSearchList);
        rvList.setVisibility(View.VISIBLE);
        llSearchContent.setVisibility(View.GONE);
    }

    @Override
    public void getHotSearchSuccess(List<String> hotList) {
        hotTagAdapter = new TagAdapter<String>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_shop_search, flHotTag, false);
                tv.setText(s);
                return tv;
            }
        };
        flHotTag.setAdapter(hotTagAdapter);
        // A hot tag fills the input, moves the cursor to the end and runs the same search as the
        // keyboard action.
        flHotTag.setOnTagClickListener((view, position, parent) -> {
            etSearch.setText(hotList.get(position));
            etSearch.setSelection(etSearch.getText().toString().length());
            this.searchList();
            return false;
        });
    }

    /**
     * 初始化历史列表
     */
    void initHistory() {
        //获取历史搜索内容
        historyList = sp.getHistorySearch();
        // No stored history gives an empty list, so addHistory can insert into it.
        if (historyList == null) historyList = new ArrayList<>();
        historyTagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_shop_search, flHistoryTag, false);
                tv.setText(s);
                return tv;
            }
        };
        flHistoryTag.setAdapter(historyTagAdapter);
        flHistoryTag.setOnTagClickListener((view, position, parent) -> {
            etSearch.setText(historyList.get(position));
            etSearch.setSelection(etSearch.getText().toString().length());
            this.searchList();
            return false;
        });
    }

    /**
     * 添加搜索历史
     *
     * @param searchStr
     */
    void addHistory(String searchStr) {
        //如果历史记录中有,则先删除已有的记录
        for (int i = 0; i < historyList.size(); i++) {
            String item = historyList.get(i);
            if (TextUtils.equals(item, searchStr)) {
                historyList.remove(i);
                break;
            }
        }
        //添加到历史记录的最前面
        historyList.add(0, searchStr);
        historyTagAdapter.notifyDataChanged();
    }

    @Override
    protected void onDestroy() {
        // History is saved only here, so searches made before destruction reach preferences in one
        // write.
        sp.setHistorySearch(historyList);
        mLocationTask.setOnLocationGetListener(null);
        super.onDestroy();
    }

    @Override
    public void onLocationGet(PositionEntity mPositionEntity) {
        // Each fix replaces both coordinates used by the next searchList call.
        lat=mPositionEntity.latitue;
        lon=mPositionEntity.longitude;
    }
}
