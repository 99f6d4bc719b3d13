/*
 * Moves to the previous word, but only while the tvSyg label shows the exact text compared below;
 * otherwise the tap is forwarded to tvXyg's click listener. When mAdapterWordName has words, it
 * steps the adapter selection back and reloads that word through the model. When the adapter is
 * empty, it sends the selected content's mark with DetailJDForPureActivity2PreviousWordAction as
 * the callback.
 */
package com.welvalor.memorizewords.activity

import android.view.View
import android.widget.Checkable
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.utils.lastClickTime

class PreviousWordClickListener(
    private val view: View,
    private val time: Long,
    private val activity: DetailJDForPureActivity2
) : View.OnClickListener {
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val lastTime = view.lastClickTime
        if (current - lastTime > time || view is Checkable) {
            view.lastClickTime = current
            view as ShapeTextView

            if (activity.viewBinding.tvSyg.text.toString() == "上一词") {
                if (activity.mAdapterWordName.data.isNotEmpty()) {
                    // setPreview reports whether an earlier item existed; false leaves everything
                    // unchanged.
                    val enable = activity.mAdapterWordName.setPreview()
                    if (enable) {
                        val wordInfo =
                            activity.mAdapterWordName.getItemOrNull(activity.mAdapterWordName.selPosiData)
                        if (wordInfo != null) {
                            val infoId = wordInfo.infoId
                            if (infoId != null) {
                                // Unlike the next-word path, this does not change currentPosition
                                // or call addBookWord.
                                activity.model.id = infoId
                                activity.model.getHomeKSBDC()
                            }
                        }
                    }
                } else {
                    val content = activity.model.getSelectedContent()
                    if (content != null) activity.model.reciteLearnInfoEditMark(
                        content.id ?: "",
                        content.tagState ?: 1,
                        content.wordType ?: 1,
                        DetailJDForPureActivity2PreviousWordAction(activity)
                    )
                }
            } else activity.viewBinding.tvXyg.callOnClick()
        } else {
            view.lastClickTime = current
        }
    }
}
