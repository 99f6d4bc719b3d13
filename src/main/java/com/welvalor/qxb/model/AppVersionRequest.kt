/*
 * Fetches app version data through mainApi, which must be a CoreApi or the cast throws.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.api.CoreApi
import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.AppVersion

suspend fun MainActivityModel.appVersionRequest(): BaseInfo<AppVersion> =
    (mainApi as CoreApi).getAppVersion()
