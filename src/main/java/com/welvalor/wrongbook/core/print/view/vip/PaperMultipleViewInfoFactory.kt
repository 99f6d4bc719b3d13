/*
 * Creates a new InfoView from the stored context on every call.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context

internal class PaperMultipleViewInfoFactory(private val context: Context) : () -> InfoView {
    override fun invoke() = InfoView(context)
}
