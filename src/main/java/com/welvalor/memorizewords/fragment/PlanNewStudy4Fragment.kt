/*
 * Shows one word for study, with its meaning text, split and spelling helpers, and repeated
 * pronunciation, and loads the next word after a correct answer is reported. Launch options go
 * from newInstance into a Bundle and are read back into fields in onCreate; onViewCreated then
 * wires the view model observers. Words arrive three ways: the contentSuccess observer,
 * setContentForParentActivity from the host activity, or the textbook path, which loads a unit
 * list and then fetches the entry at the activity's current position. model.sound holds a play
 * count: each positive value plays the word, and a value of zero or less while isToNet is true
 * loads the next word. The fragment casts its activity to PlanNewSudtyActivityPure4, so it must be
 * hosted there.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4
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

class PlanNewStudy4Fragment : BaseFragment<FragmentBreak4Pure4Binding>() {

    private var isRelearning: Boolean = false
    private var isFromTextbook = false
    private var unitId: String = ""
    private var currentPosition = 0
    /**
     * JSON array of WordLexiconGetBookUnitWordBean.WordInfo passed in by the caller; when
     * non-empty it fills datas in onViewCreated and stops the textbook request from replacing that
     * list.
     */
    private var list: String = ""

    companion object {

        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null,
        ) = run {
            // The Bundle keys written here must match the ones read in onCreate, or the fields
            // keep their defaults. A null list is stored as null, and getString with a default
            // then yields "", which counts as no preset list.
            val fragment = PlanNewStudy4Fragment()
            val bundle = Bundle()
            bundle.putString("infoId", modelId)
            bundle.putBoolean("is_switch_spell_practice", isSwitch)
            bundle.putBoolean("is_relearning", isRelearning)
            bundle.putBoolean("is_from_textbook", isFromTextbook)
            bundle.putString("unit_id", unitId)
            bundle.putInt("current_position", currentPosition)
            bundle.putString("list", list)
            fragment.arguments = bundle
            fragment
        }
    }

    val model by viewModels<DetailJDActivity2Model2>()
    /**
     * Set by the contentSuccess observer to the id of whichever word it just displayed.
     */
    private var wordIdForWordStatus = ""
    private val modelSignle by viewModels<WordsDetailActivityModel>()

    private var modelId = ""
    private var isSwitch = true
    var isWord = true // 是否单词模式

    private val modelBreak by viewModels<BreakThrough1ActivityModel>()
    var bean: ZiRanPingDuBean? = null

    private var userClick = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults match the newInstance defaults, so a fragment created without arguments behaves
        // like newInstance called with only an empty modelId.
        arguments?.let { bundle ->
            modelId = bundle.getString("infoId", "")
            isSwitch = bundle.getBoolean("is_switch_spell_practice", true)
            isRelearning = bundle.getBoolean("is_relearning", false)
            isFromTextbook = bundle.getBoolean("is_from_textbook", false)
            unitId = bundle.getString("unit_id", "")
            currentPosition = bundle.getInt("current_position", 0)
            list = bundle.getString("list", "")
        }
    }

    var json: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE

        viewBinding.ivResult.visibility = View.GONE
        model.isRelearning = isRelearning
        viewBinding.tvList.visibility = View.GONE
        viewBinding.ivList.visibility = View.GONE
        model.isRelearning = isRelearning
        // The parsed list becomes the word sequence for the textbook path, and
        // wordLexiconGetBookUnitWord then keeps it instead of the server's list.
        if (list.isNotEmpty()) {
            datas = GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                list,
                GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            )
        }

        splitPronounceHelper.initAnswer(viewBinding.recyclerViewAnswer)
        splitPronounceHelper.initFillPureBreak2(viewBinding.recyclerView)

        splitPronounceHelper.setFragment(this@PlanNewStudy4Fragment)
        // Book ids are copied only when a current book exists; otherwise the model keeps its
        // earlier values.
        currentBook?.let {
            model.learnDayId = it.did

            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        // modelId is used as both id and wordId. A non-empty id makes the contentSuccess observer
        // show model.wordDetail rather than the selected list entry.
        model.id = modelId
        model.wordId = modelId
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val bean = model.getSelectedContent()
            bean?.let { it1 -> setContent(it1) }
            it.size
        }

        // 500ms内的重复点击不响应
        fun View.preventDuplicateClick(action: () -> Unit) {
            // lastClickTime lives in this call's closure, so each view gets its own 500 ms window.
            // For example, taps at 1000 ms and 1300 ms run the action once, and a third tap at
            // 1500 ms runs it again because the gap is exactly 500.
            var lastClickTime = 0L
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastClickTime >= 500L) {
                    lastClickTime = now
                    action()
                }
            }
        }

        viewBinding.getAnswer.preventDuplicateClick {
            userClick = true
        }
        viewBinding.btnBackpace.preventDuplicateClick {
        }
        // A manual replay uses text-to-speech on the answer text when no audio URL is known.
        // Otherwise it shows the yellow horn icon while MediaPlayer plays the URL.
        viewBinding.tvPhonetic.preventDuplicateClick {
            if (model.soundUrl.isEmpty()) {
                TTSUtils.startSpeaking(viewBinding.tvAnswer?.text.toString(), mediaPlayerCallback)
            } else {
                viewBinding.tvPhonetic?.setImageResource(com.welvalor.memorizewords.R.drawable.icon_horn_yellow2)
                MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
            }
        }
        model.contentSuccess.observe(viewLifecycleOwner) {
            // After onPause clears model.id, the observer falls back to the selected list entry.
            // While an id is set, it shows the single word detail.
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                bean?.let {
                    setContent(it)
                    it.vocabularyObject?.infoId?.let { infoId -> wordIdForWordStatus = infoId }
                }
            } else {
                model.wordDetail?.let {
                    setContent(null, it)
                    it.id?.let { id -> wordIdForWordStatus = id }
                }
            }
        }
        // 监听发音次数
        model.sound.observe(viewLifecycleOwner) {
            // A count of zero or less stops playback. If a correct answer has armed isToNet, the
            // flag is reset first so that the next zero does not trigger another load, and the
            // next word is fetched 100 ms later.
            if (it <= 0) {
                if (model.isToNet.value == true) {
                    model.isToNet.value = false
                    viewBinding?.tvMeans?.postDelayed({
                        getData(false)
                    }, 100)
                }

                return@observe
            }

            // A positive count plays the word once, and mediaPlayerCallback.onCompletion2 passes
            // the current count back to the model.
            if (model.soundUrl.isEmpty()) {
                // 走tts
                TTSUtils.startSpeaking(viewBinding.tvAnswer?.text.toString(), mediaPlayerCallback)
            } else {
                viewBinding?.tvPhonetic?.setImageResource(com.welvalor.memorizewords.R.drawable.icon_horn_yellow2)
                MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
            }
        }
    }

    fun setCurrentPostion(it: Int) {
        (requireActivity() as PlanNewSudtyActivityPure4).setcurrentPosition(it)
    }

    fun getCurrentPostion() {
        currentPosition = (requireActivity() as PlanNewSudtyActivityPure4).getcurrentPosition()
    }

    /**
     * Only one of the two beans is normally given. Each branch fills the answer and meaning text,
     * picks the audio, and shows or hides the tips icon. Setting model.sound here starts playback
     * through the sound observer.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        item?.let {
            val spellWord = item.vocabularyObject?.wordsCode
            viewBinding.tvAnswer.text = spellWord
            // The meaning is the word name, then the translation on a new line when there is one;
            // a missing name becomes "".
            viewBinding.tvMeans.setText("${item.vocabularyObject?.wordsName ?: ""}${if (item.vocabularyObject?.translation.isNullOrEmpty()) "" else "\n${item.vocabularyObject?.translation}"}")
            val symbolPoBan = item?.vocabularyObject?.pronUk
            val soundUrl = item?.vocabularyObject?.soundUs ?: item?.vocabularyObject?.soundUk
            val familiar = item?.isFamiliar
            val isFavorites = item?.isFavorites
            // The US audio is preferred and the UK audio is the fallback. A new URL resets the
            // play count to the fycs setting, or 3 without a setting. Example: with soundUs "a",
            // soundUk "b", an empty model.soundUrl and UK playback selected, the URL becomes "a"
            // here and then "b" below, so the count is set twice.
            if (soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val soundUk = item?.vocabularyObject?.soundUk
            // When UK playback is selected, the UK audio overrides the choice above, even when it
            // is null (stored as "").
            if (!isPlayUsPhonetic && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val symbolChBan = item?.vocabularyObject?.pronUs
            val symbolUk = item?.vocabularyObject?.pronUk

            val wordSplit = item.vocabularyObject?.wordSplit
            // Without a word split, only the tips icon is shown and the helper keeps whatever it
            // held. resumeClear clears the helper before each new load.
            if(wordSplit.isNullOrEmpty()) {
                // 展示tips图标
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            }else {
                splitPronounceHelper.setData4(item.vocabularyObject)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE

            }
        }

        item2?.let {
            val spellWord = item2?.wordsCode
            val symbolPoBan = item2?.pronUk
            val soundUrl = item2?.soundUs ?: item2?.soundUk
            val familiar = item2?.isFamiliar
            val isFavorites = item2?.isFavorites
            // Same audio choice as above, but the count defaults to 2 when no setting exists.
            if (soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                model.sound.value = currentSetting?.fycs ?: 2
            }
            val soundUk = item2?.soundUk
            if (!isPlayUsPhonetic && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 2
            }
            viewBinding.tvAnswer.text = spellWord
            val symbolChBan = item2?.pronUs
            val symbolUk = item2?.pronUk
            viewBinding.tvMeans.setText(
                "${item2?.wordsName?:""}${if (item2?.translation.isNullOrEmpty())"" else "\n${item2?.translation}"
                }"
            )

            val word = item2?.translation
            val wordSplit = item2.wordSplit
            if(wordSplit.isNullOrEmpty()) {
                // 展示tips图标
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            }else {
                splitPronounceHelper.setData3(item2)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE

            }
        }

        // These views are hidden in onViewCreated until the first word has been shown.
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
    }

    fun setContentForParentActivity(it: ReciteVocabularyListGetWordBean?) {
        // Runs only once the fragment is resumed. This matters because onPause clears wordDetail
        // and id, and anything set before that would be wiped.
        lifecycleScope.launchWhenResumed {
            model.wordDetail = it
            model.id = it?.infoId ?: ""
            setContent(null, it)
        }
    }

    private fun wordLexiconGetWordInfo() {
        // The position comes from the host activity rather than the fragment's own argument, so
        // the activity must already hold the current index.
        getCurrentPostion()
        if (datas.size > currentPosition) {
            // This local model shadows the view model field inside this block.
            val model = datas.getOrNull(currentPosition)
            model?.infoId?.let {
                // The callback shows the word through the WordLexiconGetWordInfoBean overload of
                // setContent.
                modelSignle.wordLexiconGetWordInfo(it) { info -> setContent(info) }
                modelSignle.getHomeKSBDCBJ(it, true)
            }
        }
    }

    private fun wordLexiconGetBookUnitWord() {
        // The server list replaces datas only when no list was passed in. totalCount always
        // follows datas, and the word at the current position is fetched afterwards.
        unitId?.let {
            modelSignle.wordLexiconGetBookUnitWord(it) { bean ->
                bean?.wordInfoList?.let {
                    if (list.isEmpty()) {
                        datas.clear()
                        datas.addAll(it)
                    }
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?,
        ) {
        // Each bean that is present overrides the tab flags set by the one before it, in the order
        // item, item2, wordInfo. The split tab follows a non-empty wordSplit, and the spell tab
        // follows a non-empty wordInfoSpellList.
        item?.let {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!(item?.vocabularyObject?.wordSplit.isNullOrEmpty()))
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(!(item?.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()))
            item?.vocabularyObject?.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(it.size > 0)

            }
        }
        item2?.let {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!(item2?.wordSplit.isNullOrEmpty()))
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(!(item2?.wordInfoSpellList.isNullOrEmpty()))
            item2?.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(it.size > 0)

            }
        }
        wordInfo?.let {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!(wordInfo?.wordSplit.isNullOrEmpty()))
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(!(wordInfo?.wordInfoSpellList.isNullOrEmpty()))
            wordInfo?.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(it.size > 0)

            }
        }

        (requireActivity() as PlanNewSudtyActivityPure4).setTabVisible()
    }

    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        // The info is kept on modelSignle as currentWord. The audio choice follows the comment
        // below, and the count defaults to 3.
        modelSignle.currentWord = wordInfo
        val phonetic = if (isPlayUsPhonetic) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        // The UK audio is used, or with US playback on the US audio with the UK one as fallback.
        if (phonetic != model.soundUrl) {
            model.soundUrl = phonetic ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }

        val wordSplit = wordInfo?.wordSplit
        if(wordSplit.isNullOrEmpty()) {
            // 展示tips图标
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        }else {
            // The split helper takes a ReciteVocabularyListGetWordBean, so the info is converted
            // first.
            wordInfo?.let { splitPronounceHelper.setData3(assmbaleData(it)) }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
    }

    /**
     * Copies only the US split, the UK and US audio, the spell list, phonics, the English word and
     * the word split; every other field is null. The arguments are positional, so they depend on
     * the exact order of the constructor's parameters.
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
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            wordInfo.phoneticUsSplit,
            null,
            null,
            null,
            null,
            null,
            wordInfo.phoneticEnAudio,
            wordInfo.phoneticUsAudio,
            null,
            null,
            null,
            null,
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

    fun resumeClear() {
        splitPronounceHelper.clearAllAdapter()
        viewBinding.tvMeans.setText("")
    }

    private fun getData(isRefresh: Boolean) {
        // Old split items and the meaning text are cleared before the request, so the previous
        // word does not stay visible while the next one loads.
        resumeClear()
        // 清空上次的缓存
        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    override fun getBaseModel(): BaseModel? {
        return model
    }

    val splitPronounceHelper = SplitPronounceHelper3()

    override fun onResume() {
        super.onResume()
        countDownTimer.resume()
    }

    /**
     * Clearing wordDetail and both ids means the next contentSuccess shows the selected list
     * entry, unless setContentForParentActivity sets a word again after resume.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
        model.wordDetail = null
        resumeClear()
        model.id = ""
        model.wordId = ""
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    val mediaPlayerCallback = object : MediaPlayerCallback() {

        fun onStart() {
        }

        fun onPause() {
            viewBinding?.tvPhonetic?.setImageResource(com.welvalor.memorizewords.R.drawable.icon_horn_yellow_long)
        }

        fun onStop() {
            viewBinding.tvPhonetic?.setImageResource(com.welvalor.memorizewords.R.drawable.icon_horn_yellow_long)
        }

        // When playback finishes, the idle horn icon is restored and the model is asked to repeat
        // using the current count, or 0 when the count has no value.
        override fun onCompletion2(mp: android.media.MediaPlayer?) {
            viewBinding.tvPhonetic?.setImageResource(com.welvalor.memorizewords.R.drawable.icon_horn_yellow_long)
            model.repeatSound1(model.sound.value ?: 0, lifecycleScope)
        }

        fun onError(e: String?) {
            viewBinding.tvPhonetic?.setImageResource(com.welvalor.memorizewords.R.drawable.icon_horn_yellow_long)
        }

    }

    /** 计时器*/
    private val countDownTimer by lazy {
        // The timer holds only a paused flag; cancel leaves it paused just as pause does.
        object {
            private var isPaused = false

            fun resume() {
                isPaused = false
            }

            fun pause() {
                isPaused = true
            }

            fun cancel() {
                isPaused = true
            }
        }
    }

    /**
     * The unit word list for textbook mode. It is indexed by the activity's current position.
     */
    private var datas = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()
    private var totalCount = 0

    /**
     * Read once when the fragment is constructed, so changing the voice setting later does not
     * affect this instance.
     */
    private var isShowGifEffectPlayMusic = isPlayVoice
    /**
     * 播放答题结果音效，答对时显示结果图标
     */
    private fun reportWord(isCorrect: Boolean) {
        // The result sound plays only when voice effects were enabled at construction. The result
        // icon is shown only for a correct answer.
        if (isShowGifEffectPlayMusic) {
            if (isCorrect) MediaPlayerUtils.getInstance().playRaw(com.welvalor.memorizewords.R.raw.success, null)
            else MediaPlayerUtils.getInstance().playRaw(com.welvalor.memorizewords.R.raw.failure2, null)
        }
        if (isCorrect)
            viewBinding?.ivResult?.visibility = View.VISIBLE

    }

    /** 0.5s后切换到下一个*/
    fun setRight(isRight: Boolean) {
        reportWord(isRight)
         // After a correct answer, the 500 ms delay lets the result show before the icon is
         // hidden. The count is set to 1 so that the word plays once, and isToNet is armed so that
         // the count reaching zero or less loads the next word.
         if(isRight) {
             viewBinding.tvMeans.postDelayed({
                 viewBinding?.ivResult?.visibility = View.GONE
                 model.sound.value = 1
                 model.isToNet.value = true
             }, 500)
         }

    }

}
