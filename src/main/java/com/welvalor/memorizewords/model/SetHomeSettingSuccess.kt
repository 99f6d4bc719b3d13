/*
 * Suspend callable forwarding the setting response data, possibly null, to its listener.
 */
package com.welvalor.memorizewords.model

internal class SetHomeSettingSuccess(
    private val listener: (Any?) -> Unit,
) {
    suspend operator fun invoke(data: Any?) {
        listener(data)
    }
}
