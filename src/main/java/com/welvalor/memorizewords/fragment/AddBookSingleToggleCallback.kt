/*
 * Toggles a shared custom flag and copies it into the single-word model's word and current word,
 * then marks the add-book icon selected when the flag is 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentSpeechIsePureBinding
import kotlin.jvm.internal.Ref

internal class AddBookSingleToggleCallback(var isCustom: Ref.IntRef, var fragment: SpeechIsePureFragment) :
    (Any?) -> Unit {
    override fun invoke(`it`: Any?) {
        // flips the custom flag between 1 and 2
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentSpeechIsePureBinding).ivAddBook.isSelected =
            isCustom.element == 2
    }
}
