/*
 * Shows a bottom-anchored dialog listing difficulty choices. It asks Model for the items, fills
 * the list once they arrive, and passes the tapped Content to listener before closing.
 */
package com.welvalor.wrongbook.recommend.dialog.difficulty

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.bean.Content
import com.welvalor.wrongbook.recommend.dialog.difficulty.adapter.DifficultyAdapter

class DifficultyDialog(
    val listener: (Content) -> Unit
) : Dialog(
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    R.style.dialog_up_slip_anim,
    Gravity.BOTTOM,
) {
    private val container by lazy { Container(requireActivity()) }
    private val model by viewModels<Model>()


    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before getContent_2 runs; LiveData keeps the value, so it is
        // delivered once the view lifecycle is active.
        model.contentSuccess.observe(viewLifecycleOwner) {
            container.content.adapter =
                DifficultyAdapter(model.content) {
                    // listener runs before dismiss, so it receives the choice while the dialog is
                    // still showing.
                    listener(it)
                    dismiss()
                }
            hideLoading()
        }
        showLoading()
        model.getContent_2()
    }
}
