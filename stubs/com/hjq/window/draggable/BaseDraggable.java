/*
 * Stand-in for EasyWindow's BaseDraggable (com.hjq.window.draggable, served on JitPack only): moves
 * the floating window with the finger once the touch has moved past the touch slop, counting x and
 * y from the screen's top-left corner.
 */
package com.hjq.window.draggable;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.hjq.window.EasyWindow;

public abstract class BaseDraggable {

    @Nullable
    private EasyWindow<?> easyWindow;
    private float downRawX;
    private float downRawY;
    private int downWindowX;
    private int downWindowY;
    private boolean dragging;

    public void start(EasyWindow<?> easyWindow) {
        this.easyWindow = easyWindow;
    }

    @Nullable
    public EasyWindow<?> getEasyWindow() {
        return easyWindow;
    }

    @Nullable
    public ViewGroup getDecorView() {
        return easyWindow != null ? easyWindow.getDecorView() : null;
    }

    /** @return true while the touch drags the window (its children then get no touch) */
    public boolean onTouch(View view, MotionEvent event) {
        if (easyWindow == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downWindowX = location[0];
                downWindowY = location[1];
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging) {
                    int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    dragging = Math.abs(dx) > slop || Math.abs(dy) > slop;
                }
                if (dragging) updateLocation((int) (downWindowX + dx), (int) (downWindowY + dy));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging) onDragEnd(view);
                return wasDragging;
            default:
                break;
        }
        return dragging;
    }

    /** Places the window's top-left corner at x, y on the screen. */
    protected void updateLocation(int x, int y) {
        if (easyWindow == null) return;
        WindowManager.LayoutParams params = easyWindow.getWindowParams();
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = Math.max(0, x);
        params.y = Math.max(0, y);
        easyWindow.update();
    }

    /** Called when the finger lets go of a drag. */
    protected void onDragEnd(View view) {
    }
}
