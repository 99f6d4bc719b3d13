/*
 * Shows the reward dialog built from Container. Tapping the close image, tapping the clickable
 * content image or a signal from the model's close data each dismiss it. Only the content tap also
 * runs the listener. The observer is registered before the ten-second timer starts.
 */
package com.welvalor.wrongbook.camera.dialog.welfare.get

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.dialog.Model

class WelfareGetDialog(val listener: () -> Unit) : Dialog(-2, -2, com.welvalor.wrongbook.core.R.style.scale_alpha_anim) {
    private val container by lazy { Container(requireActivity()) }
    private val model by viewModels<Model>()
    override val baseModel get() = model
    override fun view(): View = container
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.close.observe(viewLifecycleOwner) { dismiss() }
        container.close.setOnClickListener { dismiss() }
        container.content.setOnClickListener {
            dismiss()
            listener()
        }
        // Dismiss automatically after 10 seconds
        model.close(10000L)
    }
}
