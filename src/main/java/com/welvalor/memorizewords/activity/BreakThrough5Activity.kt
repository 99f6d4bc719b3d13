/*
 * Runs level 5 of a word-learning flow. It loads the words for a unit, or for an explicit list of
 * ids, and shows them one at a time with phonetics, meaning and up to five method panels. It moves
 * to the next word when the writing screen returns RESULT_OK. onCreate inflates exactly one of
 * three layouts, chosen by isGameMode and modeType, and then wires the same helper objects and
 * listeners to whichever binding is non-null. setContent renders datas[currentPosition]; once the
 * list is used up it shows the next-level dialog and requests a gold reward. Audio goes through
 * the shared MediaPlayerUtils instance, with TTSUtils as the fallback, and both are stopped in
 * onDestroy.
 */
package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemQJMethodAdapter
import com.welvalor.memorizewords.databinding.ActivityBreakThrough5Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame5Binding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughGame5CastleBinding
import com.welvalor.memorizewords.databinding.ActivityBreakThroughPure5Binding
import com.welvalor.memorizewords.dialog.EnterNextBreakThroughDialog
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.breakThroughIsDemoMode
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.qjList
import com.welvalor.memorizewords.mmkv.userAvatar
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper
import com.welvalor.memorizewords.utils.RootsAndAffixesHelper
import com.welvalor.memorizewords.utils.SplitPronounceHelper
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils._123MomentRememberHelper

/**
 * 防止重复点击, 两次点击间隔小于 interval 时忽略
 */
private inline fun View.preventDuplicateClick(interval: Long = 500L, crossinline action: (View) -> Unit) {
    // lastClickTime is a local captured by the listener lambda, so each call to this function
    // keeps its own timestamp for its own view. With the default 500 ms and taps at 1000, 1300 and
    // 1600 ms, the first runs, the second is dropped (300 < 500) and the third runs (600 ≥ 500).
    var lastClickTime = 0L
    setOnClickListener {
        // elapsedRealtime is monotonic, so changes to the wall clock cannot block or unblock
        // clicks.
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            action(it)
        }
    }
}

/**
 * 第5关
 */
class BreakThrough5Activity : BaseActivity2<ActivityBreakThrough5Binding>() {

    /**
     * After onCreate, exactly one of these three bindings is non-null. Every ?. chain in this
     * class relies on that, so it acts only on the layout that was actually inflated.
     */
    private var viewBindingG: ActivityBreakThroughGame5Binding? = null
    var viewBindingP: ActivityBreakThroughPure5Binding? = null
    var viewBindingG_Castle: ActivityBreakThroughGame5CastleBinding? = null

    internal val model: BreakThrough1ActivityModel by viewModels()
    private val modelWordDetail: DetailJDActivity2Model2 by viewModels()

    /**
     * Words of this level in display order. currentPosition indexes it and may reach datas.size,
     * which setContent treats as "level finished".
     */
    private val datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord>()
    private var currentWord: WordEmigratedListGetWordEmigratedBean.StemWord? = null
    private var currentPosition = 0
    private var totalCount = 0
    /**
     * Created once and shared by the word-audio plays. On completion it clears the highlight that
     * the ll01/ll02 click handlers in setPureContent set; outside the pure layout the ?. calls do
     * nothing.
     */
    private val mediaPlayerCallback by lazy {
        object : MediaPlayerCallback() {
            override fun onCompletion(mp: MediaPlayer?) {
                viewBindingP?.ll01?.isSelected = false
                viewBindingP?.ll02?.isSelected = false
            }
        }
    }


    /**
     * Read from the intent on first access; a missing extra becomes an empty string.
     */
    internal val unitId by lazy { intent.getStringExtra("unitId") ?: "" }
    var ids = ""
    /**
     * Filled in onCreate by parsing ids as a JSON array of strings. When it is non-empty, the
     * grouped fetch is used instead of the per-unit fetch.
     */
    var idsA = ArrayList<String>()

    /**
     * Starts from the stored isPlayVoice value when the activity object is constructed. The music
     * toggles below keep this field and isPlayVoice in step.
     */
    private var isShowGifEffectPlayMusic = isPlayVoice

    /**
     * One instance of each helper serves whichever layout is inflated. init binds it to panel
     * views; setData and setData3 fill it for each word.
     */
    private val momentRememberHelper = _123MomentRememberHelper()
    private val naturalPhonicsHelper = NaturalPhonicsHelper()
    private val rootsAndAffixesHelper = RootsAndAffixesHelper()
    private val splitPronounceHelper = SplitPronounceHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ids is expected to be a JSON string array, e.g. ["a","b"], which gives idsA of size 2.
        // An absent extra leaves ids empty and idsA untouched.
        ids = intent.getStringExtra("ids") ?: ""
        if (ids.isNotEmpty()) {
            idsA = GsonUtils.fromJson(ids, GsonUtils.getListType(String::class.java))
        }
        // Layout choice: game mode with modeType 4 inflates the pure layout, any other modeType in
        // game mode inflates the castle layout, and non-game mode inflates the game layout.
        // removeAllViewsInLayout empties the root first, so inflating with attachToRoot = true
        // leaves only the chosen layout.
        if (isGameMode) {
            viewBinding.root.removeAllViewsInLayout()
            if (modeType == 4) {
                viewBindingG = null//清除
                viewBindingG_Castle = null
                viewBinding.root.removeAllViewsInLayout()
                viewBindingP = ActivityBreakThroughPure5Binding.inflate(layoutInflater, viewBinding.root, true)
            } else {
                viewBindingG = null//清除
                viewBindingP = null
                viewBindingG_Castle = ActivityBreakThroughGame5CastleBinding.inflate(layoutInflater, viewBinding.root, true)
            }

        } else {
            viewBindingG = null//清除
            viewBindingP = null
            viewBindingG_Castle = null
            viewBinding.root.removeAllViewsInLayout()
            viewBindingG = ActivityBreakThroughGame5Binding.inflate(layoutInflater, viewBinding.root, true)
        }

        // Only the block whose binding is non-null runs. The phonics helper also gets the model so
        // it can make its own requests.
        viewBindingG?.clZrpdf?.let {
            naturalPhonicsHelper.init(it)
            naturalPhonicsHelper.setModel(model)
        }
        viewBindingG_Castle?.clZrpdf?.let {
            naturalPhonicsHelper.init(it)
            naturalPhonicsHelper.setModel(model)
        }
        viewBindingP?.clZrpdf?.let {
            naturalPhonicsHelper.init(it)
            naturalPhonicsHelper.setModel(model)
        }

        // The first callback requests phonetic info for a split piece and ignores the reply. The
        // second plays that reply's ipaEnAudio through mediaPlayerCallback, but only when the URL
        // is non-empty.
        viewBindingG?.clCffy?.let {
            splitPronounceHelper.init(it, { splitWord ->
                model.wordEsotericaGetPhoneticInfo(splitWord) {}
            }, { word ->
                model.wordEsotericaGetPhoneticInfo(word) { audio ->
                    if (!audio?.ipaEnAudio.isNullOrEmpty()) MediaPlayerUtils.getInstance().play(audio?.ipaEnAudio, mediaPlayerCallback)
                }
            })
        }
        viewBindingG_Castle?.clCffy?.let {
            splitPronounceHelper.init(it, { splitWord ->
                model.wordEsotericaGetPhoneticInfo(splitWord) {}
            }, { word ->
                model.wordEsotericaGetPhoneticInfo(word) { audio ->
                    if (!audio?.ipaEnAudio.isNullOrEmpty()) MediaPlayerUtils.getInstance().play(audio?.ipaEnAudio, mediaPlayerCallback)
                }
            })
        }
        viewBindingP?.clCffy?.let {
            splitPronounceHelper.init(it, { splitWord ->
                model.wordEsotericaGetPhoneticInfo(splitWord) {}
            }, { word ->
                model.wordEsotericaGetPhoneticInfo(word) { audio ->
                    if (!audio?.ipaEnAudio.isNullOrEmpty()) MediaPlayerUtils.getInstance().play(audio?.ipaEnAudio, mediaPlayerCallback)
                }
            })
        }
        // The split panel's speaker icon delegates to this layout's US or UK phonetic view, chosen
        // by isPlayUsPhonetic, so it reuses that view's audio and TTS fallback.
        viewBindingG?.clCffy?.ivAudioSplitPronounce?.setOnClickListener {
            if (isPlayUsPhonetic) {
                viewBindingG?.tvPhoneticUs?.callOnClick()
            } else {
                viewBindingG?.tvPhoneticUk?.callOnClick()
            }
        }
        viewBindingG_Castle?.clCffy?.ivAudioSplitPronounce?.setOnClickListener {
            if (isPlayUsPhonetic) {
                viewBindingG_Castle?.tvPhoneticUs?.callOnClick()
            } else {
                viewBindingG_Castle?.tvPhoneticUk?.callOnClick()
            }
        }
        viewBindingP?.clCffy?.ivAudioSplitPronounce?.setOnClickListener {
            if (isPlayUsPhonetic) {
                viewBindingG_Castle?.tvPhoneticUs?.callOnClick()
            } else {
                viewBindingG_Castle?.tvPhoneticUk?.callOnClick()
            }
        }
        // Plays the word's syllable audios in sequence from index 0 through play(); nothing
        // happens while getZRPDDatas returns null.
        viewBindingG?.clZrpdf?.ivAudioZrpdPronounce?.setOnClickListener {
            naturalPhonicsHelper.getZRPDDatas()?.let {
                play(it, 0)
            }
        }
        viewBindingG_Castle?.clZrpdf?.ivAudioZrpdPronounce?.setOnClickListener {
            naturalPhonicsHelper.getZRPDDatas()?.let {
                play(it, 0)
            }
        }
        viewBindingP?.clZrpdf?.ivAudioZrpdPronounce?.setOnClickListener {
            naturalPhonicsHelper.getZRPDDatas()?.let {
                play(it, 0)
            }
        }

        // The first callback trims a split piece's English text, resolves it to an id with
        // wordLexiconGetWord, loads that word's detail and plays its US audio if present. The
        // second opens a PreviewDialog with the current word's image, and only when that image is
        // non-null.
        viewBindingG?.clMethod1?.let {
            momentRememberHelper.init(mActivity, it, { wordInfoSplit ->
                wordInfoSplit?.en?.let { enStr ->
                    model.wordLexiconGetWord(enStr.trim()) { id -> modelWordDetail.getWordDetail(id) { bean ->
                        bean.phoneticUsAudio?.let { audio ->
                            MediaPlayerUtils.getInstance().play(audio, mediaPlayerCallback)
                        }
                    } }
                }
            }, { it1 ->
                currentWord?.image?.let { imageUrl ->
                    PreviewDialog(mActivity, imageUrl).show()
                }
            })
        }
        viewBindingG_Castle?.clMethod1?.let {
            momentRememberHelper.init(mActivity, it, { wordInfoSplit ->
                wordInfoSplit?.en?.let { enStr ->
                    model.wordLexiconGetWord(enStr.trim()) { id -> modelWordDetail.getWordDetail(id) { bean ->
                        bean.phoneticUsAudio?.let { audio ->
                            MediaPlayerUtils.getInstance().play(audio, mediaPlayerCallback)
                        }
                    } }
                }
            }, { it1 ->
                currentWord?.image?.let { imageUrl ->
                    PreviewDialog(mActivity, imageUrl).show()
                }
            })
        }
        viewBindingP?.clMethod1?.let {
            momentRememberHelper.init(mActivity, it, { wordInfoSplit ->
                wordInfoSplit?.en?.let { enStr ->
                    model.wordLexiconGetWord(enStr.trim()) { id -> modelWordDetail.getWordDetail(id) { bean ->
                        bean.phoneticUsAudio?.let { audio ->
                            MediaPlayerUtils.getInstance().play(audio, mediaPlayerCallback)
                        }
                    } }
                }
            }, { it1 ->
                currentWord?.image?.let { imageUrl ->
                    PreviewDialog(mActivity, imageUrl).show()
                }
            })
        }
        // Binds the roots-and-affixes helper to the method-2 panel of the inflated layout.
        viewBindingG?.clMethod2?.let {
            rootsAndAffixesHelper.init(it)
        }
        viewBindingG_Castle?.clMethod2?.let {
            rootsAndAffixesHelper.init(it)
        }
        viewBindingP?.clMethod2?.let {
            rootsAndAffixesHelper.init(it)
        }

        // The back icon simply closes this level.
        viewBindingG?.ivBack?.setOnClickListener {
            finish()
        }
        viewBindingG_Castle?.ivBack?.setOnClickListener {
            finish()
        }
        viewBindingP?.ivBack?.setOnClickListener {
            finish()
        }
        // Level shortcuts exist only when breakThroughIsDemoMode is 1 or in a debug build, and
        // only in the game and castle layouts. finish() only schedules teardown, so this activity
        // can still serve as the context for go2Level, which gets the same unitId and ids so the
        // word selection carries over.
        if (breakThroughIsDemoMode == 1 || ConfigUtils.IS_APP_DEBUG) {
            viewBindingG?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 1, unitId, ids)
            }
            viewBindingG?.viewGo2Level2?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 2, unitId, ids)
            }
            viewBindingG?.viewGo2Level3?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 3, unitId, ids)
            }
            viewBindingG?.viewGo2Level4?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 4, unitId, ids)
            }
            // The level-5 target is this screen, so its listener is left empty and tapping it
            // keeps the user here.
            viewBindingG?.viewGo2Level5?.setOnClickListener {

            }
            viewBindingG?.viewGo2Level6?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 6, unitId, ids)
            }
            viewBindingG?.viewGo2Level7?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 7, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level1?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 1, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level2?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 2, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level3?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 3, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level4?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 4, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level5?.setOnClickListener {

            }
            viewBindingG_Castle?.viewGo2Level6?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 6, unitId, ids)
            }
            viewBindingG_Castle?.viewGo2Level7?.setOnClickListener {
                finish()
                Global.go2Level(this@BreakThrough5Activity, 7, unitId, ids)
            }
        }
        // In the pure layout this button leaves for level 6 with the same unit and ids.
        if (viewBindingP != null) {
            viewBindingP?.sivToWriteMenmory?.setOnClickListener {
                finish()
                Global.go2Level(this, 6, unitId, ids)
            }
        }
        // Prefers the US audio, falls back to the UK audio, and speaks the displayed word with TTS
        // when neither exists. Nothing happens before the first word is loaded, because
        // currentWord is still null.
        viewBindingG?.tvPhoneticUs?.setOnClickListener {
            currentWord?.let { item ->
                val phoneticUsAudio = item.phoneticUsAudio ?: item.phoneticEnAudio
                phoneticUsAudio?.let { usAudio ->
                    MediaPlayerUtils.getInstance()
                        .play(usAudio, mediaPlayerCallback)
                } ?: run {
                    TTSUtils.startSpeaking(viewBindingG?.tvWord?.text?.toString())
                }
            }
        }
        // The castle layout takes clicks on the llPhoneticUs container rather than on the text
        // view, but follows the same US-then-UK-then-TTS order.
        viewBindingG_Castle?.llPhoneticUs?.setOnClickListener {
            currentWord?.let { item ->
                val phoneticUsAudio = item.phoneticUsAudio ?: item.phoneticEnAudio
                phoneticUsAudio?.let { usAudio ->
                    MediaPlayerUtils.getInstance()
                        .play(usAudio, mediaPlayerCallback)
                } ?: run {
                    TTSUtils.startSpeaking(viewBindingG_Castle?.tvWord?.text?.toString())
                }
            }
        }
        // Mirror of the US handler: UK audio first, then US audio, then TTS.
        viewBindingG?.tvPhoneticUk?.setOnClickListener {
            currentWord?.let { item ->
                val phoneticEnAudio = item.phoneticEnAudio ?: item.phoneticUsAudio
                phoneticEnAudio?.let { usAudio ->
                    MediaPlayerUtils.getInstance()
                        .play(usAudio, mediaPlayerCallback)
                } ?: run {
                    TTSUtils.startSpeaking(viewBindingG?.tvWord?.text?.toString())
                }
            }
        }
        viewBindingG_Castle?.llPhoneticUk?.setOnClickListener {
            currentWord?.let { item ->
                val phoneticEnAudio = item.phoneticEnAudio ?: item.phoneticUsAudio
                phoneticEnAudio?.let { usAudio ->
                    MediaPlayerUtils.getInstance()
                        .play(usAudio, mediaPlayerCallback)
                } ?: run {
                    TTSUtils.startSpeaking(viewBindingG_Castle?.tvWord?.text?.toString())
                }
            }
        }
        // The word and meaning come from the displayed text. The phonetics come from datas through
        // getOrNull, so a position past the end passes nulls instead of throwing. currentPosition
        // and totalCount let the writing screen show progress, and its result returns to
        // onActivityResult.
        viewBindingG?.ivGo2Write?.setOnClickListener {
            BreakThrough5WriteActivity.startActivityForResult(mActivity, unitId, currentWord = viewBindingG?.tvWord?.text?.toString() ?: ""
                , phoneticUs = datas.getOrNull(currentPosition)?.phoneticUs, phoneticUsAudio = datas.getOrNull(currentPosition)?.phoneticUsAudio, chineseWord = viewBindingG?.explain?.text?.toString() ?: "", currentPosition = currentPosition, totalCount = totalCount, ids = ids)
        }
        viewBindingG_Castle?.ivGo2Write?.setOnClickListener {
            BreakThrough5WriteActivity.startActivityForResult(mActivity, unitId, currentWord = viewBindingG_Castle?.tvWord?.text?.toString() ?: ""
                , phoneticUs = datas.getOrNull(currentPosition)?.phoneticUs, phoneticUsAudio = datas.getOrNull(currentPosition)?.phoneticUsAudio, chineseWord = viewBindingG_Castle?.explain?.text?.toString() ?: "", currentPosition = currentPosition, totalCount = totalCount, ids = ids)
        }
        // Each toggle starts with the stored preference. A tap flips its selected state and writes
        // the new state to both the field and isPlayVoice.
        viewBindingG?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG_Castle?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingP?.ivMusicToggle?.isSelected = isShowGifEffectPlayMusic
        viewBindingG?.ivMusicToggle?.setOnClickListener { item ->
            item.isSelected = !item.isSelected
            isShowGifEffectPlayMusic = item.isSelected
            isPlayVoice = item.isSelected
        }
        viewBindingG_Castle?.ivMusicToggle?.setOnClickListener { item ->
            item.isSelected = !item.isSelected
            isShowGifEffectPlayMusic = item.isSelected
            isPlayVoice = item.isSelected
        }
        viewBindingP?.ivMusicToggle?.setOnClickListener { item ->
            item.isSelected = !item.isSelected
            isShowGifEffectPlayMusic = item.isSelected
            isPlayVoice = item.isSelected
        }
        // Tabs map to dealItemClick positions: method 1 → 0, natural phonics → 1, split → 2,
        // method 2 → 3.
        viewBindingG?.tvMethod1?.setOnClickListener {
            dealItemClick(0)
        }
        viewBindingG_Castle?.tvMethod1?.setOnClickListener {
            dealItemClick(0)
        }
        viewBindingG?.tvZrpdf?.setOnClickListener {
            dealItemClick(1)
        }
        viewBindingG_Castle?.tvZrpdf?.setOnClickListener {
            dealItemClick(1)
        }
        viewBindingG?.tvCffy?.setOnClickListener {
            dealItemClick(2)
        }
        viewBindingG_Castle?.tvCffy?.setOnClickListener {
            dealItemClick(2)
        }
        viewBindingG?.tvMethod2?.setOnClickListener {
            dealItemClick(3)
        }
        viewBindingG_Castle?.tvMethod2?.setOnClickListener {
            dealItemClick(3)
        }

        // A non-empty id list means "learn these words"; otherwise the whole unit's level-5 list
        // is fetched.
        if (idsA.size > 0) {
            wordEmigratedListGetWordEmigratedForGrouping(idsA)
        } else {
            wordEmigratedListGetWordEmigrated()
        }
        if (isGameMode) {
        } else {
        }

        // Game layout only: the avatar loads circle-cropped, with the launcher icon as placeholder
        // and on error. The user's fighting data is requested with a progress updater bound to
        // this binding.
        viewBindingG?.let {

            Glide.with(mActivity).load(userAvatar)
                .placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round)
                .circleCrop().into(it.ivAvatar)

            model.reciteUserFightingGetUser(BreakThrough5ActivityProgressUpdater(it))
        }
    }

    /**
     * Selects one method tab and shows its panel in every layout. The other panels become
     * INVISIBLE rather than GONE, so they keep their space. Example: dealItemClick(2) selects
     * tvCffy and shows only clCffy. Position 4 exists only in the pure layout: it selects
     * tvMethod3 and hides all four panels.
     */
    private fun dealItemClick(position: Int) {
        viewBindingG?.tvMethod1?.isSelected = position == 0
        viewBindingG?.tvZrpdf?.isSelected = position == 1
        viewBindingG?.tvCffy?.isSelected = position == 2
        viewBindingG?.tvMethod2?.isSelected = position == 3
        viewBindingG?.clMethod1?.root?.visibility = if (position == 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingG?.clZrpdf?.root?.visibility = if (position == 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingG?.clCffy?.root?.visibility = if (position == 2) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingG?.clMethod2?.root?.visibility = if (position == 3) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingG_Castle?.tvMethod1?.isSelected = position == 0
        viewBindingG_Castle?.tvZrpdf?.isSelected = position == 1
        viewBindingG_Castle?.tvCffy?.isSelected = position == 2
        viewBindingG_Castle?.tvMethod2?.isSelected = position == 3
        viewBindingG_Castle?.clMethod1?.root?.visibility = if (position == 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingG_Castle?.clZrpdf?.root?.visibility = if (position == 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingG_Castle?.clCffy?.root?.visibility = if (position == 2) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingG_Castle?.clMethod2?.root?.visibility = if (position == 3) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        viewBindingP?.tvMethod1?.isSelected = position == 0
        viewBindingP?.tvZrpdf?.isSelected = position == 1
        viewBindingP?.tvCffy?.isSelected = position == 2
        viewBindingP?.tvMethod2?.isSelected = position == 3
        viewBindingP?.tvMethod3?.isSelected = position == 4
        viewBindingP?.clMethod1?.root?.visibility = if (position == 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingP?.clZrpdf?.root?.visibility = if (position == 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingP?.clCffy?.root?.visibility = if (position == 2) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBindingP?.clMethod2?.root?.visibility = if (position == 3) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // Passes the selected position and the castle layout's word view to the split helper; that
        // view is null in the other two layouts.
        splitPronounceHelper.setWord(position, viewBindingG_Castle?.tvWord)

    }

    /**
     * The reply replaces datas (a null list leaves it empty), rewinds to position 0, records
     * totalCount and renders. An empty reply sends setContent straight to the level-finished
     * branch.
     */
    private fun wordEmigratedListGetWordEmigrated() {
        model.wordEmigratedListGetWordEmigrated(5, unitId) { bean ->
            datas.clear()
            currentPosition = 0
            bean?.stemWordList?.let {
                datas.addAll(it)
            }
            totalCount = datas.size
            setContent()
        }
    }

    /**
     * Same as the per-unit load, but restricted to the given word ids of this unit.
     */
    private fun wordEmigratedListGetWordEmigratedForGrouping(ids: List<String>) {
        model.wordEmigratedListGetWordEmigratedForGrouping(5, unitId, ids) { bean ->
            datas.clear()
            currentPosition = 0
            bean?.stemWordList?.let {
                datas.addAll(it)
            }
            totalCount = datas.size
            setContent()
        }
    }


    /**
     * Renders the word at currentPosition while one exists. Once currentPosition reaches
     * datas.size, it asks for the checkpoint, shows the next-level dialog and requests the reward
     * instead.
     */
    private fun setContent() {
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.let { item ->
                this@BreakThrough5Activity.currentWord = item
                // The method-2 tab appears only when the word has finesseWord.ancillary data;
                // INVISIBLE keeps the tab row's layout stable.
                viewBindingG?.tvMethod2?.visibility = if (this.currentWord?.finesseWord?.ancillary != null) View.VISIBLE else View.INVISIBLE
                if (viewBindingG_Castle != null) {
                    viewBindingG_Castle?.tvMethod2?.visibility = if (this.currentWord?.finesseWord?.ancillary != null) View.VISIBLE else View.INVISIBLE
                }
                viewBindingG?.tvWord?.text = item.english ?: ""
                if (viewBindingG_Castle != null) {
                    viewBindingG_Castle?.tvWord?.text = item.english ?: ""
                }
                val phoneticUs = item.phoneticUs
                // Missing phonetics hide the view with GONE. Otherwise the text is a prefix plus
                // the phonetic in brackets, e.g. "abc" becomes "美 [abc]".
                viewBindingG?.tvPhoneticUs?.visibility = if (phoneticUs.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBindingG?.tvPhoneticUs?.text = if (phoneticUs.isNullOrEmpty()) "" else "美 [$phoneticUs]"
                if (viewBindingG_Castle != null) {
                    viewBindingG_Castle?.tvPhoneticUs?.visibility = if (phoneticUs.isNullOrEmpty()) View.GONE else View.VISIBLE
                    viewBindingG_Castle?.tvPhoneticUs?.text = if (phoneticUs.isNullOrEmpty()) "" else "美 [$phoneticUs]"
                }

                val phoneticEn = item.phoneticEn
                viewBindingG?.tvPhoneticUk?.visibility = if (phoneticEn.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBindingG?.tvPhoneticUk?.text = if (phoneticEn.isNullOrEmpty()) "" else "英 [$phoneticEn]"
                if (viewBindingG_Castle != null) {
                    viewBindingG_Castle?.tvPhoneticUk?.visibility = if (phoneticEn.isNullOrEmpty()) View.GONE else View.VISIBLE
                    viewBindingG_Castle?.tvPhoneticUk?.text = if (phoneticEn.isNullOrEmpty()) "" else "英 [$phoneticEn]"
                }
                viewBindingG?.explain?.text = item.chinese ?: ""
                if (viewBindingG_Castle != null) {
                    viewBindingG_Castle?.explain?.text = item.chinese ?: ""
                }
                // Phonics and split tabs appear only when the stem word has spell and split data.
                // getDataForSetData re-evaluates them from the detail bean.
                viewBindingG?.tvZrpdf?.visibility = if (item.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBindingG_Castle?.tvZrpdf?.visibility = if (item.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBindingG?.tvCffy?.visibility = if (item.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBindingG_Castle?.tvCffy?.visibility = if (item.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Clicking the first tab again resets every new word to panel 0.
                viewBindingG?.tvMethod1?.callOnClick()
                viewBindingG_Castle?.tvMethod1?.callOnClick()
                // The pure layout has its own renderer, which also rebinds the helpers to this
                // word.
                viewBindingP?.let { it1 ->
                    setPureContent(item, it1)
                }
                // The detail request by infoId fills the method panels through getDataForSetData.
                // When infoId is null this step is skipped and only the stem-word data is shown.
                item.infoId?.let { infoId ->
                    modelWordDetail.getWordDetail5(infoId) {
                        getDataForSetData(it)
                    }
                }
            }
        } else {
            // Level finished. The dialog gets the checkpoint's emigratedType, falling back to 6
            // when modeType is 4 and to 7 otherwise if the bean or the field is null; both of its
            // callbacks close this activity.
            model.wordEmigratedGetCheckpoint(5, unitId) { bean ->
                if (modeType == 4) {
                    EnterNextBreakThroughDialog(mActivity, bean?.emigratedType ?: 6, unitId, {
                        finish()
                    }, {
                        finish()
                    }, ids).show()
                } else {
                    EnterNextBreakThroughDialog(mActivity, bean?.emigratedType ?: 7, unitId, {
                        finish()
                    }, {
                        finish()
                    }, ids).show()
                }
            }
            // Reward is 20 % of the word count, truncated: 12 words give (12 × 0.2 = 2.4) → 2,
            // while 4 words give 0.8 → 0. It is requested at once, without waiting for the dialog.
            model.virtualShopAddGold((datas.size * 0.2f).toInt())
        }
    }

    /**
     * Applies the detail bean: it recomputes tab visibility, hands the bean to all four helpers
     * through setData3 and clicks the first tab again so panel 0 redraws with the new data. The
     * pure layout's tabs are not touched here.
     */
    fun getDataForSetData(item2: ReciteVocabularyListGetWordBean) {
        viewBindingG?.tvMethod2?.visibility = if (this.currentWord?.finesseWord?.ancillary != null) View.VISIBLE else View.INVISIBLE
        if (viewBindingG_Castle != null) {
            viewBindingG_Castle?.tvMethod2?.visibility = if (this.currentWord?.finesseWord?.ancillary != null) View.VISIBLE else View.INVISIBLE
        }
        naturalPhonicsHelper.setData3(item2)
        viewBindingG?.tvZrpdf?.visibility = if (item2.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBindingG_Castle?.tvZrpdf?.visibility = if (item2.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBindingG?.tvCffy?.visibility = if (item2.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBindingG_Castle?.tvCffy?.visibility = if (item2.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
        splitPronounceHelper.setData3(item2)
        momentRememberHelper.setData3(item2)
        rootsAndAffixesHelper.setData3(item2)
        viewBindingG?.tvMethod1?.callOnClick()
        viewBindingG_Castle?.tvMethod1?.callOnClick()
    }


    /**
     * Called for every word in the pure layout. It rebinds all helpers to the pure panels so their
     * listeners capture this item, fills the texts, wires the phonetic and tab clicks, and
     * rebuilds the method list.
     */
    private fun setPureContent(item: WordEmigratedListGetWordEmigratedBean.StemWord, viewBindingP: ActivityBreakThroughPure5Binding) {
        viewBindingP.clZrpdf?.let {
            naturalPhonicsHelper.init(it)
        }
        naturalPhonicsHelper.setModel(model)
        // The speech-evaluation hooks open SpeechIseActivity for this word's infoId (empty when
        // null), with type 2 from the phonics and split panels and type 3 from the roots panel.
        naturalPhonicsHelper.speechIseListener {
            SpeechIseActivity.start(this, item.infoId ?: "", false, false, type = 2)
        }
        splitPronounceHelper.speechIseListener {
            SpeechIseActivity.start(this, item.infoId ?: "", false, false, type = 2)
        }
        momentRememberHelper.init(mActivity, viewBindingP.clMethod1, { wordInfoSplit ->
            wordInfoSplit?.en?.let { enStr ->
                model.wordLexiconGetWord(enStr.trim()) { id -> modelWordDetail.getWordDetail(id) { bean ->
                    bean.phoneticUsAudio?.let { audio ->
                        MediaPlayerUtils.getInstance().play(audio, mediaPlayerCallback)
                    }
                } }
            }
        }, { it1 ->
            if (item.infoId.isNullOrEmpty()) {
                PreviewDialog(mActivity, item.image).show()
            } else {
                PreviewDialog(mActivity, item.image).show()
            }
        })
        rootsAndAffixesHelper.init(viewBindingP.clMethod2)
        rootsAndAffixesHelper.speechIseListener {
            SpeechIseActivity.start(this, item.infoId ?: "", false, false, type = 3)
        }
        splitPronounceHelper.init(viewBindingP.clCffy, { splitWord ->
            model.wordEsotericaGetPhoneticInfo(splitWord) {}
        }, { word ->
            model.wordEsotericaGetPhoneticInfo(word) { audio ->
                if (!audio?.ipaEnAudio.isNullOrEmpty()) MediaPlayerUtils.getInstance().play(audio?.ipaEnAudio, mediaPlayerCallback)
            }
        })
        // Debounced so a double tap does not open two evaluation screens.
        viewBindingP.ivIse.preventDuplicateClick {
            SpeechIseActivity.start(this, item.infoId ?: "")
        }

        viewBindingP.apply {
            tvWord.text = item.english
            val phoneticUs = item.phoneticUs
            // Here missing phonetics make the whole container INVISIBLE, and present ones are
            // wrapped in slashes, e.g. "abc" becomes "/abc/".
            ll01.visibility = if (phoneticUs.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            tvPhoneticUs.text = if (phoneticUs.isNullOrEmpty()) "" else "/$phoneticUs/"
            val phoneticEn = item.phoneticEn
            ll02.visibility = if (phoneticEn.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            tvPhoneticUk.text = if (phoneticEn.isNullOrEmpty()) "" else "/$phoneticEn/"
            // Shows the meaning, then the translation on a new line only when it is non-empty.
            tvChineseTranslation.text = (item.chinese ?: "") + if (item.translation.isNullOrEmpty()) "" else ("\n" + item.translation)
            item.translation
            tvMethod2.visibility = if (item.finesseWord?.ancillary != null) View.VISIBLE else View.INVISIBLE
            // Helpers are first filled from the stem word; setData3 later overlays the detail bean
            // if one arrives.
            naturalPhonicsHelper.setData(item)
            tvZrpdf.visibility = if (item.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvCffy.visibility = if (item.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
            momentRememberHelper.setData(item)
            rootsAndAffixesHelper.setData(item)
            splitPronounceHelper.setData(item)
        }
        // Tapping the meaning toggles it between two lines and effectively unlimited lines (999).
        viewBindingP.tvChineseTranslation?.setOnClickListener { item ->
            item.isSelected = !item.isSelected
            viewBindingP?.tvChineseTranslation?.maxLines = if (item.isSelected) 999 else 2
        }
        // Highlights ll01, then picks audio in the order US, then UK. Audio plays at once when the
        // phonics tab is selected. Otherwise it plays only if userClick was set by one of the
        // debounced phonetic taps, and that flag is consumed. In every other case the highlight is
        // removed without playing.
        viewBindingP.ll01?.setOnClickListener { item ->
            currentWord?.let { cItem ->
                item.isSelected = true
                val phoneticUsAudio = cItem.phoneticUsAudio ?: cItem.phoneticEnAudio
                phoneticUsAudio?.let { usAudio ->
                    if (viewBindingP.tvZrpdf?.isSelected == true) {   //自然拼读法选中时直接播放
                        MediaPlayerUtils.getInstance().play(usAudio, mediaPlayerCallback)
                    } else {
                        if (userClick) {
                            MediaPlayerUtils.getInstance().play(usAudio, mediaPlayerCallback)
                            userClick = false
                        } else {
                            item.isSelected = false
                        }
                    }
                } ?: run {
                    // With no audio URL, TTS speaks the word. The highlight is cleared right away
                    // because mediaPlayerCallback will not fire.
                    TTSUtils.startSpeaking(viewBindingP.tvWord?.text?.toString())
                    item.isSelected = false
                }
            }
        }
        // Same rules as ll01, but with UK audio first.
        viewBindingP.ll02?.setOnClickListener { item ->
            currentWord?.let { cItem ->
                val phoneticEnAudio = cItem.phoneticEnAudio ?: cItem.phoneticUsAudio
                phoneticEnAudio?.let { usAudio ->
                    if (viewBindingP.tvZrpdf?.isSelected == true) {   //自然拼读法选中时直接播放
                        MediaPlayerUtils.getInstance().play(usAudio, mediaPlayerCallback)
                    } else {
                        if (userClick) {
                            MediaPlayerUtils.getInstance().play(usAudio, mediaPlayerCallback)
                            userClick = false
                        } else {
                            item.isSelected = false
                        }
                    }
                } ?: run {
                    TTSUtils.startSpeaking(viewBindingP.tvWord?.text?.toString())
                    item.isSelected = false
                }
            }
        }

        // Pure-layout tabs, including tvMethod3 at position 4.
        viewBindingP.tvMethod1?.setOnClickListener {
            dealItemClick(0)
        }
        viewBindingP.tvZrpdf?.setOnClickListener {
            dealItemClick(1)
        }
        viewBindingP.tvCffy?.setOnClickListener {
            dealItemClick(2)
        }
        viewBindingP.tvMethod2?.setOnClickListener {
            dealItemClick(3)
        }
        viewBindingP.tvMethod3?.setOnClickListener {
            dealItemClick(4)
        }
        // Routes through ll01 or ll02, so the userClick and phonics-tab rules above decide whether
        // anything actually plays.
        viewBindingP.clCffy?.ivAudioSplitPronounce?.setOnClickListener {
            if (isPlayUsPhonetic) {
                viewBindingP.ll01?.callOnClick()
            } else {
                viewBindingP.ll02?.callOnClick()
            }
        }
        // Waits 3000 ms before starting the syllable chain; ll01 is used only to get a view to
        // post the delayed task on.
        viewBindingP.clZrpdf?.ivAudioZrpdPronounce?.setOnClickListener {
            naturalPhonicsHelper.getZRPDDatas()?.let {
                viewBindingP.ll01?.postDelayed({
                    play(it, 0)
                }, 3000)
            }
        }
        // These four views are the only places that set userClick before triggering the container
        // click, which then consumes the flag.
        viewBindingP.atv1?.preventDuplicateClick {
            userClick = true
            viewBindingP.ll01?.callOnClick()
        }
        viewBindingP.atv2?.preventDuplicateClick {
            userClick = true
            viewBindingP.ll02?.callOnClick()
        }
        viewBindingP.tvPhoneticUs?.preventDuplicateClick {
            userClick = true
            viewBindingP.ll01?.callOnClick()
        }
        viewBindingP.tvPhoneticUk?.preventDuplicateClick {
            userClick = true
            viewBindingP.ll02?.callOnClick()
        }

        // Must run after the tab visibilities above are set, because the list is built from them.
        setQJAdapter()
    }


    /**
     * Gives the base activity this screen's main model.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Only request code 0 with RESULT_OK advances; any other result keeps the current word.
     * Advancing past the last word makes setContent show the finish dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            currentPosition++
            setContent()
        }
    }

    /**
     * One-shot flag that lets the next ll01/ll02 click play audio outside the phonics tab; it is
     * reset after one play.
     */
    var userClick = false

    /**
     * Plays array[pos].ipaAudio, and on completion recurses to the next index until the end. For 3
     * entries it plays 0, 1 and 2, then stops. pos must be a valid index. Each step uses its own
     * callback, so mediaPlayerCallback does not clear the ll01/ll02 highlight here.
     */
    fun play(array: java.util.ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>, pos: Int) {
        MediaPlayerUtils.getInstance().play(array[pos].ipaAudio, object : MediaPlayerCallback() {
            override fun onCompletion(mp: MediaPlayer?) {
                //依次播放下一个音节
                if (pos + 1 < array.size) {
                    play(array, pos + 1)
                }
            }
        })
    }

    /**
     * A single adapter that is reused each time setQJAdapter runs for a new word.
     */
    private val itemQJMethodAdapter = ItemQJMethodAdapter()


    /**
     * Builds the pure layout's method list. It keeps only labels whose tab is visible, orders them
     * as qjList orders them, and then selects the first one.
     */
    private fun setQJAdapter() {
        val list = arrayListOf<String>()
        // The order comes from qjList. For example, if qjList lists the split label before the
        // method-1 label and both tabs are visible, the split label comes first in list1 as well.
        val qjListAll = qjList
        if (viewBindingP?.tvMethod1?.visibility == View.VISIBLE) {
            list.add("123瞬记法")
        }
        if (viewBindingP?.tvZrpdf?.visibility == View.VISIBLE) {
            list.add("自然拼读法")
        }
        if (viewBindingP?.tvCffy?.visibility == View.VISIBLE) {
            list.add("拆分法")
        }
        if (viewBindingP?.tvMethod2?.visibility == View.VISIBLE) {
            list.add("词根词缀法")
        }
        if (viewBindingP?.tvMethod3?.visibility == View.VISIBLE) {
            list.add("笔记")
            // The notes label is added to qjListAll so it can pass the filter below.
            qjListAll.add("笔记")
        }

        val list1 = ArrayList<String>()
        viewBindingP?.rvQjMethod?.visibility = View.VISIBLE
        for (i in qjListAll.indices) {
            if (list.contains(qjListAll[i])) {
                list1.add(qjListAll[i] ?: "")
            }
        }
        viewBindingP?.rvQjMethod?.apply {
            adapter = itemQJMethodAdapter
            // The decoration (5 dp and 0 dp) is added only once, even though this method runs for
            // every word.
            if (itemDecorationCount < 1) {
                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(5f), SizeUtils.dp2px(0f)))
            }
        }
        itemQJMethodAdapter.setList(list1)

        // Maps the tapped label back to its dealItemClick position and marks that row as selected.
        itemQJMethodAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            itemQJMethodAdapter.setSelPos(position)
            if (item == "123瞬记法") {
                dealItemClick(0)
            } else if (item == "自然拼读法") {
                dealItemClick(1)
            } else if (item == "拆分法") {
                dealItemClick(2)
            } else if (item == "词根词缀法") {
                dealItemClick(3)
            } else if (item == "笔记") {
                dealItemClick(4)
            }
        }
        //选中第一个
        if (list1.size > 0) {
            // Selects the first row and clicks its tab so the matching panel shows; when no label
            // survives the filter, nothing is selected.
            itemQJMethodAdapter.setSelPos(0)
            when (list1[0]) {
                "123瞬记法" -> {
                    viewBindingP?.tvMethod1?.callOnClick()
                }
                "自然拼读法" -> {
                    viewBindingP?.tvZrpdf?.callOnClick()
                }
                "拆分法" -> {
                    viewBindingP?.tvCffy?.callOnClick()
                }
                "词根词缀法" -> {
                    viewBindingP?.tvMethod2?.callOnClick()
                }
                "笔记" -> {
                    viewBindingP?.tvMethod3?.callOnClick()
                }
            }
        }
    }

    /**
     * Stops TTS and releases every player held by MediaPlayerUtils so audio does not outlive the
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        TTSUtils.stopSpeaking()
        MediaPlayerUtils.getInstance().releaseAll()
    }

    companion object {
        /**
         * Launch entry point. ids is the JSON string array read in onCreate; when it is null,
         * onCreate falls back to an empty string and the per-unit fetch.
         */
        @JvmStatic
        fun startActivity(context: Context, unitId: String, ids: String? = null) {
            context.startActivity(
                Intent(context, BreakThrough5Activity::class.java).apply {
                    putExtra("unitId", unitId)
                    putExtra("ids", ids)
                })
        }
    }
}
