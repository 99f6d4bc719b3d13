/*
 * Runs one practice step for a single word: it hides the answer, shows the meaning and a
 * split-pronunciation fill area, and plays the word's audio a set number of times. Content arrives
 * through LiveData on the shared model (a home-list selection or a word detail) or from the host
 * activity, and each setContent path picks UK or US audio and resets the repeat count in
 * model.sound. The sound observer plays while that count is positive; once it is zero or below and
 * isToNet is set, it asks the host activity for the next stage. setRight drives that ending. The
 * host must be BreakPracticeActivityPure4, which also owns the current position.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.BreakPracticeActivityPure4
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentBreak4Pure4Binding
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
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.preventDuplicateClick
import kotlinx.coroutines.launch

class PureBreak4Fragment : BaseFragment<FragmentBreak4Pure4Binding>() {

    companion object {
        @JvmStatic
        fun newInstance(
            modelId: String, isSwitch: Boolean = true, isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0, list: String? = null
        ): PureBreak4Fragment {
            // The keys written here must match those read back in onCreate. A null list is stored
            // as null, and onCreate's getString with a default turns it into "".
            val args = Bundle()
            val fragment = PureBreak4Fragment()
            args.putString("infoId", modelId)
            args.putBoolean("is_switch_spell_practice", isSwitch)
            args.putBoolean("is_relearning", isRelearning)
            args.putBoolean("is_from_textbook", isFromTextbook)
            args.putString("unit_id", unitId)
            args.putInt("current_position", currentPosition)
            args.putString("list", list)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * model, modelSignle and modelBreak are scoped to this fragment, so their state is lost along
     * with it.
     */
    private val model: DetailJDActivity2Model2 by viewModels()
    private var wordIdForWordStatus: String = ""
    private val modelSignle: WordsDetailActivityModel by viewModels()
    private var modelId: String = ""

    private var isSwitch: Boolean = true
    private var isWord: Boolean = true
    private val modelBreak: BreakThrough1ActivityModel by viewModels()

    fun getJson(): String? {
        return json
    }

    fun setJson(json: String?) {
        this.json = json
    }

    private var json: String? = null

    fun getBean(): ZiRanPingDuBean? {
        return bean
    }

    fun setBean(bean: ZiRanPingDuBean?) {
        this.bean = bean
    }

    private var bean: ZiRanPingDuBean? = null

    fun isWord(): Boolean {
        return isWord
    }

    fun setWord(isWord: Boolean) {
        this.isWord = isWord
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every argument has a default here, so a fragment built without newInstance starts with
        // an empty modelId, isSwitch true and position 0.
        arguments?.run {
            modelId = getString("infoId", "")
            isSwitch = getBoolean("is_switch_spell_practice", true)
            isRelearning = getBoolean("is_relearning", false)
            isFromTextbook = getBoolean("is_from_textbook", false)
            unitId = getString("unit_id", "")
            currentPosition = getInt("current_position", 0)
            list = getString("list", "")
        }
    }

    private var isRelearning: Boolean = false
    private var isFromTextbook: Boolean = false
    private var unitId = ""
    private var list = ""
    private var totalCount: Int = 0
    private var currentPosition: Int = 0
    /**
     * The position lives in the host activity, not here. Both methods cast requireActivity(), so
     * any other host, or a fragment that is not attached, throws.
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as BreakPracticeActivityPure4).setcurrentPosition(currentPosition)
    }

    /**
     * This only refreshes the local currentPosition field from the activity and returns nothing.
     * Callers must read the field afterwards.
     */
    fun getCurrentPostion() {
        currentPosition = (requireActivity() as BreakPracticeActivityPure4).getcurrentPosition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controls stay hidden until a setContent overload with word data makes them visible
        // again, so no empty word is shown.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE
        viewBinding.ivResult.visibility = View.GONE
        model.isRelearning = isRelearning
        viewBinding.tvList.visibility = View.GONE
        viewBinding.ivList.visibility = View.GONE
        model.isRelearning = isRelearning
        // A JSON list passed in the arguments fills datas up front. Otherwise datas stays empty
        // until the unit words are fetched.
        if (list.isNotEmpty()) {
            datas = GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                list,
                GsonUtils.getListType(
                    WordLexiconGetBookUnitWordBean.WordInfo::class.java
                )
            )
        }
        splitPronounceHelper.initAnswer(viewBinding.recyclerViewAnswer)
        splitPronounceHelper.initFillPureBreak(viewBinding.recyclerView)
        splitPronounceHelper.setFragment(this)
        // The book ids are copied only when a current book exists. Otherwise the model keeps
        // whatever values it already had.
        currentBook?.apply {
            model.learnDayId = did
            model.userBooksId = uid
            model.englishBooksId = eid
        }
        model.id = modelId
        model.wordId = modelId
        // A new selection marks the root view as selected and renders the selected home-list item.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.also {
                setContent(it)
            }
        }
        // Revealing the answer starts the 3-second timer, whose onFinish hides it again and
        // restores the black key icon.
        viewBinding.getAnswer.preventDuplicateClick {
            it.setImageResource(R.drawable.icon_key_yellow2)
            viewBinding.tvAnswer.visibility = View.VISIBLE
            viewBinding.ivAnswer.visibility = View.VISIBLE

            countDownTimer.start()
        }
        viewBinding.btnBackpace.preventDuplicateClick {
            splitPronounceHelper.backPaceFillAndAnswer()
        }
        // A tap cancels any pending repeat job and then chooses a URL. The US setting picks
        // soundUs or soundUk, and an empty model.id means the home-list selection is the source
        // rather than wordDetail. If that source is null, soundUrl keeps its old value and that
        // URL is played.
        viewBinding.tvPhonetic.preventDuplicateClick {
            it.also {
                model.soundJob?.cancel()
                viewBinding.tvPhonetic.setImageResource(R.drawable.icon_horn_yellow2)
                if (!isPlayUsPhonetic) {
                    if (model.id.isEmpty()) {
                        model.getSelectedContent()?.also { selectedContent ->
                            it.isSelected = true
                            model.soundUrl = selectedContent.vocabularyObject?.soundUk ?: ""
                        }
                    } else {
                        model.wordDetail?.also { wordDetail ->
                            it.isSelected = true
                            model.soundUrl = wordDetail.soundUk ?: ""
                        }
                    }
                } else {
                    if (model.id.isEmpty()) {
                        model.getSelectedContent()?.also { selectedContent ->
                            it.isSelected = true
                            model.soundUrl = selectedContent.vocabularyObject?.soundUs ?: ""
                        }

                    } else {
                        model.wordDetail?.also { wordDetail ->
                            it.isSelected = true
                            model.soundUrl = wordDetail.soundUs ?: ""
                        }
                    }
                }
                MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                model.repeatSound(model.sound.value ?: 0)
            }
        }
        // With no id the selected list item is shown; otherwise the word detail is. Either way its
        // id is kept in wordIdForWordStatus.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.also { selectedContent ->
                    this.setContent(selectedContent)
                    selectedContent.vocabularyObject?.infoId?.also {
                        wordIdForWordStatus = it
                    }
                }
            } else {
                model.wordDetail?.also { wordDetail ->
                    this.setContent(wordDetail = wordDetail)
                    wordDetail.id?.also { id ->
                        wordIdForWordStatus = id
                    }
                }
            }
        }
        // When the count is zero or below, nothing plays. If isToNet is set, it is cleared first
        // so the stage advances once, and the host is asked for the next stage 100 ms later.
        model.sound.observe(viewLifecycleOwner) {
            if (it <= 0) {
                if (model.isToNet.value == true) {
                    model.isToNet.value = false
                    viewBinding.tvMeans.postDelayed({
                        (requireActivity() as BreakPracticeActivityPure4).setNextStageForFragment()
                    },100)
                }
                return@observe
            }
            // With no audio URL, the answer text is spoken through TTS instead, so a word without
            // recordings is still heard.
            if (model.soundUrl.isEmpty()) {
                TTSUtils.startSpeaking(
                    viewBinding?.tvAnswer?.text.toString(),
                    mediaPlayerCallback
                )
            } else {
                viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_yellow2)
                MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
            }
        }
    }
    private val splitPronounceHelper = SplitPronounceHelper3()
    /**
     * Callers pass exactly one source. Both branches are independent, so passing both would render
     * the detail over the list item. The meaning joins name and translation, for example "apple"
     * and "n. fruit" give "apple\nn. fruit", and an empty translation adds no newline.
     */
    private fun setContent(
        selectedContent: KSBDCResponse.ListBean? = null,
        wordDetail: ReciteVocabularyListGetWordBean? = null
    ) {
        selectedContent?.also {
            val infoId = it.vocabularyObject?.wordsCode
            viewBinding.tvAnswer.setText(infoId)
            viewBinding.tvMeans.text =
                it.vocabularyObject?.wordsName.orEmpty() + (if (it.vocabularyObject?.translation.isNullOrEmpty()) "" else "\n" + it.vocabularyObject?.translation)
            val pronUk = selectedContent.vocabularyObject?.pronUk
            val pronUs =
                selectedContent.vocabularyObject?.soundUs
                    ?: selectedContent.vocabularyObject?.soundUk
            val isFamiliar = selectedContent.isFamiliar
            val isFavorites = selectedContent.isFavorites
            // With US playback on, the US audio is tried first and falls back to UK. Changing the
            // URL resets the repeat count, and the sound observer then plays it. If the URL is
            // unchanged, nothing is replayed.
            if (isPlayUsPhonetic && pronUs != model.soundUrl) {// 不相等, 说明是重新设置的值
                model.soundUrl = pronUs ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val pronUk2 = selectedContent.vocabularyObject?.soundUk
            // When US playback is off, the UK audio is used instead. The count is reset only if
            // this changes the URL.
            if (!isPlayUsPhonetic && pronUk2 != model.soundUrl) {// 不相等, 说明是重新设置的值
                model.soundUrl = pronUk2 ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            // These reads and the one at 305 have no effect.
            selectedContent.vocabularyObject?.pronUs
            selectedContent.vocabularyObject?.pronUk
            // With no word split, the tips are shown instead of the fill area; otherwise the
            // helper gets the vocabulary object.
            val wordSplits = selectedContent.vocabularyObject?.wordSplit
            if (wordSplits.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.setData4(selectedContent.vocabularyObject)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        wordDetail?.also {
            val wordsCode = wordDetail.wordsCode
            val pronUk = wordDetail.pronUk
            val pronUs = wordDetail.soundUs ?: wordDetail.soundUk
            val isFamiliar = wordDetail.isFamiliar
            val isFavorites = wordDetail.isFavorites

            // Unlike the list branch, this path falls back to 2 plays when no setting exists.
            if (isPlayUsPhonetic && pronUs != model.soundUrl) {// 不相等, 说明是重新设置的值
                model.soundUrl = pronUs ?: ""
                model.sound.value = currentSetting?.fycs ?: 2
            }
            val pronUk2 = wordDetail.soundUk
            if (!isPlayUsPhonetic && pronUk2 != model.soundUrl) {// 不相等, 说明是重新设置的值
                model.soundUrl = pronUk2 ?: ""
                model.sound.value = currentSetting?.fycs ?: 2
            }
            viewBinding.tvAnswer.setText(wordsCode)
            val pronUs3 = wordDetail.pronUs
            val pronUk3 = wordDetail.pronUk
            // 释义
            viewBinding.tvMeans.text =
                wordDetail.wordsName.orEmpty() + (if (wordDetail.translation.isNullOrEmpty()) "" else "\n" + wordDetail.translation)
            wordDetail.translation
            val wordSplits = wordDetail.wordSplit
            if (wordSplits.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.setData3(wordDetail)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }

        }
        // These are the controls hidden in onViewCreated, shown again once a word has been set.
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
    }

    /**
     * The block waits until the fragment is resumed, so the views exist. It runs after any earlier
     * onPause, which would otherwise clear the id set here.
     */
    fun setContentForParentActivity(reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?) {
        lifecycleScope.launchWhenResumed {
            model.id = reciteVocabularyListGetWordBean?.id.toString()
            setContent(null, reciteVocabularyListGetWordBean)
        }
    }

    private var datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()

    // 获取单词详情
    private fun wordLexiconGetWordInfo() {
        getCurrentPostion()
        // The size check and getOrNull guard against a position past the end, such as 5 with only
        // 5 words. In that case nothing is requested.
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.infoId?.also { infoId ->
                modelSignle.wordLexiconGetWordInfo(infoId) {
                }
                modelSignle.getHomeKSBDCBJ(infoId, true)
            }
        }
    }

    // 获取单元单词
    private fun wordLexiconGetBookUnitWord() {
        // datas is replaced with wordInfoList only when list is empty; otherwise the existing
        // contents are kept. totalCount and the word lookup then use whichever list remains.
        modelSignle.wordLexiconGetBookUnitWord(unitId) { wordLexiconGetBookUnitWordBean ->
            wordLexiconGetBookUnitWordBean?.apply {
                wordInfoList?.apply {
                    if (list.isEmpty()) {
                        datas.clear()
                        datas.addAll(wordInfoList!!)
                    }
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }

    }


    // 判断tab是否显示
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?
    ) {
        // Each source that is present overwrites the flags, so wordInfo beats item2, which beats
        // item. The size check repeats the result of the isNullOrEmpty test. setTabVisible runs
        // even when all three are null.
        item?.also {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !item.vocabularyObject?.wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !item.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()
            item.vocabularyObject?.wordInfoSpellList?.also {
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.size > 0
            }
        }
        item2?.also {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !item2.wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !item2.wordInfoSpellList.isNullOrEmpty()
            item2.wordInfoSpellList?.also {
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.size > 0
            }
        }
        wordInfo?.also {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = !wordInfo.wordSplit.isNullOrEmpty()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = !wordInfo.wordInfoSpellList.isNullOrEmpty()
            wordInfo.wordInfoSpellList?.also {
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.size > 0
            }
        }
        (requireActivity() as BreakPracticeActivityPure4).setTabVisible()
    }

    /**
     * This overload only sets audio and the split area. It does not touch tvAnswer, tvMeans or the
     * hidden controls. With US playback on, US audio is used and falls back to the English audio.
     */
    private fun setContent(wordInfoBean: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfoBean
        val phoneticEnAudio = if (isPlayUsPhonetic) wordInfoBean?.phoneticUsAudio ?: wordInfoBean?.phoneticEnAudio else wordInfoBean?.phoneticEnAudio
        // 不相等, 说明是重新设置的值
        if (phoneticEnAudio != model.soundUrl) {
            model.soundUrl = phoneticEnAudio ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }
        val wordSplits = wordInfoBean?.wordSplit
        if (wordSplits.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            if (wordInfoBean != null) {
                splitPronounceHelper.setData3(assmbaleData(wordInfoBean))
            }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
    }


    /**
     * The arguments are positional, so each copied field must stay at the index of its matching
     * constructor parameter. A change to that class's parameter order would silently misplace
     * them. All other fields are null.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null, null, null, null, null, null, null, null, null,
            wordInfo.phoneticUsSplit,
            null, null, null,
            null,
            null,
            wordInfo.phoneticEnAudio,
            wordInfo.phoneticUsAudio,
            null,
            null,
            null, null,
            null,
            null,
            null,
            wordInfo.wordInfoSpellList,
            null,
            wordInfo.wordPhonics,
            wordInfo.english,
            null,
            wordInfo.wordSplit,
            null,
            null,
        )
    }

    /**
     * This clears the fill and answer adapters and the meaning, but not the answer text or the
     * audio URL.
     */
    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter()
        viewBinding.tvMeans.text = ""
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Refreshing clears the views first. Home mode empties model.contents before reloading;
     * textbook mode reloads the unit words.
     */
    private fun getData(isRefresh: Boolean) {
        //刷新的时候，清空重置
        resumeClear()

        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }


    // tts 播放回调
    private val mediaPlayerCallback = object : MediaPlayerCallback() {

        // The current count is handed to the model's repeat logic, which decides whether another
        // play follows.
        override fun onCompletion2(mp: MediaPlayer?) {
            LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
            model.repeatSound1(
                model.sound.value ?: 0,
                lifecycleScope
            )
            // 播放完成后恢复喇叭图标
            viewBinding?.tvPhonetic?.apply {
                // The icon is restored once the view is resumed, so completion in the
                // background does not touch a paused view.
                viewLifecycleOwner.lifecycleScope.launch {
                    // withResumed delays the icon change until the view is resumed, so a
                    // completion while paused waits rather than touching a paused view.
                    viewLifecycleOwner.withResumed {
                        viewBinding?.tvPhonetic?.setImageResource(R.drawable.icon_horn_black)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The timer is paused and resumed with the fragment, so a revealed answer does not time
        // out in the background.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
        // Clearing the detail and ids makes the next content event fall back to the home-list
        // selection unless an id is set again, for example by setContentForParentActivity.
        model.wordDetail = null
        resumeClear()
        model.id = ""
        model.wordId = ""
    }

    private val countDownTimer: BaseCountDownTimer by lazy {
        // This runs for 3000 ms with 1000 ms ticks. Only onFinish matters; the ticks do nothing.
        object : BaseCountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                viewBinding.getAnswer.setImageResource(R.drawable.icon_key_black)
                viewBinding.tvAnswer.visibility = View.INVISIBLE
                viewBinding.ivAnswer.visibility = View.INVISIBLE

            }
        }
    }

    /**
     * The timer is cancelled before super so onFinish cannot touch views after destruction.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * This is read once when the fragment is built, so changing the voice setting later does not
     * affect this instance.
     */
    private var isShowGifEffectPlayMusic: Boolean = isPlayVoice

    private fun reportWord(
        isRight: Boolean
    ) {
        // The success or failure sound plays only when voice effects are on. A correct answer also
        // shows the result image and tells the host to auto-advance.
        if (isShowGifEffectPlayMusic) {
            if (isRight) {
                MediaPlayerUtils.getInstance()
                    .playRaw(R.raw.success, null)
            } else {
                MediaPlayerUtils.getInstance()
                    .playRaw(R.raw.failure2, null)
            }
        }
        if (isRight) {
            viewBinding.ivResult.visibility = View.VISIBLE
            (requireActivity() as BreakPracticeActivityPure4).setBreakForAuto()
        }
    }

    fun setRight(isRight: Boolean) {
        reportWord(isRight)
        // After one second the result image is hidden and the count is set to 2 before isToNet.
        // The observer therefore first sees a positive count and plays. The advance happens only
        // on a later count of zero or below, once isToNet is true. A wrong answer sets neither.
        if (isRight) {

            // 答对
            viewBinding.tvMeans.postDelayed({
                viewBinding?.ivResult?.visibility = View.GONE
                model.sound.value = 2
                model.isToNet.value = true
            }, 1000)
        }
    }


}
