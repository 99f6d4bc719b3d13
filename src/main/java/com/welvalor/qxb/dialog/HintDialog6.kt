/*
 * Shows a message dialog with an optional title and button labels chosen by the caller. view()
 * changes the layout depending on whether a title was given, and onViewCreated sets each button to
 * run its callback and then dismiss. Every callback does nothing unless one is passed in.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.HintDialog6Container
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.dp

class HintDialog6(
    val title: String = "",
    val text: String = "",
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit = { },
    val cancel: () -> Unit = { }
) : MyBaseDialogFragment(522.dp, 314.dp, R.style.dialog_down_slip_anim) {

    private val container by lazy { HintDialog6Container(requireActivity()) }
    private val model by viewModels<BaseModel>()

    override fun getBaseModel(): CoreModel = model

    override fun view(): View {
        // With an empty title, the title view is GONE, so it takes no space, and the body text
        // grows from 26 to 38. Both sizes go through dp and are applied as pixel units.
        if (title.isEmpty()) {
            container.title.visibility = View.GONE
            container.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 38F.dp)
        } else {
            container.title.visibility = View.VISIBLE
            container.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26F.dp)
        }
        // The title is still assigned when it is empty, so the hidden view holds no leftover text.
        container.title.text = title
        container.text.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
