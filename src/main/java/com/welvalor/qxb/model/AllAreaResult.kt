/*
 * Rebuilds the stored area label from this AllArea, one Content per item, then saves it back.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.bean.Label
import com.welvalor.qxb.mmkv.getAllArea
import com.welvalor.qxb.mmkv.setAllArea
import com.welvalor.qxb.response.AllArea

suspend fun AllArea.allAreaResult(
) {
    // Falls back to an empty label when no area list has been stored yet
    val allLabel = getAllArea() ?: Label(contents = ArrayList())
    val contents = allLabel.contents
    // Contents is cleared and refilled only when it is an ArrayList; otherwise nothing is saved.
    if (contents is ArrayList<*>) {
        contents.clear()
        for (i in this) {
            // Null ids and names become empty strings; other fields use fixed defaults.
            val content = Content(
                i.id ?: "",
                0,
                i.areaName ?: "",
                "",
                false,
                false
            )
            @Suppress("UNCHECKED_CAST")
            (contents as ArrayList<Content>).add(content)
        }

        setAllArea(
            Label(contents = contents)
        )
    }
}
