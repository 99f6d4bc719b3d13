package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.response.SourceLabel

/**
 * Expects custom to be non-empty with the add entry last; removeLast throws on an empty list.
 */
fun Model.onCustomLabelAdded(bean: SourceLabel) {
    // drop the trailing "add" entry, then put it back after the new label
    custom.removeLast()

    // Index 0 puts the new label first and selected. A null id or content becomes an empty string.
    custom.add(
        0, Content(
            id = bean.id ?: "",
            des = bean.content ?: "",
            isUpdate = false,
            isSelected = true
        )
    )
    custom.add(Content(id = "", des = "添加", isUpdate = false, isSelected = false))
    customSuccess.value = true
    hideLoading()
}
