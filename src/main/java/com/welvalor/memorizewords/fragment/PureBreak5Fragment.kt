/*
 * Shows one word for a spelling break-practice step hosted by BreakPracticeActivityPure4. It reads
 * its launch arguments, connects the natural-phonics helper to the answer and word grids, and
 * fills the answer, meaning, audio URL and split-pronunciation views when the shared
 * DetailJDActivity2Model2 reports content. Pronunciation is driven by model.sound: the observer
 * plays the current URL after 100 ms, and the player's completion callback hands the count back to
 * the model for the next repeat. A right answer sets the count to 2 and raises isToNet. When the
 * model later reports a count of zero or less, the observer waits a second and asks the activity
 * for the next stage.
 */
package com.welvalor.memorizewords.fragment

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.BreakPracticeActivityPure4
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentBreak5Pure4Binding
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
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper3
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.preventDuplicateClick

class PureBreak5Fragment : BaseFragment<FragmentBreak5Pure4Binding>() {
    val model by viewModels<DetailJDActivity2Model2>()
    /**
     * Set from the selected entry's vocabulary infoId, or from the word detail id, each time
     * contentSuccess fires.
     */
    private var wordIdForWordStatus = ""
    private val modelSignle by viewModels<WordsDetailActivityModel>()
    /**
     * Comes from the "infoId" argument and is copied into both model.id and model.wordId. When it
     * is empty, the phonetic-tap and contentSuccess paths read from getSelectedContent instead of
     * wordDetail.
     */
    private var modelId = ""
    private var isSwitch = true
    private var isRelearning = false
    private var isFromTextbook = false
    var isWord = true
    private val modelBreak by viewModels<BreakThrough1ActivityModel>()
    private var unitId = ""
    /**
     * JSON array of WordInfo. When it is non-empty, it seeds datas in onViewCreated and stops
     * wordLexiconGetBookUnitWord from replacing them.
     */
    private var list = ""
    var bean: ZiRanPingDuBean? = null
    /**
     * Index into datas. getCurrentPostion refreshes it from the activity before each lookup, so
     * the activity holds the value that counts.
     */
    private var currentPosition = 0
    private var totalCount = 0
    private var userClick = false
    var json: String? = null

    // 切分发音帮助类
    private val splitPronounceHelper = SplitPronounceHelper3()

    // 自然拼读帮助类
    val naturalPhonicsHelper = NaturalPhonicsHelper3()

    /**
     * The defaults here match the defaults in newInstance. A fragment created without arguments
     * therefore has empty ids and no switch, relearning or textbook mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            // Bundle.getString with a default also returns "" when newInstance stored a null list.
            list = it.getString("list", "")
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The phonetic, answer-key and answer-text controls start hidden; setContent makes all
        // three visible once a word has been filled in.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE
        viewBinding.ivResult.visibility = View.GONE
        viewBinding.tvList.visibility = View.GONE
        viewBinding.ivList.visibility = View.GONE

        model.isRelearning = isRelearning
        // Parses the list argument as a List of WordInfo through GsonUtils' parameterized list
        // type.
        if (list.isNotEmpty()) {
            datas = GsonUtils.fromJson(
                list,
                GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            )
        }

        // The helper gets the answer grid, the activity context, the word grid, the shared model
        // and this fragment. setContent later feeds it the word through setData3.
        naturalPhonicsHelper.initAnswer(viewBinding.recyclerViewAnswer)
        naturalPhonicsHelper.setContext(requireActivity())
        naturalPhonicsHelper.initNaturalPureBreak(viewBinding.recyclerView)
        naturalPhonicsHelper.setModel(model)
        naturalPhonicsHelper.setFragment(this)

        // If there is no current book, the model keeps whatever learnDayId, userBooksId and
        // englishBooksId it already had.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }

        model.id = modelId
        model.wordId = modelId

        // On each emission, marks the root view selected and shows the model's selected entry
        // through the first branch of setContent.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.let {
                setContent(it, null)
            }
            it.size
        }

        // Shows the answer and turns the key icon yellow, then starts the 3000 ms timer, whose
        // onFinish hides the answer and turns the icon black again.
        viewBinding.getAnswer.preventDuplicateClick {
            viewBinding.getAnswer.setImageResource(R.drawable.icon_key_yellow2)
            viewBinding.tvAnswer.visibility = View.VISIBLE
            viewBinding.ivAnswer.visibility = View.VISIBLE
            countDownTimer.start()

        }
        viewBinding.btnBackpace.preventDuplicateClick {
            naturalPhonicsHelper.backPaceFillAndAnswer()
        }
        // Cancels any pending repeat job first so that two playback loops do not overlap. It then
        // picks the US or UK URL from the list entry when model.id is empty, or from wordDetail
        // otherwise. If that source is null, soundUrl keeps its previous value.
        viewBinding.tvPhonetic.preventDuplicateClick {
            model.soundJob?.cancel()
            viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
            if (isPlayUsPhonetic) {
                if (model.id.isEmpty()) {
                    model.getSelectedContent()?.let {
                        viewBinding.tvPhonetic.isSelected = true
                        model.soundUrl = it.vocabularyObject?.soundUs ?: ""
                    }
                } else {
                    model.wordDetail?.let {
                        viewBinding.tvPhonetic.isSelected = true
                        model.soundUrl = it.soundUs ?: ""
                    }
                }
            } else {
                if (model.id.isEmpty()) {
                    model.getSelectedContent()?.let {
                        viewBinding.tvPhonetic.isSelected = true
                        model.soundUrl = it.vocabularyObject?.soundUk ?: ""
                    }
                } else {
                    model.wordDetail?.let {
                        viewBinding.tvPhonetic.isSelected = true
                        model.soundUrl = it.soundUk ?: ""
                    }
                }
            }
            // Plays at once and then passes the current remaining count to repeatSound, using 0
            // when the LiveData has no value yet.
            MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
            model.repeatSound(model.sound.value ?: 0)
        }

        // Which source is used depends on model.id: an empty id means the content came from the
        // selected list entry, and a non-empty id means it came from the word detail.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    setContent(it, null)
                    it.vocabularyObject?.infoId?.let { wordIdForWordStatus = it }
                }
            } else {
                model.wordDetail?.let {
                    setContent(null, it)
                    it.id?.let { wordIdForWordStatus = it }
                }
            }

        }

        // For example, with a count of 3, each emission schedules one playback 100 ms later. With
        // a count of 0 and isToNet true, isToNet is cleared first so that the stage advance is
        // scheduled only once, and it fires after 1000 ms.
        model.sound.observe(viewLifecycleOwner) {
            if (it <= 0) {
                if (model.isToNet.value == true) {
                    model.isToNet.value = false
                    viewBinding.tvMeans.postDelayed({
                        viewBinding ?: return@postDelayed
                        (mActivity as BreakPracticeActivityPure4).setNextStageForFragment()
                    }, 1000)
                }
                return@observe
            }
            viewBinding.etWord.postDelayed({
                viewBinding ?: return@postDelayed
                // An empty URL falls back to text-to-speech of the answer text, which still
                // reports completion through mediaPlayerCallback.
                if (model.soundUrl.isEmpty()) {
                    TTSUtils.startSpeaking(viewBinding.tvAnswer.text.toString(), mediaPlayerCallback)
                } else {
                    viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
                    MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                }
            }, 100) // 延迟100ms后播放
        }
    }

    /**
     * Shared by the media player and TTS. Each completion passes the count to repeatSound1 on
     * lifecycleScope, which ties the repeats to this fragment's lifecycle, and resets the horn
     * icon to black.
     */
    internal val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
            model.repeatSound1(model.sound.value ?: 0, lifecycleScope)
            viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
        }
    }

    /**
     * Lazy, but onResume and onPause call resume and pause on it, so it is created at the first
     * resume even if the answer key is never tapped. The interval is 3000 ms total with 1000 ms
     * ticks, and ticks do nothing.
     */
    val countDownTimer: BaseCountDownTimer by lazy {
        object : BaseCountDownTimer(3000, 1000) {
            override fun onFinish() {
                viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
                viewBinding.tvAnswer.visibility = View.INVISIBLE
                viewBinding.ivAnswer.visibility = View.INVISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {}
        }
    }

    /**
     * Writes the index into the activity. The local field is only refreshed through
     * getCurrentPostion.
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as BreakPracticeActivityPure4).setcurrentPosition(currentPosition)
    }

    fun getCurrentPostion() {
        currentPosition = (requireActivity() as BreakPracticeActivityPure4).getcurrentPosition()

    }

    /**
     * Sets the audio URL and tips visibility from either a list entry (item) or a word bean
     * (item2), then shows the answer controls. Example for item: with soundUs "a", soundUk "b" and
     * a previous URL of "", the URL becomes "a" and the count is reset. If the UK accent is
     * preferred, "b" then replaces it and the count is reset again.
     */
    @SuppressLint("SetTextI18n")
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        item?.let {
            it.vocabularyObject?.wordsCode
            it.vocabularyObject?.pronUk
            val value = it.vocabularyObject?.soundUs ?: it.vocabularyObject?.soundUk
            it.isFamiliar
            it.isFavorites
            if (value != model.soundUrl) {
                model.soundUrl = value ?: ""
                // fycs from the current setting gives the repeat count, and 3 is used when there
                // is no setting.
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val sound = it.vocabularyObject?.soundUk

            if (!isPlayUsPhonetic) {
                if (sound != model.soundUrl) {
                    model.soundUrl = sound ?: ""
                    model.sound.value = currentSetting?.fycs ?: 3
                }
            }
            it.vocabularyObject?.pronUs
            it.vocabularyObject?.pronUk

            val wordSplit = it.vocabularyObject?.wordSplit
            // With no split data, tips are shown in place of the split-pronunciation view.
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                //显示切分音
                splitPronounceHelper.setData4(it.vocabularyObject)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }

        // Unlike the item branch, this one never writes model.sound, so changing the URL here does
        // not by itself trigger the observer's playback.
        item2?.let {
            it.wordsCode
            it.pronUk
            val value = it.soundUs ?: it.soundUk
            it.isFamiliar
            it.isFavorites
            if (value != model.soundUrl) {
                model.soundUrl = value ?: ""
            }
            val sound = it.soundUk

            if (!isPlayUsPhonetic) {
                if (sound != model.soundUrl) {
                    model.soundUrl = sound ?: ""
                }
            }
            viewBinding.tvAnswer.text = it.wordsCode
            it.pronUs
            it.pronUk
            // Meaning line: for example, wordsName "x" with an empty translation gives "x", and
            // with translation "y" gives "x" and "y" on two lines.
            viewBinding.tvMeans.text =
                "${it.wordsName ?: ""}${if (it.translation.isNullOrEmpty()) "" else "\n${it.translation}"}"

            //自然拼读
            naturalPhonicsHelper.setData3(it)
            val wordSplit = it.wordInfoSpellList


            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                //显示切分音
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
                splitPronounceHelper.setData3(it)
                //设置多个词语模式
                splitPronounceHelper.setWord2(1)
                // Plays the first spelling part's ipaAudio with a null callback, so this playback
                // does not feed the repeat counter.
                it.wordInfoSpellList?.let {
                    if (it.size > 0) {
                        val json = it[0].ipaAudio

                        json?.let {
                            MediaPlayerUtils.getInstance().play(json, null)
                        }
                    }
                }

            }
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE

    }

    /**
     * launchWhenResumed delays the update until the fragment is resumed. This matters because
     * onPause blanks model.id, and this call writes it back before filling in the content.
     */
    fun setContentForParentActivity(reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?) {
        lifecycleScope.launchWhenResumed {
            model.id = reciteVocabularyListGetWordBean?.id.toString()

            setContent(null, reciteVocabularyListGetWordBean)
        }
    }
    //获取当前数据
    private fun wordLexiconGetWordInfo() {

        getCurrentPostion()

        if (datas.size > currentPosition) {
            val wordInfo = datas.getOrNull(currentPosition)
            wordInfo?.let {
                it.infoId?.let {
                    modelSignle.wordLexiconGetWordInfo(it) {
                    }
                }
            }
        }
    }
    /**
     * Loads the unit's words. Server data replaces datas only when no list argument was given, and
     * totalCount always follows the list actually in use.
     */
    private fun wordLexiconGetBookUnitWord() {

        modelSignle.wordLexiconGetBookUnitWord(
            unitId
        ) {
            if (it != null) {
                it.wordInfoList?.let { datas ->
                    if (list.isEmpty()) {
                        this.datas.clear()
                        this.datas.addAll(datas)
                    }
                    totalCount = this.datas.size
                    wordLexiconGetWordInfo()
                }

            }

        }

    }
    private var datas = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()
    /**
     * Read from isPlayVoice when the fragment is constructed, so this instance does not see later
     * changes to that preference.
     */
    private var isShowGifEffectPlayMusic: Boolean = isPlayVoice
    /**
     * Sets the activity's isShowCF from non-empty wordSplit and isShowZR from non-empty
     * wordInfoSpellList. Arguments are applied in order, so when several are non-null the last one
     * (wordInfo) decides. setTabVisible runs even when all three are null.
     */
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?
    ) {
        item?.let {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !it.vocabularyObject?.wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !it.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()
            it.vocabularyObject?.wordInfoSpellList?.let { datas ->

                (requireActivity() as BreakPracticeActivityPure4).isShowZR = datas.size > 0

            }
        }
        item2?.let {

            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !it.wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !it.wordInfoSpellList.isNullOrEmpty()
            it.wordInfoSpellList?.let { datas ->
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = (
                    datas.size > 0
                )

            }
        }
        wordInfo?.let {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !it.wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !it.wordInfoSpellList.isNullOrEmpty()
            it.wordInfoSpellList?.let { datas ->
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = (
                    datas.size > 0
                )
            }
        }

        (requireActivity() as BreakPracticeActivityPure4).setTabVisible()
    }
    /**
     * Stores the word on modelSignle. The URL and count are updated only when the UK accent is
     * preferred, and split data is converted through assmbaleData before it reaches the helper.
     */
    @SuppressLint("SetTextI18n")
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        val sound = wordInfo?.phoneticEnAudio
        if (!isPlayUsPhonetic) {
            if (sound != model.soundUrl) {
                model.soundUrl = sound ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
        }
        val wordSplit = wordInfo?.wordSplit
        if (wordSplit.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            //显示切分音
            wordInfo?.let {
                splitPronounceHelper.setData3(assmbaleData(it))
            }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }

    }
    /**
     * Positional constructor call: only the split phonetic, the two audio URLs, the spelling list,
     * the phonics, the english word and wordSplit are copied, and every other field is null.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            wordInfo.phoneticUsSplit, null, null, null, null, null,
            wordInfo.phoneticEnAudio, wordInfo.phoneticUsAudio, null, null, null,
            null, null, null, null, wordInfo.wordInfoSpellList, null, wordInfo.wordPhonics,
            wordInfo.english, null, wordInfo.wordSplit, null, null
        )
    }
    /**
     * Outside textbook mode, the model's contents are cleared before getHomeKSBDC reloads them. In
     * textbook mode, the unit word list is fetched instead.
     */
    @SuppressLint("SetTextI18n")
    private fun getData(isRefresh: Boolean) {
        resumeClear()
        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    /**
     * Empties both helpers' adapters and the meaning text. Called before reloading and on pause.
     */
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter()
        naturalPhonicsHelper.clearAllAdapter()
        viewBinding.tvMeans.text = ""
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onResume() {
        super.onResume()
        countDownTimer.resume()
    }

    /**
     * Pauses the timer and forgets the word identity. Content must therefore be set again after
     * resume, for example through setContentForParentActivity.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
        model.wordDetail = null
        resumeClear()
        model.id = ""
        model.wordId = ""
    }


    /**
     * The success or failure sound plays only when the voice preference was on at construction. A
     * right answer also shows the result mark and tells the activity to break automatically.
     */
    private fun reportWord(isRight: Boolean) {
        if (isShowGifEffectPlayMusic){
            if (isRight) {
                MediaPlayerUtils.getInstance().playRaw(R.raw.success, null)
            } else {
                MediaPlayerUtils.getInstance().playRaw(R.raw.failure2, null)
            }
        }
        if (isRight) {
            viewBinding.ivResult.visibility = View.VISIBLE

            (requireActivity() as BreakPracticeActivityPure4).setBreakForAuto()

        }
    }

    /**
     * Trace for a right answer: after 1000 ms the result mark is hidden, the count is set to 2 and
     * isToNet to true. The sound observer then plays the word. When the model reports zero, it
     * waits another 1000 ms and calls setNextStageForFragment.
     */
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        if (isRight) {
            viewBinding.tvMeans.postDelayed({
                viewBinding ?: return@postDelayed
                viewBinding.ivResult.visibility = View.GONE
                model.sound.value = 2
                model.isToNet.value = true
            }, 1000)
        }

    }

    /**
     * Stops the timer, all media players and TTS before the view goes, so no delayed playback
     * touches the released view.
     */
    override fun onDestroyView() {
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroyView()
    }

    companion object {

        /**
         * The bundle keys must match those read in onCreate; a null list is stored as null and
         * read back as "".
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null
        ) =
            PureBreak5Fragment().apply {
                arguments = Bundle().apply {
                    putString("infoId", modelId)
                    putBoolean("is_switch_spell_practice", isSwitch)
                    putBoolean("is_relearning", isRelearning)
                    putBoolean("is_from_textbook", isFromTextbook)
                    putString("unit_id", unitId)
                    putInt("current_position", currentPosition)
                    putString("list", list)
                }
            }
    }
}
