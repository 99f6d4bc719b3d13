/*
 * Creates a new ImageView, the core view package type, on each call, already showing the mipmap
 * resource ic_core_print_paper_logo_vip.
 */
package com.welvalor.wrongbook.core.print.view.vip

import android.content.Context
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.view.ImageView

internal class PaperMultipleViewLogoFactory(private val context: Context) : () -> ImageView {
    override fun invoke() = ImageView(context).apply {
        setImageResource(R.mipmap.ic_core_print_paper_logo_vip)
    }
}
