/*
 * Error handler that leaves the Error unused and checks the rbStudy button in the fragment's
 * status group.
 */
package com.welvalor.memorizewords.fragment

import com.evrorel.retrofit.bean.Error

class SplitSpellMarkStudyCallback(private val fragment: SplitSpellFragment4) : (Error) -> Unit {
    override fun invoke(it: Error) {
        fragment.viewBinding.ilStatus.rbStudy.isChecked = true
    }
}
