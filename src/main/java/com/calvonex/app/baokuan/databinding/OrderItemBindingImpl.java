/*
 * Concrete binding for order_item. mapBindings walks the root once with the static table and
 * returns an eight-slot array, the root at 0 and seven views at 1 to 7 in layout order. The
 * private constructor reorders those slots into OrderItemBinding's alphabetical parameter list.
 * mDirtyFlags is the only mutable state, set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings, each under the instance lock.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public class OrderItemBindingImpl extends OrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the others follow the views' order in the layout.
        sViewsWithIds.put(R.id.tvShopName, 1);
        sViewsWithIds.put(R.id.tvOrderState, 2);
        sViewsWithIds.put(R.id.ivProductImg, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.tvProductNum, 5);
        sViewsWithIds.put(R.id.tvLeft, 6);
        // Slot 7 is the highest, which is why the array passed to mapBindings has 8 entries.
        sViewsWithIds.put(R.id.tvRight, 7);
    }
    /**
     * Every dirty bit starts set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The array length must be the largest slot plus one, or mapBindings cannot place tvRight.
     */
    public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus 7 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's alphabetical parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, so the first rebind is scheduled only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because hasPendingBindings only tests for nonzero.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; executeBindings takes the same lock when it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, no change reaches here with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset in one locked step, so a later invalidateAll sets the flag again
            // instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
