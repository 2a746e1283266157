/*
 * Concrete binding for dialog_user_private_tip that finds the root LinearLayout and four id-tagged
 * TextViews, passes the TextViews to DialogUserPrivateTipBinding and keeps the root privately. The
 * layout has no variables or observable fields, so executeBindings only clears the dirty flags,
 * setVariable returns true for any id and onFieldChange returns false. Dirty flags start with all
 * bits set, and invalidateAll sets them to 1 during construction.
 */
package com.calvonex.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calvonex.app.R;

public class DialogUserPrivateTipBindingImpl extends DialogUserPrivateTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots after the root in 0: tvTitle 1, tvDes 2, tvLeft 3, tvRight 4.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDes, 2);
        sViewsWithIds.put(R.id.tvLeft, 3);
        sViewsWithIds.put(R.id.tvRight, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogUserPrivateTipBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUserPrivateTipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to the parent's parameter order: tvDes 2, tvLeft 3, tvRight 4, tvTitle 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
    }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        /**
         * Reports pending work while any dirty bit is set, that is until executeBindings runs
         * after construction or invalidateAll.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
