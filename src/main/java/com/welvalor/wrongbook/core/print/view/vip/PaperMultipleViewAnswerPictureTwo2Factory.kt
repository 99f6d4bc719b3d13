/*
 * Returns a new ImageView, bound to the stored context and with nothing set on it, each time it is
 * invoked.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context

internal class PaperMultipleViewAnswerPictureTwo2Factory(private val context: Context) :
    () -> ImageView {
    override fun invoke() = ImageView(context)
}
