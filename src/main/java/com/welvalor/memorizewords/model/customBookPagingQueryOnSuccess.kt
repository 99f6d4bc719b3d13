/*
 * Hands the paging query result unchanged to the supplied onSuccess callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.CustomBookPagingQueryBean

internal fun customBookPagingQueryOnSuccess(onSuccess: (CustomBookPagingQueryBean) -> Unit, it: CustomBookPagingQueryBean) {
        onSuccess(it)
    }
