/*
 * No-argument callback that does nothing, usable wherever a () -> Unit is required.
 */
package com.welvalor.qxb.activity

internal object PaperActivityAdapterNoOp : () -> Unit {
    override fun invoke() = Unit
}
