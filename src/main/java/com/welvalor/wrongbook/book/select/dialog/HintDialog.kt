/*
 * A confirm dialog of fixed size 562×394dp that shows a Container with the given message and
 * button labels. The close icon and the cancel button both run cancel and then dismiss; the sure
 * button runs sure and then dismisses.
 */
package com.welvalor.wrongbook.book.select.dialog

import android.os.Bundle
import android.view.View
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.evrorel.display.extension.dp

/**
 * @param text 显示文字（内容）
 * @param cancelText 取消按钮上面的文字，默认取消
 * @param sureText 确定按钮上面的文字，默认确定
 */
class HintDialog(
    val text: String = "",
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit = {},
    val cancel: () -> Unit = {}
) : Dialog(562.dp, 394.dp, R.style.dialog_down_slip_anim) {

    // requireActivity throws if the dialog is not attached, so this must first be read only after
    // attachment, as in view().
    private val container by lazy { Container(requireActivity()) }

    // The texts are copied in each time the view is built, so a rebuilt view shows the same
    // labels.
    override fun view(): View {
        container.content.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brought back by the system, its callbacks are gone: close it.
        if (savedInstanceState != null) dismiss()
        container.close.setOnClickListener {
            cancel()
            dismiss()
        }
        container.cancel.setOnClickListener {
            cancel()
            dismiss()
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }
}
