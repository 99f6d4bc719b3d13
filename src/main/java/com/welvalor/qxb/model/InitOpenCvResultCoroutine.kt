/*
 * Builds a coroutine block that passes the Boolean held in success to listener.
 */
package com.welvalor.qxb.model

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

fun initOpenCvResultCoroutine(
    listener: (Boolean) -> Unit,
    success: Ref.BooleanRef
): suspend CoroutineScope.() -> Unit = {
    listener.invoke(success.element)
}
