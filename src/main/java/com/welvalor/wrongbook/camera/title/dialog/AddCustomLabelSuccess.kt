package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.core.response.SourceLabel

/**
 * Expects custom to end with the "添加" entry, because removeLast throws on an empty list.
 */
suspend fun Model.onCustomLabelAdded(response: SourceLabel) {
    // The trailing "添加" entry is removed, the new label goes first and the entry is appended again
    custom.removeLast()
    // The new label is marked selected, and a null id or content becomes an empty string.
    custom.add(
        0,
        Content(
            id = response.id.orEmpty(),
            des = response.content.orEmpty(),
            selected = true,
            expand = false,
        )
    )
    custom += Content(id = "", des = "添加", selected = false, expand = false)
    customSuccess.value = true
}
