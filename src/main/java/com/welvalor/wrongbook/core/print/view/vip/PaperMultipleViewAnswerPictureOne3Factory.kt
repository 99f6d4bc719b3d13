/*
 * Each invoke returns a separate ImageView built from the stored context, with no further setup.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context

internal class PaperMultipleViewAnswerPictureOne3Factory(private val context: Context) :
    () -> ImageView {
    override fun invoke() = ImageView(context)
}
