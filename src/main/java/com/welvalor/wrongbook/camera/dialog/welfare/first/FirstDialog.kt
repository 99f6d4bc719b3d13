/*
 * Shows a small dialog whose view is this package's Container; tapping its close view, tapping its
 * button or a signal from the model's close data each dismiss it. Only the button also runs the
 * listener. The close observer is registered before the timer is started.
 */
package com.welvalor.wrongbook.camera.dialog.welfare.first

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.dialog.Model

class FirstDialog(val listener: () -> Unit) : Dialog(-2, -2, com.welvalor.wrongbook.core.R.style.scale_alpha_anim) {
    private val container by lazy { Container(requireActivity()) }
    private val model by viewModels<Model>()
    override val baseModel get() = model
    override fun view(): View = container
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.close.observe(viewLifecycleOwner) { dismiss() }
        container.close.setOnClickListener { dismiss() }
        container.button.setOnClickListener {
            dismiss()
            // The listener runs after dismiss() has been requested.
            listener()
        }
        // Dismiss automatically after 5 seconds
        model.close(5000L)
    }
}
