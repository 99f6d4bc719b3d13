/*
 * Guards the selection-mode confirm button against repeated taps, then collects the adapter's
 * selected ids into the screen's list and either opens the centred confirmation popup or warns
 * that nothing is selected.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

/**
 * 防止重复点击的删除按钮监听器
 */
class DuplicateClickDelListener(
    private val clickedView: View,
    private val time: Long,
    private val activity: CustomBookWordListActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val curClickTime = System.currentTimeMillis()
        val lastClickTime = getLastClickTime(clickedView)
        val timeInterval = curClickTime - lastClickTime
        // Example with time 500: a tap at 1300 after one at 1000 is blocked, since 300 is not
        // above 500; Checkable views always pass.
        if (timeInterval > time || clickedView is Checkable) {
            setLastClickTime(clickedView, curClickTime)
            val view = clickedView as ShapeTextView

            // The id list is rebuilt from scratch on each pass, so ids from an earlier attempt
            // never linger.
            activity.listIdForDel.clear()
            // When selData is null, nothing is shown, not even the warning.
            activity.mAdapter.selData?.let {
                for ((_, value) in it)
                    activity.listIdForDel.add(value)
                if (activity.listIdForDel.size > 0) {
                    val builder = XPopup.Builder(
                        activity.mActivity
                    )
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .dismissOnTouchOutside(true)
                    builder.asCustom(
                        activity.tipsCenterPopUp
                    ).show()
                } else {
                    ToasterUtilsI.warning("请选择需要删除的单词")
                }
            }


        } else {
            // A blocked tap still restarts the window, so taps must pause longer than time to get
            // through.
            setLastClickTime(clickedView, curClickTime)
        }
    }
}
