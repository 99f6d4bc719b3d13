/*
 * Error handler that passes only the error's message to ToasterUtilsI.warning and ignores its
 * code.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

internal val MarkWordStatusError: (Error) -> Unit = { error ->
        ToasterUtilsI.warning(error.message)
    }
