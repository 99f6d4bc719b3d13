/*
 * Debounces clicks on its ImageView target and replays each accepted one as a click on the
 * binding's tvNext view.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.welvalor.memorizewords.databinding.FragmentEnglishChinesePure4Binding
import com.welvalor.memorizewords.utils.lastClickTime

class EnglishChineseFragmentPure4IvNextClickListener(private val target: View, private val time: Long,
                                                        private val fragment: EnglishChineseFragmentPure4
) : View.OnClickListener {
    override fun onClick(view: View) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - target.lastClickTime <= time && target !is Checkable) {
            target.lastClickTime = nowTime
            return
        }
        target.lastClickTime = nowTime
        // After the ImageView check, the click is handed to tvNext through callOnClick. That call
        // runs tvNext's attached listener without the click sound or accessibility event that
        // performClick adds. The viewBinding cast throws if the binding is of another type.
        target as ImageView

        (fragment.viewBinding as FragmentEnglishChinesePure4Binding).tvNext.callOnClick()
    }
}
