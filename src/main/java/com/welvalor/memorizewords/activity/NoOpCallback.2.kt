/*
 * Callback that accepts any argument and ignores it.
 */
package com.welvalor.memorizewords.activity

object NoOpCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
