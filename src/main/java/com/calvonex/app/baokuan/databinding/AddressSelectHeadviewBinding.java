/*
 * Gives typed access to the views of the address_select_headview layout. The final fields hold two
 * LinearLayouts, a RecyclerView and two TextViews, set once by the constructor. Every static
 * inflate and bind form ends in a ViewDataBinding call. The forms without a component argument
 * pass DataBindingUtil's default component.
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
 * Binding for R.layout.address_select_headview: one final field per view with an id.
 */
public abstract class AddressSelectHeadviewBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from views carrying ids in the layout, so it is not null once
     * construction is done.
     */
    @NonNull
    public final LinearLayout llCurrent;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected AddressSelectHeadviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llCurrent
        , LinearLayout llHistory
        , RecyclerView mRecyclerView
        , TextView tvAddress
        , TextView tvDistance
    ) {
        // _localFieldCount is how many observable fields the binding watches; the Impl passes 0
        // for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.llCurrent = llCurrent;
        this.llHistory = llHistory;
        this.mRecyclerView = mRecyclerView;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
    }

    @NonNull
    public static AddressSelectHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddressSelectHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params for the inflated root and
        // does not receive it.
        return ViewDataBinding.<AddressSelectHeadviewBinding>inflateInternal(inflater, R.layout.address_select_headview, root, attachToRoot, component);
    }

    @NonNull
    public static AddressSelectHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddressSelectHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout attributes from the XML are not applied until the view
        // is added somewhere.
        return ViewDataBinding.<AddressSelectHeadviewBinding>inflateInternal(inflater, R.layout.address_select_headview, null, false, component);
    }

    public static AddressSelectHeadviewBinding bind(@NonNull View view) {
        // Same as the two-argument form, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressSelectHeadviewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of address_select_headview, tagged "layout/address_select_headview_0".
        return (AddressSelectHeadviewBinding) bind(component, view, R.layout.address_select_headview);
    }
}
