/*
 * Help dialog for home search: the close icon only dismisses it, while the go-to-search button
 * dismisses it and then opens SearchActivity using the dialog's context.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.activity.SearchActivity
import com.welvalor.memorizewords.databinding.DialogHomeSearchHelpBinding

class HomeSearchHelpDialog(context: Context) :
    ViewBindingDialog<DialogHomeSearchHelpBinding>(context) {

    init {
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        viewBinding.stvGo2Search.setOnClickListener {
            // Dismissing first means the dialog is not still showing when the user comes back from
            // the search screen.
            dismiss()
            SearchActivity.start(context)
        }
    }
}
