/*
 * Concrete binding for the add-address screen; the layout binds no variables, so the class only
 * locates views and keeps a dirty flag. sViewsWithIds maps six view ids to slots 1 through 6, and
 * mapBindings fills a seven-slot array whose slot 0 is the root LinearLayout. The private
 * constructor casts those slots into the parent's fields, tags the root and calls invalidateAll.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calvonex.app.baokuan.R;

public class AddressAddActivityBindingImpl extends AddressAddActivityBinding {

    // includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array; 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etUserName, 1);
        sViewsWithIds.put(R.id.etUserPhone, 2);
        sViewsWithIds.put(R.id.etUserAddress, 3);
        sViewsWithIds.put(R.id.etUserAddressLocation, 4);
        sViewsWithIds.put(R.id.bt_switch, 5);
        sViewsWithIds.put(R.id.tvSave, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AddressAddActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressAddActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameter list: bt_switch was put at slot 5, so
        // bindings[5] becomes btSwitch, the first view argument.
        super(bindingComponent, root, 0
            , (ToggleButton) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[6]
            );
        // The root is held only in this private field, not exposed by the parent.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit this binding uses; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a concurrent invalidateAll is either seen
            // now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
