/*
 * Calls listener only when value is non-null, so a null value means listener is never invoked.
 */
package com.welvalor.memorizewords.model

suspend fun BreakThrough1ActivityModel.wordLexiconGetWord2(listener: (String) -> Unit, value: String?) {
    value?.let {
        listener(it)
    }
}
