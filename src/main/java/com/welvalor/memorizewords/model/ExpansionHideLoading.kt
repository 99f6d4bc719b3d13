/*
 * Invoking the instance only calls hideLoading on the held model.
 */
package com.welvalor.memorizewords.model

internal class ExpansionHideLoading(
    private val model: DetailJDActivity2Model2
) {
    suspend operator fun invoke() {
        model.hideLoading()
    }
}
