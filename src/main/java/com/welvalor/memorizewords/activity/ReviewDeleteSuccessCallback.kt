/*
 * After a successful delete, shows a toast, reloads review content for learnTime or, if that is
 * empty, for the selected date, then clears the adapter's delete flag.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI

internal class ReviewDeleteSuccessCallback(private val activity: ReviewActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        ToasterUtilsI.warning("删除成功")
        activity.getContentForDate(
            if (activity.modelForWord.learnTime.isNotEmpty()) activity.modelForWord.learnTime else activity.model.selectedDate
        )
        activity.mAdapterReviewWord.setIsDel(false)
    }
}
