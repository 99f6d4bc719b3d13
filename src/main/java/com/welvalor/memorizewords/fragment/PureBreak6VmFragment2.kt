/*
 * Each invocation hands back the fragment given at construction.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class PureBreak6VmFragment2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
