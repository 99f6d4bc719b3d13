/*
 * Success handler for the recite call, which takes the untyped result and leaves it unused.
 */
package com.welvalor.memorizewords.model

internal suspend fun WordsDetailActivityModelReciteSuccess(any: Any?) {
}
