/*
 * Only calls hideLoading on the receiving BaseModel and does nothing else.
 */
package com.welvalor.memorizewords.model

private suspend fun BaseModel.virtualShopEditInterest55() {
    hideLoading()
}
