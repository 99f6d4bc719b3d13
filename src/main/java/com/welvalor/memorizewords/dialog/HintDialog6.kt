/*
 * Shows an agreement prompt whose message ends with the given document name in book-title marks,
 * styled as a clickable span whose onClick hands urlLink to onUrlClick without dismissing. The
 * cancel and agree buttons run their callbacks and then dismiss. view() builds the styled text and
 * labels, and onViewCreated attaches the listeners to the same lazily built container.
 */
package com.welvalor.memorizewords.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.HintDialog6Container
import com.evrorel.display.extension.dp

class HintDialog6(
    private val urlName: String,
    private val urlLink: String,
    val sure: () -> Unit,
    val cancel: () -> Unit = {},
    val onUrlClick: (String) -> Unit
) : MyBaseDialogFragment(620.dp, 400.dp, R.style.dialog_down_slip_anim) {

    private val container by lazy { HintDialog6Container(requireActivity()) }

    override fun view(): View {
        val builder = SpannableStringBuilder()
        builder.append("请先阅读并同意")
        // The span covers the whole bracketed name, including both marks; a four-character urlName
        // gives a span from 0 to 6.
        val text = SpannableString("《${urlName}》")
        text.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    onUrlClick(urlLink)
                }

                // Keeps the default link paint but forces a fixed colour, no underline and no
                // shadow.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#055FFD")
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            },
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(" ")
        builder.append(text)
        container.text.text = builder
        container.cancel.text = "取消"
        container.sure.text = "同意"
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.apply {
            cancel.setOnClickListener {
                this@HintDialog6.cancel()
                dismiss()
            }
            sure.setOnClickListener {
                this@HintDialog6.sure()
                dismiss()
            }
        }
    }
}
