/*
 * Shows one store's products as a category list next to a sectioned product list, with a cart
 * summary bar and a pop-up cart panel. initViews reads the store id, mode and open flag, builds
 * one ShoppingCart shared by the panel, the product adapter and order submission, wires both
 * lists, and asks the presenter for products; refreshView gives the categories to both adapters.
 * The two lists stay in step: a category click scrolls the products, and scrolling the products
 * checks the matching category. Cart events whose tag equals storeMode redraw the bottom bar, the
 * panel and both lists.
 */
package com.zenrevex.c.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrevex.c.R;
import com.zenrevex.c.base.BaseFragment;
import com.zenrevex.c.bean.Product;
import com.zenrevex.c.bean.ShopDetailBean;
import com.zenrevex.c.bean.ShoppingCart;
import com.zenrevex.c.bean.event.ShoppingCartChangeEvent;
import com.zenrevex.c.presenter.impl.ShopProductPresenterImpl;
import com.zenrevex.c.ui.activity.shop.ShopGoodsDetailActivity;
import com.zenrevex.c.ui.activity.shop.SubmitShopOrderActivity;
import com.zenrevex.c.ui.adapter.ProductCategoryAdapter;
import com.zenrevex.c.ui.adapter.ShopProductAdapter;
import com.zenrevex.c.ui.view.BaseDataView;
import com.zenrevex.c.widget.ShoppingCartPanel;
import com.flipboard.bottomsheet.BottomSheetLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

public class ShopProductFragment extends BaseFragment<ShopProductPresenterImpl> implements BaseDataView<List<ShopDetailBean.ProductCategory>> {

    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout mBottomSheetLayout;

    @BindView(R.id.lv_product_category)
    ListView mCategoryListView;

    @BindView(R.id.lv_product_list)
    PinnedHeaderListView mProductListView;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.tv_selected_count)
    TextView tvSelectedCount;

    @BindView(R.id.tv_outFee)
    TextView tvOutFee;

    @BindView(R.id.btn_order)
    Button btnOrder;


    String storeId;
    int storeMode;
    boolean isOpen;
    ProductCategoryAdapter mCategoryItemAdapter;
    ShopProductAdapter mProductItemAdapter;
    /**
     * Set by a category click just before it scrolls the product list; the next onScroll callback
     * clears it and skips re-checking a category, so the clicked row stays checked.
     */
    private boolean isClickTrigger;

    private ShoppingCartPanel mShoppingCartPanel;
    /**
     * Built in initViews from storeMode and storeId; the panel, product adapter and submit screen
     * all use this same instance.
     */
    ShoppingCart shoppingCart;

    /**
     * Use this factory: initViews reads the arguments back under the same "store_id", "mode" and
     * "isOpen" keys and calls getArguments() without a null check.
     */
    public static ShopProductFragment newInstance(String store_id, int mode, boolean isOpen) {
        Bundle args = new Bundle();
        args.putString("store_id", store_id);
        args.putInt("mode", mode);
        args.putBoolean("isOpen", isOpen);
        ShopProductFragment fragment = new ShopProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ShopProductPresenterImpl createPresenter() {
        return new ShopProductPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_product;
    }

    @Override
    protected void initViews() {
        storeId = getArguments().getString("store_id");
        // A missing mode falls back to 0, and a missing isOpen to false, which disables ordering
        // below.
        storeMode = getArguments().getInt("mode", 0);
        isOpen = getArguments().getBoolean("isOpen");
        shoppingCart = new ShoppingCart(storeMode,storeId);
        // Registration lets onShoppingCartChange receive cart events for as long as the fragment
        // stays registered.
        registerEventBus(this);
        mShoppingCartPanel = new ShoppingCartPanel(mContext, shoppingCart);
        mCategoryItemAdapter = new ProductCategoryAdapter(mContext);
        mCategoryListView.setAdapter(mCategoryItemAdapter);
        mCategoryListView.setSelection(0);
        // The listener reads mProductItemAdapter only when a row is clicked, so assigning that
        // adapter further down is early enough.
        mCategoryListView.setOnItemClickListener((parent, view, position, id) -> {
            // Each preceding section contributes its items plus one header row
            int productPos = 0;
            // Example: sections of 3 and 2 items, click on category 2 gives 3+1 then 2+1, so
            // productPos is 7, the header row of the third section.
            for (int index = 0; index < position; index++) {
                productPos += mProductItemAdapter.getCountForSection(index);
                productPos++;
            }
            isClickTrigger = true;
            mProductListView.setSelection(productPos);
        });


        mProductItemAdapter = new ShopProductAdapter(mContext, shoppingCart);
        mProductItemAdapter.setAnimTargetView(tvSelectedCount);
        mProductListView.setAdapter(mProductItemAdapter);
        // The section and the position within it come from the pinned-header list; only products
        // whose target type is "goods" open the detail screen, and other clicks do nothing.
        mProductListView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
                Product product = mProductItemAdapter.getItem(section, position);
                if (product.getTargetType().equals("goods")) {
                    ShopGoodsDetailActivity.actionStart(mContext, product.getId());
                }

            }

            @Override
            public void onSectionClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        mProductListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A scroll caused by a category click must not re-sync the category list
                if (isClickTrigger) {
                    isClickTrigger = false;
                    return;
                }
                // firstVisibleItem counts header rows, and the adapter maps it back to a section
                // index, which is used directly as the category row because both lists hold the
                // same categories in the same order.
                int section = mProductItemAdapter.getSectionForPosition(firstVisibleItem);
                mCategoryListView.setItemChecked(section, true);

            }
        });
        // The total starts at zero; refreshBottomUi replaces it once a cart event arrives.
        tvTotalPrice.setText(mContext.getString(R.string.product_money, 0f));
        // A closed store keeps this disabled button and text, because refreshBottomUi changes
        // nothing while isOpen is false.
        if(!isOpen){
            btnOrder.setEnabled(false);
            btnOrder.setText(R.string.resting);
        }

        // Loads products with the saved token, store id and mode.
        mPresenter.getShopProduct(sp.getToken(),storeId,storeMode);
    }

    /**
     * Both ids are wired through the view binding; the order button opens order submission with
     * the shared cart, and the info row toggles the cart panel.
     */
    @OnClick({R.id.btn_order, R.id.rl_shopping_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_order:
                SubmitShopOrderActivity.actionStart(mContext, shoppingCart);
                break;
            case R.id.rl_shopping_info:
                showShoppingCartPanel();
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views; events whose tag differs from storeMode
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingCartChange(ShoppingCartChangeEvent shoppingCartChangeEvent){
        if(shoppingCartChangeEvent.tag==storeMode){
            refreshBottomUi();
            mShoppingCartPanel.refreshPanel();
            mCategoryItemAdapter.notifyDataSetChanged();
            mProductItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With a count of 0 the badge is hidden and the price and order button are disabled; for 3
     * items totalling 25.5 the badge shows "3" and the price goes through the product_money
     * format.
     */
    private void refreshBottomUi() {
        if(isOpen){
            int totalCount=shoppingCart.getTotalQuantity();
            float totalPrice=shoppingCart.getTotalPrice();
            tvSelectedCount.setText(String.valueOf(totalCount));
            tvSelectedCount.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
            tvTotalPrice.setEnabled(totalCount > 0);
            tvTotalPrice.setText(mContext.getString(R.string.product_money, totalPrice));
            btnOrder.setEnabled(totalCount > 0);
        }
    }

    /**
     * Shows the panel only when the cart has items and no sheet is showing; in every other case it
     * dismisses, so a second tap closes an open panel.
     */
    private void showShoppingCartPanel() {
        int count = shoppingCart.getTotalQuantity();
        if (count > 0 && !mBottomSheetLayout.isSheetShowing()) {
            mBottomSheetLayout.showWithSheetView(mShoppingCartPanel);
        } else {
            mBottomSheetLayout.dismissSheet();
        }
    }

    @Override
    public void refreshView(List<ShopDetailBean.ProductCategory> mData) {
        mCategoryItemAdapter.setItems(mData);
        mProductItemAdapter.setItems(mData);
    }
}
