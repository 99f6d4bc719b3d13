/*
 * Writes the given word into etWord, or does nothing while viewBinding is null.
 */
package com.welvalor.memorizewords.fragment

class PureBreak6WordSetter(private val fragment: PureBreak6Fragment) : (String) -> Unit {
    override fun invoke(word: String) {
        fragment.viewBinding?.etWord?.setText(word)
    }
}
