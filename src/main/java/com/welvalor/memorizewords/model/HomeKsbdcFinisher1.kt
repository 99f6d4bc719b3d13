/*
 * Ends the KSBDC load by hiding the loading indicator and doing nothing else.
 */
package com.welvalor.memorizewords.model

import kotlinx.coroutines.CoroutineScope

private suspend fun DetailJDActivity2Model2.finishHomeKsbdc(scope: CoroutineScope) {
    hideLoading()
}
