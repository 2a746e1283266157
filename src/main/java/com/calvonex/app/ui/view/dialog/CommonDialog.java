/*
 * Builds a two-button prompt dialog from constructor arguments alone. Empty title and cancel texts
 * hide their views, and one click listener serves both buttons.
 */
package com.calvonex.app.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvonex.app.R;

/**
 * 提示对话框：标题、内容、取消（R.id.dialog_button_cancel）和确定（R.id.dialog_button_ok）按钮。
 * 空的标题或取消文字不显示；listener 为 null 时按钮只关闭对话框
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, String title, String content, String cancelText, String confirmText,
                        View.OnClickListener listener) {
        super(context, R.style.myDialog);
        setContentView(R.layout.dialog_common);
        TextView tvTitle = findViewById(R.id.dialog_title);
        TextView tvContent = findViewById(R.id.dialog_content);
        TextView btnCancel = findViewById(R.id.dialog_button_cancel);
        TextView btnOk = findViewById(R.id.dialog_button_ok);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // The content is set and shown even when it is empty.
        tvContent.setText(content);
        btnCancel.setText(cancelText);
        btnCancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        // With an empty confirm text, the ok button keeps the text from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            btnOk.setText(confirmText);
        }
        // A caller's listener replaces the default, so it has to dismiss the dialog itself; it can
        // tell the buttons apart by view id.
        View.OnClickListener click = listener != null ? listener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        btnCancel.setOnClickListener(click);
        btnOk.setOnClickListener(click);
    }
}
