/*
 * Click listener that shows the owner's practice-center popup through XPopup, with a shaded
 * background and dismissal on an outside touch. It applies the same per-view click throttling as
 * the detail listener.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable

import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class PopupClickListener constructor(
    private val target: View,
    private val time: Long,
    private val owner: NewStudyDetailActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Repeated clicks within [time] ms are ignored, except on checkable views
        if (currentTimeMillis - getLastClickTime(this@PopupClickListener.target) > time || this@PopupClickListener.target is Checkable) {
            setLastClickTime(
                this@PopupClickListener.target,
                currentTimeMillis
            )

            XPopup.Builder(owner.mActivity).hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .asCustom(owner.pureUnitPracticeCenterPopUp).show()
            return
        }
        // Ignored clicks still update the stored time, so taps that come closer together than time
        // ms keep being ignored.
        setLastClickTime(this@PopupClickListener.target, currentTimeMillis)
    }
}
