/*
 * An error callback that silently ignores every error passed to it.
 */
package com.welvalor.memorizewords.model

internal object NoOpErrorListener : (com.evrorel.retrofit.bean.Error) -> Unit {
    override fun invoke(error: com.evrorel.retrofit.bean.Error) {
    }
}
