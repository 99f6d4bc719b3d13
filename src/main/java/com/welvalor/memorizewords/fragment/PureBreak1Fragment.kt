/*
 * Shows one word on the practice screen: its spelling, phonetics, translation, and up to five
 * memorization tabs, each driven by a helper bound to part of the layout. The host activity passes
 * a word to setContentForParentActivity, which waits until the fragment is resumed and then calls
 * setContent. setContent starts the word audio, fills the views and helpers, and 100 ms later
 * builds the method list from stored preferences and selects the first tab shown. Selecting a tab
 * through dealItemClick replays the word and records the tab in wordPosition and isDealItemClick;
 * mediaPlayerCallback reads both when playback ends. Every evaluation popup shares the one
 * SpeechEvaluator that onViewCreated creates and onDestroyView destroys.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.iflytek.cloud.SpeechEvaluator
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.AiChatActivity
import com.welvalor.memorizewords.activity.BreakPracticeActivityPure4
import com.welvalor.memorizewords.activity.DetailJDForPureActivity2
import com.welvalor.memorizewords.activity.VideoActivity
import com.welvalor.memorizewords.adapter.ItemQJMethodForPureAdapter
import com.welvalor.memorizewords.databinding.FragmentBreak1Pure4Binding
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.mmkv.pureENUSVisible
import com.welvalor.memorizewords.mmkv.pureQJList
import com.welvalor.memorizewords.mmkv.pureQJListVisible
import com.welvalor.memorizewords.mmkv.reviewMode
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.popup_window.PureBreakIsePopUp
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsForPureHelper
import com.welvalor.memorizewords.utils.QXIndexUtils
import com.welvalor.memorizewords.utils.RootsAndAffixesForPureHelper
import com.welvalor.memorizewords.utils.SplitPronounceForPureHelper
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.lastClickTime
import com.welvalor.memorizewords.utils._123MomentRememberForPureHelper
import com.welvalor.memorizewords.utils.init
import com.welvalor.wrongbook.core.extension.setParams
import com.evrorel.display.extension.dp

class PureBreak1Fragment : BaseFragment<FragmentBreak1Pure4Binding>() {

    /**
     * Because the model is scoped to the activity, the host activity and any other fragment of
     * that activity get this same instance, so ids written here are visible to them.
     */
    private val modelDelegate = activityViewModels<DetailJDActivity2Model2>()
    val model: DetailJDActivity2Model2
        get() = modelDelegate.value

    private var isSwitch = true
    /**
     * Copied into model.isRelearning in onViewCreated.
     */
    private var isRelearning = false
    private var isFromTextbook = false
    private var unitId = ""
    private var currentPosition = 0
    /**
     * Set by setContentForParentActivity before setContent runs; the US/UK buttons and the AI chat
     * button read their audio URLs and word from it.
     */
    private var currentWord: ReciteVocabularyListGetWordBean? = null
    /**
     * Set by dealItemClick and cleared by dealItemClickForWord after the next playback ends. It
     * lets the end of playback tell a tab switch apart from a plain replay.
     */
    private var isDealItemClick: Boolean = false
    /**
     * Reassigned each time a popup opens; reading it before the first popup throws, as for any
     * unset lateinit property.
     */
    lateinit var pureBreakIsePopUp: PureBreakIsePopUp
    var userClick: Boolean = false
    /**
     * Index of the last tab picked through dealItemClick: 0 for 123瞬记法, 1 for 自然拼读法, 2 for 拆分法, 3
     * for 词根词缀法, 4 for 笔记.
     */
    private var wordPosition = 0

    val _123MomentRememberHelper = _123MomentRememberForPureHelper()
    val splitPronounceHelper3 = SplitPronounceHelper3()
    private val naturalPhonicsHelper = NaturalPhonicsForPureHelper()
    private val rootsAndAffixesHelper = RootsAndAffixesForPureHelper()
    val splitPronounceHelper = SplitPronounceForPureHelper()
    /**
     * Passed to every PureBreakIsePopUp. It is null before onViewCreated and again after
     * onDestroyView.
     */
    var ise: SpeechEvaluator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by newInstance. A missing key keeps the field's default,
        // and Bundle.getString with a default also returns "" when infoId was stored as null.
        arguments?.let {
            val infoId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            // Writes to the activity-scoped model, so this id replaces any id the activity already
            // set. setContentForParentActivity may overwrite it later with the word's own id.
            model.id = infoId
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created with no init listener. onDestroyView destroys it, so each new view gets a new
        // evaluator.
        ise = SpeechEvaluator.createEvaluator(mActivity, null)

        naturalPhonicsHelper.init(viewBinding.clZrpdf)
        naturalPhonicsHelper.setModel(model)
        model.isRelearning = isRelearning
        // The four sentence-level popups differ only in isContentType: 1 for the 123 method image
        // button, 2 for natural phonics and split pronounce, 3 for roots and affixes. Each one
        // takes its content JSON from _123MomentRememberHelper, whichever helper fired.
        naturalPhonicsHelper.speechIseListener {
            // The cast requires the host to be BreakPracticeActivityPure4; any other host throws
            // ClassCastException here and in the other methods that cast.
            pureBreakIsePopUp = PureBreakIsePopUp(
                requireActivity() as BreakPracticeActivityPure4,
                isWord = false,
                model = model,
                splitPronounceHelper = splitPronounceHelper3,
                ise = ise,
                isContentType = 2,
                GsonUtils.toJson(_123MomentRememberHelper.getIseContentForIse())
            )
            XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .asCustom(pureBreakIsePopUp)
                .show()
        }

        splitPronounceHelper.speechIseListener {
            pureBreakIsePopUp = PureBreakIsePopUp(
                requireActivity() as BreakPracticeActivityPure4,
                isWord = false,
                model = model,
                splitPronounceHelper = splitPronounceHelper3,
                ise = ise,
                isContentType = 2,
                GsonUtils.toJson(_123MomentRememberHelper.getIseContentForIse())
            )
            XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .asCustom(pureBreakIsePopUp)
                .show()
        }
        // The first callback looks up the trimmed English text through the model and opens the
        // detail screen with the result. A null item or null text does nothing.
        _123MomentRememberHelper.init(mActivity, viewBinding.clMethod1, {
            it?.en?.trim()?.let { enText ->
                model.wordLexiconGetWord(enText) { word ->
                    DetailJDForPureActivity2.start(mActivity, word)
                }
            }
        }, {
            // An empty model.id means no word id was set, so the image comes from the selected
            // list content; otherwise it comes from the loaded word detail.
            if (model.id.isEmpty()) {
                val image = model.getSelectedContent()?.vocabularyObject?.image
                PreviewDialog(mActivity, image).show()
            } else {
                val image = model.wordDetail?.image
                PreviewDialog(mActivity, image).show()
            }
        })
        val ivContentIse = viewBinding.clMethod1.ivContentIse
        ivContentIse.setOnClickListener {
            // ignore repeated clicks within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            // The time is stored even when a tap is ignored, so steady tapping stays blocked: taps
            // at 0, 400 and 800 ms open one popup, because each gap is within 500 ms of the tap
            // before it. Views that implement Checkable are never throttled.
            if (currentTimeMillis - ivContentIse.lastClickTime <= 500L && ivContentIse !is Checkable) {
                ivContentIse.lastClickTime = currentTimeMillis
                return@setOnClickListener
            }
            ivContentIse.lastClickTime = currentTimeMillis
            pureBreakIsePopUp = PureBreakIsePopUp(
                requireActivity() as BreakPracticeActivityPure4,
                isWord = false,
                model = model,
                splitPronounceHelper = splitPronounceHelper3,
                ise = ise,
                isContentType = 1,
                GsonUtils.toJson(_123MomentRememberHelper.getIseContentForIse())
            )
            XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .asCustom(pureBreakIsePopUp)
                .show()
        }

        rootsAndAffixesHelper.init(viewBinding.clMethod2)
        rootsAndAffixesHelper.speechIseListener {
            pureBreakIsePopUp = PureBreakIsePopUp(
                requireActivity() as BreakPracticeActivityPure4,
                isWord = false,
                model = model,
                splitPronounceHelper = splitPronounceHelper3,
                ise = ise,
                isContentType = 3,
                GsonUtils.toJson(_123MomentRememberHelper.getIseContentForIse())
            )
            XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .asCustom(pureBreakIsePopUp)
                .show()
        }
        // Both callbacks first fetch phonetic info for the tapped content. The first plays its US
        // or UK IPA audio according to isPlayUsPhonetic. The second opens the teaching video,
        // passing "" for any missing field.
        splitPronounceHelper.init(viewBinding.clCffy, { content ->
            model.wordEsotericaGetPhoneticInfo(content) {
                MediaPlayerUtils.getInstance().play(
                    if (isPlayUsPhonetic) it?.ipaUsAudio
                    else it?.ipaEnAudio, null
                )
            }
        }, { content ->
            model.wordEsotericaGetPhoneticInfo(content) {
                VideoActivity.start(mActivity, it?.ipa ?: "", it?.teachEnAudio ?: "")
            }
        })

        // With no current book, the model's learnDayId, userBooksId and englishBooksId keep
        // whatever values they had.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        // After 1 s, plays each spelling-unit sound in turn through play(data, 0), then the whole
        // word. The delay and the binding check skip playback if the view is gone by then.
        viewBinding.clZrpdf.ivAudioZrpdPronounce.setOnClickListener {
            splitPronounceHelper.getSpellData()?.let { data ->
                viewBinding.ll01.postDelayed({
                    if (viewBinding == null) {
                        return@postDelayed
                    }
                    play(data, 0)
                }, 1000)
            }
        }
        // These indexes 0 to 4 match the ones used by setQJAdapter's item click and by
        // dealItemClick's selection states.
        viewBinding.tvMethod1.setOnClickListener {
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
        // Replays the whole word in the preferred accent by reusing the US or UK button's click
        // handler.
        viewBinding.clCffy.ivAudioSplitPronounce.setOnClickListener {
            if (isPlayUsPhonetic) viewBinding.ll01.callOnClick() else viewBinding.ll02.callOnClick()
        }
        viewBinding.tvChineseTranslation.setOnClickListener {
            // The selected state toggles the translation between 2 lines and 999 lines.
            it.isSelected = !it.isSelected
            viewBinding.tvChineseTranslation.maxLines =
                if (it.isSelected) 999 else 2
        }
        viewBinding.stvAiLearn.visibility = if (!reviewMode) View.VISIBLE else View.GONE
        viewBinding.stvAiLearn.setOnClickListener {
            AiChatActivity.start(mActivity, currentWord?.wordsCode)
        }
        // Uses mediaPlayerCallback, so the end of this playback clears the selected state and runs
        // dealItemClickForWord. That step does nothing extra unless a tab switch started the
        // playback.
        viewBinding.ll01.setOnClickListener {
            it.isSelected = true
            MediaPlayerUtils.getInstance().play(currentWord?.soundUs, mediaPlayerCallback)
        }
        viewBinding.ll02.setOnClickListener {
            it.isSelected = true
            MediaPlayerUtils.getInstance().play(currentWord?.soundUk, mediaPlayerCallback)
        }
        // The word-level popup: isWord is true, and no content type or content JSON is passed.
        val tvIse = viewBinding.tvIse
        tvIse.setOnClickListener {
            // ignore repeated clicks within 500 ms
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - tvIse.lastClickTime <= 500L && tvIse !is Checkable) {
                tvIse.lastClickTime = currentTimeMillis
                return@setOnClickListener
            }
            tvIse.lastClickTime = currentTimeMillis
            pureBreakIsePopUp = PureBreakIsePopUp(
                requireActivity() as BreakPracticeActivityPure4,
                isWord = true,
                model = model,
                splitPronounceHelper = splitPronounceHelper3,
                ise = ise
            )
            XPopup.Builder(mActivity)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .asCustom(pureBreakIsePopUp)
                .show()
        }
    }

    /**
     * Shared by setContent and both accent buttons. On completion it clears both selected states,
     * turns the split-pronounce voice flag off and passes the last chosen tab to
     * dealItemClickForWord.
     */
    private val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            viewBinding?.ll01?.isSelected = false
            viewBinding?.ll02?.isSelected = false
            splitPronounceHelper.setZRPDVoiceIsPlay(false)
            dealItemClickForWord(wordPosition)
            LogUtils.info("sound: 播放完成")
        }
    }

    /**
     * Only tab 1 waits for the word audio to finish before the helper marks the word;
     * dealItemClick does this at once for the other tabs. Example: tapping tvZrpdf runs
     * dealItemClick(1), which plays the word; when playback ends this method sees position 1 with
     * the flag set and calls setWord(1, tvWord) after 100 ms. The flag is cleared in every case,
     * so a later replay does not repeat this.
     */
    private fun dealItemClickForWord(position: Int) {
        if (position == 1 && isDealItemClick) {
            splitPronounceHelper.setZRPDIsPlay(true)
            viewBinding.tvWord.postDelayed({
                if (viewBinding == null) {
                    return@postDelayed
                }
                if (viewBinding == null || viewBinding.tvWord == null) {
                    return@postDelayed
                }
                splitPronounceHelper.setWord(position, viewBinding.tvWord)
            }, 100)
        }
        isDealItemClick = false
    }

    /**
     * Forwards the position to the host activity; this fragment keeps none of it.
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as BreakPracticeActivityPure4).setcurrentPosition(currentPosition)
    }

    /**
     * A null item leaves the screen unchanged. Playback starts before the views are filled and
     * uses the accent chosen by isPlayUsPhonetic, or the other one when that has no audio.
     */
    fun setContent(item: ReciteVocabularyListGetWordBean?) {
        if (item != null) {
            val word = item.wordsCode
            val pronunciationUS = item.pronUk
            val isFamiliar = item.isFamiliar
            val isCollect = item.isFavorites
            // The elvis operator falls back only on null: with US preferred, soundUs null and
            // soundUk present, the UK sound plays. An empty string does not fall back, unlike the
            // isNullOrEmpty checks below.
            val sound = (if (isPlayUsPhonetic) item.soundUs else item.soundUk) ?: item.soundUs ?: item.soundUk
            MediaPlayerUtils.getInstance().play(sound, mediaPlayerCallback)
            viewBinding.tvWord.text = word
            viewBinding.stvQxIndex.text = "巧学指数：" + QXIndexUtils.queryScore(word)
            val tvUSPhonetic = item.pronUs
            // isInvisible keeps the button's space in the row when there is no phonetic text;
            // setQJAdapter may later set it to GONE through pureENUSVisible.
            viewBinding.ll01.isInvisible = tvUSPhonetic.isNullOrEmpty()
            viewBinding.tvPhoneticUs.text =
                if (tvUSPhonetic.isNullOrEmpty()) "" else "/" + tvUSPhonetic + "/"
            val tvUKPhonetic = item.pronUk
            viewBinding.ll02.isInvisible = tvUKPhonetic.isNullOrEmpty()
            viewBinding.tvPhoneticUk.text =
                if (tvUKPhonetic.isNullOrEmpty()) "" else "/" + tvUKPhonetic + "/"
            // The evaluation button depends on soundUk alone, whatever accent is preferred.
            if (item.soundUk.isNullOrEmpty()) {
                viewBinding.tvIse.visibility = View.INVISIBLE
            } else {
                viewBinding.tvIse.visibility = View.VISIBLE
            }
            // The name comes first, and the translation follows on a new line only when it is not
            // empty.
            viewBinding.tvChineseTranslation.text = (item.wordsName ?: "") + if (item.translation.isNullOrEmpty()) "" else "\n" + item.translation
            val content = item.translation
            viewBinding.tvMethod2.visibility =
                if (item.finesseWord?.ancillary != null) View.VISIBLE else View.INVISIBLE
            naturalPhonicsHelper.setData3(item)
            // GONE and INVISIBLE both drop a tab from setQJAdapter, which only counts VISIBLE
            // tabs. setContent never changes tvMethod3's visibility.
            viewBinding.tvZrpdf.visibility =
                if (item.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
            viewBinding.tvCffy.visibility = if (item.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
            _123MomentRememberHelper.setData3(item)
            rootsAndAffixesHelper.setData3(item)
            splitPronounceHelper.setData3(item)
            splitPronounceHelper3.setData3(item)
            splitPronounceHelper3.setWord2(1)
            hidenRelationView(
                item.exampleAudio,
                item.vocabularySplitList,
                item.combinatorial,
                item.image
            )
            // Waits 100 ms so the tab visibilities set above are in place before setQJAdapter
            // reads them to build the method list.
            viewBinding.tvSyg.postDelayed({
                if (viewBinding == null) {
                    return@postDelayed
                }
                setQJAdapter()
            }, 100)
        }
    }

    /**
     * Hides the 123瞬记法 tab only when example audio, split list, combination text and image are all
     * empty. Otherwise it makes the tab visible.
     */
    private fun hidenRelationView(
        ysg: String?,
        glbd: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>?,
        xddp: String?,
        image: String?
    ) {
        // 判断是否有内容
        if (ysg.isNullOrEmpty() && glbd.isNullOrEmpty() && xddp.isNullOrEmpty() && image.isNullOrEmpty()) {
            viewBinding.tvMethod1.visibility = View.INVISIBLE
        } else {
            viewBinding.tvMethod1.visibility = View.VISIBLE
        }
    }

    /**
     * Each non-null source overwrites isShowCF and isShowZR, in the order item, item2, wordInfo,
     * so the last non-null source decides. Example: item has a split list and wordInfo has none,
     * so isShowCF ends false. setTabVisible always runs, even when all three are null.
     */
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?
    ) {
        item?.let {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = (
                !it.vocabularyObject?.wordSplit.isNullOrEmpty()
            )
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = (
                !it.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()
            )
            it.vocabularyObject?.wordInfoSpellList?.let { list ->
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = (
                    list.size > 0
                )
            }
        }
        item2?.let {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !it.wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !it.wordInfoSpellList.isNullOrEmpty()
            it.wordInfoSpellList?.let { list ->
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = (
                    list.size > 0
                )
            }
        }
        wordInfo?.let {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !it.wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !it.wordInfoSpellList.isNullOrEmpty()
            it.wordInfoSpellList?.let { list ->
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = (
                    list.size > 0
                )
            }
        }
        (requireActivity() as BreakPracticeActivityPure4).setTabVisible()
    }

    fun setContentForParentActivity(reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?) {
        // Stored at once so the audio and AI buttons use the new word even before the deferred
        // setContent runs.
        currentWord = reciteVocabularyListGetWordBean
        splitPronounceHelper.setZRPDIsPlay(true)
        // launchWhenResumed suspends the block until the fragment is resumed, so a word delivered
        // while paused is shown only after resume. A null id leaves model.id as it was.
        lifecycleScope.launchWhenResumed {
            reciteVocabularyListGetWordBean?.id?.let {
                model.id = it
            }
            splitPronounceHelper.setZRPDVoiceIsPlay(true)
            setContent(reciteVocabularyListGetWordBean)
        }
    }

    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    override fun onPause() {
        super.onPause()
        // Turns off the split-pronounce play flag while paused; setContentForParentActivity turns
        // it on again for the next word.
        splitPronounceHelper.setZRPDIsPlay(false)
    }

    private fun reportWord(isCorrect: Boolean) {
        // The success or failure sound plays only when isShowGifEffectPlayMusic is true.
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(
                if (isCorrect) R.raw.success else R.raw.failure2,
                null
            )
        }
    }

    /**
     * Public entry point for the host to report an answer; it only plays the feedback sound.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
    }

    companion object {
        /**
         * Writes the argument keys that onCreate reads back. The list parameter is not stored.
         */
        @JvmStatic
        fun newInstance(
            infoId: String?,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null
        ): PureBreak1Fragment {
            val fragment = PureBreak1Fragment()
            val args = Bundle()
            args.putString("infoId", infoId)
            args.putBoolean("is_switch_spell_practice", isSwitch)
            args.putBoolean("is_relearning", isRelearning)
            args.putBoolean("is_from_textbook", isFromTextbook)
            args.putString("unit_id", unitId)
            args.putInt("current_position", currentPosition)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read once from isPlayVoice when the fragment is constructed, so a later change to that
     * preference does not affect this instance.
     */
    private val isShowGifEffectPlayMusic: Boolean = isPlayVoice
    /**
     * One adapter is kept for the fragment's life; each call to setQJAdapter replaces its list.
     */
    private val itemQJMethodAdapter = ItemQJMethodForPureAdapter()

    /**
     * Shows the methods in the stored pureQJList order and keeps an entry only when its tab is
     * VISIBLE and pureQJListVisible at the same index is "显示". Example: qjList = [拆分法, 123瞬记法],
     * flags = [显示, anything else], both tabs visible, gives [拆分法].
     */
    private fun setQJAdapter() {
        val showList = ArrayList<String>()
        val qjList = pureQJList
        if (viewBinding.tvMethod1.visibility == View.VISIBLE) {
            showList.add("123瞬记法")
        }
        if (viewBinding.tvZrpdf.visibility == View.VISIBLE) {
            showList.add("自然拼读法")
        }
        if (viewBinding.tvCffy.visibility == View.VISIBLE) {
            showList.add("拆分法")
        }
        if (viewBinding.tvMethod2.visibility == View.VISIBLE) {
            showList.add("词根词缀法")
        }
        if (viewBinding.tvMethod3.visibility == View.VISIBLE) {
            showList.add("笔记")
            qjList?.add("笔记")
        }
        val showEdList = ArrayList<String>()
        val qjListVisible = pureQJListVisible
        // With no stored list the method row is hidden, the panels are left as they are, and
        // nothing is selected automatically.
        if (qjList != null) {
            viewBinding.rvQjMethod.visibility = View.VISIBLE
            for (i in qjList.indices) {
                if (showList.contains(qjList[i]) && qjListVisible != null) {
                    when (qjListVisible[i]) {
                        "显示" -> showEdList.add(qjList[i])
                    }
                }
            }
            // With nothing to show, every panel is hidden and tvWord gets 350.dp instead of 2.dp
            // in that setParams position.
            if (showEdList.size == 0) {
                viewBinding.clMethod1.root.visibility = View.GONE
                viewBinding.clZrpdf.root.visibility = View.GONE
                viewBinding.clCffy.root.visibility = View.GONE
                viewBinding.clMethod2.root.visibility = View.GONE
                viewBinding.bjContent.visibility = View.GONE
                viewBinding.tvWord.layoutParams.setParams(0.dp, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 350.dp, 0, 0)
            } else {
                viewBinding.tvWord.layoutParams.setParams(0.dp, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 2.dp, 0, 0)
            }
        } else {
            viewBinding.rvQjMethod.visibility = View.GONE
        }
        viewBinding.rvQjMethod.adapter = itemQJMethodAdapter
        // The RecyclerView lives as long as the view while this method runs for every word, so the
        // decoration is added only the first time.
        if (viewBinding.rvQjMethod.itemDecorationCount < 1) {
            viewBinding.rvQjMethod.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(5f),
                    SizeUtils.dp2px(0f)
                )
            )
        }
        itemQJMethodAdapter.setList(showEdList)
        // Maps each label to the same index as the matching tab button, so a list tap and a tab
        // tap behave the same.
        itemQJMethodAdapter.setOnItemClickListener { _, _, position ->
            val item = itemQJMethodAdapter.getItem(position)
            itemQJMethodAdapter.setSelPos(position)
            when (item) {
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
        // Runs after setContent, so a value of 1 or 2 hides the US or UK button with GONE whatever
        // its phonetic text. Any other value leaves both buttons as setContent set them.
        when (pureENUSVisible) {
            1 -> {
                viewBinding.ll01.visibility = View.GONE
            }

            2 -> {
                viewBinding.ll02.visibility = View.GONE
            }
        }

        // Clicks the first shown tab, which runs dealItemClick and so replays the word and opens
        // that tab's panel.
        if (showEdList.size > 0) {
            itemQJMethodAdapter.setSelPos(0)
            when (showEdList[0]) {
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
     * Starts word playback first; its completion runs dealItemClickForWord with the wordPosition
     * and flag set just below. Panels are set to INVISIBLE rather than GONE, so the layout keeps
     * its size when tabs change. For every tab but 1, setWord runs after 100 ms without waiting
     * for the audio.
     */
    private fun dealItemClick(pos: Int) {
        if (isPlayUsPhonetic) {
            viewBinding.ll01.callOnClick()
        } else {
            viewBinding.ll02.callOnClick()
        }
        isDealItemClick = true
        wordPosition = pos
        viewBinding.tvMethod1.isSelected = pos == 0
        viewBinding.tvZrpdf.isSelected = pos == 1
        viewBinding.tvCffy.isSelected = pos == 2
        viewBinding.tvMethod2.isSelected = pos == 3
        viewBinding.tvMethod3.isSelected = pos == 4
        viewBinding.clMethod1.root.visibility = if (pos == 0) View.VISIBLE else View.INVISIBLE
        viewBinding.clZrpdf.root.visibility = if (pos == 1) View.VISIBLE else View.INVISIBLE
        viewBinding.clCffy.root.visibility = if (pos == 2) View.VISIBLE else View.INVISIBLE
        viewBinding.clMethod2.root.visibility = if (pos == 3) View.VISIBLE else View.INVISIBLE
        viewBinding.bjContent.visibility = if (pos == 4) View.VISIBLE else View.INVISIBLE
        if (pos != 1) {
            viewBinding.tvWord.postDelayed({
                if (viewBinding == null) {
                    return@postDelayed
                }
                if (viewBinding == null || viewBinding.tvWord == null) {
                    return@postDelayed
                }
                splitPronounceHelper.setWord(pos, viewBinding.tvWord)
            }, 100)
        }
    }

    /**
     * Plays the spelling-unit sounds one after another, each completion starting the next. After
     * the last one it sets userClick and plays the whole word in the preferred accent through the
     * accent button. Example: three units play 0, 1, 2, then the word.
     */
    fun play(array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>, pos: Int) {
        MediaPlayerUtils.getInstance().play(array.getOrNull(pos)?.ipaAudio, object : MediaPlayerCallback() {
            override fun onCompletion2(mp: MediaPlayer?) {
                if (pos < array.size - 1) {
                    play(array, pos + 1)
                } else {
                    userClick = true
                    if (!isPlayUsPhonetic) {
                        viewBinding.ll02.callOnClick()
                    } else {
                        viewBinding.ll01.callOnClick()
                    }
                }
            }
        })
    }

    /**
     * Releases all players, stops TTS and destroys the evaluator before super.onDestroyView.
     * Setting ise to null means any popup opened afterwards gets no evaluator.
     */
    override fun onDestroyView() {
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        ise?.destroy()
        ise = null
        super.onDestroyView()
    }
}
