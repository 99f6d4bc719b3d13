/*
 * Each invoke returns a separate InfoView built from the stored context.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context

internal class PaperMultipleViewInfo2Factory(private val context: Context) : () -> InfoView {
    override fun invoke() = InfoView(context)
}
