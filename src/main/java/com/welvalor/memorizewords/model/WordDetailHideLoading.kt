/*
 * Suspend wrapper that only calls the model's hideLoading.
 */
package com.welvalor.memorizewords.model

suspend fun wordDetailHideLoading(
    model: DetailJDActivity2Model2,
) {
    model.hideLoading()
}
