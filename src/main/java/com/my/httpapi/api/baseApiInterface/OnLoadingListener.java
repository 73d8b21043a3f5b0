package com.my.httpapi.api.baseApiInterface;

/**
 * 说明 ：网络请求结果回调
 */

public interface OnLoadingListener<T> {

    /**
     * 请求成功，每个结果回调一次
     */
    void onSuccess(T t);

    /**
     * 请求失败
     */
    void onError(Throwable e);
}
