/*
 * Callback that flips the shared isCustom flag, writes it to modelSignle's word and currentWord,
 * and shows the add-book icon as selected only when the flag is 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import kotlin.jvm.internal.Ref

class AddBookWordLambda(private val isCustom: Ref.IntRef, private val fragment: NatrualSpellFragment) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // 3 minus the value alternates between 1 and 2, e.g. 2 turns into 1.
        isCustom.element = 3 - isCustom.element
        fragment.modelSignle.word?.isCustom = isCustom.element
        fragment.modelSignle.currentWord?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentNatrualSpellBinding).ivAddBook.isSelected =
            isCustom.element == 2
    }
}
