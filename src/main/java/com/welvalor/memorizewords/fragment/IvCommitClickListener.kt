/*
 * On a click that passes the interval check, sends the fragment's showText the current text of the
 * binding's etWord and tvAnswer. Both are read at the moment of the click.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.view.View
import android.widget.Checkable
import android.widget.ImageView

import com.welvalor.memorizewords.databinding.FragmentLetterSpellPureBinding
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

class IvCommitClickListener(
    private val view: View,
    private val intervalMillis: Long,
    private val fragment: LetterSpellFragmentPure4
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        val now = System.currentTimeMillis()
        if (now - view.lastClickTime > intervalMillis || view is Checkable) {
            view.lastClickTime = now
            (view as ImageView).apply {
                // etWord's text is passed first and tvAnswer's second. Each read casts the
                // fragment's viewBinding to FragmentLetterSpellPureBinding.
                fragment.showText(
                    (fragment.viewBinding as FragmentLetterSpellPureBinding).etWord.text.toString(),
                    (fragment.viewBinding as FragmentLetterSpellPureBinding).tvAnswer.text.toString()
                )
            }
        } else {
            view.lastClickTime = now
        }
    }
}
