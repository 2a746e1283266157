/*
 * Gives typed access to the two views of the order layout, a CommonTabLayout and a ViewPager.
 * Instances come either from inflating order_activity or from wrapping a view that was inflated
 * from it. Overloads without a component fill in the default one and delegate to the overloads
 * that take it.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvonex.app.baokuan.R;
import com.flyco.tablayout.CommonTabLayout;

public abstract class OrderActivityBinding extends ViewDataBinding {
    /**
     * Set from the mapped views in the constructor and fixed afterwards; callers use them to drive
     * the tabs and the pager.
     */
    public final CommonTabLayout tabLayout;
    public final ViewPager viewpager;

    /**
     * The concrete subclass passes both views after one pass over the tree.
     */
    protected OrderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CommonTabLayout tabLayout, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    /**
     * With attachToRoot false, root only lends its layout parameters and the caller attaches the
     * view later.
     */
    public static OrderActivityBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderActivityBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OrderActivityBinding>inflateInternal(inflater, R.layout.order_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so the root layout parameters are not resolved against any
     * parent.
     */
    public static OrderActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderActivityBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<OrderActivityBinding>inflateInternal(inflater, R.layout.order_activity, null, false, component);
    }

    /**
     * Looks up the default component and wraps views already inflated from order_activity.
     */
    public static OrderActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderActivityBinding bind(View view, Object component) {
        return (OrderActivityBinding)bind(component, view, R.layout.order_activity);
    }
}
