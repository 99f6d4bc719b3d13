/*
 * Shows announcement text as HTML in a fixed-size dialog created with touch set to false, and
 * reports a confirm through sure().
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.AnnouncementDialogContainer
import com.welvalor.qxb.extension.setHtml
import com.evrorel.display.extension.getDp

class AnnouncementDialog(val text: String, val sure: () -> Unit) : MyBaseDialogFragment(getDp(568), getDp(766), R.style.dialog_down_slip_anim, touch = false) {

    private val container by lazy { AnnouncementDialogContainer(requireActivity()) }

    override fun view(): View = container.apply {
        content.setHtml(text)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener never calls dismiss(), so pressing confirm only runs sure().
        container.sure.setOnClickListener {
            sure()
        }
    }
}
