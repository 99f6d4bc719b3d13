/*
 * Shows a floating EasyWindow built from easy_window_usage_material. Tapping the material button
 * starts VideoTeachMaterialActivity, and tapping close sets a global flag and cancels the window.
 * Outside debug builds, the window always sits at the right edge, vertically centred. Debug builds
 * make it draggable and, after the lifecycle listener is attached, move it back to the last
 * position stored in MMKV by onWindowUpdate.
 */
package com.welvalor.memorizewords.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.VideoTeachMaterialActivity
import com.welvalor.memorizewords.global.Global

class EasyWindowUsageMaterial(private val activity: Activity) :
    EasyWindow<EasyWindowUsageMaterial>(activity),
    EasyWindow.OnClickListener<View> {

    /**
     * This key matches the one in EasyWindowUsage2Material, so a position saved by either window
     * is the one both of them restore.
     */
    private val EasyWindowUsageMaterial_XOffset = "EasyWindowUsageMaterial_XOffset"

    private val EasyWindowUsageMaterial_YOffset = "EasyWindowUsageMaterial_YOffset"

    init {
        setContentView(R.layout.easy_window_usage_material)
        // Debug builds skip the gravity at this point and get their placement at the end of init.
        if (ConfigUtils.IS_APP_DEBUG) {
            //设置拖拽规则
            //默认单边靠近  展示
            setDraggable(SpringBackDraggable())
        }else {
            setGravity(Gravity.CENTER_VERTICAL or Gravity.END)
        }
        setAnimStyle(android.R.style.Animation_Toast)
        setOnClickListener(R.id.iv_usage_material, this)
        setOnClickListener(R.id.iv_close, this)
        // The tag is the host activity's fully qualified class name.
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
            // A missing key yields -1, so only non-negative saved coordinates are applied;
            // otherwise the window falls back to the right-edge, centred gravity.
            if (xOffset >= 0 && yOffset >= 0) {
                val wm = windowParams
                if (wm != null) {
                    // START|TOP gravity is needed so that the saved x and y are measured from the
                    // top-left corner, the same frame in which they were stored.
                    setGravity(Gravity.START or Gravity.TOP)
                    wm.x = xOffset
                    wm.y = yOffset
                    setWindowParams(wm)
                }
            } else {
                setGravity(Gravity.CENTER_VERTICAL or Gravity.END)
            }
        }
    }

    override fun onClick(easyWindow: EasyWindow<*>?, view: View?) {
        // When view is null, the top activity is used as the context, but no id branch then
        // matches.
        val context = view?.context ?: ActivityUtils.getTopActivity()
        when (view?.id) {
            R.id.iv_usage_material -> {
                VideoTeachMaterialActivity.start(context)
            }

            R.id.iv_close -> {
                // The flag is written first, and then cancelByClass receives this window's runtime
                // class.
                Global.EasyWindowUsageMaterial_isClosedByUSer = true
                cancelByClass(this::class.java)
            }
        }
    }
}
