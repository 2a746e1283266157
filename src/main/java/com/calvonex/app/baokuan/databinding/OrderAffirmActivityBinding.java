/*
 * Gives typed access to the views of the order-confirmation layout: 31 public fields covering
 * check box, image, text, edit and container views. A caller obtains an instance either by
 * inflating order_affirm_activity or by wrapping a view tree already inflated from it. Every
 * overload without a component argument fetches the default component and delegates to its
 * counterpart. That counterpart asks ViewDataBinding to inflate or bind the layout resource, and
 * the concrete subclass then fills every field through the protected constructor.
 */
package com.calvonex.app.baokuan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonex.app.baokuan.R;

public abstract class OrderAffirmActivityBinding extends ViewDataBinding {
    /**
     * Each view field is final and set only in the constructor, so it refers to one view of the
     * bound tree for the binding's whole life.
     */
    public final CheckBox cbAgree;
    public final ImageView ivProductImg;
    /**
     * Typed as a ConstraintLayout, so the layout must provide one for this slot or the subclass's
     * cast fails.
     */
    public final ConstraintLayout layoutBuyMember;
    /**
     * Several containers are exposed as LinearLayout or RelativeLayout so callers can show, hide
     * or fill whole groups.
     */
    public final LinearLayout llLayout;
    public final LinearLayout llProductNum;
    public final LinearLayout llseft;
    public final RelativeLayout rlAddressAdd;
    public final RelativeLayout rlAddressInfo;
    public final TextView tvAdd;
    public final TextView tvBuyMemberMoney;
    public final TextView tvCanDiscountMoney;
    public final TextView tvDiscountMoney;
    public final TextView tvDiscountType;
    public final TextView tvMinus;
    public final TextView tvNext;
    /**
     * Declared as EditText despite the tv prefix, so unlike the TextView fields around it this
     * view accepts typed input.
     */
    public final EditText tvOrderRemark;
    public final TextView tvOrderRemarkInfo;
    public final TextView tvPayMoney;
    public final TextView tvProductName;
    public final TextView tvProductNum;
    public final TextView tvProductPrice;
    public final TextView tvShopAddress;
    public final TextView tvShopDistance;
    public final TextView tvShopName;
    public final TextView tvTotalMoney;
    public final TextView tvUseCountDownTime;
    public final TextView tvUserAddress;
    public final TextView tvUserAddressDetail;
    public final TextView tvUserName;
    public final TextView tvUserNeedRule;
    public final TextView tvUserRule;

    /**
     * Takes the views in the same order as the field declarations; the subclass is responsible for
     * passing each mapped view in its matching position.
     */
    protected OrderAffirmActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CheckBox cbAgree, ImageView ivProductImg, ConstraintLayout layoutBuyMember,
                                         LinearLayout llLayout, LinearLayout llProductNum, LinearLayout llseft,
                                         RelativeLayout rlAddressAdd, RelativeLayout rlAddressInfo, TextView tvAdd,
                                         TextView tvBuyMemberMoney, TextView tvCanDiscountMoney,
                                         TextView tvDiscountMoney, TextView tvDiscountType, TextView tvMinus,
                                         TextView tvNext, EditText tvOrderRemark, TextView tvOrderRemarkInfo,
                                         TextView tvPayMoney, TextView tvProductName, TextView tvProductNum,
                                         TextView tvProductPrice, TextView tvShopAddress, TextView tvShopDistance,
                                         TextView tvShopName, TextView tvTotalMoney, TextView tvUseCountDownTime,
                                         TextView tvUserAddress, TextView tvUserAddressDetail, TextView tvUserName,
                                         TextView tvUserNeedRule, TextView tvUserRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgree = cbAgree;
        this.ivProductImg = ivProductImg;
        this.layoutBuyMember = layoutBuyMember;
        this.llLayout = llLayout;
        this.llProductNum = llProductNum;
        this.llseft = llseft;
        this.rlAddressAdd = rlAddressAdd;
        this.rlAddressInfo = rlAddressInfo;
        this.tvAdd = tvAdd;
        this.tvBuyMemberMoney = tvBuyMemberMoney;
        this.tvCanDiscountMoney = tvCanDiscountMoney;
        this.tvDiscountMoney = tvDiscountMoney;
        this.tvDiscountType = tvDiscountType;
        this.tvMinus = tvMinus;
        this.tvNext = tvNext;
        this.tvOrderRemark = tvOrderRemark;
        this.tvOrderRemarkInfo = tvOrderRemarkInfo;
        this.tvPayMoney = tvPayMoney;
        this.tvProductName = tvProductName;
        this.tvProductNum = tvProductNum;
        this.tvProductPrice = tvProductPrice;
        this.tvShopAddress = tvShopAddress;
        this.tvShopDistance = tvShopDistance;
        this.tvShopName = tvShopName;
        this.tvTotalMoney = tvTotalMoney;
        this.tvUseCountDownTime = tvUseCountDownTime;
        this.tvUserAddress = tvUserAddress;
        this.tvUserAddressDetail = tvUserAddressDetail;
        this.tvUserName = tvUserName;
        this.tvUserNeedRule = tvUserNeedRule;
        this.tvUserRule = tvUserRule;
    }

    /**
     * When attachToRoot is true the inflated layout joins root; otherwise root only supplies
     * layout parameters for it.
     */
    public static OrderAffirmActivityBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component argument is passed through unchanged to inflateInternal alongside the layout
     * resource.
     */
    @Deprecated
    public static OrderAffirmActivityBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OrderAffirmActivityBinding>inflateInternal(inflater, R.layout.order_affirm_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, leaving the caller to insert the returned root
     * view.
     */
    public static OrderAffirmActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation as the other parentless overload but with an explicit component.
     */
    @Deprecated
    public static OrderAffirmActivityBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<OrderAffirmActivityBinding>inflateInternal(inflater, R.layout.order_affirm_activity, null, false, component);
    }

    /**
     * Wraps an existing view tree inflated from order_affirm_activity instead of creating new
     * views.
     */
    public static OrderAffirmActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result of the shared bind call is cast to this type, so it depends on the layout
     * resource matching this binding.
     */
    @Deprecated
    public static OrderAffirmActivityBinding bind(View view, Object component) {
        return (OrderAffirmActivityBinding)bind(component, view, R.layout.order_affirm_activity);
    }
}
