/*
 * Base fragment that inflates the layout id ViewInjectUtils returns for the subclass, then calls
 * initData once the view exists. A CompositeDisposable lives from onViewCreated to onDestroyView.
 * Every request overload passes it to the ComObserver it builds, which ties those observers to the
 * view's lifetime. subscribe applies a ComTransformer before attaching the observer. The intent
 * helpers start other activities, optionally for a result and with String extras.
 */
package com.my.httpapi.api.baseView;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.my.httpapi.api.aspect.ViewInjectUtils;
import com.my.httpapi.api.baseApi.ComObserver;
import com.my.httpapi.api.baseApi.ComTransformer;
import com.my.httpapi.api.baseApiInterface.OnLoadingListener;
import com.my.httpapi.api.baseApiInterface.ProgressManageError;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

public abstract class BaseFragment extends Fragment {
    private CompositeDisposable mCompositeDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(ViewInjectUtils.injectLayout(this), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created lazily, so a fragment whose view is recreated gets a fresh container after
        // onDestroyView has set the field to null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // initData runs after the container exists, so requests made from it receive a non-null
        // container.
        initData(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeDisposable != null) {
            // The container is cleared rather than disposed, then dropped; the next onViewCreated
            // builds a new one.
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }


    protected abstract void initData(Bundle savedInstanceState);

    protected void intent(Class tClass) {
        startActivity(new Intent(getActivity(), tClass));
    }


    protected void intent(Class tClass, Map<String, String> params) {
        Intent intent = new Intent(getActivity(), tClass);
        // Each map entry becomes a String extra under the same key.
        for (String key : params.keySet()) {
            intent.putExtra(key, params.get(key));
        }
        startActivity(intent);
    }

    protected void intent(Class tClass, int requestCode) {
        startActivityForResult(new Intent(getActivity(), tClass), requestCode);
    }


    protected void intent(Class tClass, int requestCode, Map<String, String> params) {
        Intent intent = new Intent(getActivity(), tClass);
        for (String key : params.keySet()) {
            intent.putExtra(key, params.get(key));
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Composes the ComTransformer onto the stream before subscribing, so every call site gets the
     * same stream setup.
     */
    protected void subscribe(Observable observable, ComObserver comObserver) {
        observable.compose(new ComTransformer()).subscribe(comObserver);
    }


    /**
     * Defaults the loading flag to true.
     */
    protected ComObserver request(OnLoadingListener onLoadingListener) {
        return request(onLoadingListener, true);
    }

    protected ComObserver request(OnLoadingListener onLoadingListener, boolean loading) {
        // Request overloads must be called between onViewCreated and onDestroyView; outside that
        // span mCompositeDisposable is null, and that null is what ComObserver receives.
        return new ComObserver(mCompositeDisposable, onLoadingListener, getContext(), loading);
    }

    protected ComObserver request(OnLoadingListener onLoadingListener, AlertDialog progressDialog) {
        return new ComObserver(mCompositeDisposable, onLoadingListener, progressDialog, getContext(), true);
    }

    protected ComObserver request(OnLoadingListener onLoadingListener, ProgressManageError progressManageError) {
        return request(onLoadingListener, progressManageError, true);
    }

    protected ComObserver request(OnLoadingListener onLoadingListener, ProgressManageError progressManageError, boolean loading) {
        return new ComObserver(mCompositeDisposable, onLoadingListener, progressManageError, getContext(), loading);
    }

    protected ComObserver request(OnLoadingListener onLoadingListener, AlertDialog progressDialog, ProgressManageError progressManageError) {
        return new ComObserver(mCompositeDisposable, onLoadingListener, progressDialog, progressManageError, getContext(), true);
    }

}
