/*
 * Stand-in for MyAndroidFramework's BaseDialog (served on JitPack only): an AppCompatDialog (so also a
 * LifecycleOwner) that sets its layout from getLayoutResId() and applies the size, gravity, window
 * animation, dim and touch settings that subclasses choose, usually from their constructor.
 */
package com.actor.myandroidframework.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

public abstract class BaseDialog extends AppCompatDialog {

    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private float widthPercent;
    private int maxWidth;
    private boolean fullScreen;
    private int gravity = Gravity.CENTER;
    private int windowAnimations;
    private boolean clickThrough;
    private boolean statusBarDimmed = true;

    public BaseDialog(Context context) {
        super(context);
    }

    protected BaseDialog(Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /** The layout to set as content; 0 when the subclass sets its content itself. */
    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = getLayoutResId();
        if (layoutResId != 0) setContentView(layoutResId);
        Window window = getWindow();
        if (window == null) return;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        if (widthPercent > 0) {
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            params.width = (int) (screenWidth * widthPercent);
            if (maxWidth > 0 && params.width > maxWidth) params.width = maxWidth;
        }
        params.height = height;
        params.gravity = gravity;
        if (windowAnimations != 0) params.windowAnimations = windowAnimations;
        window.setAttributes(params);
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        if (clickThrough) window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        if (!statusBarDimmed) window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    /** Whether back and a touch outside close the dialog. */
    public void setCancelAble(boolean cancelAble) {
        setCancelable(cancelAble);
        setCanceledOnTouchOutside(cancelAble);
    }

    public void setWidth(int width) {
        this.width = width;
        this.widthPercent = 0;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @param widthPercent share of the screen's width
     * @param maxWidth     the most pixels the width may take
     */
    public void setWidthPercent(float widthPercent, int maxWidth) {
        this.widthPercent = widthPercent;
        this.maxWidth = maxWidth;
    }

    /**
     * @param isFullScreen        height MATCH_PARENT
     * @param isOverStatusBar     the window also lays out over the status bar
     */
    public void setHeightFullScreen(boolean isFullScreen, boolean isOverStatusBar) {
        if (isFullScreen) height = ViewGroup.LayoutParams.MATCH_PARENT;
        fullScreen = isFullScreen && isOverStatusBar;
    }

    public void setGravityAndAnimation(int gravity, @StyleRes int windowAnimations) {
        this.gravity = gravity;
        this.windowAnimations = windowAnimations;
    }

    /** How dark the screen behind is (0 to 1). */
    public void setDimAmount(float dimAmount) {
        Window window = getWindow();
        if (window != null) window.setDimAmount(dimAmount);
    }

    /** Whether touches outside the dialog reach the window behind. */
    public void isClickThrough(boolean clickThrough) {
        this.clickThrough = clickThrough;
    }

    /** Whether the window may lay out under the status bar, so that it is dimmed too. */
    public void isStatusBarDimmed(boolean statusBarDimmed) {
        this.statusBarDimmed = statusBarDimmed;
    }
}
