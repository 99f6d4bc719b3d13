/*
 * Suspending wrapper that passes dictType to coreApi.dictDataSelectType and returns its result.
 */
package com.welvalor.memorizewords.model

suspend fun BaseModel.requestDictDataSelectType(dictType: String) = coreApi.dictDataSelectType(dictType)
