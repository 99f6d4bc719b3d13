/*
 * Plays a remote video in a Jzvd player. Callers pass a title and URL through start(), and
 * onCreate reads both extras, shows the title and hands both to the player, which starts after
 * preloading. Leaving the foreground releases the player.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.jzvd.Jzvd
import com.welvalor.memorizewords.databinding.ActivityVideoBinding
import com.welvalor.memorizewords.model.BaseModel

class VideoActivity : BaseActivity2<ActivityVideoBinding>() {
    companion object {

        @JvmStatic
        fun start(context: Context, title: String, videoUrl: String) {
            context.startActivity(
                Intent(context, VideoActivity::class.java).putExtra("title", title)
                    .putExtra("videoUrl", videoUrl)
            )
        }
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These extras can be null if the activity was launched without start(), and they are
        // passed on unchanged.
        val title = intent.getStringExtra("title")
        val videoUrl = intent.getStringExtra("videoUrl")

        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvTitle.text = title
        viewBinding.videoView.setUp(videoUrl, title)
        viewBinding.videoView.startVideoAfterPreloading()
    }

    override fun onPause() {
        super.onPause()
        // Releases every Jzvd player, not only this one, so playback stops whenever the activity
        // is paused.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // Jzvd gets the back press first, and the activity handles it only when backPress()
        // returns false.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}
