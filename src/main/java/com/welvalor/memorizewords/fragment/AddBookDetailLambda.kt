/*
 * Callback that flips the shared isCustom flag, copies it to the fragment model's wordDetail and
 * selected content, and marks the add-book icon selected when the flag is 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import kotlin.jvm.internal.Ref

class AddBookDetailLambda(private val isCustom: Ref.IntRef, private val fragment: NatrualSpellFragment) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Subtracting from 3 swaps the two states: 1 becomes 2 and 2 becomes 1.
        isCustom.element = 3 - isCustom.element
        fragment.model.wordDetail?.isCustom = isCustom.element
        fragment.model.getSelectedContent()?.isCustom = isCustom.element
        (fragment.viewBinding as FragmentNatrualSpellBinding).ivAddBook.isSelected =
            isCustom.element == 2
    }
}
