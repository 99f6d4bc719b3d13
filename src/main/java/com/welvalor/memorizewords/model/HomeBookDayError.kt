/*
 * Takes an Error and does nothing with it; the body is empty.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.homeBookDayError(it: Error) {
}
