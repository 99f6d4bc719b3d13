/*
 * Builds a share card from the stored avatar, name and number, and fills in share images and study
 * counts returned by the view model. The user can send a bitmap of viewToBitmap to WeChat, share a
 * link, or save the bitmap to the album. Every successful path calls addScore, which asks the
 * model for 2 gold. The bitmap is captured once and reused for every action, then recycled in
 * onDestroy.
 */
package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.qq_wechat.WeChatUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityLearnShareBinding
import com.welvalor.memorizewords.extension.shareText
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.mmkv.userName
import com.welvalor.memorizewords.mmkv.userNo
import com.welvalor.memorizewords.mmkv.userPhone
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.LearnShareActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

class LearnShareActivity : BaseActivity2<ActivityLearnShareBinding>() {

    private val model by viewModels<LearnShareActivityModel>()

    override fun getBaseModel(): BaseModel? {
        return model
    }

    /**
     * Captured lazily on the first share or save, not in onCreate. Images that load after that
     * first capture never appear in later shares.
     */
    private val bitmap by lazy {
        ImageUtils.view2Bitmap(viewBinding.viewToBitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        Glide.with(this)
            .load(userAvatar)
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(8F)))
            .into(viewBinding.ivAvatar)
        // Shows the phone number only when the stored name is an empty string.
        viewBinding.tvNickname.text = userName.ifEmpty {
            userPhone
        }
        viewBinding.tvQxh.text = "巧学号：$userNo"
        // The last argument picks the WeChat scene: 0 here and 1 for the pyq button below. The
        // score is added as soon as the request is sent, without waiting for any result.
        viewBinding.dtvWechat.setOnClickListener {
            WeChatUtils.sendReqImage(null, bitmap, 0)
            addScore()
        }
        // The score for this share is given in onActivityResult, not here.
        viewBinding.dtvQq.setOnClickListener {
            shareText("https://share.example/app", REQUEST_SHARE)
        }
        viewBinding.dtvPyq.setOnClickListener {
            WeChatUtils.sendReqImage(null, bitmap, 1)
            addScore()
        }
        viewBinding.dtvDd.setOnClickListener {
            shareText("https://share.example/app", REQUEST_SHARE)
        }
        viewBinding.dtvDownload.setOnClickListener {
            // save2Album returns null when saving fails. Only a non-null file earns the score.
            val file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG, false)
            if (file != null) {
                ToasterUtilsI.success("保存成功")
                addScore()
            } else {
                ToastUtils.showShort("保存失败")
            }
        }
        // The info may be null. The safe calls then load null into each image, so ivCostume and
        // ivHeadWear fall back to their error drawables. The three counters show " 0 ", padded
        // with spaces.
        model.virtualShopGetPortraitShare { virtualShopGetPortraitShareInfo ->
            Glide.with(mActivity)
                .load(virtualShopGetPortraitShareInfo?.qrcodePath)
                .into(viewBinding.ivServiceQrCode)
            Glide.with(mActivity)
                .load(virtualShopGetPortraitShareInfo?.decoratePath)
                .into(viewBinding.ivDecorate)
            Glide.with(mActivity)
                .load(virtualShopGetPortraitShareInfo?.costumePath)
                .error(R.drawable.cosplay_store_costume)
                .into(viewBinding.ivCostume)
            Glide.with(mActivity)
                .load(virtualShopGetPortraitShareInfo?.headWearPath)
                .error(R.drawable.cosplay_store_head_wear)
                .into(viewBinding.ivHeadWear)
            Glide.with(mActivity)
                .load(virtualShopGetPortraitShareInfo?.desktopPath)
                .into(viewBinding.ivDesktop)
            viewBinding.tvJryx.text = " ${virtualShopGetPortraitShareInfo?.todayWordNumber ?: 0} "
            viewBinding.tvLjdk.text = " ${virtualShopGetPortraitShareInfo?.totalDayNumber ?: 0} "
            viewBinding.tvLjyx.text = " ${virtualShopGetPortraitShareInfo?.totalWordNumber ?: 0} "
        }
    }

    /**
     * Every share or save that counts adds the same fixed amount of 2.
     */
    private fun addScore() {
        model.virtualShopAddGold(2)
    }

    /**
     * Request code passed to shareText and matched in onActivityResult.
     */
    private var REQUEST_SHARE = 0
    /**
     * Scores a link share only when the returned result is RESULT_OK for REQUEST_SHARE.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SHARE) {
            if (resultCode == Activity.RESULT_OK) {
                addScore()
            }
        }
    }

    /**
     * Frees the pixel memory of the captured bitmap once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bitmap != null) {
            bitmap.recycle()
        }
    }

}
