/*
 * Binding-based dialog that shows a nullable message and closes when the cancel text is tapped.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle

import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.DialogTipsBinding

class TipsDialog(
    context: Context,
    private val content: String?,
    private val cancelClickListener: () -> Unit = {}
) : ViewBindingDialog<DialogTipsBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null content leaves the TextView empty rather than failing.
        viewBinding.tvContent.text = content
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
