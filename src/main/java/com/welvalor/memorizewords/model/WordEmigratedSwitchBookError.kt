/*
 * Routes an Error by its code: code 200 calls the listener passed at construction, while any other
 * code shows e.message through ToasterUtilsI.warning.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error
import kotlinx.coroutines.CoroutineScope

class WordEmigratedSwitchBookError(private val listener: (Any) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope, e: Error) {
        if (e.code == 200) {
            listener.invoke(scope)
        } else {
            ToasterUtilsI.warning(e.message)
        }
    }
}
