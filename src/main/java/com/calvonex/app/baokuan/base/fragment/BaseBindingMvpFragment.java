/*
 * Replaces the plain inflate of AbstractMvpFragment with a data binding inflate, so mBinding is
 * ready before onViewCreated calls setViewData.
 */
package com.calvonex.app.baokuan.base.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvonex.app.baokuan.base.BasePresenter;

/**
 * AbstractMvpFragment whose layout is a data binding layout, bound to mBinding before setViewData.
 */
public abstract class BaseBindingMvpFragment<P extends BasePresenter, B extends ViewDataBinding> extends AbstractMvpFragment<P> {

    protected B mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mBinding is replaced on each view recreation, so code must not hold on to an older
        // binding.
        mBinding = DataBindingUtil.inflate(inflater, requestLayoutId(), container, false);
        return mBinding.getRoot();
    }
}
