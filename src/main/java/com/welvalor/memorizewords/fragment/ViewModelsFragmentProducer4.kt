/*
 * Returns the fragment given at construction, acting as a fixed owner supplier.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer4(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
