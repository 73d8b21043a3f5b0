package com.my.httpapi.api.baseView;

/**
 * Description:Presenter基类，持有绑定的View
 * A public no-arg constructor is required, because the MVP bases create it reflectively.
 */

public class BasePresenter<V> {

    protected V view;

    /**
     * 绑定View
     */
    public void attach(V view) {
        // A later attach replaces the view held now; only one view is bound at a time.
        this.view = view;
    }

    /**
     * 解除绑定，释放View引用，避免内存泄漏
     */
    public void deAttach() {
        // Callbacks that arrive after this must check getView() for null.
        view = null;
    }

    /**
     * Null before attach and after deAttach.
     */
    public V getView() {
        return view;
    }
}
