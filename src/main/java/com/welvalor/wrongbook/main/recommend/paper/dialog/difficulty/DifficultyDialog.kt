/*
 * Shows the difficulty menu as a bottom dialog and reports a choice through two callbacks. des
 * receives the tapped label's text, and content receives the level: null for the first row, then 1
 * to 5 in row order from easy down to difficult.
 */
package com.welvalor.wrongbook.main.recommend.paper.dialog.difficulty

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog

/**
 * 切换题目难度对话框
 */
class DifficultyDialog(
    val des: (String) -> Unit,
    val content: (Int?) -> Unit
) : Dialog(
    height = -2,
    themeId = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM
) {

    private val container by lazy {
        Container(requireActivity())
    }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel only dismisses, and neither callback runs.
        container.cancel.setOnClickListener {
            dismiss()
        }
        container.all.setOnClickListener {
            input(it, null)
        }
        container.easy.setOnClickListener {
            input(it, 1)
        }
        container.moreEasily.setOnClickListener {
            input(it, 2)
        }
        container.midRange.setOnClickListener {
            input(it, 3)
        }
        container.moreDifficult.setOnClickListener {
            input(it, 4)
        }
        container.difficult.setOnClickListener {
            input(it, 5)
        }
    }

    /**
     * des runs before content, then the dialog closes. Label text is sent only when the clicked
     * view is a TextView, which all six rows are.
     */
    private fun input(view: View, value: Int?) {
        if (view is TextView) {
            des(view.text.toString())
        }
        content(value)
        dismiss()
    }
}
