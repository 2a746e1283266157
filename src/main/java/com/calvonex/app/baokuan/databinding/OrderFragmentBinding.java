/*
 * Declares the typed view fields for the order_fragment layout and the static factories that
 * create or attach a binding. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. That twin hands
 * R.layout.order_fragment to inflateInternal or to ViewDataBinding.bind and returns the result as
 * this type. A subclass supplies the views through the protected constructor, which assigns each
 * final field once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.order_fragment: one final field per view with an id.
 */
public abstract class OrderFragmentBinding extends ViewDataBinding {

    /**
     * Filled by the subclass constructor from the view with id R.id.mRecyclerView, which sits in
     * slot 2 of its array.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Comes second here because of alphabetical order, although it holds slot 1 in the subclass's
     * id table.
     */
    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected OrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView mRecyclerView
        , SmartRefreshLayout mRefreshLayout
    ) {
        // Passes the count straight to ViewDataBinding; the subclass in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
    }

    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated view comes
        // back unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OrderFragmentBinding>inflateInternal(inflater, R.layout.order_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root's XML layout params are not applied until some
        // parent adds the view.
        return ViewDataBinding.<OrderFragmentBinding>inflateInternal(inflater, R.layout.order_fragment, null, false, component);
    }

    public static OrderFragmentBinding bind(@NonNull View view) {
        // Works on a view already inflated from order_fragment, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of order_fragment, tagged "layout/order_fragment_0".
        return (OrderFragmentBinding) bind(component, view, R.layout.order_fragment);
    }
}
