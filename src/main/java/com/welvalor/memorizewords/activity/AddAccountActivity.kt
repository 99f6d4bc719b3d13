/*
 * A name and one album image are collected here, then the model is asked to create the
 * sub-account. The picker's result callback stores the chosen file path in avatarPath. The add
 * button reads that path together with the trimmed name, checks the name first and then the path,
 * and only then calls createAccountUsers, whose callback closes the screen.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvalor.memorizewords.databinding.ActivityAddAccountBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.qxb.utils.engine.GlideEngine

/**
 * 添加子账户: a new sub-account from a name and an avatar picked from the album; both are needed,
 * since the account is created with the avatar file. The screen closes once it is created.
 */
class AddAccountActivity : BaseActivity2<ActivityAddAccountBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AddAccountActivity::class.java))
        }
    }

    /**
     * A HomeFragmentModel, handed to the base class through getBaseModel.
     */
    private val model: HomeFragmentModel by viewModels()

    override fun getBaseModel(): BaseModel = model

    /**
     * Empty until the picker returns an image; the add button treats an empty path as no avatar
     * chosen.
     */
    private var avatarPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvTitle.text = "添加子账户"
        viewBinding.ivHead.setOnClickListener {
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null or empty result leaves the earlier avatar and path unchanged.
                        if (!result.isNullOrEmpty()) {
                            avatarPath = result[0].realPath
                            Glide.with(viewBinding.ivHead).load(avatarPath).into(viewBinding.ivHead)
                        }
                    }

                    // Cancelling keeps whatever avatar was picked before.
                    override fun onCancel() {}
                })
        }
        viewBinding.stvAddAccount.setOnClickListener {
            // A null text gives an empty name, and a name of only spaces trims to empty, so both
            // are refused.
            val name = viewBinding.setName.text?.toString()?.trim().orEmpty()
            when {
                name.isEmpty() -> ToasterUtilsI.warning("请输入姓名")
                avatarPath.isEmpty() -> ToasterUtilsI.warning("请选择头像")
                else -> model.createAccountUsers(avatarPath, name) { finish() }
            }
        }
    }
}
