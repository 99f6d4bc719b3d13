/*
 * Shows a centred, fixed-size consent dialog. Its message names a caller-given protocol and three
 * fixed agreements, and each title is a tappable span that passes its link to the url callback.
 * onCreate sets up the window first, then builds the styled message, then wires the two buttons.
 * Agreeing runs sure and cancelling runs cancel, and both then dismiss the dialog. A url tap never
 * dismisses, so the dialog stays open while the caller shows the link.
 */
package com.welvalor.qxb.dialog

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.welvalor.qxb.R
import com.welvalor.qxb.container.HintLoginDialogContainer
import com.evrorel.display.extension.getDp

class HintLoginDialog(
    private val activity: Activity, private val protocol: String, private val protocolUrl: String,
    val sure: () -> Unit, val cancel: () -> Unit = {}, val url: (String) -> Unit
) : AppCompatDialog(activity) {

    private val container by lazy { HintLoginDialogContainer(activity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)
        // Clears the default background and decor padding so only the container's own drawing
        // shows, at the fixed 620 by 400 getDp size.
        window?.apply {
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            attributes?.apply {
                width = 620.getDp()
                height = 400.getDp()
                windowAnimations = R.style.dialog_down_slip_anim
                gravity = Gravity.CENTER
                dimAmount = 0.2f
                alpha = 1f
                // Writes the edited params back through the dialog's window, because changing the
                // fields alone does not push them to the window.
                window?.attributes = this
            }
        }
        container.text.run {
            text = SpannableStringBuilder().apply {
                append("请先阅读并同意")
                append(" ")
                // The template reads the constructor's protocol, because this local of the same
                // name is not declared until the expression ends. After this line the name means
                // the span-wrapped title.
                val protocol = SpannableString("《$protocol》").apply {
                    // The span covers the whole bracketed title, 0 to length, and
                    // EXCLUSIVE_EXCLUSIVE keeps text appended next to it from joining the link.
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            url(protocolUrl)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // The base call applies the default link style first. The three lines
                            // after it then set the colour, drop the underline and clear any
                            // shadow, so links read as coloured plain text.
                            super.updateDrawState(ds)
                            ds.color = 0xFF055FFD.toInt()
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    }, 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                append(protocol)
                append(" ")
                append("和")
                // Unlike the caller's protocol, the remaining three titles and their targets are
                // fixed in code, and each repeats the same span pattern.
                val userService = SpannableString("《巧学宝用户服务协议》").apply {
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
        container.cancel.text = "取消"
        container.sure.text = "同意"
        // The callback runs before dismiss, so caller code sees the dialog still showing.
        container.cancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
