/*
 * Shows an animated pet GIF in a floating window that is always draggable. Each position update is
 * saved to MMKV, and the saved x and y are restored when a later instance is built. With no valid
 * saved position, the pet sits at the right edge, centred vertically. A tap opens QXActivity only
 * for a logged-in user who is not already in that activity.
 */
package com.welvalor.memorizewords.view

import android.app.Activity
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.bumptech.glide.Glide
import com.hjq.window.EasyWindow
import com.hjq.window.draggable.SpringBackDraggable
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.QXActivity
import com.welvalor.memorizewords.mmkv.isLogin

/**
 * 宠物悬浮窗，登录后点击进入 QXActivity
 */
class EasyWindowPetRunningRabbit(private val activity: Activity) :
    EasyWindow<EasyWindowPetRunningRabbit>(activity), EasyWindow.OnClickListener<View> {
    private val EasyWindowPetRunningRabbit_XOffset =
        "EasyWindowPetRunningRabbit_XOffset";
    private val EasyWindowPetRunningRabbit_YOffset =
        "EasyWindowPetRunningRabbit_YOffset";

    init {
        setContentView(R.layout.easy_window_pet)
        // Unlike the material windows, dragging is enabled in every build, not just debug.
        setDraggable(SpringBackDraggable())
        setAnimStyle(android.R.style.Animation_Toast)
        val ivPet: AppCompatImageView = findViewById<AppCompatImageView>(R.id.iv_pet)
        // Loads the drawable as an animated GIF into the pet image, bound to the host activity
        // through Glide.with.
        Glide.with(activity)
            .asGif()
            .load(R.drawable.gif_pet_breathe_child)
            .into(ivPet)
        setTag(activity.javaClass.name) // 设置窗口 TAG
        setOnClickListener(R.id.iv_pet, this)
        setOnWindowLifecycle(object : EasyWindow.OnWindowLifecycle {
            override fun onWindowShow(easyWindow: EasyWindow<*>?) {
                super.onWindowShow(easyWindow)
            }

            override fun onWindowUpdate(easyWindow: EasyWindow<*>?) {
                super.onWindowUpdate(easyWindow)
                // Saves the window's x and y on every update, so a drag is remembered for the next
                // instance.
                getWindowParams()?.let {
                    MMKVUtils.putInt(
                        EasyWindowPetRunningRabbit_XOffset,
                        it.x
                    )
                    MMKVUtils.putInt(
                        EasyWindowPetRunningRabbit_YOffset,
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
        var xOffset: Int =
            MMKVUtils.getInt(EasyWindowPetRunningRabbit_XOffset, -1)
        var yOffset: Int =
            MMKVUtils.getInt(EasyWindowPetRunningRabbit_YOffset, -1)
        // The -1 default marks a key that was never written. Any negative coordinate falls through
        // to the default placement.
        val isOutScreen = xOffset < 0 || yOffset < 0;
        if (!isOutScreen) {
            getWindowParams()?.let {
                setGravity(Gravity.START or Gravity.TOP);
                it.x = xOffset;
                it.y = yOffset;
                setWindowParams(it)
            }
        } else {
            // Fallback placement at the right edge, vertically centred. No explicit offsets are
            // set.
            setGravity(Gravity.END or Gravity.CENTER_VERTICAL);
        }
    }

    override fun onClick(easyWindow: EasyWindow<*>?, view: View?) {
        val context = view?.context
        if (context != null) {
            // Does nothing for a null view or a logged-out user. It also skips the launch when the
            // window already sits on QXActivity, so a second copy of that screen is not stacked.
            if (isLogin() && context !is QXActivity) {
                easyWindow?.startActivity(QXActivity::class.java)
            }
        }
    }
}
