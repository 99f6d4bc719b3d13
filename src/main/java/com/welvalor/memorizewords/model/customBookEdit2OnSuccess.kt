/*
 * Passes the ListBean result straight to the given onSuccess callback without changing it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.CustomBookPagingQueryBean

internal fun customBookEdit2OnSuccess(onSuccess: (CustomBookPagingQueryBean.ListBean) -> Unit, it: CustomBookPagingQueryBean.ListBean) {
        onSuccess(it)
    }
