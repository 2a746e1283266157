/*
 * Exposes the views of one address_item row: two ImageViews, a RelativeLayout and three TextViews
 * for name, phone and address. The static inflate overloads feed R.layout.address_item to
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a row that is already inflated.
 * Each overload without a component takes DataBindingUtil's default component before delegating to
 * its deprecated twin. The six fields are final and are set once by the protected constructor from
 * views the subclass locates.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public abstract class AddressItemBinding extends ViewDataBinding {

    // views.
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final TextView tvUserAddress;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvUserPhone;
    /**
     * Parameters follow alphabetical field order, not the slot order the subclass uses, so each
     * view must go to its matching position.
     */
    protected AddressItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivEdit, ImageView ivSelect, RelativeLayout rlEdit, TextView tvUserAddress, TextView tvUserName, TextView tvUserPhone) {
        super(bindingComponent, root, localFieldCount);
        this.ivEdit = ivEdit;
        this.ivSelect = ivSelect;
        this.rlEdit = rlEdit;
        this.tvUserAddress = tvUserAddress;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
    }

    /**
     * Passing a parent with attachToRoot false gives the row that parent's layout params without
     * adding it.
     */
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // The view is added to root only when attachToRoot is true.
        return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, root, attachToRoot, component);
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and reaches the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // With a null parent, the row root's layout_ attributes are not turned into layout params.
        return ViewDataBinding.<AddressItemBinding>inflateInternal(inflater, R.layout.address_item, null, false, component);
    }

    @NonNull
    public static AddressItemBinding bind(@NonNull View view) {
        // Delegates with the default component so the caller need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressItemBinding bind(@NonNull View view, @android.support.annotation.Nullable Object component) {
        // The cast narrows the library's ViewDataBinding result to this type for the address_item
        // layout id.
        return (AddressItemBinding)bind(component, view, R.layout.address_item);
    }
}
