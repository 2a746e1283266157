/*
 * Shows a two-button prompt as a DialogFragment that can only be closed by its buttons. Instances
 * come only from DialogBuilder, which creates the fragment, attaches the callback and tag, and
 * adds it in the given FragmentTransaction. The left button reports onPrivateDenied and the right
 * button reports onPrivateGranted, and each then dismisses.
 */
package com.calvonex.app.ui.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calvonex.app.R;
import com.calvonex.app.baokuan.base.dialog.BaseBindDialogFragment;
import com.calvonex.app.databinding.DialogExitTipBinding;

public class UserExitTipDialog extends BaseBindDialogFragment<DialogExitTipBinding> {
    private OnDialogClickListener onDialogClickListener;

    private static UserExitTipDialog newInstance() {
        return new UserExitTipDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // With both outside touches and the back key disabled, only the two buttons can close the
        // prompt.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_exit_tip;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setViewData(Bundle bundle) {
        mBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, each button only dismisses.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onPrivateDenied();
                }
                dismiss();
            }
        });
        mBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onPrivateGranted();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onPrivateGranted();

        void onPrivateDenied();
    }

    public static class DialogBuilder {
        private UserExitTipDialog dialog;
        private String mTag;

        public DialogBuilder() {
            dialog = UserExitTipDialog.newInstance();
        }

        /**
         * Returns the builder, so setCallBack and setTag can be chained before build.
         */
        public DialogBuilder setCallBack(OnDialogClickListener callBack) {
            dialog.setOnDialogClickListener(callBack);
            return this;
        }

        public DialogBuilder setTag(String tag) {
            this.mTag = tag;
            return this;
        }

        /**
         * A tag left unset stays null, so the fragment is added without one.
         * commitAllowingStateLoss lets the add go through even after the host's state has been
         * saved.
         */
        public void build(FragmentTransaction transaction) {
            transaction.add(dialog, mTag);
            transaction.commitAllowingStateLoss();
        }
    }
}
