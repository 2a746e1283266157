/*
 * Gives typed access to the single FrameLayout of the activity_home layout and routes every way of
 * obtaining that access through the Android data binding library. Each overload that takes no
 * component fetches DataBindingUtil's default component and delegates to its deprecated twin. That
 * twin passes R.layout.activity_home to ViewDataBinding, so the object returned is the subclass
 * the library builds for that layout, such as ActivityHomeBindingImpl.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calvonex.app.baokuan.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor, so it names the same view for the whole life of
     * the binding.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * localFieldCount tells the base class how many observable fields to track;
     * ActivityHomeBindingImpl passes 0 because it observes none.
     */
    protected ActivityHomeBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // root only lends layout params unless attachToRoot is true.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // With a null parent and false, the inflated root is detached and its layout_ attributes
        // are not turned into layout params.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @android.support.annotation.Nullable Object component) {
        // The cast narrows the library's ViewDataBinding result to this type for the activity_home
        // layout id.
        return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
    }
}
