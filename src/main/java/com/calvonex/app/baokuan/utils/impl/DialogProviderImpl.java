/*
 * Implements the dialog provider by creating a DiscountsDialog builder, building it on a new
 * transaction from the activity's support fragment manager, then attaching the caller's click
 * listener to that builder. init does nothing.
 */
package com.calvonex.app.baokuan.utils.impl;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.calvonex.app.baokuan.dialog.DiscountsDialog;
import com.calvonex.app.baokuan.utils.interf.IDialogOnClickListener;
import com.calvonex.app.baokuan.utils.interf.IDialogProvider;

public class DialogProviderImpl implements IDialogProvider {
    public void init(Context context) {
    }

    @Override
    public void showDiscountsDialog(AppCompatActivity activity, IDialogOnClickListener dialogOnClickListener) {
        DiscountsDialog.DialogBuilder builder = new DiscountsDialog.DialogBuilder();
        builder.build(activity.getSupportFragmentManager().beginTransaction());
        builder.setOnDialogClickListener(dialogOnClickListener);
    }
}
