/*
 * Concrete binding for the address selection screen; the layout has no variables, so the class
 * resolves views and keeps a dirty flag. Six ids map to slots 1 to 6, and mapBindings fills a
 * seven-slot array whose slot 0 is the root LinearLayout. The private constructor casts each slot
 * into the parent's fields, tags the root and calls invalidateAll. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public class AddressSelectActivityBindingImpl extends AddressSelectActivityBinding {

    // includes.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Put order sets the slot numbers: etInput is 1 and tvLocation is 2, which the constructor
        // below relies on.
        sViewsWithIds.put(R.id.etInput, 1);
        sViewsWithIds.put(R.id.tvLocation, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.llEmpty, 4);
        sViewsWithIds.put(R.id.ivEmptyIcon, 5);
        sViewsWithIds.put(R.id.tvEmptyTitle, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AddressSelectActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressSelectActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its parameter's type: for example, slot 4 becomes llEmpty as a
        // RelativeLayout, and a mismatched view would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // The root LinearLayout in slot 0 is kept in this private field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one dirty bit, then requestRebind queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts as pending until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and keeps nothing.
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
            // Reading and clearing under the lock means an invalidateAll that races with this pass
            // is seen now or kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
