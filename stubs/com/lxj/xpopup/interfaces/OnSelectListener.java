/*
 * Stand-in for XPopup's OnSelectListener (com.lxj.xpopup 2.x, served on JitPack only).
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {

    void onSelect(int position, String text);
}
