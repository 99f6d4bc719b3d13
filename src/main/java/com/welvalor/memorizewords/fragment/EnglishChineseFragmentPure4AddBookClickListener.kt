/*
 * Guards its target button against rapid repeat clicks, then asks the fragment to add the current
 * word to the word book.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.utils.lastClickTime

class EnglishChineseFragmentPure4AddBookClickListener(private val target: View, private val time: Long,
                                                        private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        // Each dropped click also moves lastClickTime forward. With time 500 and an accepted click
        // at 0, clicks at 400 and 800 ms are both dropped. Checkable targets are never filtered.
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        target as StateListImageView

        //加入生词本
        fragment.addBook()
    }
}
