/*
 * Callback that asks the fragment to show its keyboard.
 */
package com.welvalor.memorizewords.fragment

class PlanNewStudy6FragmentShowKeyBoard(private val fragment: PlanNewStudy6Fragment) : () -> Unit {
    override fun invoke() {
        fragment.showKeyBoard()
    }
}
