/*
 * Shows one practice word with its phonetic line and a list of answer options, plays its
 * pronunciation, and reports each answer back to the host activity. Arguments go into a Bundle in
 * newInstance and are read back in onCreate. onViewCreated parses the optional word list JSON,
 * copies the current book's ids into the shared model, observes model LiveData to fill the views,
 * and wires up the phonetic tap and the option list. model.soundUrl is shared by every setContent
 * variant and by the phonetic click handler. Tapping an option plays feedback, then after 800 ms
 * either asks the host for the next stage or records an error.
 */
package com.welvalor.memorizewords.fragment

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
import com.welvalor.memorizewords.activity.BreakPracticeActivityPure4
import com.welvalor.memorizewords.adapter.BreakThrough1ActivityAdapter
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentBreak3PureBinding
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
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
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * Every call that reaches the host casts requireActivity() to BreakPracticeActivityPure4, so the
 * fragment must be attached to that activity or those calls throw ClassCastException.
 */
class PureBreak3Fragment() : BaseFragment<FragmentBreak3PureBinding>() {


    /**
     * 是否复学
     */
    private var isRelearning: Boolean = false

    /**
     * 表示来自教材列表
     */
    private var isFromTextbook = false

    /**
     * 单元ID
     */
    private var unitId: String = ""

    /**
     * Index into datas. It starts from the argument, is overwritten from the host by
     * getCurrentPostion, and is incremented only inside the addBookErrors callback.
     */
    private var currentPosition = 0

    /**
     * Set to datas.size each time the unit word request returns.
     */
    private var totalCount = 0

    /**
     * Incremented in the same callback that advances currentPosition, so the two always move
     * together.
     */
    private var errorCount = 0

    var json: String? = null
    var bean: ZiRanPingDuBean? = null

    /**
     * Holds the word detail, the sound URL and the repeat count read by every playback path;
     * getBaseModel hands this instance to the base class.
     */
    private val model: DetailJDActivity2Model2 by viewModels()
    private var wordIdForWordStatus = ""

    /**
     * Runs the lexicon requests and keeps the last WordLexiconGetWordInfoBean rendered, as
     * currentWord.
     */
    private val modelSignle: WordsDetailActivityModel by viewModels()

    private val splitPronounceHelper = SplitPronounceHelper3()

    private var modelId: String = ""

    private var isSwitch = true

    var isWord = true

    private val modelBreak: BreakThrough1ActivityModel by viewModels()

    private var userClick = false

    /**
     * The keys written here must match the keys read in onCreate. Note that modelId travels under
     * "infoId".
     */
    companion object {
        @JvmStatic
        fun newInstance(
                modelId: String,
                isSwitch: Boolean = true,
                isRelearning: Boolean = false,
                isFromTextbook: Boolean = false,
                unitId: String = "",
                currentPosition: Int = 0,
                list: String? = null
        ): PureBreak3Fragment {
            return PureBreak3Fragment().apply {
                arguments = Bundle().apply {
                    putString("infoId", modelId)
                    putBoolean("is_switch_spell_practice", isSwitch)
                    putBoolean("is_relearning", isRelearning)
                    putBoolean("is_from_textbook", isFromTextbook)
                    // 传递unitid
                    putString("unit_id", unitId)
                    putInt("current_position", currentPosition)
                    putString("list", list)
                }
            }
        }
    }

    /**
     * Completion handler for the TTS fallback in the phonetic tap. It passes the current repeat
     * count (0 when unset) to model.repeatSound and clears the selected look of the phonetic view.
     */
    private val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            LogUtils.info("sound: 播放完成" + " count " + model.sound.value.toString() + " url " + model.soundUrl)
            model.repeatSound(model.sound.value ?: 0)
            viewBinding?.tvPhonetic?.isSelected = false
        }
    }
    /**
     * Created lazily on first access, which is either onViewCreated attaching it or
     * setContentForParentActivity filling it with options.
     */
    private val mAdapter: BreakThrough1ActivityAdapter by lazy {
        BreakThrough1ActivityAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val selectPos = this.selectPos(position)
                // This flag comes from the stored voice setting once, when the fragment is
                // constructed.
                if (isShowGifEffectPlayMusic) {
                    //播放音频
                    MediaPlayerUtils.getInstance().playRaw(
                            if (selectPos) R.raw.success else R.raw.failure, null
                    )
                    // 执行GIF效果
                    viewBinding?.ivAnswerEffect?.apply {
                        visibility = View.VISIBLE
                        Glide.with(mActivity)
                                .asGif()
                                .load(if (selectPos) R.drawable.gif_firework else R.drawable.gif_bomb)
                                .into(this)
                    }
                }
                // Tells the host right away, before the delayed result handling below.
                requireActivity().let {
                    (it as BreakPracticeActivityPure4).setBreakForAuto()
                }

                // The 800 ms delay lets the effect show before it is hidden. A correct answer then
                // moves the host to the next stage, and a wrong one goes through reportWord.
                viewBinding.root.postDelayed({
                    viewBinding?.ivAnswerEffect?.visibility = View.INVISIBLE
                    if (selectPos) {
                        viewBinding?.apply {
                            root?.let {
                                activity?.let {
                                    (it as BreakPracticeActivityPure4)?.setNextStageForFragment()
                                }
                            }
                        }
                    } else {
                        reportWord()
                    }
                }, 800)
                // On a correct answer the pronunciation starts at once. Its completion callback
                // also calls setNextStageForFragment, so the host is called both from here and
                // from the delayed task.
                if (selectPos) {
                    playPhonetic(false)
                }
            }
        }
    }

    /**
     * Used only by playPhonetic(true), the forced playback path.
     */
    private val mediaPlayerCallback2: MediaPlayerCallback by lazy {
        object : MediaPlayerCallback() {
            override fun onCompletion2(mp: MediaPlayer?) {
                LogUtils.info("sound: 播放完成")
                requireActivity().let {
                    (it as BreakPracticeActivityPure4).setNextStageForFragment()
                }
            }
        }
    }

    /**
     * Records an error only while currentPosition is inside datas, so nothing is recorded when
     * datas is empty. The word id falls back to an empty string when model.wordDetail is null, and
     * the counters change only once the request's callback runs.
     */
    private fun reportWord() {
        if (currentPosition < datas.size) {
            val wordId = model.wordDetail?.id ?: ""
            modelBreak.addBookErrors(wordId, unitId) {
                errorCount++
                currentPosition++
            }
        }
    }

    /**
     * If the word has neither a US nor a UK URL, TTS reads wordsCode. A forced play uses US-first
     * order. Otherwise the stored preference picks the accent and the other one is the fallback:
     * with isPlayUsPhonetic false, soundUk null and soundUs "a", "a" is played. Each path asks the
     * host for the next stage when playback ends.
     */
    private fun playPhonetic(forcePlay: Boolean) {
        model.wordDetail?.let {
            val soundUrl = it.soundUs ?: it.soundUk
            if (soundUrl == null) {
                // 无音频时调用 TTS
                TTSUtils.startSpeaking(it.wordsCode, object : MediaPlayerCallback() {
                    override fun onCompletion2(p: MediaPlayer?) {
                        requireActivity().let {
                            (it as BreakPracticeActivityPure4).setNextStageForFragment()
                        }
                    }
                })
            } else {
                // 有音频则播放
                if (forcePlay) {
                    MediaPlayerUtils.getInstance().play(soundUrl, mediaPlayerCallback2)
                } else {
                    val soundUrl = (if (isPlayUsPhonetic) it.soundUs else it.soundUk) ?: it.soundUs ?: it.soundUk
                    MediaPlayerUtils.getInstance().play(soundUrl, object : MediaPlayerCallback() {
                        override fun onCompletion2(p: MediaPlayer?) {
                            requireActivity().let {
                                (it as BreakPracticeActivityPure4).setNextStageForFragment()
                            }
                        }
                    })
                }
            }
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Reads back every argument written in newInstance, with the same defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            modelId = getString("infoId", "")
            isSwitch = getBoolean("is_switch_spell_practice", true)

            isRelearning = getBoolean("is_relearning", false)
            isFromTextbook = getBoolean("is_from_textbook", false)
            // 传递unitid
            unitId = getString("unit_id", "")
            currentPosition = getInt("current_position", 0)
            // Bundle.getString returns the default both for a missing key and for a stored null,
            // so a null list from newInstance becomes an empty string here.
            list = getString("list", "")
        }
    }

    /**
     * Filled either from the list argument or from the unit word request, with the list argument
     * taking precedence.
     */
    private var datas: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo> = arrayListOf()
    private var list = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.isRelearning = isRelearning
        // Parses the list JSON only when it is non-empty; otherwise datas stays empty until a unit
        // request fills it.
        if (list.isNotEmpty()) {
            if (list != null) {
                datas = GsonUtils.fromJson(
                        list,
                        GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                )
            }
        }

        // With no current book the model keeps whatever book ids it already had.
        val currentBook = com.welvalor.memorizewords.mmkv.currentBook

        if (currentBook != null) {
            model.learnDayId = currentBook.did
            model.userBooksId = currentBook.uid
            model.englishBooksId = currentBook.eid
        }

        // Both fields get the same id. Whether model.id is empty decides which branch the
        // contentSuccess observer takes.
        model.id = modelId
        model.wordId = modelId

        // On each emission the root is marked selected and the model's currently selected list
        // entry, if any, is rendered.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val data = model.getSelectedContent()
            if (data != null) {
                setContent(data)
            }
            it.size
        }
        // An empty model.id renders the selected list entry; otherwise model.wordDetail is
        // rendered. Either way the rendered word's id is kept for status updates.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val data = model.getSelectedContent()
                if (data != null) {
                    setContent(data)
                    data.vocabularyObject?.infoId?.let { this.wordIdForWordStatus = it }
                }
            } else {
                model.wordDetail?.let {
                    setContent(wordInfo = it)
                    it.id?.let { this.wordIdForWordStatus = it }
                }
            }
        }
        val tvPhonetic: View = viewBinding.tvPhonetic
        // Debounce example: taps at 1000 ms and 1300 ms ignore the second but move the stored time
        // to 1300, so a third tap at 1700 ms is ignored as well.
        tvPhonetic.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 500ms 内的重复点击只记录时间，不再响应（Checkable 控件除外）
            if (currentTimeMillis - tvPhonetic.lastClickTime <= 500 && tvPhonetic !is Checkable) {
                tvPhonetic.lastClickTime = currentTimeMillis
                return@setOnClickListener
            }
            tvPhonetic.lastClickTime = currentTimeMillis
            // The view stays selected while audio plays, and each completion handler clears it.
            viewBinding.tvPhonetic.isSelected = true
            // With no stored URL, TTS reads the displayed word text, and its completion goes to
            // mediaPlayerCallback, which repeats the sound.
            if (model.soundUrl.isNotEmpty()) {
                //播放音频
                MediaPlayerUtils.getInstance().play(
                        model.soundUrl, object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        viewBinding?.tvPhonetic?.isSelected = false
                    }
                }
                )
            } else {
                TTSUtils.startSpeaking(viewBinding?.tvWord?.text.toString(), mediaPlayerCallback)
            }
        }

        // Attaches the option adapter, with item spacing built from 15 dp.
        viewBinding?.apply {
            recyclerView?.adapter = mAdapter

            recyclerView?.addItemDecoration(
                    BaseItemDecoration(
                            0f,
                            SizeUtils.dp2px(15f)
                    )
            )
        }
    }

    /**
     * Pushes the index to the host, which owns the authoritative position.
     */
    fun setCurrentPostion(position: Int) {
        requireActivity().let {
            (it as BreakPracticeActivityPure4).apply {
                setcurrentPosition(position)
            }
        }
    }

    /**
     * Despite its name this returns nothing; it copies the host's position into currentPosition.
     */
    fun getCurrentPostion() {
        requireActivity().let {
            (it as BreakPracticeActivityPure4).apply {
                currentPosition = getcurrentPosition()
            }
        }
    }

    /**
     * For a list entry the US-first URL is stored, and the repeat count resets to the fycs setting
     * (3 if unset) whenever the URL changes. When UK is preferred the UK URL then replaces it.
     * Example: US "u", UK "k", stored "", UK preferred gives "u" first, then "k".
     */
    private fun setContent(wordDetail: KSBDCResponse.ListBean? = null, wordInfo: ReciteVocabularyListGetWordBean? = null) {
        wordDetail?.apply {
            wordDetail?.vocabularyObject?.wordsCode
            wordDetail?.vocabularyObject?.pronUk
            val soundUrl = wordDetail?.vocabularyObject?.let { it.soundUs ?: it.soundUk }

            val isFamiliar = wordDetail?.isFamiliar
            val isFavorites = wordDetail?.isFavorites

            if (soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                model.sound.value = com.welvalor.memorizewords.mmkv.currentSetting?.fycs ?: 3
            }
            val soundUrl2 = wordDetail?.vocabularyObject?.let { it.soundUk }

            if (!com.welvalor.memorizewords.mmkv.isPlayUsPhonetic) {
                if (soundUrl2 != model.soundUrl) {
                    model.soundUrl = soundUrl2 ?: ""
                    model.sound.value = com.welvalor.memorizewords.mmkv.currentSetting?.fycs ?: 3
                }
            }

            wordDetail?.vocabularyObject?.let {
                val pronUs = it.pronUs
                val pronUk = it.pronUk
            }
            val wordSplit = wordDetail?.vocabularyObject?.wordSplit
            // With no word split the tips are shown; otherwise the split goes to the pronunciation
            // helper and the tips are hidden.
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.apply {
                    setData4(wordDetail?.vocabularyObject)
                }
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        // For a ReciteVocabularyListGetWordBean the UK URL replaces the stored URL whenever it is
        // non-null, whatever the accent preference, and the repeat count is left unchanged.
        wordInfo?.apply {
            val wordsCode = wordInfo?.wordsCode
            val pronUk = wordInfo?.pronUk
            val soundUrl = wordInfo?.let { it.soundUs ?: it.soundUk }

            val isFamiliar = wordInfo?.isFamiliar
            val isFavorites = wordInfo?.isFavorites

            val isDataChanged = soundUrl != model.soundUrl
            val soundUrl2 = wordInfo?.let { it.soundUk }

            if (!com.welvalor.memorizewords.mmkv.isPlayUsPhonetic) {
                val isDataChanged = soundUrl2 != model.soundUrl
            }
            if (soundUrl2 != null) {
                model.soundUrl = soundUrl2
            }

            viewBinding.tvWord.text = wordsCode

            wordInfo?.apply {
                val pronUs = pronUs
                val pronUk = pronUk
                // When pronUk is null the phonetic view keeps its previous text and visibility.
                if (pronUk != null) {
                    viewBinding.tvPhonetic.visibility =
                            if (pronUk.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    viewBinding.tvPhonetic.text =
                            if (pronUk.isNullOrEmpty()) "" else "/$pronUk/"
                }
                // Simulates a tap so the word is pronounced as soon as it is shown. The tap goes
                // through the 500 ms debounce above.
                viewBinding.tvPhonetic.callOnClick()
            }
        }
    }


    /**
     * Takes the host's position first, then requests details for that entry. The result callback
     * is empty, so the response is not handled here.
     */
    private fun wordLexiconGetWordInfo() {
        getCurrentPostion()
        if (datas.size > currentPosition) {
            val wordId = datas.getOrNull(currentPosition)?.infoId
            if (wordId != null) {
                modelSignle.wordLexiconGetWordInfo(wordId) {
                }
            }
        }
    }

    /**
     * Unit words replace datas only when no list argument was given. totalCount is updated either
     * way before the detail request.
     */
    private fun wordLexiconGetBookUnitWord() {
        unitId?.let {
            modelSignle.wordLexiconGetBookUnitWord(it) {
                it?.wordInfoList?.let {
                    if (list.isNullOrEmpty() || list?.length!! <= 0) {
                        datas.clear()
                        datas.addAll(it)
                    }
                    totalCount = datas.size
                    wordLexiconGetWordInfo()

                }
            }
        }
    }


    //判断展示
    fun judgeIsVisible(wordDetail: KSBDCResponse.ListBean? = null, wordInfo: ReciteVocabularyListGetWordBean? = null,
                       lexiconGetWordInfo: WordLexiconGetWordInfoBean?) {
        // Each non-null argument, in order, sets the host's isShowCF from a non-empty wordSplit
        // and isShowZR from a non-empty wordInfoSpellList, so later arguments override earlier
        // ones. setTabVisible is then called in every case.
        wordDetail?.let {
            //显示传参
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !it?.vocabularyObject?.wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !it?.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()
            it?.vocabularyObject?.wordInfoSpellList?.let {
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.size > 0
            }
        }
        wordInfo?.apply {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !wordInfoSpellList.isNullOrEmpty()
            wordInfoSpellList?.let {
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.size > 0
            }
        }
        lexiconGetWordInfo?.apply {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !wordInfoSpellList.isNullOrEmpty()
            wordInfoSpellList?.let {
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.size > 0
            }
        }
        (requireActivity() as BreakPracticeActivityPure4).setTabVisible()
    }

    /**
     * The lexicon bean becomes modelSignle.currentWord. Its English audio replaces the stored URL
     * only when UK is preferred; with US preferred, model.soundUrl is left as it was.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        //判断是否是英音
        val soundUrl2 = wordInfo?.phoneticEnAudio

        if (!com.welvalor.memorizewords.mmkv.isPlayUsPhonetic) {
            if (soundUrl2 != model.soundUrl) {
                model.soundUrl = soundUrl2 ?: ""
                model.sound.value = com.welvalor.memorizewords.mmkv.currentSetting?.fycs ?: 3
            }
        }
        viewBinding.tvWord.text = wordInfo?.english
        val wordSplit = wordInfo?.wordSplit
        if (wordSplit.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            wordInfo?.apply {
                splitPronounceHelper.apply {
                    // The pronunciation helper takes a ReciteVocabularyListGetWordBean here, so
                    // the lexicon data is first converted through assmbaleData.
                    setData3(assmbaleData(wordInfo))
                }
            }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
    }

    /**
     * The block waits until the fragment is resumed. A null bean id becomes the string "null",
     * which is non-empty. Options replace the adapter list only when breakOption carries any.
     */
    fun setContentForParentActivity(reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?, breakOption: WordEmigratedListGetWordEmigratedBean.StemWord? = null) {
        lifecycleScope.launchWhenResumed {
            model.id = (reciteVocabularyListGetWordBean?.id).toString()
            setContent(null, reciteVocabularyListGetWordBean)
            breakOption?.optionsWordList?.let {
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
    }

    /**
     * The arguments are positional and must follow the constructor's parameter order. Only the
     * split, audio, spelling, phonics and word fields are copied; the rest are null, plus one 0.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
                null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, wordInfo.phoneticUsSplit,
                null, null, null, null, null, wordInfo.phoneticEnAudio, wordInfo.phoneticUsAudio,
                null, null, null, null, null, null, null,
                wordInfo.wordInfoSpellList,
                null, wordInfo.wordPhonics, wordInfo.english, null,
                wordInfo.wordSplit, null, null,
                0, null
        )
    }


    /**
     * Outside the textbook flow this clears the model's cached list and reloads it; in the
     * textbook flow it loads the unit's words instead.
     */
    private fun getData(isLoadMore: Boolean) {
        resumeClear()
        if(!isFromTextbook){
            model.contents.clear()
            model.getHomeKSBDC()
        }else{
            wordLexiconGetBookUnitWord()
        }
    }

    /**
     * Clears the word state when the fragment pauses, so content set after the next resume starts
     * from an empty id.
     */
    override fun onPause() {
        super.onPause()
        model.wordDetail = null
        model.id = ""
        model.wordId = ""
    }

    fun resumeClear() {
    }

    /**
     * Read once from the stored voice setting when the fragment is created.
     */
    private var isShowGifEffectPlayMusic = com.welvalor.memorizewords.mmkv.isPlayVoice
    /**
     * Plays only the result sound, with no GIF or stage change. It uses the failure2 clip rather
     * than failure.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {
            //播放音频
            MediaPlayerUtils.getInstance().playRaw(
                    if (isCorrect) R.raw.success else R.raw.failure2, null
            )
        }
    }

    /**
     * Lets the host trigger the result sound for an answer it judged itself.
     */
    fun setRight(right: Boolean) {
        reportWord(right)
    }

    /**
     * Releases MediaPlayerUtils players and stops TTS, so no audio callback reaches the host after
     * the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }

    override fun onResume() {
        super.onResume()
    }
}
