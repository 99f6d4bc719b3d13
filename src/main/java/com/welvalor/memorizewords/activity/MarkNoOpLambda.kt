package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

/**
 * Success callback that ignores the result.
 */
internal object MarkNoOpLambda : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
    }
}
