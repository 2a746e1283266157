/*
 * Exposes the 16 views with ids in order_details_activity as final fields and offers the usual
 * ways to get the binding: inflating the layout with or without a parent, or binding a root view
 * already inflated from it. The constructor takes the views in alphabetical order of their names
 * and stores each in the field of the same name. The inflate and bind overloads all reach
 * ViewDataBinding with R.layout.order_details_activity and cast the result to this type.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

/**
 * Binding for R.layout.order_details_activity: one final field per view with an id.
 */
public abstract class OrderDetailsActivityBinding extends ViewDataBinding {

    /**
     * Filled from slot 8 of the subclass's array, the R.id.ivProductImg view.
     */
    @NonNull
    public final ImageView ivProductImg;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Comes from slot 1, the first view with an id under the root, yet sits third in constructor
     * order.
     */
    @NonNull
    public final LinearLayout llLayout;

    @NonNull
    public final LinearLayout llOrderState;

    /**
     * Slot 13, the R.id.mRecyclerView view; a RecyclerView cast guards it in the subclass.
     */
    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * tvLeft (slot 15) and tvRight (slot 16) are the last two views in layout order.
     */
    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvOrderInfo;

    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvPayMoney;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductNum;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvUserAddress;

    /**
     * Slot 5, though last in name order.
     */
    @NonNull
    public final TextView tvUserName;

    /**
     * The views follow localFieldCount in alphabetical order of the field names.
     */
    protected OrderDetailsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivProductImg
        , LinearLayout llBottom
        , LinearLayout llLayout
        , LinearLayout llOrderState
        , RecyclerView mRecyclerView
        , TextView tvLeft
        , TextView tvOrderInfo
        , TextView tvOrderState
        , TextView tvPayMoney
        , TextView tvProductName
        , TextView tvProductNum
        , TextView tvProductPrice
        , TextView tvRight
        , TextView tvShopName
        , TextView tvUserAddress
        , TextView tvUserName
    ) {
        // The subclass passes 0 as _localFieldCount, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter goes to the field of the same name. Thirteen of the views are TextViews,
        // so two swapped TextView arguments would compile and silently fill the wrong fields;
        // callers must keep this exact alphabetical order.
        this.ivProductImg = ivProductImg;
        this.llBottom = llBottom;
        this.llLayout = llLayout;
        this.llOrderState = llOrderState;
        this.mRecyclerView = mRecyclerView;
        this.tvLeft = tvLeft;
        this.tvOrderInfo = tvOrderInfo;
        this.tvOrderState = tvOrderState;
        this.tvPayMoney = tvPayMoney;
        this.tvProductName = tvProductName;
        this.tvProductNum = tvProductNum;
        this.tvProductPrice = tvProductPrice;
        this.tvRight = tvRight;
        this.tvShopName = tvShopName;
        this.tvUserAddress = tvUserAddress;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, which is null unless one was installed
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null parent only serves to compute the root's layout
        // parameters.
        return ViewDataBinding.<OrderDetailsActivityBinding>inflateInternal(inflater, R.layout.order_details_activity, root, attachToRoot, component);
    }

    @NonNull
    public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root comes back detached.
        return ViewDataBinding.<OrderDetailsActivityBinding>inflateInternal(inflater, R.layout.order_details_activity, null, false, component);
    }

    public static OrderDetailsActivityBinding bind(@NonNull View view) {
        // The cast in the two-argument form assumes the layout id maps to a subclass of this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderDetailsActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of order_details_activity, tagged "layout/order_details_activity_0".
        return (OrderDetailsActivityBinding) bind(component, view, R.layout.order_details_activity);
    }
}
