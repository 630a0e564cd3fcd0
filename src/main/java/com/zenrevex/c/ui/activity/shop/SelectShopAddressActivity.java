/*
 * Lets the user build a shop address from a map pick plus typed detail, and returns it to the
 * caller with its coordinates. Tapping the address row opens the map picker. onActivityResult
 * takes the chosen point of interest, shows its title and keeps its point in latLonPoint. Save
 * returns a result only once that point is set, and then sends the joined text and the point.
 */
package com.zenrevex.c.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseActivity;
import com.zenrevex.c.contants.IdentifierConst;
import com.zenrevex.c.ui.activity.SelectMapAddressActivity;
import com.zenrevex.c.utils.ToastTip;
import com.zenrevex.c.widget.ClearEditText;

public class SelectShopAddressActivity extends BaseActivity {

    @BindView(R.id.tv_select_addr)
    TextView tvSelectAddr;
    @BindView(R.id.et_addr_detail)
    ClearEditText etAddrDetail;

    /**
     * Null until a map pick arrives; Save reads it to decide whether a result can be returned.
     */
    LatLonPoint latLonPoint;

    /**
     * The context must be an Activity; the caller gets the result under request code
     * SHOP_ADDRESS_SELECT.
     */
    public static void actionStart(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, SelectShopAddressActivity.class),
                IdentifierConst.SHOP_ADDRESS_SELECT);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_shop_address;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.tv_save, R.id.tv_select_addr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Without a pick, a toast asks the user to choose an address and the screen stays
                // open.
                if (latLonPoint == null){
                    ToastTip.show(mContext,"请选择地址");
                    break;
                }
                Intent it = new Intent();
                // The two texts are joined with nothing between them. For example, a title "Main
                // St 5" and detail "Unit 2" give "Main St 5Unit 2".
                it.putExtra("address", tvSelectAddr.getText().toString() + etAddrDetail.getText().toString());
                it.putExtra("latlng", latLonPoint);
                setResult(Activity.RESULT_OK, it);
                finish();
                break;
            case R.id.tv_select_addr:
                SelectMapAddressActivity.actionStart(mContext);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under request code MAP_ADDRESS_SELECT must carry a PoiItem in "data", or this throws.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IdentifierConst.MAP_ADDRESS_SELECT:
                    PoiItem poiItem = data.getParcelableExtra("data");
                    tvSelectAddr.setText(poiItem.getTitle());
                    latLonPoint = poiItem.getLatLonPoint();
                    break;
            }
        }
    }
}
