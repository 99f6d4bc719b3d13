/*
 * No-argument action that does nothing when invoked.
 */
package com.welvalor.qxb.activity

internal object PaperActivityEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
