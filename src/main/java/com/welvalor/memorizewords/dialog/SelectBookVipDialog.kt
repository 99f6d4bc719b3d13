/*
 * Shows a VIP prompt whose text can be replaced by the content argument; when content is null, the
 * layout's own text stays. Confirm dismisses and opens PayVipActivity. Cancel only dismisses. The
 * activation-code link opens InputActivationCodeDialog through a FragmentActivity's fragment
 * manager, so the top activity is looked up once in onCreate and the link is hidden when it is not
 * a FragmentActivity.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.activity.PayVipActivity
import com.welvalor.memorizewords.databinding.DialogSelectBookVipBinding

/**
 * @param content 文本内容, null时为默认文本
 */
class SelectBookVipDialog(
    context: Context,
    val content: String? = null
) : ViewBindingDialog<DialogSelectBookVipBinding>(context) {
    init {
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content?.let { viewBinding.tvContent.text = it }
        viewBinding.stvCancel.setOnClickListener { dismiss() }
        viewBinding.stvYes.setOnClickListener {
            dismiss()
            PayVipActivity.startActivity(context, null)
        }
        val topActivity = ActivityUtils.getTopActivity()
        // INVISIBLE rather than GONE keeps the link's space in the layout.
        if (topActivity !is FragmentActivity) {
            viewBinding.tvInputActivationCode.visibility = View.INVISIBLE
        }
        viewBinding.tvInputActivationCode.setOnClickListener {
            dismiss()
            // topActivity is the one captured at creation, not at click time; the check repeats
            // here so it can be used as a FragmentActivity.
            if (topActivity is FragmentActivity) {
                InputActivationCodeDialog().show(topActivity.supportFragmentManager, null)
            }
        }
    }
}
