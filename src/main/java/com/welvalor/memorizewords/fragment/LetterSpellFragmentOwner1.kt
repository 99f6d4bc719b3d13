/*
 * Lambda object that always returns the fragment it was built with.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

internal class LetterSpellFragmentOwner1(private val viewModelsFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
