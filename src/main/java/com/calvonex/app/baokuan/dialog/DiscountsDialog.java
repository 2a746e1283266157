/*
 * Shows the discounts_dialog layout as a DialogFragment without a title and wires its two buttons.
 * Each button passes the tap to an optional IDialogOnClickListener and then dismisses. The buttons
 * are wired in setViewData through mBinding, which comes from BaseBindDialogFragment. The nested
 * DialogBuilder creates one dialog, can attach the listener, and shows the dialog by adding it to
 * a FragmentTransaction the caller supplies, then committing.
 */
package com.calvonex.app.baokuan.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.base.dialog.BaseBindDialogFragment;
import com.calvonex.app.baokuan.databinding.DiscountsDialogBinding;
import com.calvonex.app.baokuan.utils.interf.IDialogOnClickListener;

/**
 * Membership offer before buying: left buys without membership, right with it. Each button tells
 * the listener, then closes the dialog.
 */
public class DiscountsDialog extends BaseBindDialogFragment<DiscountsDialogBinding> {

    /**
     * Null until set. Each click checks it first, so without a listener a button only closes the
     * dialog.
     */
    private IDialogOnClickListener onDialogClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the window's title bar. Theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.discounts_dialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void setViewData(Bundle bundle) {
        mBinding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener is skipped and is not an error.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onLeftClickListener();
                }
                // Dismisses only after the callback returns.
                dismiss();
            }
        });
        mBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onRightClickListener();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Replaces any earlier listener. Passing null turns the callbacks off.
     */
    public void setOnDialogClickListener(IDialogOnClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public static class DialogBuilder {
        private DiscountsDialog dialog;

        public DialogBuilder() {
            // Each builder wraps exactly one new dialog instance.
            dialog = new DiscountsDialog();
        }

        /**
         * May come after build: the listener is read when a button is tapped.
         */
        public DialogBuilder setOnDialogClickListener(IDialogOnClickListener listener) {
            dialog.setOnDialogClickListener(listener);
            return this;
        }

        public void build(FragmentTransaction transaction) {
            // The tag lets the host find the shown dialog again with
            // findFragmentByTag("DiscountsDialog").
            transaction.add(dialog, "DiscountsDialog");
            // commitAllowingStateLoss does not throw when the host has already saved its state. In
            // that case the added dialog may not survive a restore.
            transaction.commitAllowingStateLoss();
        }
    }
}
