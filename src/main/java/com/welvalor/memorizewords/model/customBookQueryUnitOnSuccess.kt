/*
 * Hands the fetched unit list unchanged to the supplied onSuccess callback.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.bean.CustomBookUnitResponse

internal fun customBookQueryUnitOnSuccess(onSuccess: (List<CustomBookUnitResponse>) -> Unit, it: List<CustomBookUnitResponse>) {
        onSuccess(it)
    }
