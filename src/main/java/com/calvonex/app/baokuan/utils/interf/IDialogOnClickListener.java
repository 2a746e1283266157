/*
 * Callback pair for a dialog's left and right button clicks.
 */
package com.calvonex.app.baokuan.utils.interf;

public interface IDialogOnClickListener {

    /**
     * 左点击事件
     */
    public void onLeftClickListener();

    /**
     * 右点解事件
     */
    public void onRightClickListener();
}
