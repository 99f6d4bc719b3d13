package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogRejectBinding
import com.welvalor.memorizewords.web.WebActivity

/**
 * Privacy consent dialog whose text holds three clickable agreement links. Agreeing runs sure,
 * declining runs cancel, and either choice then dismisses the dialog.
 */
class RejectDialog(context: Context, val sure: () -> Unit, val cancel: () -> Unit) :
    ViewBindingDialog<DialogRejectBinding>(context) {

    init {
        // The first argument is a fraction of the app screen width, e.g. 1080px ×
        // 0.96135265 ≈ 1038px.
        setWidthPercent(
            0.96135265f,
            SizeUtils.dp2px(308f)
        )
        // The dialog is centered and uses the up-slip window animation style.
        setGravityAndAnimation(Gravity.CENTER, R.style.dialog_up_slip_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SpanUtils builds the text in append order. Each setClickSpan applies to the segment
        // appended just before it, so only the three bracketed titles are clickable.
        SpanUtils.with(viewBinding.tvContent)
            .append("您的信息仅用于为您提供服务，巧学背单词坚决保障您的隐私信息安全。\n\n您选择【同意】即表示您已充分阅读、理解并接受")
            .append("《用户服务协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the user service agreement page in WebActivity.
                    WebActivity.loadUrl(context, "https://policy.example/bdc/yhxy.html")
                }

                // Draws the link text in a fixed ARGB color with no underline; the two spans below
                // repeat this styling.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xFF055FFD.toInt()
                    ds.isUnderlineText = false
                }
            })
            .append("《用户隐私协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the user privacy agreement page.
                    WebActivity.loadUrl(context, "https://policy.example/bdc/yhys.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xFF055FFD.toInt()
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .append("《儿童隐私协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the children's privacy agreement page.
                    WebActivity.loadUrl(context, "https://policy.example/bdc/etys.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xFF055FFD.toInt()
                    ds.isUnderlineText = false
                }
            })
            .append("。\n\n如您仍不同意本隐私协议，很遗憾我们将无法继续为您提供服务。")
            .create()

        // The callback runs before dismiss, unlike NewWordsBookDialog, which dismisses first.
        viewBinding.stvSure.setOnClickListener {
            sure()
            dismiss()
        }

        // Declining follows the same order: cancel runs, then the dialog closes.
        viewBinding.stvCancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
    }
}
