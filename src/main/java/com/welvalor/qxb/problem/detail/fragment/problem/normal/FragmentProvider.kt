/*
 * Returns the same wrapped fragment on every call, for APIs that expect a fragment producer.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.normal

import androidx.fragment.app.Fragment

/**
 * 获取Fragment
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
