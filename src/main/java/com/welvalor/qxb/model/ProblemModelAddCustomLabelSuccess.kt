package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.response.SourceLabel

fun ProblemModel.onAddCustomLabelSuccess(label: SourceLabel) {
    // The last entry is the "add" button; put the new label first and re-append the button
    custom.removeLast()
    // A null id or content from the server becomes an empty string.
    custom.add(0, Content(id = label.id ?: "", des = label.content ?: "", isSelected = false))
    custom.add(Content(id = "", des = "添加", isSelected = false))
    customSuccess.value = true
}
