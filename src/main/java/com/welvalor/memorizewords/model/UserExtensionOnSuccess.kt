/*
 * Passes the User to setUserInfo first, then hands the same User to onSuccess, so the callback
 * runs only after that call returns.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.mmkv.setUserInfo
import com.welvalor.memorizewords.response.User

internal fun userExtensionOnSuccess(
    onSuccess: (User) -> Unit,
    user: User,
) {
    setUserInfo(user)
    onSuccess(user)
}
