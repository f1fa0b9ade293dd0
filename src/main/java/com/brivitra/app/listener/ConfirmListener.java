/*
 * Two-way callback: onConfirm for acceptance and onCancel for dismissal of a choice.
 */
package com.brivitra.app.listener;

public interface ConfirmListener {
    void onConfirm();
    void onCancel();
}
