/*
 * Form screen that creates a new shipping address or edits an existing one, then returns RESULT_OK
 * to its caller. An optional item passed under the "data" extra switches it to edit mode by
 * prefilling the fields and keeping the item's id. Tapping the area field opens a map picker,
 * whose result supplies the area title and coordinates. Tapping confirm checks the four fields,
 * builds a multipart form and sends it through the presenter, whose success callback closes the
 * screen.
 */
package com.zenrevex.c.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.ShippingAddressBean;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.presenter.impl.AddAddressPresenterImpl;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.CommonUtil;

import okhttp3.MultipartBody;

public class AddAddressActivity extends LoadingBaseActivity<AddAddressPresenterImpl> implements BaseDataView<BaseBean> {
    @BindView(R.id.et_addr_receiver)
    EditText etAddrReceiver;
    @BindView(R.id.et_addr_phone)
    EditText etAddrPhone;
    @BindView(R.id.tv_addr_area)
    TextView tvAddrArea;
    @BindView(R.id.et_addr_address)
    EditText etAddrAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    /**
     * Id of the address being edited; when it is null or empty, confirm sends an add request
     * instead of an edit.
     */
    String addressId;
    /**
     * Coordinates of the place picked on the map. They stay null until a pick returns, and while
     * null the pca, lat and lon parts are left out of the form.
     */
    LatLonPoint latLonPoint;

    /**
     * Opens the screen in edit mode for the given item, and the caller gets the result under
     * ADD_ADDRESS_CODE. The context must be an Activity because of the cast.
     */
    public static void actionStart(Context mContext, ShippingAddressBean.ShippingAddressItem item) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, AddAddressActivity.class).putExtra("data", item), IdentifierConst.ADD_ADDRESS_CODE);
    }

    /**
     * Opens the screen with empty fields, for adding a new address.
     */
    public static void actionStart(Context mContext) {
        ((Activity) mContext).startActivityForResult(new Intent(mContext, AddAddressActivity.class), IdentifierConst.ADD_ADDRESS_CODE);
    }

    @Override
    protected AddAddressPresenterImpl createPresenter() {
        return new AddAddressPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViews() {
        // This is null when the screen was started through the no-item actionStart, so the form
        // stays blank.
        ShippingAddressBean.ShippingAddressItem item = (ShippingAddressBean.ShippingAddressItem) getIntent().getSerializableExtra("data");
        if (item != null) {
            addressId = item.getAid();
            etAddrReceiver.setText(item.getContactsName());
            // Places the cursor after the prefilled name.
            etAddrReceiver.setSelection(etAddrReceiver.getText().toString().length());
            etAddrPhone.setText(item.getMobile());
            tvAddrArea.setText(item.getPca());
            etAddrAddress.setText(item.getAddress());
            // An isDefault of 1 checks the box; any other value leaves it unchecked.
            cbDefault.setChecked(item.getIsDefault() == 1);
        }
    }

    @OnClick({R.id.tv_addr_area, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addr_area:
                SelectMapAddressActivity.actionStart(mContext);
                break;
            case R.id.tv_sure:
                // Checking stops at the first field that checkTextViewEmpty reports as empty, and
                // then no request is sent.
                if (CommonUtil.checkTextViewEmpty(mContext, etAddrReceiver))
                    break;
                if (CommonUtil.checkTextViewEmpty(mContext, etAddrPhone))
                    break;
                if (CommonUtil.checkTextViewEmpty(mContext, tvAddrArea))
                    break;
                if (CommonUtil.checkTextViewEmpty(mContext, etAddrAddress))
                    break;
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", sp.getToken())
                        .addFormDataPart("contactsName", etAddrReceiver.getText().toString())
                        .addFormDataPart("mobile", etAddrPhone.getText().toString())
                        .addFormDataPart("address", etAddrAddress.getText().toString())
                        .addFormDataPart("isDefault", cbDefault.isChecked() ? "1" : "0");
                // Area and coordinates are sent only after a map pick in this session. Editing an
                // address without picking again leaves the prefilled area text out of the request.
                if (latLonPoint != null)
                    builder.addFormDataPart("pca", tvAddrArea.getText().toString())
                            .addFormDataPart("lat", String.valueOf(latLonPoint.getLatitude()))
                            .addFormDataPart("lon", String.valueOf(latLonPoint.getLongitude()));

                // Only the extra aid part turns the same form into an edit request.
                if (TextUtils.isEmpty(addressId))
                    mPresenter.addAddress(builder.build());
                else {
                    builder.addFormDataPart("aid", addressId);
                    mPresenter.editAddress(builder.build());
                }
                break;
        }
    }

    /**
     * The presenter calls this after a successful add or edit, so the caller receives RESULT_OK.
     */
    @Override
    public void refreshView(BaseBean mData) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IdentifierConst.MAP_ADDRESS_SELECT:
                    // The picker returns a PoiItem under "data". Its title fills the area field,
                    // and its point is kept for the next submit.
                    PoiItem poiItem = data.getParcelableExtra("data");
                    tvAddrArea.setText(poiItem.getTitle());
                    latLonPoint = poiItem.getLatLonPoint();
                    break;
            }
        }
    }
}
