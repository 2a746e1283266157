/*
 * Abstract binding for the activity_user_setting layout that exposes its five LinearLayout rows as
 * public final fields. The inflate methods create the layout and bind it, while bind wraps a view
 * already inflated from that layout. Each overload without a component argument forwards
 * DataBindingUtil's default component to the deprecated overload that takes one.
 * ActivityUserSettingBindingImpl supplies the views through the protected constructor.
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

public abstract class ActivityUserSettingBinding extends ViewDataBinding {

    /**
     * Each row field is set once in the constructor and holds the view tagged with the matching id
     * in the layout.
     */
    @NonNull
    public final LinearLayout llExitLogin;

    @NonNull
    public final LinearLayout llKnowMore;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final LinearLayout llUserRule;

    /**
     * Rows arrive in alphabetical order of their names, which differs from their slot order in the
     * bindings array, so callers must match slots to names.
     */
    protected ActivityUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llExitLogin
        , LinearLayout llKnowMore
        , LinearLayout llPrivacy
        , LinearLayout llUserInfo
        , LinearLayout llUserRule
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llExitLogin = llExitLogin;
        this.llKnowMore = llKnowMore;
        this.llPrivacy = llPrivacy;
        this.llUserInfo = llUserInfo;
        this.llUserRule = llUserRule;
    }

    /**
     * When attachToRoot is true the new layout is added to root, which may be null.
     */
    @NonNull
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityUserSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_setting, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attachment, as the null root and false flag in the overload
     * below show.
     */
    @NonNull
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityUserSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_setting, null, false, bindingComponent);
    }

    /**
     * The view must come from activity_user_setting, because the result is cast to this type.
     */
    public static ActivityUserSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityUserSettingBinding)bind(bindingComponent, view, R.layout.activity_user_setting);
    }

}
