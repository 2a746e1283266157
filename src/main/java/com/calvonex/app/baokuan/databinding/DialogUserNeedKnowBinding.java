/*
 * Gives typed access to the three TextViews of the dialog_user_need_know layout, assigned once in
 * the constructor. Each static inflate and bind form ends in a ViewDataBinding call. Those without
 * a component argument use DataBindingUtil's default component.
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
 * Binding for R.layout.dialog_user_need_know: one final field per view with an id.
 */
public abstract class DialogUserNeedKnowBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from a view with an id in the layout, so it is not null after
     * construction.
     */
    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected DialogUserNeedKnowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDes
        , TextView tvRight
        , TextView tvTitle
    ) {
        // _localFieldCount counts the observable fields this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDes = tvDes;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogUserNeedKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up DataBindingUtil's default component as it stands at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUserNeedKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only provides layout params; the caller must add the
        // returned view itself.
        return ViewDataBinding.<DialogUserNeedKnowBinding>inflateInternal(inflater, R.layout.dialog_user_need_know, root, attachToRoot, component);
    }

    @NonNull
    public static DialogUserNeedKnowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUserNeedKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's layout attributes from the XML are left unapplied until the
        // view is added to one.
        return ViewDataBinding.<DialogUserNeedKnowBinding>inflateInternal(inflater, R.layout.dialog_user_need_know, null, false, component);
    }

    public static DialogUserNeedKnowBinding bind(@NonNull View view) {
        // Delegates with the default component, like the inflate forms above.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUserNeedKnowBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of dialog_user_need_know, tagged "layout/dialog_user_need_know_0".
        return (DialogUserNeedKnowBinding) bind(component, view, R.layout.dialog_user_need_know);
    }
}
