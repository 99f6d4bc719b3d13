/*
 * Displays an invite poster, fetches a QR code through the view model and lets the user share or
 * save the poster. createXcxQrCode hands back Base64 text, which is decoded to bytes and loaded by
 * Glide into the QR image view; isLoadQrCode is set only after that. The WeChat, dtvPyq and
 * download buttons check that flag and otherwise show a warning toast. The QQ and dtvDd buttons
 * share a fixed link as text instead.
 */
package com.welvalor.memorizewords.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import androidx.activity.viewModels
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.databinding.ActivityInviteFriendActivityPosterBinding
import com.welvalor.memorizewords.extension.shareText
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.InviteFriendActivityPosterActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

class InviteFriendActivityPosterActivity : BaseActivity2<ActivityInviteFriendActivityPosterBinding>() {
    override fun getBaseModel(): BaseModel? {
        return model
    }

    private val model: InviteFriendActivityPosterActivityModel by viewModels()

    /**
     * Passed as the request code to shareText by both text-sharing buttons.
     */
    private var REQUEST_SHARE = 0
    private var isLoadQrCode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.dtvWechat.setOnClickListener {
            if (isLoadQrCode)
                // The last argument is 0 here and 1 for the dtvPyq button, so the same poster
                // image goes to a different WeChat target.
                WeChatUtils.sendReqImage(null, bitmap, 0)
            else ToasterUtilsI.warning("二维码加载中, 请稍后")

        }
        viewBinding.dtvQq.setOnClickListener {
            shareText("https://invite.example/download", REQUEST_SHARE)

        }
        viewBinding.dtvPyq.setOnClickListener {
            if (isLoadQrCode)
                WeChatUtils.sendReqImage(null, bitmap, 1)
            else ToasterUtilsI.warning("二维码加载中, 请稍后")
        }
        viewBinding.dtvDd.setOnClickListener {
            shareText("https://invite.example/download", REQUEST_SHARE)
        }
        viewBinding.dtvDownload.setOnClickListener {
            if (isLoadQrCode) {
                if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, false) != null) {
                    ToasterUtilsI.success("保存成功")
                }
            } else ToasterUtilsI.warning("二维码加载中, 请稍后")
        }

        // The QR code arrives Base64-encoded
        model.createXcxQrCode {
            val bytes = Base64.decode(it, Base64.DEFAULT)
            Glide.with(mActivity).load(bytes).into(viewBinding.ivInviterQrCode)
            isLoadQrCode = true
        }
    }

    /**
     * Rendered from viewToBitmap on first access and recycled in onDestroy.
     */
    private val bitmap: Bitmap? by lazy {
        ImageUtils.view2Bitmap(viewBinding.viewToBitmap)
    }

    override fun onDestroy() {
        super.onDestroy()

        bitmap?.recycle()
    }
}
