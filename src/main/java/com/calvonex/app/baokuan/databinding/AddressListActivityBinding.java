/*
 * Exposes three views of the address_list_activity layout: a RecyclerView, a SmartRefreshLayout
 * and a TextView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.address_list_activity, and every bind overload ends in the library's bind for that id.
 * Overloads without a component take DataBindingUtil's default component first. The fields are
 * final and are assigned once in the protected constructor.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AddressListActivityBinding extends ViewDataBinding {

    // views.
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;
    @NonNull
    public final TextView tvAdd;
    /**
     * Order is RecyclerView, refresh layout, then label; the subclass passes slots 2, 1 and 3 to
     * match.
     */
    protected AddressListActivityBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView mRecyclerView, SmartRefreshLayout mRefreshLayout, TextView tvAdd) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.tvAdd = tvAdd;
    }

    /**
     * Uses the default component, then reaches the deprecated overload.
     */
    @NonNull
    public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // root is the parent only when attachToRoot is true.
        return ViewDataBinding.<AddressListActivityBinding>inflateInternal(inflater, R.layout.address_list_activity, root, attachToRoot, component);
    }

    @NonNull
    public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // A null parent and false leave the root detached, without parent layout params.
        return ViewDataBinding.<AddressListActivityBinding>inflateInternal(inflater, R.layout.address_list_activity, null, false, component);
    }

    @NonNull
    public static AddressListActivityBinding bind(@NonNull View view) {
        // Delegates with the default component so the caller need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressListActivityBinding bind(@NonNull View view, @android.support.annotation.Nullable Object component) {
        // The cast narrows the library's ViewDataBinding result to this type for the
        // address_list_activity layout id.
        return (AddressListActivityBinding)bind(component, view, R.layout.address_list_activity);
    }
}
