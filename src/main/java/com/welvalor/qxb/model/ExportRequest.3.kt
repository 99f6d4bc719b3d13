package com.welvalor.qxb.model

class ExportRequest(private val model: NoteActivityModel) {
    /**
     * Runs coreApi.nonMember with 10 and returns its result unchanged.
     */
    suspend operator fun invoke() = model.coreApi.nonMember(10)
}
