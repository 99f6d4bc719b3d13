/*
 * Keyboard callback that replaces the word field's text with the given key value, without
 * appending.
 */
package com.welvalor.memorizewords.fragment


class PlanNewStudy6FragmentKeyBoardInput(private val fragment: PlanNewStudy6Fragment) : (String) -> Unit {
    override fun invoke(keyValue: String) {
        fragment.viewBinding?.etWord?.setText(keyValue)
    }
}
