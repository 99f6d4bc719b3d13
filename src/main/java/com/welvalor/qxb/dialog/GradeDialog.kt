/*
 * Bottom-anchored dialog that asks GradeDialogModel for content of one grade and shows it in a
 * list. Loading shows until contentSuccess fires, then the adapter is filled from model.content.
 * Tapping an item passes it to the listener and closes the dialog.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.ContentAdapter18
import com.welvalor.qxb.bean.Content
import com.welvalor.qxb.container.GradeDialogContainer
import com.welvalor.qxb.model.GradeDialogModel
import com.evrorel.display.extension.dp

/**
 * 按年级加载内容并回调所选内容的弹窗
 */
class GradeDialog(val gradeId: String, val listener:(Content)->Unit) : MyBaseDialogFragment(-1, 980.dp, R.style.dialog_up_slip_anim, Gravity.BOTTOM) {
    /**
     * Built lazily through requireActivity, so it is first touched only when view() runs while
     * attached.
     */
    private val container by lazy { GradeDialogContainer(requireActivity()) }
    override fun view(): View = container
    private val model by viewModels<GradeDialogModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.contentSuccess.observe(viewLifecycleOwner){
            // Each contentSuccess emission replaces the adapter with a fresh one over the current
            // model.content.
            container.content.adapter = ContentAdapter18(model.content) {
                listener(it)
                // The listener runs before dismiss, so the caller gets the item while the dialog
                // still exists.
                dismiss()
            }
            hideLoading()
        }
        // Loading is hidden only inside the success observer.
        showLoading()
        model.gradeId = gradeId
        model.getGrade()
    }

}
