/*
 * Builds a new ReasonMultipleView from the stored context each time it is invoked.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context

internal class PaperMultipleViewReason2Factory(private val context: Context) :
    () -> ReasonMultipleView {
    override fun invoke() = ReasonMultipleView(context)
}
