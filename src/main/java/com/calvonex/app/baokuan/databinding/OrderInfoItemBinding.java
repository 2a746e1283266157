/*
 * Declares the two text views of the order_info_item layout as final fields and the static
 * factories that produce a binding for it. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * calls inflateInternal or ViewDataBinding.bind with R.layout.order_info_item. The protected
 * constructor takes the views in field order and assigns each field once.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.order_info_item: one final field per view with an id.
 */
public abstract class OrderInfoItemBinding extends ViewDataBinding {

    /**
     * First field alphabetically, but filled from slot 2, the second view in the layout.
     */
    @NonNull
    public final TextView tvDes;

    /**
     * Filled from slot 1, the first view with an id in the layout.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected OrderInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDes
        , TextView tvTitle
    ) {
        // The field count from the subclass is 0, since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false keeps the view detached, with root used only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderInfoItemBinding>inflateInternal(inflater, R.layout.order_info_item, root, attachToRoot, component);
    }

    @NonNull
    public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component; with no parent, the item root's XML layout params are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Both overloads without a parent end here with null and false.
        return ViewDataBinding.<OrderInfoItemBinding>inflateInternal(inflater, R.layout.order_info_item, null, false, component);
    }

    public static OrderInfoItemBinding bind(@NonNull View view) {
        // Accepts a view already inflated from order_info_item and uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of order_info_item, tagged "layout/order_info_item_0".
        return (OrderInfoItemBinding) bind(component, view, R.layout.order_info_item);
    }
}
