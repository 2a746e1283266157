/*
 * ARouter provider contract for showing the discounts dialog on an activity, reporting clicks
 * through the given listener.
 */
package com.calvonex.app.baokuan.utils.interf;

import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDialogProvider extends IProvider {

    public void showDiscountsDialog(AppCompatActivity activity, IDialogOnClickListener dialogOnClickListener);
}
