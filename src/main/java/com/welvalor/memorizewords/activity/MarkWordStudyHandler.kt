package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.databinding.Activity2DetailJd2ForPureBinding
import com.evrorel.retrofit.bean.Error

class MarkWordStudyHandler(
    private val activity: DetailJDForPureActivity2
) : (Error) -> Unit {
    /**
     * Any Error, whatever its content, leaves the Study radio button checked.
     */
    override fun invoke(error: Error) {
        (activity.viewBinding as Activity2DetailJd2ForPureBinding).iclOpear.rbStudy.isChecked = true
    }
}
