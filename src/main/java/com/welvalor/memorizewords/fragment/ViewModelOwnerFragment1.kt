/*
 * Returns the wrapped fragment itself each time it is invoked.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.Fragment

class ViewModelOwnerFragment1(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
