package com.welvalor.memorizewords.activity

/** Success callback that ignores the result. */
object NoOpSuccessCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
