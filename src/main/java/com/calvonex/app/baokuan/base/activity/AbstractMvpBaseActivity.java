/*
 * MVP base activity that creates its presenter during the data check, attaches it to the
 * activity's Lifecycle and to itself as view once the layout is in place, and detaches both on
 * destroy. It answers the loading callbacks of BaseContract.View with its own progress dialog and
 * returns itself as the activity handler and FragmentActivity.
 */
package com.calvonex.app.baokuan.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.base.IBaseActivityHandler;
import com.calvonex.app.baokuan.utils.ActivityHelper;
import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class AbstractMvpBaseActivity<P extends BasePresenter> extends BaseAbstractBaseActivity implements BaseContract.View {

    protected P presenter;

    @Override
    protected boolean checkData(Bundle bundle) {
        // The presenter comes from ActivityHelper, given the current field and the concrete class;
        // with no presenter the check passes and the activity runs without one.
        presenter = ActivityHelper.createPresenter(presenter, getClass());
        if (presenter == null) {
            return true;
        }
        // When restoring, the saved bundle is merged into the launch intent's extras so initData
        // sees both; its result decides whether onCreate continues or finishes.
        return bundle != null ? presenter.initData(getIntent().putExtras(bundle)) :
                presenter.initData(getIntent());
    }

    @Override
    protected void preDestroy() {

    }

    @Override
    protected void onActivityCreateStart() {
        super.onActivityCreateStart();
        if (null != presenter) {
            // Called from onCreate after the content layout is inflated but before the toolbar,
            // initWidgets and setViewData, so the presenter is attached before subclass setup uses
            // it.
            presenter.attachLifecycle(getLifecycle());
            presenter.attachView(this);
        }
    }



    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void finishLoading() {
        dismissProgressDialog();
    }


    @Override
    protected void onDestroy() {
        // Detaching happens before super.onDestroy, in the reverse order of attaching.
        if (null != presenter) {
            presenter.detachLifecycle(getLifecycle());
            presenter.detachView();
        }
        super.onDestroy();
    }


    /**
     * dialog
     */
    private KProgressHUD progress;

    /**
     * 创建dailog
     */
    public void showProgressDialog() {
        // Built once with a fixed label and as cancellable; later calls reuse it, dismissing and
        // showing it again if already up, until dismissProgressDialog clears it.
        if (progress == null) {
            progress = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setLabel("加载……");
        } else {
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
        progress.show();
    }


    /**
     * 消除dialog
     */
    public void dismissProgressDialog() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            progress = null;
        }
    }

    @Override
    public IBaseActivityHandler getActivityHandler() {
        return this;
    }

    @Override
    public FragmentActivity getFinalActivity() {
        return this;
    }


}
