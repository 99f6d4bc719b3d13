/*
 * Shows a prompt with a visible title view, a message and two labelled buttons; every constructor
 * value has a default, so it can be created with no arguments. view() fills a lazily built
 * HintDialog2Container, onViewCreated attaches the button handlers, and a fragment-scoped
 * BaseModel is handed to the base class through getBaseModel().
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.HintDialog2Container
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.dp

class HintDialog2(
    val title: String = "",
    val text: String = "关闭后您将失去该红包\n是否确认关闭",
    val cancelText: String = "放弃红包",
    val sureText: String = "使用红包",
    val sure: () -> Unit={},
    val cancel: () -> Unit={}
) : MyBaseDialogFragment(
    604.dp,
    418.dp,
    R.style.dialog_down_slip_anim
) {
    private val container by lazy { HintDialog2Container(requireActivity()) }

    // viewModels() creates the BaseModel lazily and scopes it to this fragment, so it survives
    // configuration changes while the fragment lives.
    private val model by viewModels<BaseModel>()

    override fun getBaseModel(): CoreModel = model

    override fun view(): View {
        container.title.visibility = View.VISIBLE
        // The dp extension turns 32f into a pixel value, and COMPLEX_UNIT_PX applies it as raw
        // pixels so the system does not scale it a second time.
        container.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.dp)
        container.text.text = text
        container.cancel.text = cancelText
        container.sure.text = sureText
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons run their callback and then dismiss; with the default empty lambdas either
        // tap only closes the dialog.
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
