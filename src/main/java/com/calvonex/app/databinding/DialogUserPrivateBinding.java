/*
 * Abstract binding for the dialog_user_private layout, giving its five TextViews tvTitle,
 * tvExplain, tvPrivateDes, tvYes and tvNo as public final fields. The inflate methods create and
 * bind the layout, and bind wraps a view already inflated from it. The overloads without a
 * component supply DataBindingUtil's default one to the deprecated overloads.
 * DialogUserPrivateBindingImpl fills the fields through the protected constructor.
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

public abstract class DialogUserPrivateBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvPrivateDes;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYes;

    /**
     * Parameters are in alphabetical order, which the subclass must follow when it picks slots
     * from its bindings array.
     */
    protected DialogUserPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvExplain
        , TextView tvNo
        , TextView tvPrivateDes
        , TextView tvTitle
        , TextView tvYes
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvExplain = tvExplain;
        this.tvNo = tvNo;
        this.tvPrivateDes = tvPrivateDes;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }

    /**
     * A null root is allowed; the layout is attached to it only when attachToRoot is true.
     */
    @NonNull
    public static DialogUserPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUserPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogUserPrivateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_private, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached, with a null parent, using the default component.
     */
    @NonNull
    public static DialogUserPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogUserPrivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogUserPrivateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_user_private, null, false, bindingComponent);
    }

    /**
     * The result is cast to this type, so the view must have been inflated from
     * dialog_user_private.
     */
    public static DialogUserPrivateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogUserPrivateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogUserPrivateBinding)bind(bindingComponent, view, R.layout.dialog_user_private);
    }

}
