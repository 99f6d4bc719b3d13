/*
 * Stand-in for XPopup's PopupAnimation (com.lxj.xpopup 2.x, served on JitPack only).
 */
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
