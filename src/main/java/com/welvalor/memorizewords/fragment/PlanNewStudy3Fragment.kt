/*
 * Shows one word with its phonetic, speaks it, and offers multiple-choice answers inside a host
 * that must be a PlanNewSudtyActivityPure4, since many calls cast requireActivity() to it.
 * newInstance packs the arguments, onCreate reads them back, and onViewCreated copies them into
 * the model, registers LiveData observers and wires the phonetic tap and the option list. The host
 * pushes each word through setContentForParentActivity, which renders it, stores it as
 * model.wordDetail and loads the options. Tapping an option plays optional effects, and a correct
 * answer plays the pronunciation, whose completion calls setNextStageForFragment2 on the host.
 * model.soundUrl is the shared audio source: the setContent overloads write it and the phonetic
 * tap plays it.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.lastClickTime
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Checkable

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4
import com.welvalor.memorizewords.adapter.BreakThrough1ActivityAdapter
import com.welvalor.memorizewords.bean.TestForNewStudyRequest
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentBreak3PureBinding
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.getLastClickTime
import com.welvalor.memorizewords.utils.setLastClickTime

import kotlin.jvm.JvmStatic

class PlanNewStudy3Fragment : BaseFragment<FragmentBreak3PureBinding>() {

    /**
     * Index into datas. It starts from the "current_position" argument but is overwritten from the
     * host by getCurrentPostion before each lookup.
     */
    private var currentPosition = 0
    private var errorCount = 0
    private var isFromTextbook = false
    private var isRelearning = false
    var json: String? = null
    private var userClick = false
    /**
     * Holds the current word (wordDetail, id, wordId), soundUrl and the sound repeat count, and
     * loads answer options.
     */
    private val model: DetailJDActivity2Model2 by viewModels()
    /**
     * Used only on the textbook path, for unit word lists and single word info.
     */
    private val modelSignle: WordsDetailActivityModel by viewModels()
    private val splitPronounceHelper = SplitPronounceHelper3()
    /**
     * Filled from the "infoId" argument and copied into model.id and model.wordId; an empty id
     * makes the contentSuccess observer render the selected list item instead of wordDetail.
     */
    private var modelId = ""
    private var isSwitch = true//是否开启拼写练习 默认开启
    var isWord = true
    var bean: ZiRanPingDuBean? = null
    private val modelBreak: BreakThrough1ActivityModel by viewModels()
    private var unitId = ""
    /**
     * JSON array of WordInfo passed in by newInstance; when non-empty it seeds datas and stops a
     * later unit reload from replacing them.
     */
    private var list = ""
    /**
     * TTS callback for the phonetic tap. On completion it asks the model to repeat by the current
     * sound count (0 when unset), then clears the selected state.
     */
    private val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
            model.repeatSound(model.sound.value ?: 0)
            viewBinding?.tvPhonetic?.isSelected = false
        }
    }
    /**
     * Lazy, so it is built on first use. Its completion advances the host, and launchWhenResumed
     * holds that call until the fragment is resumed.
     */
    private val mediaPlayerCallback2 by lazy {
        object : MediaPlayerCallback() {
            override fun onCompletion2(mp: MediaPlayer?) {
                LogUtils.info("sound: 播放完成")
                lifecycleScope.launchWhenResumed {
                    (requireActivity() as PlanNewSudtyActivityPure4).setNextStageForFragment2()
                }
            }
        }
    }
    /**
     * Id of the last word rendered by the contentSuccess observer.
     */
    private var wordIdForWordStatus = ""
    /**
     * Size of datas after a textbook unit load.
     */
    private var totalCount = 0

    /**
     * Lazy, so the adapter is first created when onViewCreated attaches it to the RecyclerView.
     */
    private val mAdapter by lazy {
        BreakThrough1ActivityAdapter().apply {
            // selectPos returns true for a correct pick. The sound and GIF effects play only when
            // effects were enabled as this fragment was built.
            setOnItemClickListener { adapter, view, position ->
                val result = selectPos(position)
                if (isShowGifEffectPlayMusic) {
                    MediaPlayerUtils.getInstance().playRaw(
                        if (result) R.raw.success else R.raw.failure, null
                    )
                    viewBinding?.ivAnswerEffect?.let {
                        it.visibility = View.VISIBLE
                        Glide.with(mActivity).asGif().load(if (result) R.drawable.gif_firework else R.drawable.gif_bomb).into(it)
                    }
                }
                // After 800 ms the effect view is hidden again, and only a wrong answer goes on to
                // reportWord().
                viewBinding.root.postDelayed({
                    viewBinding?.ivAnswerEffect?.visibility = View.INVISIBLE
                    if (result) {
                        viewBinding?.root
                    } else {
                        reportWord()
                    }
                }, 800)
                // A correct answer starts the pronunciation at once rather than after the delay,
                // using the path that advances the host when the audio ends.
                if (result) {
                    playPhonetic(false)
                }
            }
        } }
    private var datas: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo> = arrayListOf()
    /**
     * Read once when the fragment is constructed, so a later change to isPlayVoice does not reach
     * this instance.
     */
    private var isShowGifEffectPlayMusic = isPlayVoice

    private fun reportWord() {
        datas.size
    }

    /**
     * Does nothing while model.wordDetail is null. US audio is preferred, then UK; with neither,
     * the word text is spoken by TTS and the host is advanced when speech ends.
     */
    private fun playPhonetic(isUseSoundHelper: Boolean) {
        val testForNewStudyContentBean = model.wordDetail
        if (testForNewStudyContentBean != null) {
            val soundPath = testForNewStudyContentBean.soundUs ?: testForNewStudyContentBean.soundUk
            if (soundPath == null) {
                TTSUtils.startSpeaking(testForNewStudyContentBean.wordsCode, object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        lifecycleScope.launchWhenResumed {
                            (requireActivity() as PlanNewSudtyActivityPure4).setNextStageForFragment2()
                        }
                    }
                })
            } else {
                // Besides the completion callback of mediaPlayerCallback2, a second advance of the
                // host is scheduled 100 ms after playback starts.
                if (isUseSoundHelper) {
                    MediaPlayerUtils.getInstance().play(
                        soundPath, mediaPlayerCallback2
                    )
                    viewBinding?.tvPhonetic?.postDelayed({
                        lifecycleScope.launchWhenResumed {
                            (requireActivity() as PlanNewSudtyActivityPure4).setNextStageForFragment2()
                        }
                    }, 100)
                } else {
                    // Picks the accent set by isPlayUsPhonetic and falls back to soundPath. For
                    // example, with UK chosen, soundUk null and soundUs "a", it plays "a". The
                    // completion does nothing unless mActivity is the expected host.
                    MediaPlayerUtils.getInstance().play(
                        (if (isPlayUsPhonetic) testForNewStudyContentBean.soundUs else testForNewStudyContentBean.soundUk) ?: soundPath,
                        object : MediaPlayerCallback() {
                            override fun onCompletion2(mp: MediaPlayer?) {
                                if (mActivity is PlanNewSudtyActivityPure4) {
                                    (mActivity as PlanNewSudtyActivityPure4).setNextStageForFragment2()
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * The Bundle keys must match those read in onCreate. A null list is stored as null, and
     * getString with a default reads it back as "".
     */
    companion object {
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0, list: String? = null
        ): PlanNewStudy3Fragment {
            val fragment = PlanNewStudy3Fragment()
            val bundle = Bundle()
            bundle.putString("infoId", modelId)
            bundle.putBoolean("is_switch_spell_practice", isSwitch)
            bundle.putBoolean("is_relearning", isRelearning)
            bundle.putBoolean("is_from_textbook", isFromTextbook)
            bundle.putString("unit_id", unitId)
            bundle.putInt("current_position",currentPosition)
            bundle.putString("list",list)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments the fields keep their initial values.
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            list = it.getString("list", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.isRelearning = isRelearning
        // The JSON is parsed only when non-empty, so an empty argument leaves datas as an empty
        // list.
        if (list.length > 0) {
            list.let {
                datas = GsonUtils.fromJson(
                    list, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                )
            }
        }
        // With no current book, the model's day, user-book and book ids are left as they were.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        model.id = modelId
        model.wordId = modelId
        // Each fxcydcda update marks the root selected and renders the model's selected item
        // through the list-item overload of setContent.
        model.fxcydcda.observe(viewLifecycleOwner, { contents ->
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.let {
                setContent(it)
            }
            contents.size
        })
        // An empty model.id means the content came from the list, so the selected item is shown;
        // otherwise the stored wordDetail is shown.
        model.contentSuccess.observe(viewLifecycleOwner, {
            if (model.id.isEmpty()) {
                val item = model.getSelectedContent()
                item?.let { bean ->
                    setContent(bean)
                    bean.vocabularyObject?.infoId?.let { infoId ->
                        wordIdForWordStatus = infoId
                    }
                }
            } else {
                model.wordDetail?.let { detail ->
                    setContent(null, detail)
                    detail.id?.let { id ->
                        wordIdForWordStatus = id
                    }
                }
            }
        })

        val tvPhonetic = viewBinding.tvPhonetic
        // Plays model.soundUrl and clears the selected state when it ends; with no URL it speaks
        // the displayed word through TTS instead.
        tvPhonetic.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated clicks within 500ms, except on checkable views
            if (currentTimeMillis - tvPhonetic.lastClickTime <= 500 && tvPhonetic !is Checkable) {
                // The stamp is updated even for an ignored tap, so taps at 0, 400 and 800 ms leave
                // only the first one acting, since each later tap is within 500 ms of the one
                // before.
                tvPhonetic.lastClickTime = currentTimeMillis
                return@setOnClickListener
            }
            tvPhonetic.lastClickTime = currentTimeMillis
            viewBinding.tvPhonetic.isSelected = true
            if (model.soundUrl.isNotEmpty()) {
                MediaPlayerUtils.getInstance().play(model.soundUrl, object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        viewBinding.tvPhonetic.isSelected = false
                    }
                })
            } else {
                TTSUtils.startSpeaking(viewBinding.tvWord.text.toString(), mediaPlayerCallback)
            }
        }

        // Adds item spacing of 15dp, converted to pixels.
        viewBinding?.recyclerView?.let {
            it.adapter = mAdapter
            it.addItemDecoration(BaseItemDecoration(0F, SizeUtils.dp2px(15F)))
        }
    }

    /**
     * Position is kept by the host; this only forwards it.
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as PlanNewSudtyActivityPure4).setcurrentPosition(currentPosition)
    }
    fun getCurrentPostion() {
        currentPosition = (requireActivity() as PlanNewSudtyActivityPure4).getcurrentPosition()
    }

    /**
     * The list-item branch updates audio and split tips but never sets tvWord. The recite-bean
     * branch sets the word and phonetic and then triggers the tap handler, so each new word plays
     * automatically.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        if (item != null) {
            val word = item.vocabularyObject?.wordsCode
            val phoneticUk = item.vocabularyObject?.pronUk
            val usAudioPath = item.vocabularyObject?.soundUs
            val ukAudioPath = item.vocabularyObject?.soundUk
            val usPhoneticPath = item.vocabularyObject?.pronUs
            val ukPhoneticPath = item.vocabularyObject?.pronUk
            val audio = usAudioPath ?: ukAudioPath
            val isFamiliar = item.isFamiliar ?: false
            val isFavorite = item.isFavorites ?: false
            // The repeat count is reset only when the audio source changes. With soundUs "u",
            // soundUk "k" and UK preferred, this block sets "u" and the next one sets "k", each
            // resetting the count.
            if (audio != model.soundUrl) {
                audio?.let {
                    model.soundUrl = it
                } ?: let {
                    model.soundUrl = ""
                }
                // Falls back to 3 repeats when there is no setting or its fycs is null.
                model.sound.value = currentSetting?.fycs ?: 3
            }
            if (!isPlayUsPhonetic) {
                if (ukAudioPath != model.soundUrl) {
                    ukAudioPath?.let {
                        model.soundUrl = it
                    } ?: let {
                        model.soundUrl = ""
                    }
                    model.sound.value = currentSetting?.fycs ?: 3
                }
            }
            val wordSplit = item.vocabularyObject?.wordSplit
            // Tips show only when there is no split data; otherwise the split helper receives the
            // vocabulary object.
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.setData4(item.vocabularyObject)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        if (item2 != null) {
            val word = item2.wordsCode
            val phoneticUk = item2.pronUk
            val usAudioPath = item2.soundUs
            val ukAudioPath = item2.soundUk
            val isFamiliar = item2.isFamiliar ?: false
            val isFavorite = item2.isFavorites ?: false
            // Only UK audio is taken here, and a null value leaves the previous soundUrl in place.
            ukAudioPath?.let { model.soundUrl = it }
            viewBinding.apply {
                tvWord.text = word
                val usPhonetic = item2.pronUs
                val ukPhonetic = item2.pronUk
                // A null UK phonetic leaves tvPhonetic's previous text and visibility unchanged.
                ukPhonetic?.let {
                    tvPhonetic.visibility = if (it.isEmpty()) View.INVISIBLE else View.VISIBLE
                    tvPhonetic.text = if (it.isEmpty()) "" else "/${it}/"
                }
                // Goes through the 500 ms tap guard, so a word arriving right after a tap does not
                // play.
                tvPhonetic.callOnClick()
            }
        }
    }

    /**
     * Refreshes currentPosition from the host first. An out-of-range position or a null infoId
     * skips both requests.
     */
    private fun wordLexiconGetWordInfo() {
        getCurrentPostion()
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.infoId?.let {
                modelSignle.wordLexiconGetWordInfo(it) {
                }
                modelSignle.getHomeKSBDCBJ(it, true)
            }
        }
    }

    /**
     * unitId is a non-null String, so the request always runs. A non-empty list argument keeps
     * datas as passed, and the count and word lookup follow either way.
     */
    private fun wordLexiconGetBookUnitWord() {
        unitId?.let {
            modelSignle.wordLexiconGetBookUnitWord(it) {
                it?.wordInfoList?.let {
                    if (list.length <= 0) {
                        datas.clear()
                        datas.addAll(it)
                    }
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    /**
     * Each non-null source sets the two host flags in the order item, item2, wordInfo, so the last
     * one given wins. The second setShowZR only repeats the non-empty test, and setTabVisible is
     * always called last.
     */
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?
    ) {
        if (item != null) {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!item?.vocabularyObject?.wordSplit.isNullOrEmpty())
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(!item?.vocabularyObject?.wordInfoSpellList.isNullOrEmpty())
            item?.vocabularyObject?.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(it.size > 0)
            }
        }
        if (item2 != null) {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!item2?.wordSplit.isNullOrEmpty())
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(!item2?.wordInfoSpellList.isNullOrEmpty())
            item2?.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(it.size > 0)
            }
        }
        if (wordInfo != null) {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!wordInfo?.wordSplit.isNullOrEmpty())
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(!wordInfo?.wordInfoSpellList.isNullOrEmpty())
            wordInfo?.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(it.size > 0 || false)
            }
        }
        (requireActivity() as PlanNewSudtyActivityPure4).setTabVisible()
    }

    /**
     * Updates soundUrl only when UK audio is preferred, taking phoneticEnAudio and resetting the
     * repeat count when it changes. Split data goes through assmbaleData before reaching the
     * helper.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        var audio = wordInfo?.phoneticEnAudio
        if (!isPlayUsPhonetic) {
            if (audio != model.soundUrl) {
                audio?.let {
                    model.soundUrl = it
                } ?: let {
                    model.soundUrl = ""
                }
                model.sound.value = currentSetting?.fycs ?: 3
            }
        }

        viewBinding.tvWord.text = wordInfo?.english
        if (wordInfo?.wordSplit.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            wordInfo?.let {
                splitPronounceHelper.setData3(assmbaleData(it))
            }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
    }

    /**
     * Waits until resumed, so it runs after onPause has cleared the model and sets wordDetail and
     * id again. Rendering happens before wordDetail is stored. The options request sends the
     * single id with 1, and the first result's optionsWordList replaces the adapter data.
     */
    fun setContentForParentActivity(
        reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?,
        breakOption: WordEmigratedListGetWordEmigratedBean.StemWord? = null
    ) {
        lifecycleScope.launchWhenResumed {
            setContent(null, reciteVocabularyListGetWordBean)
            model.wordDetail = reciteVocabularyListGetWordBean
            model.id = reciteVocabularyListGetWordBean?.infoId ?: ""
            model.postTestForNewStudy(
                lifecycleScope, TestForNewStudyRequest(mutableListOf(reciteVocabularyListGetWordBean?.infoId ?: ""), 1)
            ) {
                it?.getOrNull(0)?.optionsWordList?.let { options ->
                    mAdapter.setNewInstance(options.toMutableList())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The bean is built by position, so each value must stay at the constructor slot of its field.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        // only the spelling/pronunciation fields are filled, the rest stay empty
        val reciteVocabularyListGetWordBean = ReciteVocabularyListGetWordBean(
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            wordInfo.phoneticUsSplit,
            null, null, null, null, null,
            wordInfo.phoneticEnAudio,
            wordInfo.phoneticUsAudio,
            null, null, null, null, null, null, null,
            wordInfo.wordInfoSpellList,
            null,
            wordInfo.wordPhonics,
            wordInfo.english,
            null,
            wordInfo.wordSplit,
            null, null
        )
        return reciteVocabularyListGetWordBean
    }

    /**
     * The home path clears the model's contents before reloading; the textbook path goes through
     * the unit word list and then the single word lookup.
     */
    private fun getData(isRefresh: Boolean) {
        resumeClear()
        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    override fun getBaseModel(): BaseModel = model

    /**
     * Clears the word identity, so the contentSuccess observer takes the empty-id branch until a
     * word is set again.
     */
    override fun onPause() {
        super.onPause()
        model.wordDetail = null
        model.id = ""
        model.wordId = ""
    }

    /**
     * The host reports the result, and this plays the success or failure2 sound when effects are
     * enabled, with no GIF.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
    }

    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(
                if (isCorrect) R.raw.success else R.raw.failure2, null
            )
        }
    }

    /**
     * Stops all players and speech before the view goes away, since several completion callbacks
     * read viewBinding.
     */
    override fun onDestroyView() {
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroyView()
    }

    fun resumeClear() {
    }
}
