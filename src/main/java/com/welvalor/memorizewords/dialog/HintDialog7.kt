/*
 * Shows a fixed-size, centered consent dialog whose body is one styled text: a lead-in phrase
 * followed by four clickable bracketed titles, the first built from the caller's protocol name. A
 * click on a title does not open anything itself; it passes that title's address to the url
 * callback. The two buttons run sure or the cancel callback and then dismiss. All setup happens in
 * onCreate, after setContentView attaches the container, so the window attributes are changed on
 * the live window.
 */
package com.welvalor.memorizewords.dialog

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.HintDialog7Container
import com.evrorel.display.extension.dp

class HintDialog7(
    private val activity: Activity,
    private val protocol: String,
    private val protocolUrl: String,
    val sure: () -> Unit,
    val cancel: () -> Unit = {},
    val url: (String) -> Unit
) : AppCompatDialog(activity) {

    // Lazy, so the container is first built inside onCreate with the activity as its context.
    private val container by lazy { HintDialog7Container(activity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)
        val window = window
        if (window != null) {
            // Removing the default background and the decor padding lets the container fill the
            // whole 620.dp by 400.dp window.
            window.setBackgroundDrawable(null)
            val decorView = window.decorView
            decorView.setPadding(0, 0, 0, 0)
            val attr: WindowManager.LayoutParams? = window.attributes
            if (attr != null) {
                attr.width = 620.dp
                attr.height = 400.dp
                attr.windowAnimations = R.style.dialog_down_slip_anim
                attr.gravity = Gravity.CENTER
                attr.dimAmount = 0.2f
                attr.alpha = 1f
                // The edited attributes are assigned back to the window, because changing the
                // returned object alone does not update the window.
                window.attributes = attr
            }
        }
        val builder = SpannableStringBuilder()
        builder.append("请先阅读并同意")
        builder.append(" ")
        // The span covers the whole bracketed string, brackets included, and a tap on it passes
        // protocolUrl to url.
        val protocolText = SpannableString("《$protocol》")
        protocolText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                url(protocolUrl)
            }

            // super runs first and sets the default link style, which is then replaced by a fixed
            // blue with no underline and no shadow. All four spans repeat this same style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = 0xff055ffd.toInt()
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 0, protocolText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(protocolText)
        builder.append(" ")
        builder.append("和")
        val serviceText = SpannableString("《示例应用用户服务协议》")
        serviceText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                url("https://agreement.example/bdc/yhxy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = 0xff055ffd.toInt()
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 0, serviceText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A space goes before each of the last three titles, so every title is separated from the
        // text in front of it.
        builder.append(" ")
        builder.append(serviceText)
        val privacyText = SpannableString("《示例应用用户隐私协议》")
        privacyText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                url("https://agreement.example/bdc/yhys.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = 0xff055ffd.toInt()
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 0, privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" ")
        builder.append(privacyText)
        val childPrivacyText = SpannableString("《示例应用儿童隐私协议》")
        childPrivacyText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                url("https://agreement.example/bdc/etys.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = 0xff055ffd.toInt()
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, 0, childPrivacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(" ")
        builder.append(childPrivacyText)
        // Taps on these spans reach onClick only if container.text routes touches through a link
        // movement method.
        container.text.text = builder
        container.cancel.text = "取消"
        container.sure.text = "同意"
        container.cancel.setOnClickListener {
            // a plain cancel() would resolve to Dialog.cancel() instead of the callback
            cancel.invoke()
            // dismiss comes after the callback, so the callback runs while the dialog is still
            // showing.
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
