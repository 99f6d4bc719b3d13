/*
 * Accepts an Int value and ignores it, doing no work at all.
 */
package com.welvalor.memorizewords.activity

private object ReviewNoOpIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
