/*
 * Exposes ivProduct, tvProductName, tvProductPrice and tvProductSoldNum from
 * R.layout.home_product_assemble_item as final fields. The inflate overloads create the views
 * through inflateInternal, optionally under a parent, and bind wraps a view already inflated from
 * that layout. Overloads without a component use DataBindingUtil's default one. A subclass finds
 * the views by id and passes them to the protected constructor.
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

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.home_product_assemble_item: one final field per view with an id.
 */
public abstract class HomeProductAssembleItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProductSoldNum;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected HomeProductAssembleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivProduct
        , TextView tvProductName
        , TextView tvProductPrice
        , TextView tvProductSoldNum
    ) {
        // localFieldCount goes straight to ViewDataBinding; the views are stored only in the final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductSoldNum = tvProductSoldNum;
    }

    @NonNull
    public static HomeProductAssembleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent with attachToRoot false gives the root layout params for that parent without
        // adding it; true also adds it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProductAssembleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeProductAssembleItemBinding>inflateInternal(inflater, R.layout.home_product_assemble_item, root, attachToRoot, component);
    }

    @NonNull
    public static HomeProductAssembleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProductAssembleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the returned root is unattached and its XML layout_ attributes are ignored.
        return ViewDataBinding.<HomeProductAssembleItemBinding>inflateInternal(inflater, R.layout.home_product_assemble_item, null, false, component);
    }

    public static HomeProductAssembleItemBinding bind(@NonNull View view) {
        // The default component is null unless one has been set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeProductAssembleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of home_product_assemble_item, tagged "layout/home_product_assemble_item_0".
        return (HomeProductAssembleItemBinding) bind(component, view, R.layout.home_product_assemble_item);
    }
}
