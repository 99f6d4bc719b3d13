package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

/**
 * A successful "0" status needs no local change. Only its failure is handled.
 */
internal object MarkNoOpLambda : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
    }
}
