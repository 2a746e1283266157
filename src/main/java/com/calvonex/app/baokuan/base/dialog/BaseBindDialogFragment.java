/*
 * A dialog fragment base whose content view is a data binding layout; subclasses supply the layout
 * id and get mBinding plus three hooks, called in a fixed order after the view exists.
 */
package com.calvonex.app.baokuan.base.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog fragment whose content is the data binding layout of requestLayoutId, bound to
 * mBinding; initData, setViewData and lazyLoad run once the view exists.
 */
public abstract class BaseBindDialogFragment<B extends ViewDataBinding> extends DialogFragment {

    /**
     * Null until onCreateView runs, and replaced each time the view is recreated.
     */
    protected B mBinding;

    protected abstract int requestLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void setViewData(Bundle bundle);

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, requestLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before setViewData so data is ready when views are filled, and lazyLoad
        // runs last. All three get the saved state, which is null on a first start.
        initData(savedInstanceState);
        setViewData(savedInstanceState);
        lazyLoad();
    }

    public Activity getActivityContext() {
        return getActivity();
    }
}
