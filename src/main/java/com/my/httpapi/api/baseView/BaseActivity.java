/*
 * A base activity that builds a vertical root with an optional title slot above a content slot
 * that takes the rest of the height. It sets the immersive status bar as the subclass chooses and
 * fills the title slot when showTitle returns non-empty text. It then inflates the @ViewL layout
 * into the content slot and finally calls initData. setContentView is overridden, so subclass
 * layouts go into the content slot and the title bar stays.
 */
package com.my.httpapi.api.baseView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.my.httpapi.R;
import com.my.httpapi.api.aspect.ViewInjectUtils;
import com.my.httpapi.api.baseUtils.BaseUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * Activity base without presenter: an optional title bar slot above a content slot that holds the
 * layout named by @ViewL.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This is the slot the overridden setContentView fills. It is null until initView runs, so
     * setContentView must not be called before that.
     */
    private FrameLayout mContentContainer;
    private FrameLayout mContentContainertitle;
    private LinearLayout ll_btn_left;
    private TextView textTitle;
    private TextView rl_title_rightname;
    private String titleStr;
    /**
     * This flag is set by isShowTitle and read once in initView.
     */
    private boolean isShouwTitle = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (statusBarIsBlack()) {
            BaseUtils.setImmersiveStatusBarColorBlack(this);
        } else {
            BaseUtils.setImmersiveStatusBar(this);
        }
        // The title text and flag must be set before initView, which reads the flag to decide
        // whether to inflate the title bar.
        isShowTitle(showTitle());
        initView(this);
        // Without @ViewL the content slot stays empty and the subclass may call setContentView
        // itself in initData.
        int layoutId = ViewInjectUtils.injectLayout(this);
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initData(savedInstanceState);
    }

    private void initView(Context context) {
        LinearLayout mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        // The status bar is transparent and laid over the window, so the root keeps its content
        // below it.
        mContentView.setFitsSystemWindows(true);
        // The root is set through super, because the overridden setContentView would write into
        // mContentContainer, which does not exist yet.
        super.setContentView(mContentView);
        //标题
        mContentContainertitle = new FrameLayout(context);
        mContentView.addView(mContentContainertitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // With an empty title, the title slot stays empty and the title view fields stay null.
        if (isShouwTitle)
            init(LayoutInflater.from(context).inflate(getTitleLayoutId(), mContentContainertitle));
        // 内容
        mContentContainer = new FrameLayout(context);
        // A zero height with weight 1 makes the content slot take all the height the title bar
        // leaves.
        LinearLayout.LayoutParams paramsw = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        paramsw.weight = 1;
        mContentView.addView(mContentContainer, paramsw);
    }

    /**
     * 内容布局放入内容区，标题栏保留；再次调用时替换之前的内容
     */
    @Override
    public void setContentView(int layoutResID) {
        // The old content is removed first, so a second call replaces it instead of stacking both
        // layouts in the FrameLayout.
        mContentContainer.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContentContainer);
    }

    /***
     * 标题文字，为空时不显示标题栏
     */
    protected abstract String showTitle();

    /**
     * 状态栏文字是否为黑色
     */
    protected abstract boolean statusBarIsBlack();

    /**
     * 业务操作
     */
    protected abstract void initData(Bundle savedInstanceState);

    //获取标题的layoutid
    private int getTitleLayoutId() {
        return R.layout.title_bar;
    }

    //初始化标题栏
    private void init(View inflate) {
        ll_btn_left = (LinearLayout) inflate.findViewById(R.id.ll_btn_left);
        textTitle = (TextView) inflate.findViewById(R.id.tv_title);
        rl_title_rightname = (TextView) inflate.findViewById(R.id.tv_right_txt);
        // titleStr was stored by isShowTitle before initView, so the title text is already known
        // here.
        textTitle.setText(titleStr);
        ll_btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This calls the activity's finish, so the left button closes the screen.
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

    private void isShowTitle(String text) {
        isShouwTitle = !TextUtils.isEmpty(text);
        titleStr = text;
    }

    /**
     * 标题栏右侧文字点击，子类按需重写
     */
    public void titleRightOnclick() {

    }

    /**
     * show takes a View visibility constant such as View.GONE. When no title bar was inflated, the
     * call does nothing.
     */
    public void isShowTitleLeft(int show) {
        if (ll_btn_left != null)
            ll_btn_left.setVisibility(show);
    }

    protected void intent(Class tClass) {
        startActivity(new Intent(this, tClass));
    }

    /**
     * 跳转界面，Integer/String/Float/Double/Serializable类型的参数放入extra，其他类型和null忽略
     */
    protected void intent(Class tClass, Map<String, Object> params) {
        Intent intent = new Intent(this, tClass);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Integer, String, Float and Double are also Serializable, so they must be tested
                // before the Serializable branch to be stored as typed extras. For example, a Long
                // value of 5 falls through to the Serializable branch and must be read back with
                // getSerializableExtra.
                if (value instanceof Integer)
                    intent.putExtra(key, ((Integer) value).intValue());
                else if (value instanceof String)
                    intent.putExtra(key, (String) value);
                else if (value instanceof Float)
                    intent.putExtra(key, ((Float) value).floatValue());
                else if (value instanceof Double)
                    intent.putExtra(key, ((Double) value).doubleValue());
                else if (value instanceof Serializable)
                    intent.putExtra(key, (Serializable) value);
            }
        }
        startActivity(intent);
    }

}
