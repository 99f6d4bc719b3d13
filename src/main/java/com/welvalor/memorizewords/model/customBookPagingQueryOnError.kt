/*
 * Passes an Error straight to the supplied onError callback without handling it.
 */
package com.welvalor.memorizewords.model

import com.evrorel.retrofit.bean.Error

internal fun customBookPagingQueryOnError(onError: (Error) -> Unit, it: Error) {
        onError(it)
    }
