package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.User

/**
 * Suspends, so call it from a coroutine; the user stays wrapped in BaseInfo.
 */
suspend fun BaseModel.userExtensionRequest(): BaseInfo<User> = coreApi.getUserExtension()
