/*
 * Suspends on api.getUser and returns its BaseInfo<User> as is; any exception reaches the caller.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.User

suspend fun PayVipActivityModel.fetchUser(): BaseInfo<User> {
    return api.getUser()
}
