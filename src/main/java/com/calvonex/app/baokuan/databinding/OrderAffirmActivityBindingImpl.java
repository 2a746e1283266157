/*
 * Binds the root LinearLayout and the 31 views with ids of its layout. The static table gives each
 * id a slot from 1 to 31 in layout order, and mapBindings fills a 32-entry array from the root.
 * The private constructor then casts every slot to its widget type and passes them to the
 * superclass in name order. After that the binding holds no variables and observes no fields, so
 * its only state is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public class OrderAffirmActivityBindingImpl extends OrderAffirmActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout has no included sub-layouts to bind.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the others follow the views' order in the layout.
        sViewsWithIds.put(R.id.llLayout, 1);
        // Ids act as keys here; putting the same id twice would keep only the later slot and leave
        // the earlier one null in the array.
        sViewsWithIds.put(R.id.rlAddressAdd, 2);
        sViewsWithIds.put(R.id.rlAddressInfo, 3);
        sViewsWithIds.put(R.id.tvUserName, 4);
        sViewsWithIds.put(R.id.tvUserAddress, 5);
        sViewsWithIds.put(R.id.tvUserAddressDetail, 6);
        sViewsWithIds.put(R.id.llseft, 7);
        sViewsWithIds.put(R.id.tvShopAddress, 8);
        sViewsWithIds.put(R.id.tvShopDistance, 9);
        sViewsWithIds.put(R.id.tvShopName, 10);
        sViewsWithIds.put(R.id.ivProductImg, 11);
        sViewsWithIds.put(R.id.tvProductName, 12);
        sViewsWithIds.put(R.id.tvProductPrice, 13);
        sViewsWithIds.put(R.id.llProductNum, 14);
        sViewsWithIds.put(R.id.tvMinus, 15);
        sViewsWithIds.put(R.id.tvProductNum, 16);
        sViewsWithIds.put(R.id.tvAdd, 17);
        sViewsWithIds.put(R.id.tvUseCountDownTime, 18);
        sViewsWithIds.put(R.id.tvDiscountType, 19);
        sViewsWithIds.put(R.id.tvCanDiscountMoney, 20);
        sViewsWithIds.put(R.id.layoutBuyMember, 21);
        sViewsWithIds.put(R.id.tvBuyMemberMoney, 22);
        // cbAgree sits in slot 23 yet is the first argument to the superclass, because its name
        // sorts first.
        sViewsWithIds.put(R.id.cbAgree, 23);
        sViewsWithIds.put(R.id.tvOrderRemarkInfo, 24);
        // tvOrderRemark's slot 25 is cast to EditText below, unlike the TextView casts around it,
        // so that view must be an EditText in the layout.
        sViewsWithIds.put(R.id.tvOrderRemark, 25);
        sViewsWithIds.put(R.id.tvTotalMoney, 26);
        sViewsWithIds.put(R.id.tvUserRule, 27);
        sViewsWithIds.put(R.id.tvUserNeedRule, 28);
        sViewsWithIds.put(R.id.tvPayMoney, 29);
        sViewsWithIds.put(R.id.tvDiscountMoney, 30);
        // 31 is the highest slot, which is why mapBindings is given a count of 32; a new id needs
        // the next slot and a count one larger.
        sViewsWithIds.put(R.id.tvNext, 31);
    }
    /**
     * Every dirty bit starts set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public OrderAffirmActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root plus 31 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Order is alphabetical with uppercase before lowercase: cbAgree (23), ivProductImg (11),
     * layoutBuyMember (21), then llLayout (1), llProductNum (14), llseft (7), where llseft trails
     * because lowercase s sorts after L and P. After that come rlAddressAdd (2), rlAddressInfo (3)
     * and the tv views. Because many of those are TextViews, two of them swapped would still
     * compile and cast but fill the wrong fields.
     */
    private OrderAffirmActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's alphabetical parameter order, not slot order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[23]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[21]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[31]
            , (EditText) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[29]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[26]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            );
        // Throws ClassCastException unless the root is a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would serve; hasPendingBindings checks only for zero.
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
        // Keeps no value and returns true for every id, as this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists and the answer is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock with invalidateAll means a concurrent
            // invalidation is either consumed here or leaves a new pending rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
