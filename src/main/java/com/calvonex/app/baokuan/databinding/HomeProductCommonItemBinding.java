/*
 * Exposes the six views of R.layout.home_product_common_item as final fields: two ImageViews, a
 * ProductProgressBar and three TextViews. The inflate overloads create them through
 * inflateInternal, and bind wraps a view already inflated from that layout. Overloads without a
 * component use DataBindingUtil's default one. A subclass finds the views by id and passes them to
 * the protected constructor in alphabetical order.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.calvonex.app.baokuan.widget.ProductProgressBar;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.home_product_common_item: one final field per view with an id.
 */
public abstract class HomeProductCommonItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final ImageView ivProductLogo;

    /**
     * ProductProgressBar is the app's own widget; the binding only holds the reference and calls
     * nothing on it.
     */
    @NonNull
    public final ProductProgressBar mProgressBar;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProgressBar;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected HomeProductCommonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivProduct
        , ImageView ivProductLogo
        , ProductProgressBar mProgressBar
        , TextView tvProductName
        , TextView tvProductPrice
        , TextView tvProgressBar
    ) {
        // localFieldCount goes straight to ViewDataBinding; the views are stored only in these
        // final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
        this.ivProductLogo = ivProductLogo;
        this.mProgressBar = mProgressBar;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProgressBar = tvProgressBar;
    }

    @NonNull
    public static HomeProductCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, the root gets layout params for it; attachToRoot true also adds the root
        // to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProductCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeProductCommonItemBinding>inflateInternal(inflater, R.layout.home_product_common_item, root, attachToRoot, component);
    }

    @NonNull
    public static HomeProductCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProductCommonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and false, so the root is unattached and its XML layout_ attributes are
        // ignored.
        return ViewDataBinding.<HomeProductCommonItemBinding>inflateInternal(inflater, R.layout.home_product_common_item, null, false, component);
    }

    public static HomeProductCommonItemBinding bind(@NonNull View view) {
        // The default component is null unless one has been set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeProductCommonItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of home_product_common_item, tagged "layout/home_product_common_item_0".
        return (HomeProductCommonItemBinding) bind(component, view, R.layout.home_product_common_item);
    }
}
