/*
 * Shows a bottom-anchored dialog that shares the app either as a WeChat mini-program card or as
 * plain text. onViewCreated sets up the WeChat API handle and then wires the lazily built
 * Container's cancel, wx and more views. Each button closes the dialog after its action.
 */
package com.welvalor.wrongbook.share.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.welvalor.wrongbook.core.R
import com.welvalor.wrongbook.core.base.Dialog
import com.welvalor.wrongbook.core.extension.shareText
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.userId
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.IOException

class ShareDialog : Dialog(
    height = ViewGroup.LayoutParams.WRAP_CONTENT, style = R.style.dialog_up_slip_anim, gravity = Gravity.BOTTOM
) {
    private lateinit var wxApi: IWXAPI
    /**
     * Built on first use by view(), so requireActivity() is called only once the dialog is
     * attached to an activity.
     */
    private val container by lazy { Container(requireActivity()) }

    override fun view() = container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // wxApi is lateinit and must be set here, before the wx listener can run, or reading it
        // would throw.
        wxApi = WXAPIFactory.createWXAPI(requireActivity(), "YOUR_WECHAT_APP_ID", true)
        wxApi.registerApp("YOUR_WECHAT_APP_ID")

        container.cancel.setOnClickListener { dismiss() }
        container.wx.setOnClickListener {
            if (wxApi.isWXAppInstalled) {
                val req = SendMessageToWX.Req()
                req.transaction = "webpage"
                val miniProgram = WXMiniProgramObject()
                miniProgram.webpageUrl = "https://www.pgyer.com/StGY"
                miniProgram.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE
                miniProgram.userName = "YOUR_MINI_PROGRAM_ID"
                // Adds the current userId as a query parameter, so the shared mini-program page
                // receives the sender's id.
                miniProgram.path = "/pages/down/index?user_id=$userId"
                val msg = WXMediaMessage(miniProgram)
                msg.title = "巧学宝"
                msg.description = "巧学宝"
                val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_wx_share)
                // Fills thumbData with the JPEG bytes from bmpToByteArray, which are null if
                // conversion fails.
                msg.thumbData = bmpToByteArray(bmp);
                // The pixels are already copied into thumbData, so the bitmap's memory can be
                // freed.
                bmp.recycle();
                req.message = msg
                // SendMessageToWX.Req.WXSceneSession是聊天界面，WXSceneTimeline是朋友圈，WXSceneFavorite是我的收藏
                req.scene = SendMessageToWX.Req.WXSceneSession
                wxApi.sendReq(req)
            } else {
                Toast.info("请安装最新版本微信")
            }

            // Runs after both branches, so the dialog closes whether the request was sent or only
            // the toast was shown.
            dismiss()
        }
        container.more.setOnClickListener {
            shareText("https://share.example/app")

            dismiss()
        }
    }

    /**
     * Returns null for a null bitmap, or when an IOException is thrown before toByteArray runs.
     */
    private fun bmpToByteArray(bitmap: Bitmap?): ByteArray? {
        if (bitmap == null) {
            return null
        }
        var result: ByteArray? = null
        val output = ByteArrayOutputStream()
        try {
            // Quality 100 keeps full JPEG quality and writes the bytes into the in-memory stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            output.flush()
            output.close()
            result = output.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Closing again in finally also runs when the try block threw before its own close.
            try {
                output.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
