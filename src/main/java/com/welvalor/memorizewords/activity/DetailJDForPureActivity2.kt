/*
 * Shows one word at a time for study and lets the user page through a word list, play its US or UK
 * recording, and mark it as familiar, favorite or custom. The word is either one passed in by id
 * or the entry the view model selects. Model loads land in the contentSuccess and fxcydcda
 * observers, which call setContent to fill the screen; setContent then calls setQJAdapter, which
 * builds the method tab row and auto-selects its first tab. Audio runs through model.sound: a
 * positive count plays soundUrl, the completion callback hands the count back to
 * model.repeatSound, and a count of zero or less ends the cycle. Whether model.id is empty decides
 * which source every handler reads: model.getSelectedContent() when empty, model.wordDetail
 * otherwise.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemQJMethodForPureAdapter
import com.welvalor.memorizewords.adapter.UnitWordAdapter2
import com.welvalor.memorizewords.databinding.Activity2DetailJd2ForPureBinding
import com.welvalor.memorizewords.dialog.CKSYDialog
import com.welvalor.memorizewords.dialog.ExitDialog
import com.welvalor.memorizewords.dialog.JBJDialog
import com.welvalor.memorizewords.dialog.JCDialog
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getPureENUSVisible
import com.welvalor.memorizewords.mmkv.getPureQJList
import com.welvalor.memorizewords.mmkv.getPureQJListVisible
import com.welvalor.memorizewords.mmkv.getQJList
import com.welvalor.memorizewords.mmkv.getQJListVisible
import com.welvalor.memorizewords.mmkv.getReviewModeAndLatestVersion
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.ReviewExamActivityModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.request.JCXXRequest
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.NaturalPhonicsForPureHelper
import com.welvalor.memorizewords.utils.QXIndexUtils
import com.welvalor.memorizewords.utils.RootsAndAffixesForPureHelper
import com.welvalor.memorizewords.utils.SplitPronounceForPureHelper
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils._123MomentRememberForPureHelper
import com.welvalor.memorizewords.view.ItemBJView
import com.welvalor.memorizewords.view.ItemContentView21
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.wrongbook.core.extension.setParams
import com.evrorel.display.extension.dp
import java.util.ArrayList

/**
 * Screen bound to Activity2DetailJd2ForPureBinding through the viewBinding supplied by
 * BaseActivity2; all view access below goes through that binding.
 */
class DetailJDForPureActivity2 : BaseActivity2<Activity2DetailJd2ForPureBinding>() {


    companion object {

        /**
         * Bus key shared by start, which posts the serialized word list, and onCreate, which reads
         * it with observeSticky; both sides must use this same key or the list never arrives.
         */
        private const val key = "DetailJDForPureActivity2_key"

        @JvmStatic
        fun start(
                context: Context,
                wordId: String?,
                isRelearning: Boolean = false, isShowFunctionsView: Boolean = true, isShowSkilled: Boolean = true, listWord: String? = null, position: Int = 0, unitId: String? = null, bookId: String? = null, list: String? = null
        ) {
            // The list travels on the bus instead of in the Intent, and it is posted before
            // startActivity. The observer in onCreate is sticky, so the latest value still reaches
            // the new activity even though it was posted before the activity existed. A null
            // listWord is posted as an empty string.
            LiveEventBus.get<String>(key).post(listWord ?: "")
            context.startActivity(Intent(context, DetailJDForPureActivity2::class.java).putExtra("infoId", wordId).putExtra("isRelearning", isRelearning).putExtra("isShowFunctionsView", isShowFunctionsView).putExtra("isShowSkilled", isShowSkilled).putExtra("position", position).putExtra("unitId", unitId).putExtra("bookId", bookId))
        }
    }

    /**
     * Index of the highlighted row in mAdapterWordName. It is seeded from the "position" extra and
     * moved by row taps and by the previous and next buttons; spelling practice also receives it.
     */
    var currentPosition = 0
    /**
     * Set by dealItemClick and cleared by dealItemClickForWord, so the deferred setWord call for
     * tab 1 runs at most once per tab selection.
     */
    private var isDealItemClick = false
    /**
     * True only while setContent runs. It tells dealItemClick that the tab switch is automatic, so
     * the repeat count already chosen for the new word is not reset.
     */
    private var isAutoSelect = false
    /**
     * Set by either note dialog callback so the next setContent opens the notes tab instead of tab
     * 0; setContent clears it once used.
     */
    var isUserOperateNote = false
    var userClick = false

    /**
     * Hands the detail model to BaseActivity2.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Returns false only when the stored method list has "自然拼读法" at index 0 and the visibility
     * entry at index 0 is "显示"; any other order, or a null list, gives true. setContent uses it to
     * decide whether a newly shown word starts autoplay. Example: a list of ["拆分法","自然拼读法"] yields
     * true, because the match sits at index 1.
     */
    private fun isPlayPhontice(): Boolean {
        val qjListVisible = getQJListVisible()
        val qjList = getQJList()
        var flag = true
        if (qjList != null && qjListVisible != null) {
            for (index in qjList.indices) {
                if (qjList[index] == "自然拼读法" && qjListVisible[index] == "显示" && index == 0) {
                    flag = false
                }
            }
        }
        return flag
    }

    /**
     * Completion callback shared by all word audio, whether played by MediaPlayerUtils or
     * TTSUtils. It clears the selected state of both pronunciation buttons, then passes the
     * current repeat count to model.repeatSound, whose next model.sound update is handled by the
     * observer in onCreate.
     */
    private val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            viewBinding.ll01.isSelected = false
            viewBinding.ll02.isSelected = false
            LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
            model.repeatSound(model.sound.value ?: 0)
        }
    }

    /**
     * Last tab index given to dealItemClick, from 0 to 4. The sound observer reads it once the
     * repeat count drops to zero or below.
     */
    private var wordPosition = 0
    val model by viewModels<DetailJDActivity2Model>()
    private val breakThroughFragmentModel by viewModels<BreakThroughChildFragmentModel>()
    private val modelForWord by viewModels<UnitWordsListActivityModel>()
    /**
     * Word id sent with markWordStatus from the status radio group. Every render refreshes it from
     * the field that matches the source: vocabularyObject.infoId, vocabularyId or wordDetail.id.
     */
    private var wordIdForWordStatus = ""
    /**
     * Taken from the "bookId" extra, or empty when the extra is missing; passed to
     * model.addBookWord when the screen opens.
     */
    var bookId = ""
    val _123MomentRememberHelper = _123MomentRememberForPureHelper()
    private val naturalPhonicsHelper = NaturalPhonicsForPureHelper()

    private val rootsAndAffixesHelper = RootsAndAffixesForPureHelper()

    private val splitPronounceHelper = SplitPronounceForPureHelper()

    // 适配器
    val mAdapterWordName by lazy {
        // A row tap moves the highlight and currentPosition and redraws the list. When the row has
        // an infoId, model.id switches to it and getHomeKSBDC reloads, so the screen then reads
        // model.wordDetail. A row without an infoId only changes the highlight.
        UnitWordAdapter2().apply {
            setOnItemClickListener { _, _, position ->
                selPosiData = position
                currentPosition = position
                notifyDataSetChanged()
                getItem(position)?.run {
                    infoId?.run {
                        model.id = this
                        model.getHomeKSBDC()
                    }
                }
            }
        }
    }

    /**
     * Wires every listener and observer first and loads data only at the end through
     * getData(true), so the first load result is already observed when it arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper must receive its view and model before any data arrives, because setContent
        // feeds it through setData3 and setData4.
        naturalPhonicsHelper.init(viewBinding.clZrpdf)
        naturalPhonicsHelper.setModel(model)
        currentPosition = intent.getIntExtra("position", 0)
        bookId = intent.getStringExtra("bookId") ?: ""
        val unitId = intent.getStringExtra("unitId") ?: ""
        // Parses the posted JSON into WordInfo rows and highlights the row at currentPosition.
        // This runs on each new post while the screen is active.
        LiveEventBus.get<String>(key).observeSticky(this) {
            val data: MutableList<WordLexiconGetBookUnitWordBean.WordInfo>? = GsonUtils.fromJson(it, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java))
            mAdapterWordName.setList(data)
            mAdapterWordName.setSlePosi(currentPosition)
        }
        // Each panel opens SpeechIseActivity for the current model.id, and only the last argument
        // differs. This helper and splitPronounceHelper pass 2, clMethod1 passes 1,
        // rootsAndAffixesHelper passes 3, and ivIse passes nothing.
        naturalPhonicsHelper.speechIseListener {
            SpeechIseActivity.start(this, model.id, false, model.isRelearning, false, null, 0, null, false, 2)
        }
        splitPronounceHelper.speechIseListener {
            SpeechIseActivity.start(this, model.id, false, model.isRelearning, false, null, 0, null, false, 2)
        }
        // The first callback takes the entry's trimmed en text, looks up its word id and fetches
        // the detail. It then sets soundUrl to the UK recording, or the US one when UK is empty,
        // and sets the repeat count to the fycs setting (1 by default). Writing the count starts
        // playback through the sound observer. The second callback previews an image.
        _123MomentRememberHelper.init(this, com.welvalor.memorizewords.databinding.ItemCleverRemember123MomentRemember2Binding.bind(viewBinding.clMethod1.root), {
            it?.en?.trim()?.run {
                model.wordLexiconGetWord(this) { id ->
                    model.getWordDetail3(id) { detail -> detail.vocabularyObject?.run {
                        model.soundUrl = if (soundUk.isNullOrEmpty()) soundUs ?: "" else soundUk ?: ""
                        model.sound.value = getCurrentSetting()?.fycs ?: 1
                    } }
                }
            }
        }) {
            // Picks the image from whichever source is active, the same way every other handler
            // chooses between sources.
            val url = if (model.id.isEmpty()) model.getSelectedContent()?.vocabularyObject?.image else model.wordDetail?.image
            PreviewDialog(this, url).show()
        }
        viewBinding.clMethod1.ivContentIse.preventDuplicateClick {
            SpeechIseActivity.start(this@DetailJDForPureActivity2, model.id, false, model.isRelearning, false, null, 0, null, false, 1)
        }
        rootsAndAffixesHelper.init(viewBinding.clMethod2)
        rootsAndAffixesHelper.speechIseListener {
            SpeechIseActivity.start(this, model.id, false, model.isRelearning, false, null, 0, null, false, 3)
        }


        // Both callbacks fetch phonetic info for the value handed over by the helper, but only the
        // second uses the result. It plays ipaEnAudio, or ipaUsAudio when that is empty, with the
        // configured repeat count.
        splitPronounceHelper.init(viewBinding.clCffy, {
            model.wordEsotericaGetPhoneticInfo(it) { }
        }, {
            model.wordEsotericaGetPhoneticInfo(it) { info ->
                info?.run {
                    model.soundUrl = if (ipaEnAudio.isNullOrEmpty()) ipaUsAudio ?: "" else ipaEnAudio ?: ""
                    model.sound.value = getCurrentSetting()?.fycs ?: 1
                }
            }
        })

        // Copies the ids of the stored current book into the model before any load. When no book
        // is stored, the model keeps whatever values it already holds.
        getCurrentBook()?.run {
            model.learnDayId = this.did
            model.userBooksId = this.uid
            model.englishBooksId = this.eid
        }

        // An empty infoId makes the screen show the model-selected entries; a non-empty one makes
        // it show that single word's detail.
        model.id = intent.getStringExtra("infoId") ?: ""
        val isShowFunctionsView = intent.getBooleanExtra("isShowFunctionsView", true)
        model.isRelearning = intent.getBooleanExtra("isRelearning", false)
        val isShowSkilled = intent.getBooleanExtra("isShowSkilled", true)

        // Registers the word with bookId as soon as the screen opens; the result callback does
        // nothing.
        model.addBookWord(bookId, model.id) {
        }
        // The skilled control inside functionsView is hidden. When isShowFunctionsView is false,
        // the whole bar becomes INVISIBLE and so still takes its space in the layout.
        viewBinding.functionsView.setSkilledVis(false)
        if (isShowFunctionsView) {
            viewBinding.functionsView.setMakeSkillAble(isShowSkilled)
        } else {
            viewBinding.functionsView.visibility = View.INVISIBLE
        }
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.ivBack2.setOnClickListener {
            viewBinding.ivBack.callOnClick()
        }

        // The custom flag flips only after customBookAddWord succeeds: 2 becomes 1, and any other
        // value becomes 2. When neither source has a value, 1 is assumed. Example: isCustom 2
        // becomes 1, and both book icons are unselected. The new value is written into wordDetail
        // when present, or else into the selected content, so the next render agrees with the
        // icons.
        viewBinding.ivAdd2CustomWordsBook.setOnClickListener {
            val id = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            var isCustom = model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom ?: 1
            id?.run {
                model.customBookAddWord(this) {
                    isCustom = if (isCustom == 2) 1 else 2
                    val detail = model.wordDetail
                    if (detail != null) detail.isCustom = isCustom else model.getSelectedContent()?.isCustom = isCustom
                    viewBinding.ivAdd2CustomWordsBook.isSelected = isCustom == 2
                    viewBinding.iclOpear.ivAddBook.isSelected = isCustom == 2
                }
            }
        }
        if(model.id.isNotEmpty()){
            viewBinding.functionsView.setShowSettingAble(true)
            viewBinding.tvSyg.isVisible = true
            viewBinding.tvXyg.isVisible = true
        }else{
            viewBinding.functionsView.setShowSettingAble(true)
            viewBinding.tvSyg.isVisible = true
            viewBinding.tvXyg.isVisible = true
        }
        // Item indexes sent by functionsView: 0 toggles familiar, 1 opens JCDialog, 2 opens
        // SCJDCActivity, 3 calls wordEmigratedGetBook, 4 opens spelling practice, 5 opens the
        // notes dialog, 6 opens the settings screen.
        viewBinding.functionsView.setItemClickListener {
            when (it) {
                // Familiar flag: any value other than 1 becomes 1, and the entry with familiarId
                // is deleted. A value of 1 becomes 2, and the word is added with addHomeGXCK type
                // 2. Posting contentSuccess re-renders the screen, so setIsSkilled and the icons
                // read the new flag. Example: isFamiliar 1 becomes 2 and the word shows as
                // skilled.
                0 -> {
                    if (model.id.isEmpty()) {
                        model.getSelectedContent()?.run {
                            if (this.isFamiliar != 1) {
                                this.isFamiliar = 1
                                model.deleteWordInBook(this.familiarId ?: "")
                            } else {
                                this.isFamiliar = 2
                                model.addHomeGXCK(2, "", this.vocabularyObject?.wordsCode, this.vocabularyId ?: "", 2) {}
                            }
                            model.contentSuccess.value = true
                        }
                    } else {
                        model.wordDetail?.run {
                            if (this.isFamiliar != 1) {
                                this.isFamiliar = 1
                                model.deleteWordInBook(this.familiarId ?: "")
                            } else {
                                this.isFamiliar = 2
                                model.addHomeGXCK(2, "", this.wordsCode, this.id ?: "", 2) {}
                            }
                            model.contentSuccess.value = true
                        }
                    }
                }

                1 -> {
                    if (model.id.isEmpty()) {
                        model.getSelectedContent()?.run {
                            // The dialog request carries englishBooksId and the word id from the
                            // active source; nothing opens when that source is null.
                            JCDialog(JCXXRequest(null, model.englishBooksId, null, this.vocabularyId ?: "")).show(supportFragmentManager)
                        }
                    } else {
                        model.wordDetail?.run {
                            JCDialog(JCXXRequest(null, model.englishBooksId, null, this.id ?: "")).show(supportFragmentManager)
                        }

                    }
                }

                2 -> {
                    SCJDCActivity.start(this)
                }

                3 -> {
                    // Both result callbacks are empty, so the screen itself does not change.
                    breakThroughFragmentModel.wordEmigratedGetBook({
                    }, {
                    })
                }

                4 -> {
                    // With no model.id, only the id and the relearn flag are passed. Otherwise the
                    // unit id, currentPosition and the adapter rows serialized to JSON go along,
                    // so practice can continue over the same list.
                    if (model.id.isNullOrEmpty()) {
                        val b1 = viewBinding.tvZrpdf.visibility
                        val b2 = viewBinding.tvCffy.visibility
                        SpellPracticeActivity4.start(
                                this,
                                model.id,
                                isRelearning = model.isRelearning
                        )
                    } else {
                        SpellPracticeActivity4.start(this, model.id, true, false, true, unitId, currentPosition, list = GsonUtils.toJson(mAdapterWordName.data))
                    }
                }

                5 -> {
                    // The dialog gets the first note's content, or an empty string when bjResponse
                    // is null or empty. Either callback marks isUserOperateNote and reloads, so
                    // the next render asks for the notes tab.
                    JBJDialog(model.bjResponse?.let {
                        if (it.isEmpty()) {
                            ""
                        } else {
                            it[0]?.content ?: ""
                        }
                    } ?: "", 0, 0, false, false, {
                        isUserOperateNote = true
                        getData(true)
                    }, {
                        isUserOperateNote = true
                        getData(true)
                    }).show(supportFragmentManager)
                }
                6 -> {
                    startActivity(SettingActivityForPure2::class.java)
                }
            }
        }
        // Favorites follow the same rule as familiar: a value other than 1 becomes 1 and the entry
        // is deleted, and 1 becomes 2 through addHomeGXCK type 3. In selected-content mode both
        // icons are updated here directly. With model.id set, contentSuccess is posted instead so
        // the re-render updates them.
        viewBinding.ivCollect.setOnClickListener {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.run {
                    if (this.isFavorites != 1) {
                        this.isFavorites = 1
                        model.deleteWordInBook(this.favoritesId ?: "")
                    } else {
                        this.isFavorites = 2
                        model.addHomeGXCK(3, "", this.vocabularyObject?.wordsCode, this.vocabularyId ?: "", 2) {
                           }
                    }
                    it.isSelected = this.isFavorites == 2
                    viewBinding.iclOpear.ivAddLike.isSelected = this.isFavorites == 2
                }
            } else {
                model.wordDetail?.run {
                    if (this.isFavorites != 1) {
                        this.isFavorites = 1
                        model.deleteWordInBook(this.favoritesId ?: "")
                    } else {
                        this.isFavorites = 2
                        model.addHomeGXCK(3, "", this.wordsCode, this.id ?: "", 2) {}
                    }
                    model.contentSuccess.value = true
                }
            }
        }
        // Each tap toggles the translation between 4 lines and 999 lines, using the view's
        // selected state as the flag.
        viewBinding.tvChineseTranslation.setOnClickListener {
            it.isSelected = !it.isSelected
            viewBinding.tvChineseTranslation.maxLines = if (it.isSelected) 999 else 4
        }
        // The AI screen gets the word code from the selected content first, or from wordDetail
        // when there is no selection.
        viewBinding.stvAiLearn.setOnClickListener {
            val wordCode = model.getSelectedContent()?.vocabularyObject?.wordsCode ?: model.wordDetail?.wordsCode
            AiChatActivity.start(this@DetailJDForPureActivity2, wordCode)
        }
        // Cancels any pending sound job, then sets soundUrl to the US recording and the count to 1
        // so the observer plays it once. An empty soundUs leaves soundUrl empty, and the observer
        // then speaks tvWord with TTS instead.
        viewBinding.ll01.setOnClickListener {
            model.soundJob?.cancel()
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.run {
                    it.isSelected = true
                    model.soundUrl = this.vocabularyObject?.soundUs ?: ""
                    model.sound.value = 1
                }
            } else {
                model.wordDetail?.run {
                    it.isSelected = true
                    model.soundUrl = this.soundUs ?: ""
                    model.sound.value = 1
                }
            }
        }
        // Same as the US button, using the UK recording.
        viewBinding.ll02.setOnClickListener {
            model.soundJob?.cancel()
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.run {
                    it.isSelected = true
                    model.soundUrl = this.vocabularyObject?.soundUk ?: ""
                    model.sound.value = 1
                }
            } else {
                model.wordDetail?.run {
                    it.isSelected = true
                    model.soundUrl = this.soundUk ?: ""
                    model.sound.value = 1
                }
            }
        }
        viewBinding.ivIse.preventDuplicateClick {
            SpeechIseActivity.start(this@DetailJDForPureActivity2, model.id, false, model.isRelearning)
        }
        // Tab indexes used by dealItemClick: 0 is tvMethod1 and clMethod1, 1 is tvZrpdf and
        // clZrpdf, 2 is tvCffy and clCffy, 3 is tvMethod2 and clMethod2, and 4 is tvMethod3 and
        // bjContent.
        viewBinding.tvMethod1.setOnClickListener { dealItemClick(0) }
        viewBinding.tvZrpdf.setOnClickListener { dealItemClick(1) }
        viewBinding.tvCffy.setOnClickListener { dealItemClick(2) }
        viewBinding.tvMethod2.setOnClickListener { dealItemClick(3) }
        viewBinding.tvMethod3.setOnClickListener { dealItemClick(4) }
        // Routes to the UK button when the US phonetic setting is off, and to the US button
        // otherwise.
        viewBinding.clCffy.ivAudioSplitPronounce.setOnClickListener {
            if (!getIsPlayUsPhonetic()) {
                viewBinding.ll02.callOnClick()
            } else {
                viewBinding.ll01.callOnClick()
            }
        }
        viewBinding.clZrpdf.ivAudioZrpdPronounce.setOnClickListener {
            // After one second, plays the spelling segments in order starting at index 0. Nothing
            // happens when the helper has no list.
            naturalPhonicsHelper.getZRPDDatas()?.let { wordInfoSpellList ->
                viewBinding.ll01.postDelayed({
                    viewBinding ?: return@postDelayed
                    play(wordInfoSpellList, 0)
                }, 1000)
            }
        }
        // previous word in the list
        viewBinding.tvSyg.preventDuplicateClick {
            // getItemOrNull returns null past either end, so the previous button does nothing on
            // the first row. Likewise, with 5 rows and currentPosition 4, next asks for index 5,
            // gets null, and does nothing.
            mAdapterWordName.getItemOrNull(currentPosition - 1)?.infoId?.let {
                currentPosition--
                mAdapterWordName.selPosiData = currentPosition
                mAdapterWordName.notifyDataSetChanged()
                model.id = it
                model.getHomeKSBDC()
            }
        }
        // next word in the list
        viewBinding.tvXyg.preventDuplicateClick {
            mAdapterWordName.getItemOrNull(currentPosition + 1)?.infoId?.let {
                currentPosition++
                mAdapterWordName.selPosiData = currentPosition
                mAdapterWordName.notifyDataSetChanged()
                model.id = it
                model.getHomeKSBDC()
            }
        }
        // Each of xx1 to xx4 acts only when fxcydcda holds more than three answers, because
        // indexes 0 to 3 are read. Each passes its own index to setFXCSelView.
        viewBinding.fxc.apply {
            dc.play.setOnClickListener { viewBinding.ll01.callOnClick() }
            xx1.setOnClickListener {
                model.fxcydcda.value?.run {
                    if (this.size > 3) {
                        setFXCSelView(this, xx1, 0, xx1, xx2, xx3, xx4)
                    }
                }
                showFXCDialog()
            }
            xx2.setOnClickListener {
                model.fxcydcda.value?.run {
                    if (this.size > 3) {
                        setFXCSelView(this, xx2, 1, xx1, xx2, xx3, xx4)
                    }
                }
                showFXCDialog()
            }
            xx3.setOnClickListener {
                model.fxcydcda.value?.run {
                    if (this.size > 3) {
                        setFXCSelView(this, xx3, 2, xx1, xx2, xx3, xx4)
                    }
                }
                showFXCDialog()
            }
            xx4.setOnClickListener {
                model.fxcydcda.value?.run {
                    if (this.size > 3) {
                        setFXCSelView(this, xx4, 3, xx1, xx2, xx3, xx4)
                    }
                }
                showFXCDialog()
            }
        }
        viewBinding.skms.apply {
            dc.apply {
                // These delegate to existing handlers through callOnClick, so skms behaves exactly
                // like the main controls.
                slc.setOnClickListener {
                    viewBinding.functionsView.ivMarkSkilled.callOnClick()
                }
                sc.setOnClickListener {
                    viewBinding.ivCollect.callOnClick()
                }
                play.setOnClickListener {
                    viewBinding.ll01.callOnClick()
                }
                cksy.setOnClickListener {
                    showCKSYDialog()
                }
            }
            // Hides skms and relabels tvSyg and tvXyg. Only the text changes; the buttons still
            // run the previous and next word handlers.
            xx1.setOnClickListener {
                viewBinding.skms.visibility = View.GONE
                viewBinding.tvSyg.text = "模糊，下一词"
                viewBinding.tvXyg.text = "确定认识"
            }
            xx2.setOnClickListener {
                viewBinding.skms.visibility = View.GONE
                viewBinding.tvSyg.text = "上一词"
                viewBinding.tvXyg.text = "下一词"

            }
            // xx3 behaves exactly like xx2.
            xx3.setOnClickListener {
                xx2.callOnClick()
            }
        }
        // The iclOpear icons reuse the main handlers, which keep both icon sets in the same state.
        viewBinding.iclOpear.ivAddBook.preventDuplicateClick {
            viewBinding.ivAdd2CustomWordsBook.callOnClick()
        }
        viewBinding.iclOpear.ivAddKnow.preventDuplicateClick {
            viewBinding.functionsView.ivMarkSkilled.callOnClick()
        }
        viewBinding.iclOpear.ivAddLike.preventDuplicateClick {
            viewBinding.ivCollect.callOnClick()
        }
        // Runs after each load and after each local familiar or favorite change. It hides fxc and
        // re-enables split-pronounce playback. In selected-content mode, a null selection means no
        // entries are left: CompleteActivity2 starts with the learn day id and the entry count,
        // and this screen finishes.
        model.contentSuccess.observe(this) {
            viewBinding.fxc.visibility = View.GONE
            splitPronounceHelper.setZRPDIsPlay(true)
            if (model.id.isEmpty()) {
                model.getSelectedContent().run {
                    if (this == null) {
                        CompleteActivity2.start(this@DetailJDForPureActivity2, model.learnDayId, false, model.contents.size)
                        finish()
                    } else {
                        setContent(this, null)
                        this.vocabularyObject?.infoId?.let {
                            wordIdForWordStatus = it
                        }
                    }
                }
            } else {
                model.wordDetail?.run {
                    setContent(null, this)
                    this.id?.let {
                        wordIdForWordStatus = it
                    }
                }
            }
        }
        // When an answer list arrives, fxc is shown and split-pronounce playback pauses.
        // rightIndex becomes the last index whose answerState is true, or -1 when none is; for
        // example, [false, true, false, false] gives 1. The selected content is then rendered.
        model.fxcydcda.observe(this) {
            viewBinding.fxc.visibility = View.VISIBLE
            splitPronounceHelper.setZRPDIsPlay(false)
            viewBinding.root.isSelected = true
            viewBinding.fxc.apply {
                rightIndex = -1
                model.fxcydcda.value?.let {
                    for (index in it.indices) {
                        if (it[index].answerState == true) {
                            rightIndex = index
                        }
                    }
                }
                model.getSelectedContent()?.run {
                    setContent(this, null)
                    this.vocabularyId?.let {
                        wordIdForWordStatus = it
                    }
                }
                // Views whose wordsName is null or empty are hidden. All four get black text and
                // refresh(0), which clears marks left by the previous answer. A list of three or
                // fewer entries leaves them untouched.
                if (it.size > 3) {
                    if (it[0].wordsName.isNullOrEmpty()) {
                        xx1.visibility = View.GONE
                    } else {
                        xx1.visibility = View.VISIBLE
                    }
                    if (it[1].wordsName.isNullOrEmpty()) {
                        xx2.visibility = View.GONE
                    } else {
                        xx2.visibility = View.VISIBLE
                    }
                    if (it[2].wordsName.isNullOrEmpty()) {
                        xx3.visibility = View.GONE
                    } else {
                        xx3.visibility = View.VISIBLE
                    }
                    if (it[3].wordsName.isNullOrEmpty()) {
                        xx4.visibility = View.GONE
                    } else {
                        xx4.visibility = View.VISIBLE
                    }
                    xx1.apply {
                        name.setTextColor(Color.BLACK)
                        name.text = it[0].wordsName ?: ""
                        background.refresh(0)
                    }
                    xx2.apply {
                        name.setTextColor(Color.BLACK)
                        name.text = it[1].wordsName ?: ""
                        background.refresh(0)
                    }
                    xx3.apply {
                        name.setTextColor(Color.BLACK)
                        name.text = it[2].wordsName ?: ""
                        background.refresh(0)
                    }
                    xx4.apply {
                        name.setTextColor(Color.BLACK)
                        name.text = it[3].wordsName ?: ""
                        background.refresh(0)
                    }
                }
            }
        }
        // The phonetic labels and icons forward to the matching pronunciation button.
        viewBinding.atv1.preventDuplicateClick {
            viewBinding.ll01.callOnClick()
        }
        viewBinding.atv2.preventDuplicateClick {
            viewBinding.ll02.callOnClick()
        }
        viewBinding.tvPhoneticUs.preventDuplicateClick {
            viewBinding.ll01.callOnClick()
        }
        viewBinding.tvPhoneticUk.preventDuplicateClick {
            viewBinding.ll02.callOnClick()
        }
        // A count above zero waits 100 ms, then plays soundUrl with MediaPlayerUtils, or speaks
        // tvWord's text with TTS when soundUrl is empty. Both report to mediaPlayerCallback, which
        // calls repeatSound with the count. A count of zero or below ends playback and lets
        // dealItemClickForWord apply the deferred layout for tab 1.
        model.sound.observe(this) {
            if (it <= 0) {
                dealItemClickForWord(wordPosition)
            } else {
                viewBinding.tvWord.postDelayed({
                    viewBinding ?: return@postDelayed
                    if (model.soundUrl.isEmpty()) {
                        TTSUtils.startSpeaking(viewBinding.tvWord.text.toString(), mediaPlayerCallback)
                    } else {
                        if (viewBinding.tvZrpdf.isSelected && userClick) {
                            userClick = false
                        }
                        MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                    }
                }, 100)
            }
        }
        viewBinding.iclOpear.stvWordExpand.preventDuplicateClick {
            viewBinding.tvChineseTranslation.callOnClick()
        }
        viewBinding.rvWord.apply {
            adapter = this@DetailJDForPureActivity2.mAdapterWordName
            // The decoration is added only when none exists, so running this block again cannot
            // stack the spacing.
            if (itemDecorationCount < 1) {
                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(20F), 0f))
            }
        }
        // Review mode hides the AI learning entry.
        viewBinding.stvAiLearn.visibility = if (getReviewModeAndLatestVersion()) View.GONE else View.VISIBLE
        // First load. Its result reaches the screen through the contentSuccess or fxcydcda
        // observer.
        getData(true)
    }


    /**
     * When called outside setContent, it restarts playback with the fycs count (1 by default). It
     * records the tab, marks it selected and shows only its panel; the others are INVISIBLE, so
     * the layout keeps their space. For tabs other than 1, splitPronounceHelper.setWord runs on
     * the next frame. For tab 1 it waits until the count is zero or below.
     */
    private fun dealItemClick(wordPosition: Int) {
        if (!isAutoSelect) model.sound.value = getCurrentSetting()?.fycs ?: 1
        this.wordPosition = wordPosition
        isDealItemClick = true
        // During automatic selection the count is not restarted. So when it is already zero or
        // below, the deferred tab 1 layout is applied right here instead of waiting for the sound
        // observer.
        if (isAutoSelect && (model.sound.value ?: 0) <= 0) dealItemClickForWord(wordPosition)
        viewBinding.apply {
            tvMethod1.isSelected = wordPosition == 0
            tvZrpdf.isSelected = wordPosition == 1
            tvCffy.isSelected = wordPosition == 2
            tvMethod2.isSelected = wordPosition == 3
            tvMethod3.isSelected = wordPosition == 4
            clMethod1.root.visibility = if (wordPosition == 0) View.VISIBLE else View.INVISIBLE
            clZrpdf.root.visibility = if (wordPosition == 1) View.VISIBLE else View.INVISIBLE
            clCffy.root.visibility = if (wordPosition == 2) View.VISIBLE else View.INVISIBLE
            clMethod2.root.visibility = if (wordPosition == 3) View.VISIBLE else View.INVISIBLE
            bjContent.visibility = if (wordPosition == 4) View.VISIBLE else View.INVISIBLE
            if (wordPosition != 1)
                // A zero delay posts setWord to run after the current layout pass, once tvWord
                // holds the new text.
                viewBinding.tvWord.postDelayed({
                    viewBinding ?: return@postDelayed
                    splitPronounceHelper.setWord(wordPosition, viewBinding.tvWord)
                }, 0)
        }
    }

    /**
     * Applies the deferred setWord only for tab 1 and only if dealItemClick ran since the last
     * call. The flag is cleared in every case.
     */
    private fun dealItemClickForWord(wordPosition: Int) {
        if (wordPosition == 1 && isDealItemClick) {
            viewBinding.tvWord.postDelayed({
                viewBinding ?: return@postDelayed
                splitPronounceHelper.setWord(wordPosition, viewBinding.tvWord)
            }, 0)
        }
        isDealItemClick = false
    }

    /**
     * Resumes the split-pronounce playback paused in onPause and reloads, since the word's state
     * may have changed on another screen.
     */
    override fun onRestart() {
        super.onRestart()
        splitPronounceHelper.setZRPDIsPlay(true)
        getData(true)
    }

    /**
     * Reloads through model.getHomeKSBDC, which works from the current model.id; the result
     * arrives through the observers.
     */
    fun getData(isRefresh: Boolean) {
        model.getHomeKSBDC()
    }

    private fun setWordStatus(wordLearnType: Int) {
        // The listener is removed before the button is checked in code, so restoring the saved
        // state does not send markWordStatus. Values other than 0, 1 and 2 leave the current check
        // as it is.
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener(null)
        when (wordLearnType) {
            0 -> {
                viewBinding.iclOpear.rbStudy.isChecked = true
            }

            1 -> {
                viewBinding.iclOpear.rbYes.isChecked = true
            }

            2 -> {
                viewBinding.iclOpear.rbNo.isChecked = true
            }
        }
        // The new listener reads the word code at tap time, preferring the selected content, and
        // sends "0", "1" or "2" for the study, yes and no buttons.
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener { _, checkId ->
            val wordCode = model.getSelectedContent()?.vocabularyObject?.wordsCode ?: model.wordDetail?.wordsCode
            when (checkId) {
                R.id.rb_study -> {
                    modelForWord.markWordStatus(wordIdForWordStatus, wordCode, "0") {}
                }

                R.id.rb_yes -> {
                    modelForWord.markWordStatus(wordIdForWordStatus, wordCode, "1") {}
                }

                R.id.rb_no -> {
                    modelForWord.markWordStatus(wordIdForWordStatus, wordCode, "2") {}
                }
            }
        }
    }

    /**
     * Callers pass one source and null for the other. The first block renders a
     * KSBDCResponse.ListBean and the second a ReciteVocabularyListGetWordBean. The shared tail
     * handles notes, tab selection, skms and the method row for either source.
     */
    private fun setContent(item: KSBDCResponse.ListBean?, item2: ReciteVocabularyListGetWordBean?) {
        var wordsCode: String? = null
        var pronUk = ""
        var familiar: Int? = null
        var favorites: Int? = null
        when {
            item != null -> {
                val wordInfo = item.vocabularyObject
                wordsCode = wordInfo?.wordsCode
                pronUk = wordInfo?.pronUk ?: ""
                val soundUrl = wordInfo?.soundUs ?: wordInfo?.soundUk
                familiar = item.isFamiliar
                favorites = item.isFavorites
                // For a ListBean, the US recording is preferred and UK is the fallback. Only a URL
                // different from the current soundUrl replaces it, so re-rendering the same word
                // does not replay it. Autoplay starts only when isPlayPhontice is true.
                soundUrl.run {
                    if (this != model.soundUrl) {
                        model.soundUrl = this ?: ""
                        if (isPlayPhontice()) {
                            model.sound.value = getCurrentSetting()?.fycs ?: 1
                        }
                    }
                }
                setWordStatus(item.wordLearnType)
                val wordInfoPronUk = wordInfo?.soundUk
                // When the US phonetic setting is off, the UK URL overrides the choice above. If
                // it also differs, the count is set a second time.
                if (!getIsPlayUsPhonetic()) {
                    wordInfoPronUk.run {
                        if (this != model.soundUrl) {
                            model.soundUrl = this ?: ""
                            if (isPlayPhontice()) {
                                model.sound.value = getCurrentSetting()?.fycs ?: 1
                            }
                        }
                    }
                }
                viewBinding.ivAdd2CustomWordsBook.isSelected = item.isCustom == 2
                viewBinding.iclOpear.ivAddBook.isSelected = item.isCustom == 2
                viewBinding.functionsView.setIsSkilled(familiar == 2)
                viewBinding.iclOpear.ivAddKnow.isSelected = familiar == 2
                viewBinding.ivCollect.isSelected = favorites == 2
                viewBinding.iclOpear.ivAddLike.isSelected = favorites == 2
                viewBinding.tvWord.text = wordsCode
                viewBinding.stvQxIndex.text = "巧学指数：${QXIndexUtils.queryScore(wordsCode)}"
                val pronUs = wordInfo?.pronUs
                // Each button is INVISIBLE, keeping its space, when its phonetic text is empty.
                // The text is wrapped in slashes, so "ə" becomes "/ə/".
                viewBinding.ll01.visibility = if (pronUs.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                viewBinding.tvPhoneticUs.text = if (pronUs.isNullOrEmpty()) "" else "/${pronUs}/"
                val pronUk1 = wordInfo?.pronUk
                viewBinding.ll02.visibility = if (pronUk1.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                viewBinding.tvPhoneticUk.text = if (pronUk1.isNullOrEmpty()) "" else "/${pronUk1}/"
                // isExistIse runs right after and sets the same two views from wordPhonics alone,
                // so its result decides their final visibility.
                if (wordInfo?.soundUk.isNullOrEmpty()) {
                    viewBinding.ivIse.visibility = View.INVISIBLE
                    viewBinding.tvIse.visibility = View.INVISIBLE
                }
                isExistIse(wordInfo?.wordPhonics)
                // The word name comes first, followed by the translation on a new line when there
                // is one.
                viewBinding.tvChineseTranslation.text = (wordInfo?.wordsName
                        ?: "") + if (wordInfo?.translation.isNullOrEmpty()) "" else "\n${wordInfo?.translation}"
                wordInfo?.translation
                naturalPhonicsHelper.setData4(wordInfo)
                // Tabs 1 and 2 become GONE when their data is missing; setQJAdapter reads that as
                // the method not being available.
                viewBinding.tvZrpdf.visibility = if (wordInfo?.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBinding.tvCffy.visibility = if (wordInfo?.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
                _123MomentRememberHelper.setData4(wordInfo)
                rootsAndAffixesHelper.setData4(wordInfo)
                splitPronounceHelper.setData4(wordInfo)
                hidenRelationView(wordInfo?.exampleAudio, wordInfo?.vocabularySplitList, wordInfo?.combinatorial, wordInfo?.image)
            }

            else -> {
            }
        }
        when {
            item2 != null -> {
                wordsCode = item2.wordsCode
                pronUk = item2.pronUk ?: ""
                familiar = item2.isFamiliar
                favorites = item2.isFavorites
                // Audio choice for a detail: a getPureENUSVisible value of 1 picks UK, 2 picks US
                // with UK as fallback, and any other value follows the US phonetic setting,
                // picking UK when it is off. This matches setQJAdapter, which hides the US button
                // for 1 and the UK button for 2.
                val soundUrl = when {
                    getPureENUSVisible() == 1 -> {
                        item2.soundUk
                    }
                    getPureENUSVisible() == 2 -> {
                        item2.soundUs ?: item2.soundUk
                    }
                    !getIsPlayUsPhonetic() -> {
                        item2.soundUk
                    }
                    else -> {
                        item2.soundUs
                    }
                }
                soundUrl.run {
                    if (this != model.soundUrl) {
                        model.soundUrl = this ?: ""
                        if (isPlayPhontice()) {
                            model.sound.value = getCurrentSetting()?.fycs ?: 1
                        }
                    }
                }
                setWordStatus(item2.wordLearnType)
                viewBinding.ivAdd2CustomWordsBook.isSelected = item2.isCustom == 2
                viewBinding.iclOpear.ivAddBook.isSelected = item2.isCustom == 2
                viewBinding.functionsView.setIsSkilled(familiar == 2)
                viewBinding.iclOpear.ivAddKnow.isSelected = familiar == 2
                viewBinding.ivCollect.isSelected = favorites == 2
                viewBinding.iclOpear.ivAddLike.isSelected = favorites == 2
                viewBinding.tvWord.text = wordsCode
                viewBinding.stvQxIndex.text = "巧学指数：${QXIndexUtils.queryScore(wordsCode)}"
                val pronUs = item2.pronUs
                viewBinding.ll01.visibility = if (pronUs.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                viewBinding.tvPhoneticUs.text = if (pronUs.isNullOrEmpty()) "" else "/${pronUs}/"
                val pronUk1 = item2.pronUk
                viewBinding.ll02.visibility = if (pronUk1.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                viewBinding.tvPhoneticUk.text = if (pronUk1.isNullOrEmpty()) "" else "/${pronUk1}/"
                if (item2.soundUk.isNullOrEmpty()) {
                    viewBinding.ivIse.visibility = View.INVISIBLE
                    viewBinding.tvIse.visibility = View.INVISIBLE
                }
                isExistIse(item2.wordPhonics)
                viewBinding.tvChineseTranslation.text = (item2.wordsName ?: "") + if (item2.translation.isNullOrEmpty()) "" else "\n${item2.translation}"
                item2.translation
                naturalPhonicsHelper.setData3(item2)
                viewBinding.tvZrpdf.visibility = if (item2.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
                viewBinding.tvCffy.visibility = if (item2.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
                _123MomentRememberHelper.setData3(item2)
                rootsAndAffixesHelper.setData3(item2)
                splitPronounceHelper.setData3(item2)
                hidenRelationView(item2.exampleAudio, item2.vocabularySplitList, item2.combinatorial, item2.image)
            }

            else -> {
            }
        }
        // isAutoSelect stays true across the automatic tab selections below, so dealItemClick
        // keeps the repeat count set above; it is cleared at the end.
        isAutoSelect = true
        // With no notes, the notes tab is hidden and tab 0 is selected. Otherwise bjContent is
        // rebuilt with one view per note, and tab 4 is chosen only right after a note dialog.
        // setQJAdapter runs afterwards and selects the first entry of its own list whenever that
        // list is not empty.
        if (model.bjResponse.isNullOrEmpty()) {
            viewBinding.tvMethod3.visibility = View.INVISIBLE
            viewBinding.tvMethod1.callOnClick()
        } else {
            viewBinding.tvMethod3.visibility = View.VISIBLE
            viewBinding.bjContent.removeAllViews()
            model.bjResponse?.run {
                this.forEach {
                    viewBinding.bjContent.addView(ItemBJView.ChildView(this@DetailJDForPureActivity2).apply {
                        name.text = it?.content ?: ""
                    })
                }
            }
            if (isUserOperateNote) {
                isUserOperateNote = false
                viewBinding.tvMethod3.callOnClick()
            } else {
                viewBinding.tvMethod1.callOnClick()
            }
        }
        viewBinding.fxc.dc.name.text = wordsCode
        // refreshState is used once. When the xxms setting equals 2, skms shows only while fxc is
        // GONE; any other setting hides it.
        if (model.refreshState) {
            model.refreshState = false
            if (getCurrentSetting()?.xxms == 2) {
                if (viewBinding.fxc.visibility == View.GONE) viewBinding.skms.visibility = View.VISIBLE else viewBinding.skms.visibility = View.GONE
            } else {
                viewBinding.skms.visibility = View.GONE
            }
        }
        viewBinding.skms.dc.apply {
            sc.isSelected = favorites == 2
            name.text = wordsCode
            soundmark.text = pronUk
            // A familiar value of 2 shows "已熟练" in blue. Any other value shows "标记为熟练词" in grey
            // and unselected.
            if (familiar == 2) {
                slc.isSelected = true
                slc.setTextColor(0xFF055FFD.toInt())
                slc.text = "已熟练"
            } else {
                slc.isSelected = false
                slc.setTextColor(0xFF999999.toInt())
                slc.text = "标记为熟练词"
            }
        }

        setQJAdapter()
        isAutoSelect = false
    }

    /**
     * ivIse and tvIse are visible only when wordPhonics is non-empty.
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
     * Hides the 123 method tab when the word has no example audio, split list, combinatorial or
     * image, and shows it otherwise.
     */
    private fun hidenRelationView(exampleAudio: String?, wordInfoSplit: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>?, combinatorial: String?, image: String?) {
        if (exampleAudio.isNullOrEmpty() && wordInfoSplit.isNullOrEmpty() && combinatorial.isNullOrEmpty() && image.isNullOrEmpty()) {
            viewBinding.tvMethod1.visibility = View.INVISIBLE
        } else {
            viewBinding.tvMethod1.visibility = View.VISIBLE
        }
    }

    /**
     * Resets all four views, then gives viewRight white text, the right icon and refresh(1). When
     * viewSel is a different view, it gets the close icon and refresh(2).
     */
    private fun setState(result: FXCYDDAResponse, viewRight: ItemContentView21, viewSel: ItemContentView21) {
        viewBinding.fxc.apply {
            xx1.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
            xx2.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
            xx3.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
            xx4.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
        }
        viewRight.apply {
            name.setTextColor(Color.WHITE)
            if (viewRight == viewSel) {
                icon.setBackgroundResource(R.drawable.icon_right_white)
                background.refresh(1)
            } else {
                icon.setBackgroundResource(R.drawable.icon_right_white)
                background.refresh(1)
                viewSel.apply {
                    icon.setBackgroundResource(R.drawable.icon_close_white)
                    background.refresh(2)
                }
            }
        }
    }

    /**
     * Index of the correct answer in fxcydcda, or -1 when none is marked. It is set by the
     * fxcydcda observer and by setRightIndex.
     */
    private var rightIndex = -1

    fun getRightIndex(): Int {
        return rightIndex
    }

    fun setRightIndex(rightIndex: Int) {
        this.rightIndex = rightIndex
    }

    /**
     * A correct pick is highlighted, and after one second tvXyg is clicked to move on. A wrong
     * pick marks both the correct view and the chosen one, then resets all four after 500 ms.
     * Example: rightIndex 2 and a tap on xx1 give xx3 refresh(1) and xx1 refresh(2). With
     * rightIndex -1, no branch matches and only the reset runs.
     */
    private fun setFXCSelView(list: ArrayList<FXCYDDAResponse>?, selView: ItemContentView21, sleIndex: Int, xx1: ItemContentView21, xx2: ItemContentView21, xx3: ItemContentView21, xx4: ItemContentView21) {
        list?.run {
            if (sleIndex == rightIndex) {
                when (rightIndex) {
                    0 -> {
                        setState(this[rightIndex], xx1, xx1)
                    }

                    1 -> {
                        setState(this[rightIndex], xx2, xx2)
                    }

                    2 -> {
                        setState(this[rightIndex], xx3, xx3)
                    }

                    3 -> {
                        setState(this[rightIndex], xx4, xx4)
                    }
                }
            } else {
                when (rightIndex) {
                    0 -> {
                        setState(this[rightIndex], xx1, selView)
                    }

                    1 -> {
                        setState(this[rightIndex], xx2, selView)
                    }

                    2 -> {
                        setState(this[rightIndex], xx3, selView)
                    }

                    3 -> {
                        setState(this[rightIndex], xx4, selView)
                    }
                }
                viewBinding.ll01.postDelayed({
                    viewBinding ?: return@postDelayed
                    setStateRestore()
                }, 500)
            }
        }
        // Only a correct answer advances automatically, one second after it is highlighted.
        if (sleIndex == rightIndex)
            viewBinding.tvXyg.postDelayed({
                viewBinding ?: return@postDelayed
                viewBinding.tvXyg.callOnClick()
            }, 1000)
    }

    /**
     * With isClickOther, checks the study button and sets tvStudy's text. The listener installed
     * here takes no action on any button and replaces the one set by setWordStatus.
     */
    fun setRGStatus(isClickOther: Boolean = false) {
        if (isClickOther) {
            viewBinding.iclOpear.rbStudy.isChecked = true
            viewBinding.iclOpear.tvStudy.text = "学习中"
        }
        viewBinding.iclOpear.operRg.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_study -> {

                }

                R.id.rb_yes -> {

                }

                R.id.rb_no -> {

                }
            }
        }
    }

    /**
     * Returns all four views to black text and refresh(0), removing the marks left by a wrong
     * pick.
     */
    private fun setStateRestore() {
        viewBinding.fxc.apply {
            xx1.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
            xx2.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
            xx3.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
            xx4.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
        }
    }

    /**
     * Single-view variant: after the reset, the view is colored by answerState alone, with true
     * giving refresh(1) and anything else refresh(2).
     */
    private fun setState(result: FXCYDDAResponse, view: ItemContentView21) {
        viewBinding.fxc.apply {
            xx1.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
            xx2.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
            xx3.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
            xx4.apply {
                name.setTextColor(Color.BLACK)
                background.refresh(0)
            }
        }
        view.apply {
            name.setTextColor(Color.WHITE)
            if (result.answerState == true) {
                icon.setBackgroundResource(R.drawable.icon_right_white)
                background.refresh(1)
            } else {
                icon.setBackgroundResource(R.drawable.icon_close_white)
                background.refresh(2)
            }
        }
    }

    /**
     * Uses the entry at model.selectedIndex and shows nothing when that index is out of range. The
     * dialog callbacks play the US recording and go to the next word.
     */
    private fun showCKSYDialog() {
        model.contents.getOrNull(model.selectedIndex)?.run {
            CKSYDialog(this, {
                viewBinding.ll01.callOnClick()
            }, {
                viewBinding.tvXyg.callOnClick()
            }).show(supportFragmentManager)
        }
    }

    private fun showFXCDialog() {
    }

    private fun hidenRelationView(exampleAudio: String?) {
    }

    /**
     * With model.id set, the screen finishes at once. Otherwise ExitDialog must be confirmed
     * before the default back handling runs.
     */
    override fun onBackPressed() {
        if (model.id.length > 0) {
            finish()
            return
        }
        ExitDialog {
            super.onBackPressed()
        }.show(supportFragmentManager)
    }

    /**
     * Plays ipaAudio at pos, and on completion recurses with pos + 1 until the array ends; three
     * segments play 0, 1, 2 and then stop. Each segment has its own callback, so the repeat logic
     * of mediaPlayerCallback is not involved.
     */
    fun play(array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>, pos: Int) {
        MediaPlayerUtils.getInstance().play(array.getOrNull(pos)?.ipaAudio, object : MediaPlayerCallback() {
            override fun onCompletion2(mp: MediaPlayer?) {
                // play the next spelling part once this one finishes
                if (pos + 1 < array.size) {
                    play(array, pos + 1)
                }
            }
        })
    }

    override fun onPause() {
        // Stops split-pronounce playback while the screen is hidden; onRestart turns it back on.
        super.onPause()
        splitPronounceHelper.setZRPDIsPlay(false)
    }

    override fun onDestroy() {
        // Releases every player and stops TTS before the activity is torn down, so no sound
        // outlives the screen.
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroy()
    }

    /**
     * Collects the names of the tabs that are currently VISIBLE, then walks the stored pure method
     * list in its own order. A name is kept when it is available and the visibility list holds
     * "显示" at the same index. Example: a stored list ["拆分法","123瞬记法"] with both flags "显示", but
     * only tvMethod1 visible, gives ["123瞬记法"].
     */
    private fun setQJAdapter() {
        val list = arrayListOf<String>()
        val qjList = getPureQJList()
        viewBinding.apply {
            tvMethod1.run {
                if (this.visibility == View.VISIBLE) {
                    list.add("123瞬记法")
                }
            }
            tvZrpdf.run {
                if (this.visibility == View.VISIBLE) {
                    list.add("自然拼读法")
                }
            }
            tvCffy.run {
                if (this.visibility == View.VISIBLE) {
                    list.add("拆分法")
                }
            }
            tvMethod2.run {
                if (this.visibility == View.VISIBLE) {
                    list.add("词根词缀法")
                }
            }
            tvMethod3.run {
                if (this.visibility == View.VISIBLE) {
                    list.add("笔记")
                    // "笔记" is appended to qjList so the loop below considers it. It is kept only
                    // if the visibility list has "显示" at that appended index.
                    qjList?.add("笔记")
                }
            }
        }
        val result = ArrayList<String>()
        val qjListVisible = getPureQJListVisible()
        // A null stored list hides the row; result then stays empty and nothing is auto-selected.
        if (qjList != null) {
            viewBinding.rvQjMethod.visibility = View.VISIBLE
            for (index in qjList.indices) {
                if (list.contains(qjList[index])) {
                    when (qjListVisible?.getOrNull(index)) {
                        "显示" -> {
                            result.add(qjList[index])
                        }

                    }
                }
            }
            // With nothing to show, every panel is GONE, and tvWord's layout gets 350.dp where it
            // otherwise gets 2.dp.
            if (result.size == 0) {
                viewBinding.clMethod1.root.visibility = View.GONE
                viewBinding.clZrpdf.root.visibility = View.GONE
                viewBinding.clCffy.root.visibility = View.GONE
                viewBinding.clMethod2.root.visibility = View.GONE
                viewBinding.bjContent.visibility = View.GONE
                viewBinding.tvWord.layoutParams.setParams(0.dp, -2, 0, 350.dp, 0, 0)
            } else {
                viewBinding.tvWord.layoutParams.setParams(0.dp, -2, 0, 2.dp, 0, 0)
            }
        } else {
            viewBinding.rvQjMethod.visibility = View.GONE
        }
        viewBinding.rvQjMethod?.apply {
            adapter = itemQJMethodAdapter
            if (itemDecorationCount < 1) {
                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(5F), SizeUtils.dp2px(0F)))
            }
        }
        itemQJMethodAdapter.setList(result)
        // A tap on a row entry maps its name back to the tab index used by dealItemClick.
        itemQJMethodAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.getItem(position)
            itemQJMethodAdapter.setSelPos(position)
            when (data) {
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
            }
        }
        // A setting of 1 hides the US button and 2 hides the UK button, matching the audio choice
        // in setContent.
        if (getPureENUSVisible() == 1) {
            viewBinding.ll01.isVisible = false
        } else if (getPureENUSVisible() == 2) {
            viewBinding.ll02.isVisible = false
        }
        // Auto-selects the first entry. This runs inside setContent while isAutoSelect is still
        // true, so the repeat count is kept.
        if (result.size > 0) {
            itemQJMethodAdapter.setSelPos(0)
            when (result[0]) {
                "123瞬记法" -> {
                    viewBinding.tvMethod1.callOnClick()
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
            }
        }
    }

    /**
     * The method row adapter is reused across renders; setQJAdapter replaces its list and click
     * listener on each call.
     */
    val itemQJMethodAdapter = ItemQJMethodForPureAdapter()
    private val model2 by viewModels<ReviewExamActivityModel>()
}
