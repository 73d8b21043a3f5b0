package com.my.httpapi.api.baseApiInterface;

/**
 * 说明 ：页面内的加载/错误状态控制（如一个提示TextView）
 */

public interface ProgressManageError {

    /**
     * 开始加载
     */
    void showProgress();

    /**
     * 加载结束（成功）
     */
    void hideProgress();

    /**
     * 加载失败
     */
    void showError(String msg);
}
