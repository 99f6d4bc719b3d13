/*
 * Shows a centred agreement prompt inside a Container whose label lists a caller-named protocol
 * followed by three fixed agreements, each a tappable link. Tapping a link passes its address to
 * the url callback and leaves the dialog open, while the two buttons run sure or cancel and then
 * dismiss. All content and listeners are wired in onCreate, so nothing is shown or clickable until
 * the dialog is created.
 */
package com.welvalor.wrongbook.login.hint

import android.app.Activity
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.welvalor.wrongbook.core.R
import com.evrorel.display.extension.dp

class HintDialog(
    private val activity: Activity,
    private val protocol: String,
    private val protocolUrl: String,
    val sure: () -> Unit,
    val cancel: () -> Unit = {},
    val url: (String) -> Unit,
) :
    AppCompatDialog(activity) {

    // Built on first access in onCreate and kept for the dialog's lifetime.
    private val container: Container by lazy {
        Container(
            activity
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)
        window?.apply {
            // Clearing the window background and the decor padding leaves only Container's rounded
            // white drawable visible and lets it fill the 620 by 400dp window.
            setBackgroundDrawable(null)
            decorView.setPadding(0, 0, 0, 0)
            attributes?.apply {
                width = 620.dp
                height = 400.dp
                windowAnimations = R.style.dialog_down_slip_anim
                gravity = Gravity.CENTER
                dimAmount = 0.2f
                alpha = 1.0f
                // The attributes are written back because edits to the returned params object
                // apply only once it is reassigned to the window.
                window?.attributes = this
            }
        }
        val text = container.text
        val ssb = SpannableStringBuilder()
        ssb.append("请先阅读并同意")
        ssb.append(" ")
        // The caller's protocol name is wrapped in book-title brackets and linked to protocolUrl.
        // The span covers the whole segment, and EXCLUSIVE_EXCLUSIVE keeps text appended later
        // from joining it.
        ssb.append(SpannableString("《${protocol}》").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    url.invoke(protocolUrl)
                }

                // Links render in the buttons' blue with no underline or shadow. Clicks reach
                // onClick only because Container's label uses LinkMovementMethod.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = 0xff296cd6.toInt()
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        ssb.append(" ")
        ssb.append("和")
        ssb.append(" ")
        // The three fixed agreements repeat the same span setup, each passing its own hard-coded
        // address to url.
        ssb.append(SpannableString("《示例应用用户服务协议》").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    url.invoke("https://agreements.example/terms/yhxy.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = 0xff296cd6.toInt()
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        ssb.append(" ")
        ssb.append(SpannableString("《示例应用用户隐私协议》").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    url.invoke("https://agreements.example/terms/yhys.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = 0xff296cd6.toInt()
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        ssb.append(" ")
        ssb.append(SpannableString("《示例应用儿童隐私协议》").apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    url.invoke("https://agreements.example/terms/etys.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = 0xff296cd6.toInt()
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        text.text = ssb
        container.cancel.text = "取消"
        container.sure.text = "同意"
        // Each button runs its callback first and then dismisses. The default cancel does nothing,
        // so by default this button only closes the dialog.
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
