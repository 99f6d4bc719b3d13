/*
 * Calls loinTime through CoreApi and returns the untyped BaseInfo response.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.BaseInfo
import kotlinx.coroutines.CoroutineScope

class LoginTimeRequest(
    private val model: MainActivityModel,
) {
    /**
     * mainApi must be a CoreApi at runtime, or the cast throws.
     */
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<Any> =
        (model.mainApi as CoreApi).loinTime()
}
