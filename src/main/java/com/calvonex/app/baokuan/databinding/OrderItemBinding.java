/*
 * Declares the seven views of the order_item layout, one image and six text views, as final
 * fields, together with static factories for inflating or binding that layout. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the overload that takes
 * one. That overload calls inflateInternal or ViewDataBinding.bind with R.layout.order_item. The
 * protected constructor takes the views in alphabetical order of field name and assigns each once.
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
 * Binding for R.layout.order_item: one final field per view with an id.
 */
public abstract class OrderItemBinding extends ViewDataBinding {

    /**
     * Filled from slot 3; first here only because ivProductImg sorts first.
     */
    @NonNull
    public final ImageView ivProductImg;

    /**
     * Filled from slot 6, the second-to-last view in the layout.
     */
    @NonNull
    public final TextView tvLeft;

    /**
     * Filled from slot 2, right after the shop name in the layout.
     */
    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductNum;

    /**
     * Filled from slot 7, the last view with an id in the layout.
     */
    @NonNull
    public final TextView tvRight;

    /**
     * Sorts last but holds slot 1, the first view in the layout.
     */
    @NonNull
    public final TextView tvShopName;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected OrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivProductImg
        , TextView tvLeft
        , TextView tvOrderState
        , TextView tvProductName
        , TextView tvProductNum
        , TextView tvRight
        , TextView tvShopName
    ) {
        // Receives the field count chosen by the subclass, which is 0 there.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProductImg = ivProductImg;
        this.tvLeft = tvLeft;
        this.tvOrderState = tvOrderState;
        this.tvProductName = tvProductName;
        this.tvProductNum = tvProductNum;
        this.tvRight = tvRight;
        this.tvShopName = tvShopName;
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params and the view is returned
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.order_item, root, attachToRoot, component);
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item root's XML layout params are not applied until a parent adds
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderItemBinding>inflateInternal(inflater, R.layout.order_item, null, false, component);
    }

    public static OrderItemBinding bind(@NonNull View view) {
        // Binds a view already inflated from order_item using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of order_item, tagged "layout/order_item_0".
        return (OrderItemBinding) bind(component, view, R.layout.order_item);
    }
}
