/*
 * Exposes the views of R.layout.home_fragment as final fields: a Banner, a SlidingTabLayout, a
 * ViewPager, a SmartRefreshLayout and a TextView. The static inflate overloads create them through
 * inflateInternal, and bind wraps a view already inflated from that layout. Overloads without a
 * component use DataBindingUtil's default one. A subclass locates the views and passes them to the
 * protected constructor.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.home_fragment: one final field per view with an id.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Banner cbBanner;

    @NonNull
    public final SlidingTabLayout mTabLayout;

    @NonNull
    public final ViewPager mViewPager;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvAddress;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner cbBanner
        , SlidingTabLayout mTabLayout
        , ViewPager mViewPager
        , SmartRefreshLayout refreshLayout
        , TextView tvAddress
    ) {
        // localFieldCount goes straight to ViewDataBinding; the views themselves are held only in
        // the final fields set below.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBanner = cbBanner;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
        this.refreshLayout = refreshLayout;
        this.tvAddress = tvAddress;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, LayoutInflater turns the root's layout_ attributes into params for that
        // parent, and attachToRoot true also adds the root to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the returned root is unattached and its XML layout_
        // attributes are ignored.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of home_fragment, tagged "layout/home_fragment_0".
        return (HomeFragmentBinding) bind(component, view, R.layout.home_fragment);
    }
}
