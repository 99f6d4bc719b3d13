/*
 * Stand-in for EasyWindow's SpringBackDraggable (com.hjq.window.draggable, served on JitPack only):
 * a drag that, when let go, slides the window back to the nearer left or right screen edge.
 */
package com.hjq.window.draggable;

import android.animation.ValueAnimator;
import android.view.View;

import com.hjq.window.EasyWindow;

public class SpringBackDraggable extends BaseDraggable {

    @Override
    protected void onDragEnd(View view) {
        EasyWindow<?> easyWindow = getEasyWindow();
        if (easyWindow == null) return;
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        int fromX = easyWindow.getWindowParams().x;
        int toX = fromX + view.getWidth() / 2 < screenWidth / 2 ? 0 : Math.max(0, screenWidth - view.getWidth());
        int y = easyWindow.getWindowParams().y;
        ValueAnimator animator = ValueAnimator.ofInt(fromX, toX);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> updateLocation((int) animation.getAnimatedValue(), y));
        animator.start();
    }
}
