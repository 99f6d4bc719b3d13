/*
 * Shows a consent prompt whose message embeds three clickable agreement titles, with cancel and
 * agree buttons below. view() fills the lazily built Container with the styled text and button
 * labels, and onViewCreated attaches the button listeners. Each title passes its own fixed address
 * to url and leaves the handling to the caller. Each button runs its callback and then dismisses
 * the dialog.
 */
package com.welvalor.wrongbook.login.sms.hint

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

/**
 * sure and cancel run when the matching button is pressed, before dismissal, and cancel defaults
 * to a no-op. url receives the address of whichever agreement title was tapped.
 */
class HintDialog(
    val sure: () -> Unit,
    val cancel: () -> Unit = {},
    val url: (String) -> Unit
) : Dialog(620.dp, 400.dp, R.style.dialog_down_slip_anim) {
    // Created on first access with requireActivity() as its context, so it is only read from
    // view() and onViewCreated.
    private val container by lazy { Container(requireActivity()) }

    override fun view(): View {
        container.text.text = SpannableStringBuilder().apply {
            append("请先阅读并同意")

            // Each title gets its own SpannableString with a span over its whole length. Inside
            // apply, append resolves to the outer builder while this is the title, so a space and
            // then the styled title are appended, and the span is copied along with it.
            SpannableString("《晴川用户服务协议》").apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        "https://policy.example/terms/user-service.html".also(url)
                    }

                    // Replaces the default link styling with blue text, no underline and no
                    // shadow.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = 0xFF296CD6.toInt()
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                append(" ")
                append(this)
            }

            SpannableString("《晴川用户隐私协议》").apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        "https://policy.example/terms/user-privacy.html".also(url)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = 0xFF296CD6.toInt()
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                append(" ")
                append(this)
            }

            // Same pattern as the two titles before it; this title ends the message.
            SpannableString("《晴川儿童隐私协议》").apply {
                setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        "https://policy.example/terms/child-privacy.html".also(url)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = 0xFF296CD6.toInt()
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                append(" ")
                append(this)
            }
        }
        container.cancel.text = "取消"
        container.sure.text = "同意"
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each callback runs before dismiss, so it executes while the dialog is still showing.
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
