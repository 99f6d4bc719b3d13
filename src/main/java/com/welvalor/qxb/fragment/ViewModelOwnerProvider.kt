/*
 * Returns the wrapped fragment itself each time it is invoked.
 */
package com.welvalor.qxb.fragment

import androidx.fragment.app.Fragment

class ViewModelOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
