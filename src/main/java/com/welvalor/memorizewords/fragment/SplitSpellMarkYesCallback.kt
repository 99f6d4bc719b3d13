/*
 * Error handler that disregards its Error argument and marks the rbYes status button as checked.
 */
package com.welvalor.memorizewords.fragment

import com.evrorel.retrofit.bean.Error

class SplitSpellMarkYesCallback(private val fragment: SplitSpellFragment4) : (Error) -> Unit {
    override fun invoke(it: Error) {
        fragment.viewBinding.ilStatus.rbYes.isChecked = true
    }
}
