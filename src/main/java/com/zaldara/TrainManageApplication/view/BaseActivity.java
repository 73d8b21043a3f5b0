/*
 * Base activity that builds a vertical root layout in code, with an optional title-bar container
 * above a weighted content container, and sends every later setContentView into those containers.
 * onCreate runs in a fixed order: status-bar style from statusBarIsBlack, title flag from
 * showTitle, building the root, the injected layout, then the subclass's initData. Once the title
 * layout is inflated, its add and search icons forward clicks to the abstract callbacks, and
 * setters adjust its title and right-side views. It also wraps navigation with typed extras, hides
 * the keyboard on unhandled touches, and builds ComObserver instances tied to one
 * CompositeDisposable that onDestroy clears.
 */
package com.zaldara.TrainManageApplication.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldara.TrainManageApplication.R;
import com.my.httpapi.api.aspect.ViewInjectUtils;
import com.my.httpapi.api.baseApi.ComObserver;
import com.my.httpapi.api.baseApi.ComTransformer;
import com.my.httpapi.api.baseApiInterface.OnLoadingListener;
import com.my.httpapi.api.baseApiInterface.ProgressManageError;
import com.my.httpapi.api.baseUtils.BaseUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created in initView and handed to every ComObserver built by request; onDestroy clears it
     * and sets it to null, so a request call made after onDestroy passes null.
     */
    private CompositeDisposable mCompositeDisposable;
    private RelativeLayout rlTitle;
    private ImageView ivAdd, ivSearch;
    private TextView tvTitle, tvDone, tvUndone;
    private FrameLayout mContentContainer;
    private FrameLayout mContentContainertitle;
    /**
     * Set once in onCreate from showTitle(), before initView reads it; it decides whether the
     * title container exists and whether setContentView(int) inflates the title layout.
     */
    private boolean isShouwTitle = false;
    /**
     * Text from showTitle(), applied to tvTitle when the title layout is inflated.
     */
    private String titleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (statusBarIsBlack()) {
            BaseUtils.setImmersiveStatusBarColorBlack(this);
        } else {
            BaseUtils.setImmersiveStatusBar(this);
        }
        // The String overload sets titleStr, and a title view is inflated only when showTitle()
        // returns a non-empty string.
        isShowTitle(showTitle());
        // Must come after the title flag is set and before the layout injection: initView creates
        // the containers that both setContentView overrides write into, so calling them earlier
        // would hit a null container.
        initView(this);
        setContentView(ViewInjectUtils.injectLayout(this));
        // Runs last, so subclasses find their layout already inflated.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
            mCompositeDisposable = null;
        }
    }

    private void initView(Context ctx) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        LinearLayout rootLayout = new LinearLayout(ctx);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setFitsSystemWindows(true);
        // Calls the superclass directly, because this class's own overrides would place the root
        // inside mContentContainer, which does not exist yet.
        super.setContentView(rootLayout);

        if (isShouwTitle) {
            mContentContainertitle = new FrameLayout(ctx);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rootLayout.addView(mContentContainertitle, layoutParams1);
        }
        //设置内容布局
        mContentContainer = new FrameLayout(ctx);
        // Height 0 with weight 1 lets the content take all the height left below the title
        // container, or the whole screen when there is no title.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams2.weight = 1;
        rootLayout.addView(mContentContainer, layoutParams2);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (isShouwTitle) {
            // With the container as root and attached, inflate returns the container itself, so
            // init searches for the title views inside it.
            View titleView = LayoutInflater.from(this).inflate(getTitleLayoutId(), mContentContainertitle);
            init(titleView);
        }
        // Inflated and attached into the content container instead of replacing the window
        // content.
        LayoutInflater.from(this).inflate(layoutResID, mContentContainer);
    }

    @Override
    public void setContentView(View view) {
        // The view goes to the content container only; the title was inflated by the annotated
        // layout's setContentView in onCreate.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mContentContainer.addView(view, layoutParams);
    }

    private void init(View view) {
        // The title layout must hold iv_add and iv_search, since listeners are set on them below
        // without a null check.
        ivAdd = view.findViewById(R.id.iv_add);
        ivSearch = view.findViewById(R.id.iv_search);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDone = view.findViewById(R.id.tv_done);
        tvUndone = view.findViewById(R.id.tv_right_undone);
        // A null or empty titleStr keeps whatever text the title layout defines.
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setText(titleStr);
        }
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddClicked();
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClicked();
            }
        });
    }

    private void isShowTitle(boolean isShowTitle) {
        this.isShouwTitle = isShowTitle;
    }

    private void isShowTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            isShouwTitle = false;
            return;
        }
        isShouwTitle = true;
        titleStr = title;
    }

    public void setTitle(String title) {
        // Without a title view, from an empty showTitle(), there is nothing to set.
        if (tvTitle == null) {
            return;
        }
        // An empty title hides the view rather than showing blank text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Like setTitle, this does nothing until the title layout has been inflated; each call also
     * makes the view visible.
     */
    public void setTvDone(String str) {
        if (tvDone != null) {
            tvDone.setVisibility(View.VISIBLE);
            tvDone.setText(str);
        }
    }

    public void setTvUndone(int id) {
        if (tvUndone != null) {
            tvUndone.setVisibility(View.VISIBLE);
            // The id is applied as a background resource, not as text.
            tvUndone.setBackgroundResource(id);
        }
    }

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void onAddClicked();

    protected abstract void onSearchClicked();

    protected abstract boolean statusBarIsBlack();

    protected abstract String showTitle();


    public void setAddVisibility(boolean flag) {
        ivAdd.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    public void setSearchVisibility(boolean flag) {
        ivSearch.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    protected void intent(Class cls) {
        Intent intent = new Intent(getApplicationContext(), cls);
        startActivity(intent);
    }

    /**
     * The current activity finishes right after starting the next one, so back navigation skips
     * it.
     */
    protected void intentFinish(Class cls) {
        Intent intent = new Intent(getApplicationContext(), cls);
        startActivity(intent);
        finish();
    }

    protected void intent(Class cls, int code) {
        Intent intent = new Intent(getApplicationContext(), cls);
        // The result comes back through onActivityResult with this request code.
        startActivityForResult(intent, code);
    }

    protected void intent(Class cls, Map<String, Object> extras) {
        // -100 is the marker that the three-argument form treats as a plain start with no result
        // expected.
        intent(cls, -100, extras);
    }

    protected void intent(Class cls, int code, Map<String, Object> extras) {
        Intent intent = new Intent(getApplicationContext(), cls);
        // Integer, String, Float and Double are checked before Serializable because they are
        // Serializable too and would otherwise go out as generic Serializable extras. Other
        // Serializable values, such as Long or Boolean, use the Serializable overload, while null
        // values and non-Serializable objects are skipped. For example, {"id": 5, "name": "a"}
        // yields an int extra and a String extra.
        for (String key : extras.keySet()) {
            if (extras.get(key) instanceof Integer) {
                intent.putExtra(key, (int) extras.get(key));
            } else if (extras.get(key) instanceof String) {
                intent.putExtra(key, extras.get(key).toString());
            } else if (extras.get(key) instanceof Float) {
                intent.putExtra(key, (float) extras.get(key));
            } else if (extras.get(key) instanceof Double) {
                intent.putExtra(key, (double) extras.get(key));
            } else if (extras.get(key) instanceof Serializable) {
                intent.putExtra(key, (Serializable) extras.get(key));
            }
        }
        // Any code other than -100 goes to startActivityForResult.
        if (code == -100) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, code);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only ACTION_DOWN triggers hiding. This handler receives touches that no view consumed,
        // so taps on blank areas close the soft keyboard from the focused view's window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null
                    && this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }


    //================================网络请求开始=============================

    protected void subscribe(Observable observable, ComObserver observer) {
        // Every request passes through ComTransformer before its events reach the observer, which
        // is subscribed as given.
        observable
                .compose(new ComTransformer())
                .subscribe(observer);
    }

    /**
     * 快速实现 默认网络请求方式
     */
    protected ComObserver request(OnLoadingListener listener) {
        // Shows loading by default by passing true for isShow.
        return request(listener, true);
    }

    protected ComObserver request(OnLoadingListener listener, boolean isShow) {
        return new ComObserver(mCompositeDisposable, listener, this, isShow);
    }

    protected ComObserver request(OnLoadingListener listener, AlertDialog dialog) {
        // The dialog overloads always pass true for isShow.
        return new ComObserver(mCompositeDisposable, listener, dialog, this, true);
    }

    protected ComObserver request(OnLoadingListener listener, ProgressManageError mPmeTextview) {
        return request(listener, mPmeTextview, true);
    }

    protected ComObserver request(OnLoadingListener listener, ProgressManageError mPmeTextview, boolean isShow) {
        return new ComObserver(mCompositeDisposable, listener, mPmeTextview, this, isShow);
    }

    protected ComObserver request(OnLoadingListener listener, AlertDialog dialog, ProgressManageError mPmeTextview) {
        return new ComObserver(mCompositeDisposable, listener, dialog, mPmeTextview, this, true);
    }

    //================================网络请求结束=============================

    private int getTitleLayoutId() {
        // The layout that setContentView(int) inflates into the title container when a title is
        // shown.
        return R.layout.app_title;
    }
}
