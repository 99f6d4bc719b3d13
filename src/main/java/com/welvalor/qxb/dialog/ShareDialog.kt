/*
 * Shows a bottom sheet whose view is a ShareDialogContainer built in code rather than from a
 * layout id. Each of its buttons dismisses the sheet after acting. Cancel only closes it. The wx
 * button first shows a HintDialog6 confirmation whose sure callback runs the WeChatUtils1 share
 * call. The more button shares a download link as plain text.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.welvalor.qxb.R
import com.welvalor.qxb.container.ShareDialogContainer
import com.welvalor.qxb.extension.shareText
import com.welvalor.memorizewords.utils.WeChatUtils1

class ShareDialog : MyBaseDialogFragment(height = WRAP_CONTENT, animation = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM) {

    /**
     * Lazy, so view() and onViewCreated work on the same instance.
     */
    private val container: ShareDialogContainer by lazy { ShareDialogContainer(requireActivity()) }

    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.cancel.setOnClickListener {
            dismiss()
        }

        container.wx.setOnClickListener {
            HintDialog6("温馨提示", "即将跳转微信, 并将小程序分享给好友。", sure = {
                WeChatUtils1.shareQxQinXuanMiniProgram_DownloadQXB()
            }).show(childFragmentManager)
            dismiss()
        }

        container.more.setOnClickListener {
            shareText("https://download.example/app")
            dismiss()
        }
    }
}
