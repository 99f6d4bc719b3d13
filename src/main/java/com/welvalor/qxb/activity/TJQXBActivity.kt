/*
 * Shows a poster image and offers several ways to share it. Each counted share asks the view model
 * to record it, then shows the response either as a dialog or as a warning toast. The two WeChat
 * buttons and the album save count at once. The two text shares count only when their activity
 * result comes back as RESULT_OK. Once any share has counted, leaving through back returns
 * RESULT_OK to the caller.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.ImageUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity2
import com.welvalor.qxb.databinding.ActivityTjqxbBinding
import com.welvalor.qxb.dialog.ShareSuccessDialog
import com.welvalor.qxb.extension.shareText
import com.welvalor.qxb.model.TJQXBActivityModel

class TJQXBActivity : BaseActivity2<ActivityTjqxbBinding>() {
    /**
     * Supplies shareApply, which hands its response to the callback in shareApply below.
     */
    private val model by viewModels<TJQXBActivityModel>()

    /**
     * Decoded once on first use and reused by both image shares and the album save; it is recycled
     * in onDestroy.
     */
    private val bitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.recommend_poster_bg) }

    /**
     * Request code passed to shareText and matched in onActivityResult; nothing reassigns it, so
     * it stays 0.
     */
    private var REQUEST_SHARE = 0

    /**
     * Set by any counted share and read only in onBackPressed to choose the result.
     */
    private var isShared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            // Hides any loading indicator, then goes through onBackPressed so the shared result is
            // still set.
            hideLoading()
            onBackPressed()
        }

        // The reward in the label comes from the stored key share_reward, or 2 when nothing is
        // stored.
        val shareReward = MMKVUtils.getInt("share_reward", 2)
        viewBinding.tvShareQxd.text = "分享给好友可得${shareReward}巧学点"

        viewBinding.ivWechat.setOnClickListener {
            // Counts as shared right after the request is sent; no confirmation from WeChat is
            // awaited here.
            WeChatUtils.sendReqImage(null, bitmap, 0)
            isShared = true
            shareApply()
        }

        viewBinding.ivQq.setOnClickListener {
            // The outcome arrives in onActivityResult under REQUEST_SHARE; nothing is counted
            // here.
            shareText("https://download.example/app", REQUEST_SHARE)
        }

        viewBinding.ivPyq.setOnClickListener {
            // Same image share as the WeChat button, except the final argument is 1 instead of 0.
            WeChatUtils.sendReqImage(null, bitmap, 1)
            isShared = true
            shareApply()
        }

        viewBinding.ivDd.setOnClickListener {
            shareText("https://download.example/app", REQUEST_SHARE)
        }

        viewBinding.ivDownload.setOnClickListener {
            // save2Album returns null on failure; in that case no toast shows and the save does
            // not count.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, false) != null) {
                ToasterUtils.success("保存成功")
                isShared = true
                shareApply()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // QQ or 钉钉回调
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            isShared = true
            shareApply()
        }
    }

    private fun shareApply() {
        model.shareApply {
            // A response without dictValue is ignored, so neither a dialog nor a toast appears.
            it.dictValue ?: return@shareApply
            // An isPrompt of "1" selects the success dialog; any other value, including null,
            // shows the same text as a warning toast.
            if (it.isPrompt == "1") {
                ShareSuccessDialog(it.dictValue!!).show(supportFragmentManager)
            } else {
                ToasterUtils.warning(it.dictValue!!)
            }
        }
    }

    override fun onBackPressed() {
        // Without any counted share, the caller receives the default result.
        if (isShared) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
    }

    override fun getStatusBarView(): View {
        return viewBinding.statusBar
    }
}
