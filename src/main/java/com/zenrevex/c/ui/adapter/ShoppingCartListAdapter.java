/*
 * Lists the cart's lines with name and total price, and lets the user change each line's quantity
 * with a counter that writes straight into the shared ShoppingCart. The counter starts from the
 * cart's quantity for the line's product. When the cart refuses an add or a remove, the counter is
 * set back to what the cart holds.
 */
package com.zenrevex.c.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.Product;
import com.zenrevex.c.bean.ShoppingBean;
import com.zenrevex.c.bean.ShoppingCart;
import com.zenrevex.c.widget.ShoppingCountView;

public class ShoppingCartListAdapter extends BaseQuickAdapter<ShoppingBean, BaseViewHolder> {

    ShoppingCart mShoppingCart;

    public ShoppingCartListAdapter(int layoutResId, ShoppingCart shoppingCart) {
        super(layoutResId);
        this.mShoppingCart = shoppingCart;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingBean item) {
        helper.setText(R.id.txt_name, item.getName())
                .setText(R.id.txt_price, mContext.getString(R.string.product_money, item.getTotalPrice()));

        ShoppingCountView mShoppingCountView = helper.getView(R.id.shopping_count_view);
        final Product finalProduct = item.getProduct();
        int quantity = mShoppingCart.getQuantityForProduct(finalProduct);
        mShoppingCountView.setShoppingCount(quantity);
        // Replaced on every bind so the listener always refers to the product of the item now
        // shown in this recycled row.
        mShoppingCountView.setOnShoppingClickListener(new ShoppingCountView.ShoppingClickListener() {
            @Override
            public void onAddClick(int num) {
                // push returning false means the cart did not take the add; reading the quantity
                // back keeps the counter equal to the cart.
                if (!mShoppingCart.push(finalProduct)) {
                    int oldQuantity = mShoppingCart.getQuantityForProduct(finalProduct);
                    mShoppingCountView.setShoppingCount(oldQuantity);
                }
            }

            @Override
            public void onMinusClick(int num) {
                if (!mShoppingCart.pop(finalProduct)) {
                    int oldQuantity = mShoppingCart.getQuantityForProduct(finalProduct);
                    mShoppingCountView.setShoppingCount(oldQuantity);
                }
            }
        });
    }
}
