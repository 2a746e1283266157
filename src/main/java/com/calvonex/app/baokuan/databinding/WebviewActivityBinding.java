/*
 * Holds typed references to the two views with ids in the web page screen layout: a ComWebView and
 * a ProgressBar. The inflate overloads create the layout through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap a view that is already inflated. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds both views and passes them to
 * the protected constructor, which stores them.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import com.calvonex.app.baokuan.widget.ComWebView;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.webview_activity: one final field per view with an id.
 */
public abstract class WebviewActivityBinding extends ViewDataBinding {

    @NonNull
    public final ComWebView commonWebview;

    @NonNull
    public final ProgressBar webviewProgressbar;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected WebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComWebView commonWebview
        , ProgressBar webviewProgressbar
    ) {
        // The parent keeps the root and the count of observed fields. The two views are then
        // stored as passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.commonWebview = commonWebview;
        this.webviewProgressbar = webviewProgressbar;
    }

    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null. It is passed on for binding adapters.
        return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, root, attachToRoot, component);
    }

    @NonNull
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. An activity would pass getRoot() to
        // setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, null, false, component);
    }

    public static WebviewActivityBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of webview_activity, tagged "layout/webview_activity_0".
        return (WebviewActivityBinding) bind(component, view, R.layout.webview_activity);
    }
}
