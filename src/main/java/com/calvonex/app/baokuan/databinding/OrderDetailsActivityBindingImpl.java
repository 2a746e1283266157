/*
 * Concrete binding for order_details_activity. The static table gives the 16 views with ids slots
 * 1 to 16 in layout order, and mapBindings collects them with the root into a 17-entry array. The
 * constructor casts each slot and passes it on in name order, then tags the root. Nothing is bound
 * afterwards, so the only state is the dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public class OrderDetailsActivityBindingImpl extends OrderDetailsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the others follow the views' order in the layout.
        sViewsWithIds.put(R.id.llLayout, 1);
        sViewsWithIds.put(R.id.llOrderState, 2);
        sViewsWithIds.put(R.id.tvOrderState, 3);
        sViewsWithIds.put(R.id.tvOrderInfo, 4);
        sViewsWithIds.put(R.id.tvUserName, 5);
        sViewsWithIds.put(R.id.tvUserAddress, 6);
        sViewsWithIds.put(R.id.tvShopName, 7);
        sViewsWithIds.put(R.id.ivProductImg, 8);
        sViewsWithIds.put(R.id.tvProductName, 9);
        sViewsWithIds.put(R.id.tvProductPrice, 10);
        sViewsWithIds.put(R.id.tvProductNum, 11);
        sViewsWithIds.put(R.id.tvPayMoney, 12);
        sViewsWithIds.put(R.id.mRecyclerView, 13);
        sViewsWithIds.put(R.id.llBottom, 14);
        sViewsWithIds.put(R.id.tvLeft, 15);
        // 16 is the highest slot, hence the count of 17 given to mapBindings; a new id needs slot
        // 17 and a count of 18.
        sViewsWithIds.put(R.id.tvRight, 16);
    }
    /**
     * Every dirty bit starts set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public OrderDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus 16 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Worked order: ivProductImg (8), llBottom (14), llLayout (1), llOrderState (2), mRecyclerView
     * (13), then the TextViews from tvLeft (15) through tvUserName (5). Only the type of each cast
     * is checked, so two TextView slots swapped here would not throw.
     */
    private OrderDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's alphabetical parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Throws ClassCastException unless the root is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the views are stored and the root is tagged, leaving the binding dirty with a
        // rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since hasPendingBindings only compares against zero.
            mDirtyFlags = 0x1L;
        }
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
        // Returns true for any variable id and stores nothing, as there are no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
