/*
 * Builds the sheet in code as a vertical stack of a fixed heading and a RecyclerView. The adapter
 * gets the same ShoppingCart object the panel holds. refreshPanel is the only path that hands the
 * cart's current list to the adapter, so after the cart changes the owner must call it to redraw.
 */
package com.zenrevex.c.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShoppingCart;
import com.zenrevex.c.ui.adapter.ShoppingCartListAdapter;

/**
 * The cart sheet of a shop: a heading and one row per cart entry, whose count controls edit the
 * cart. refreshPanel reloads the rows from the cart.
 */
public class ShoppingCartPanel extends LinearLayout {

    private final ShoppingCart mShoppingCart;
    private final ShoppingCartListAdapter mAdapter;

    public ShoppingCartPanel(Context context, ShoppingCart shoppingCart) {
        super(context);
        mShoppingCart = shoppingCart;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Padding is 12 dp, truncated to whole pixels; at density 2.0 that is 24 px on every side
        // of the heading.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        TextView title = new TextView(context);
        title.setText("已选商品");
        title.setTextColor(Color.parseColor("#333333"));
        title.setBackgroundColor(Color.parseColor("#EEEEEE"));
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ShoppingCartListAdapter(R.layout.widget_shopping_cart_item, shoppingCart);
        list.setAdapter(mAdapter);
        // With WRAP_CONTENT the list's height follows its rows, not the parent's height.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Loads the rows now, so the panel shows the cart's contents as soon as it is built.
        refreshPanel();
    }

    public void refreshPanel() {
        // Hands over the cart's list as it is at this moment.
        mAdapter.setNewData(mShoppingCart.getShoppingList());
    }
}
