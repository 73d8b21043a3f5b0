/*
 * Wraps one Rx request so that the loading dialog, the page's progress state and the result
 * callbacks follow the request's life. onSubscribe builds a wrapper disposable and adds it to the
 * caller's container, then starts the page progress and shows either the custom dialog or the
 * default one driven by a handler. onNext passes each item to the listener. onError and onComplete
 * both go through finish, which closes the dialog and removes the wrapper, and then update the
 * page state. Disposing the wrapper, either from the container or from a cancelled default dialog,
 * stops the upstream and runs the same cleanup, so onSubscribe must run before any other call.
 */
package com.my.httpapi.api.baseApi;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.my.httpapi.api.baseApiInterface.OnLoadingListener;
import com.my.httpapi.api.baseApiInterface.ProgressManageError;
import com.my.httpapi.api.baseProgress.ProgressCancelListener;
import com.my.httpapi.api.baseProgress.ProgressDialogHandler;
import com.my.httpapi.api.baseUtils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * 说明 ：通用请求观察者，负责加载弹窗、页面加载状态和结果回调。
 * Use with ComTransformer so that the callbacks run on the main thread; onSubscribe runs on the
 * subscribing thread.
 */

public class ComObserver<T> implements Observer<T>, ProgressCancelListener {

    /**
     * This container is owned by the caller. The wrapper is added in onSubscribe and deleted in
     * finish, so it holds only requests that are still running; delete removes the wrapper without
     * disposing it.
     */
    private CompositeDisposable mCompositeDisposable;
    private OnLoadingListener<T> mListener;
    private AlertDialog mDialog;
    private ProgressManageError mProgressManageError;
    /**
     * This handler is set only when isShow is true, no custom dialog is given and a context
     * exists; otherwise it stays null and the default-dialog branches do nothing.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private boolean isShow;
    /**
     * This holds the wrapper made in onSubscribe, not the upstream disposable, so disposing it
     * also closes the dialog and hides the page progress.
     */
    private Disposable mDisposable;

    /**
     * The shorter constructors pass null for the custom dialog and/or the page state and delegate
     * to the full constructor.
     */
    public ComObserver(CompositeDisposable compositeDisposable, OnLoadingListener<T> listener, Context context, boolean isShow) {
        this(compositeDisposable, listener, null, null, context, isShow);
    }

    public ComObserver(CompositeDisposable compositeDisposable, OnLoadingListener<T> listener, AlertDialog dialog, Context context, boolean isShow) {
        this(compositeDisposable, listener, dialog, null, context, isShow);
    }

    public ComObserver(CompositeDisposable compositeDisposable, OnLoadingListener<T> listener, ProgressManageError progressManageError, Context context, boolean isShow) {
        this(compositeDisposable, listener, null, progressManageError, context, isShow);
    }

    /**
     * @param dialog 自定义加载弹窗，为空时使用默认的LoadingView
     * @param isShow 是否显示加载弹窗
     */
    public ComObserver(CompositeDisposable compositeDisposable, OnLoadingListener<T> listener, AlertDialog dialog,
                       ProgressManageError progressManageError, Context context, boolean isShow) {
        this.mCompositeDisposable = compositeDisposable;
        this.mListener = listener;
        this.mDialog = dialog;
        this.mProgressManageError = progressManageError;
        this.isShow = isShow;
        // The handler belongs to the constructing (main) thread; the default dialog is cancelable
        // and cancelling it ends the request.
        if (isShow && dialog == null && context != null) {
            mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The container holds a wrapper, so a screen that ends mid-request also closes the loading
        // dialog and the progress state.
        mDisposable = Disposables.fromAction(() -> {
            d.dispose();
            finish();
            if (mProgressManageError != null) {
                mProgressManageError.hideProgress();
            }
        });
        // Without a container, only cancelling the default dialog can end the request early.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(mDisposable);
        }
        if (mProgressManageError != null) {
            mProgressManageError.showProgress();
        }
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        // With no listener, results are dropped, but the dialog and page state are still handled.
        if (mListener != null) {
            mListener.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("ComObserver onError:" + e);
        // The dialog is closed before the listener runs, so a listener that shows its own error UI
        // does not sit under the loading dialog.
        finish();
        if (mProgressManageError != null) {
            // A failure with a null or empty message shows the fixed fallback text. For example,
            // an exception with no message gives "加载失败" rather than "null".
            mProgressManageError.showError(TextUtils.isEmpty(e.getMessage()) ? "加载失败" : e.getMessage());
        }
        if (mListener != null) {
            mListener.onError(e);
        }
    }

    @Override
    public void onComplete() {
        finish();
        if (mProgressManageError != null) {
            mProgressManageError.hideProgress();
        }
    }

    /**
     * 用户取消加载弹窗时取消请求
     */
    @Override
    public void onCancelProgress() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 请求结束：关闭弹窗，并从容器中移除（不再需要统一取消）
     */
    private void finish() {
        // Deleting the wrapper does not dispose it, so the wrapper's action does not run here and
        // the upstream, which has already ended, is not disposed again.
        dismissProgressDialog();
        if (mCompositeDisposable != null && mDisposable != null) {
            mCompositeDisposable.delete(mDisposable);
        }
    }

    private void showProgressDialog() {
        if (!isShow) {
            return;
        }
        // A custom dialog is shown directly on the calling thread. The default one goes through
        // the handler, so it appears on the handler's thread.
        if (mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        } else if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } else if (mProgressDialogHandler != null) {
            // On the dialog's own thread it closes at once, before an ending screen's windows go.
            mProgressDialogHandler.removeMessages(ProgressDialogHandler.SHOW_PROGRESS_DIALOG);
            Message msg = mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG);
            if (Looper.myLooper() == mProgressDialogHandler.getLooper()) {
                mProgressDialogHandler.handleMessage(msg);
            } else {
                msg.sendToTarget();
            }
        }
    }
}
