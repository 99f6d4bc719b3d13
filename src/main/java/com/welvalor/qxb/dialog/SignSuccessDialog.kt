/*
 * Shows a centered dialog with the given sign prompt that closes when the receive button is
 * tapped. Unlike ShareSuccessDialog, it inflates its layout through view binding in onCreateView
 * instead of supplying a layout id.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.welvalor.qxb.R
import com.welvalor.qxb.databinding.DialogSignSuccessBinding

class SignSuccessDialog(private val signPrompt: String) : MyBaseDialogFragment(height = WRAP_CONTENT, animation = R.style.dialog_up_slip_anim, gravity = Gravity.CENTER) {

    private lateinit var viewBinding: DialogSignSuccessBinding

    /**
     * viewBinding is assigned only here, so onViewCreated can read it because the fragment
     * lifecycle always runs onCreateView first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogSignSuccessBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tv.text = signPrompt

        viewBinding.stvReceive.setOnClickListener {
            dismiss()
        }
    }
}
