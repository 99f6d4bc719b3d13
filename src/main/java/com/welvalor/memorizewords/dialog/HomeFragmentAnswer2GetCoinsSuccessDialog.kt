/*
 * A success dialog with no parameters beyond its context, shown by the quiz dialog after the
 * harvest request succeeds; what it displays comes from its bound layout.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.welvalor.memorizewords.databinding.DialogHomeFragmentAnswer2GetCoinsSuccessBinding

class HomeFragmentAnswer2GetCoinsSuccessDialog(
    context: Context
) : ViewBindingDialog<DialogHomeFragmentAnswer2GetCoinsSuccessBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.tvQxb.text
    }
}
