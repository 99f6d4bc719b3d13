/*
 * Provides a no-op () -> Unit listener; invoking it has no effect.
 */
package com.welvalor.qxb.model

object PreviewActivityModelExportListener : () -> Unit {

    override fun invoke() {
    }
}
