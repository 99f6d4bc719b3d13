/*
 * Builds the same consent prompt through view binding and SpanUtils: a lead-in phrase, then three
 * clickable titles, each of which reports its address through url. Size, gravity and animation are
 * set in init, before the dialog is shown. The text and button listeners are set in onCreate, once
 * the binding's views exist. stvCancel runs cancelClick and stvSure runs sure, and each then
 * dismisses.
 */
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
import com.welvalor.memorizewords.databinding.DialogHint8Binding

class HintDialog8(
    context: Context,
    val sure: () -> Unit,
    val cancelClick: () -> Unit = {},
    val url: (String) -> Unit
) : ViewBindingDialog<DialogHint8Binding>(context) {

    init {
        // The width fraction is passed together with 308 dp converted to pixels by dp2px.
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
        setGravityAndAnimation(Gravity.CENTER, R.style.dialog_down_slip_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each setClickSpan applies to the text appended just before it. create() then writes the
        // finished text into tvContent.
        SpanUtils.with(viewBinding.tvContent)
            .append("请先阅读并同意")
            .append("《示例应用用户服务协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    url("https://agreement.example/bdc/yhxy.html")
                }

                // super is not called here, so only the color and the underline are set.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xff055ffd.toInt()
                    ds.isUnderlineText = false
                }
            })
            .append("《示例应用用户隐私协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    url("https://agreement.example/bdc/yhys.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xff055ffd.toInt()
                    ds.isUnderlineText = false
                }
            })
            .append("《示例应用儿童隐私协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    url("https://agreement.example/bdc/etys.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xff055ffd.toInt()
                    ds.isUnderlineText = false
                }
            })
            .create()
        viewBinding.stvCancel.setOnClickListener {
            cancelClick()
            dismiss()
        }
        // sure runs before dismiss, so the callback fires while the dialog is still open.
        viewBinding.stvSure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
