/*
 * Lets the user edit their nickname: the field starts with the current nickName, confirm sends the
 * trimmed text to the model's changeName, and the screen closes once the model's changeName data
 * emits.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.databinding.ActivityRenameBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.RenameActivityModel
import com.welvalor.memorizewords.mmkv.nickName
import com.welvalor.memorizewords.utils.ToasterUtilsI

class RenameActivity : BaseActivity2<ActivityRenameBinding>() {

    private val model: RenameActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.etContent.setText(nickName)
        viewBinding.stvConfirm.setOnClickListener {
            val name = viewBinding.etContent.text?.toString()?.trim()
            // Whitespace-only input trims to empty, so the field's hint is shown as the prompt and
            // no request is made.
            if (name.isNullOrEmpty()) {
                ToasterUtilsI.info(viewBinding.etContent.hint)
                return@setOnClickListener
            }
            model.changeName(name)
        }
        // The emitted value is ignored, so any emission is treated as success.
        model.changeName.observe(this) {
            ToasterUtilsI.success("姓名成功")
            finish()
        }
    }

    /**
     * Hands the base activity the same view model used here.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

}
