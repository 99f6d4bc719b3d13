/*
 * Routes an Error by its code: a code of exactly 200 goes to onSuccess, and any other code goes to
 * onError.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

fun handleVirtualShopAddGoldResult(
    error: Error,
    onSuccess: (Any) -> Unit,
    onError: (Error) -> Unit,
) {
    if (error.code == 200) {
        // The Error object itself becomes the success value.
        onSuccess(error)
    } else {
        onError(error)
    }
}
