/*
 * Static shortcuts that build a CommonDialog, show it at once and return it, so the caller can
 * dismiss it later.
 */
package com.calvonex.app.utils;

import android.content.Context;
import android.view.View;

import com.calvonex.app.ui.view.dialog.CommonDialog;

/**
 * 提示对话框
 */
public class DialogUtils {

    /**
     * 只有确定按钮的提示框；listener 为 null 时确定只关闭对话框
     */
    public static CommonDialog showTipsDialog(Context context, String message, String confirmText,
                                              View.OnClickListener listener) {
        // An empty title and empty cancel text hide both, leaving only the message and the ok
        // button.
        CommonDialog dialog = new CommonDialog(context, "", message, "", confirmText, listener);
        dialog.show();
        return dialog;
    }

    /**
     * 带标题的提示框；cancelText 为空时不显示取消按钮，needCancel 为 false 时不能点外面或返回键关闭。
     * listener 收到按钮 R.id.dialog_button_cancel / R.id.dialog_button_ok 的点击，为 null 时按钮只关闭对话框
     */
    public static CommonDialog showTipsDialog(Context context, String title, String cancelText, String confirmText,
                                              String content, boolean needCancel, View.OnClickListener listener) {
        CommonDialog dialog = new CommonDialog(context, title, content, cancelText, confirmText, listener);
        // With needCancel false, neither the back key nor a touch outside closes it; only a button
        // handler or the caller can.
        dialog.setCancelable(needCancel);
        dialog.setCanceledOnTouchOutside(needCancel);
        dialog.show();
        return dialog;
    }
}
