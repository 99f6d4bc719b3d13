/*
 * Builds the same agreement notice as the login hint inside a dialog fragment, listing only the
 * three fixed agreements with tappable titles that pass their links to url. Size and slide
 * animation go to MyBaseDialogFragment through its constructor. view() supplies the filled
 * container, and onViewCreated then attaches the button handlers. Either button runs its callback
 * and then dismisses.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welvalor.qxb.R
import com.welvalor.qxb.container.HintSmsDialogContainer
import com.evrorel.display.extension.getDp

class HintSmsDialog(
    val sure: () -> Unit, val cancel: () -> Unit = {}, val url: (String) -> Unit
) : MyBaseDialogFragment(
    width = 620.getDp(),
    height = 400.getDp(),
    animation = R.style.dialog_down_slip_anim
) {

    // requireActivity throws if the fragment is not attached, so this lazy container must first be
    // touched from view() or later.
    private val container by lazy { HintSmsDialogContainer(requireActivity()) }

    // Inside container.apply, text, cancel and sure resolve to the container's views, not to this
    // class's callbacks of the same names.
    override fun view() = container.apply {
        text.run {
            text = SpannableStringBuilder().apply {
                append("请先阅读并同意")
                val userService = SpannableString("《巧学宝用户服务协议》").apply {
                    // Same styling as the login dialog: a whole-title span, coloured with no
                    // underline or shadow, whose click only forwards the fixed link.
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            url("https://agreements.example/user-service.html")
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = 0xFF055FFD.toInt()
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }, 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                append(" ")
                append(userService)
                val userPrivacy = SpannableString("《巧学宝用户隐私协议》").apply {
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            url("https://agreements.example/user-privacy.html")
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = 0xFF055FFD.toInt()
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }, 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                append(" ")
                append(userPrivacy)
                val kidPrivacy = SpannableString("《巧学宝儿童隐私协议》").apply {
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            url("https://agreements.example/child-privacy.html")
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = 0xFF055FFD.toInt()
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }, 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                append(" ")
                append(kidPrivacy)
            }
        }
        cancel.text = "取消"
        sure.text = "同意"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Here cancel and sure are the constructor callbacks, because this code sits outside the
        // container's scope. Wiring them once the view exists puts the listeners on the same views
        // that view() returned.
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
