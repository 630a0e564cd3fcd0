/*
 * Feeds a pinned-header sectioned list in which each section is a product category and each row is
 * one of its products, with a plus/minus counter bound to a shared ShoppingCart. setItems replaces
 * the category list and refreshes the list, and the section and row counts read that list each
 * time. getItemView and getSectionHeaderView index into the same list. Counter clicks write
 * straight into the cart, and the cart's answer decides whether the counter keeps its new value or
 * is reset to the cart's quantity.
 */
package com.zenrevex.c.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevex.c.R;
import com.zenrevex.c.bean.Product;
import com.zenrevex.c.bean.ShopDetailBean;
import com.zenrevex.c.bean.ShoppingCart;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.widget.ShoppingCountView;

import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class ShopProductAdapter extends SectionedBaseAdapter {

    Context mContext;
    ShoppingCart mShoppingCart;
    /**
     * Null until setItems is called; the count methods treat null as an empty list, while getItem
     * and getSectionHeaderView assume it is set.
     */
    private List<ShopDetailBean.ProductCategory> mCategories;

    public ShopProductAdapter(Context context, ShoppingCart shoppingCart) {
        mContext = context;
        mShoppingCart = shoppingCart;
    }

    /**
     * Handed to each row's counter on every bind, so rows bound before this is set keep a null
     * target until they are bound again.
     */
    private View mAnimTargetView;

    public void setAnimTargetView(View animTargetView) {
        mAnimTargetView = animTargetView;
    }

    public void setItems(List<ShopDetailBean.ProductCategory> productCategories) {
        this.mCategories = productCategories;
        notifyDataSetChanged();
    }

    /**
     * A category whose product list is null or empty yields zero rows.
     */
    @Override
    public int getCountForSection(int section) {
        if (mCategories != null) {
            List<Product> products = mCategories.get(section).getProducts();
            if (products != null && !products.isEmpty()) {
                return products.size();
            }
        }
        return 0;
    }

    @Override
    public int getSectionCount() {
        return mCategories != null ? mCategories.size() : 0;
    }

    /**
     * Both indices are relative to the section: position counts from 0 inside the category, so (1,
     * 0) is the first product of the second category.
     */
    @Override
    public Product getItem(int section, int position) {
        List<Product> products = mCategories.get(section).getProducts();
        return products.get(position);
    }

    /**
     * Returns the in-section position, so ids repeat across sections: the first row of every
     * category has id 0.
     */
    @Override
    public long getItemId(int section, int position) {
        return position;
    }

    /**
     * Binds one product row, reusing the holder stored in the recycled view's tag when there is
     * one.
     */
    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_product, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        final Product product = getItem(section, position);
        String productCategory = product.getTargetType();
        // Products whose target type is "service" show their name in a text tile instead of a
        // picture; a null target type would throw here. Both branches set both visibilities
        // because a recycled row may come from the other kind.
        if (productCategory.equals("service")) {
            holder.tvServePic.setVisibility(View.VISIBLE);
            holder.tvServePic.setText(product.getName());
            holder.photoImg.setVisibility(View.GONE);
        } else {
            holder.tvServePic.setVisibility(View.GONE);
            holder.photoImg.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, product.getTargetPic(), holder.photoImg);
        }

        // Name, standard and model are joined with single spaces; a null part prints as "null".
        holder.nameTxt.setText(product.getName() + " " + product.getStandard() + " " + product.getModel());
        holder.priceTxt.setText(mContext.getString(R.string.product_money, product.getPrice()));
        // The count comes from the cart, not the product, so a recycled or refreshed row shows
        // what the cart holds now.
        int quantity = mShoppingCart.getQuantityForProduct(product);
        holder.shoppingCountView.setShoppingCount(quantity);
        holder.shoppingCountView.setAnimTargetView(mAnimTargetView);
        final ItemViewHolder itemHolder = holder;
        // A new listener is set on each bind so it captures this row's current product; keeping an
        // old one would change the cart for the product the recycled view showed before.
        holder.shoppingCountView.setOnShoppingClickListener(new ShoppingCountView.ShoppingClickListener() {
            @Override
            public void onAddClick(int num) {
                // When the cart rejects the push, the counter is reset to the quantity the cart
                // actually holds, keeping the row in step with the cart.
                if (!mShoppingCart.push(product)) {
                    int oldQuantity = mShoppingCart.getQuantityForProduct(product);
                    itemHolder.shoppingCountView.setShoppingCount(oldQuantity);
                }
            }

            @Override
            public void onMinusClick(int num) {
                // Same rollback as adding: a refused pop puts the cart's quantity back on the
                // counter.
                if (!mShoppingCart.pop(product)) {
                    int oldQuantity = mShoppingCart.getQuantityForProduct(product);
                    itemHolder.shoppingCountView.setShoppingCount(oldQuantity);
                }
            }
        });
        holder.shoppingCountView.setVisibility(View.VISIBLE);

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        ShopDetailBean.ProductCategory category = mCategories.get(section);
        holder.titleTxt.setText(category.getName());

        return convertView;
    }

    public static class HeaderViewHolder {
        TextView titleTxt;

        HeaderViewHolder(View view) {
            titleTxt = view.findViewById(R.id.txt_title);
        }
    }

    public static class ItemViewHolder {
        TextView tvServePic;
        ImageView photoImg;
        TextView nameTxt;
        TextView salesTxt;
        TextView priceTxt;
        ShoppingCountView shoppingCountView;

        ItemViewHolder(View view) {
            tvServePic = view.findViewById(R.id.tv_product_pic);
            photoImg = view.findViewById(R.id.iv_product_pic);
            nameTxt = view.findViewById(R.id.tv_product_name);
            priceTxt = view.findViewById(R.id.tv_product_price);
            salesTxt = view.findViewById(R.id.tv_product_sales);
            shoppingCountView = view.findViewById(R.id.shopping_count_view);
        }
    }
}
