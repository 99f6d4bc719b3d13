/*
 * Suspends on coreApi.homeLearnModeSwitch with dictValue and returns its untyped BaseInfo
 * response.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo

suspend fun BaseModel.homeLearnModeSwitchRequest(dictValue: String): BaseInfo<Any> = coreApi.homeLearnModeSwitch(dictValue)
