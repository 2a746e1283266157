/*
 * Abstract binding for the dialog_exit_tip layout that exposes its title and two side TextViews as
 * public final fields. The inflate methods create and bind the layout, and bind wraps a view
 * already inflated from it. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones that take it. DialogExitTipBindingImpl fills the fields through
 * the protected constructor.
 */
package com.calvonex.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvonex.app.R;

public abstract class DialogExitTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes tvLeft, tvRight and tvTitle in alphabetical order, which differs from their slot order
     * in the bindings array.
     */
    protected DialogExitTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvLeft
        , TextView tvRight
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    /**
     * root may be null; attachToRoot decides whether the inflated layout joins it.
     */
    @NonNull
    public static DialogExitTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogExitTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogExitTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_tip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogExitTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogExitTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogExitTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_tip, null, false, bindingComponent);
    }

    /**
     * Casts the found binding to this type, so the view must come from dialog_exit_tip.
     */
    public static DialogExitTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogExitTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogExitTipBinding)bind(bindingComponent, view, R.layout.dialog_exit_tip);
    }

}
