/*
 * Base activity that builds a two-slot screen, with an optional title bar above a content area. It
 * creates its presenter by reflection from the first type argument and attaches it for the
 * activity's lifetime. onCreate fixes the order: status bar style, presenter creation and attach,
 * the root layout, the title decision from showTitle(), the annotated layout through the
 * overridden setContentView, then initData. Title views exist only when showTitle() returned text,
 * so the title helpers check for null. The intent helpers start activities with typed extras taken
 * from a map.
 */
package com.my.httpapi.api.baseView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.internal.$Gson$Types;
import com.my.httpapi.R;
import com.my.httpapi.api.aspect.ViewInjectUtils;
import com.my.httpapi.api.baseUtils.BaseUtils;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseMVPActivity<T extends BasePresenter, V> extends AppCompatActivity {

    protected T presenter;
    private FrameLayout mContentContainer;
    private LinearLayout ll_btn_left;
    private FrameLayout mContentContainertitle;
    private RelativeLayout rl_title;
    private TextView textTitle;
    private TextView rl_title_rightname;
    private String titleStr;
    /**
     * Static and shared by every activity of this class; it must be set before an activity's
     * onCreate to affect that activity.
     */
    public static boolean statusBarIsBlack = false;
    private boolean isShouwTitle = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (statusBarIsBlack) {
            BaseUtils.setImmersiveStatusBarColorBlack(this);
        } else {
            BaseUtils.setImmersiveStatusBar(this);
        }
        presenter = createPresenter();
        // The presenter is attached before initData so subclasses can use it there. The presenter
        // class needs an accessible no-arg constructor; otherwise createPresenter returns null and
        // this call throws a NullPointerException.
        presenter.attach(this);
        initView(this);
        // The flag must be set before the setContentView call below, which reads it to decide
        // whether to inflate the title bar.
        isShowTitle(showTitle());
        setContentView(ViewInjectUtils.injectLayout(this));
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.deAttach();
    }


    private void initView(Context context) {
        LinearLayout mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        // Calls the superclass's View version directly, because the overridden one would add the
        // root into mContentContainer, which is still null here.
        super.setContentView(mContentView);
        //标题
        mContentContainertitle = new FrameLayout(context);
        mContentView.addView(mContentContainertitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // 内容
        mContentContainer = new FrameLayout(context);
        // Height 0 with weight 1 lets the content slot take all the height left below the
        // wrap-content title slot.
        LinearLayout.LayoutParams paramsw = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        paramsw.weight = 1;
        mContentView.addView(mContentContainer, paramsw);
    }


    @Override
    public void setContentView(int layoutResID) {
        // The title bar is inflated only when showTitle() returned non-empty text; otherwise the
        // title views stay null and setTitle does nothing.
        if (isShouwTitle)
            init(LayoutInflater.from(this).inflate(getTitleLayoutId(), mContentContainertitle));
        LayoutInflater.from(this).inflate(layoutResID, mContentContainer);
    }

    @Override
    public void setContentView(View view) {
        // The view goes to the content slot only; the title bar was inflated by the annotated
        // layout's setContentView in onCreate.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mContentContainer.addView(view, params);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed, so this hides the
        // keyboard when the user presses an empty area while some view holds focus.
        if (null != this.getCurrentFocus()) {
            /**
             * 按下时隐藏软键盘
             */
            InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }


    /***
     * 标题文字，为空时不显示标题栏
     */
    protected abstract String showTitle();

    /**
     * 业务操作
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 创建泛型P对象
     */
    private T createPresenter() {
        // The concrete class's direct superclass must be parameterized with the presenter type
        // first; otherwise the cast below throws outside the try. For LoginActivity extends
        // BaseMVPActivity<LoginPresenter, LoginView>, types[0] is LoginPresenter.
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type[] types = parameterizedType.getActualTypeArguments();
        try {
            // getRawType strips any type arguments of the presenter itself, so Foo<Bar> yields
            // Foo.class for newInstance.
            Class<T> temp = (Class<T>) $Gson$Types.getRawType(types[0]);
            return temp.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //获取标题的layoutid
    private int getTitleLayoutId() {
        return R.layout.title_bar;
    }

    //初始化标题栏
    private void init(View inflate) {
        // R.layout.title_bar must contain all four ids, since the listeners below are set without
        // null checks.
        ll_btn_left = (LinearLayout) inflate.findViewById(R.id.ll_btn_left);
        rl_title = (RelativeLayout) inflate.findViewById(R.id.rl_title);
        textTitle = (TextView) inflate.findViewById(R.id.tv_title);
        rl_title_rightname = (TextView) inflate.findViewById(R.id.tv_right_txt);
        // isShowTitle(String) stored titleStr before this inflation, so the initial text comes
        // from showTitle().
        if (!TextUtils.isEmpty(titleStr)) {
            textTitle.setText(titleStr);
        }
        ll_btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_title_rightname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleRightOnclick();
            }
        });
    }

    private void isShowTitle(boolean isShouwTitle) {
        this.isShouwTitle = isShouwTitle;
    }

    private void isShowTitle(String text) {
        if (TextUtils.isEmpty(text)) isShowTitle(false);
        else {
            isShowTitle(true);
            this.titleStr = text;
        }
    }

    public void setTitle(String text) {
        // Without a title bar, from an empty showTitle(), there is nothing to set.
        if (rl_title == null)
            return;
        if (!TextUtils.isEmpty(text)) {
            textTitle.setText(text);
            rl_title.setVisibility(View.VISIBLE);
        } else {
            rl_title.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hook for clicks on the right-hand title text; subclasses override it.
     */
    public void titleRightOnclick() {

    }

    /**
     * Makes the right text visible on every call, even with empty text.
     */
    public void setTitleTextRight(String text) {
        if (rl_title_rightname != null) {
            rl_title_rightname.setVisibility(View.VISIBLE);
            rl_title_rightname.setText(text);
        }

    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void isShowTitleLeft(int show) {
        if (ll_btn_left != null)
            ll_btn_left.setVisibility(show);
    }

    protected void intent(Class tClass) {
        startActivity(new Intent(getApplicationContext(), tClass));
    }


    protected void intent(Class tClass, int requestCode) {
        startActivityForResult(new Intent(getApplicationContext(), tClass), requestCode);
    }

    /**
     * 跳转界面
     *
     * @param tClass
     * @param params
     */
    protected void intent(Class tClass, Map<String, Object> params) {
        // -100 marks a plain start with no result; the four-argument overload checks for it.
        intent(tClass, -100, params);
    }


    /**
     * 跳转带返回值回调界面
     *
     * @param tClass
     * @param params
     */
    protected void intent(Class tClass, int pCode, Map<String, Object> params) {
        Intent intent = new Intent(getApplicationContext(), tClass);
        for (String key : params.keySet()) {
            // Values are matched in this order. A Long or Boolean therefore falls through to
            // Serializable, and the receiver must read it with getSerializableExtra. Null values
            // and non-Serializable objects add no extra. Example: {id=5, name=a} puts int 5 and
            // String a.
            if (params.get(key) instanceof Integer)
                intent.putExtra(key, ((Integer) params.get(key)).intValue());
            else if (params.get(key) instanceof String)
                intent.putExtra(key, params.get(key).toString());
            else if (params.get(key) instanceof Float)
                intent.putExtra(key, ((Float) params.get(key)).floatValue());
            else if (params.get(key) instanceof Double)
                intent.putExtra(key, ((Double) params.get(key)).doubleValue());
            else if (params.get(key) instanceof Serializable)
                intent.putExtra(key, (Serializable) params.get(key));
        }
        if (pCode == -100)
            startActivity(intent);
        else
            startActivityForResult(intent, pCode);
    }

}
