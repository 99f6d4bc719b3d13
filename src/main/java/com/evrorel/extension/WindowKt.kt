/*
 * Window helpers that let content draw behind transparent system bars, and that guess from the
 * visible display frame whether the soft keyboard is open.
 */
package com.evrorel.extension

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.evrorel.display.extension.windowHeight

/**
 * 透明状态栏、导航栏
 */
fun Window.transparentStatusBar(){
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = 0x50333333
}

/**
 * 状态栏、导航栏透明适配软键盘
 */
fun Window.transparentStatusBarSoftKeyboard() {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    // The layout flags let content extend under both bars; HIDE_NAVIGATION with IMMERSIVE_STICKY
    // keeps the navigation bar hidden, showing it briefly after a swipe.
    decorView.systemUiVisibility =
        (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the statusBarColor below to take effect.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
}

/**
 * 软键盘是否弹出
 */
fun Window.softKeyboardShow(): Boolean {
    val rect = Rect()
    decorView.getWindowVisibleDisplayFrame(rect)
    // The keyboard counts as shown when the visible bottom sits more than a third of windowHeight
    // above it; for example, windowHeight 1800 and bottom 1000 give 800 > 600, so true.
    return windowHeight - rect.bottom > windowHeight / 3
}
