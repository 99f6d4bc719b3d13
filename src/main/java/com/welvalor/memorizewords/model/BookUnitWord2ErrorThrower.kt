/*
 * Turns a request Error into a thrown IllegalStateException whose message is the Error's toString
 * text; the scope is unused.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

internal object BookUnitWord2ErrorThrower : suspend (CoroutineScope, Error) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Error) {
        error(e.toString())
    }
}
