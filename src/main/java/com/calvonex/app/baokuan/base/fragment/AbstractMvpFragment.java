/*
 * A fragment base for the presenter pattern. onCreate gets a presenter from
 * ActivityHelper.createPresenter, gives it the fragment arguments as Intent extras, then attaches
 * the lifecycle and this fragment as its view; onDestroy undoes both. In between, the layout of
 * requestLayoutId is inflated and setViewData fills it. The class also shows and hides a spinner
 * for the presenter's loading calls. It offers the host activity as handler when it is one, and
 * ends a refresh layout's running refresh or load-more.
 */
package com.calvonex.app.baokuan.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvonex.app.baokuan.base.BaseContract;
import com.calvonex.app.baokuan.base.BasePresenter;
import com.calvonex.app.baokuan.base.IBaseActivityHandler;
import com.calvonex.app.baokuan.base.swipe.AbstractSupportFragment;
import com.calvonex.app.baokuan.utils.ActivityHelper;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The fragment twin of AbstractMvpBaseActivity: the presenter named by the subclass's type
 * argument is made in onCreate, gets the fragment's arguments as its Intent extras, and is
 * attached until onDestroy. The layout of requestLayoutId is shown, then setViewData runs.
 */
public abstract class AbstractMvpFragment<P extends BasePresenter> extends AbstractSupportFragment implements BaseContract.View {

    /**
     * May be null, which is why onCreate and onDestroy check it before each use.
     */
    protected P presenter;

    private KProgressHUD progress;

    protected abstract int requestLayoutId();

    protected abstract void setViewData(Bundle savedInstanceState);

    /**
     * Arguments for the presenter's initData (as Intent extras).
     */
    public void setArgumentsData(Bundle bundle) {
        // Must be called before onCreate, because the arguments are copied into the Intent only
        // there.
        setArguments(bundle);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check below covers the case where no presenter comes back; the fragment then
        // runs without one.
        presenter = ActivityHelper.createPresenter(presenter, getClass());
        if (presenter != null) {
            // An Intent is built even with no arguments, so initData never receives null.
            Intent intent = new Intent();
            if (getArguments() != null) {
                intent.putExtras(getArguments());
            }
            // A fragment cannot refuse to open, so the answer of initData is not used.
            presenter.initData(intent);
            // The view is attached only after initData, so getView inside initData still returns
            // null.
            presenter.attachLifecycle(getLifecycle());
            presenter.attachView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the view to the container.
        return inflater.inflate(requestLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachLifecycle(getLifecycle());
            presenter.detachView();
        }
        super.onDestroy();
    }

    public Activity getActivityContext() {
        return getActivity();
    }

    public FragmentManager getSupportFM() {
        return getChildFragmentManager();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void finishLoading() {
        dismissProgressDialog();
    }

    public void showProgressDialog() {
        // The spinner is built once and reused. One still showing is dismissed first, so show
        // starts it fresh.
        if (progress == null) {
            progress = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .setLabel("加载……");
        } else if (progress.isShowing()) {
            progress.dismiss();
        }
        progress.show();
    }

    public void dismissProgressDialog() {
        if (progress != null) {
            if (progress.isShowing()) {
                progress.dismiss();
            }
            // Dropping the reference makes the next showProgressDialog build a new spinner for the
            // current activity.
            progress = null;
        }
    }

    @Override
    public IBaseActivityHandler getActivityHandler() {
        // Null when the host is not an IBaseActivityHandler, and also when the fragment has no
        // activity, since instanceof on null is false.
        return getActivity() instanceof IBaseActivityHandler ? (IBaseActivityHandler) getActivity() : null;
    }

    @Override
    public FragmentActivity getFinalActivity() {
        return getActivity();
    }

    protected void finishRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // Only the operation in progress is ended; in any other state nothing is called.
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            } else if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
