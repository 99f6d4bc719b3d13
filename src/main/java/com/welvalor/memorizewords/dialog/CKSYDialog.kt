/*
 * Shows one word entry in a bottom-anchored dialog, filled from a nullable list item. The play
 * button forwards to the play callback and leaves the dialog open.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.CKSYDialogContainer
import com.welvalor.memorizewords.response.KSBDCResponse

class CKSYDialog(
    val dc: KSBDCResponse.ListBean?, val play: () -> Unit, val listener: (state: Int) -> Unit
) : MyBaseDialogFragment(0, -2, R.style.dialog_up_slip_anim, Gravity.BOTTOM) {

    private val container by lazy { CKSYDialogContainer(requireActivity()) }
    override fun view() = container
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Safe calls mean a null item or null vocabularyObject sets null text, which leaves these
        // views empty instead of throwing.
        container.name.text = dc?.vocabularyObject?.wordsCode
        container.soundmark.text = dc?.vocabularyObject?.pronUk
        container.explain.text = dc?.vocabularyObject?.wordsName

        container.play.setOnClickListener {
            play()
        }

    }


}
