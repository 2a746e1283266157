/*
 * Exposes six views of the address_select_activity layout: an EditText, two TextViews, an
 * ImageView, a RelativeLayout and a RecyclerView. The two inflate overloads that take a component
 * pass R.layout.address_select_activity to ViewDataBinding.inflateInternal, either with the
 * caller's parent or with none. The bind overloads cast the library's bind result for a view that
 * is already inflated. Each overload without a component fetches DataBindingUtil's default
 * component and calls its deprecated twin. The fields are final and filled once by the protected
 * constructor.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public abstract class AddressSelectActivityBinding extends ViewDataBinding {

    // views.
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ImageView ivEmptyIcon;
    @NonNull
    public final RelativeLayout llEmpty;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView tvEmptyTitle;
    @NonNull
    public final TextView tvLocation;
    /**
     * Parameters are in alphabetical field order; the subclass passes slots 1, 5, 4, 3, 6, 2 to
     * fit them.
     */
    protected AddressSelectActivityBinding(Object bindingComponent, View root, int localFieldCount, EditText etInput, ImageView ivEmptyIcon, RelativeLayout llEmpty, RecyclerView mRecyclerView, TextView tvEmptyTitle, TextView tvLocation) {
        super(bindingComponent, root, localFieldCount);
        this.etInput = etInput;
        this.ivEmptyIcon = ivEmptyIcon;
        this.llEmpty = llEmpty;
        this.mRecyclerView = mRecyclerView;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvLocation = tvLocation;
    }

    /**
     * Uses the default component, then delegates to the deprecated overload.
     */
    @NonNull
    public static AddressSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // root only becomes the parent when attachToRoot is true.
        return ViewDataBinding.<AddressSelectActivityBinding>inflateInternal(inflater, R.layout.address_select_activity, root, attachToRoot, component);
    }

    @NonNull
    public static AddressSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressSelectActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // A null parent and false return a detached root, without parent layout params.
        return ViewDataBinding.<AddressSelectActivityBinding>inflateInternal(inflater, R.layout.address_select_activity, null, false, component);
    }

    @NonNull
    public static AddressSelectActivityBinding bind(@NonNull View view) {
        // Delegates with the default component so the caller need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressSelectActivityBinding bind(@NonNull View view, @android.support.annotation.Nullable Object component) {
        // The cast narrows the library's ViewDataBinding result to this type for the
        // address_select_activity layout id.
        return (AddressSelectActivityBinding)bind(component, view, R.layout.address_select_activity);
    }
}
