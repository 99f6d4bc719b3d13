/*
 * Handles taps that load the next page of "some" IPA data for a word. A tap goes through when more
 * than `time` ms have passed since the view's last recorded tap, or when the view is Checkable. It
 * then raises fragment.pageSome by one and fetches data using the word held in the shared Ref.
 */
package com.welvalor.memorizewords.fragment

import android.view.View
import android.widget.Checkable

import androidx.core.view.isVisible

import com.welvalor.memorizewords.databinding.FragmentPhoneticLinkageForWordExpansionBinding
import com.welvalor.memorizewords.utils.lastClickTime

import kotlin.jvm.internal.Ref

internal class SomeBookIpaClickListener(
    val target: View,
    val time: Long,
    private val fragment: WordForSplitFragment,
    private val wordInfo: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        // Clicks within `time` ms of the last one are ignored, unless the view is Checkable
        if (currentClickTime - target.lastClickTime > time || target is Checkable) {
            target.lastClickTime = currentClickTime
            // When tvLookMoreTips is visible, the tap is dropped before paging, so pageSome stays
            // unchanged.
            if ((fragment.viewBinding as FragmentPhoneticLinkageForWordExpansionBinding).tvLookMoreTips.isVisible) return
            fragment.pageSome ++
            fragment.getSomeIpaData(wordInfo.element)
        } else {
            // Rejected taps also move the timestamp forward, so rapid tapping keeps extending the
            // wait. With time 500 and a tap accepted at 0, taps at 300 and 700 are both rejected.
            target.lastClickTime = currentClickTime
        }
    }
}
