/*
 * Ignores the incoming Error and sets rbStudy in the fragment's ilStatus layout to checked; the
 * cast to FragmentSpeechIsePureBinding throws if viewBinding is any other binding type.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSpeechIsePureBinding
import com.evrorel.retrofit.bean.Error

class MarkWordStudyStatus(private val fragment: SpeechIsePureFragment) : Function1<Error, Unit> {
    /**
     * Invokes the function with the specified argument.
     */
    override fun invoke(status: Error) {
        (fragment.viewBinding as FragmentSpeechIsePureBinding).ilStatus.rbStudy.isChecked = true
    }
}
