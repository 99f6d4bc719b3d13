/*
 * Error callback that does nothing, so the failure passes silently.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

internal object ReviewGetDataErrorIgnore2 : (Error) -> Unit {
    override fun invoke(error: Error) {}
}
