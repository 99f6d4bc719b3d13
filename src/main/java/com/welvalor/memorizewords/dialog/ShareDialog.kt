/*
 * Shows a bottom sheet, sized to its content, with three actions from a ShareDialogContainer:
 * cancel, share through the WeChatUtils1 helper, or share plain text. Each action closes the sheet
 * after it runs.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.ShareDialogContainer
import com.welvalor.memorizewords.extension.shareText
import com.welvalor.memorizewords.utils.WeChatUtils1

class ShareDialog : MyBaseDialogFragment(
    height = WRAP_CONTENT,
    animation = R.style.dialog_up_slip_anim,
    gravity = Gravity.BOTTOM,
) {

    private val container: ShareDialogContainer by lazy { ShareDialogContainer(requireActivity()) }

    override fun view(): View = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container.cancel.setOnClickListener {
            dismiss()
        }

        container.wx.setOnClickListener {
            // The helper call runs before dismiss(), so the sheet stays open until the call
            // returns.
            WeChatUtils1.shareQxQinXuanMiniProgram_DownloadBDC()
            dismiss()
        }

        container.more.setOnClickListener {
            // Passes a fixed download text to shareText, then closes the sheet.
            shareText("https://app.example/download")
            dismiss()
        }

    }

}
