/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup 2.x, served on JitPack only): a popup whose
 * layout (getImplLayoutId) is shown in a full-screen, transparent Dialog, placed by the subclass
 * (centre, bottom, a position, or next to a view) with the options that XPopup.Builder set.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public abstract class BasePopupView extends FrameLayout {

    /** The options XPopup.Builder set. */
    public PopupInfo popupInfo = new PopupInfo();

    @Nullable
    private View popupImplView;
    @Nullable
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The popup's layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The most pixels the popup may be wide; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** The most pixels the popup may be high; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    /** The view inflated from getImplLayoutId(). */
    @Nullable
    public View getPopupImplView() {
        return popupImplView;
    }

    /** Where the popup's layout goes; subclasses may give a container of their own. */
    protected ViewGroup getPopupContainer() {
        return this;
    }

    /** Called once, when the layout is there, before the first show. */
    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /** @return true when the back press is handled here */
    protected boolean onBackPressed() {
        return false;
    }

    /** The popup's place in the screen; width and height of its layout params. */
    protected FrameLayout.LayoutParams createLayoutParams() {
        int width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Moves the popup once the screen is laid out (for popups placed next to a view). */
    protected void place(View screen) {
        setTranslationY(getTranslationY() + popupInfo.offsetY);
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) popupImplView = LayoutInflater.from(getContext()).inflate(layoutId, getPopupContainer(), false);
            if (popupImplView != null) getPopupContainer().addView(popupImplView);
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);

        FrameLayout screen = new FrameLayout(getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(BasePopupView.this);
                    if (popupInfo.dismissOnTouchOutside) dismiss();
                }
                return true;
            }
        };
        screen.setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        setTranslationX(0);
        setTranslationY(0);
        screen.addView(this, createLayoutParams());
        screen.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                screen.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                place(screen);
            }
        });

        dialog = new Dialog(getContext()) {
            @Override
            public void onBackPressed() {
                if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this)) return;
                if (BasePopupView.this.onBackPressed()) return;
                if (popupInfo.dismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        dialog.setCancelable(false);
        dialog.setContentView(screen);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setSoftInputMode((popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                    | (popupInfo.autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE : 0));
        }
        dialog.show();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        dialog.dismiss();
        dialog = null;
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
    }

    private static int limit(int measureSpec, int max) {
        if (max <= 0) return measureSpec;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
    }
}
