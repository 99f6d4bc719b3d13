/*
 * Only calls hideLoading on the given home fragment model.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.hideHomeBookDayLoading(model: HomeFragmentModel) {
    model.hideLoading()
}
