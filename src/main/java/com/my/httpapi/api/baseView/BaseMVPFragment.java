/*
 * Base fragment that creates its presenter by reflection from the first type argument. It attaches
 * the presenter to the host activity when the view is created and detaches it when the view is
 * destroyed, so the pair repeats each time the view is recreated. After the annotated layout is
 * inflated, initData receives the new view. The intent helpers start activities with optional
 * String extras, result codes or a shared-element transition.
 */
package com.my.httpapi.api.baseView;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.internal.$Gson$Types;
import com.my.httpapi.api.aspect.ViewInjectUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseMVPFragment<T extends BasePresenter, V> extends Fragment {

    protected T presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = createPresenter();
        // The presenter is attached to the host activity, not to the fragment.
        presenter.attach(getActivity());
        return inflater.inflate(ViewInjectUtils.injectLayout(this), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null)
            presenter.deAttach();
    }

    /**
     * 创建泛型P对象
     */
    private T createPresenter() {
        // The concrete fragment's direct superclass must be parameterized with the presenter type
        // first, and that type needs an accessible no-arg constructor. On failure null is
        // returned, and onCreateView throws at attach.
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type[] types = parameterizedType.getActualTypeArguments();
        try {
            Class<T> temp = (Class<T>) $Gson$Types.getRawType(types[0]);
            return temp.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 业务操作
     */
    protected abstract void initData(View view, Bundle savedInstanceState);

    protected void intent(Class tClass) {
        startActivity(new Intent(getActivity(), tClass));
    }

    protected void intent(Class tClass, View view) {
        // Scene transitions need Lollipop or later, so older devices get a plain start.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            intent(tClass);
        } else {
            Intent intent = new Intent(getActivity(), tClass);
            // The shared element is matched by the name test, so the started activity needs a view
            // with that transition name.
            startActivity(intent,
                    ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "test").toBundle());
        }
    }

    protected void intent(Class tClass, Map<String, String> params) {
        Intent intent = new Intent(getActivity(), tClass);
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


}
