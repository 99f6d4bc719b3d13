/*
 * Forwards the result data unchanged to the stored onSuccess callback.
 */
package com.welvalor.memorizewords.model

internal class EditCustomBookUnitOnSuccess(
    private val onSuccess: (Any?) -> Unit
) {
    suspend operator fun invoke(data: Any?) = onSuccess(data)
}
