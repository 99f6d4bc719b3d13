/*
 * Stand-in for XPopup's PositionPopupView (com.lxj.xpopup 2.x, served on JitPack only): a popup at an
 * edge of the screen (popupInfo.popupPosition) or, without one, at the top left moved by popupInfo.offsetY, centred
 * horizontally when popupInfo.isCenterHorizontal.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class PositionPopupView extends BasePopupView {

    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = super.createLayoutParams();
        if (popupInfo.popupPosition == PopupPosition.Left) params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        else if (popupInfo.popupPosition == PopupPosition.Right) params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        else if (popupInfo.popupPosition == PopupPosition.Top) params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        else if (popupInfo.popupPosition == PopupPosition.Bottom) params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        else params.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        return params;
    }
}
