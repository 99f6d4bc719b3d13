/*
 * Shows one word's details in one of two modes. In single-word mode the "word" extra is parsed
 * into model.word and drawn by setContent2. In unit-list mode the "list" extra fills datas, and
 * the entry at currentPosition is fetched into model.currentWord and drawn by setContent. Most
 * handlers act on model.currentWord and model.word in turn, whichever is non-null, and a flag
 * value of 2 means on. A render sets the memory-method tabs, then setQJAdapter picks the first
 * enabled tab; dealItemClick shows its pane and sets model.sound, whose observer plays the
 * pronunciation. Toggles post model.contentSuccess to redraw, and onPause and onDestroy stop
 * audio.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.preventDuplicateClick
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemQJMethodAdapter
import com.welvalor.memorizewords.adapter.WordsDetailWordAdapter
import com.welvalor.memorizewords.databinding.ActivityWordsDetail2Binding
import com.welvalor.memorizewords.dialog.JBJDialog
import com.welvalor.memorizewords.dialog.JCDialog
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.mmkv.getENUSVisible
import com.welvalor.memorizewords.mmkv.getIsGameMode
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getQJList
import com.welvalor.memorizewords.mmkv.getQJListVisible
import com.welvalor.memorizewords.mmkv.getReviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.setCurrentExpansionBookName
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.request.JCXXRequest
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper
import com.welvalor.memorizewords.utils.QXIndexUtils
import com.welvalor.memorizewords.utils.RootsAndAffixesHelper
import com.welvalor.memorizewords.utils.SplitPronounceHelper
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.view.ItemBJView
import java.util.ArrayList

/**
 * word details
 */
class WordsDetailActivity : BaseActivity2<ActivityWordsDetail2Binding>() {

    /**
     * Holds model.word (single-word mode), model.currentWord (unit-list mode), model.sound,
     * model.bjs and model.contentSuccess, and getBaseModel returns it.
     */
    val model: WordsDetailActivityModel by viewModels()
    /**
     * Used only by menu item 3 to call wordEmigratedGetBook.
     */
    private val breakThroughFragmentModel: BreakThroughChildFragmentModel by viewModels()
    /**
     * Entries parsed from the "list" extra. It stays empty without that extra, so totalCount is 0
     * and every list lookup is skipped.
     */
    private var datas: List<WordLexiconGetBookUnitWordBean.WordInfo> = mutableListOf()
    /**
     * Used only by the learn-status radio group in setWordStatus to call markWordStatus.
     */
    private val modelForWord: UnitWordsListActivityModel by viewModels()
    /**
     * Index into datas of the word shown in unit-list mode. It starts from the "position" extra
     * (default 0) and moves with the previous and next buttons.
     */
    var currentPosition = 0
    /**
     * Set to datas.size only when unitId exists. While it is 0 the next button always warns,
     * because currentPosition < -1 never holds.
     */
    private var totalCount = 0
    val unitId by lazy { intent.getStringExtra("unitId") }
    private val isShowSearch by lazy { intent.getBooleanExtra("isShowSearch", false) }
    /**
     * getIsGameMode is read once, when the activity object is built, not for each word. The
     * callback checks getIsPlayUsPhonetic on every call and replays through the US speaker (ll01)
     * or the UK speaker (ll02).
     */
    private val mAdapter = WordsDetailWordAdapter(getIsGameMode()) {
        if (getIsPlayUsPhonetic()) {
            viewBinding.ll01.callOnClick()
        } else {
            viewBinding.ll02.callOnClick()
        }
    }
    /**
     * Tab strip adapter for rvQjMethod; every setQJAdapter call replaces its list and its
     * selection.
     */
    val itemQJMethodAdapter = ItemQJMethodAdapter()
    /**
     * Method tab last chosen in dealItemClick, from 0 to 4. The sound observer passes it to
     * dealItemClickForWord when model.sound is 0 or below.
     */
    private var wordPosition = 0
    /**
     * Read from "is_from_spellpractice". In onCreate the fetched custom, familiar and favourite
     * flags are applied only when it is true.
     */
    private var isFromSpellPractice = false
    /**
     * Drives the clMethod1 pane. It is initialised in onCreate with a split-part tap handler and
     * an image handler, and each render feeds it setData2 (list bean) or setData3 (single-word
     * bean), like the three helpers below.
     */
    val _123MomentRememberHelper = com.welvalor.memorizewords.utils._123MomentRememberHelper()
    private val naturalPhonicsHelper = NaturalPhonicsHelper()
    private val rootsAndAffixesHelper = RootsAndAffixesHelper()
    private val splitPronounceHelper = SplitPronounceHelper()

    /**
     * Order of steps: parse datas, set up the helpers, read position and flags, parse the single
     * word, attach listeners, render the single word, register observers, then load the unit word
     * at currentPosition and add a point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val word = intent.getStringExtra("word")
        val list = intent.getStringExtra("list")
        list?.let {
            // datas is replaced only when the "list" extra is present; its JSON is read as a list
            // of WordInfo.
            datas = GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                it, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            )
        }
        // natural phonics
        viewBinding.clZrpdf.run {
            // The natural-phonics helper is bound to the clZrpdf pane and to the model before its
            // speech listener is set. The listener receives the raw "word" JSON, which is null in
            // unit-list mode.
            naturalPhonicsHelper.init(this)
            naturalPhonicsHelper.setModel(model)
            naturalPhonicsHelper.speechIseListener(WordsDetailSpeechCallback(word, this@WordsDetailActivity))
        }
        // split pronunciation
        splitPronounceHelper.speechIseListener(WordsDetailSpeechCallback(word, this))
        // 123 moment remember
        _123MomentRememberHelper.init(mActivity, viewBinding.clMethod1, { data: WordInfoSplit? ->
            data?.en?.let {
                // Looks up the tapped split part by its English text and shows it through
                // WordsDetailLexiconCallback.
                model.wordLexiconGetWord(
                    it.trim().trim().toString(), WordsDetailLexiconCallback(this)
                )
            }
        }, { view ->
            model.currentWord?.image?.let {
                // If both model.currentWord and model.word carry an image, both previews open.
                PreviewDialog(mActivity, it).show()
            }
            model.word?.image?.let {
                PreviewDialog(mActivity, it).show()
            }
        })
        // 123 moment remember, speech evaluation
        viewBinding.clMethod1.ivContentIse.setOnClickListener(WordsDetailClickListener1(viewBinding.clMethod1.ivContentIse, 500, word, this))
        // root affixes
        rootsAndAffixesHelper.init(viewBinding.clMethod2)
        // The root/affix pane takes WordsDetailSpeechCallbackAlt, unlike the natural-phonics and
        // split panes.
        rootsAndAffixesHelper.speechIseListener(WordsDetailSpeechCallbackAlt(word, this))
        // split pronunciation
        splitPronounceHelper.init(
            viewBinding.clCffy,
            {
                // The first split handler asks for phonetic info with the shared audio callback;
                // the second handler asks with a video callback bound to this activity.
                model.wordEsotericaGetPhoneticInfo(it, WordsDetailPhoneticAudioCallback)
            }, {
                model.wordEsotericaGetPhoneticInfo(it, WordsDetailVideoCallback(this))
            })

        // Read before the word is parsed, so the info callback below sees isFromSpellPractice.
        // Defaults are 0 and false.
        currentPosition = intent.getIntExtra("position", 0)
        isFromSpellPractice = intent.getBooleanExtra("is_from_spellpractice", false)
        viewBinding.ivIse.setOnClickListener(WordsDetailClickListener2(viewBinding.ivIse, 500, word, this))
        // Single-word mode runs only when the "word" extra is a non-empty JSON string. A missing
        // englishBooksId becomes "", and that value is later passed to JCDialog.
        if (word.isNullOrEmpty().not()) {
            model.word = GsonUtils.fromJson(
                word, ReciteVocabularyListGetWordBean::class.java
            )?.apply {
                model.englishBooksId = englishBooksId ?: ""

                sourceBook.also {
                    // An empty or missing sourceBook hides tvFrom. Otherwise the name is shown
                    // inside 来自《》 and saved through setCurrentExpansionBookName.
                    if (it.isNullOrEmpty()) {
                        viewBinding.tvFrom.visibility = View.GONE
                    } else {
                        viewBinding.tvFrom.visibility = View.VISIBLE
                        viewBinding.tvFrom.text = "来自《$it》"
                        setCurrentExpansionBookName(it)
                    }

                }
                // Previous and next only step through datas, so they are hidden for a single word.
                viewBinding.tvSyg.visibility = View.GONE
                viewBinding.tvXyg.visibility = View.GONE
                // wordIdForWordStatus is the id that markWordStatus sends when the learn-status
                // radio group changes.
                id?.run {
                    wordIdForWordStatus = this
                }
                model.getHomeKSBDCBJ(id ?: "", true)
                // The fetched flags overwrite the buttons and model.word only when the screen was
                // opened from spell practice. Only a value of exactly 2 turns a button on; null or
                // any other value leaves it off.
                model.wordLexiconGetWordInfo(id ?: "") { bean: WordLexiconGetWordInfoBean? ->
                    if (isFromSpellPractice) {
                        // Each flag sets two buttons, the top one and its twin in iclOpear, so
                        // they stay in sync.
                        viewBinding.ivAdd2CustomWordsBook.isSelected = bean?.isCustom == 2
                        viewBinding.iclOpear.ivAddBook.isSelected = bean?.isCustom == 2
                        model.word?.isCustom = bean?.isCustom
                        viewBinding.functionsView.setIsSkilled(bean?.isFamiliar == 2)
                        viewBinding.iclOpear.ivAddKnow.isSelected = bean?.isFamiliar == 2
                        model.word?.isFamiliar = bean?.isFamiliar
                        viewBinding.ivCollect.isSelected = bean?.isFavorites == 2
                        viewBinding.iclOpear.ivAddLike.isSelected = bean?.isFavorites == 2
                        model.word?.isFavorites = bean?.isFavorites
                    }
                }
            }
        }


        // stvSearch is hidden in every case. With isShowSearch it still gets the word code as text
        // and a tap that goes back.
        viewBinding.stvSearch.let {
            it.visibility = View.GONE
            if (isShowSearch) {
                it.text = model.word?.wordsCode
                it.setOnClickListener {
                    onBackPressed()
                }
            }
        }
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The second back button only forwards to ivBack, so both share one back path.
        viewBinding.ivBack2.setOnClickListener {
            viewBinding.ivBack.callOnClick()
        }
        // 新增到自定义单词本
        viewBinding.ivAdd2CustomWordsBook.setOnClickListener {
            // model.word takes priority over model.currentWord for both the id and the custom
            // state. With no bean, isCustom defaults to 1; with no id, nothing is sent.
            val id = model.word?.id ?: model.currentWord?.infoId
            val isCustom = model.word?.isCustom ?: model.currentWord?.isCustom ?: 1
            id?.apply {
                // The current custom state is passed to CustomWordToggle15 inside a mutable
                // IntRef.
                model.customBookAddWord(this, CustomWordToggle15(kotlin.jvm.internal.Ref.IntRef().also { it.element = isCustom }, this@WordsDetailActivity))
            }
        }
        viewBinding.iclOpear.ivAddBook.setOnClickListener(WordsDetailClickListener3(viewBinding.iclOpear.ivAddBook, 500, this))
        viewBinding.functionsView.setSkilledVis(false)
        //悬浮按钮
        viewBinding.functionsView.setItemClickListener {
            // Menu indices: 0 toggles familiar, 1 opens JCDialog, 2 opens SCJDCActivity, 3
            // requests the emigrated book, 4 starts spell practice, 5 opens the note dialog, 6
            // opens settings. Any other index does nothing.
            when (it) {
                0 -> {
                    model.currentWord?.let {
                        // Only an exact 1 counts as off. Any other value, null included, is set to
                        // 1 and removed by familiarId; a 1 becomes 2 and is added with type 2.
                        // Example: isFamiliar null gives 1, then deleteWordInBook(familiarId ?:
                        // "").
                        if (it.isFamiliar != 1) {
                            it.isFamiliar = 1
                            model.deleteWordInBook(it.familiarId ?: "")
                        } else {
                            it.isFamiliar = 2
                            model.addHomeGXCK(
                                type = 2, word1 = it.english, id = it.infoId ?: "", wordBankType = 2,
                                listener = WordsDetailSlctsCallback(this)
                            )
                        }
                        // Posting true makes the contentSuccess observer redraw, which updates the
                        // buttons from the changed flag.
                        model.contentSuccess.value = true
                    }
                    // Same toggle for the single word, using wordsCode and id. If both beans
                    // exist, both blocks run.
                    model.word?.let {
                        if (it.isFamiliar != 1) {
                            it.isFamiliar = 1
                            model.deleteWordInBook(it.familiarId ?: "")
                        } else {
                            it.isFamiliar = 2
                            model.addHomeGXCK(
                                type = 2, word1 = it.wordsCode, id = it.id ?: "", wordBankType = 2,
                                listener = WordsDetailSlctsCallback(this)
                            )
                        }
                        model.contentSuccess.value = true
                    }
                }

                1 -> {
                    model.currentWord?.let {
                        // If both beans exist, both dialogs open. Each request carries
                        // englishBooksId and that word's id.
                        JCDialog(
                            JCXXRequest(null, model.englishBooksId, null, it.infoId ?: "")
                        ).show(supportFragmentManager)
                    }
                    model.word?.let {
                        JCDialog(
                            JCXXRequest(null, model.englishBooksId, null, it.id ?: "")
                        ).show(supportFragmentManager)
                    }
                }

                2 -> {
                    SCJDCActivity.start(mActivity)
                }

                3 -> {
                    breakThroughFragmentModel.wordEmigratedGetBook(
                        WordsDetailBookEmigrated(this), WordsDetailEmigratedError
                    )
                }

                4 -> {
                    // The check is on the raw "word" extra, but the id is taken from model.word
                    // with !!, so model.word must have an id here.
                    if (word != null) {
                        SpellPracticeActivity4.start(
                            this, model.word?.id!!, false, false, word = model.word
                        )
                    }
                    // Unit-list mode starts practice with the infoId, the unit id, currentPosition
                    // and the raw list JSON. It needs both unitId and an infoId on
                    // model.currentWord.
                    unitId?.let { unitId ->
                        model.currentWord?.infoId?.let {
                            SpellPracticeActivity4.start(
                                this, it, true, false, true, unitId, currentPosition, list = list
                            )
                        }
                    }
                }

                5 -> {
                    // Only the first note's content fills JBJDialog; a null or empty model.bjs
                    // gives "".
                    var content = ""
                    if (model.bjs.isNullOrEmpty().not()) {
                        model.bjs?.get(0)?.content?.let {
                            content = it
                        }
                    }
                    JBJDialog(
                        content, sure = WordsDetailAddBookCallback(this), delete = WordsDetailDeleteWord(this)
                    ).show(supportFragmentManager)
                }

                6 -> {
                    startActivity(SettingActivity2::class.java)
                }
            }
        }
        // 收藏
        viewBinding.ivCollect.setOnClickListener { view ->
            model.currentWord?.let {
                // Only an exact 1 adds a favourite (type 3). Null, 0 or 2 take the removal branch
                // and end at 1. Example: isFavorites null is read as 0, so it is set to 1 and
                // deleteWordInBook(favoritesId ?: "") runs.
                if ((it.isFavorites ?: 0) == 1) {
                    it.isFavorites = 2
                    model.addHomeGXCK(
                        type = 3, word1 = it.english, id = it.infoId ?: "", wordBankType = 2,
                        listener = FavoritesIdFromWordInfo19(it)
                    )
                } else {
                    it.isFavorites = 1
                    model.deleteWordInBook(it.favoritesId ?: "")
                }
                // The list-mode branch sets both favourite buttons itself. The single-word branch
                // below relies on the contentSuccess redraw instead.
                view.isSelected = (it.isFavorites ?: 0) == 2
                viewBinding.iclOpear.ivAddLike.isSelected = (it.isFavorites ?: 0) == 2
            }
            model.word?.let {
                if ((it.isFavorites ?: 0) == 1) {
                    it.isFavorites = 2
                    model.addHomeGXCK(
                        type = 3, word1 = it.wordsCode, id = it.id ?: "", wordBankType = 2,
                        listener = FavoritesIdFromWord19(it)
                    )
                } else {
                    it.isFavorites = 1
                    model.deleteWordInBook(it.favoritesId ?: "")
                }
                model.contentSuccess.value = true
            }

        }
        viewBinding.iclOpear.ivAddLike.setOnClickListener(WordsDetailClickListener4(viewBinding.iclOpear.ivAddLike, 500, this))
        viewBinding.iclOpear.ivAddKnow.setOnClickListener(WordsDetailClickListener5(viewBinding.iclOpear.ivAddKnow, 500, this))
        // 中文翻译
        viewBinding.tvChineseTranslation.setOnClickListener {
            // Each tap switches the text between 4 lines and 999 lines.
            it.isSelected = !it.isSelected
            viewBinding.tvChineseTranslation.maxLines = if (it.isSelected) 999 else 4
        }
        viewBinding.atv1.setOnClickListener(WordsDetailClickListener6(viewBinding.atv1, 500, this))
        viewBinding.atv2.setOnClickListener(WordsDetailClickListener7(viewBinding.atv2, 500, this))


        // 美式发音
        viewBinding.tvPhoneticUs.setOnClickListener(WordsDetailClickListener8(viewBinding.tvPhoneticUs, 500, this))
        // 英式发音
        viewBinding.tvPhoneticUk.setOnClickListener(WordsDetailClickListener7(viewBinding.tvPhoneticUk, 500, this))

        // AI自学
        viewBinding.stvAiLearn.setOnClickListener {
            // Passes the list-mode English if there is one, else the single word's wordsCode,
            // which may also be null.
            AiChatActivity.start(
                mActivity, (model.currentWord?.english ?: model.word?.wordsCode)
            )
        }
        // US speaker: uses the US audio URL, falls back to the UK one, and falls back to TTS of
        // the word's English when both are empty.
        viewBinding.ll01.setOnClickListener { view ->
            model.currentWord?.let {
                view.isSelected = true
                val url = it.phoneticUsAudio ?: it.phoneticEnAudio
                // The fallback to the UK URL happens only on null. A US URL of "" is kept and
                // leads to TTS.
                if (url.isNullOrEmpty()) {
                    TTSUtils.startSpeaking(it.english, mediaPlayerCallback)
                } else {
                    // While the natural-phonics tab (tvZrpdf) is selected, the recording plays
                    // only if userClick is set. Otherwise the speaker is deselected and nothing
                    // plays.
                    if (!viewBinding.tvZrpdf.isSelected) {
                        MediaPlayerUtils.getInstance().play(url, mediaPlayerCallback)
                    } else {
                        // userClick is used up by one playback and reset here.
                        if (userClick) {
                            MediaPlayerUtils.getInstance().play(url, mediaPlayerCallback)
                            userClick = false
                        } else {
                            view.isSelected = false
                        }
                    }

                }
            }
            // If both beans exist, both blocks run, and each may start its own playback.
            model.word?.let {
                view.isSelected = true
                val url = it.soundUs ?: it.soundUk
                if (url.isNullOrEmpty()) {
                    TTSUtils.startSpeaking(it.wordsCode, mediaPlayerCallback)
                } else {
                    if (!viewBinding.tvZrpdf.isSelected) {
                        MediaPlayerUtils.getInstance().play(url, mediaPlayerCallback)
                    } else {
                        if (userClick) {
                            MediaPlayerUtils.getInstance().play(url, mediaPlayerCallback)
                            userClick = false
                        } else {
                            view.isSelected = false
                        }
                    }
                }
            }
        }
        // Mirror of ll01 that prefers the UK URL (phoneticEnAudio or soundUk) and falls back to
        // the US URL only when the UK one is null.
        viewBinding.ll02.setOnClickListener { view ->
            model.currentWord?.let {
                view.isSelected = true
                val ukUrl = it.phoneticEnAudio ?: it.phoneticUsAudio
                if (ukUrl.isNullOrEmpty()) {
                    TTSUtils.startSpeaking(it.english, mediaPlayerCallback)
                } else {
                    if (!viewBinding.tvZrpdf.isSelected) {
                        MediaPlayerUtils.getInstance().play(ukUrl, mediaPlayerCallback)
                    } else {
                        if (userClick) {
                            MediaPlayerUtils.getInstance().play(ukUrl, mediaPlayerCallback)
                            userClick = false
                        } else {
                            view.isSelected = false
                        }
                    }
                }
            }
            model.word?.let {
                view.isSelected = true
                val ukUrl = it.soundUk ?: it.soundUs
                if (ukUrl.isNullOrEmpty()) {
                    TTSUtils.startSpeaking(it.wordsCode, mediaPlayerCallback)
                } else {
                    if (!viewBinding.tvZrpdf.isSelected) {
                        MediaPlayerUtils.getInstance().play(ukUrl, mediaPlayerCallback)
                    } else {
                        if (userClick) {
                            MediaPlayerUtils.getInstance().play(ukUrl, mediaPlayerCallback)
                            userClick = false
                        } else {
                            view.isSelected = false
                        }
                    }
                }
            }
        }
        // The five method tabs call dealItemClick with indices 0 to 4 in layout order.
        viewBinding.tv123sjf.setOnClickListener {
            dealItemClick(0)
        }
        viewBinding.tvZrpdf.setOnClickListener {
            dealItemClick(1)
        }
        viewBinding.tvCffy.setOnClickListener {
            dealItemClick(2)
        }
        viewBinding.tvMethod2.setOnClickListener {
            dealItemClick(3)
        }
        viewBinding.tvMethod3.setOnClickListener {
            dealItemClick(4)
        }

        // The split pane's speaker replays through ll01 or ll02, chosen by getIsPlayUsPhonetic on
        // each tap.
        viewBinding.clCffy.ivAudioSplitPronounce.setOnClickListener {
            if (getIsPlayUsPhonetic()) {
                viewBinding.ll01.callOnClick()
            } else {
                viewBinding.ll02.callOnClick()
            }
        }
        viewBinding.clZrpdf.ivAudioZrpdPronounce.setOnClickListener {
            // When getZRPDDatas returns a list, its first spelling audio plays after 1000 ms,
            // posted on ll01. A null list does nothing.
            naturalPhonicsHelper.getZRPDDatas()?.let {
                viewBinding.ll01.postDelayed({
                    play(it, 0)
                }, 1000)
            }
        }
        viewBinding.tvSyg.setOnClickListener {
            // Going back only reloads the content. Unlike next, it neither records the word as
            // learned nor adds a point.
            if (currentPosition > 0) {
                currentPosition--
                wordLexiconGetWordInfo()
            } else {
                ToasterUtilsI.warning("已经是第1个单词了")
            }
        }
        viewBinding.tvXyg.setOnClickListener {
            // Example: with 10 words, positions run from 0 to 9, and next at 9 shows a warning.
            // Each step forward loads the word, records it as learned and adds one point.
            if (currentPosition < totalCount - 1) {
                currentPosition++
                wordLexiconGetWordInfo()
                reciteBookStudyLearnWords()
                addScore()
            } else {
                ToasterUtilsI.warning("已经是最后1个单词了")
            }
        }
        // The word-expand button gets the raw "word" JSON with a 500 ms click guard.
        viewBinding.iclOpear.stvWordExpand.setOnClickListener(
            WordsDetailClickListener10(viewBinding.iclOpear.stvWordExpand, 500, this, word)
        )
        viewBinding.recyclerViewWord.adapter = mAdapter
        // The single word is shown once its method buttons' listeners and the word list's adapter are set.
        model.word?.let { setContent2(it) }
        // Redraws whichever beans exist after any toggle. It also turns ZRPD playback back on in
        // splitPronounceHelper and resets wordIdForWordStatus; model.word wins when both beans are
        // set.
        model.contentSuccess.observe(this) {
            splitPronounceHelper.setZRPDIsPlay(true)
            model.currentWord?.let {
                setContent(it)
                it.infoId?.let {
                    wordIdForWordStatus = it
                }
            }
            model.word?.let {
                setContent2(it)
                it.id?.let {
                    wordIdForWordStatus = it
                }
            }
        }
        if (isShowSearch) {
        }

        // model.sound is set by dealItemClick from fycs (default 3). At 0 or below it only hands
        // wordPosition to dealItemClickForWord; above 0 it plays the pronunciation after 100 ms.
        model.sound.observe(this) {
            if (it <= 0) {
                dealItemClickForWord(wordPosition)
            } else {
                viewBinding.recyclerViewWord.postDelayed({
                    var url: String? = null
                    model.currentWord?.let {
                        url = it.phoneticUsAudio ?: it.phoneticEnAudio
                    }
                    // Assigned after the list-mode URL, so the single word's URL wins when both
                    // beans exist. The fallback happens only on null.
                    model.word?.let {
                        url = it.soundUs ?: it.soundUk
                    }
                    if (url.isNullOrEmpty()) {
                        TTSUtils.startSpeaking(
                            model.currentWord?.english ?: model.word?.wordsCode, mediaPlayerCallback
                        )
                    } else {
                        if (!viewBinding.tvZrpdf.isSelected) {
                            MediaPlayerUtils.getInstance().play(url, mediaPlayerCallback)
                        } else {
                            // Both branches play, so a selected natural-phonics tab does not block
                            // this playback; userClick is still used up.
                            if (userClick) {
                                MediaPlayerUtils.getInstance().play(url, mediaPlayerCallback)
                                userClick = false
                            } else {
                                MediaPlayerUtils.getInstance().play(url, mediaPlayerCallback)
                            }
                        }


                    }
                }, 100)
            }
        }
        // Loads the unit word at currentPosition, which does nothing without unitId, and adds one
        // point each time the screen opens.
        wordLexiconGetBookUnitWord()
        addScore()
    }

    /**
     * On return to the screen it turns ZRPD playback back on, reloads the unit word, adds another
     * point and parses the single word again.
     */
    override fun onRestart() {
        super.onRestart()
        splitPronounceHelper.setZRPDIsPlay(true)
        wordLexiconGetBookUnitWord()
        addScore()
        restartGetData()
    }

    /**
     * Repeats onCreate's single-word setup, but draws at once through setContent2. The fetched
     * custom, familiar and favourite flags apply whatever isFromSpellPractice is.
     */
    fun restartGetData() = intent.getStringExtra("word").let { it ->
        if (it.isNullOrEmpty().not()) {
            model.word = GsonUtils.fromJson(
                it, ReciteVocabularyListGetWordBean::class.java
            )?.apply {
                model.englishBooksId = englishBooksId ?: ""
                sourceBook.also {
                    if (it.isNullOrEmpty()) {
                        viewBinding.tvFrom.visibility = View.GONE
                    } else {
                        viewBinding.tvFrom.visibility = View.VISIBLE
                        viewBinding.tvFrom.text = "来自《$it》"
                        setCurrentExpansionBookName(it)
                    }
                }
                viewBinding.tvSyg.visibility = View.GONE
                viewBinding.tvXyg.visibility = View.GONE
                setContent2(this)
                id?.run {
                    wordIdForWordStatus = this
                }

                model.getHomeKSBDCBJ(id ?: "", true)
                model.wordLexiconGetWordInfo(id ?: "") { bean: WordLexiconGetWordInfoBean? ->
                    viewBinding.ivAdd2CustomWordsBook.isSelected = bean?.isCustom == 2
                    viewBinding.iclOpear.ivAddBook.isSelected = bean?.isCustom == 2
                    model.word?.isCustom = bean?.isCustom
                    viewBinding.functionsView.setIsSkilled(bean?.isFamiliar == 2)
                    viewBinding.iclOpear.ivAddKnow.isSelected = bean?.isFamiliar == 2
                    model.word?.isFamiliar = bean?.isFamiliar
                    viewBinding.ivCollect.isSelected = bean?.isFavorites == 2
                    viewBinding.iclOpear.ivAddLike.isSelected = bean?.isFavorites == 2
                    model.word?.isFavorites = bean?.isFavorites
                }
            }
        }
    }

    /**
     * Selects one method tab: 0 is 123, 1 natural phonics, 2 split, 3 roots and affixes, 4 notes.
     * It shows that tab's pane and sets the word adapter. Other panes become INVISIBLE, so they
     * keep their layout space.
     */
    private fun dealItemClick(position: Int) {
        LogUtils.error("click position = $position")
        // Setting model.sound drives the sound observer, so each tab switch replays the
        // pronunciation when fycs is above 0.
        model.sound.value = getCurrentSetting()?.fycs ?: 3
        wordPosition = position
        isDealItemClick = true
        viewBinding.tv123sjf.isSelected = position == 0
        viewBinding.tvZrpdf.isSelected = position == 1
        viewBinding.tvCffy.isSelected = position == 2
        viewBinding.tvMethod2.isSelected = position == 3
        viewBinding.tvMethod3.isSelected = position == 4
        viewBinding.clMethod1.root.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
        viewBinding.clZrpdf.root.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
        viewBinding.clCffy.root.visibility = if (position == 2) View.VISIBLE else View.INVISIBLE
        viewBinding.clMethod2.root.visibility = if (position == 3) View.VISIBLE else View.INVISIBLE
        viewBinding.bjContent.visibility = if (position == 4) View.VISIBLE else View.INVISIBLE
        when (position) {
            0 -> {
                // 123
                mAdapter.setWord123MomentRemember()
            }

            1 -> {
                // 自然拼读法
                mAdapter.setWordZrpdf {
                    if (getIsPlayUsPhonetic()) {
                        viewBinding.ll01.callOnClick()
                    } else {
                        viewBinding.ll02.callOnClick()
                    }
                }
            }

            2 -> {
                // 拆分记忆
                mAdapter.setWordCffy()
            }

            3 -> {
                // 词根词缀法
                mAdapter.setWordCgczf()
            }

            4 -> {
                // 笔记
                mAdapter.setWordNote()
            }
        }

    }

    /**
     * Set by dealItemClick and cleared by dealItemClickForWord.
     */
    private var isDealItemClick = false

    private fun dealItemClickForWord(position: Int) {
        if (position == 1) {
            if (isDealItemClick) {
                viewBinding.recyclerViewWord.post {
                }
            }
        }
        isDealItemClick = false
    }

    /**
     * Without unitId nothing loads. Otherwise totalCount is refreshed from datas, and the entry at
     * currentPosition is fetched and recorded as learned.
     */
    private fun wordLexiconGetBookUnitWord() {
        unitId?.let {
            totalCount = datas.size
            wordLexiconGetWordInfo()
            reciteBookStudyLearnWords()
        }
    }

    /**
     * 刷词奖励积分，一次1个
     */
    private fun addScore() {
        model.virtualShopAddGold(1)
    }

    /**
     * The listener is removed first so the checks set below do not call markWordStatus.
     * wordLearnType 0, 1 and 2 check study, yes and no; any other value leaves the group as it is.
     */
    private fun setWordStatus(wordLearnType: Int) {
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener(null)
        if (wordLearnType == 0) {
            viewBinding.iclOpear.rbStudy.isChecked = true
        } else if (wordLearnType == 1) {
            viewBinding.iclOpear.rbYes.isChecked = true
        } else if (wordLearnType == 2) {
            viewBinding.iclOpear.rbNo.isChecked = true
        }
        // User changes send rb_no as "2", rb_study as "0" and rb_yes as "1". Each goes with
        // wordIdForWordStatus and the list-mode English, or the single word's code.
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener { group, id ->
            val englishStr = model.currentWord?.english ?: model.word?.wordsCode
            if (id == R.id.rb_no) {
                modelForWord.markWordStatus(
                    wordIdForWordStatus, englishStr, "2", onError = WordsDetailMarkNoCallback(this)
                )
            } else if (id == R.id.rb_study) {
                modelForWord.markWordStatus(
                    wordIdForWordStatus, englishStr, "0", onError = WordsDetailMarkStudyCallback(this)
                )
            } else if (id == R.id.rb_yes) {
                modelForWord.markWordStatus(
                    wordIdForWordStatus, englishStr, "1", onError = WordsDetailMarkYesCallback(this)
                )
            }
        }
    }

    private fun reciteBookStudyLearnWords() {
        // Records the entry at currentPosition as learned by its unitId and infoId; a position out
        // of range does nothing.
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.let {
                model.reciteBookStudyLearnWords(it.unitId, it.infoId)
            }
        }
    }

    /**
     * Id that markWordStatus sends. Every load path and the contentSuccess observer overwrite it,
     * so the last one to write wins.
     */
    private var wordIdForWordStatus = ""

    /**
     * Fetches full info for the entry at currentPosition by its infoId. The callback draws it
     * through setContent and stores its infoId. Entries without an infoId are skipped.
     */
    private fun wordLexiconGetWordInfo() {
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.run {
                infoId?.let {
                    model.wordLexiconGetWordInfo(it) { bean: WordLexiconGetWordInfoBean? ->
                        setContent(bean)
                        bean?.infoId?.let {
                            wordIdForWordStatus = it
                        }
                    }
                    model.getHomeKSBDCBJ(it, true)
                }
            }
        }
    }

    /**
     * Draws a list-mode bean: registers it through addBookWord, stores it as model.currentWord,
     * then fills the adapter, index label, toggles, phonetics, translation, method panes and
     * notes. With null data, model.currentWord becomes null and both phonetic rows are hidden.
     */
    private fun setContent(data: WordLexiconGetWordInfoBean?) {
        model.addBookWord(data?.bookId ?: "", data?.infoId ?: "", WordsDetailSetContentCallback)
        model.currentWord = data
        mAdapter.setData2(data)
        viewBinding.stvQxIndex.text = "巧学指数：" + QXIndexUtils.queryScore(data?.english)
        viewBinding.ivAdd2CustomWordsBook.isSelected = data?.isCustom == 2
        viewBinding.iclOpear.ivAddBook.isSelected = data?.isCustom == 2
        data?.run {
            setWordStatus(wordLearnType)
        }
        viewBinding.functionsView.setIsSkilled(data?.isFamiliar == 2)
        viewBinding.iclOpear.ivAddKnow.isSelected = data?.isFamiliar == 2
        viewBinding.ivCollect.isSelected = data?.isFavorites == 2
        viewBinding.iclOpear.ivAddLike.isSelected = data?.isFavorites == 2
        val phoneticUs = data?.phoneticUs
        // A speaker row is INVISIBLE when its phonetic text is missing; setQJAdapter may later
        // hide it fully, as getENUSVisible says.
        viewBinding.ll01.visibility = if (phoneticUs.isNullOrEmpty()) View.INVISIBLE
            else View.VISIBLE
        viewBinding.tvPhoneticUs.text = if (phoneticUs.isNullOrEmpty()) ""
            else "/$phoneticUs/"
        val phoneticEn = data?.phoneticEn
        viewBinding.ll02.visibility = if (phoneticEn.isNullOrEmpty()) View.INVISIBLE
            else View.VISIBLE
        viewBinding.tvPhoneticUk.text = if (phoneticEn.isNullOrEmpty()) ""
            else "/$phoneticEn/"
        if (data?.phoneticEnAudio.isNullOrEmpty()) {
            viewBinding.ivIse.visibility = View.INVISIBLE
            viewBinding.tvIse.visibility = View.INVISIBLE
        }
        // isExistIse sets ivIse and tvIse from wordPhonics, making both visible or both invisible.
        isExistIse(data?.wordPhonics)
        // Example: chinese "A" with translation "B" shows "A\nB"; with no translation it shows
        // only "A".
        viewBinding.tvChineseTranslation.text =
            "${data?.chinese ?: ""}" + if (data?.translation.isNullOrEmpty()) "" else
                "\n" + data?.translation
        data?.translation ?: ""

        // 都需要设置的
        naturalPhonicsHelper.setData2(data)
        // 有数据才显示
        viewBinding.tvZrpdf.visibility =
            if (data?.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The natural-phonics and split tabs show only when they have data, and are GONE
        // otherwise. tvMethod2 is not changed here.
        viewBinding.tvCffy.visibility =
            if (data?.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
        _123MomentRememberHelper.setData2(data)
        rootsAndAffixesHelper.setData2(data)
        splitPronounceHelper.setData2(data)

        // Hides the 123 tab only when the example sentence, split list, combinatorial and image
        // are all empty.
        hidenRelationView(
            data?.finesseWord?.sentenceEn,
            data?.wordInfoSplitList,
            data?.combinatorial,
            data?.image
        )
        // 笔记数据显示
        model.bjs?.let {
            // Non-empty notes rebuild bjContent and select the notes tab if isUserOperateNote was
            // set, clearing that flag; otherwise they select the 123 tab. Empty or null notes hide
            // the notes tab. setQJAdapter may then select a different tab.
            if (it.isNullOrEmpty().not()) {
                viewBinding.tvMethod3.visibility = View.VISIBLE
                viewBinding.bjContent.removeAllViews()
                model.bjs?.forEach {
                    viewBinding.bjContent.addView(ItemBJView.ChildView(mActivity).apply {
                        name.text = it.content ?: ""
                    })
                }
                if (isUserOperateNote) {
                    isUserOperateNote = false
                    viewBinding.tvMethod3.callOnClick()
                } else {
                    viewBinding.tv123sjf.callOnClick()
                }
            } else {
                viewBinding.tvMethod3.visibility = View.INVISIBLE
                viewBinding.tv123sjf.callOnClick()
            }
        } ?: {
            viewBinding.tvMethod3.visibility = View.INVISIBLE
            viewBinding.tv123sjf.callOnClick()
        }()
        // Must run after every tab's visibility is set, because it builds its list from them.
        setQJAdapter()
    }


    /**
     * Only hides tv123sjf; it never makes it visible again.
     */
    private fun hidenRelationView(
        exampleAudio: String?,
        wordInfoSplit: ArrayList<WordInfoSplit>?,
        combinatorial: String?,
        image: String?
    ) {
        if (exampleAudio.isNullOrEmpty() && wordInfoSplit.isNullOrEmpty() && combinatorial.isNullOrEmpty() && image.isNullOrEmpty()) {
            viewBinding.tv123sjf.visibility = View.INVISIBLE
        }
    }

    /**
     * Returns false only when "自然拼读法" is at index 0 of getQJList and its entry in getQJListVisible
     * is "显示". Any other position or flag, or a null list, gives true. Example: [自然拼读法, 123瞬记法]
     * with ["显示", …] gives false.
     */
    fun isPlayPhontice():Boolean{
        val qjVisible = getQJListVisible()
        val qjList = getQJList()
        var isZrpdf = true
        qjList?.let {
            for (index in it.indices) {
                if (it[index] == "自然拼读法") {
                    if (qjVisible?.get(index) == "显示") {
                        if (index == 0) {
                            isZrpdf = false
                        }
                    }
                }
            }
        }
        return isZrpdf
    }

    /**
     * Single-word version of setContent, reading pronUs/pronUk, soundUs/soundUk and wordsName. It
     * does not assign model.word, and it also decides whether the AI button shows.
     */
    private fun setContent2(data: ReciteVocabularyListGetWordBean?) {
        model.addBookWord(
            data?.englishBooksId ?: "", data?.id ?: "", WordsDetailSetContent2Callback
        )
        mAdapter.setData3(data)
        viewBinding.stvQxIndex.text = "巧学指数：" + QXIndexUtils.queryScore(data?.wordsCode)
        viewBinding.ivAdd2CustomWordsBook.isSelected = data?.isCustom == 2
        viewBinding.iclOpear.ivAddBook.isSelected = data?.isCustom == 2
        data?.run {
            setWordStatus(wordLearnType)
        }
        viewBinding.functionsView.setIsSkilled(data?.isFamiliar == 2)
        viewBinding.iclOpear.ivAddKnow.isSelected = data?.isFamiliar == 2
        viewBinding.ivCollect.isSelected = data?.isFavorites == 2
        viewBinding.iclOpear.ivAddLike.isSelected = data?.isFavorites == 2
        val pronUs = data?.pronUs
        viewBinding.ll01.visibility = if (pronUs.isNullOrEmpty()) View.INVISIBLE
            else View.VISIBLE
        viewBinding.tvPhoneticUs.text = if (pronUs.isNullOrEmpty()) ""
            else "/$pronUs/"
        val pronUk = data?.pronUk
        viewBinding.ll02.visibility = if (pronUk.isNullOrEmpty()) View.INVISIBLE
            else View.VISIBLE
        viewBinding.tvPhoneticUk.text = if (pronUk.isNullOrEmpty()) ""
            else "/$pronUk/"
        if (data?.soundUk.isNullOrEmpty()) {
            viewBinding.ivIse.visibility = View.INVISIBLE
            viewBinding.tvIse.visibility = View.INVISIBLE
        }
        isExistIse(data?.wordPhonics)
        viewBinding.tvChineseTranslation.text =
            "${data?.wordsName ?: ""}" + if (data?.translation.isNullOrEmpty()) ""
                else "\n" + data?.translation
        data?.translation ?: ""
        // 都需要设置的
        naturalPhonicsHelper.setData3(data)
        // 有数据才显示
        viewBinding.tvZrpdf.visibility =
            if (data?.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvCffy.visibility =
            if (data?.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
        _123MomentRememberHelper.setData3(data)
        rootsAndAffixesHelper.setData3(data)
        splitPronounceHelper.setData3(data)
        hidenRelationView(
            data?.finesseWord?.sentenceEn,
            data?.vocabularySplitList,
            data?.combinatorial,
            data?.image
        )
        // 笔记数据显示
        model.bjs?.let {
            if (it.isNullOrEmpty().not()) {
                viewBinding.tvMethod3.visibility = View.VISIBLE
                viewBinding.bjContent.removeAllViews()
                model.bjs?.forEach {
                    viewBinding.bjContent.addView(ItemBJView.ChildView(mActivity).apply {
                        name.text = it.content ?: ""
                    })
                }
                if (isUserOperateNote) {
                    isUserOperateNote = false
                    viewBinding.tvMethod3.callOnClick()
                } else {
                    viewBinding.tv123sjf.callOnClick()
                }
            } else {
                viewBinding.tvMethod3.visibility = View.INVISIBLE
                viewBinding.tv123sjf.callOnClick()
            }
        } ?: {
            viewBinding.tvMethod3.visibility = View.INVISIBLE
            viewBinding.tv123sjf.callOnClick()
        }()
        // The AI-learning button is hidden while getReviewModeAndLatestVersion returns true.
        viewBinding.stvAiLearn.visibility = if (getReviewModeAndLatestVersion()) View.GONE else View.VISIBLE
        setQJAdapter()
    }

    private fun hidenRelationView(exampleAudio: String) {
    }

    /**
     * Shows the speech-evaluation button and its label only when wordPhonics is non-empty.
     */
    fun isExistIse(wordPhonics: String?) {
        if (wordPhonics.isNullOrEmpty()) {
            viewBinding.ivIse.visibility = View.INVISIBLE
            viewBinding.tvIse.visibility = View.INVISIBLE
        } else {
            viewBinding.ivIse.visibility = View.VISIBLE
            viewBinding.tvIse.visibility = View.VISIBLE
        }
    }

    /**
     * Plays the ipaAudio of array[pos], so pos must be a valid index or the access throws.
     * WordsDetailPlayCallback receives both pos and the array.
     */
    fun play(array: ArrayList<WordInfoSpellList>, pos: Int) {
        MediaPlayerUtils.getInstance().play(array[pos].ipaAudio, WordsDetailPlayCallback(pos, array, this))
    }

    /**
     * Shared by every speaker tap, sound-observer playback and TTS call. When playback finishes it
     * passes model.sound's value (0 when unset) to repeatSound and deselects both speakers.
     */
    private val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            model.repeatSound(model.sound.value ?: 0)
            // 播放完毕，处理喇叭状态
            viewBinding.ll01.isSelected = false
            viewBinding.ll02.isSelected = false
        }
    }

    /**
     * Used up by the next speaker playback while tvZrpdf is selected; this class never sets it to
     * true.
     */
    var userClick = false

    /**
     * When true, the next render that has notes selects the notes tab once and resets this flag.
     */
    var isUserOperateNote = false

    /**
     * Builds list from the labels of the visible method tabs. It then keeps, in getQJList order,
     * the entries that are in list and flagged "显示" at the same index of getQJListVisible.
     * Example: qjList [自然拼读法, 123瞬记法], flags ["显示", "显示"], natural-phonics tab GONE, gives list2
     * [123瞬记法].
     */
    private fun setQJAdapter() {
        val list = mutableListOf<String>()
        val qjList = getQJList()

        viewBinding.tv123sjf.let {
            if (it.visibility == View.VISIBLE) {
                list += "123瞬记法"
            }
        }
        viewBinding.tvZrpdf.let {
            if (it.visibility == View.VISIBLE) {
                list += "自然拼读法"
            }
        }
        viewBinding.tvCffy.let {
            if (it.visibility == View.VISIBLE) {
                list += "拆分法"
            }
        }
        viewBinding.tvMethod2.let {
            if (it.visibility == View.VISIBLE) {
                list += "词根词缀法"
            }
        }
        viewBinding.tvMethod3.let {
            if (it.visibility == View.VISIBLE) {
                list += "笔记"
                // Appending 笔记 gives it the next index, so it reaches list2 only if qjListVisible
                // has "显示" at that index.
                qjList?.add("笔记")
            }
        }

        var list2 = arrayListOf<String>()
        val qjListVisible = getQJListVisible()
        qjList?.let {
            viewBinding.rvQjMethod.visibility = View.VISIBLE
            it.forEachIndexed { index, s ->
                if (list.contains(s)
                    && qjListVisible?.getOrNull(index) == "显示"
                ) {
                    list2.add(s)
                }
            }
            // With no enabled method, every method pane is GONE.
            if (list2.size == 0) {
                viewBinding.clMethod1.root.visibility = View.GONE
                viewBinding.clZrpdf.root.visibility = View.GONE
                viewBinding.clCffy.root.visibility = View.GONE
                viewBinding.clMethod2.root.visibility = View.GONE
                viewBinding.bjContent.visibility = View.GONE
                viewBinding.aciv.visibility = View.INVISIBLE
            } else {
                viewBinding.aciv.visibility = View.INVISIBLE
            }
        } ?: {
            // A null qjList hides the tab strip and leaves list2 empty, so no tab is selected
            // below.
            viewBinding.rvQjMethod.visibility = View.GONE
        }()
        viewBinding.rvQjMethod.adapter = itemQJMethodAdapter
        // The spacing decoration is added only once, although this method runs on every render.
        if (viewBinding.rvQjMethod.itemDecorationCount < 1) {
            viewBinding.rvQjMethod.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(5f), 0f
                )
            )
        }
        itemQJMethodAdapter.setList(list2)
        // A tapped tab is highlighted and sent to dealItemClick by its label; unknown labels do
        // nothing.
        itemQJMethodAdapter.setOnItemClickListener { adapter, view, position ->
            val str = adapter.getItem(position)
            itemQJMethodAdapter.setSelPos(position)
            when (str) {
                "123瞬记法" -> {
                    dealItemClick(0)
                }

                "自然拼读法" -> {
                    dealItemClick(1)
                }

                "拆分法" -> {
                    dealItemClick(2)
                }

                "词根词缀法" -> {
                    dealItemClick(3)
                }

                "笔记" -> {
                    dealItemClick(4)
                }

                else -> {
                }
            }
        }

        // 添加美音或英音的显示与否
        val qjENUS = getENUSVisible()
        // Runs after the render has set the speaker rows, so 1 hides the US row and 2 hides the UK
        // row whatever the phonetic data; 0 keeps both.
        when (qjENUS) {
            1 -> {
                // 不显示美音
                viewBinding.ll01.visibility = View.GONE
            }

            2 -> {
                // 不显示英音
                viewBinding.ll02.visibility = View.GONE
            }

            0 -> {}
        }


        // Selects the first enabled method by clicking its tab. This overrides any tab the notes
        // block chose earlier.
        if (list2.isNotEmpty()) {
            itemQJMethodAdapter.setSelPos(0)
            when (list2[0]) {
                "123瞬记法" -> {
                    viewBinding.tv123sjf.callOnClick()
                }

                "自然拼读法" -> {
                    viewBinding.tvZrpdf.callOnClick()
                }

                "拆分法" -> {
                    viewBinding.tvCffy.callOnClick()
                }

                "词根词缀法" -> {
                    viewBinding.tvMethod2.callOnClick()
                }

                "笔记" -> {
                    viewBinding.tvMethod3.callOnClick()
                }

                else -> {
                }
            }
        }
    }


    /**
     * Stops ZRPD playback in the split helper while the screen is paused; onRestart and
     * contentSuccess turn it back on.
     */
    override fun onPause() {
        super.onPause()
        splitPronounceHelper.setZRPDIsPlay(false)
    }

    /**
     * Hands the activity's view model to BaseActivity2.
     */
    override fun getBaseModel() = model

    /**
     * start and start2 open single-word mode with the bean as JSON; a null bean leaves "word"
     * null, so that path is skipped. The startActivity overloads open unit-list mode, and without
     * "list" datas stays empty and nothing loads.
     */
    companion object {
        @JvmStatic
        fun start(
            context: BaseActivity2<*>, word: ReciteVocabularyListGetWordBean?, isShowSearch: Boolean, view: View
        ) {
            context.startActivity(
                Intent(context, WordsDetailActivity::class.java).putExtra(
                    "word", word?.let {
                        GsonUtils.toJson(it)
                    }).putExtra(
                    "isShowSearch", isShowSearch
                ),
                false,
                view,
            )
        }

        /**
         * Same as start, and also passes is_from_spellpractice (default false), which lets the
         * fetched flags apply in onCreate.
         */
        @JvmStatic
        fun start2(
            context: BaseActivity2<*>,
            word: ReciteVocabularyListGetWordBean?,
            isShowSearch: Boolean,
            view: View,
            isFromSpellPractice: Boolean = false
        ) {
            context.startActivity(
                Intent(context, WordsDetailActivity::class.java).putExtra(
                    "word", word?.let {
                        GsonUtils.toJson(it)
                    }).putExtra(
                    "isShowSearch", isShowSearch
                ).putExtra(
                    "is_from_spellpractice", isFromSpellPractice
                ),
                false,
                view,
            )
        }

        @JvmStatic
        fun startActivity(
            context: Context, unitId: String, position: Int, list: String, isLike: Boolean
        ) {
            context.startActivity(
                Intent(
                    context, WordsDetailActivity::class.java
                ).putExtra("unitId", unitId).putExtra("position", position).putExtra("list", list)
                    .putExtra("isLike", isLike)
            )
        }

        @JvmStatic
        fun startActivity(context: Context, unitId: String, position: Int, list: String) {
            context.startActivity(
                Intent(
                    context, WordsDetailActivity::class.java
                ).putExtra("unitId", unitId).putExtra("position", position).putExtra("list", list)
            )
        }

        @JvmStatic
        fun startActivity(context: Context, unitId: String, position: Int) {
            context.startActivity(
                Intent(
                    context, WordsDetailActivity::class.java
                ).putExtra("unitId", unitId).putExtra("position", position)
            )
        }
    }

    /**
     * Releases every player and stops TTS so no audio continues after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }
}
