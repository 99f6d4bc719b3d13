/*
 * Debounces taps on a view, then opens SpeechIseActivity for the word on screen, passing the
 * helper's ISE content and a false collection/error-book flag. A standalone-word launch happens
 * when wordJson is present, and a unit-word launch happens when the activity has a unitId; the two
 * checks are independent, so one tap can start both.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class WordsDetailClickListener1(private val clickedView: View, private val time: Long,private val wordJson: String?,private val activity: WordsDetailActivity) : View.OnClickListener {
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

    if (wordJson != null) SpeechIseActivity.start(activity,activity.model.word?.id!!, false, false, word = activity.model.word, isCollectOrErrorBook = false, iseContentForIse = activity._123MomentRememberHelper.getIseContentForIse())

    val unitId = activity.unitId
    if (unitId != null) {
        activity.model.currentWord?.let {
            if (it.infoId != null) {
                SpeechIseActivity.start(activity, it.infoId!!, true, false, isUnitWord = true, unitId = unitId,unitWordPosition = activity.currentPosition, isCollectOrErrorBook = false, iseContentForIse = activity._123MomentRememberHelper.getIseContentForIse())
            }
        }
    }
    }
}
