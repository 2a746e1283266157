/*
 * Gives typed access to the two views of the image-pager layout, either by inflating that layout
 * anew or by wrapping a view tree that already exists. Each inflate or bind overload without a
 * component argument looks up the default binding component and hands off to the overload that
 * takes one. That overload calls into ViewDataBinding with the layout resource, and the concrete
 * subclass fills the public view fields from what was found.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public abstract class ImagepagerActivityBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from views found in the layout, so each field keeps pointing at
     * the same view for the life of the binding.
     */
    public final ViewPager pager;
    public final TextView tvSize;

    protected ImagepagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ViewPager pager, TextView tvSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tvSize = tvSize;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters for the new root view.
     */
    public static ImagepagerActivityBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImagepagerActivityBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ImagepagerActivityBinding>inflateInternal(inflater, R.layout.imagepager_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root view to a
     * hierarchy itself.
     */
    public static ImagepagerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImagepagerActivityBinding inflate(LayoutInflater inflater,
                                                    Object component) {
        return ViewDataBinding.<ImagepagerActivityBinding>inflateInternal(inflater, R.layout.imagepager_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ImagepagerActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImagepagerActivityBinding bind(View view, Object component) {
        return (ImagepagerActivityBinding)bind(component, view, R.layout.imagepager_activity);
    }
}
