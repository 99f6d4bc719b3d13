/*
 * Each invoke yields a new AppCompatImageView with no image set, so the caller must supply what it
 * shows.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

internal class PaperMultipleViewQr2Factory(private val context: Context) :
    () -> AppCompatImageView {
    override fun invoke() = AppCompatImageView(context)
}
