/*
 * Bottom dialog listing the user's subjects with the one matching subjectId preselected; tapping
 * an item passes its content to listener and closes the dialog.
 */
package com.welvalor.wrongbook.recommend.dialog.subject

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.recommend.dialog.subject.adapter.SubjectAdapter
import com.evrorel.display.extension.dp

class SubjectDialog(
        val subjectId: String,
        val listener: (content: Content) -> Unit) : Dialog(-1, 460.dp, R.style.dialog_up_slip_anim, Gravity.BOTTOM) {

    private val container: Container by lazy { Container(requireActivity()) }
    private val model: Model by viewModels()

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // This observer is registered before getSubject so that the value set synchronously is
        // caught; LiveData keeps the latest value and delivers it once the view lifecycle has
        // started.
        model.contentSuccess.observe(viewLifecycleOwner) {
            container.content.adapter = SubjectAdapter(model.content) {
                listener(it)
                dismiss()
            }
            hideLoading()
        }
        showLoading()
        // This is set before loading, since it decides which item is marked selected.
        model.subjectId = subjectId
        model.getSubject()
    }
}
