/*
 * Shows a full-width sheet anchored to the bottom that lists grade groups for the given grade id.
 * Picking an entry reports it to the listener and closes the sheet. The view model loads the
 * groups, and the observer then swaps in a new adapter and hides the loading state.
 */
package com.welvalor.wrongbook.recommend.dialog.grade

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.recommend.dialog.grade.adapter.ContentAdapter
import com.evrorel.display.extension.dp

class GradeDialog(
    val gradeId: String,
    val listener: (Content) -> Unit
) : Dialog(MATCH_PARENT, 980.dp, R.style.dialog_up_slip_anim, Gravity.BOTTOM) {
    private val container by lazy { Container(requireActivity()) }
    private val model by viewModels<Model>()

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.contentSuccess.observe(viewLifecycleOwner) {
            container.content.adapter = ContentAdapter(model.content) {
                listener(it)
                dismiss()
            }
            hideLoading()
        }
        showLoading()
        // Set before loading, since the model marks the entry matching this id as selected.
        model.gradeId = gradeId
        model.getGrade()
    }

}
