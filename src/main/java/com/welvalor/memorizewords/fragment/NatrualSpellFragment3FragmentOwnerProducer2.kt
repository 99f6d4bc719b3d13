/*
 * Acts as a no-argument function that returns the fragment it was constructed with, each call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class NatrualSpellFragment3FragmentOwnerProducer2(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment

}
