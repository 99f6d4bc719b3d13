/*
 * Accepts a nullable result of any type and does nothing with it.
 */
package com.welvalor.memorizewords.activity

private object ReviewNoOpAnyCallback : (Any?) -> Unit {
    override fun invoke(result: Any?) {
    }
}
