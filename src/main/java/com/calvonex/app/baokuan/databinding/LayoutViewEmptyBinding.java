/*
 * Gives typed access to the empty-state layout: its root container, rlEmpty, and one text view.
 * Instances come either from inflating layout_view_empty or from wrapping a view inflated earlier.
 * Overloads without a component argument use the default component and delegate to the ones that
 * take it.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public abstract class LayoutViewEmptyBinding extends ViewDataBinding {
    /**
     * The root of this layout; it comes from slot 0 of the mapped views, not from an id lookup.
     */
    public final LinearLayout rlEmpty;
    public final TextView tvEmityContent;

    /**
     * The subclass supplies both views after mapping the tree once.
     */
    protected LayoutViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout rlEmpty, TextView tvEmityContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlEmpty = rlEmpty;
        this.tvEmityContent = tvEmityContent;
    }

    /**
     * attachToRoot decides whether the result is added to root or root only provides layout
     * parameters.
     */
    public static LayoutViewEmptyBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewEmptyBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutViewEmptyBinding>inflateInternal(inflater, R.layout.layout_view_empty, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller attaches the returned root.
     */
    public static LayoutViewEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewEmptyBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutViewEmptyBinding>inflateInternal(inflater, R.layout.layout_view_empty, null, false, component);
    }

    /**
     * Expects a view inflated from layout_view_empty.
     */
    public static LayoutViewEmptyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewEmptyBinding bind(View view, Object component) {
        return (LayoutViewEmptyBinding)bind(component, view, R.layout.layout_view_empty);
    }
}
