/*
 * Exposes the three views with ids in order_feedback_activity: an EditText, a RecyclerView and a
 * TextView, held as final fields. The binding is created either by inflating that layout or by
 * binding a root already inflated from it. Every overload ends in a ViewDataBinding helper with
 * R.layout.order_feedback_activity and casts the result to this type.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.order_feedback_activity: one final field per view with an id.
 */
public abstract class OrderFeedbackActivityBinding extends ViewDataBinding {

    /**
     * An EditText, so callers can read the entered text from it directly.
     */
    @NonNull
    public final EditText etInput;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * Typed as TextView, which an EditText also satisfies.
     */
    @NonNull
    public final TextView tvSubmit;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected OrderFeedbackActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etInput
        , RecyclerView mRecyclerView
        , TextView tvSubmit
    ) {
        // The views must arrive as etInput, mRecyclerView, tvSubmit. Because EditText extends
        // TextView, an EditText passed for tvSubmit would still compile, so the argument order is
        // not fully checked by types.
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.mRecyclerView = mRecyclerView;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static OrderFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false with a parent only lets the root's layout parameters be computed from
        // that parent.
        return ViewDataBinding.<OrderFeedbackActivityBinding>inflateInternal(inflater, R.layout.order_feedback_activity, root, attachToRoot, component);
    }

    @NonNull
    public static OrderFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return the root detached, with no parent-based
        // layout parameters.
        return ViewDataBinding.<OrderFeedbackActivityBinding>inflateInternal(inflater, R.layout.order_feedback_activity, null, false, component);
    }

    public static OrderFeedbackActivityBinding bind(@NonNull View view) {
        // The cast in the two-argument form relies on the layout id mapping to a subclass of this
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderFeedbackActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of order_feedback_activity, tagged "layout/order_feedback_activity_0".
        return (OrderFeedbackActivityBinding) bind(component, view, R.layout.order_feedback_activity);
    }
}
