/*
 * A fixed-size, slide-up confirmation dialog built from an ExitDialog2Container. Its labels come
 * from the constructor arguments, and it reports the user's choice through the sure or cancel
 * callbacks before dismissing itself. view() fills in the texts, onCreateDialog blocks every way
 * of closing except the buttons, and onViewCreated wires those buttons.
 */
package com.welvalor.memorizewords.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.ExitDialog2Container
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.evrorel.display.extension.getDp

class ExitDialog2 constructor(
    val title: String = "",
    val text: String = "您的会员词书学习数据将保留30天，\n过期后将全部清除，不可找回！\n30天内续费VIP可保留数据继续使用",
    val cancelText: String = "返回",
    val sureText: String = "确定",
    val sure: () -> Unit = {},
    val cancel: () -> Unit = {}
) : MyBaseDialogFragment(
    width = 620.getDp(),
    height = 394.getDp(),
    animation = R.style.dialog_up_slip_anim
) {
    // Created lazily on first access, which needs the fragment attached to an activity; view() and
    // onViewCreated work on this same instance.
    private val container by lazy { ExitDialog2Container(requireActivity()) }

    private val model: CloseAbleModel by viewModels()

    override fun view(): View {
        // The title view is hidden, so only the body text shows, although its text is still
        // assigned below.
        container.title.visibility = View.GONE
        // The size is set in pixels, using the value that getDp returns for 30.
        container.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
        container.title.text = title
        container.text.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Swallow the back key so the dialog can only be closed via its buttons
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon acts like the cancel button: the callback runs first, then the dialog is
        // dismissed.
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

    override fun getBaseModel(): BaseModel = model
}
