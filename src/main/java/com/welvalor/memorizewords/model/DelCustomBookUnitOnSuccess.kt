/*
 * Passes any result data, null included, straight to the stored success callback.
 */
package com.welvalor.memorizewords.model

internal class DelCustomBookUnitOnSuccess(
    private val onSuccess: (Any?) -> Unit
) {
    suspend operator fun invoke(data: Any?) = onSuccess(data)
}
