package com.welvalor.memorizewords.activity

/** Success callback that ignores the result. */
object NoOpSuccessCallback : (Any?) -> Unit {
    /**
     * Used for the "0" status request, whose success needs no local change.
     */
    override fun invoke(p1: Any?) {
    }
}
