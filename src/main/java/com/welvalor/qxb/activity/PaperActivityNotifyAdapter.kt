/*
 * Makes the activity's adapter rebind every item, with no per-position change information.
 */
package com.welvalor.qxb.activity

internal class PaperActivityNotifyAdapter(private val activity: PaperActivity) : () -> Unit {
    override fun invoke() {
        activity.adapter.notifyDataSetChanged()
    }
}
