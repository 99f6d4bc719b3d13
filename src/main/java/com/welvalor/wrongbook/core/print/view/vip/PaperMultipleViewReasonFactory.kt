/*
 * Each invoke returns a separate ReasonMultipleView created with the stored context.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context

internal class PaperMultipleViewReasonFactory(private val context: Context) :
    () -> ReasonMultipleView {
    override fun invoke() = ReasonMultipleView(context)
}
