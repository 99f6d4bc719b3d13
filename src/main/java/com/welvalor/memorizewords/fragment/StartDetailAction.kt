/*
 * Opens a learning detail screen from the fragment's activity, passing null as the only other
 * argument.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.DetailJDActivity2
import com.welvalor.memorizewords.activity.DetailJDActivity3
import com.welvalor.memorizewords.mmkv.isSelectedNewWords

class StartDetailAction(private val fragment: PlanToStudyFragment) : () -> Unit {
    override fun invoke() {
        // The stored isSelectedNewWords flag chooses DetailJDActivity2; when it is false,
        // DetailJDActivity3 opens with the same arguments.
        if (isSelectedNewWords) {
            DetailJDActivity2.start(
                fragment.mActivity,
                null
            )
        } else {
            DetailJDActivity3.start(
                fragment.mActivity,
                null
            )
        }
    }
}
