/*
 * Bottom-anchored dialog that loads one subject's content through SubjectDialogModel and lists it
 * with SubjectAdapter4. Picking an item passes that Content to the caller's listener and closes
 * the dialog. A loading indicator is shown before the request and hidden once contentSuccess
 * emits.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.SubjectAdapter4
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.SubjectDialogContainer
import com.welvalor.qxb.model.SubjectDialogModel
import com.evrorel.display.extension.getDp

class SubjectDialog(val subjectId: String, val listener: (Content) -> Unit) :
    MyBaseDialogFragment(
        ViewGroup.LayoutParams.MATCH_PARENT,
        getDp(460),
        R.style.dialog_up_slip_anim,
        Gravity.BOTTOM
    ) {

    private val container by lazy {
        SubjectDialogContainer(requireActivity())
    }

    private val model by viewModels<SubjectDialogModel>()

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model.contentSuccess.observe(viewLifecycleOwner) {
            // A new adapter is built from model.content on each contentSuccess emission. The click
            // lambda receives the picked Content as its receiver, this.
            container.content.adapter = SubjectAdapter4(model.content) {

                listener(this)

                dismiss()
            }

            hideLoading()

        }

        showLoading()
        model.subjectId = subjectId
        model.getSubject()

    }


}
