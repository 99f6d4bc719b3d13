/*
 * Hands each WordEsotericaGetPhoneticBean straight to the listener given at construction, so the
 * caller's lambda decides what is done with it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import kotlinx.coroutines.CoroutineScope

class WordEsotericaGetPhoneticInfoSuccess(private val listener: (WordEsotericaGetPhoneticBean) -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope, bean: WordEsotericaGetPhoneticBean) {
        listener.invoke(bean)
    }
}
