/*
 * Creates a fresh ImageView from the stored context on every call, leaving it unconfigured.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context

internal class PaperMultipleViewProblemPictureOneFactory(private val context: Context) :
    () -> ImageView {
    override fun invoke() = ImageView(context)
}
