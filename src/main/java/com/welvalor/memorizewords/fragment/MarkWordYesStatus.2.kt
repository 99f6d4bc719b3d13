/*
 * Discards the Error argument and checks rbYes in the ilStatus layout; it casts the fragment's
 * viewBinding first, so a binding of another type throws.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSpeechIsePureBinding
import com.evrorel.retrofit.bean.Error

class MarkWordYesStatus(private val fragment: SpeechIsePureFragment) : Function1<Error, Unit> {
    /**
     * Invokes the function with the specified argument.
     */
    override fun invoke(status: Error) {
        (fragment.viewBinding as FragmentSpeechIsePureBinding).ilStatus.rbYes.isChecked = true
    }
}
