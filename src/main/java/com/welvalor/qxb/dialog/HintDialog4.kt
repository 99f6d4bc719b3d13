/*
 * Shows a consent prompt whose message ends in a tappable, bracketed name: tapping the name passes
 * urlLink to onUrlClick, and each button runs cancel or sure and then dismisses the dialog. view()
 * fills the lazily built container, and onViewCreated attaches the listeners to that same
 * instance.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.HintDialog4Container
import com.evrorel.display.extension.dp

class HintDialog4(
    val urlName: String,
    val urlLink: String,
    val sure: () -> Unit,
    val cancel: () -> Unit = { },
    val onUrlClick: (String) -> Unit
) : MyBaseDialogFragment(620.dp, 400.dp, R.style.dialog_down_slip_anim) {

    // Built on first use with requireActivity(), which throws if the fragment is not attached;
    // after that, view() and onViewCreated share the same instance.
    private val container by lazy { HintDialog4Container(requireActivity()) }

    override fun view(): View {
        container.text.text = SpannableStringBuilder().append("请先阅读并同意").append(" ").append(
            SpannableString("《${urlName}》").apply {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onUrlClick(urlLink)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // 0xff055ffd is too large for Int, so Kotlin reads it as a Long; toInt
                        // keeps the ARGB bits, which gives opaque blue.
                        ds.color = 0xff055ffd.toInt()
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }
                // The span covers the whole bracketed name, so "《Terms》" is spanned from 0 to 7.
                setSpan(clickableSpan, 0, "《${urlName}》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        )
        container.cancel.text = "取消"
        container.sure.text = "同意"
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
