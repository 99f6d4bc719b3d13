/*
 * Passes the Error e to onError as is and returns its result.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal fun dictDataSelectTypeOnError(
    onError: (Error) -> Unit,
    e: Error,
) = onError(e)
