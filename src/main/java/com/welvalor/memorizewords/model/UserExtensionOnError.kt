/*
 * Forwards the Error e unchanged to onError and returns whatever it returns.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal fun userExtensionOnError(
    onError: (Error) -> Unit,
    e: Error,
) = onError(e)
