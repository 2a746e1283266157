/*
 * Exposes the two views with ids in home_product_list_fragment, a RecyclerView and a
 * SmartRefreshLayout, as final fields, and creates the binding either by inflating that layout or
 * by binding a root view inflated from it. All overloads end in ViewDataBinding.inflateInternal or
 * bind with R.layout.home_product_list_fragment, and the result is cast to this type.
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
 * Binding for R.layout.home_product_list_fragment: one final field per view with an id.
 */
public abstract class HomeProductListFragmentBinding extends ViewDataBinding {

    /**
     * Filled from slot 2 of the subclass's slot array, the view with R.id.mRecyclerView.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Filled from slot 1, the R.id.refreshLayout view. Slots follow layout order while fields
     * follow name order, which is why it has the lower slot but comes second here.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected HomeProductListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView mRecyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static HomeProductListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Substitutes the default DataBindingComponent set through DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProductListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false lets the root's layout parameters be computed
        // from that parent without adding the view to it.
        return ViewDataBinding.<HomeProductListFragmentBinding>inflateInternal(inflater, R.layout.home_product_list_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HomeProductListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProductListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is detached and its
        // layout parameters are not resolved against any container.
        return ViewDataBinding.<HomeProductListFragmentBinding>inflateInternal(inflater, R.layout.home_product_list_fragment, null, false, component);
    }

    public static HomeProductListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeProductListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of home_product_list_fragment, tagged "layout/home_product_list_fragment_0".
        return (HomeProductListFragmentBinding) bind(component, view, R.layout.home_product_list_fragment);
    }
}
