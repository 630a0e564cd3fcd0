/*
 * Shows the details of one shop goods item. actionStart passes the goods id as the "data" extra.
 * initViews reads it back and asks the presenter for that item, sending the stored token. When the
 * presenter calls refreshView with the item, the banner, name, price, description and a three-row
 * detail list are filled in. Until then only the bound layout is on screen.
 */
package com.zenrevex.c.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.LoadingBaseActivity;
import com.zenrevex.c.bean.ShopGoodsBean;
import com.zenrevex.c.presenter.impl.ShopGoodsDetailPresenter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.utils.GlideImageLoader;
import com.zenrevex.c.widget.MyListView;
import com.zenrevex.c.widget.ShoppingCountView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情
 */

public class ShopGoodsDetailActivity extends LoadingBaseActivity<ShopGoodsDetailPresenter>
    implements BaseDataView<ShopGoodsBean.ShopGoodsItem> {

  @BindView(R.id.banner)
  Banner banner;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.shopping_count_view)
  ShoppingCountView shoppingCountView;
  @BindView(R.id.tv_sales_volume)
  TextView tvSalesVolume;
  @BindView(R.id.lv_detail)
  MyListView lvDetail;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.tv_total)
  TextView tvTotal;

  /**
   * The id travels under the key "data", and initViews reads it with the same key, so the two must
   * change together.
   */
  public static void actionStart(Context context, String data) {
    context.startActivity(new Intent(context, ShopGoodsDetailActivity.class).putExtra("data", data));
  }

  @Override protected ShopGoodsDetailPresenter createPresenter() {
    return new ShopGoodsDetailPresenter(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_shop_goods_detail;
  }

  @Override protected void initViews() {
    String id = getIntent().getStringExtra("data");
    // Nothing here fills the views. That happens only when the presenter hands the loaded item to
    // refreshView.
    mPresenter.getShopGoodsDetail(sp.getToken(), id);
  }

  @OnClick({R.id.iv_back, R.id.tv_get, R.id.tv_order})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.tv_get:
        break;
      case R.id.tv_order:
        break;
    }
  }

  @Override public void refreshView(ShopGoodsBean.ShopGoodsItem mData) {
    // Each call gives the banner the item's picture list and a new Glide loader, then restarts it.
    banner.setImages(mData.getPicture()).setImageLoader(new GlideImageLoader()).start();
    // Name, standard and model are joined with single spaces. TextUtils.isEmpty is true for null
    // or "", so a missing model prints nothing rather than "null". For example, name "Oil",
    // standard "4L" and no model give "Oil 4L ".
    tvName.setText(mData.getName() + " " + mData.getStandard() + " " + (TextUtils.isEmpty(mData.getModel()) ? ""
        : mData.getModel()));
    // The price goes through the money string resource's format rather than being shown raw.
    tvPrice.setText(getString(R.string.money, mData.getPrice()));
    tvDesc.setText(mData.getDescribe());
    // Rows appear in a fixed order: spec, model, made-in.
    List<String> details = new ArrayList<>();
    details.add(getString(R.string.goods_spec, mData.getStandard()));
    details.add(getString(R.string.goods_model, mData.getModel()));
    details.add(getString(R.string.goods_made_in, mData.getManufacturer()));
    // With this ArrayAdapter constructor, item_shop_goods must itself be a TextView, because each
    // string is set directly on the row's root view.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.item_shop_goods, details);
    lvDetail.setAdapter(adapter);
  }
}
