/*
 * Shows one spelling unit passed in through the launch intent: its text, its phonetic and optional
 * audio. It also shows a paged list fetched from SpellMethodActivityModel and a teaching video
 * chosen from phonetic info. The static start builds the intent, and onCreate reads the lazy
 * extras, wires the listeners and loads the first page. Pull-to-refresh calls getList(true) and
 * load-more calls getList(false). Video from DetailJDActivity2Model plays through Jzvd, which is
 * released on pause and gets first claim on back presses.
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
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.SpellMethodActivityModel

class SpellMethodActivity : BaseActivity2<ActivitySpellMethodBinding>() {

    val mAdapter = SpellMethodActivityAdapter()

    /**
     * Extras are read lazily, so the intent is only touched after creation, and a missing extra
     * becomes an empty string, letting later emptiness checks replace null handling.
     */
    private val spellEn: String by lazy { intent.getStringExtra("spellEn") ?: "" }
    private val spellIpa: String by lazy { intent.getStringExtra("spellIpa") ?: "" }
    private val ipaAudio: String by lazy { intent.getStringExtra("ipaAudio") ?: "" }

    private val model by viewModels<SpellMethodActivityModel>()
    private val modelVideo by viewModels<DetailJDActivity2Model>()
    override fun getBaseModel(): BaseModel = model

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            spellEn: String?,
            spellIpa: String?,
            ipaAudio: String?
        ) {
            // A null or empty spelling means the activity is never launched, so spellEn is
            // non-empty whenever start was used.
            if (spellEn.isNullOrEmpty()) {
                return
            }
            context.startActivity(
                Intent(context, SpellMethodActivity::class.java)
                    .putExtra("spellEn", spellEn)
                    .putExtra("spellIpa", spellIpa)
                    .putExtra("ipaAudio", ipaAudio)
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvFastRemember.setOnClickListener {
            WordFastRememberActivity.start(this, spellEn, spellIpa)
        }

        viewBinding.sllSpell.setOnClickListener {
            // The icon is made invisible when ipaAudio is empty, so its visibility also keeps an
            // empty audio path from being played.
            if (viewBinding.ivPronunciation.visibility == View.VISIBLE) {
                MediaPlayerUtils.getInstance().play(ipaAudio, null)
            }
        }

        viewBinding.tvSpell.text = spellEn
        if (ipaAudio.isNullOrEmpty()) {
            viewBinding.ivPronunciation.visibility = View.INVISIBLE
        }
        if (spellIpa.isNotEmpty()) {
            viewBinding.tvSpellPhoneticTranscription.text = "/${spellIpa}/"
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is cleared at once and the request still runs.
            viewBinding.swipeRefreshLayout.isRefreshing = false
            getList(true)
        }

        mAdapter.setSpellInfo(spellEn, spellIpa)
        viewBinding.recyclerView.adapter = mAdapter
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            getList(false)
        }
        getList(true)

        // 播放视频，如果用户设置的是播放美式发音则播放美式的视频，如果设置的是播放英式发音
        // 则播放英式的视频
        if (spellIpa.isNullOrEmpty()) {
            viewBinding.videoView.visibility = View.GONE
        }
        // This lookup runs even when the video was hidden above for an empty phonetic.
        modelVideo.wordEsotericaGetPhoneticInfo(spellIpa) { dataBean ->
            if (getIsPlayUsPhonetic()) {
                if (dataBean?.teachUnAudio == null) {
                    viewBinding.videoView.visibility = View.GONE
                } else {
                    dataBean.teachUnAudio?.let {
                        viewBinding.videoView.setUp(it, spellEn)
                        viewBinding.videoView.startVideoAfterPreloading()
                    }
                }
            } else {
                if (dataBean?.teachEnAudio == null) {
                    viewBinding.videoView.visibility = View.GONE
                } else {
                    dataBean.teachEnAudio?.let {
                        viewBinding.videoView.setUp(it, spellEn)
                        viewBinding.videoView.startVideoAfterPreloading()
                    }
                }
            }
        }
    }

    private fun getList(isRefresh: Boolean) {
        // BRVUtils derives the page to request from the adapter's state, the refresh flag and
        // model.SIZE.
        val page = BRVUtils.getPage(mAdapter, isRefresh, model.SIZE)
        model.wordLexiconGetSpellWord(
            spellEn,
            spellIpa,
            page,
            onSuccess = {
                if (isRefresh) {
                    // A refresh replaces the whole list, while load-more appends. Null entries are
                    // dropped in both cases, and a missing response list leaves an append
                    // untouched.
                    mAdapter.setList(it?.list?.filterNotNull())
                } else {
                    it?.list?.let { list -> mAdapter.addData(list.filterNotNull()) }
                }
                val total = it?.total ?: 0
                BRVUtils.setLoadMoreStateByTotal(mAdapter, total)
            },
            onError = {
                BRVUtils.setLoadMoreFail(mAdapter)
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Releasing every Jzvd player here stops video sound from continuing after the screen
        // loses focus.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When Jzvd consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}
