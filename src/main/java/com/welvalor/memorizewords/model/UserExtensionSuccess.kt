package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.mmkv.setUserInfo
import com.welvalor.memorizewords.response.User

/** Stores the user locally, then hands it to [onSuccess]. */
fun userExtensionSuccess(user: User, onSuccess: (User) -> Unit, ) {
    // Stored before the callback, so code run by onSuccess reads the new user.
    setUserInfo(user)
    onSuccess(user)
}
