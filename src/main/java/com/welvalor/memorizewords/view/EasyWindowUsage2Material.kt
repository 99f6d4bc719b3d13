/*
 * Shows a floating EasyWindow built from easy_window_usage_material. Its material button opens
 * VideoTeachMaterialActivity, and its close button sets a global flag and then cancels the window.
 * The init block decides where the window goes. Debug builds make it draggable and, after the
 * lifecycle listener is attached, move it back to the last x/y that onWindowUpdate stored in MMKV.
 * Other builds place it according to shortcutsIsShow. The stored position uses the same MMKV keys
 * as EasyWindowUsageMaterial.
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
import com.welvalor.memorizewords.activity.VideoTeachMaterialActivity
import com.welvalor.memorizewords.global.Global
import com.evrorel.display.extension.dp

/**
 * shortcutsIsShow is read only inside init. When true, the window is anchored top-left at a fixed
 * offset below the screen's middle; when false, it sits vertically centred at the right edge.
 */
class EasyWindowUsage2Material(private val activity: Activity, shortcutsIsShow: Boolean) :
    EasyWindow<EasyWindowUsage2Material>(activity),
    EasyWindow.OnClickListener<View> {

    /**
     * These key strings are identical to those in EasyWindowUsageMaterial, so both windows read
     * and overwrite one shared stored position.
     */
    private val EasyWindowUsageMaterial_XOffset = "EasyWindowUsageMaterial_XOffset"

    private val EasyWindowUsageMaterial_YOffset = "EasyWindowUsageMaterial_YOffset"

    init {
        setContentView(R.layout.easy_window_usage_material)
        // In debug builds this step only adds dragging; the placement for debug builds is chosen
        // at the end of init.
        if (ConfigUtils.IS_APP_DEBUG) {
            //设置拖拽规则
            //默认单边靠近  展示
            setDraggable(SpringBackDraggable())
        }else {
            if (shortcutsIsShow) {
                val wm = windowParams
                // If windowParams is null, neither the gravity nor the offsets are changed here.
                if (wm != null) {
                    setGravity(Gravity.START or Gravity.TOP)
                    // With START|TOP gravity, x and y count from the top-left corner. For example,
                    // a 2000 px screen height with 210.dp equal to 630 px gives y = (2000 + 630) /
                    // 2 + 10 = 1325, and x is the full screen width.
                    wm.y = (ScreenUtils.getScreenHeight() + 210.dp) / 2 + 10
                    wm.x = ScreenUtils.getScreenWidth()
                    setWindowParams(wm)
                }
            } else {
                setGravity(Gravity.CENTER_VERTICAL or Gravity.END)
            }
        }
        setAnimStyle(android.R.style.Animation_Toast)
        setOnClickListener(R.id.iv_usage_material, this)
        setOnClickListener(R.id.iv_close, this)
        // The window is tagged with the fully qualified class name of its host activity.
        setTag(activity.javaClass.name)
        setOnWindowLifecycle(object : OnWindowLifecycle {
            override fun onWindowShow(easyWindow: EasyWindow<*>?) {
                super.onWindowShow(easyWindow)

            }

            override fun onWindowUpdate(easyWindow: EasyWindow<*>?) {
                super.onWindowUpdate(easyWindow)
                //记录位置
                windowParams?.apply {
                    MMKVUtils.putInt(EasyWindowUsageMaterial_XOffset, x)
                    MMKVUtils.putInt(EasyWindowUsageMaterial_YOffset, y)
                }
            }

            override fun onWindowCancel(easyWindow: EasyWindow<*>?) {
                super.onWindowCancel(easyWindow)
                LogUtils.error("${activity.javaClass.simpleName}: 窗口消失回调")
            }

            override fun onWindowRecycle(easyWindow: EasyWindow<*>?) {
                super.onWindowRecycle(easyWindow)
                LogUtils.error("${activity.javaClass.simpleName}: 窗口回收回调")
            }

            override fun onWindowVisibilityChanged(easyWindow: EasyWindow<*>?, visibility: Int) {
                super.onWindowVisibilityChanged(easyWindow, visibility)
                LogUtils.error("${activity.javaClass.simpleName}: 窗口可见性发生变化: visibility = $visibility")
            }
        })

        if (ConfigUtils.IS_APP_DEBUG) {
            //开发者模式打开，每次从上一次的地方打开
            val xOffset = MMKVUtils.getInt(EasyWindowUsageMaterial_XOffset, -1)
            val yOffset = MMKVUtils.getInt(EasyWindowUsageMaterial_YOffset, -1)
            // -1 is the default for a missing key, so a missing or negative stored value falls
            // back to the shortcutsIsShow placement.
            if (xOffset >= 0 && yOffset >= 0) {
                val wm = windowParams
                if (wm != null) {
                    setGravity(Gravity.START or Gravity.TOP)
                    wm.x = xOffset
                    wm.y = yOffset
                    setWindowParams(wm)
                }
            } else {
                if (shortcutsIsShow) {
                    val wm = windowParams
                    if (wm != null) {
                        setGravity(Gravity.START or Gravity.TOP)
                        wm.y = (ScreenUtils.getScreenHeight() + 210.dp) / 2 + 10
                        wm.x = ScreenUtils.getScreenWidth()
                        setWindowParams(wm)
                    }
                } else {
                    setGravity(Gravity.CENTER_VERTICAL or Gravity.END)
                }
            }
        }
    }

    override fun onClick(easyWindow: EasyWindow<*>?, view: View?) {
        // A null view falls back to ActivityUtils' top activity. In that case view?.id is also
        // null, so neither branch below runs.
        val context = view?.context ?: ActivityUtils.getTopActivity()
        when (view?.id) {
            R.id.iv_usage_material -> {
                VideoTeachMaterialActivity.start(context)
            }

            R.id.iv_close -> {
                // The global flag is set before cancelByClass is called, and cancelByClass
                // receives this window's runtime class.
                Global.EasyWindowUsageMaterial_isClosedByUSer = true
                cancelByClass(this::class.java)
            }
        }
    }
}
