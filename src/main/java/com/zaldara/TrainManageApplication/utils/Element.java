/*
 * A chainable value holder for one row: each setter stores its argument and returns this same
 * Element, so calls can be strung together.
 */
package com.zaldara.TrainManageApplication.utils;

import android.view.View;

/**
 * One row of an about page: title, icon with its tint, gravity and a click action.
 */
public class Element {
    private String title;
    /**
     * Int fields that are never set stay 0, and the listener stays null.
     */
    private int iconDrawable; //图标资源id
    private boolean autoApplyIconTint;
    private int iconTint; //颜色资源id
    private int iconNightTint; //夜间模式颜色资源id
    /**
     * Stored as given, with no check on the value.
     */
    private int gravity;
    private View.OnClickListener onClickListener;

    public Element() {
    }

    /**
     * Calling a setter again overwrites the earlier value, so the last call wins.
     */
    public Element setTitle(String title) {
        this.title = title;
        return this;
    }

    public Element setIconDrawable(int iconDrawable) {
        this.iconDrawable = iconDrawable;
        return this;
    }

    public Element setAutoApplyIconTint(boolean autoApplyIconTint) {
        this.autoApplyIconTint = autoApplyIconTint;
        return this;
    }

    public Element setIconTint(int iconTint) {
        this.iconTint = iconTint;
        return this;
    }

    public Element setIconNightTint(int iconNightTint) {
        this.iconNightTint = iconNightTint;
        return this;
    }

    public Element setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Element setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
