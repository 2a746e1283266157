/*
 * Holds the title TextView and the plain View that have ids in home_tab_item. Callers create the
 * binding by inflating that layout, or by attaching to a root view already inflated from it. Each
 * overload passes R.layout.home_tab_item to the ViewDataBinding helpers and casts the result,
 * which relies on that layout id mapping to a subclass of this type.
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
 * Binding for R.layout.home_tab_item: one final field per view with an id.
 */
public abstract class HomeTabItemBinding extends ViewDataBinding {

    /**
     * Typed only as View, so any widget class in the layout fits; the subclass fills it from slot
     * 2, the R.id.lineView view.
     */
    @NonNull
    public final View lineView;

    /**
     * Receives slot 1, the view with R.id.tvTabTitle.
     */
    @NonNull
    public final TextView tvTabTitle;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected HomeTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View lineView
        , TextView tvTabTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
        this.tvTabTitle = tvTabTitle;
    }

    @NonNull
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeTabItemBinding>inflateInternal(inflater, R.layout.home_tab_item, root, attachToRoot, component);
    }

    @NonNull
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Neither attaches the root nor gives it a parent, since root is null and attachToRoot
        // false.
        return ViewDataBinding.<HomeTabItemBinding>inflateInternal(inflater, R.layout.home_tab_item, null, false, component);
    }

    public static HomeTabItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTabItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of home_tab_item, tagged "layout/home_tab_item_0".
        return (HomeTabItemBinding) bind(component, view, R.layout.home_tab_item);
    }
}
