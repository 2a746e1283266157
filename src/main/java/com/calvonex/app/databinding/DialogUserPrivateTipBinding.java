/*
 * Abstract binding for the dialog_user_private_tip layout that exposes tvDes, tvLeft, tvRight and
 * tvTitle as public final TextView fields. The inflate methods create and bind the layout, and
 * bind wraps an existing view from it. Overloads without a component forward DataBindingUtil's
 * default component to the deprecated overloads. DialogUserPrivateTipBindingImpl provides the four
 * views through the protected constructor.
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

public abstract class DialogUserPrivateTipBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * The four TextViews come in alphabetical order, unlike their slot order in the bindings
     * array, and each is stored once.
     */
    protected DialogUserPrivateTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDes
        , TextView tvLeft
        , TextView tvRight
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDes = tvDes;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    /**
     * root may be null; attachToRoot controls whether the inflated tree is added to it.
     */
    @NonNull
    public static DialogUserPrivateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUserPrivateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogUserPrivateTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_private_tip, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and attaches nothing, using the default component.
     */
    @NonNull
    public static DialogUserPrivateTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUserPrivateTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogUserPrivateTipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_private_tip, null, false, bindingComponent);
    }

    /**
     * The view must come from dialog_user_private_tip, since the found binding is cast to this
     * type.
     */
    public static DialogUserPrivateTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogUserPrivateTipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogUserPrivateTipBinding)bind(bindingComponent, view, R.layout.dialog_user_private_tip);
    }

}
