/*
 * Sets the model's history-member flag before running fetchVip, so a fetch that reads the flag
 * sees the new value.
 */
package com.welvalor.qxb.model

class HistoryMemberUpdater(private val model: PayVipActivityModel) {
    fun update(data: Boolean, fetchVip: () -> Unit) {
        model.isHistoryMember = data
        fetchVip()
    }
}
