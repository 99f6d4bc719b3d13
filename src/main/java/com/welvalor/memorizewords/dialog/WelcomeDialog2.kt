/*
 * Shows a centered, full-height consent dialog whose text embeds three tappable agreement titles,
 * each opening its page in WebActivity. Agreeing runs open(), which writes setFirst(false), calls
 * sure and closes the dialog. Declining opens a RejectDialog on top: its first callback goes
 * through the same open() path, and its second only calls cancel.
 */
package com.welvalor.memorizewords.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogWelcome2Binding
import com.welvalor.memorizewords.mmkv.setFirst
import com.welvalor.memorizewords.web.WebActivity

class WelcomeDialog2(
    private val activity: AppCompatActivity,
    val sure: () -> Unit,
    val cancel: () -> Unit = {},
) : ViewBindingDialog<DialogWelcome2Binding>(activity) {

    // Layout is set before the dialog is shown: centered with the slide-up style, just under the
    // app screen width and full height. Outside touches do not close it, so the user has to pick a
    // button.
    init {
        setGravityAndAnimation(Gravity.CENTER, R.style.dialog_up_slip_anim)
        setWidth(ScreenUtils.getAppScreenWidth() - 1)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)

        setCanceledOnTouchOutside(false)
        isStatusBarDimmed(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SpanUtils builds the text piece by piece. Each setForegroundColor or setClickSpan styles
        // the piece appended just before it, and create() puts the finished text into tvContent.
        SpanUtils.with(viewBinding.tvContent)
            .append("感谢您使用巧学背单词！\n我们非常重视您的个人信息及隐私保护，为了更好地保障您的个人权益，请您使用巧学背单词服务之前，请务必认真阅读")
            .setForegroundColor(Color.BLACK)
            .append("《用户服务协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(context, "https://docs.wordapp.example/bdc/yhxy.html")
                }

                // Replaces the default link look with the link color and no underline; the other
                // two spans repeat this so all three titles look the same.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#055FFE")
                    ds.isUnderlineText = false
                }

            }).append("、").setForegroundColor(Color.BLACK)
            .append("《用户隐私协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(context, "https://docs.wordapp.example/bdc/yhys.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#055FFE")
                    ds.isUnderlineText = false
                }

            }).append("、").setForegroundColor(Color.BLACK)
            .append("《儿童隐私协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.loadUrl(context, "https://docs.wordapp.example/bdc/etys.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#055FFE")
                    ds.isUnderlineText = false
                }

            })
            .append("的全部条款，同意并接受全部条款且年满14周岁后，即可使用我们的产品和服务。")
            .setForegroundColor(Color.BLACK)
            .create()
        viewBinding.stvSure.setOnClickListener { open() }
        // This listener does not dismiss the welcome dialog, so it stays under RejectDialog until
        // that dialog's first callback reaches open().
        viewBinding.stvCancel.setOnClickListener {
            RejectDialog(
                activity,
                {
                    open()
                },
                {
                    cancel()
                }
            ).show()
        }
    }

    // The flag is written before sure runs, and dismiss comes last, so it still runs even when the
    // callback starts other screens.
    private fun open() {
        setFirst(false)
        sure()
        dismiss()
    }
}
