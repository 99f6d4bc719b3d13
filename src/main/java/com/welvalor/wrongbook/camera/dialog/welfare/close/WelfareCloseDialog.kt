/*
 * Shows the hand-laid-out close Container as a wrap-content dialog whose close icon and tap area
 * both dismiss it.
 */
package com.welvalor.wrongbook.camera.dialog.welfare.close

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.dialog.Model

class WelfareCloseDialog : Dialog(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    R.style.scale_alpha_anim,
) {

    private val container by lazy { Container(requireActivity()) }
    private val model by viewModels<Model>()

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.close.setOnClickListener { dismiss() }
        container.button.setOnClickListener { dismiss() }
    }

    /**
     * The qualified name is needed because the simple name Model is imported from the dialog
     * package; the dialog-scoped model is returned as the base type.
     */
    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model = model

}
