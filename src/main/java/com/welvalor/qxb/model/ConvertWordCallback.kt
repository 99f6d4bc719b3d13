/*
 * A shared callback that does nothing when invoked.
 */
package com.welvalor.qxb.model

object ConvertWordCallback : () -> Unit {
    override fun invoke() {

    }
}
