/*
 * Follows the same debounce and launch flow as the first speech listener, but each
 * SpeechIseActivity start sets isCollectOrErrorBook to true and passes no ISE content. Within one
 * throttle window only the first tap goes through. Both launches can happen on a single tap if
 * wordJson and unitId are both non-null.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class WordsDetailClickListener2(private val clickedView: View, private val time: Long,private val wordJson: String?,private val activity: WordsDetailActivity) : View.OnClickListener {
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

        if (wordJson!=null)  SpeechIseActivity.start(activity,activity.model.word?.id!!, false, false, word = activity.model.word,isCollectOrErrorBook = true)

    val unitId = activity.unitId
    if (unitId != null) {
        activity.model.currentWord?.let {
            if (it.infoId != null) {
                // Skipped silently when there is no current word or it has no infoId.
                SpeechIseActivity.start(activity, it.infoId!!, true, false, isUnitWord = true, unitId = unitId,unitWordPosition = activity.currentPosition, isCollectOrErrorBook = true)
            }
        }
    }
    }
}
