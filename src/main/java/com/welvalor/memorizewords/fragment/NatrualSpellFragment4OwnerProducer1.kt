/*
 * Function object that returns the fragment given at construction on every call.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class NatrualSpellFragment4OwnerProducer1(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
