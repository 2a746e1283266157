/*
 * Dialog built from the loading layout, with one text line that setMessage can change at any time.
 */
package com.calvonex.app.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.calvonex.app.R;

/**
 * 加载中对话框：转圈加一行提示
 */
public class LoadingDialog extends Dialog {

    private final TextView tvMessage;

    public LoadingDialog(Context context) {
        // Uses the same myDialog style as the other dialogs.
        super(context, R.style.myDialog);
        setContentView(R.layout.dialog_loading);
        tvMessage = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
