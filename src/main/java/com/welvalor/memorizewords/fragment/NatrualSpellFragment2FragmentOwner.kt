/*
 * A function object that returns the fragment it was built with, on every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class NatrualSpellFragment2FragmentOwner(
    private val fragment: Fragment
) : () -> Fragment {
    
    override fun invoke(): Fragment {
        return fragment
    }
}
