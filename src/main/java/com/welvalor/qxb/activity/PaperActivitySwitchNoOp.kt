/*
 * Switch callback that ignores the Boolean it receives and does nothing.
 */
package com.welvalor.qxb.activity

internal object PaperActivitySwitchNoOp : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
