package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.Activity2DetailJd2ForPureBinding
import com.evrorel.retrofit.bean.Error

class MarkWordNoHandler(
    private val activity: DetailJDForPureActivity2
) : (Error) -> Unit {
    /**
     * On an Error result the No radio button ends up checked.
     */
    override fun invoke(bean: Error) {
        (activity.viewBinding as Activity2DetailJd2ForPureBinding).iclOpear.rbNo.isChecked = true
    }
}
