/*
 * Fetches the current User through the model's api, returning the BaseInfo wrapper as is.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.User

internal class UserFetcher(private val model: PayDialogModel) {

    suspend fun run(): BaseInfo<User> = model.api.getUser()

}
