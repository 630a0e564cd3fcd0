/*
 * Form for applying for after-sales service on one goods line of a shop order. The caller passes
 * the order and the line's index, and initViews fills the header and caps the quantity at that
 * line's count. The type, reason and way rows share one picker, and mType records which list is
 * being fetched. The presenter's reply then lands in mTypeList and is shown. Pictures are chosen,
 * uploaded one by one, and their returned strings collected in picPaths for the grid. Submit
 * checks the required fields in order and sends a CreateAfterServiceBean. Success finishes with
 * RESULT_OK.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.AfterServiceTypeBean;
import com.zenrevex.c.bean.CreateAfterServiceBean;
import com.zenrevex.c.bean.ShopOrderGoodsBean;
import com.zenrevex.c.bean.ShopOrderListBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.AfterServiceApplyPresenterImpl;
import com.zenrevex.c.ui.adapter.SelectPicAdapter;
import com.zenrevex.c.ui.view.AfterServiceApplyView;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class AfterServiceApplyActivity extends LoadingBaseActivity<AfterServiceApplyPresenterImpl>
        implements AfterServiceApplyView, SelectPicAdapter.ImageListerner {

    /**
     * The extra keys must match those read in initViews, and position indexes orderItem's item
     * list.
     */
    public static void actionStart(Context mContext, ShopOrderListBean.ShopOrderListItem orderItem, int position) {
        mContext.startActivity(new Intent(mContext, AfterServiceApplyActivity.class)
                .putExtra("orderItem", orderItem)
                .putExtra("position", position));
    }

    @Override
    protected AfterServiceApplyPresenterImpl createPresenter() {
        return new AfterServiceApplyPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_service_apply;
    }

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
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_way)
    TextView tvWay;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.gv_photo)
    MyGridView gvPhoto;

    ShopOrderListBean.ShopOrderListItem orderItem;
    int position;

    SelectPicAdapter selectPicAdapter;

    @Override
    protected void initViews() {
        orderItem = (ShopOrderListBean.ShopOrderListItem) getIntent().getSerializableExtra("orderItem");
        position = getIntent().getIntExtra("position", 0);
        // A missing position extra falls back to 0, the first goods line.
        ShopOrderGoodsBean goodsItem = orderItem.getItems().get(position);
        tvShopName.setText(orderItem.getShopName());
        // A door order is labelled as door goods; every other order type is labelled as shop
        // goods.
        tvShopType.setText(orderItem.getOrderType() == ApiConst.TAG_DOOR_ORDER ? R.string.goods_door : R.string.goods_shop);
        GlideUtils.load(mContext, goodsItem.getTargetPic(), ivTargetPic);
        tvTargetName.setText(goodsItem.getTargetName());
        tvTargetCount.setText(SpannableBuilder.create(mContext)
                .append(getString(R.string.sd_count), R.dimen.sp10, R.color.gray_999)
                .append("" + goodsItem.getTargetNum(), R.dimen.sp10, R.color.gray_333)
                .append(getString(R.string.sd_money), R.dimen.sp10, R.color.gray_999)
                .append(goodsItem.getTargetPrice(), R.dimen.sp10, R.color.gray_333)
                .build());
        // The line's count is the upper bound for the quantity; parseInt throws if that text isn't
        // a whole number.
        targetCount = Integer.parseInt(goodsItem.getTargetNum());
        // The requested quantity starts at 1.
        setCountText(1);

        // The adapter is given the same list that uploads and deletions change, so those changes
        // are followed by notifyDataSetChanged.
        selectPicAdapter = new SelectPicAdapter(mContext, picPaths, this);
        gvPhoto.setAdapter(selectPicAdapter);
    }

    void setCountText(int i) {
        tvCount.setText(String.valueOf(i));
    }

    final int AFTER_TYPE = 0;
    final int REASON_TYPE = 1;
    final int WAY_TYPE = 2;
    /**
     * Set before each picker request, and read when the user confirms a choice to decide which
     * field it fills.
     */
    int mType;

    String afterTypeCode, afterWayCode;
    String afterTypeId;
    String reasonId;
    String wayId;
    List<String> picPaths = new ArrayList<>();
    int targetCount = 1;

    @OnClick({R.id.iv_minus, R.id.iv_plus,
            R.id.tv_type, R.id.tv_reason, R.id.tv_way, R.id.tv_addr,
            R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_minus:
                int applyCount = Integer.parseInt(tvCount.getText().toString());
                // Decrements only above 1, so with a count of 2 it drops to 1, and at 1 it stays.
                if (applyCount > 1 && applyCount <= targetCount) {
                    applyCount--;
                    setCountText(applyCount);
                }
                break;
            case R.id.iv_plus:
                applyCount = Integer.parseInt(tvCount.getText().toString());
                // With a line count of 3, the quantity can rise from 1 to 3 and no further.
                if (applyCount < targetCount) {
                    applyCount++;
                    setCountText(applyCount);
                }
                break;

            case R.id.tv_type:
                mType = AFTER_TYPE;
                // The fixed code ORDER_AFTER_TYPE fetches the list of service types.
                mPresenter.getAfterServiceType(sp.getToken(), "ORDER_AFTER_TYPE");
                break;
            case R.id.tv_reason:
                // Reasons are fetched with the chosen type's code, so this row does nothing until
                // a type is picked.
                if (!TextUtils.isEmpty(afterTypeCode)) {
                    mType = REASON_TYPE;
                    mPresenter.getAfterServiceType(sp.getToken(), afterTypeCode);
                }
                break;
            case R.id.tv_way:
                // The way list uses a fixed code, yet it is still blocked until a type is chosen.
                if (!TextUtils.isEmpty(afterTypeCode)) {
                    mType = WAY_TYPE;
                    mPresenter.getAfterServiceType(sp.getToken(), "ORDER_AFTER_CATEGORY");
                }
                break;
            case R.id.tv_addr:
                // With the DAO_DIAN way the shop's address is filled in by the picker, so the
                // address screen opens for any other way or before a way is chosen.
                if (!"DAO_DIAN".equals(afterWayCode)) {
                    SelectShopAddressActivity.actionStart(mContext);
                }
                break;
            case R.id.tv_apply:
                // Required fields are checked in this order, and only the first missing one is
                // reported; the description and pictures may stay empty.
                if (TextUtils.isEmpty(afterTypeId)) {
                    showToast(R.string.service_type_hint);
                } else if (TextUtils.isEmpty(reasonId)) {
                    showToast(R.string.service_reason_hint);
                } else if (TextUtils.isEmpty(wayId)) {
                    showToast(R.string.service_way_hint);
                } else if (TextUtils.isEmpty(tvAddr.getText().toString())) {
                    showToast(R.string.service_addr_hint);
                } else if (TextUtils.isEmpty(etContacts.getText().toString())) {
                    showToast(R.string.service_contacts_hint);
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast(R.string.service_phone_hint);
                } else {
                    CreateAfterServiceBean afterServiceBean = new CreateAfterServiceBean();
                    afterServiceBean.setShopId(orderItem.getShopId());
                    afterServiceBean.setOrderId(orderItem.getOrderId());
                    afterServiceBean.setItemId(orderItem.getItems().get(position).getItemId());
                    // The quantity is sent as the displayed text.
                    afterServiceBean.setItemCount(tvCount.getText().toString());
                    afterServiceBean.setType(afterTypeId);
                    afterServiceBean.setReasonType(reasonId);
                    afterServiceBean.setCancelType(wayId);
                    afterServiceBean.setAddress(tvAddr.getText().toString());
                    afterServiceBean.setDescribe(etDesc.getText().toString());
                    afterServiceBean.setName(etContacts.getText().toString());
                    afterServiceBean.setMobile(etPhone.getText().toString());
                    // picPaths holds the strings returned by the uploads, not the local file
                    // paths.
                    afterServiceBean.setPictures(picPaths);
                    Log.e("LOADPIC", DataTransUtil.parseBeanToJson(afterServiceBean));
                    mPresenter.applyAfterService(sp.getToken(), afterServiceBean);
                }
                break;
        }
    }

    @Override
    public void refreshView(String mData) {
        Log.e("LOADPIC", mData);
        // Each finished upload adds one entry, so several pictures picked at once arrive one call
        // at a time.
        picPaths.add(mData);
        selectPicAdapter.notifyDataSetChanged();

    }

    @Override
    public void applyAfterServiceSuccess() {
        // Lets the caller know the application went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getAfterServiceTypeSuccess(List<AfterServiceTypeBean.AfterServiceTypeItem> data) {
        // Each reply replaces the list, and the reused picker reads it both when set and at
        // selection time.
        mTypeList = data;
        showSelectTypeView();
    }

    List<AfterServiceTypeBean.AfterServiceTypeItem> mTypeList;
    OptionsPickerView pvOptions;

    void showSelectTypeView() {
        // The picker is built once. Its listener looks up mType and mTypeList when a choice is
        // confirmed, so the one instance serves all three rows.
        if (null == pvOptions) {
            pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String tx = mTypeList.get(options1).getPickerViewText();
                    switch (mType) {
                        case AFTER_TYPE:
                            // A reason belongs to its type's list, so a new type drops the old reason.
                            if (!TextUtils.equals(afterTypeId, mTypeList.get(options1).getId())) {
                                reasonId = null;
                                tvReason.setText("");
                            }
                            afterTypeCode = mTypeList.get(options1).getCode();
                            afterTypeId = mTypeList.get(options1).getId();
                            tvType.setText(tx);
                            break;
                        case REASON_TYPE:
                            reasonId = mTypeList.get(options1).getId();
                            tvReason.setText(tx);
                            break;
                        case WAY_TYPE:
                            wayId = mTypeList.get(options1).getId();
                            afterWayCode = mTypeList.get(options1).getCode();
                            // The DAO_DIAN way fills the order's shop address. Any other way
                            // clears the address, so the user must pick one before submitting.
                            if (afterWayCode.equals("DAO_DIAN")) {
                                tvAddr.setText(orderItem.getShopAddress());
                            } else {
                                tvAddr.setText("");
                            }
                            tvWay.setText(tx);
                            break;
                    }
                }
            })
                    .setCancelColor(mContext.getResources().getColor(R.color.gray_999))
                    .setSubmitColor(mContext.getResources().getColor(R.color.colorPrimary))
                    .build();
        }
        pvOptions.setPicker(mTypeList);//添加数据
        pvOptions.show();
    }

    @Override
    public void addImageClick() {
        // Allows up to three pictures in total, so with one already added the selector permits two
        // more.
        takePhotoMulti(3 - picPaths.size(), IdentifierConst.REQUEST_CODE_SELECT_PICTURE);
    }

    @Override
    public void delImageClick(int position) {
        // This position is the picture's index in the grid, which hides the field holding the
        // goods line index.
        picPaths.remove(position);
        selectPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IdentifierConst.REQUEST_CODE_SELECT_PICTURE:
                    List<String> pathList = data.getStringArrayListExtra("result");
                    for (String picPath : pathList) {
                        // Each chosen file is uploaded separately, and refreshView adds each
                        // result as it returns.
                        mPresenter.uploadPicture(sp.getToken(), picPath);
                    }
                    break;
                case IdentifierConst.SHOP_ADDRESS_SELECT:
                    // The address screen returns its choice under the key address.
                    tvAddr.setText(data.getStringExtra("address"));
                    break;
            }
        }
    }
}
