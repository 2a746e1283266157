/*
 * Concrete binding for dialog_user_private that locates the root LinearLayout and five id-tagged
 * TextViews, passes the TextViews to DialogUserPrivateBinding and keeps the root privately.
 * Because the layout declares no variables or observable fields, executeBindings only takes and
 * clears the dirty flags, setVariable reports true for any id, and onFieldChange reports false.
 */
package com.calvonex.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.calvonex.app.R;

public class DialogUserPrivateBindingImpl extends DialogUserPrivateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots after the root in 0: tvTitle 1, tvExplain 2, tvPrivateDes 3, tvYes 4, tvNo 5.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvExplain, 2);
        sViewsWithIds.put(R.id.tvPrivateDes, 3);
        sViewsWithIds.put(R.id.tvYes, 4);
        sViewsWithIds.put(R.id.tvNo, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogUserPrivateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the root and five TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogUserPrivateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picks slots in the parent's alphabetical order: tvExplain 2, tvNo 5, tvPrivateDes 3,
        // tvTitle 1, tvYes 4; swapping two would bind a view to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // The lock makes reading and clearing the flags one step, so a concurrent
            // invalidateAll cannot be lost between them.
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
