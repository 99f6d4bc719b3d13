/*
 * Stand-in for EasyWindow (com.hjq.window, served on JitPack only): a floating window over an
 * activity, its content view added to the activity's WindowManager as a window of its own, with
 * gravity, window params, animation, click listeners, tags, dragging and lifecycle callbacks.
 * Windows are recycled when their activity is destroyed.
 */
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.window.draggable.BaseDraggable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {

    /** Every window not yet recycled. */
    private static final List<EasyWindow<?>> WINDOWS = new ArrayList<>();

    private final Activity activity;
    private final WindowManager windowManager;
    private WindowManager.LayoutParams windowParams;
    private final WindowLayout decorView;
    @Nullable
    private BaseDraggable draggable;
    @Nullable
    private OnWindowLifecycle windowLifecycle;
    @Nullable
    private String tag;
    private boolean showing;
    private final Application.ActivityLifecycleCallbacks activityCallbacks;

    public EasyWindow(Activity activity) {
        this.activity = activity;
        windowManager = activity.getWindowManager();
        decorView = new WindowLayout(activity);
        windowParams = new WindowManager.LayoutParams();
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        windowParams.windowAnimations = android.R.style.Animation_Toast;
        windowParams.packageName = activity.getPackageName();
        activityCallbacks = new ActivityCallbacks();
        activity.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
        WINDOWS.add(this);
    }

    public Context getContext() {
        return activity;
    }

    /** The window's root view, the one added to the WindowManager. */
    public ViewGroup getDecorView() {
        return decorView;
    }

    public X setContentView(int layoutId) {
        return setContentView(LayoutInflater.from(activity).inflate(layoutId, decorView, false));
    }

    public X setContentView(View view) {
        decorView.removeAllViews();
        decorView.addView(view);
        update();
        return (X) this;
    }

    @Nullable
    public View getContentView() {
        return decorView.getChildCount() > 0 ? decorView.getChildAt(0) : null;
    }

    public <V extends View> V findViewById(int id) {
        return decorView.findViewById(id);
    }

    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    public X setWindowParams(WindowManager.LayoutParams params) {
        windowParams = params;
        update();
        return (X) this;
    }

    public X setGravity(int gravity) {
        windowParams.gravity = gravity;
        update();
        return (X) this;
    }

    public X setAnimStyle(int id) {
        windowParams.windowAnimations = id;
        update();
        return (X) this;
    }

    public X setDraggable(BaseDraggable draggable) {
        this.draggable = draggable;
        draggable.start(this);
        return (X) this;
    }

    @Nullable
    public BaseDraggable getDraggable() {
        return draggable;
    }

    public X setTag(String tag) {
        this.tag = tag;
        return (X) this;
    }

    @Nullable
    public String getTag() {
        return tag;
    }

    public X setOnWindowLifecycle(OnWindowLifecycle lifecycle) {
        windowLifecycle = lifecycle;
        return (X) this;
    }

    public <V extends View> X setOnClickListener(int id, OnClickListener<V> listener) {
        V view = findViewById(id);
        if (view != null) view.setOnClickListener(v -> listener.onClick(this, (V) v));
        return (X) this;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (showing) {
            update();
            return;
        }
        // The library throws when no content view is set; here show adds the empty root as a
        // window.
        windowManager.addView(decorView, windowParams);
        showing = true;
        if (windowLifecycle != null) windowLifecycle.onWindowShow(this);
    }

    /** Applies changed window params to a window that shows. */
    public void update() {
        if (!showing) return;
        windowManager.updateViewLayout(decorView, windowParams);
        if (windowLifecycle != null) windowLifecycle.onWindowUpdate(this);
    }

    public void cancel() {
        if (!showing) return;
        windowManager.removeViewImmediate(decorView);
        showing = false;
        if (windowLifecycle != null) windowLifecycle.onWindowCancel(this);
    }

    /** Cancels the window for good. */
    public void recycle() {
        cancel();
        activity.getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
        WINDOWS.remove(this);
        if (windowLifecycle != null) windowLifecycle.onWindowRecycle(this);
        windowLifecycle = null;
    }

    public void startActivity(Class<? extends Activity> clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }

    /** Cancels every window of this class. */
    public static void cancelByClass(Class<? extends EasyWindow<?>> clazz) {
        for (EasyWindow<?> window : new ArrayList<>(WINDOWS)) {
            if (clazz.equals(window.getClass())) window.cancel();
        }
    }

    /** Cancels every window with this tag. */
    public static void cancelByTag(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(WINDOWS)) {
            if (tag != null && tag.equals(window.getTag())) window.cancel();
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> easyWindow, V view);
    }

    public interface OnWindowLifecycle {
        default void onWindowShow(EasyWindow<?> easyWindow) {
        }

        default void onWindowUpdate(EasyWindow<?> easyWindow) {
        }

        default void onWindowCancel(EasyWindow<?> easyWindow) {
        }

        default void onWindowRecycle(EasyWindow<?> easyWindow) {
        }

        default void onWindowVisibilityChanged(EasyWindow<?> easyWindow, int visibility) {
        }
    }

    /** The window's root: hands touches to the draggable first, and children get no touch while it drags. */
    private final class WindowLayout extends FrameLayout {

        private boolean childrenCancelled;

        WindowLayout(Context context) {
            super(context);
        }

        /**
         * The library hooks its draggable in as the decor view's touch listener; here the root
         * routes touches itself, so while a drag runs the children get a single ACTION_CANCEL and
         * then nothing until the finger lifts.
         */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            if (draggable == null) return super.dispatchTouchEvent(event);
            boolean dragging = draggable.onTouch(decorView, event);
            int action = event.getActionMasked();
            if (dragging) {
                if (!childrenCancelled) {
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    childrenCancelled = true;
                }
            } else {
                super.dispatchTouchEvent(event);
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) childrenCancelled = false;
            return true;
        }

        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            if (windowLifecycle != null) windowLifecycle.onWindowVisibilityChanged(EasyWindow.this, visibility);
        }
    }

    /** Recycles the window when its activity is destroyed. */
    private final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity a, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity a) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity a) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity a) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity a) {
            if (a == activity) recycle();
        }
    }
}
