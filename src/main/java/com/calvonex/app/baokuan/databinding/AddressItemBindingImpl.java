/*
 * Concrete binding for the address row, with no variables, so its work is view lookup plus a dirty
 * flag shared by invalidateAll, hasPendingBindings and executeBindings. Six view ids map to slots
 * 1 to 6 of the array mapBindings fills, and the root RelativeLayout takes slot 0. The private
 * constructor casts each slot into the parent's fields, clears the root's tag, attaches this
 * binding to root and marks itself dirty.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public class AddressItemBindingImpl extends AddressItemBinding {

    // includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Put order sets the slot numbers: ivSelect is slot 1 although it is the parent's second
        // view argument.
        sViewsWithIds.put(R.id.ivSelect, 1);
        sViewsWithIds.put(R.id.rlEdit, 2);
        sViewsWithIds.put(R.id.ivEdit, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvUserPhone, 5);
        sViewsWithIds.put(R.id.tvUserAddress, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public AddressItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, rlEdit sits in slot 2 and is cast to RelativeLayout for the third view
        // parameter; a slot holding another view type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The root is a RelativeLayout like rlEdit, but it comes from slot 0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single dirty bit and then calling requestRebind queues
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts as pending, so a fresh binding reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and cleared in one locked step so updates that race with this pass
            // are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
