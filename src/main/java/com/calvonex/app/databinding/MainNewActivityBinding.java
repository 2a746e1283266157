/*
 * Exposes the main layout's two buttons and a FrameLayout as btn1, btn2 and fragmentContainer,
 * with inflate and bind factories that all end in ViewDataBinding with R.layout.main_new_activity,
 * so the data binding library chooses the concrete binding for that layout.
 */
package com.calvonex.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.calvonex.app.R;

/**
 * Binding for R.layout.main_new_activity: one final field per view with an id.
 */
public abstract class MainNewActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    /**
     * The FrameLayout with id fragment_container; the field name is that id in camel case.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected MainNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btn1
        , Button btn2
        , FrameLayout fragmentContainer
    ) {
        // Fields are assigned in the alphabetical order btn1, btn2, fragmentContainer, while their
        // layout slots are 2, 3 and 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static MainNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the new root is
        // not added to it.
        return ViewDataBinding.<MainNewActivityBinding>inflateInternal(inflater, R.layout.main_new_activity, root, attachToRoot, component);
    }

    @NonNull
    public static MainNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MainNewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root gets no layout parameters from a container until it is
        // added somewhere.
        return ViewDataBinding.<MainNewActivityBinding>inflateInternal(inflater, R.layout.main_new_activity, null, false, component);
    }

    public static MainNewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of main_new_activity, tagged "layout/main_new_activity_0".
        return (MainNewActivityBinding) bind(component, view, R.layout.main_new_activity);
    }
}
