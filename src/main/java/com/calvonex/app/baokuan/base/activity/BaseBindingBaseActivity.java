/*
 * Binding activity on the base presenter type; checkData returns false, so onCreate toasts the
 * data error and finishes unless overridden.
 */
package com.calvonex.app.baokuan.base.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.calvonex.app.baokuan.base.BasePresenter;

public abstract class BaseBindingBaseActivity<B extends ViewDataBinding>
        extends BaseBindMvpBaseActivity<BasePresenter, B> {
    @Override
    protected boolean checkData(Bundle bundle) {
        return false;
    }
}
