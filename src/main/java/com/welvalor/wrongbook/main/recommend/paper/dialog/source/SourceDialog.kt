/*
 * Bottom sheet for picking a paper source. It shows a Container, relabels the container's five
 * middle rows from the selected grade's school stage, and reports the tapped row through two
 * callbacks. des gets the row's text; content gets the same text, or an empty string for the first
 * row. Every option tap, and cancel, dismisses the dialog.
 */
package com.welvalor.wrongbook.main.recommend.paper.dialog.source

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.model.recommendGradeSelected
import com.welvalor.wrongbook.core.model.userGrade

internal class SourceDialog(
    val des: (String) -> Unit,
    val content:(String) -> Unit
): Dialog(height = ViewGroup.LayoutParams.WRAP_CONTENT,
    anim = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM) {

    private val container: Container by lazy {
        Container(requireActivity())
    }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userGrade?.contents?.apply {
            // If nothing is selected, the index falls back to 0. The size check skips relabelling
            // when the index is past the end of the list.
            val grade = recommendGradeSelected?.parentIndex ?: 0
            if (grade < size){
                // Only the three stage names below change the labels; any other des leaves the
                // rows blank.
                when(get(grade).des){
                    "初中" -> {
                        container.easy.text = "中考真题"
                        container.moreEasily.text = "中考模拟"
                        container.midRange.text = "期末试题"
                        container.moreDifficult.text = "期中试题"
                        container.difficult.text = "月考试题"
                    }
                    "小学" -> {
                        container.easy.text = "小升初真题"
                        container.moreEasily.text = "小升初模拟"
                        container.midRange.text = "期末试题"
                        container.moreDifficult.text = "期中试题"
                        container.difficult.text = "月考试题"
                    }
                    "高中" -> {
                        container.easy.text = "高考真题"
                        container.moreEasily.text = "高考模拟"
                        container.midRange.text = "期末试题"
                        container.moreDifficult.text = "期中试题"
                        container.difficult.text = "月考试题"
                    }
                }
            }
        }
        container.cancel.setOnClickListener { dismiss() }
        // The first row sends an empty content value, so callers can tell it apart from a specific
        // source, while des still gets its label.
        container.all.setOnClickListener { input(it,"") }
        // The reference must fit View.OnClickListener, so Kotlin resolves it to the one-argument
        // overload of input.
        container.easy.setOnClickListener(::input)
        container.moreEasily.setOnClickListener(::input)
        container.midRange.setOnClickListener (::input)
        container.moreDifficult.setOnClickListener (::input)
        container.difficult.setOnClickListener(::input)
    }

    private fun input(view: View,value: String) {
        if (view is TextView){
            des.invoke(view.text.toString())
        }
        content.invoke(value)
        dismiss()
    }

    private fun input(view: View) {
        if (view is TextView){
            view.text.toString().apply {
                des.invoke(this)
                content.invoke(this)
            }
        }
        dismiss()
    }
}
