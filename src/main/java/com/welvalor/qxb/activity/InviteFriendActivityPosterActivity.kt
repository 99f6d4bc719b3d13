/*
 * Builds an invitation poster whose QR code image comes from the model. The Base64 payload is
 * decoded to bytes and loaded into the image view, which sets a ready flag. WeChat chat, WeChat
 * timeline and album saving all use one bitmap rendered from viewToBitmap, and all are blocked
 * with a warning until the flag is set. ivQq and ivDd share a fixed text link instead. The bitmap
 * is recycled in onDestroy.
 */
package com.welvalor.qxb.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.databinding.ActivityInviteFriendActivityPosterBinding
import com.welvalor.qxb.extension.shareText
import com.welvalor.qxb.model.InviteFriendActivityPosterActivityModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class InviteFriendActivityPosterActivity : BaseActivity2<ActivityInviteFriendActivityPosterBinding>() {

    private val model: InviteFriendActivityPosterActivityModel by viewModels()
    /**
     * Set only in the QR callback, so the poster is not captured before the code has been
     * requested and handed to Glide.
     */
    private var isLoadQrCode: Boolean = false
    /**
     * Never reassigned, so shareText always receives 0.
     */
    private var REQUEST_SHARE: Int = 0
    /**
     * Rendered once on first access. Later changes to the view are not reflected in shares or
     * saves.
     */
    private val bitmap: Bitmap? by lazy { ImageUtils.view2Bitmap(viewBinding!!.viewToBitmap) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding!!.ivBack.setOnClickListener { finish() }
        viewBinding!!.ivWechat.setOnClickListener {
            if (isLoadQrCode) {
                WeChatUtils.sendReqImage(null, bitmap, SendMessageToWX.Req.WXSceneSession)
            } else {
                ToasterUtils.warning("二维码加载中, 请稍后")
            }
        }
        viewBinding!!.ivQq.setOnClickListener {
            shareText("https://share.example/download", REQUEST_SHARE)
        }
        viewBinding!!.ivPyq.setOnClickListener {
            if (isLoadQrCode) {
                WeChatUtils.sendReqImage(null, bitmap, SendMessageToWX.Req.WXSceneTimeline)
            } else {
                ToasterUtils.warning("二维码加载中, 请稍后")
            }
        }
        viewBinding!!.ivDd.setOnClickListener {
            shareText("https://share.example/download", REQUEST_SHARE)
        }
        viewBinding!!.ivDownload.setOnClickListener {
            if (isLoadQrCode) {
                // save2Album returns null on failure, in which case no message is shown.
                if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, false) != null) {
                    ToasterUtils.success("保存成功")
                }
            } else {
                ToasterUtils.warning("二维码加载中, 请稍后")
            }
        }
        model.createXcxQrCode {
            // Base64.decode throws IllegalArgumentException if the payload is not valid Base64.
            val decodedString: ByteArray = Base64.decode(it, Base64.DEFAULT)
            Glide.with(mActivity).load(decodedString).into(viewBinding!!.ivInviterQrCode)
            isLoadQrCode = true
        }
    }

    /**
     * Gives the base class access to this screen's view model.
     */
    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getStatusBarView(): View {
        return viewBinding!!.statusBar
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
    }
}
