/*
 * Exposes six views of the address_add_activity layout as final fields: a ToggleButton, four
 * EditTexts and a save TextView. The inflate overloads hand R.layout.address_add_activity to
 * ViewDataBinding.inflateInternal. The bind overloads cast the library's bind result for a view
 * that is already inflated. Overloads without a component fetch DataBindingUtil's default
 * component first, then delegate to the deprecated overload that takes one. The fields are filled
 * by the subclass constructor, which must pass views in the order the protected constructor lists
 * them.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvonex.app.baokuan.R;

public abstract class AddressAddActivityBinding extends ViewDataBinding {

    // views.
    @NonNull
    public final ToggleButton btSwitch;
    @NonNull
    public final EditText etUserAddress;
    @NonNull
    public final EditText etUserAddressLocation;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final EditText etUserPhone;
    @NonNull
    public final TextView tvSave;
    /**
     * Argument order must match what the subclass passes; swapping two EditText arguments would
     * still compile but would swap, say, etUserName and etUserPhone.
     */
    protected AddressAddActivityBinding(Object bindingComponent, View root, int localFieldCount, ToggleButton btSwitch, EditText etUserAddress, EditText etUserAddressLocation, EditText etUserName, EditText etUserPhone, TextView tvSave) {
        super(bindingComponent, root, localFieldCount);
        this.btSwitch = btSwitch;
        this.etUserAddress = etUserAddress;
        this.etUserAddressLocation = etUserAddressLocation;
        this.etUserName = etUserName;
        this.etUserPhone = etUserPhone;
        this.tvSave = tvSave;
    }

    /**
     * Delegates with the default component so callers need not supply one.
     */
    @NonNull
    public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable Object component) {
        // root lends layout params and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<AddressAddActivityBinding>inflateInternal(inflater, R.layout.address_add_activity, root, attachToRoot, component);
    }

    @NonNull
    public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and reaches the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressAddActivityBinding inflate(@NonNull LayoutInflater inflater, @android.support.annotation.Nullable Object component) {
        // A null parent and false leave the returned root detached, without parent layout params.
        return ViewDataBinding.<AddressAddActivityBinding>inflateInternal(inflater, R.layout.address_add_activity, null, false, component);
    }

    @NonNull
    public static AddressAddActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressAddActivityBinding bind(@NonNull View view, @android.support.annotation.Nullable Object component) {
        // The cast narrows the library's ViewDataBinding result to this type for the
        // address_add_activity layout id.
        return (AddressAddActivityBinding)bind(component, view, R.layout.address_add_activity);
    }
}
