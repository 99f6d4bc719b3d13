/*
 * Shows announcement text as HTML in a fixed-size dialog built on a Container, and runs the sure
 * callback when its confirm button is clicked.
 */
package com.welvalor.wrongbook.main.dialog.announcement

import android.os.Bundle
import android.view.View

import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.extension.setHtml
import com.evrorel.display.extension.getDp

class AnnouncementDialog(
    val text: String,
    val sure: () -> Unit,
) :
    Dialog(
        width = getDp(568),
        height = getDp(766),
        animStyleId = R.style.dialog_down_slip_anim,
        isDimEnabled = false
    ) {
    /**
     * Built lazily from requireActivity, so it is only created once view() runs with the dialog
     * attached.
     */
    private val container: Container by lazy { Container(requireActivity()) }

    override fun view(): View {
        container.content.setHtml(text)
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.sure.setOnClickListener { sure() }
    }
}
