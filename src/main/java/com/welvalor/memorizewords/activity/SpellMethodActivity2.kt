/*
 * Shows one spelling pattern: its text, its phonetic transcription with tap-to-play audio, an
 * optional autoplaying video, and a paged list of words from the model. The Intent extras written
 * by start feed lazy properties that onCreate reads. Swipe-refresh and the adapter's load-more
 * both go through getList, which either replaces or appends adapter data. Video playback is
 * released in onPause, and a back press is offered to the player first.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.jzvd.Jzvd
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.SpellMethodActivityAdapter
import com.welvalor.memorizewords.databinding.ActivitySpellMethodBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.SpellMethodActivityModel

class SpellMethodActivity2 : BaseActivity2<ActivitySpellMethodBinding>() {
    companion object {
        /**
         * @param spellIpa 拼写音标（不带/）
         */
        @JvmStatic
        fun start(context: Context, spellEn: String?, spellIpa: String?, ipaAudio: String?, ipaVideo: String?) {
            // Without a spelling there is nothing to show, so the call is ignored when spellEn is
            // null or empty.
            if (spellEn.isNullOrEmpty()) return
            context.startActivity(Intent(context, SpellMethodActivity2::class.java).putExtra("spellEn", spellEn).putExtra("spellIpa", spellIpa).putExtra("ipaAudio", ipaAudio).putExtra("ipaVideo", ipaVideo))
        }
    }

    val mAdapter = SpellMethodActivityAdapter()
    /**
     * A missing extra becomes an empty string, so later checks use isEmpty instead of null checks.
     */
    private val spellEn: String by lazy { intent.getStringExtra("spellEn") ?: "" }
    private val spellIpa: String by lazy { intent.getStringExtra("spellIpa") ?: "" }
    private val ipaAudio: String by lazy { intent.getStringExtra("ipaAudio") ?: "" }
    private val ipaVideo: String by lazy { intent.getStringExtra("ipaVideo") ?: "" }
    private val model: SpellMethodActivityModel by viewModels()
    private val modelVideo: DetailJDActivity2Model by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvFastRemember.setOnClickListener { WordFastRememberActivity.start(this, spellEn, spellIpa) }
        viewBinding.sllSpell.setOnClickListener {
            if (viewBinding.ivPronunciation.visibility == View.VISIBLE) MediaPlayerUtils.getInstance().play(ipaAudio, null)
        }
        viewBinding.tvSpell.text = spellEn
        if (ipaAudio.isEmpty()) viewBinding.ivPronunciation.visibility = View.INVISIBLE
        if (spellIpa.isNotEmpty()) viewBinding.tvSpellPhoneticTranscription.text = "/$spellIpa/"
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // 刷新完成
            viewBinding.swipeRefreshLayout.isRefreshing = false
            // 执行其他刷新操作
            getList(true)
        }
        mAdapter.setSpellInfo(spellEn, spellIpa)
        viewBinding.recyclerView.adapter = mAdapter
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        BRVUtils.setOnLoadMoreListener(mAdapter) { getList(false) }
        getList(true)
        //相关短视频
        if (ipaVideo.isNotEmpty()) {
            // 设置视频标题
            viewBinding.videoView.setUp(ipaVideo, spellEn)
            viewBinding.videoView.startVideoAfterPreloading()
        } else {
            viewBinding.videoView.visibility = View.GONE
        }
    }

    private fun getList(isRefresh: Boolean) {
        // isRefresh and model.SIZE decide which page is requested.
        val page = BRVUtils.getPage(mAdapter, isRefresh, model.SIZE)
        // A refresh replaces the list and a later page appends it, with null entries dropped;
        // load-more state is then set from the total, taken as 0 when absent.
        model.wordLexiconGetSpellWord(spellEn, spellIpa, page,
                onSuccess = {
                    if (isRefresh) mAdapter.setList(it?.list?.filterNotNull())
                    else it?.list?.apply { mAdapter.addData(this.filterNotNull()) }
                    BRVUtils.setLoadMoreStateByTotal(mAdapter, it?.total ?: 0)
                }, onError = { BRVUtils.setLoadMoreFail(mAdapter) })
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // A true result means the video player handled the press, so the activity is not closed.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}
