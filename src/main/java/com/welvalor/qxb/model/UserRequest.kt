/*
 * Calls getUser on the model's mainApi directly, with no cast, and returns its BaseInfo unchanged.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.User

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.userRequest(model: MainActivityModel): BaseInfo<User> {
    return model.mainApi.getUser()
}
