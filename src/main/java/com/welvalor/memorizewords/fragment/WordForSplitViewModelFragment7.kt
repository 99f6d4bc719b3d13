/*
 * Supplier that returns the same fragment instance it was constructed with on every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

internal class WordForSplitViewModelFragment7(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
