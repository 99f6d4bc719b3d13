/*
 * A no-op callback for any place that needs a () -> Unit listener.
 */
package com.welvalor.memorizewords.model

internal object DetailJDActivity3ModelSetHomeRSDCEmptyListener : () -> Unit {
    override fun invoke() {

    }
}
