/*
 * When invoked as a no-argument function, opens HintActivity with the wrapped Error's message.
 */
package com.welvalor.qxb.network

import com.welvalor.qxb.activity.HintActivity
import com.evrorel.retrofit.bean.Error

class UpdateHintAction(private val error: Error) : () -> Unit {
    override fun invoke() {
        HintActivity.open(error.message)
    }
}
