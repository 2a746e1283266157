/*
 * Base for the app's activities. onCreate restores saved login fields into UserContext, makes the
 * status bar translucent, wraps the subclass layout in a coloured container, and creates the
 * loading dialog. It then registers this activity's handler with MessageCenter, binds ButterKnife
 * views, creates the access objects, and only then calls initView and initListener. One lazily
 * built Handler takes messages from MessageCenter and from the send helpers, and routes each to
 * handleStateMessage. Title-bar helpers look up shared view ids and skip quietly when a layout
 * lacks them, and the activity joins GlobalApplication's stack in onCreate and leaves it in finish
 * and onDestroy.
 */
package com.calvonex.app.ui.basic;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calvonex.app.GlobalApplication;
import com.calvonex.app.R;
import com.calvonex.app.access.home.HomeAccess;
import com.calvonex.app.access.home.IHomeAccess;
import com.calvonex.app.access.user.IUserAccess;
import com.calvonex.app.access.user.UserAccess;
import com.calvonex.app.baokuan.base.IBaseActivityHandler;
import com.calvonex.app.baokuan.base.swipe.AbstractSupportActivity;
import com.calvonex.app.bean.user.UserInfoBean;
import com.calvonex.app.common.GlobalMessageType.MessageId;
import com.calvonex.app.common.GlobalMessageType.MessageType;
import com.calvonex.app.common.UserContext;
import com.calvonex.app.http.base.CommonResult;
import com.calvonex.app.manager.MessageCenter;
import com.calvonex.app.ui.login.LoginActivity;
import com.calvonex.app.ui.view.ClearEditText;
import com.calvonex.app.ui.view.CustomToast;
import com.calvonex.app.ui.view.dialog.CommonDialog;
import com.calvonex.app.ui.view.dialog.LoadingDialog;
import com.calvonex.app.utils.ActivityUtil;
import com.calvonex.app.utils.DialogUtils;
import com.calvonex.app.utils.UIHelper;
import com.calvonex.app.utils.statusbarutil.StatusBarUtil;
import com.umeng.message.PushAgent;

@SuppressLint("Registered")
public abstract class BaseActivity extends AbstractSupportActivity implements
        IBaseActivityHandler {

    public Context mContext;
    /**
     * Null until onCreate calls initAccess. That call comes before initView, so subclasses can use
     * these objects from initView onward.
     */
    public IUserAccess userAccess;

    public IHomeAccess homeAccess;

    /**
     * Created in onCreate; the show and dismiss helpers check it for null before use.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the re-login dialog shown from handleStateMessage, so the shared click listener can
     * dismiss it.
     */
    private CommonDialog commonDialog;
    /**
     * TAG
     */
    protected final String TAG = this.getClass().getName();

    /**
     * 初始化布局
     */
    protected abstract int initLayout();

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化事件
     */
    protected abstract void initListener();


    /**
     * 是否加入到activity stack
     * 用于application全局退出使用
     */
    protected boolean isAddToStack() {
        // Read in onCreate and again in finish and onDestroy. An override must return the same value
        // each time, or the activity is added and never removed, or removed without being added.
        return true;
    }


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //恢复全局的用户信息
        if (savedInstanceState != null && savedInstanceState.containsKey("token")) {
            // Runs before any subclass code so a recreated activity has the login state back. A
            // state saved while logged out holds no token and leaves a later login in place.
            UserContext.setToken(savedInstanceState.getString("token"));
            UserContext.setUID(savedInstanceState.getString("uid"));
            UserContext.setCertification(savedInstanceState.getInt("certification"));
            UserContext.setIsRegister(savedInstanceState.getInt("isRegister"));
            UserContext.setUserInfoBean((UserInfoBean) savedInstanceState.getSerializable("userInfoBean"));
        }
        // Called before setContentView so the window flags are in place before the content is laid
        // out.
        initSystemBar();
        // Must be set before getRootView, which inflates the layout using mContext.
        mContext = this;
        // 用于统计自启动
        PushAgent.getInstance(this).onAppStart();
        // The default getRootView never returns null, so the initLayout branch below runs only
        // when a subclass override returns null.
        View decorChild = getRootView();
        if (decorChild != null) {
            setContentView(decorChild);
        } else {
            setContentView(initLayout());
        }

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        // getHandler caches its instance, so onDestroy removes the very handler added here.
        MessageCenter.getInstance().addHandler(getHandler());
        // Binding has to follow setContentView, because the views it looks up must already exist.
        ButterKnife.bind(this);
        initAccess();
        initView();
        initListener();
        // Runs after the content is set because it reads the first child of the content frame.
        setFits();
        if (isAddToStack()) {
            ((GlobalApplication) getApplication()).addActivity(BaseActivity.this);
        }
    }

    protected View getRootView() {
        // Inflating with a null parent drops the root layout parameters from the XML; the wrapper
        // below supplies match_parent sizing instead.
        View vRootView = LayoutInflater.from(mContext).inflate(initLayout(), null);
        FrameLayout decorContainer = new FrameLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // getStatusColor returns a colour resource id, not a colour value; -1 stands for the
        // default of white.
        int color=getStatusColor();
        if(color==-1) color=R.color.white;
        decorContainer.setBackgroundColor(getResources().getColor(color));
        decorContainer.setLayoutParams(params);
        decorContainer.addView(vRootView);
        return decorContainer;
    }

    protected void setFits() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup contentView = (ViewGroup) this.findViewById(android.R.id.content);
            // This child is the wrapper from getRootView, or the plain layout when that returned
            // null. Fitting system windows pads it below the translucent status bar, and the
            // wrapper's background fills that padded strip.
            View rootView = contentView.getChildAt(0);
            if (rootView != null) {
                ViewCompat.setFitsSystemWindows(rootView, true);
            }
        }
    }

    protected void initSystemBar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        StatusBarUtil.setImmersiveStatusBar(this,true);
    }

    /**
     * 状态栏背景颜色资源，-1 时使用白色
     */
    protected int getStatusColor(){
        return -1;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // The OR and the AND-NOT change only the translucent-status bit and keep every other
        // window flag. setAttributes is needed to apply the edited copy to the window.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存全局的用户信息
        if (!TextUtils.isEmpty(UserContext.getToken())) {
            // Nothing is saved when there is no token, so a later restore leaves the user fields as
            // they are.
            outState.putString("token", UserContext.getToken());
            outState.putString("uid", UserContext.getUID());
            outState.putInt("certification", UserContext.getCertification());
            outState.putInt("isRegister", UserContext.getIsRegister());
            outState.putSerializable("userInfoBean",UserContext.getUserInfoBean());
        }

    }

    private void initAccess() {
        userAccess = new UserAccess();
        homeAccess = new HomeAccess();
    }

    @SuppressWarnings("unchecked")
    public <T> T getView(int resId) {
        return (T) findViewById(resId);
    }

    @SuppressWarnings("unchecked")
    public <T> T getView(View view, int resId) {
        return (T) view.findViewById(resId);
    }

    /**
     * result is null whenever the message object is not a CommonResult, and any other message id
     * falls through with no action.
     */
    protected void handleStateMessage(Message message, CommonResult result) {
        switch (message.what) {
            case MessageType.USER_NOT_LOGIN://登陆检验不通过，或者token过期
                showToast(R.string.user_not_login_tip);
                UserContext.clearLogin(mContext);
                break;
            case MessageType.USER_LOGIN_OUT://用户被踢下线，或者退出
                // The check keeps the dialog and the login reset to the activity in front; a
                // background activity that gets this message ignores it.
                if (ActivityUtil.isForegroundForActivity(mContext, getClass()
                        .getName())) {//在当前activity提示。
                    UserContext.clearLogin(mContext);
                    // Argument order is title, cancel text, confirm text, content, needCancel,
                    // then listener. The shared click listener dismisses on cancel and opens the
                    // login screen on confirm.
                    commonDialog = showTipsTitleDialog(getString(R.string.out_msg_tip), getString(R.string.system_cancel), getString(R.string.relogin_tip), getString(R.string.tapeout_tip), false, click);
                }
                break;
            case MessageId.SERVER_ERROR://服务器错误
                dimssDialog();
                showToast(R.string.server_error_tip);
                break;
        }
    }

    protected Handler getHandler() {
        if (mhanlder == null) {
            // The no-argument Handler binds to the current thread's looper. Its first creation
            // happens in onCreate, so messages are handled on the main thread.
            mhanlder = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    CommonResult resultObj = null;
                    if (msg.obj instanceof CommonResult) {
                        resultObj = (CommonResult) msg.obj;
                    }
                    handleStateMessage(msg, resultObj);
                }
            };
        }
        return mhanlder;
    }

    /**
     * 检查输入框是否为空
     */
    public boolean checkInput(ClearEditText... texts) {
        // Stops at the first empty field: it shakes that field, focuses it and toasts its tag
        // text. Every field therefore needs a non-null tag holding the prompt, or toString throws.
        for (int i = 0; i < texts.length; i++) {
            if (TextUtils.isEmpty(texts[i].getText())) {
                texts[i].setShakeAnimation();
                texts[i].requestFocus();
                showToast(texts[i].getTag().toString());
                return false;
            }
        }
        return true;
    }

    private Handler mhanlder;

    protected void sendMessage(Message msg) {
        getHandler().sendMessage(msg);
    }

    protected void sendMessage(int msgId, Object obj) {
        Message msg = new Message();
        msg.what = msgId;
        msg.obj = obj;
        getHandler().sendMessage(msg);
    }

    protected void sendEmptyMessage(int msgId) {
        getHandler().sendEmptyMessage(msgId);
    }

    protected void sendEmptyMessageDelayed(int msgId, long delayTime) {
        getHandler().sendEmptyMessageDelayed(msgId, delayTime);
    }


    /**
     * 设置title
     *
     * @param titleId
     */
    public void setTitleName(int titleId) {
        setTitleName(getString(titleId));
    }

    /**
     * 设置Title
     *
     * @param titleName
     */
    public void setTitleName(String titleName) {
        try {
            // A layout without this id gives null and is skipped; a view of the wrong type throws,
            // and the exception is caught and printed.
            TextView title_text = (TextView) findViewById(R.id.activity_title_text);
            if (title_text != null) {
                title_text.setText(titleName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置右键
     */

    public void setTitleRight(int titleId) {
        setTitleRight(getString(titleId));
    }

    public void setTitleRight(String titleName) {
        setTitleRight(titleName, null);
    }

    public void setTitleRight(int titleId, OnClickListener listener) {
        setTitleRight(getString(titleId), listener);
    }

    /**
     * 设置右键
     *
     * @param textColorId
     */
    public void setTitleRight(int titleId, int textColorId, OnClickListener listener) {
        setTitleRight(getString(titleId), textColorId, listener);
    }

    /**
     * 设置右键
     *
     * @param titleName
     * @param listener
     */
    public void setTitleRight(String titleName, OnClickListener listener) {
        try {
            TextView right = (TextView) findViewById(R.id.activity_title_right);
            if (right != null) {
                right.setVisibility(View.VISIBLE);
                right.setText(titleName);
                right.setOnClickListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置右键
     *
     * @param value      //描述
     * @param textColor  //字体颜色
     * @param listener
     */
    public void setTitleRight(String value, int textColor, OnClickListener listener) {
        try {
            TextView right = (TextView) findViewById(R.id.activity_title_right);

            if (right != null) {
                right.setVisibility(View.VISIBLE);
                right.setText(value);
                // Here -1 means the current text colour is kept; any other value is read as a
                // colour resource id.
                if (textColor != -1) {
                    right.setTextColor(getResources().getColor(textColor));
                }
                right.setOnClickListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置右边图片按钮监听
     *
     * @param listener
     */
    public void setRightImageListener(OnClickListener listener) {
        try {
            ImageView right = (ImageView) findViewById(R.id.activity_title_image_right);
            if (right != null) {
                right.setVisibility(View.VISIBLE);
                right.setOnClickListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化默认的title
     */
    public void initTitleBack() {
        // Empty title, drawables kept, and the default click, which finishes the activity.
        initTitleBack("", true, null);
    }

    public void initTitleBack(int titleId, boolean isRes) {
        initTitleBack(titleId, isRes, null);
    }

    /**
     * Shared by the back button and the re-login dialog's buttons, and told apart by view id. The
     * OK branch opens the login screen with type 1 and then closes the dialog.
     */
    private OnClickListener click = new OnClickListener() {
        @Override
        public void onClick(@NonNull View v) {
            switch (v.getId()) {
                case R.id.button_back: {//回退
                    finish();
                    break;
                }
                case R.id.dialog_button_cancel://离开
                {
                    commonDialog.dismiss();
                    break;
                }
                case R.id.dialog_button_ok: {//重新登陆
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    UIHelper.forwardStartActivity(mContext, LoginActivity.class, bundle, false);
                    commonDialog.dismiss();
                }
                break;
            }
        }
    };

    public void initTitleBack(OnClickListener clicklistener) {
        initTitleBack("", true, clicklistener);
    }

    public void initTitleBack(String title, boolean isRes,
                              OnClickListener clicklistener) {
        try {
            TextView titleBack = (TextView) findViewById(R.id.button_back);
            if (titleBack != null) {
                titleBack.setVisibility(View.VISIBLE);
                titleBack.setText(title);
                // Passing false clears all four compound drawables of the back view, leaving only
                // its text.
                if (!isRes) {
                    titleBack.setCompoundDrawables(null, null, null, null);
                }
                titleBack.setOnClickListener(click);
                // The listener set last is the one kept: the caller's when given, otherwise click,
                // which finishes the activity.
                if (clicklistener != null) {
                    titleBack.setOnClickListener(clicklistener);
                } else {
                    titleBack.setOnClickListener(click);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initTitleBack(int titleId, boolean isRes,
                              OnClickListener clicklistener) {
        initTitleBack(getString(titleId), isRes, clicklistener);
    }

    /**
     * toast
     */
    protected void showToast(String msg) {
        CustomToast.showMakeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * toast
     */
    protected void showToast(int resId) {
        showToast(getString(resId));
    }

    protected LoadingDialog showLodingDialog() {
        return showLodingDialog(R.string.dialog_loading_tip);
    }

    protected LoadingDialog showLodingDialog(int resId) {
        return showLodingDialog(getString(resId));
    }

    /**
     * 显示dialog
     *
     * @param msg
     * @return
     */
    protected LoadingDialog showLodingDialog(String msg) {
        // A dialog already showing keeps its current message and is returned unchanged; the return
        // value is null only before onCreate has created the dialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }
        return loadingDialog;
    }

    protected CommonDialog showTipsDialog(String message) {
        return showTipsDialog(message, "", null);
    }

    protected CommonDialog showTipsDialog(String message, String confirmText,
                                          OnClickListener listener) {
        return DialogUtils.showTipsDialog(mContext, message, confirmText,
                listener);
    }

    protected CommonDialog showTipsTitleDialog(String title) {
        // Passes "提示" as the content, with empty button labels and no listener.
        return showTipsTitleDialog(title, "", "", "提示", null);
    }

    protected CommonDialog showTipsTitleDialog(String message, String confirmText, String cancelText) {
        // Swaps the two labels into the longer overload's order, which takes cancel text before
        // confirm text.
        return showTipsTitleDialog(message, cancelText, confirmText, "", null);
    }

    protected CommonDialog showTipsTitleDialog(String title, String content,
                                               OnClickListener listener) {
        // Fills in the default cancel and confirm labels and keeps the cancel button.
        return showTipsTitleDialog(title, "取消", "确定", content, listener);
    }

    protected CommonDialog showTipsTitleDialog(String title, String cancelText,
                                               String confirmText, String content, OnClickListener listener) {
        // Shows the cancel button; only the six-argument form can hide it.
        return showTipsTitleDialog(title, cancelText, confirmText, content, true, listener);
    }

    protected CommonDialog showTipsTitleDialog(String title, String cancelText, String confirmText, String content, boolean needCancel, OnClickListener listener) {
        return DialogUtils.showTipsDialog(mContext, title, cancelText, confirmText, content, needCancel, listener);
    }

    /**
     * 取消loading dialog
     */
    protected void dimssDialog() {
        dimssDialog(loadingDialog);
    }

    /**
     * 取消dialog
     */
    protected void dimssDialog(Dialog dialog) {
        // Safe to call with null or with a dialog that is not showing; both are ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Done before super.onDestroy so that no further messages are routed to this finished
        // activity.
        MessageCenter.getInstance().removeHandler(getHandler());
        // Closes the loading dialog so its window does not stay open after the activity is gone.
        dimssDialog();
        // Also when the system destroys the activity without finish, e.g. to recreate it.
        if (isAddToStack()) {
            ((GlobalApplication) getApplication()).removeActivty(BaseActivity.this);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        //移除该activity
        if (isAddToStack()) {
            ((GlobalApplication) getApplication()).removeActivty(BaseActivity.this);
        }
        super.finish();
    }

    @Override
    public LayoutInflater getLayInflater() {
        return LayoutInflater.from(this);
    }

    @Override
    public boolean isDestroyed() {
        // The platform method exists only from this API level; older devices fall back to asking
        // the support fragment manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.isDestroyed();
        } else {
            return getSupportFragmentManager().isDestroyed();
        }

    }

    @Override
    public FragmentManager getFM() {
        // Returns the platform fragment manager; getSupportFM returns the support one.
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
}
