/*
 * Runs one word-spelling step of a breakthrough practice screen, hosted by
 * BreakPracticeActivityPure4. Creation arguments pick the data source: the home list loaded
 * through model, or a textbook unit's word list passed as JSON or fetched through modelSignle.
 * Either way, content reaches setContent, which fills the answer and meaning views, limits the
 * input length and decides which pronunciation URL to use. Typed text flows into the adapter and
 * the custom keyboard dialog; a correct result is reported to the host activity and the word is
 * replayed. A one-second timer keeps the keyboard open, and the LiveData field model.sound
 * triggers the delayed audio playback.
 */
package com.welvalor.memorizewords.fragment

import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.BaseCountDownTimer
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.BreakPracticeActivityPure4
import com.welvalor.memorizewords.adapter.WriteWordsAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentBreak6PureBinding
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.mmkv.isShowBreakthroughKeyboard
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
import com.welvalor.memorizewords.utils.ToasterUtilsI
import java.util.Locale

class PureBreak6Fragment : BaseFragment<FragmentBreak6PureBinding>() {

    companion object {

        /**
         * 创建实例
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            list: String? = null,
        ) = PureBreak6Fragment().apply {
            // Each key written here is read back in onCreate under the same name, so renaming a
            // key on only one side silently falls back to the onCreate default.
            val bundle = Bundle()
            bundle.putString("infoId", modelId)
            bundle.putBoolean("is_switch_spell_practice", isSwitch)
            bundle.putBoolean("is_relearning", isRelearning)
            bundle.putBoolean("is_from_textbook", isFromTextbook)
            bundle.putString("unit_id", unitId)
            bundle.putInt("current_position", currentPosition)
            bundle.putString("list", list)
            this.arguments = bundle
        }
    }

    /**
     * Plain holder for a ZiRanPingDuBean; it is only read and written through setBean and getBean.
     */
    private var bean: ZiRanPingDuBean? = null

    private var currentPosition = 0

    var isAnswerRight = false

    private var isFromTextbook = false

    private var isRelearning = false

    var json: String? = null

    private var totalCount = 0

    private var userClick = false
    /**
     * 业务
     */
    internal val model: DetailJDActivity2Model2 by viewModels()

    /**
     * 用于单词状态的单词id
     */
    private var wordIdForWordStatus = ""

    /**
     * 单词业务
     */
    private val modelSignle: WordsDetailActivityModel by viewModels()

    private var modelId = ""

    private var isSwitch = true

    var isWord = true

    private val modelBreak: BreakThrough1ActivityModel by viewModels()

    /**
     * 读音拆分
     */
    private val splitPronounceHelper = SplitPronounceHelper3()

    /**
     * 单词拼写适配器
     */
    private val mAdapter = WriteWordsAdapter2(true) {
        // Invoked by the adapter with a correct result: plays the success sound and reports to the
        // activity at once, then after one second hides the result icon and sets sound to 1, which
        // makes the sound observer play the word once.
        reportWord(true)
        viewBinding.tvMeans.postDelayed({
            // The delay can outlast the view, so the binding is checked first.
            if (viewBinding == null) return@postDelayed
            viewBinding?.ivResult?.visibility = View.GONE
            isAnswerRight = true
            model.sound.value = 1
        }, 1000)
    }.apply {
        setOnItemClickListener { _, view, _ ->
            //弹出键盘
            viewBinding?.apply {
                etWord?.let {
                    // Mode 2 opens the custom keyboard dialog, and only once the answer word is
                    // loaded, because the dialog needs the correct word to compare against; any
                    // other mode shows the system soft keyboard.
                    if (isShowBreakthroughKeyboard == 2) {
                        if (viewBinding.tvAnswer.text.toString().isNotEmpty()) {
                            keyBoardDialog.setCorrectAndInput(
                                viewBinding.tvAnswer.text.toString(), it.text.toString()
                            ); if (!keyBoardDialog.isShowing) {
                                keyBoardDialog.show()
                            }
                        }
                    } else {
                        KeyboardUtils.showSoftInput(it)
                    }
                }
            }
        }
    }

    /**
     * 单元id
     */
    private var unitId = ""

    /**
     * 单词列表json
     */
    private var list = ""

    fun setBean(bean: ZiRanPingDuBean?) {
        this.bean = bean
    }

    fun getBean(): ZiRanPingDuBean? {
        return bean
    }

    /**
     * 键盘输入
     * 2：自定义键盘，其他：软键盘
     */
    fun showInput(et: EditText) {
        // Same rule as the adapter's item click: mode 2 uses KeyboardViewDialog with the correct
        // word and the current input, and any other mode uses the soft keyboard. The dialog is
        // shown only if it is not already open.
        if (isShowBreakthroughKeyboard == 2) {
            if (viewBinding.tvAnswer.text.toString().isNotEmpty()) {
                keyBoardDialog.setCorrectAndInput(
                    viewBinding.tvAnswer.text.toString(), et.text.toString()
                )
                if (keyBoardDialog.isShowing.not()) {
                    keyBoardDialog.show()
                }
            }
        } else {
            KeyboardUtils.showSoftInput(et)
        }
    }

    fun showKeyBoard() {
        // Waits one second before focusing etWord and opening the soft keyboard. The timer, the
        // dialog's cancel callback and media completion all call this, so repeated calls each post
        // their own delayed request.
        viewBinding?.etWord?.let {
            it.postDelayed({
                if (viewBinding == null) return@postDelayed
                viewBinding?.etWord?.requestFocus()
                KeyboardUtils.showSoftInput(viewBinding.etWord)
            }, 1000)
        }
    }

    /**
     * Reads the arguments packed by newInstance; each default matches the one newInstance uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            modelId = bundle.getString("infoId", "")
            isSwitch = bundle.getBoolean("is_switch_spell_practice", true)

            isRelearning = bundle.getBoolean("is_relearning", false)
            //是否是通过教材进入
            isFromTextbook = bundle.getBoolean("is_from_textbook", false)
            unitId = bundle.getString("unit_id", "")
            currentPosition = bundle.getInt("current_position", 0)
            list = bundle.getString("list", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the answer, phonetic and commit controls until setContent reveals them, so no
        // half-filled word is shown while data loads.
        viewBinding.apply {
            tvPhonetic.isInvisible = true
            getAnswer.isInvisible = true
            tetAnswer.isInvisible = true
            ivResult.visibility = View.GONE
            model.isRelearning = isRelearning

            recyclerViewAnswer.isInvisible = true
            ivCommit.isInvisible = true
            tvList.isVisible = false
            ivList.isVisible = false
            if (list.isNotEmpty()) {
                // A word list passed as JSON becomes datas; wordLexiconGetBookUnitWord then keeps
                // it instead of the fetched list.
                datas = GsonUtils.fromJson(
                    list,
                    GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java),
                )
            }
            // Copies the current book's day, user-book and book ids into the model before any
            // request is made.
            currentBook?.run {
                model.learnDayId = did
                model.userBooksId = uid
                model.englishBooksId = eid
            }
            model.id = modelId
            model.wordId = modelId
            // Whenever fxcydcda emits, the root is marked selected and the model's selected
            // content is shown again.
            model.fxcydcda.observe(viewLifecycleOwner) {
                viewBinding.run {
                    root.isSelected = true
                    model.getSelectedContent()?.run {
                        setContent(this@run)
                    }
                }
            }
            // The reveal button copies the meaning into tetAnswer, counts the word as answered
            // correctly through setRight, and fetches details for the current position.
            getAnswer.setOnClickListener(object : OnMultiClickListener(500) {
                override fun onMultiClick(v: View) {
                    viewBinding.ivResult.visibility = View.VISIBLE
                    viewBinding.tetAnswer.setText("${viewBinding.tvMeans.text}")
                    model.sound.value = 1
                    setRight(true)
                    model.isToNet.value = true
                    wordLexiconGetWordInfo()
                }
            })
            tvPhonetic.setOnClickListener(object : OnMultiClickListener(500) {
                override fun onMultiClick(v: View) {
                    // With no recorded URL, the answer text is spoken by TTS; otherwise the URL is
                    // played. mediaPlayerCallback reopens the keyboard when playback ends.
                    if (model.soundUrl.isEmpty()) {
                        TTSUtils.startSpeaking(
                            viewBinding.tvAnswer.text.toString(), mediaPlayerCallback
                        )
                    } else {
                        MediaPlayerUtils.getInstance()
                            .play(model.soundUrl, mediaPlayerCallback)
                    }
                }
            })
            //内容加载成功
            model.contentSuccess.observe(viewLifecycleOwner) {
                // An empty model.id means home-list mode, so the selected ListBean is shown;
                // otherwise the fetched word detail is shown. Both branches remember the id in
                // wordIdForWordStatus.
                if (model.id.isEmpty()) {
                    model.getSelectedContent()?.run {
                        setContent(this@run)
                        vocabularyObject?.infoId?.let { wordId ->
                            this@PureBreak6Fragment.wordIdForWordStatus = wordId
                        }
                    }
                } else {
                    model.wordDetail?.run {
                        setContent(item2 = this@run)
                        id?.let { wordId ->
                            this@PureBreak6Fragment.wordIdForWordStatus = wordId
                        }
                    }
                }
            }
            //播放次数
            model.sound.observe(viewLifecycleOwner) {
                // Only positive values play; setContent for a ReciteVocabularyListGetWordBean sets
                // 0, so changing the URL there triggers no playback. Each positive emission plays
                // the word once, 100 ms later.
                if (it <= 0) return@observe
                viewBinding.etWord.postDelayed({
                    if (viewBinding == null) return@postDelayed
                    // Playback reads soundUrl when the delayed task runs, not when the value was
                    // emitted.
                    if (model.soundUrl.isEmpty()) {
                        TTSUtils.startSpeaking(
                            viewBinding?.tvAnswer?.text.toString(), mediaPlayerCallback
                        )
                    } else {
                        //网络
                        viewBinding?.tvPhonetic?.callOnClick()
                    }
                }, 100)
            }
            //文本变化监听
            etWord.addTextChangedListener(object : TextWatcher {


                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // After every edit, the adapter is given the typed text and the answer word so it
                // can redraw the letter cells.
                override fun afterTextChanged(s: Editable?) {
                    // 监听输入内容变化
                    if (viewBinding.tvAnswer.text != null) {
                        mAdapter.showText(
                            viewBinding.etWord.text.toString(),
                            viewBinding.tvAnswer.text.toString()
                        )
                    }
                }
            })
            recyclerView.adapter = mAdapter
            ivCommit.setOnClickListener(object : OnMultiClickListener(500) {
                override fun onMultiClick(v: View) {
                    // The commit button re-sends the current input and answer to the adapter.
                    userClick=true
                    //提交
                    mAdapter.showText(
                        viewBinding.etWord.text.toString(), viewBinding.tvAnswer.text.toString()
                    )
                }
            })


        }
    }

    /**
     * Both position helpers cast the host to BreakPracticeActivityPure4; with any other host the
     * cast throws ClassCastException.
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as BreakPracticeActivityPure4).setcurrentPosition(currentPosition)
    }

    fun getCurrentPostion() {
        currentPosition = (requireActivity() as BreakPracticeActivityPure4).getcurrentPosition()
    }

    /**
     * 设置显示内容
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        // Home-list item: the US audio is preferred, and a changed URL sets sound to the
        // configured count fycs, or 3 without a setting.
        item?.let {
            it.vocabularyObject?.wordsCode
            it.vocabularyObject?.pronUk
            val vocabularyObject = it.vocabularyObject

            val uk = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            it.isFamiliar
            it.isFavorites

            //播放声音
            if (uk != model.soundUrl) {
                model.soundUrl = uk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            // With the British setting, a second check swaps in soundUk. For example, with soundUs
            // "u", soundUk "k" and isPlayUsPhonetic false, the URL becomes "u", then "k", and
            // sound is set both times.
            fun playUK() {
                //非美式发音时播放英式发音
                if (isPlayUsPhonetic.not()) {
                    val uk = vocabularyObject?.soundUk
                    //播放声音
                    if (uk != model.soundUrl) {
                        model.soundUrl = uk ?: ""
                        model.sound.value = currentSetting?.fycs ?: 3
                    }
                }
            }
            playUK()
            vocabularyObject?.pronUs
            vocabularyObject?.pronUk
        }
        item2?.let { bean ->
            bean.run {
                //单词
                val wordName = wordsCode
                bean.pronUk
                // Same US-then-UK choice as above, but sound is set to 0, so the URL is updated
                // without autoplay.
                val uk = soundUs ?: soundUk
                isFamiliar
                isFavorites

                //播放声音
                if (uk != model.soundUrl) {
                    model.soundUrl = uk ?: ""
                    model.sound.value = 0
                }
                fun playUK() {
                    //非美式发音时播放英式发音
                    if (isPlayUsPhonetic.not()) {
                        val uk = soundUk
                        //播放声音
                        if (uk != model.soundUrl) {
                            model.soundUrl = uk ?: ""
                            model.sound.value = 0
                        }
                    }
                }
                playUK()
                viewBinding.apply {
                    tvAnswer.text = wordName
                    // Clearing the input and capping it at the word's length (for example 5
                    // characters for "apple") keeps the typed text aligned with the letter cells.
                    etWord.setText("")
                    if (wordName != null) {
                        etWord.filters =
                            arrayOf<InputFilter>(InputFilter.LengthFilter(wordName.length))
                    }

                    // The keyboard is opened 100 ms later, after the new text and filter are
                    // applied.
                    etWord.postDelayed({
                        if (viewBinding == null) return@postDelayed
                        showInput(viewBinding.etWord)
                    }, 100)
                }
                //美式音标
                bean.pronUs
                //英式音标
                bean.pronUk
                // The meaning shows wordsName, plus the translation on a new line only when the
                // translation is non-empty; a null name shows as empty.
                viewBinding.tvMeans.text = "${wordsName ?: ""}${
                    translation?.isNotEmpty()?.let {
                        if (it) "\n${translation}" else ""
                    } ?: ""
                }"
                splitPronounceHelper.setData3(bean)
            }
        }
        // Runs for both content types and undoes the hiding done in onViewCreated.
        viewBinding.apply {
            tvPhonetic.isVisible = true
            getAnswer.isVisible = true
            tetAnswer.isVisible = true
            ivCommit.isInvisible = false
        }
    }

    /**
     * 单词
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {

        // Stores the word detail in the word model and, only with the British setting, switches
        // the audio to phoneticEnAudio with the configured play count.
        modelSignle.currentWord = wordInfo
        val phoneticEnAudio = wordInfo?.phoneticEnAudio
        //非美式发音时播放英式发音
        if (isPlayUsPhonetic.not() && phoneticEnAudio != model.soundUrl) {
            model.soundUrl = phoneticEnAudio ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }
    }

    fun setContentForParentActivity(reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?) {
        // launchWhenResumed postpones the update until the fragment is resumed, so the activity
        // can pass a word before this page is on screen.
        lifecycleScope.launchWhenResumed {
            model.id = reciteVocabularyListGetWordBean?.id.toString()
            setContent(item2 = reciteVocabularyListGetWordBean)
        }
    }


    /**
     * 输入框失去焦点时重新弹出键盘
     */
    val countDownTimer by lazy {
        // Long.MAX_VALUE makes the timer effectively endless. Every second it checks etWord and,
        // if focus was lost, requests the keyboard again. onResume and onPause resume and pause
        // it; onDestroyView cancels it.
        object : BaseCountDownTimer(Long.MAX_VALUE, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                val b = viewBinding.etWord.hasFocus()
                if (b.not()) {
                    showKeyBoard()
                }
            }

            override fun onFinish() {}
        }
    }

    /**
     * 总集合
     */
    private var datas: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo> = ArrayList()

    /**
     * 获取当前位置的单词详情
     */
    private fun wordLexiconGetWordInfo() {
        // The position is first refreshed from the activity, so the detail request follows the
        // activity's page and not a stale local value.
        getCurrentPostion()
        // An out-of-range position or a null infoId sends no request; the result callback is
        // empty.
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.apply {
                infoId?.run {
                    modelSignle.wordLexiconGetWordInfo(this) { }
                }
            }
        }
    }

    /**
     * 获取单元单词
     */
    private fun wordLexiconGetBookUnitWord() {
        // The fetched list replaces datas only when no JSON list was passed in; totalCount always
        // reflects whatever datas now holds.
        modelSignle.wordLexiconGetBookUnitWord(unitId) {
            it?.wordInfoList?.let { wordInfoList ->
                //未传入单词列表时使用接口返回的数据
                if (list.isEmpty()) {
                    datas.clear()
                    datas.addAll(wordInfoList)
                }
                totalCount = datas.size
                wordLexiconGetWordInfo()
            }
        }
    }

    /**
     * 根据拆分和拼读数据设置页签显示
     */
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?
    ) {
        // Each non-null argument overwrites both flags: isShowCF is set when a word split exists,
        // and isShowZR when the spell list is non-empty. With several arguments, wordInfo is
        // applied last and wins. The activity then refreshes its tabs.
        item?.let {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = it.vocabularyObject?.wordSplit.isNullOrEmpty().not()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.vocabularyObject?.wordInfoSpellList.isNullOrEmpty().not()
            it.vocabularyObject?.wordInfoSpellList?.let { spellList ->
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = spellList.size > 0
            }
        }
        item2?.let {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = it.wordSplit.isNullOrEmpty().not()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.wordInfoSpellList.isNullOrEmpty().not()
            it.wordInfoSpellList?.let { spellList ->
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = spellList.size > 0
            }
        }
        wordInfo?.let {
            (requireActivity() as BreakPracticeActivityPure4).isShowCF = it.wordSplit.isNullOrEmpty().not()
            (requireActivity() as BreakPracticeActivityPure4).isShowZR = it.wordInfoSpellList.isNullOrEmpty().not()
            it.wordInfoSpellList?.let { spellList ->
                (requireActivity() as BreakPracticeActivityPure4).isShowZR = spellList.size > 0
            }
        }
        (requireActivity() as BreakPracticeActivityPure4).setTabVisible()
    }

    /**
     * Builds a ReciteVocabularyListGetWordBean from a word-info response. Only the audio, split,
     * spelling, phonics and code fields are filled; id, translation and names stay null.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        //组装返回数据
        val bean = ReciteVocabularyListGetWordBean(
            createTime = null,
            id = null,
            isFavorites = null,
            phoneticEnSplit = wordInfo.phoneticUsSplit,
            phoneticUsSplit = null,
            pronUk = null,
            pronUs = null,
            soundUk = wordInfo.phoneticEnAudio,
            soundUs = wordInfo.phoneticUsAudio,
            translation = null,
            wordInfoSpellList = wordInfo.wordInfoSpellList,
            wordPhonics = wordInfo.wordPhonics,
            wordSplit = wordInfo.wordSplit,
            wordsName = null,
            wordsCode = wordInfo.english,
            unitId = null,
            infoId = null,
        )
        return bean
    }

    /**
     * Empties the input and the meaning text; onPause and getData both call it before other work.
     */
    fun resumeClear() {
        viewBinding.apply {
            //清除
            etWord.setText("")
            tvMeans.text = ""
        }
    }

    private var userInput = ""

    private fun getData(isRefresh: Boolean) {
        //初始化
        resumeClear()
        // Home mode clears the cached contents before reloading; textbook mode loads the unit
        // words, which ends in a word-info request.
        if (isFromTextbook.not()) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    override fun onResume() {
        countDownTimer.resume()
        super.onResume()
    }

    /**
     * Leaving the page drops the word detail, clears the inputs, closes the dialog and blanks both
     * ids, so contentSuccess treats the next load as fresh.
     */
    override fun onPause() {
        countDownTimer.pause()
        super.onPause()
        model.wordDetail = null
        resumeClear()
        keyBoardDialog.dismiss()
        model.id = ""
        model.wordId = ""
    }

    /**
     * Read once when the fragment is built, so a later change to isPlayVoice affects only new
     * instances.
     */
    private var isShowGifEffectPlayMusic = isPlayVoice

    private fun reportWord(isCorrect: Boolean) {
        // The result sound depends only on that flag; the activity is told through setBreakForAuto
        // only for a correct answer.
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance()
                .playRaw(if (isCorrect) R.raw.success else R.raw.failure2, null)
        }

        if (isCorrect) {
            viewBinding.ivResult.visibility = View.VISIBLE
            (requireActivity() as BreakPracticeActivityPure4).setBreakForAuto()
        }
    }

    /**
     * 答题结果
     */
    fun setRight(isRight: Boolean) {
        //播放结果音效
        reportWord(isRight)
        // A correct answer triggers the same delayed sequence as the adapter callback, and also
        // sets isToNet to true.
        if (isRight) {
            viewBinding.tvMeans.postDelayed({
                if (viewBinding == null) return@postDelayed
                viewBinding?.ivResult?.visibility = View.GONE
                model.sound.value = 1
                //接口传递值
                model.isToNet.value = true
            }, 1000)
        }

    }

    private val keyBoardDialog: KeyboardViewDialog by lazy {
        // Input typed in the dialog is checked by showText against the answer word; cancelling the
        // dialog opens the soft keyboard again.
        KeyboardViewDialog(mActivity, { input ->
            showText(input, viewBinding.tvAnswer.text.toString())
        }, {
            //取消后接着弹出键盘
            showKeyBoard()
        })
    }
    /**
     * 将用户输入与单词逐字比对（忽略大小写）；
     * 长度不同时去掉非字母数字字符后再整体比较
     */
    fun showText(input: String?, currentWord: String?) {
        //初始化输入的字符列表
        val inputList = mutableListOf<Char>()
        val inputLength = input?.length ?: 0
        // Empty input counts as wrong at once and skips the comparison.
        if (!input.isNullOrEmpty()) {
            for (value in input) {
                inputList.add(value)
            }

        } else {
            ToasterUtilsI.warning("字母拼写错误")
            reportWord(false)

        }
        //输入和当前单词都不为空时进行比较
        if (!input.isNullOrEmpty() && !currentWord.isNullOrEmpty()) {
            //输入长度与单词长度相等时逐字比较
            if (inputList.size == currentWord.length) {
                // droit stays false after the first mismatch. The verdict is given only at the
                // last index, so a single message is shown; for example, "CaT" against "cat" is
                // judged correct.
                var droit = true
                for ((index, value) in inputList.withIndex()) {
                    //判断每个字母是否相等，忽略大小写
                    droit =
                        if (currentWord[index].equals(value, ignoreCase = true)) droit else false
                    //判断当前位置是否为当前单词的最后一个字母所在的位置
                    if (index == currentWord.length - 1 && droit) {

                        ToasterUtilsI.warning("字母拼写正确")
                        reportWord(true)
                        viewBinding.tvMeans.postDelayed({
                            if (viewBinding == null) return@postDelayed
                            viewBinding?.ivResult?.visibility = View.GONE
                            isAnswerRight = true
                            model.sound.value = 1
                        }, 1000)

                    } else if (index == currentWord.length - 1 && !droit) {
                        ToasterUtilsI.warning("字母拼写错误")
                        reportWord(false)
                    }

                }

            } else {
                // Unequal lengths are compared after stripping non-alphanumeric characters from
                // both strings. For example, "icecream" (8 chars) and "ice-cream" (9 chars) both
                // become "icecream" and pass. A mismatch in this branch shows no message.
                fun interruptOrTrue(str: String) =
                    str.replace(Regex("[^a-zA-Z0-9]"), "")

                val str = interruptOrTrue(currentWord)
                userInput = ""
                for (s in inputList) {
                    userInput += s
                }
                userInput = interruptOrTrue(userInput)

                if (userInput.lowercase(Locale.ROOT) == str.lowercase(Locale.ROOT)) {
                    ToasterUtilsI.warning("字母拼写正确")
                    reportWord(true)
                    viewBinding.tvMeans.postDelayed({
                        if (viewBinding == null) return@postDelayed
                        viewBinding.ivResult?.visibility = View.GONE
                        isAnswerRight = true
                        model.sound.value = 1
                    }, 1000)
                }

            }

        }

        //补齐空格，使输入字符数与单词长度相等
        if (!currentWord.isNullOrEmpty()) {
            // The count is the number of missing characters. For example, "abc" against "apple"
            // adds 5 - 3 = 2 spaces; longer input gives a negative count, so nothing is added.
            val count = if (input.isNullOrEmpty()) {
                currentWord.length
            } else {
                currentWord.length - inputLength
            }
            for (i in 0 until count) {
                inputList.add(' ')
            }
        }
    }

    override fun onDestroyView() {
        // Stops the timer, the media players and TTS while the view still exists, because their
        // callbacks touch the binding.
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroyView()
    }

    /**
     * 获得基类Model
     */
    override fun getBaseModel(): BaseModel {
        // The base fragment receives the page model.
        return model
    }

    val mediaPlayerCallback = object : MediaPlayerCallback() {

        fun onPrepared(totalDuration: Int) {}

        // When the pronunciation finishes, the keyboard is brought back so the learner can type.
        override fun onCompletion2(mp: android.media.MediaPlayer?) {
            showKeyBoard()
        }

        fun onProgress(currentProgress: Int, totalDuration: Int) {}

        fun onError(error: String?) {}
    }
}
