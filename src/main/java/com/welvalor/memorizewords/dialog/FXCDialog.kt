/*
 * A bottom-anchored dialog that shows a word's spelling and UK pronunciation from a
 * KSBDCResponse.ListBean and styles up to four answer options from a list of FXCYDDAResponse.
 * onViewCreated fills in the header and wires the play button to the play callback. It wires the
 * main button to dismiss the dialog and then pass 0 to listener. Each option whose answerState is
 * true gets blue text and a blue border on a white fill; the others get grey.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.FXCDialogContainer
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.KSBDCResponse
import com.evrorel.display.extension.getDp

class FXCDialog constructor(
    val dc: KSBDCResponse.ListBean?,
    val da: ArrayList<FXCYDDAResponse>?,
    val play: () -> Unit,
    val listener: (Int) -> Unit
) : MyBaseDialogFragment(
    height = 678.getDp(),
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {
    /**
     * Built lazily from the activity on first use; view() returns it and onViewCreated fills it.
     */
    private val container by lazy { FXCDialogContainer(requireActivity()) }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If dc or its vocabularyObject is null, the text is set to null and the view shows
        // nothing.
        container.name.text = dc?.vocabularyObject?.wordsCode
        container.soundmark.text = dc?.vocabularyObject?.pronUk
        container.play.setOnClickListener { play() }
        container.button.setOnClickListener {
            // dismiss is requested before listener runs, so the callback always sees the dialog
            // already closing.
            dismiss()
            listener(0)
        }
        da?.let {
            // Options are styled only when the list has at least four entries. With fewer, all
            // four option views keep their default look; entries past the fourth are ignored. For
            // example, a list of 3 skips this block entirely.
            if (it.size > 3) {
                it[0].apply {
                    container.xx1.apply {
                        // The comparison with true makes a null answerState take the grey style,
                        // the same as false.
                        if (answerState == true) {
                            setTextColor(0xFF055FFD.toInt())
                            backgroundPaint.color = 0xFFFFFFFF.toInt()
                            backgroundBorderPaint.color = 0xFF055FFD.toInt()
                        } else {
                            setTextColor(0xFF666666.toInt())
                            backgroundPaint.color = 0xFFFFFFFF.toInt()
                            backgroundBorderPaint.color = 0xFF666666.toInt()
                        }
                        text = wordsName
                        // Requests a redraw so the changed paint colours appear.
                        invalidate()
                    }
                }
                // The same styling as the first option, applied to the second view; the third and
                // fourth follow the same pattern.
                it[1].apply {
                    container.xx2.apply {
                        if (answerState == true) {
                            setTextColor(0xFF055FFD.toInt())
                            backgroundPaint.color = 0xFFFFFFFF.toInt()
                            backgroundBorderPaint.color = 0xFF055FFD.toInt()
                        } else {
                            setTextColor(0xFF666666.toInt())
                            backgroundPaint.color = 0xFFFFFFFF.toInt()
                            backgroundBorderPaint.color = 0xFF666666.toInt()
                        }
                        text = wordsName
                    }
                }
                it[2].apply {
                    container.xx3.apply {
                        if (answerState == true) {
                            setTextColor(0xFF055FFD.toInt())
                            backgroundPaint.color = 0xFFFFFFFF.toInt()
                            backgroundBorderPaint.color = 0xFF055FFD.toInt()
                        } else {
                            setTextColor(0xFF666666.toInt())
                            backgroundPaint.color = 0xFFFFFFFF.toInt()
                            backgroundBorderPaint.color = 0xFF666666.toInt()
                        }
                        text = wordsName
                    }
                }
                it[3].apply {
                    container.xx4.apply {
                        if (answerState == true) {
                            setTextColor(0xFF055FFD.toInt())
                            backgroundPaint.color = 0xFFFFFFFF.toInt()
                            backgroundBorderPaint.color = 0xFF055FFD.toInt()
                        } else {
                            setTextColor(0xFF666666.toInt())
                            backgroundPaint.color = 0xFFFFFFFF.toInt()
                            backgroundBorderPaint.color = 0xFF666666.toInt()
                        }
                        text = wordsName
                    }
                }
            }
        }
    }
}
