/*
 * Returns a separate, blank AppCompatImageView on every call; no drawable or bitmap is set here.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

internal class PaperMultipleViewQrFactory(private val context: Context) :
    () -> AppCompatImageView {
    override fun invoke() = AppCompatImageView(context)
}
