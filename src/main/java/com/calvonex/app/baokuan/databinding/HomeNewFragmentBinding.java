/*
 * Exposes the views of R.layout.home_new_fragment as final fields: two RecyclerViews, a
 * SmartRefreshLayout and a TextView. The inflate overloads create the views through
 * inflateInternal, and bind wraps a view already inflated from that layout. Overloads without a
 * component use DataBindingUtil's default one. A subclass finds the views in the tree and passes
 * them to the protected constructor.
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
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.home_new_fragment: one final field per view with an id.
 */
public abstract class HomeNewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final SmartRefreshLayout mRefreshLayout;

    /**
     * tabRecyclerView and mRecyclerView share a type, so only argument order in the constructor
     * keeps them apart.
     */
    @NonNull
    public final RecyclerView tabRecyclerView;

    @NonNull
    public final TextView tvAddress;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected HomeNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView mRecyclerView
        , SmartRefreshLayout mRefreshLayout
        , RecyclerView tabRecyclerView
        , TextView tvAddress
    ) {
        // localFieldCount goes straight to ViewDataBinding; the views are held only in these final
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
        this.tabRecyclerView = tabRecyclerView;
        this.tvAddress = tvAddress;
    }

    @NonNull
    public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A parent, if given, supplies layout params for the root, and attachToRoot true also adds
        // the root to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeNewFragmentBinding>inflateInternal(inflater, R.layout.home_new_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeNewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and false: the root comes back unattached and its XML layout_ attributes are
        // ignored.
        return ViewDataBinding.<HomeNewFragmentBinding>inflateInternal(inflater, R.layout.home_new_fragment, null, false, component);
    }

    public static HomeNewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of home_new_fragment, tagged "layout/home_new_fragment_0".
        return (HomeNewFragmentBinding) bind(component, view, R.layout.home_new_fragment);
    }
}
