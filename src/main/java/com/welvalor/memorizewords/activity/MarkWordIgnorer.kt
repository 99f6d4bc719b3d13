/*
 * Accepts a result of any type and discards it, because invoke is empty.
 */
package com.welvalor.memorizewords.activity

class MarkWordIgnorer : (Any) -> Unit {

    override fun invoke(data: Any) {
    }
}
