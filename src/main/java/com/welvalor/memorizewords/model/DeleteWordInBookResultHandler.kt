package com.welvalor.memorizewords.model

// deleteWordInBook 中删除生词本 API 的响应处理。
class DeleteWordInBookResultHandler(
    private val model: DetailJDActivity2Model2,
    private val listener: () -> Unit
) {
    // bjId 置空 -> hideLoading -> listener()
    suspend operator fun invoke(ignored: Any) {
        // Clearing bjId makes later adds use the add path, not edit.
        model.bjId = ""
        model.hideLoading()
        listener()
    }
}
