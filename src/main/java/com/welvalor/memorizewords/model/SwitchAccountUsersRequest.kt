/*
 * Requests account-switch info for userId and routes the outcome: successful results go to
 * onSuccess, failures to onError, which does nothing by default.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.AccountSwitchReturnInfo
import com.evrorel.retrofit.bean.Error

fun BaseModel.switchAccountUsers(
    userId: String,
    onError: Error.() -> Unit = {},
    onSuccess: (AccountSwitchReturnInfo) -> Unit
) {
//获取小号信息
    launch(
        api = { coreApi.switchAccountUsers(userId) },
        success = {
            onSuccess(it)
        },
        error = {
            onError(it)
        })
}
