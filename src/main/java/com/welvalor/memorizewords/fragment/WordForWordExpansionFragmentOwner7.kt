/*
 * Function object whose invoke always yields the same fragment it was given.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class WordForWordExpansionFragmentOwner7(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
