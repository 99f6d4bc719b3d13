/*
 * Asks the hosting EnglishChineseActivityPure4 to switch mode with argument 1. It throws if the
 * fragment is detached or has another host.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.activity.EnglishChineseActivityPure4

class SwitchModeForNextRunnable(private val fragment: EnglishChineseFragmentPure4) : Runnable {
    override fun run() {
        (fragment.requireActivity() as EnglishChineseActivityPure4).switchModeForNext(1)
    }
}
