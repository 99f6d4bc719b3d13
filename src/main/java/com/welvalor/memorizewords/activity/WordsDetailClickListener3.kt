/*
 * Debounces taps, then asks the view model to add the shown word to the custom book. The request
 * carries a CustomWordToggle16 built from the activity and the word's current isCustom value.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime
import kotlin.jvm.internal.Ref

class WordsDetailClickListener3(private val clickedView: View, private val time: Long,private val activity: WordsDetailActivity) : View.OnClickListener {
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

        /// 加入自定义
        val id = activity.model.word?.id ?: activity.model.currentWord?.infoId
        // Holds the isCustom value handed to CustomWordToggle16.
        val intRef = Ref.IntRef()
        // Uses the same precedence for isCustom and defaults to 1 when neither word supplies one.
        intRef.element = activity.model.word?.isCustom ?: activity.model.currentWord?.isCustom ?: 1
        id?.let { wordId ->
            activity.model.customBookAddWord(wordId, CustomWordToggle16(intRef,activity))
        }
    }
}
