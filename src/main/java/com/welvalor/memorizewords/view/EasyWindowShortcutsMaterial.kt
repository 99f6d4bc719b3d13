/*
 * Shows a floating window with a shortcuts button and a close button, built on EasyWindow.
 * Placement depends on the build type and on usageIsShow. Debug builds are draggable and restore
 * the last position saved to MMKV. Release builds use either a computed top-left offset or the
 * right edge, vertically centred. Tapping the shortcuts button opens ShortcutsDialog with the
 * current book name. Tapping close sets a global flag and then closes the window.
 */
package com.welvalor.memorizewords.view

import android.app.Activity
import android.view.Gravity
import android.view.View

import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.dialog.ShortcutsDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.getSwitchBooksName
import com.welvalor.memorizewords.utils.XPopupHelper
import com.evrorel.display.extension.getDp

/**
 * 悬浮窗-快捷位素材
 */
class EasyWindowShortcutsMaterial(
    private val activity: Activity,
    usageIsShow: Boolean
) :
    EasyWindow<EasyWindowShortcutsMaterial>(activity), EasyWindow.OnClickListener<View> {
    private val EasyWindowShortcutsMaterial_XOffset =
        "EasyWindowShortcutsMaterial_XOffset";
    private val EasyWindowShortcutsMaterial_YOffset =
        "EasyWindowShortcutsMaterial_YOffset";
    val xPopupHelper: XPopupHelper = XPopupHelper()

    init {
        setContentView(R.layout.easy_window_shortcuts_material)
        // Debug builds drag and take their position from the restore block at the end of init.
        // Release builds place the window only once, here.
        if (ConfigUtils.IS_APP_DEBUG) {
            setDraggable(SpringBackDraggable())
        } else {
            //调整位置
            if (usageIsShow) {
                getWindowParams()?.run {
                    setGravity(Gravity.START or Gravity.TOP)
                    // For a 2000 px screen, if 210.getDp() gave 630, y = (2000 − 630) / 2 − 10 =
                    // 675 with integer division. The screen width is used as x against top-left
                    // gravity.
                    y = (ScreenUtils.getScreenHeight() - 210.getDp()) / 2 - 10
                    x = ScreenUtils.getScreenWidth();
                    setWindowParams(this)
                }
            } else {
                //调整位置
                setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
            }
        }
        setAnimStyle(android.R.style.Animation_Toast)
        setOnClickListener(R.id.iv_shortcuts_material, this)
        setOnClickListener(R.id.iv_close, this)
        setTag(activity.javaClass.name) // 设置窗口 TAG
        setOnWindowLifecycle(object : EasyWindow.OnWindowLifecycle {
            override fun onWindowShow(easyWindow: EasyWindow<*>?) {
                super.onWindowShow(easyWindow)
            }

            override fun onWindowUpdate(easyWindow: EasyWindow<*>?) {
                super.onWindowUpdate(easyWindow)
                // Records x and y on every window update. The debug restore path reads these keys
                // back.
                getWindowParams()?.let {
                    MMKVUtils.putInt(
                        EasyWindowShortcutsMaterial_XOffset,
                        it.x
                    )
                    MMKVUtils.putInt(
                        EasyWindowShortcutsMaterial_YOffset,
                        it.y
                    )
                }
            }

            override fun onWindowCancel(easyWindow: EasyWindow<*>?) {
                super.onWindowCancel(easyWindow)
                LogUtils.error("${activity::class.java.simpleName}: 窗口消失回调")
            }

            override fun onWindowRecycle(easyWindow: EasyWindow<*>?) {
                super.onWindowRecycle(easyWindow)
                LogUtils.error("${activity::class.java.simpleName}: 窗口回收回调")
            }

            override fun onWindowVisibilityChanged(easyWindow: EasyWindow<*>?, visibility: Int) {
                super.onWindowVisibilityChanged(easyWindow, visibility)
                LogUtils.error("${activity::class.java.simpleName}: 窗口可见性发生变化: visibility = $visibility")
            }
        })
        if (ConfigUtils.IS_APP_DEBUG) {
            var xOffset: Int =
                MMKVUtils.getInt(EasyWindowShortcutsMaterial_XOffset, -1)
            var yOffset: Int =
                MMKVUtils.getInt(EasyWindowShortcutsMaterial_YOffset, -1)
            // Negative values, including the -1 default for a missing key, drop to the same two
            // placements that release builds use.
            val isOutScreen = xOffset < 0 || yOffset < 0
            if (!isOutScreen) {
                getWindowParams()?.let {
                    setGravity(Gravity.START or Gravity.TOP);
                    it.x = xOffset;
                    it.y = yOffset;
                    setWindowParams(it)
                }
            } else {
                if (usageIsShow) {
                    //调整位置
                    getWindowParams()?.run {
                        setGravity(Gravity.START or Gravity.TOP)
                        y = (ScreenUtils.getScreenHeight() - 210.getDp()) / 2 - 10
                        x = ScreenUtils.getScreenWidth()
                        setWindowParams(this)
                    }
                } else {
                    //调整位置
                    setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                }
            }
        }
    }

    override fun onClick(easyWindow: EasyWindow<*>?, view: View?) {
        // Falls back to the top activity when the clicked view is null.
        val context = view?.context ?: ActivityUtils.getTopActivity()
        when (view?.getId()) {
            R.id.iv_shortcuts_material -> {
                //短词速记
                ShortcutsDialog(context, getSwitchBooksName() ?: "").show()
            }
            R.id.iv_close -> {
                // The flag is set before the window is cancelled, so it records that the user
                // dismissed it. Other code can read the flag through Global.
                Global.EasyWindowShortcutsMaterial_isClosedByUSer = true
                cancelByClass(this::class.java)
            }
        }
    }
}
