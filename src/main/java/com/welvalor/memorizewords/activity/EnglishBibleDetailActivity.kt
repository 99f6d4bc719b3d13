/*
 * Plays one grammar video, chosen by id, and shows its text, with panel colours set for game or
 * classical mode. start passes the title and id as extras. onCreate fetches the video through the
 * model and starts playback when the callback arrives. onPause releases every player, so playback
 * does not go on in the background.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import cn.jzvd.Jzvd
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ActivityEnglishBibleDetailBinding
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.EnglishBibleActivityModel

/**
 *英语圣经
 */
class EnglishBibleDetailActivity : BaseActivity2<ActivityEnglishBibleDetailBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context, title: String?, videoId: String) {
            context.startActivity(Intent(context, EnglishBibleDetailActivity::class.java).putExtra("title", title).putExtra("videoId", videoId))
        }
    }

    private val model by viewModels<EnglishBibleActivityModel>()
    private var videoId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title") ?: ""
        // A missing extra becomes an empty id, and that empty id is still passed to the model
        // request.
        videoId = intent.getStringExtra("videoId") ?: ""
        if (isGameMode) {
            viewBinding.ivRec.setImageResource(R.drawable.bg_rectangle_hole_green)
            viewBinding.viewBgContent.setBackgroundColor(0xFF0F3F22.toInt())
            viewBinding.tvContent.setTextColor(Color.WHITE)
        } else {
            viewBinding.ivRec.setImageResource(R.drawable.bg_rectangle_hole_yellow)
            viewBinding.viewBgContent.setBackgroundColor(0xFFFFEEC7.toInt())
            viewBinding.tvContent.setTextColor(0xFF333333.toInt())
        }
        //不保存播放进度
        Jzvd.SAVE_PROGRESS = false
        //返回
        viewBinding.ivBack.setOnClickListener { finish() }
        //去练习
        viewBinding.tvPractice.setOnClickListener { YfxlActivity.start(this) }
        viewBinding.tvTitle.text = title
        model.grammarBookVideo(videoId) {
            viewBinding.videoView.setUp(it?.videoPath, title)
            viewBinding.videoView.startVideoAfterPreloading()
            viewBinding.tvContent.run {
                text = it?.videoText
                // Resetting the scroll makes the new text start at its top, even if the view was
                // scrolled before the text changed.
                scrollTo(0, 0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        //页面暂停时释放视频
        Jzvd.releaseAllVideos()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When the player consumes the back press, the activity stays open; otherwise normal back
        // handling finishes it.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun getBaseModel(): BaseModel = model

}
