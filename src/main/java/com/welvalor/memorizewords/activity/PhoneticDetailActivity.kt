/*
 * Shows one phonetic entry at a time from a list passed in by Intent, and lets the user step
 * through that list, hear its audio, switch between two explanation tabs and watch a teaching
 * video. start serializes the data to JSON extras, and onCreate reads them back into items.
 * onCreate then wires the click handlers and calls setContent, which fills the views for
 * items[selectedIndex]. Moving to another entry only changes selectedIndex and calls setContent
 * again, which also plays the audio and starts loadVideo's lookup. Audio is freed in onDestroy,
 * and videos in onPause.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.jzvd.Jzvd
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.databinding.ActivityPhoneticDetailBinding
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.mmkv.PRONUNCIATIONMETHOD
import com.welvalor.memorizewords.mmkv.prounciationMethodForLearning
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.PhoneticDetailActivityModel
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

class PhoneticDetailActivity :
    BaseActivity2<ActivityPhoneticDetailBinding>() {

    private val model by viewModels<PhoneticDetailActivityModel>()

    private val modelVideo by viewModels<DetailJDActivity2Model>()

    private var selectedIndex = 0

    /**
     * Holds phoneticDetail alone, or phoneticList when one is given (callers pass the tapped entry
     * with its whole list), and selectedIndex points into it.
     */
    private val items = mutableListOf<WordEsotericaGetPhoneticBean>()

    /**
     * Both beans go through Gson as JSON strings; a null argument leaves that extra null, and
     * onCreate treats that as absent.
     */
    companion object {
        @JvmStatic
        fun start(
            context: Context,
            phoneticDetail: WordEsotericaGetPhoneticBean?,
            phoneticList: List<WordEsotericaGetPhoneticBean>?,
            selectedIndex: Int,
        ) {
            context.startActivity(
                Intent(context, PhoneticDetailActivity::class.java)
                    .putExtra(
                        "phoneticDetail",
                        phoneticDetail?.let(GsonUtils::toJson),
                    )
                    .putExtra(
                        "phoneticList",
                        phoneticList?.let(GsonUtils::toJson),
                    )
                    .putExtra(
                        "selectedIndex",
                        selectedIndex,
                    ),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The index is not clamped to the list; if it is out of range, getOrNull in setContent
        // yields null and nothing is filled.
        selectedIndex = intent.getIntExtra("selectedIndex", 0)
        val phoneticDetail = intent?.getStringExtra("phoneticDetail")
            ?.let {
                GsonUtils.fromJson<WordEsotericaGetPhoneticBean>(
                    it,
                    WordEsotericaGetPhoneticBean::class.java,
                )
            }
        phoneticDetail?.let {
            items.add(it)
        }
        val phoneticList = intent?.getStringExtra("phoneticList")
            ?.let {
                GsonUtils.fromJson<List<WordEsotericaGetPhoneticBean>>(
                    it,
                    GsonUtils.getListType(WordEsotericaGetPhoneticBean::class.java),
                )
            }
        // A list, when present, replaces the single detail entirely, so the detail only matters
        // when no list was passed.
        phoneticList?.let {
            items.clear()
            items.addAll(it)
        }

        // With zero or one entry there is nowhere to step to, so both navigation buttons are
        // hidden.
        if (items.size <= 1) {
            viewBinding.tvSyg.isVisible = false
            viewBinding.tvXyg.isVisible = false
        }

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        // Plays British or US audio for the current entry, chosen by the stored learning
        // preference; setContent triggers this click so each shown entry is voiced automatically.
        viewBinding.tvWord.setOnClickListener {
            if (PRONUNCIATIONMETHOD.BRITISH.type == prounciationMethodForLearning) {
                MediaPlayerUtils.getInstance()
                    .play(items.getOrNull(selectedIndex)?.ipaEnAudio, null)
            } else {
                MediaPlayerUtils.getInstance()
                    .play(items.getOrNull(selectedIndex)?.ipaUsAudio, null)
            }
        }

        // The view's selected flag holds the expand state; 999 lines acts as unlimited, and 2 is
        // the collapsed height.
        viewBinding.viewUnfold.setOnClickListener {
            it.isSelected = !it.isSelected
            viewBinding.tvChineseTranslation.maxLines = if (it.isSelected) 999 else 2
            viewBinding.tvUnfold.text = if (it.isSelected) "收起" else "展开全部"
            viewBinding.tvUnfold.isSelected = it.isSelected
        }
        // Tab 1 starts selected; the two handlers keep exactly one tab selected and show only its
        // panel.
        viewBinding.tvMethod1.isSelected = true
        viewBinding.tvMethod1.setOnClickListener {
            it.isSelected = true
            viewBinding.tvMethod2.isSelected = false
            viewBinding.clMethod1.root.isVisible = true
            viewBinding.clMethod2.root.isVisible = false
        }
        viewBinding.tvMethod2.setOnClickListener {
            it.isSelected = true
            viewBinding.tvMethod1.isSelected = false
            viewBinding.clMethod1.root.isVisible = false
            viewBinding.clMethod2.root.isVisible = true
        }
        // Opens the full image preview only when the current entry has an image.
        viewBinding.clMethod1.ivPic.setOnClickListener {
            items.getOrNull(selectedIndex)?.image?.let {
                PreviewDialog(mActivity, it).show()
            }
        }

        val tvSyg = viewBinding.tvSyg
        tvSyg.setOnClickListener {
            // Ignore repeated clicks within 500 ms (checkable views always pass)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvSyg.lastClickTime <= 500L && tvSyg !is Checkable) {
                // The time is saved even for ignored clicks, so steady tapping keeps extending the
                // window: taps at 0, 400 and 800 ms are all handled once, at 0.
                tvSyg.lastClickTime = currentTimeMillis
                return@setOnClickListener
            }
            tvSyg.lastClickTime = currentTimeMillis
            // Steps back one entry, or warns at index 0 instead of wrapping.
            if (selectedIndex > 0) {
                selectedIndex -= 1
                setContent()
            } else {
                ToasterUtilsI.warning("已经是第1个单词了")
            }
        }
        val tvXyg = viewBinding.tvXyg
        tvXyg.setOnClickListener {
            // Ignore repeated clicks within 500 ms (checkable views always pass)
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvXyg.lastClickTime <= 500L && tvXyg !is Checkable) {
                tvXyg.lastClickTime = currentTimeMillis
                return@setOnClickListener
            }
            tvXyg.lastClickTime = currentTimeMillis
            // Steps forward up to lastIndex, or warns at the end instead of wrapping.
            if (selectedIndex < items.lastIndex) {
                selectedIndex += 1
                setContent()
            } else {
                ToasterUtilsI.warning("已经是最后1个单词了")
            }
        }

        setContent()
    }

    /**
     * Asks modelVideo for the teaching media matching the phonetic string, then sets up and starts
     * the player with the English or US track, following the same preference as the audio. If that
     * track is null, the video and its title are hidden.
     */
    private fun loadVideo(title: String?) {
        title?.let {
            modelVideo.wordEsotericaGetPhoneticInfo(title) { result ->
                if (PRONUNCIATIONMETHOD.BRITISH.type == prounciationMethodForLearning) {
                    if (result?.teachEnAudio != null) {
                        viewBinding.videoView.setUp(
                            result.teachEnAudio ?: return@wordEsotericaGetPhoneticInfo,
                            title,
                        )
                        viewBinding.videoView.startVideoAfterPreloading()
                    } else {
                        viewBinding.videoView.isVisible = false
                        viewBinding.tvVideoTitle.isVisible = false
                    }
                } else {
                    if (result?.teachUnAudio != null) {
                        viewBinding.videoView.setUp(
                            result.teachUnAudio ?: return@wordEsotericaGetPhoneticInfo,
                            title,
                        )
                        viewBinding.videoView.startVideoAfterPreloading()
                    } else {
                        viewBinding.videoView.isVisible = false
                        viewBinding.tvVideoTitle.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Fills every view from items[selectedIndex]; it is called once on create and again after each
     * step, so each view it sets must end up correct for the new entry.
     */
    private fun setContent() {
        items.getOrNull(selectedIndex)?.let { info ->
            SpanUtils
                .with(viewBinding.tvWord)
                .append("[")
                .append(
                    info.ipa ?: "",
                )
                .setTypeface(
                    Typeface.DEFAULT_BOLD,
                )
                .append("] ")
                .append(
                    info.ipaChinese ?: "",
                )
                .setTypeface(
                    Typeface.DEFAULT_BOLD,
                )
                .create()

            // The split and link lines share one text view, which the expand control trims to two
            // lines.
            viewBinding.tvChineseTranslation.text = "拆：${info.ipaSplit}\n" +
                "连：${info.ipaLink}"
            // With neither text present, the block and its expand control are hidden; otherwise
            // they are shown again.
            if (info.ipaSplit.isNullOrEmpty() && info.ipaLink.isNullOrEmpty()) {
                viewBinding.tvChineseTranslation.isVisible = false
                viewBinding.viewUnfold.isVisible = false
                viewBinding.tvUnfold.isVisible = false
            } else {
                viewBinding.tvChineseTranslation.isVisible = true
                viewBinding.viewUnfold.isVisible = true
                viewBinding.tvUnfold.isVisible = true
            }
            Glide.with(mActivity)
                .load(info.image)
                .into(viewBinding.clMethod1.ivPic)
            // Without an image, tab 1 and its content are hidden.
            if (info.image.isNullOrEmpty()) {
                viewBinding.clMethod1.clContent.isVisible = false
                viewBinding.tvMethod1.isVisible = false
            }
            // Tab 2 is hidden only when both the knack text and its image are empty.
            if (info.knack.isNullOrEmpty() && info.knackImage.isNullOrEmpty()) {
                viewBinding.clMethod2.tvExplain2.isVisible = false
                viewBinding.clMethod2.ivPic2.isVisible = false
                viewBinding.tvMethod2.isVisible = false
            }
            // If tab 1 is hidden but tab 2 remains, clicking tab 2 runs its handler, so its panel
            // becomes the visible one.
            if (viewBinding.tvMethod1.isGone &&
                viewBinding.tvMethod2.isVisible
            ) {
                viewBinding.tvMethod2.callOnClick()
            }
            viewBinding.clMethod2.tvExplain2.text = info.knack
            Glide.with(mActivity)
                .load(info.knackImage)
                .into(viewBinding.clMethod2.ivPic2)
            viewBinding.tvWord.callOnClick()
            // ipa falls back to an empty string, so loadVideo always receives a non-null title
            // from here.
            loadVideo(info.ipa ?: "")
        }
    }

    /**
     * The view model goes to the base activity, which is assumed to observe it.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Stops and releases any playing video when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // The player handles Back first, for example to leave fullscreen; only if it does not is
        // the activity closed.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Releases the shared media player's audio before the base class tears down.
        MediaPlayerUtils.getInstance().releaseAll()
        super.onDestroy()
    }
}
