/*
 * Shows the user-agreement and privacy notice in a DialogFragment three quarters of the screen
 * tall, which the user cannot cancel, and reports whether the user accepts or declines.
 * onViewCreated fills the description and builds a coloured explanation in which two phrases are
 * tappable spans that open a web page through the ARouter route "/webview/home/path". The yes and
 * no buttons call onPrivateGranted or onPrivateDenied and then dismiss. Instances come from
 * DialogBuilder, which sets the callback and tag and commits the add.
 */
package com.calvonex.app.ui.view.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.calvonex.app.R;
import com.calvonex.app.baokuan.base.dialog.BaseBindDialogFragment;
import com.calvonex.app.databinding.DialogUserPrivateBinding;

public class UserPrivateDialog extends BaseBindDialogFragment<DialogUserPrivateBinding> {
    private OnDialogClickListener onDialogClickListener;

    private static UserPrivateDialog newInstance() {
        return new UserPrivateDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Outside touches and the back key are both ignored, so the user must choose yes or no.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Divides before multiplying with integers. For example, 1920 px gives 480 * 3 = 1440,
            // and 1918 px gives 479 * 3 = 1437.
            params.height = getResources().getDisplayMetrics().heightPixels / 4 * 3;
            window.setAttributes(params);
        }
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_user_private;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setViewData(Bundle bundle) {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.tvPrivateDes.setText(getString(R.string.rule_user_private));
        SpanUtils spanUtils = new SpanUtils();
        // In SpanUtils each setter styles the segment appended just before it. That gives four
        // parts: a grey lead, a red user-agreement link opening userClickableSpan, a red
        // rule_user_agree link opening clickableSpan, and a grey tail.
        spanUtils.append(getString(R.string.rule_user_explain))
                .setForegroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_text_666666))
                .append("《用户协议》、")
                .setForegroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_red_F43142))
                .setClickSpan(userClickableSpan)
                .append(getString(R.string.rule_user_agree))
                .setForegroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_red_F43142))
                .setClickSpan(clickableSpan)
                .append(getString(R.string.rule_user_info))
                .setForegroundColor(ContextCompat.getColor(getActivityContext(), R.color.color_text_666666));
        mBinding.tvExplain.setText(spanUtils.create());
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        mBinding.tvExplain.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the button only closes the dialog.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onPrivateGranted();
                }
                dismiss();
            }
        });
        mBinding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onPrivateDenied();
                }
                dismiss();
            }
        });
    }

    /**
     * Field initialisers run when the fragment is constructed, so both spans exist before
     * onViewCreated uses them.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            // The page address is sent to the routed screen as the "webUrl" string extra.
            ARouter.getInstance().build("/webview/home/path").withString("webUrl", "http://web.example/#/privacy").navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Overriding updateDrawState skips ClickableSpan's default link colour and underline.
            // The foreground colour set through SpanUtils is then what shows.
            ds.setUnderlineText(false);
        }
    };
    ClickableSpan userClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            // Same route as the privacy span, with the merchant page as webUrl.
            ARouter.getInstance().build("/webview/home/path").withString("webUrl", "http://web.example/#/merchant").navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onPrivateGranted();

        void onPrivateDenied();
    }

    public static class DialogBuilder {
        private UserPrivateDialog dialog;
        private String mTag;

        public DialogBuilder() {
            dialog = UserPrivateDialog.newInstance();
        }

        public UserPrivateDialog.DialogBuilder setCallBack(UserPrivateDialog.OnDialogClickListener callBack) {
            dialog.setOnDialogClickListener(callBack);
            return this;
        }

        public UserPrivateDialog.DialogBuilder setTag(String tag) {
            this.mTag = tag;
            return this;
        }

        /**
         * Adds the fragment under mTag, which stays null if setTag was never called, and commits
         * even after the host's state has been saved.
         */
        public void build(FragmentTransaction transaction) {
            transaction.add(dialog, mTag);
            transaction.commitAllowingStateLoss();
        }
    }
}
