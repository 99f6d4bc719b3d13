/*
 * Plays a guide video that ships in assets, then records that it was shown once the user skips it
 * or it plays to the end. Callers open it through start with a title and an asset path. onCreate
 * copies the asset into internal files storage, plays it from that file, and runs a skip label
 * that shows the seconds left and updates once per second. Skip taps and completion both go
 * through setOk, which stores an MMKV flag, returns RESULT_OK and finishes. onPause saves the
 * playback position and onResume restores it.
 */
package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.actor.myandroidframework.utils.AssetsUtils
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.blankj.utilcode.util.PathUtils
import com.welvalor.memorizewords.databinding.ActivityVideoViewBinding
import com.welvalor.memorizewords.model.BaseModel

/**
 * MMKV key whose boolean setOk stores as true.
 */
const val IS_PLAY_OPERATE_DOC_VIDEO = "IS_PLAY_OPERATE_DOC_VIDEO"

class VideoViewOperateDocActivity :
    BaseActivity2<ActivityVideoViewBinding>() {
    /**
     * Position in milliseconds, saved in onPause and sought to in onResume. It starts at 0, so the
     * first resume plays from the beginning.
     */
    private var currentPosition: Int = 0

    companion object {
        @JvmStatic
        fun start(
            context: Activity, title: String, assetsVideoPath: String
        ) {
            context.startActivity(
                Intent(context, VideoViewOperateDocActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("assetsVideoPath", assetsVideoPath)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = intent.getStringExtra("title")
        // A missing extra becomes an empty path instead of null.
        val assetsVideoPath = intent.getStringExtra("assetsVideoPath") ?: ""

        viewBinding.stvCountDown.setOnClickListener {
            setOk()
        }
        startCountDown()

        // VideoView is given a file path, so the asset is copied into the internal files directory
        // under the same relative path that the next line rebuilds.
        AssetsUtils.copyFile2InternalFilesDir(true, assetsVideoPath)
        val videoPath: String = PathUtils.getInternalAppFilesPath() + "/" + assetsVideoPath
        viewBinding.videoView.setVideoPath(videoPath)
        // Once the video is prepared its duration is known, and integer division turns it into
        // whole seconds, e.g. 15500 ms shows 15s.
        viewBinding.videoView.setOnPreparedListener { player ->
            viewBinding.stvCountDown.setText("跳过   " + (viewBinding.videoView.duration / 1000) + "s")
        }
        viewBinding.videoView.setOnCompletionListener { player ->
            setOk()
        }
    }

    /**
     * Reposts itself every 1000 ms. Remaining time is duration minus current position, e.g. 30000
     * − 12400 = 17600 ms, which shows as 17s.
     */
    private fun startCountDown() {
        viewBinding.stvCountDown.postDelayed({
            viewBinding.stvCountDown?.let {
                viewBinding.stvCountDown.setText("跳过   " + ((viewBinding.videoView.duration - viewBinding.videoView.currentPosition) / 1000) + "s")
                startCountDown()
            }
        }, 1000)
    }

    /**
     * Shared end path for skip and completion. The flag is written before finish so it is kept
     * after the screen closes.
     */
    private fun setOk() {
        MMKVUtils.putBoolean(IS_PLAY_OPERATE_DOC_VIDEO, true)
        setResult(RESULT_OK)
        finish()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.videoView.seekTo(currentPosition)
        viewBinding.videoView.start()
    }

    /**
     * The position is read before pausing so onResume can seek back to it.
     */
    override fun onPause() {
        super.onPause()
        currentPosition = viewBinding.videoView.currentPosition
        viewBinding.videoView.pause()
    }

    /**
     * Back only works in debug builds. Otherwise it is ignored, and the user must skip the video
     * or let it finish.
     */
    override fun onBackPressed() {
        if (ConfigUtils.IS_APP_DEBUG) {
            super.onBackPressed()
        }
    }

    override fun getBaseModel(): BaseModel? {
        return null
    }

    /**
     * Stops playback, detaches both listeners so no completion callback reaches setOk after
     * destruction, and then suspends the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.videoView.stopPlayback()
        viewBinding.videoView.setOnCompletionListener(null)
        viewBinding.videoView.setOnPreparedListener(null)
        viewBinding.videoView.suspend()
    }
}
