/*
 * Final onCreate template shared by the app's activities. It runs an Android 8.0 orientation
 * workaround and asks the subclass to validate its data. It then places the subclass layout into a
 * ViewStub inside a common frame with a TitleBar and calls the subclass hooks in a fixed order. A
 * failing step logs or toasts and finishes the activity. It also implements IBaseActivityHandler
 * over the activity itself and offers helpers for titles, menus, click throttling and ending a
 * refresh.
 */
package com.calvonex.app.baokuan.base.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewStub;

import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.base.IBaseActivityHandler;
import com.calvonex.app.baokuan.base.swipe.AbstractSupportActivity;
import com.calvonex.app.baokuan.utils.ActivityHelper;
import com.calvonex.app.baokuan.utils.AppToastUtil;
import com.calvonex.app.baokuan.utils.LogUtil;
import com.calvonex.app.baokuan.widget.TitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class BaseAbstractBaseActivity extends AbstractSupportActivity implements IBaseActivityHandler {

    public LayoutInflater mInflater;
    protected View mRootView;
    protected TitleBar mToolbar;
    /**
     * Bound to the main looper; every pending callback and message on it is removed in onDestroy.
     */
    protected Handler baseHandler = new Handler(Looper.getMainLooper());

    protected void showCheckDataToast() {
        AppToastUtil.showMessage("初始化数据出错");
    }

    /**
     * Returning false makes onCreate show the data-error toast and finish before any layout is
     * built.
     */
    protected abstract boolean checkData(Bundle bundle);

    protected abstract void preDestroy();

    /**
     * -1 means no options menu is inflated.
     */
    public int requestMenuId() {
        return -1;
    }

    protected void onActivityCreateStart() {
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        onBeforeCreate();
        super.onCreate(savedInstanceState);
        LogUtil.i("onCreate ==>>" + this.getClass().getSimpleName());
        // The data check comes first so subclasses can set up state, such as a presenter, before
        // any view is created.
        if (!checkData(savedInstanceState)) {
            showCheckDataToast();
            finish();
            return;
        }

        int layoutId = requestLayoutId();
        // Zero or a negative id counts as no layout and finishes the activity.
        if (layoutId <= 0) {
            LogUtil.e("the activity layoutid is illegal");
            finish();
            return;
        }
        mInflater = getLayInflater();
        // The common frame provides the root, the TitleBar and the ViewStub that
        // createContainerView fills with the subclass layout.
        setContentView(R.layout.frame_base_container);
        View containerView = createContainerView(layoutId);
        if (containerView == null) {
            LogUtil.e("the activity view inflater error");
            finish();
            return;
        }
        mRootView = findViewById(R.id.frame_base_root);
        onActivityCreateStart();
        // When disabled, mToolbar stays null, so setTitle only changes the window title.
        if (isToolBarEnable()) {
            TitleBar toolbar = findViewById(R.id.title_bar);
            toolbar.setVisibility(View.VISIBLE);
            mToolbar = toolbar;
            mToolbar.setIconOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The TitleBar icon acts as the back button.
                    onBackPressed();
                }
            });
        }
        initImmersionBarMethod();
        initWidgets(containerView);
        setViewData(savedInstanceState);
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected boolean isToolBarEnable() {
        return true;
    }

    private void onBeforeCreate() {
        // Only on API 26 and only for translucent or floating activities; the result is just
        // logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityHelper.isTranslucentOrFloating(this)) {
            boolean result = ActivityHelper.fixOrientation(this);
            LogUtil.i("onCreate fixOrientation when Oreo, result = " + result);
        }
    }

    private void initImmersionBarMethod() {
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
    }

    protected View createContainerView(int layoutId) {
        ViewStub viewStub = findViewById(R.id.frame_base_container_layout);
        viewStub.setLayoutResource(layoutId);
        // ViewStub.inflate replaces the stub with the inflated layout and returns its root; it can
        // run only once per stub.
        return viewStub.inflate();
    }

    protected final View getRootView() {
        return mRootView;
    }

    protected final TitleBar getToolbar() {
        return mToolbar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Both setTitle overloads also copy the title onto the TitleBar when it exists.
        setCenterTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        setCenterTitle(getText(titleId));
    }

    private void setCenterTitle(CharSequence title) {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int resId = requestMenuId();
        if (-1 != resId) {
            getMenuInflater().inflate(resId, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // preDestroy runs only when the pause is part of finishing, not on an ordinary pause.
        if (this.isFinishing()) {
            preDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        if (baseHandler != null) {
            // A null token removes all callbacks and messages, so posted work does not run after
            // the activity is gone.
            baseHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        LogUtil.i("onDestroy ==>>" + this.getClass().getSimpleName());
    }

    protected abstract void initImmersionBar();

    protected abstract int requestLayoutId();

    /**
     * init view
     *
     * @param containerView inflated content view
     */
    protected abstract void initWidgets(View containerView);

    /**
     * @param savedInstanceState instanceBun
     */
    protected abstract void setViewData(Bundle savedInstanceState);

    @Override
    public LayoutInflater getLayInflater() {
        return LayoutInflater.from(this);
    }

    @Override
    public boolean isDestroyed() {
        // Activity.isDestroyed exists from API 17; older versions use the support
        // FragmentManager's destroyed flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.isDestroyed();
        }
        return getSupportFragmentManager().isDestroyed();
    }

    @Override
    public FragmentManager getFM() {
        return getFragmentManager();
    }

    @Override
    public android.support.v4.app.FragmentManager getSupportFM() {
        return getSupportFragmentManager();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    private long lastClickTime = 0L;

    /**
     * 点击间隔超过500毫秒,可用
     *
     * @return 是否允许点击
     */
    protected boolean isClickAvailible() {

        return isClickAvailible(500);
    }

    /**
     * @param milliSeconds 间隔
     * @return 是否允许点击
     */
    protected boolean isClickAvailible(long milliSeconds) {

        long currentTimeMillis = System.currentTimeMillis();
        // Example with 500 ms: last accepted click at 1000, a click at 1400 gives 400, not above
        // 500, so false and lastClickTime stays 1000; a click at 1501 gives 501, so true and
        // lastClickTime becomes the current time. The first call passes since lastClickTime starts
        // at 0.
        if (currentTimeMillis - lastClickTime > milliSeconds) {
            lastClickTime = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }

    protected void finishRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // Ends whichever action is in progress, pull-to-refresh or load-more; in any other
            // state the layout is left as it is.
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            } else if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMore();
            }
        }
    }

}
