/*
 * Gives typed access to the one view with an id in the home_product_headview layout, a Banner, and
 * creates the binding in one of two ways: by inflating that layout, or by attaching to a root view
 * already inflated from it. Every inflate and bind overload ends in a ViewDataBinding helper
 * called with R.layout.home_product_headview, so callers get back the subclass mapped to that
 * layout, typed as this class.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.youth.banner.Banner;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.home_product_headview: one final field per view with an id.
 */
public abstract class HomeProductHeadviewBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final after that; the subclass fills it with the view
     * found under R.id.cbBanner.
     */
    @NonNull
    public final Banner cbBanner;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected HomeProductHeadviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner cbBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBanner = cbBanner;
    }

    @NonNull
    public static HomeProductHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was installed
        // with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProductHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeProductHeadviewBinding>inflateInternal(inflater, R.layout.home_product_headview, root, attachToRoot, component);
    }

    @NonNull
    public static HomeProductHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent and attachToRoot false, so the inflated root
        // is not added anywhere and its layout parameters are not resolved against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeProductHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HomeProductHeadviewBinding>inflateInternal(inflater, R.layout.home_product_headview, null, false, component);
    }

    public static HomeProductHeadviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeProductHeadviewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of home_product_headview, tagged "layout/home_product_headview_0".
        return (HomeProductHeadviewBinding) bind(component, view, R.layout.home_product_headview);
    }
}
