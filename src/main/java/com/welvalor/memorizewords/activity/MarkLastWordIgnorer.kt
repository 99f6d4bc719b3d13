/*
 * Callback for a result of any type whose empty invoke discards the value passed.
 */
package com.welvalor.memorizewords.activity

class MarkLastWordIgnorer : (Any) -> Unit {

    override fun invoke(data: Any) {
    }
}
