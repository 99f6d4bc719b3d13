/*
 * Prompt dialog that offers to open TJQXBActivity. Cancel only dismisses it, while sure dismisses
 * it and then starts that activity. Creating its view stores false under camera_import_dialog_tj
 * in MMKV, and getBaseModel hands the BaseModel to the base class.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.TJQXBActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.TJDialogContainer
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.getDp

class TJDialog : MyBaseDialogFragment(
    getDp(604), getDp(604), R.style.dialog_down_slip_anim
) {

    private val container by lazy {
        TJDialogContainer(requireActivity())
    }

    private val model by viewModels<BaseModel>()


    override fun view(): View {
        return container
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, whether the user then presses a button or neither.
        MMKVUtils.putBoolean("camera_import_dialog_tj", false)

        container.cancel.setOnClickListener {
            dismiss()
        }

        container.sure.setOnClickListener {
            dismiss()
            startActivity(Intent(activity, TJQXBActivity::class.java))
        }

    }

    override fun getBaseModel(): CoreModel? {
        return model
    }

}
