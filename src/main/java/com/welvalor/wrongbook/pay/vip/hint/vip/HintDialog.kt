/*
 * Shows a 620 by 400 dp dialog that asks for agreement before the caller continues. view() fills
 * the Container's message with a prompt and a clickable agreement title, then labels the buttons.
 * onViewCreated wires each button to run its callback and then dismiss. Tapping the title passes a
 * fixed URL to the url callback, which decides how to open it.
 */
package com.welvalor.wrongbook.pay.vip.hint.vip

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

class HintDialog(
    val sure: () -> Unit,
    val cancel: () -> Unit = {},
    val url: (String) -> Unit
) : Dialog(620.dp, 400.dp, R.style.dialog_down_slip_anim) {

    // Created lazily on the first view() call, so requireActivity() runs only once the dialog is
    // attached.
    private val container: Container by lazy { Container(requireActivity()) }

    override fun view(): View {
        container.text.apply {
            val text = SpannableStringBuilder().apply {
                append("请先阅读并同意")
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        url.invoke("https://terms.example/auto-renew.html")
                    }

                    // Recolors the link and removes its underline and shadow, so the title matches
                    // the buttons' accent color rather than the default link look.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = -14062378
                        ds.isUnderlineText = false
                        ds.clearShadowLayer()
                    }
                }
                val clickString = SpannableString("《自动续费协议》").apply {
                    setSpan(clickSpan, 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                append(" ")
                append(clickString)
            }
            this.text = text
        }
        container.cancel.text = "取消"
        container.sure.text = "同意"
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each handler runs its callback before dismiss(), so a callback still sees the dialog
        // attached.
        container.cancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure.invoke()
            dismiss()
        }
    }
}
