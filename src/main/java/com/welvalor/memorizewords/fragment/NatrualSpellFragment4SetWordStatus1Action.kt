/*
 * Error callback that checks the rbNo status button, whatever Error is passed in.
 */
package com.welvalor.memorizewords.fragment

import com.evrorel.retrofit.bean.Error

internal class NatrualSpellFragment4SetWordStatus1Action(private val fragment: NatrualSpellFragment4) :
    (Error) -> Unit {
    override fun invoke(error: Error) {
        fragment.viewBinding.ilStatus.rbNo.isChecked = true
    }
}
