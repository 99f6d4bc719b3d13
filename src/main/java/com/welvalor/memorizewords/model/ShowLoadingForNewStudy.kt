/*
 * Only calls the model's showLoading and does no other work.
 */
package com.welvalor.memorizewords.model

internal fun DetailJDActivity2Model2.showLoadingForNewStudy() {
    showLoading()
}
