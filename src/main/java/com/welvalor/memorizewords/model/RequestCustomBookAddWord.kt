/*
 * Suspending wrapper that passes wordId to coreApi.customBookAddWord and returns its result.
 */
package com.welvalor.memorizewords.model

suspend fun BaseModel.requestCustomBookAddWord(wordId: String) = coreApi.customBookAddWord(wordId)
