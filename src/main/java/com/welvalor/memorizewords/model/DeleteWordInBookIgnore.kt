/*
 * No-argument callback with an empty body; calling it does nothing.
 */
package com.welvalor.memorizewords.model

object DeleteWordInBookIgnore : () -> Unit {
    override fun invoke() {
    }
}
