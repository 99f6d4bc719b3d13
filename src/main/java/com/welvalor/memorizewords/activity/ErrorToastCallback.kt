package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.retrofit.bean.Error

/** Error callback that shows a warning toast. */
internal object ErrorToastCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Fails on null or on any argument that is not an Error.
        val error = result as Error
        ToasterUtilsI.warning(error.message)
    }
}
