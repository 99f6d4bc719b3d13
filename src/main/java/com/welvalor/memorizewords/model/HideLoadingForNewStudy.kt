/*
 * Only calls the model's hideLoading and does no other work.
 */
package com.welvalor.memorizewords.model

internal fun DetailJDActivity2Model2.hideLoadingForNewStudy() {
    hideLoading()
}
