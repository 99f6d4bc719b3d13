/*
 * Throttled click handler that passes the typed word from etWord and the answer text from tvAnswer
 * to the fragment's showText.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import com.welvalor.memorizewords.utils.lastClickTime

class ShowTextClickListener(
    private val target: View,
    private val time: Long,
    private val fragment: LetterSpellFragment4,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentTimeMillis
            (target as ImageView).run {
                fragment.showText(fragment.viewBinding.etWord.text.toString(),
                    fragment.viewBinding.tvAnswer.text.toString())
            }
        } else {
            target.lastClickTime = currentTimeMillis
        }
    }
}
