/*
 * Shows HTML text in an AnnouncementDialogContainer, passing touch = false to the base dialog;
 * tapping sure only runs the supplied callback.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.AnnouncementDialogContainer
import com.welvalor.memorizewords.extension.html
import com.evrorel.display.extension.dp

class AnnouncementDialog(
    val text: String,
    val sure: () -> Unit,
) : MyBaseDialogFragment(
    568.dp,
    766.dp,
    R.style.dialog_down_slip_anim,
    touch = false
) {

    private val container: AnnouncementDialogContainer by lazy {
        AnnouncementDialogContainer(requireActivity())
    }

    override fun view(): View {
        container.content.html = text
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No dismiss() is called here, so closing the dialog is left to the sure callback or to
        // other code.
        container.sure.setOnClickListener {
            sure()
        }
    }
}
