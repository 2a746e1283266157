/*
 * Holds typed references to the nine views with ids in the product details header layout, one
 * Banner and eight TextViews, so callers need no findViewById. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the form that takes one. A concrete subclass finds
 * the views and passes them to the protected constructor, which only stores them.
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
import com.youth.banner.Banner;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.product_details_headview: one final field per view with an id.
 */
public abstract class ProductDetailsHeadviewBinding extends ViewDataBinding {

    @NonNull
    public final Banner cbBanner;

    @NonNull
    public final TextView tvBannerNum;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvLimitNum;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvProductRetailPrice;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvSoldNum;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected ProductDetailsHeadviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner cbBanner
        , TextView tvBannerNum
        , TextView tvDescribe
        , TextView tvLimitNum
        , TextView tvProductName
        , TextView tvProductPrice
        , TextView tvProductRetailPrice
        , TextView tvShopName
        , TextView tvSoldNum
    ) {
        // Each view field is final and assigned exactly once below, so the order of these
        // assignments does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBanner = cbBanner;
        this.tvBannerNum = tvBannerNum;
        this.tvDescribe = tvDescribe;
        this.tvLimitNum = tvLimitNum;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvProductRetailPrice = tvProductRetailPrice;
        this.tvShopName = tvShopName;
        this.tvSoldNum = tvSoldNum;
    }

    @NonNull
    public static ProductDetailsHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters, as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDetailsHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic argument fixes the return type. component reaches any binding adapters and
        // may be null.
        return ViewDataBinding.<ProductDetailsHeadviewBinding>inflateInternal(inflater, R.layout.product_details_headview, root, attachToRoot, component);
    }

    @NonNull
    public static ProductDetailsHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProductDetailsHeadviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProductDetailsHeadviewBinding>inflateInternal(inflater, R.layout.product_details_headview, null, false, component);
    }

    public static ProductDetailsHeadviewBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductDetailsHeadviewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of product_details_headview, tagged "layout/product_details_headview_0".
        return (ProductDetailsHeadviewBinding) bind(component, view, R.layout.product_details_headview);
    }
}
