/*
 * Declares the product-details screen's three views with ids, a LinearLayout, a RecyclerView and a
 * TextView, as final fields, with static factories for product_deatils_activity. Overloads without
 * a component use DataBindingUtil.getDefaultComponent() and forward to the overload that takes
 * one. That overload calls inflateInternal or ViewDataBinding.bind with the layout id. A subclass
 * passes the views to the protected constructor in alphabetical field order, and each field is
 * assigned once.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.product_deatils_activity: one final field per view with an id.
 */
public abstract class ProductDeatilsActivityBinding extends ViewDataBinding {

    /**
     * A child LinearLayout filled from slot 2; it is a different view from the root, which is also
     * a LinearLayout.
     */
    @NonNull
    public final LinearLayout llLayout;

    /**
     * Filled from slot 1, the first view with an id in the layout.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Filled from slot 3, the last view with an id.
     */
    @NonNull
    public final TextView tvBuy;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected ProductDeatilsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llLayout
        , RecyclerView mRecyclerView
        , TextView tvBuy
    ) {
        // The subclass passes 0 here, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llLayout = llLayout;
        this.mRecyclerView = mRecyclerView;
        this.tvBuy = tvBuy;
    }

    @NonNull
    public static ProductDeatilsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated view is
        // returned detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDeatilsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProductDeatilsActivityBinding>inflateInternal(inflater, R.layout.product_deatils_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ProductDeatilsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied until a parent adds the
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDeatilsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both parentless overloads end here with null and false.
        return ViewDataBinding.<ProductDeatilsActivityBinding>inflateInternal(inflater, R.layout.product_deatils_activity, null, false, component);
    }

    public static ProductDeatilsActivityBinding bind(@NonNull View view) {
        // Binds a view already inflated from product_deatils_activity using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDeatilsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of product_deatils_activity, tagged "layout/product_deatils_activity_0".
        return (ProductDeatilsActivityBinding) bind(component, view, R.layout.product_deatils_activity);
    }
}
