/*
 * Shows a privacy follow-up prompt as a DialogFragment that only its two buttons can close.
 * DialogBuilder is the only way to get an instance: it sets the callback and tag and adds the
 * fragment through the given FragmentTransaction. tvLeft reports onPrivateDenied and tvRight
 * reports onPrivateGranted, and both then dismiss.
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
import com.calvonex.app.databinding.DialogUserPrivateTipBinding;

public class UserPrivateTipDialog extends BaseBindDialogFragment<DialogUserPrivateTipBinding> {
    private OnDialogClickListener onDialogClickListener;

    private static UserPrivateTipDialog newInstance() {
        return new UserPrivateTipDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the no-title style is applied before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Touching outside and pressing back both do nothing, leaving the two buttons as the only
        // exits.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_user_private_tip;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setViewData(Bundle bundle) {
        mBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no callback was set, the button just dismisses.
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
        private UserPrivateTipDialog dialog;
        private String mTag;

        public DialogBuilder() {
            dialog = UserPrivateTipDialog.newInstance();
        }

        /**
         * Chainable with setTag; the listener is stored on the fragment that build will add.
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
         * Leaving the tag unset adds the fragment with a null tag. commitAllowingStateLoss allows
         * the add after onSaveInstanceState.
         */
        public void build(FragmentTransaction transaction) {
            transaction.add(dialog, mTag);
            transaction.commitAllowingStateLoss();
        }
    }
}
