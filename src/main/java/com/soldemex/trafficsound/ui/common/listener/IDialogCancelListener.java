/*
 * One no-argument callback for reacting to a dialog's cancellation.
 */
package com.soldemex.trafficsound.ui.common.listener;

/**
 * @description: 弹窗取消事件监听
 */
public interface IDialogCancelListener {
    void onDialogCancelSuccess();
}
