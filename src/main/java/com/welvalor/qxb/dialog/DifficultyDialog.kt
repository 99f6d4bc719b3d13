/*
 * Bottom sliding dialog that loads content through its view model and keeps a loading indicator up
 * until the success signal arrives, then lists the items. A tap hands the chosen Content to the
 * listener and closes the dialog.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.DifficultyAdapter
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.DifficultyDialogContainer
import com.welvalor.qxb.model.DifficultyDialogModel

class DifficultyDialog(val listener: (Content) -> Unit) :
    MyBaseDialogFragment(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        R.style.dialog_up_slip_anim,
        Gravity.BOTTOM
    ) {
    /**
     * Lazy, since requireActivity only works once the fragment is attached.
     */
    private val container by lazy { DifficultyDialogContainer(requireActivity()) }
    private val model by viewModels<DifficultyDialogModel>()

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        model.contentSuccess.observe(viewLifecycleOwner) {
            container.content.adapter = DifficultyAdapter(model.content) {
                // Inside the item callback, this is the tapped Content.
                listener.invoke(this)
                dismiss()
            }
            hideLoading()
        }
        showLoading()
        model.getContent_2()
    }
}
