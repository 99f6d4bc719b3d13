/*
 * Throttled click listener for the add-book button. It takes the word id and custom flag from
 * wordDetail, falling back to the selected content. It then calls customBookAddWord with a
 * CustomToggle that flips the flag when the call completes.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime
import kotlin.jvm.internal.Ref

class BreakPracticeActivityPure4PreventDuplicateClick4(
        private val clickView: View,
        private val time: Long,
        private val activity: BreakPracticeActivityPure4
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickView.lastClickTime > time || clickView is Checkable) {
            //将该View的最后一次点击事件记录为当前时间
            clickView.lastClickTime = currentTimeMillis
            // clickView must be a StateListImageView, or this cast throws.
            clickView as StateListImageView
            val vocabularyId =
                    activity.modelForWordDetail.wordDetail?.id
                            ?: activity.modelForWordDetail.getSelectedContent()?.vocabularyId
            // Defaults to 1 when neither source has a value, so the toggle turns it into 2 and
            // selects the icon.
            val isCustom =
                    activity.modelForWordDetail.wordDetail?.isCustom
                            ?: activity.modelForWordDetail.getSelectedContent()?.isCustom ?: 1

            // Without an id from either source, no request is sent and nothing changes.
            if (vocabularyId != null) {
                // The flag is wrapped in an IntRef so the callback flips and reads one shared
                // value.
                activity.model.customBookAddWord(
                        vocabularyId,
                        BreakPracticeActivityPure4CustomToggle(Ref.IntRef().apply { element = isCustom }, activity)
                )
            }


        } else {

            clickView.lastClickTime = currentTimeMillis
        }
    }
}
