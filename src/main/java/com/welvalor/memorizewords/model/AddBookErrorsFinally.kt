/*
 * Only calls hideLoading on the model it was built with.
 */
package com.welvalor.memorizewords.model

internal class AddBookErrorsFinally(private val model: BreakThrough1ActivityModel) {
    operator fun invoke() {
        model.hideLoading()
    }
}
