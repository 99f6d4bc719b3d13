/*
 * Plays a video bundled in the app's assets, with the same flow as the URL player. start() carries
 * a title and an asset path, and onCreate gives that path to Jzvd together with
 * JZMediaSystemAssertFolder as the media class. Pausing releases all players, and the back key
 * goes to Jzvd before the activity.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.jzvd.Jzvd
import com.welvalor.memorizewords.databinding.ActivityVideoAssetsBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.utils.JZMediaSystemAssertFolder

class VideoAssetsActivity : BaseActivity2<ActivityVideoAssetsBinding>() {
    companion object {

        @JvmStatic
        fun start(context: Context, title: String, assetsPath: String) {
            context.startActivity(
                Intent(context, VideoAssetsActivity::class.java).putExtra("title", title)
                    .putExtra("assetsPath", assetsPath)
            )
        }
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        val assetsPath = intent.getStringExtra("assetsPath")

        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvTitle.text = title
        // The fourth argument replaces the default media class with JZMediaSystemAssertFolder,
        // which is the class that receives the asset path.
        viewBinding.videoView.setUp(assetsPath, title, 0, JZMediaSystemAssertFolder::class.java)
        viewBinding.videoView.startVideoAfterPreloading()
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases every Jzvd player whenever this screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}
