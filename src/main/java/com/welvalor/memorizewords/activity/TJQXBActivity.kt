/*
 * Shows a share page built around one banner image, which is sent to WeChat chat or timeline,
 * saved to the photo album, or replaced by a download link shared as text. The lazily decoded
 * bitmap is shared by every click handler and recycled in onDestroy.
 */
package com.welvalor.memorizewords.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityTjqxbBinding
import com.welvalor.memorizewords.extension.shareText
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

class TJQXBActivity : BaseActivity2<ActivityTjqxbBinding>() {
    /**
     * Decoded on first use only. The image is never decoded at all if no handler runs before
     * onDestroy.
     */
    private val bitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.ic_main_mine_tjqxb_banner) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewBinding) {
            ivBack.setOnClickListener {
                hideLoading()
                onBackPressed()
            }
            dtvWechat.setOnClickListener {
                WeChatUtils.sendReqImage(null, bitmap, SendMessageToWX.Req.WXSceneSession)
            }
            dtvQq.setOnClickListener {
                shareText("https://download.example/qxbxz")
            }
            dtvPyq.setOnClickListener {
                WeChatUtils.sendReqImage(null, bitmap, SendMessageToWX.Req.WXSceneTimeline)
            }
            dtvDd.setOnClickListener {
                shareText("https://download.example/qxbxz")
            }
            dtvDownload.setOnClickListener {
                // save2Album returns null on failure, so the toast appears only on success. The
                // false argument keeps the shared bitmap unrecycled so it stays usable by the
                // other buttons.
                if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, false) != null) {
                    ToasterUtilsI.success("保存成功")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
    }

    override fun getBaseModel(): BaseModel? = null
}
