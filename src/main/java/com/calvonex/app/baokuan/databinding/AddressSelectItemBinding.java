/*
 * Gives typed access to the two TextViews of the address_select_item layout, set once by the
 * constructor. All static inflate and bind forms end in ViewDataBinding. The ones without a
 * component argument pass DataBindingUtil's default component.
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
 * Binding for R.layout.address_select_item: one final field per view with an id.
 */
public abstract class AddressSelectItemBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from a view carrying an id in the layout, so it is not null once
     * construction is done.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected AddressSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAddress
        , TextView tvDistance
    ) {
        // The Impl passes 0 as _localFieldCount, since nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
    }

    @NonNull
    public static AddressSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds when this is called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddressSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root gives layout params only; the caller adds the returned
        // view.
        return ViewDataBinding.<AddressSelectItemBinding>inflateInternal(inflater, R.layout.address_select_item, root, attachToRoot, component);
    }

    @NonNull
    public static AddressSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddressSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's XML layout attributes are not applied until the view
        // is added to one.
        return ViewDataBinding.<AddressSelectItemBinding>inflateInternal(inflater, R.layout.address_select_item, null, false, component);
    }

    public static AddressSelectItemBinding bind(@NonNull View view) {
        // Delegates to the two-argument form with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of address_select_item, tagged "layout/address_select_item_0".
        return (AddressSelectItemBinding) bind(component, view, R.layout.address_select_item);
    }
}
