/*
 * Callback that the loading dialog calls when the user cancels it.
 */
package com.my.httpapi.api.baseProgress;

/**
 * 说明 ：弹窗取消回调
 */

public interface ProgressCancelListener {
    void onCancelProgress();
}
