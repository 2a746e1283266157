/*
 * Data-binding variant of the MVP activity: it creates the binding from the inflated subclass
 * layout, copies the activity title onto the TitleBar and sets a white status bar with dark icons.
 */
package com.calvonex.app.baokuan.base.activity;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.utils.ActivityHelper;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseBindMvpBaseActivity<P extends BasePresenter, B extends ViewDataBinding>
        extends AbstractMvpBaseActivity<P> {

    protected B mBinding;

    @Override
    protected View createContainerView(int layoutId) {
        View viewSub = super.createContainerView(layoutId);
        // The binding is created here so mBinding is set before onActivityCreateStart, initWidgets
        // and setViewData run.
        mBinding = ActivityHelper.createBindingSub(viewSub);
        return viewSub;
    }

    @Override
    protected void initWidgets(View containerView) {
        setTitle(getTitle());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(Color.WHITE)
                .navigationBarEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
