/*
 * Shows a fixed-size purchase prompt for a named item and labels its confirm button from the price
 * string. The close button only dismisses. The confirm button runs the sure callback and then
 * dismisses. The view model is exposed to the base class through getBaseModel.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.container.dialog.BuyDialog2Container
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.evrorel.display.extension.getDp

class BuyDialog2(val name: String, val price: String, val sure: () -> Unit = {}, val cancel: () -> Unit = {}) :
    MyBaseDialogFragment(getDp(580), getDp(314), R.style.dialog_down_slip_anim) {

    private val model by viewModels<CloseAbleModel>()
    // Lazy, so requireActivity is called on first access, which must come after the fragment is
    // attached.
    private val container by lazy { BuyDialog2Container(requireActivity()) }
    override fun view() = container

    override fun getBaseModel(): BaseModel = model
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container.text.text = name
        // This is an exact string match. Any other value, for example "12", becomes "￥12  下载".
        if (price == "免费") {
            container.sure.text = "免费下载"
        } else {
            container.sure.text = "￥$price  下载"
        }
        container.close.setOnClickListener { dismiss() }
        // sure() runs before dismiss(), so the callback executes while the dialog is still
        // showing.
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }

    }
}
