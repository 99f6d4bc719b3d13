/*
 * Wraps one call to coreApi.nonMember with the fixed argument 10 for the book, homework and note
 * models; each is a suspending invoke returning the BaseInfo<Boolean> unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo

class ExportRequest(private val model: BookActivityModel) {
    suspend operator fun invoke(): BaseInfo<Boolean> {
        return model.coreApi.nonMember(10)
    }
}

class HomeworkActivityExportRequest(private val model: HomeworkActivityModel) {

    suspend operator fun invoke(): BaseInfo<Boolean> {
        val type = 10
        return model.coreApi.nonMember(type)
    }
}

class NoteActivityExportRequest(private val model: NoteActivityModel) {
    suspend operator fun invoke() = model.coreApi.nonMember(10)
}
