/*
 * Stand-in for XPopup's AttachPopupView (com.lxj.xpopup 2.x, served on JitPack only): a popup next to
 * the view given to XPopup.Builder.atView, below it unless popupInfo.popupPosition says otherwise, kept inside
 * the screen. Its layout goes into attachPopupContainer.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return attachPopupContainer;
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = super.createLayoutParams();
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    @Override
    protected void place(View screen) {
        if (popupInfo.atView == null) {
            super.place(screen);
            return;
        }
        int[] screenAt = new int[2];
        int[] viewAt = new int[2];
        screen.getLocationOnScreen(screenAt);
        popupInfo.atView.getLocationOnScreen(viewAt);
        float left = viewAt[0] - screenAt[0], top = viewAt[1] - screenAt[1];
        float x, y;
        if (popupInfo.popupPosition == PopupPosition.Top) {
            x = popupInfo.isCenterHorizontal ? left + (popupInfo.atView.getWidth() - getWidth()) / 2f : left;
            y = top - getHeight();
        } else if (popupInfo.popupPosition == PopupPosition.Left) {
            x = left - getWidth();
            y = top;
        } else if (popupInfo.popupPosition == PopupPosition.Right) {
            x = left + popupInfo.atView.getWidth();
            y = top;
        } else {
            x = popupInfo.isCenterHorizontal ? left + (popupInfo.atView.getWidth() - getWidth()) / 2f : left;
            y = top + popupInfo.atView.getHeight();
        }
        x = Math.max(0, Math.min(x, screen.getWidth() - getWidth()));
        y = Math.max(0, Math.min(y + popupInfo.offsetY, screen.getHeight() - getHeight()));
        setTranslationX(x);
        setTranslationY(y);
    }
}
