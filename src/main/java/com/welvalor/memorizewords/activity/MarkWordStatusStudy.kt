/*
 * On any error, checks rbStudy in the iclOpear panel; the error value itself is never read.
 */
package com.welvalor.memorizewords.activity

import com.evrorel.retrofit.bean.Error

class MarkWordStatusStudy(
    private val activity: DetailJDActivity2New
) : (Error) -> Unit {
    override fun invoke(error: Error) {
        activity.viewBinding.iclOpear.rbStudy.isChecked = true
    }
}
