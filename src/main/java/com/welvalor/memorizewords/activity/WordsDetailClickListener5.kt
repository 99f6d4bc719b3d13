/*
 * Debounces taps and toggles the familiar flag on the current unit word and on the standalone
 * word, acting on whichever are non-null. Each toggle updates the flag locally, then sends either
 * a delete by familiarId or an addHomeGXCK request of kind 2 with a WordsDetailSlctsCallback.
 * Afterwards it sets contentSuccess to true.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class WordsDetailClickListener5(private val clickedView: View, private val time: Long,private val activity: WordsDetailActivity) : View.OnClickListener {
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
        // 已掌握
        activity.model.currentWord?.let {
            // Example: isFamiliar 1 becomes 2 and triggers the add; 2, 0 or any other value
            // becomes 1 and triggers the delete, using an empty id when familiarId is null.
            if (it.isFamiliar != 1) {
                it.isFamiliar = 1
                activity.model.deleteWordInBook(it.familiarId ?: "")
            } else {
                it.isFamiliar = 2
                activity.model.addHomeGXCK(
                    null, 2, it.english, it.infoId ?: "", 2,
                    WordsDetailSlctsCallback(activity)
                )
            }
            // This block and the next each set contentSuccess, so a tap with both words present
            // sets it twice.
            activity.model.contentSuccess.value = true
        }
        activity.model.word?.let { word ->
            if (word.isFamiliar != 1) {
                word.isFamiliar = 1
                activity.model.deleteWordInBook(word.familiarId ?: "")
            } else {
                word.isFamiliar = 2
                activity.model.addHomeGXCK(
                    null, 2, word.wordsCode, word.id ?: "", 2,
                    WordsDetailSlctsCallback(activity)
                )
            }
            activity.model.contentSuccess.value = true
        }
    }
}
