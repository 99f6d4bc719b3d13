/*
 * Ends the recharge-card apply flow by calling the model's hideLoading.
 */
package com.welvalor.memorizewords.model

fun BaseModel.rechargeCardApplyComplete() {
    hideLoading()
}
