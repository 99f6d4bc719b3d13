/*
 * Stand-in for XPopup's PopupPosition (com.lxj.xpopup 2.x, served on JitPack only).
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
