/*
 * Shows a floating window with a mode-switch button and a close button, built on EasyWindow and
 * tied to the host activity. In debug builds the window can be dragged, and each position update
 * is saved to MMKV under two keys. The next time the window is built, the saved spot is restored.
 * In release builds the window is pinned at a computed spot on the left edge. Tapping the mode
 * button opens ModeSwitchDialog with the stored mode type and the home fragment taken from
 * MainActivity.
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
import com.welvalor.memorizewords.activity.MainActivity
import com.welvalor.memorizewords.dialog.ModeSwitchDialog
import com.welvalor.memorizewords.mmkv.getModeType
import com.welvalor.memorizewords.utils.XPopupHelper
import com.evrorel.display.extension.getDp

/**
 * 悬浮窗-模式切换素材
 */
class EasyWindowModeSwitchMaterial(private val activity: Activity) :
    EasyWindow<EasyWindowModeSwitchMaterial>(activity), EasyWindow.OnClickListener<View> {
    /**
     * MMKV keys for the last x and y window offsets. onWindowUpdate writes them, and the debug
     * branch at the end of init reads them back.
     */
    private val EasyWindowModeSwitchMaterial_XOffset =
        "EasyWindowModeSwitchMaterial_XOffset";
    private val EasyWindowModeSwitchMaterial_YOffset =
        "EasyWindowModeSwitchMaterial_YOffset";
    val xPopupHelper: XPopupHelper = XPopupHelper()

    init {
        setContentView(R.layout.easy_window_mode_switch_material)
        // Debug builds get a spring-back draggable window, and its position is set later from
        // saved offsets. Release builds skip dragging and place the window once here.
        if (ConfigUtils.IS_APP_DEBUG) {
            setDraggable(SpringBackDraggable())
        } else {
            //调整位置
            getWindowParams()?.run {
                setGravity(Gravity.START or Gravity.TOP)
                // Top-left gravity makes x and y absolute offsets. For a 2000 px screen, if
                // 210.getDp() gave 630, y = (2000 + 630) / 2 + 10 = 1325 with integer division,
                // and x = 0 keeps the window on the left edge.
                y = (ScreenUtils.getScreenHeight() + 210.getDp()) / 2 + 10
                x = 0
                setWindowParams(this)
            }
        }
        setAnimStyle(android.R.style.Animation_Toast)
        setOnClickListener(R.id.iv_mode_switch_material, this)
        setOnClickListener(R.id.iv_close, this)
        // Tags the window with the host activity's class name.
        setTag(activity.javaClass.name) // 设置窗口 TAG
        setOnWindowLifecycle(object : EasyWindow.OnWindowLifecycle {
            override fun onWindowShow(easyWindow: EasyWindow<*>?) {
                super.onWindowShow(easyWindow)
            }

            override fun onWindowUpdate(easyWindow: EasyWindow<*>?) {
                super.onWindowUpdate(easyWindow)
                // Every window update stores the current x and y, so a dragged position outlasts
                // this instance. The values are written in release builds too, but only the debug
                // branch reads them.
                getWindowParams()?.let {
                    MMKVUtils.putInt(
                        EasyWindowModeSwitchMaterial_XOffset,
                        it.x
                    )
                    MMKVUtils.putInt(
                        EasyWindowModeSwitchMaterial_YOffset,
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
                MMKVUtils.getInt(EasyWindowModeSwitchMaterial_XOffset, -1)
            var yOffset: Int =
                MMKVUtils.getInt(EasyWindowModeSwitchMaterial_YOffset, -1)
            // A missing key yields the -1 default. Any negative stored coordinate is treated the
            // same way, so the computed default spot is used instead.
            val isOutScreen = xOffset < 0 || yOffset < 0
            if (!isOutScreen) {
                getWindowParams()?.let {
                    setGravity(Gravity.START or Gravity.TOP);
                    it.x = xOffset;
                    it.y = yOffset;
                    setWindowParams(it)
                }
            } else {
                //调整位置
                getWindowParams()?.run {
                    setGravity(Gravity.START or Gravity.TOP)
                    y = (ScreenUtils.getScreenHeight() + 210.getDp()) / 2 + 10
                    x = 0
                    setWindowParams(this)
                }
            }
        }
    }

    override fun onClick(easyWindow: EasyWindow<*>?, view: View?) {
        // Uses the clicked view's context, or the top activity when the view is null.
        val context = view?.context ?: ActivityUtils.getTopActivity()
        when (view?.getId()) {
            R.id.iv_mode_switch_material -> {
                //切换模式
                val modeType: Int = getModeType();
                // The context must be a MainActivity here, or the cast throws. The dialog also
                // needs the home fragment that the mode switch acts on.
                val homeFragmentForModeSwitch =
                    (context as MainActivity).getHomeFragmentForModeSwitch();
                ModeSwitchDialog(
                    context,
                    modeType,
                    homeFragmentForModeSwitch
                ).show();
            }
            // Closes the window through cancelByClass with this class, not through the instance.
            R.id.iv_close -> cancelByClass(this::class.java)
        }
    }
}
