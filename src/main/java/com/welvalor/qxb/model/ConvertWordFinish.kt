/*
 * Hides the model's loading indicator first, then runs the supplied listener.
 */
package com.welvalor.qxb.model

class ConvertWordFinish(
    private val model: PaperActivityModel,
    private val listener: () -> Unit
) {
    suspend operator fun invoke() {
        model.hideLoading()
        listener.invoke()
    }
}
