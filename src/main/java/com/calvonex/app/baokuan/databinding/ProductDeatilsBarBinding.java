/*
 * Declares the seven views of the product_deatils_bar layout, two LinearLayouts and five
 * TextViews, as final fields, together with static factories that inflate or bind that layout.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to the
 * overload that takes one. That overload calls inflateInternal or ViewDataBinding.bind with
 * R.layout.product_deatils_bar and returns the result typed as this class. The protected
 * constructor receives the views in alphabetical field order and assigns each final field once.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.product_deatils_bar: one final field per view with an id.
 */
public abstract class ProductDeatilsBarBinding extends ViewDataBinding {

    /**
     * Filled from the view with id R.id.layout_2, slot 1 in the subclass's table.
     */
    @NonNull
    public final LinearLayout layout2;

    /**
     * Filled from slot 4, so it sits between the two price views and the product name in the
     * layout.
     */
    @NonNull
    public final LinearLayout llTime;

    /**
     * Filled from slot 7, the last view with an id.
     */
    @NonNull
    public final TextView tvLimitNum;

    @NonNull
    public final TextView tvProductName;

    /**
     * Filled from slot 2, directly after layout_2.
     */
    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProductRetailPrice;

    /**
     * Filled from slot 6, just before tvLimitNum in the layout.
     */
    @NonNull
    public final TextView tvSoldNum;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected ProductDeatilsBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout2
        , LinearLayout llTime
        , TextView tvLimitNum
        , TextView tvProductName
        , TextView tvProductPrice
        , TextView tvProductRetailPrice
        , TextView tvSoldNum
    ) {
        // The subclass passes 0 for the field count, since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout2 = layout2;
        this.llTime = llTime;
        this.tvLimitNum = tvLimitNum;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductRetailPrice = tvProductRetailPrice;
        this.tvSoldNum = tvSoldNum;
    }

    @NonNull
    public static ProductDeatilsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params and the inflated view comes back
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDeatilsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProductDeatilsBarBinding>inflateInternal(inflater, R.layout.product_deatils_bar, root, attachToRoot, component);
    }

    @NonNull
    public static ProductDeatilsBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied until a parent adds the
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDeatilsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both parentless overloads end here with null and false.
        return ViewDataBinding.<ProductDeatilsBarBinding>inflateInternal(inflater, R.layout.product_deatils_bar, null, false, component);
    }

    public static ProductDeatilsBarBinding bind(@NonNull View view) {
        // Binds a view already inflated from product_deatils_bar using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDeatilsBarBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of product_deatils_bar, tagged "layout/product_deatils_bar_0".
        return (ProductDeatilsBarBinding) bind(component, view, R.layout.product_deatils_bar);
    }
}
