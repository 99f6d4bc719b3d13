/*
 * Stand-in for XPopup's OnCancelListener (com.lxj.xpopup 2.x, served on JitPack only).
 */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {

    void onCancel();
}
