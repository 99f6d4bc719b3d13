/*
 * Moves to the next word. When mAdapterWordName has words, it advances the adapter selection,
 * loads the newly selected word through the model, bumps currentPosition and records the word in
 * bookId. When the adapter is empty, it sends the selected content's mark to
 * reciteLearnInfoEditMark and leaves the follow-up to DetailJDForPureActivity2NextWordAction.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.utils.LogUtils
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.lastClickTime

class NextWordClickListener(
    private val view: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val lastTime = view.lastClickTime
        if (current - lastTime > time || view is Checkable) {
            view.lastClickTime = current
            // The view must be a ShapeTextView or this cast throws ClassCastException.
            view as ShapeTextView

            LogUtils.error("selectedIndex=${activity.model.selectedIndex}, contentSize=${activity.model.contents.size}")

            if (activity.mAdapterWordName.data.isNotEmpty()) {
                // setNext reports whether a next item existed; when it is false, nothing else
                // happens.
                val enable = activity.mAdapterWordName.setNext()
                if (enable) {
                    val wordInfo =
                            activity.mAdapterWordName.getItemOrNull(activity.mAdapterWordName.selPosiData)
                    if (wordInfo != null) {
                        val infoId = wordInfo.infoId
                        if (infoId != null) {
                            // This is set first, so model.id names the new word by the time
                            // getHomeKSBDC is called.
                            activity.model.id = infoId
                            activity.model.getHomeKSBDC()
                            activity.currentPosition = activity.currentPosition + 1

                            activity.model.addBookWord(
                                activity.bookId,
                                infoId ?: "",
                                NoOpCallback
                            )
                        }
                    }
                }
            } else {
                val content = activity.model.getSelectedContent()
                // A missing tagState or wordType falls back to 1, and a missing id to an empty
                // string.
                if (content != null) activity.model.reciteLearnInfoEditMark(
                    content.id ?: "",
                    content.tagState ?: 1,
                    content.wordType ?: 1,
                    DetailJDForPureActivity2NextWordAction(activity)
                )
            }
        } else {
            view.lastClickTime = current
        }
    }
}
