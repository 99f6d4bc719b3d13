/*
 * Debounces clicks on the stored view, then, when tvLookMoreTips1 is hidden, increments the
 * fragment's pageOther counter and requests more phonetic data for the word held in wordInfo. The
 * last click time is stored on the view through the getLastClickTime/setLastClickTime helpers, and
 * the check uses the constructor view, not the clicked one.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable

import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

import kotlin.jvm.internal.Ref

class OtherBookIpaClickListener(
    private val view: View,
    private val time: Long,
    private val fragment: WordForSomeWordRootFragment,
    val wordInfo: Ref.ObjectRef<Any?>
) : View.OnClickListener {
    override fun onClick(it: View) {

        val currentTime = System.currentTimeMillis()

        // Repeated clicks within the interval are ignored, except on Checkable views
        if (currentTime - view.getLastClickTime() <= time && view !is Checkable) {
            view.setLastClickTime(currentTime)
            return
        }
        view.setLastClickTime(currentTime)

        view as ShapeTextView
        if (fragment.viewBinding.tvLookMoreTips1.visibility != View.VISIBLE) {
            fragment.pageOther++
            fragment.getOtherIpaData(wordInfo.element as WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList)
        }
    }
}
