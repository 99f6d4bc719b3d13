/*
 * Appends a further page of records to the model's paper list and sets paperSuccess.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.response.ResourceListResponse

internal class PaperListMoreHandler(private val model: EditActivity4Model) {

    fun handle(response: ResourceListResponse) {
        response.records?.let {
            model.paper.addAll(it)
        }
        if (model.paper.size > 0) {
            // Here more compares only this page's record count with pageSize.
            model.paper[model.paper.size - 1].more = (response.records?.size ?: 0) == model.pageSize
        }
        model.paperSuccess.value = true
    }
}
