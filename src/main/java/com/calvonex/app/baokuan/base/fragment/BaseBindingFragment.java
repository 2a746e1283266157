package com.calvonex.app.baokuan.base.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.calvonex.app.baokuan.base.BasePresenter;

/**
 * A binding fragment without presenter: setViewData, then initData once the view exists;
 * lazyLoad when it is first seen.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseBindingMvpFragment<BasePresenter, B> {

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void lazyLoad();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lazyLoad();
    }
}
