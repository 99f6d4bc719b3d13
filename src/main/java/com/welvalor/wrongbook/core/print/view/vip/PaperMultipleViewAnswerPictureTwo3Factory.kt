/*
 * Each invoke yields a new ImageView built from the stored context, with no further setup.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context

internal class PaperMultipleViewAnswerPictureTwo3Factory(private val context: Context) :
    () -> ImageView {
    override fun invoke() = ImageView(context)
}
