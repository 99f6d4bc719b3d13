/*
 * Shows a word book's icon, name, word count and price in a dialog fragment sized by
 * MyBaseDialogFragment, and asks the user to download or buy it. onCreateView inflates the
 * binding, then onViewCreated fills the views from the constructor values and wires both buttons;
 * only the confirm button runs sure.
 */
package com.welvalor.memorizewords.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.DialogDownload2Binding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CloseAbleModel
import com.evrorel.display.extension.dp

class DownloadDialog2(
    val icon:Int,
    val name: String,
    val count: String,
    val price: String,
    val sure: () -> Unit = {}
) : MyBaseDialogFragment(580.dp, 314.dp, R.style.dialog_down_slip_anim) {

    override fun getBaseModel(): BaseModel {
        return model
    }

    // Fragment-scoped view model that getBaseModel hands to the base class.
    private val model: CloseAbleModel by viewModels()

    private lateinit var viewBinding: DialogDownload2Binding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DialogDownload2Binding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tvIcon.text = name
        viewBinding.tvIcon.setBackgroundResource(icon)
        viewBinding.tvName.text = name
        viewBinding.tvCount.text = "共${count}词"
        // Only the exact text "免费" counts as free, giving blue price text and a "下载" button; any
        // other value, e.g. "9.9", becomes red "￥9.9" with a "购买" button.
        if (price == "免费") {
            viewBinding.tvPrice.setTextColor(0xFF055FFD.toInt())
            viewBinding.stvSure.text = "下载"
        } else {
            viewBinding.tvPrice.setTextColor(0xFFFF0000.toInt())
            viewBinding.tvPrice.text = "￥$price"
            viewBinding.stvSure.text = "购买"
        }

        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // sure runs before dismiss, so the callback fires while the dialog is still showing.
        viewBinding.stvSure.setOnClickListener {
            sure()
            dismiss()
        }

    }
}
