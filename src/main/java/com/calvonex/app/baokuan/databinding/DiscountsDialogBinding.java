/*
 * Exposes the four TextViews of R.layout.discounts_dialog as final fields and offers static ways
 * to obtain them. The inflate overloads create the views through inflateInternal, and bind wraps a
 * view already inflated from that layout. Overloads without a component fill in DataBindingUtil's
 * default one. A concrete subclass finds the views in the tree and passes them to the protected
 * constructor.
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
 * Binding for R.layout.discounts_dialog: one final field per view with an id.
 */
public abstract class DiscountsDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected DiscountsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDes
        , TextView tvLeft
        , TextView tvRight
        , TextView tvTitle
    ) {
        // localFieldCount is the number of observed fields handed to ViewDataBinding; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDes = tvDes;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DiscountsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent and attachToRoot act as in LayoutInflater: a parent supplies layout params for
        // the root, and true also adds the root to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscountsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DiscountsDialogBinding>inflateInternal(inflater, R.layout.discounts_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static DiscountsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscountsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so LayoutInflater ignores the root's layout_ attributes from the
        // XML.
        return ViewDataBinding.<DiscountsDialogBinding>inflateInternal(inflater, R.layout.discounts_dialog, null, false, component);
    }

    public static DiscountsDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiscountsDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of discounts_dialog, tagged "layout/discounts_dialog_0".
        return (DiscountsDialogBinding) bind(component, view, R.layout.discounts_dialog);
    }
}
