/*
 * Holds a typed reference to the one TextView with an id in the product description text row
 * layout. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. The forms without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the view and passes it to the
 * protected constructor.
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
 * Binding for R.layout.product_details_text_item: one final field per view with an id.
 */
public abstract class ProductDetailsTextItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDescribe;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected ProductDetailsTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDescribe
    ) {
        // The parent keeps the root and the count of observed fields, and the view is then stored
        // as it was passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescribe = tvDescribe;
    }

    @NonNull
    public static ProductDetailsTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root. With false, root only supplies layout
        // parameters, which is how list adapters usually inflate rows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDetailsTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null. It is passed on for binding adapters.
        return ViewDataBinding.<ProductDetailsTextItemBinding>inflateInternal(inflater, R.layout.product_details_text_item, root, attachToRoot, component);
    }

    @NonNull
    public static ProductDetailsTextItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() in a
        // view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDetailsTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProductDetailsTextItemBinding>inflateInternal(inflater, R.layout.product_details_text_item, null, false, component);
    }

    public static ProductDetailsTextItemBinding bind(@NonNull View view) {
        // Wraps an existing row view instead of inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailsTextItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of product_details_text_item, tagged "layout/product_details_text_item_0".
        return (ProductDetailsTextItemBinding) bind(component, view, R.layout.product_details_text_item);
    }
}
