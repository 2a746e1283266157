/*
 * Exposes the views with ids in the mine layout (two ImageViews, a LinearLayout and two TextViews)
 * as final fields named after those ids, with inflate and bind factories that all end in
 * ViewDataBinding with R.layout.mine_fragment, so the data binding library chooses the concrete
 * binding.
 */
package com.calvonex.app.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.R;

/**
 * Binding for R.layout.mine_fragment: one final field per view with an id.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivUserPhoto;

    @NonNull
    public final LinearLayout llOrder;

    /**
     * tvUserName and tvUserPhone are plain TextViews; nothing in this class sets their text.
     */
    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserPhone;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSetting
        , ImageView ivUserPhoto
        , LinearLayout llOrder
        , TextView tvUserName
        , TextView tvUserPhone
    ) {
        // The five views arrive in alphabetical order; MineFragmentBindingImpl supplies them from
        // slots 1, 2, 5, 3 and 4 to match.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSetting = ivSetting;
        this.ivUserPhoto = ivUserPhoto;
        this.llOrder = llOrder;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil's default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the new root is
        // not added to it.
        return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root gets no layout parameters from a container until it is
        // added somewhere.
        return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
    }

    public static MineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of mine_fragment, tagged "layout/mine_fragment_0".
        return (MineFragmentBinding) bind(component, view, R.layout.mine_fragment);
    }
}
