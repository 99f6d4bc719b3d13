/*
 * Suspends on the BaseModel's coreApi to fetch the user extension and returns its BaseInfo
 * unchanged.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.User
import com.welvalor.memorizewords.network.BaseInfo

internal suspend fun BaseModel.userExtensionRequest(): BaseInfo<User> =
    coreApi.getUserExtension()
