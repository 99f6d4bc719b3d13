/*
 * Finishes the captured BreakThrough4Activity when invoked, with no arguments and no result.
 */
package com.welvalor.memorizewords.activity

import kotlin.jvm.internal.Lambda

class BreakThrough4ActivitySetContent41(private val activity: BreakThrough4Activity) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
