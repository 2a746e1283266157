/*
 * A base class for fragments that builds each screen from a layout chosen by the subclass and
 * hooks it into the app-wide message flow. onCreateView sets up the context, the loading dialog
 * and the data-access objects. It registers one lazily created Handler with MessageCenter,
 * inflates the layout and runs the subclass's initView and initListener, then binds ButterKnife.
 * Messages sent through the send helpers or delivered by MessageCenter reach handleStateMessage on
 * that Handler. onDestroy unregisters the same Handler and closes the loading dialog. Toast,
 * loading-dialog and tips-dialog helpers all use mContext, so they depend on onCreateView having
 * run.
 */
package com.calvonex.app.ui.basic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calvonex.app.R;
import com.calvonex.app.access.home.HomeAccess;
import com.calvonex.app.access.home.IHomeAccess;
import com.calvonex.app.access.user.IUserAccess;
import com.calvonex.app.access.user.UserAccess;
import com.calvonex.app.baokuan.base.swipe.AbstractSupportFragment;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.manager.MessageCenter;
import com.calvonex.app.ui.view.ClearEditText;
import com.calvonex.app.ui.view.CustomToast;
import com.calvonex.app.ui.view.dialog.CommonDialog;
import com.calvonex.app.ui.view.dialog.LoadingDialog;
import com.calvonex.app.utils.ActivityUtil;
import com.calvonex.app.utils.DialogUtils;

public abstract class BaseFragment extends AbstractSupportFragment {

    /**
     * Host activity, captured in onCreateView; it stays null until then, so the toast and dialog
     * helpers must not be used earlier.
     */
    public Context mContext;

    /**
     * Built from the runtime class, so each subclass logs under its own name.
     */
    protected final String TAG = getClass().getName();

    /**
     * Root view inflated in init and returned from onCreateView; setStatusBarHeight and
     * ButterKnife both search inside it.
     */
    private View view;

    public LoadingDialog loadingDialog;

    public IUserAccess userAccess;

    public IHomeAccess homeAccess;

    /**
     * Created once by getHandler and reused, so the instance registered with MessageCenter is the
     * same one removed in onDestroy.
     */
    private Handler mhanlder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the context and handler are set before init, so initView and initListener
        // can already use the toast, dialog and message helpers.
        mContext = getActivity();
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCanceledOnTouchOutside(false);
        MessageCenter.getInstance().addHandler(getHandler());
        initAccess();
        init();
        // Binding runs after initView and initListener, so fields injected by ButterKnife are only
        // filled once those two methods have returned.
        ButterKnife.bind(this, view);//绑定ButterKnife
        return view;
    }

    private void init() {
        int layout = initLayout();
        // Uses mContext, which is why onCreateView sets it before calling init.
        view = LayoutInflater.from(mContext).inflate(layout, null);
        initView(view);
        initListener(view);
    }

    protected abstract int initLayout();

    protected abstract void initView(View view);

    protected abstract void initListener(View view);

    /**
     * Sizes the view with id status_bar_fix to the status bar height from ActivityUtil, using
     * LinearLayout params. Any exception is caught and ignored, for example when the layout has no
     * such view, and the call then changes nothing.
     */
    protected void setStatusBarHeight() {
        try {
            View statusBarView = view.findViewById(R.id.status_bar_fix);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ActivityUtil.getStatusHeight(getActivity()));
            statusBarView.setLayoutParams(lp);
        } catch (Exception e) {
        }

    }

    private void initAccess() {
        userAccess = new UserAccess();
        homeAccess = new HomeAccess();
    }

    /**
     * Unchecked cast: the caller's target type decides T, and a mismatch only fails with
     * ClassCastException where the result is assigned.
     */
    public <T> T getView(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * 检测输入文本
     *
     * @param editTexts
     * @return
     */
    public boolean checkInput(ClearEditText... editTexts) {
        // Checks fields in argument order and stops at the first empty one. For example, with
        // three fields where the second is empty, the second shakes, takes focus and shows its tag
        // as a toast; the method returns false and never checks the third. Each field passed needs
        // a non-null tag. No arguments means true.
        for (int i = 0; i < editTexts.length; i++) {
            if (TextUtils.isEmpty(editTexts[i].getText())) {
                editTexts[i].setShakeAnimation();
                editTexts[i].requestFocus();
                showToast(editTexts[i].getTag().toString());
                return false;
            }
        }
        return true;
    }

    /**
     * Subclasses override this for their own message codes. The base reacts only to SERVER_ERROR by
     * closing the loading dialog and showing the server error text. Overrides call super to keep
     * that behaviour.
     */
    protected void handleStateMessage(Message msg, CommonResult result) {
        switch (msg.what) {
            case MessageId.SERVER_ERROR:
                dimssDialog();
                showToast(R.string.server_error_tip);
                break;
        }
    }

    protected Handler getHandler() {
        if (mhanlder == null) {
            // Created without an explicit Looper, so it runs on the looper of the thread that
            // first calls getHandler; normally that is the main thread, from onCreateView.
            mhanlder = new Handler() {
                public void handleMessage(Message msg) {
                    // result is null whenever obj is absent or of another type, so overrides must
                    // null-check it.
                    CommonResult result = msg.obj instanceof CommonResult ? (CommonResult) msg.obj : null;
                    handleStateMessage(msg, result);
                }
            };
        }
        return mhanlder;
    }

    protected void sendMessage(Message msg) {
        getHandler().sendMessage(msg);
    }

    /**
     * Queues the message on this fragment's own handler, so it comes back asynchronously through
     * handleStateMessage rather than through MessageCenter.
     */
    protected void sendMessage(int msgId, final Object obj) {
        Message msg = new Message();
        msg.what = msgId;
        msg.obj = obj;
        getHandler().sendMessage(msg);
    }

    protected void sendEmptyMessage(int msgId) {
        getHandler().sendEmptyMessage(msgId);
    }

    protected void showToast(String info) {
        CustomToast.showMakeText(mContext, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource id, resolved through getString.
     */
    protected void showToast(int resId) {
        showToast(this.getString(resId));
    }

    /**
     * 显示加载对话框
     */
    protected void showLodingDialog() {
        // Null-guarded only for calls made before onCreateView has created the dialog.
        if (loadingDialog != null)
            loadingDialog.show();
    }

    /**
     * 显示带提示语的等待对话框
     *
     * @param strID
     * @return
     */
    protected LoadingDialog showLodingDialog(int strID) {
        return showLodingDialog(this.getString(strID));
    }

    /**
     * 显示带提示语的等待对话框
     *
     * @param str
     * @return
     */
    protected LoadingDialog showLodingDialog(String str) {
        // The message is set before show, so the dialog appears with the new text. The return
        // value is null if onCreateView has not run yet.
        if (loadingDialog != null) {
            loadingDialog.setMessage(str);
            loadingDialog.show();
        }
        return loadingDialog;
    }

    /**
     * 显示提示信息框
     *
     * @param message
     * @return
     */
    protected CommonDialog showTipsDialog(String message) {
        // Passes an empty button label and no listener; how DialogUtils fills those in is decided
        // there.
        return showTipsDialog(message, "", null);
    }

    /**
     * 显示提示信息框
     *
     * @param message
     * @param sureBtnLabel
     * @param clickListener
     * @return
     */
    protected CommonDialog showTipsDialog(String message, String sureBtnLabel,
                                          View.OnClickListener clickListener) {
        return DialogUtils.showTipsDialog(mContext, message, sureBtnLabel, clickListener);
    }

    /**
     * 显示提示标题信息框
     *
     * @param message
     * @return
     */
    protected CommonDialog showTipsTitleDialog(String message) {
        // Every showTipsTitleDialog overload fills in defaults and ends in the six-argument form
        // with outTouch true. This one supplies empty button labels and a fixed title string.
        return showTipsTitleDialog(message, "", "", "提示", null);
    }

    /**
     * 显示提示标题信息框
     *
     * @param message
     * @param sureBtnLabel
     * @return
     */
    protected CommonDialog showTipsTitleDialog(String message, String sureBtnLabel, String titleBtnLabel) {
        // The cancel label is left empty here, and the third argument is used as the title.
        return showTipsTitleDialog(message, "", sureBtnLabel, titleBtnLabel, null);
    }

    /**
     * 显示提示标题信息框
     *
     * @param message
     * @param titleBtnLabel
     * @return
     */
    protected CommonDialog showTipsTitleDialog(String message, String titleBtnLabel,
                                               View.OnClickListener clickListener) {
        // Supplies fixed cancel and confirm labels; only the title and the listener come from the
        // caller.
        return showTipsTitleDialog(message, "取消", "确定", titleBtnLabel, clickListener);
    }

    /**
     * 显示提示标题信息框
     *
     * @param message
     * @param cancelBtnLabel
     * @param sureBtnLabel
     * @param titleBtnLabel
     * @param clickListener
     * @return
     */
    protected CommonDialog showTipsTitleDialog(String message, String cancelBtnLabel,
                                               String sureBtnLabel, String titleBtnLabel, View.OnClickListener clickListener) {
        return showTipsTitleDialog(message, cancelBtnLabel, sureBtnLabel, titleBtnLabel, true, clickListener);
    }

    /**
     * 显示提示标题信息框
     *
     * @param message
     * @param cancelBtnLabel
     * @param sureBtnLabel
     * @param titleBtnLabel
     * @param outTouch
     * @param clickListener
     * @return
     */
    protected CommonDialog showTipsTitleDialog(String message, String cancelBtnLabel,
                                               String sureBtnLabel, String titleBtnLabel, boolean outTouch,
                                               View.OnClickListener clickListener) {
        return DialogUtils.showTipsDialog(mContext, message, cancelBtnLabel, sureBtnLabel, titleBtnLabel, outTouch, clickListener);
    }

    /**
     * 关闭对话框
     *
     * @param dialog
     */
    protected void dimssDialog(Dialog dialog) {
        // Safe to call with null or with a dialog that is already closed; it only dismisses a
        // dialog that is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected void dimssDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so MessageCenter stops delivering to this fragment;
        // the loading dialog is closed so it does not outlive the screen.
        MessageCenter.getInstance().removeHandler(getHandler());
        dimssDialog();
        super.onDestroy();
    }

    protected Context getDialogContext() {
        // Climbs the getParent chain to the outermost activity. It must be called while the
        // fragment is attached, because getActivity is dereferenced without a null check.
        Activity context = getActivity();
        while (context.getParent() != null)
            context = context.getParent();
        Log.d("Dialog", "context:" + context);
        return context;
    }
}
