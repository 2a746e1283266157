/*
 * Exposes the login layout's single view with an id, llLogin, and provides inflate and bind
 * factories that all end in ViewDataBinding with R.layout.login_new_activity, so the data binding
 * library chooses the concrete binding for that layout.
 */
package com.calvonex.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calvonex.app.R;

/**
 * Binding for R.layout.login_new_activity: one final field per view with an id.
 */
public abstract class LoginNewActivityBinding extends ViewDataBinding {

    /**
     * The LinearLayout with id llLogin, set once in the constructor and annotated as never null.
     */
    @NonNull
    public final LinearLayout llLogin;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected LoginNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llLogin
    ) {
        // LoginNewActivityBindingImpl passes 0 here, because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.llLogin = llLogin;
    }

    @NonNull
    public static LoginNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the new root is
        // not added to it.
        return ViewDataBinding.<LoginNewActivityBinding>inflateInternal(inflater, R.layout.login_new_activity, root, attachToRoot, component);
    }

    @NonNull
    public static LoginNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root gets no layout parameters from a container until it is
        // added somewhere.
        return ViewDataBinding.<LoginNewActivityBinding>inflateInternal(inflater, R.layout.login_new_activity, null, false, component);
    }

    public static LoginNewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of login_new_activity, tagged "layout/login_new_activity_0".
        return (LoginNewActivityBinding) bind(component, view, R.layout.login_new_activity);
    }
}
