/*
 * Stand-in for XPopup's CenterPopupView (com.lxj.xpopup 2.x, served on JitPack only): a popup in the
 * middle of the screen.
 */
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
