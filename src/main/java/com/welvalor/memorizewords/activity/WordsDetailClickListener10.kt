/*
 * Debounces taps, then opens WordExpansionActivity for the shown word, or shows a warning toast
 * instead when the expansion adapter holds exactly one item. A non-null wordJson launches by the
 * standalone word's id. A non-null unitId launches by the current unit word's infoId together with
 * the activity's current position.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class WordsDetailClickListener10(private val clickedView: View, private val time: Long,private val activity: WordsDetailActivity,private val wordJson: String?) : View.OnClickListener {
    override fun onClick(view: View?) {
        val currentClickTime = System.currentTimeMillis()

        val lastClickTime = clickedView.lastClickTime
        val intervalTime = currentClickTime - lastClickTime

        // 判断在时间范围内的重复点击
        if (intervalTime <= time && clickedView !is Checkable) {
            clickedView.lastClickTime = currentClickTime
            return
        }
        // 更新最近一次点击时间
        clickedView.lastClickTime = currentClickTime

        // Only a size of exactly 1 counts as no expansion data; an empty list falls through to the
        // launch branch.
        if (activity.itemQJMethodAdapter.data.size == 1) {
            ToasterUtilsI.warning("无单词拓展数据")
        } else {
            if (wordJson != null)
                // When wordJson is non-null, model.word and its id must be set, or the !! throws.
                WordExpansionActivity.start(activity, activity.model.word?.id!!, false, false, word = activity.model.word)
            val unitId = activity.unitId
            if (unitId != null) {
                activity.model.currentWord?.let {
                    if (it.infoId != null) {
                        WordExpansionActivity.start(activity, it.infoId!!, true, false, isFromTextbook = true, unitId = unitId, currentPosition = activity.currentPosition)
                    }
                }
            }
        }
    }
}
