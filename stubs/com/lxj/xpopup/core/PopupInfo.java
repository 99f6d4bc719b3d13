/*
 * Stand-in for XPopup's PopupInfo (com.lxj.xpopup 2.x, served on JitPack only): the options
 * XPopup.Builder sets on a popup.
 */
package com.lxj.xpopup.core;

import android.view.View;

import androidx.annotation.Nullable;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {

    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean moveUpToKeyboard = true;
    public boolean autoOpenSoftInput;
    @Nullable
    public View atView;
    @Nullable
    public PopupPosition popupPosition;
    public boolean isCenterHorizontal;
    public int popupWidth;
    public int offsetY;
    @Nullable
    public XPopupCallback xPopupCallback;
}
