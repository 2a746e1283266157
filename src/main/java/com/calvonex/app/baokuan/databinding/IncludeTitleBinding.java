/*
 * Gives typed access to the five views of the title-bar layout, including its root, which is
 * exposed as rlTitlebar. Callers get an instance by inflating the layout or by wrapping an
 * existing view. The overloads without a component fetch the default one and delegate, and
 * ViewDataBinding selects the concrete subclass for this layout resource.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public abstract class IncludeTitleBinding extends ViewDataBinding {
    /**
     * Assigned once from the mapped views and never reassigned, so callers can keep references to
     * them for as long as the binding lives.
     */
    public final ImageView ivBack;
    public final ImageView ivRight;
    public final RelativeLayout rlTitlebar;
    public final TextView tvRightName;
    public final TextView tvTitleName;

    /**
     * Views arrive in the order of the field declarations, not in layout order; the subclass
     * matches each one to its slot.
     */
    protected IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivBack, ImageView ivRight, RelativeLayout rlTitlebar, TextView tvRightName,
                                  TextView tvTitleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.rlTitlebar = rlTitlebar;
        this.tvRightName = tvRightName;
        this.tvTitleName = tvTitleName;
    }

    /**
     * Adds the inflated layout to root only when attachToRoot is true.
     */
    public static IncludeTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
                                              boolean attachToRoot, Object component) {
        return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false, so the result is detached and its root layout parameters are
     * not resolved against any parent.
     */
    public static IncludeTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTitleBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, null, false, component);
    }

    /**
     * Reuses views already inflated from include_title rather than creating new ones.
     */
    public static IncludeTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTitleBinding bind(View view, Object component) {
        return (IncludeTitleBinding)bind(component, view, R.layout.include_title);
    }
}
