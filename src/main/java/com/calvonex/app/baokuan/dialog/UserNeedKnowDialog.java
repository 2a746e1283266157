/*
 * Shows the dialog_user_need_know layout as a DialogFragment without a title. Its right-hand
 * button only dismisses it, and no callback or result is reported. The nested DialogBuilder
 * creates the instance and shows it by adding it to a FragmentTransaction the caller supplies,
 * then committing.
 */
package com.calvonex.app.baokuan.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.calvonex.app.baokuan.R;
import com.calvonex.app.baokuan.base.dialog.BaseBindDialogFragment;
import com.calvonex.app.baokuan.databinding.DialogUserNeedKnowBinding;

/**
 * Purchase notes; its one button closes it.
 */
public class UserNeedKnowDialog extends BaseBindDialogFragment<DialogUserNeedKnowBinding> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title bar. Theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_user_need_know;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void setViewData(Bundle bundle) {
        mBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the button's only effect.
                dismiss();
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    public static class DialogBuilder {
        private UserNeedKnowDialog dialog;

        public DialogBuilder() {
            dialog = new UserNeedKnowDialog();
        }

        public void build(FragmentTransaction transaction) {
            // The tag lets the host look the dialog up with findFragmentByTag.
            transaction.add(dialog, "UserNeedKnowDialog");
            // Does not throw after the host saved its state. The dialog may then be lost on
            // restore.
            transaction.commitAllowingStateLoss();
        }
    }
}
