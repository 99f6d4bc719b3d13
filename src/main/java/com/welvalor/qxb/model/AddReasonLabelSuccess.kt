/*
 * Handles a newly added reason label by putting it at the front of the model's reason list, then
 * flags success and hides loading.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.response.SourceLabel
import kotlinx.coroutines.CoroutineScope

class AddReasonLabelSuccess(private val model: ProblemModel) {
    operator fun invoke(scope: CoroutineScope, label: SourceLabel) {
        // Removes the last entry before the new label is prepended; an add entry is appended
        // afterwards, so the list ends with it.
        model.reason.removeLast()
        model.reason.add(
            0,
            Content(label.id ?: "", des = label.content ?: "", isUpdate = true)
        )
        model.reason.add(Content("", des = "添加"))
        model.reasonSuccess.value = true
        model.hideLoading()
    }
}
