package com.welvalor.memorizewords.activity

/**
 * Shared no-op for callers that ignore the Boolean result.
 */
internal object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // The result is not used here.
    }
}
