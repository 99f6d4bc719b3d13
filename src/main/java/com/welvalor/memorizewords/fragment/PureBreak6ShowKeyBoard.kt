/*
 * A function object that asks the fragment to show its keyboard on each call.
 */
package com.welvalor.memorizewords.fragment

class PureBreak6ShowKeyBoard(private val fragment: PureBreak6Fragment) : () -> Unit {
    override fun invoke() {
        fragment.showKeyBoard()
    }
}
