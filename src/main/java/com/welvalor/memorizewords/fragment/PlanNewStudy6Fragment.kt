/*
 * Runs one spelling exercise: the word's name and translation go into tvMeans, the hidden target
 * spelling into tvAnswer, and every edit of etWord is passed with that target to
 * WriteWordsAdapter2, whose listener reports a correct answer. A word arrives either from the
 * parent activity through setContentForParentActivity or from the model's LiveData observers, and
 * setting model.soundUrl plus model.sound drives pronunciation through the sound observer's posted
 * runnable. Arguments written by newInstance are read in onCreate before onViewCreated uses them,
 * and onPause clears the model's ids and word detail so the next resume starts blank. Input comes
 * from the system soft keyboard or from KeyboardViewDialog, chosen by whether
 * isShowBreakthroughKeyboard equals 2.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.preventDuplicateClick
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.PlanNewSudtyActivityPure4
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
import com.welvalor.memorizewords.utils.ToasterUtilsI
import java.util.Locale

/**
 * Several methods cast requireActivity() to PlanNewSudtyActivityPure4, so this fragment must be
 * hosted by that activity or those calls throw ClassCastException.
 */
class PlanNewStudy6Fragment :
    BaseFragment<FragmentBreak6PureBinding>() {

    var bean: ZiRanPingDuBean? = null
    var json: String? = null

    private var totalCount = 0           // 总单词数
    private var currentPosition = 0      //当前题目
    private var userClick = false//用户主动点击
    val model: DetailJDActivity2Model2 by viewModels()
    /**
     * Set by the contentSuccess observer to the infoId of the selected list entry, or to the id of
     * model.wordDetail when a word id is present.
     */
    private var wordIdForWordStatus: String = ""

    private val modelSignle: WordsDetailActivityModel by viewModels()

    /**
     * Read from the "infoId" argument and copied into both model.id and model.wordId in
     * onViewCreated; an empty value makes contentSuccess take the selected-list branch.
     */
    private var modelId: String = ""

    private var isSwitch = true

    var isWord: Boolean = true

    private val modelBreak: BreakThrough1ActivityModel by viewModels()

    /**
     * Receives each ReciteVocabularyListGetWordBean through setData3 when setContent shows it.
     */
    private val splitPronounceHelper =
        SplitPronounceHelper3()

    private var isRelearning: Boolean = false

    /**
     * 是否从教材进入
     */
    private var isFromTextbook: Boolean = false
    private var unitId = ""
    /**
     * JSON array of WordInfo passed as an argument; when non-empty it seeds datas and stops the
     * unit-word request from replacing them.
     */
    private var list = ""
    /**
     * On a correct spelling the result is reported at once and PlanNewStudy6FragmentAdapterRunnable runs one second
     * later.
     */
    private val mAdapter =
        WriteWordsAdapter2(
            true,
            listener = {
                reportWord(true)
                viewBinding.tvMeans.postDelayed(
                    PlanNewStudy6FragmentAdapterRunnable(
                        this
                    ), 1000
                )
            },
        ).apply {
            // Tapping any letter cell opens the same input as showInput: in keyboard mode 2 the
            // custom dialog opens only once tvAnswer holds a word, otherwise the system soft
            // keyboard is raised for etWord.
            setOnItemClickListener { adapter, view, position ->
                val et = viewBinding?.etWord
                if (et != null) {
                    if (isShowBreakthroughKeyboard == 2) {
                        if (viewBinding.tvAnswer.text.toString().isNotEmpty()) {
                            // The dialog gets the target word and the current input on every tap,
                            // but show() is only called when it is not already showing.
                            keyBoardDialog.setCorrectAndInput(
                                viewBinding.tvAnswer.text.toString(),
                                et.text.toString()
                            )
                            if (keyBoardDialog.isShowing == false) {
                                keyBoardDialog.show()
                            }
                        }
                    } else {
                        KeyboardUtils.showSoftInput(et)
                    }
                }
            }
        }

    /**
     * Built on first access; onPause dismisses it, and that access creates the dialog even if no
     * input was ever opened.
     */
    private val keyBoardDialog by lazy {
        KeyboardViewDialog(
            mActivity, PlanNewStudy6FragmentKeyBoardInput(this@PlanNewStudy6Fragment),
            PlanNewStudy6FragmentShowKeyBoard(this@PlanNewStudy6Fragment)
        )
    }

    val mediaPlayerCallback = PlanNewStudy6FragmentMediaPlayerCallback(this)


    /**
     * Resumed in onResume, paused in onPause and cancelled in onDestroy, so it only runs while the
     * fragment is in the foreground.
     */
    val countDownTimer by lazy {
        PlanNewStudy6FragmentCountDownTimer(this)
    }
    /**
     * Word list for a textbook unit, filled from the list argument or from the unit request and
     * indexed by the position held by the activity.
     */
    private var datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()

    /**
     * 音效
     */
    private var isShowGifEffectPlayMusic: Boolean = isPlayVoice

    companion object {
        /**
         * @param isFromTextbook 是否从教材进入学习
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition:Int =0,
            list: String? = null,
        ): PlanNewStudy6Fragment {
            // Keys must match those read in onCreate. A null list is stored as null, and getString
            // with a default turns it back into "" there.
            val f = PlanNewStudy6Fragment()
            val args = Bundle()
            args.putString("infoId", modelId)
            args.putBoolean("is_switch_spell_practice", isSwitch)
            args.putBoolean("is_relearning", isRelearning)
            args.putBoolean("is_from_textbook", isFromTextbook)
            args.putString("unit_id", unitId)
            args.putInt("current_position", currentPosition)
            args.putString("list", list)
            f.arguments = args
            return f
        }
    }

    private var userInput = ""


    /**
     * In mode 2, an empty tvAnswer means no word is loaded yet, so nothing opens; other modes
     * always raise the system keyboard.
     */
    fun showInput(et: EditText) {
        if (isShowBreakthroughKeyboard == 2) {
            if (viewBinding.tvAnswer.text.toString().isNotEmpty()) {
                keyBoardDialog.setCorrectAndInput(
                    viewBinding.tvAnswer.text.toString(),
                    et.text.toString()
                )
                if (keyBoardDialog.isShowing == false) {
                    keyBoardDialog.show()
                }
            }


        } else {
            KeyboardUtils.showSoftInput(et)

        }
    }

    /**
     * Waits one second, then focuses etWord and raises the system keyboard whatever the keyboard
     * mode is.
     */
    fun showKeyBoard() {
        viewBinding?.etWord?.postDelayed({
            viewBinding?.etWord?.requestFocus()
            KeyboardUtils.showSoftInput(viewBinding.etWord)
        }, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here so that fields such as list and modelId are set before
        // onViewCreated uses them.
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean(
                "is_switch_spell_practice",
                true
            )
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            list = it.getString("list", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These controls stay INVISIBLE, keeping their layout space, until setContent makes them
        // visible once a word is shown.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE
        /**
         * 隐藏对勾
         */
        viewBinding.ivResult.visibility = View.GONE
        model.isRelearning = isRelearning
        /**
         * 隐藏手动显示答案
         */

        viewBinding.recyclerViewAnswer.visibility = View.INVISIBLE

        /**
         * 隐藏手动提交
         */
        viewBinding.ivCommit.visibility = View.INVISIBLE

        viewBinding.tvList.visibility = View.GONE

        viewBinding.ivList.visibility = View.GONE

        // Parsing here means a non-empty list argument wins over the later unit request, which
        // only fills datas while list is empty.
        if (list.isNotEmpty()) {
            val type = GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
            datas = GsonUtils.fromJson(list, type)

        }

        // With no current book the model's book fields keep their previous values.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        model.id = modelId
        model.wordId = modelId
        // Each update marks the root view selected and shows the model's selected entry, if there
        // is one.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected =true
            model.getSelectedContent()?.let { content ->
                /**
                 * 设置词语信息
                 */
                setContent(content)
            }

            it.size
        }

        // Hands the full correct spelling to the adapter as the input, with a null comparison
        // word, to reveal the answer.
        viewBinding.getAnswer.preventDuplicateClick {
            viewBinding.etWord.requestFocus()
            viewBinding.etWord.clearFocus()
            mAdapter.showText(viewBinding.tvAnswer.text.toString(), null)
        }

        // Setting 1 makes the sound observer schedule one replay of the current URL.
        viewBinding.tvPhonetic.preventDuplicateClick {
            model.sound.value = 1
        }


        // An empty model.id, for example after onPause cleared it, means the word comes from the
        // selected list entry; otherwise model.wordDetail is shown.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let { content ->
                    setContent(content)
                    content.vocabularyObject?.infoId?.let { infoId ->
                        wordIdForWordStatus = infoId
                    }
                }
            } else {
                model.wordDetail?.let { detail ->
                    setContent(
                        item2 = detail
                    )
                    detail.id?.let { id ->
                        wordIdForWordStatus = id
                    }
                }
            }
        }

        model.sound.observe(viewLifecycleOwner) {
            // Values of 0 or less only record the URL change; a positive value schedules playback
            // 100 ms later through PlanNewStudy6FragmentSpeakRunnable.
            if (it <= 0) return@observe
            viewBinding.etWord.postDelayed(PlanNewStudy6FragmentSpeakRunnable(this@PlanNewStudy6Fragment), 100)

        }

        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including the setText("") calls in setContent and resumeClear, re-sends
            // the typed text and the target spelling to the adapter.
            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvAnswer.text?.let {
                    mAdapter.showText(
                        viewBinding.etWord.text.toString(), viewBinding.tvAnswer.text.toString()
                    )
                }

            }

        })

        viewBinding.recyclerView.adapter = mAdapter

        // Same reveal as getAnswer: the full answer goes to the adapter as input with no
        // comparison word.
        viewBinding.ivCommit.preventDuplicateClick {
            viewBinding.etWord.requestFocus()
            viewBinding.etWord.clearFocus()
            mAdapter.showText(viewBinding.tvAnswer.text.toString(), null)
        }
    }

    /**
     * The activity owns the shared position; this fragment only forwards it.
     */
    fun setCurrentPostion(currentPosition: Int) {

        (requireActivity() as PlanNewSudtyActivityPure4).setcurrentPosition(currentPosition)
    }

    fun getCurrentPostion() {

        // Overwrites the local index with the activity's value, so later reads of datas use the
        // activity's position.
        currentPosition = (requireActivity() as PlanNewSudtyActivityPure4).getcurrentPosition()
    }

    var isAnswerRight = false
    /**
     * Both overloads pick a sound URL, US first and then UK, replacing it with UK when US
     * pronunciation is off. For example, with soundUs "a", soundUk "b", US off and soundUrl "",
     * soundUrl becomes "a" and then "b". Only the item2 branch fills tvAnswer, etWord and tvMeans.
     * The controls are made visible even when both arguments are null.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        var soundUS: String? = null


        if (item != null) {
            val wordsCode = item.vocabularyObject?.wordsCode
            val ukPron = item.vocabularyObject?.pronUk
            soundUS = item.vocabularyObject?.soundUs ?: item.vocabularyObject?.soundUk
            val isFamiliar = item.isFamiliar
            val isFavorites = item.isFavorites
            // 优先播放美音，未开启美音时改播英音
            if (soundUS != this.model.soundUrl) {
                this.model.soundUrl = soundUS ?: ""
                // Uses currentSetting's fycs, or 3 when there is no setting; any positive value
                // makes the observer schedule playback.
                this.model.sound.value = currentSetting?.fycs ?: 3
            }
            if (!isPlayUsPhonetic) {
                val soundUK = item.vocabularyObject?.soundUk
                if (soundUK != this.model.soundUrl) {
                    this.model.soundUrl = soundUK ?: ""
                    this.model.sound.value = currentSetting?.fycs ?: 3
                }
            }

            val pronUs = item.vocabularyObject?.pronUs
            val pronUk = item.vocabularyObject?.pronUk
        }
        if (item2 != null) {
            val wordsCode = item2.wordsCode
            val pronUk = item2.pronUk //英式音标
            soundUS = item2.soundUs ?: item2.soundUk
            val isFamiliar = item2.isFamiliar
            val isFavorites = item2.isFavorites

            // 优先播放美音，未开启美音时改播英音
            if (soundUS != this.model.soundUrl) {
                this.model.soundUrl = soundUS ?: ""
                // A value of 0 records the new URL without playback, so a word set through this
                // path is not spoken automatically.
                this.model.sound.value = 0
            }
            if (!isPlayUsPhonetic) {
                val soundUK = item2.soundUk
                if (soundUK != this.model.soundUrl) {
                    this.model.soundUrl = soundUK ?: ""
                    this.model.sound.value = 0
                }

            }


            viewBinding.tvAnswer.text = wordsCode
            // Clearing fires the text watcher, so the adapter shows an empty input against the new
            // answer.
            viewBinding.etWord.setText("")
            wordsCode?.let {
                // Input is capped at the answer's length; for "apple" at most 5 characters can be
                // typed. With a null wordsCode the previous filter stays.
                viewBinding.etWord.filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        it.length
                    )
                )
            }
            viewBinding.etWord.postDelayed({
                showInput(viewBinding.etWord)
            }, 100)
            val usPhonetic = item2.pronUs
            val ukPhonetic = item2.pronUk
            // Name, plus the translation on a new line when present: "apple" with no translation
            // shows "apple", and with "n." it shows "apple\nn.".
            viewBinding.tvMeans.text =
                "${item2.wordsName ?: ""}${if (item2.translation.isNullOrEmpty()) "" else "\n${item2.translation}"}"


            splitPronounceHelper.setData3(item2)

        }


        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
        viewBinding.ivCommit.visibility = View.VISIBLE
    }

    /**
     * launchWhenResumed defers the update until the fragment is resumed, after onPause has cleared
     * model.id and wordDetail, so the new values are not wiped.
     */
    fun setContentForParentActivity(
        reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?,
    ) {
        lifecycleScope.launchWhenResumed {

            model.wordDetail = reciteVocabularyListGetWordBean
            val id = reciteVocabularyListGetWordBean?.infoId ?: ""
            model.id = id
            setContent(null, reciteVocabularyListGetWordBean)
        }
    }

    /**
     * 获取当前位置单词的详情
     */
    private fun wordLexiconGetWordInfo() {
        // The index must come from the activity first, or a stale local position would pick the
        // word.
        getCurrentPostion()

        // Bounds check; with 5 words a position of 5 or more requests nothing.
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.infoId?.let {
                modelSignle.wordLexiconGetWordInfo(it) { }
                modelSignle.getHomeKSBDCBJ(it, true)
            }
        }


    }

    /**
     * 获取教材单元单词
     */
    private fun wordLexiconGetBookUnitWord() {
        // unitId is a non-null String, so the request is made even when it is empty.
        unitId?.let { uid ->
            modelSignle.wordLexiconGetBookUnitWord(uid) { data ->
                data?.wordInfoList?.let {

                    // A list argument keeps its words; the response then only refreshes totalCount
                    // and the detail request.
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

    /**
     * Each non-null source sets the activity's CF and ZR flags, and later sources override earlier
     * ones. For example, an item2 with wordSplit "ap-ple" and an empty spell list gives CF true
     * and ZR false. setTabVisible is called in every case, even when all sources are null.
     */
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?,
    ) {
        item?.let {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!it.vocabularyObject?.wordSplit.isNullOrEmpty())
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                !it.vocabularyObject?.wordInfoSpellList.isNullOrEmpty()
            )
            it.vocabularyObject?.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                    it.size > 0
                )
            }

        }

        item2?.let {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!it.wordSplit.isNullOrEmpty())
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                !it.wordInfoSpellList.isNullOrEmpty()
            )
            it.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                    it.size > 0
                )
            }
        }

        wordInfo?.let {
            (requireActivity() as PlanNewSudtyActivityPure4).setShowCF(!it.wordSplit.isNullOrEmpty())
            (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(
                !it.wordInfoSpellList.isNullOrEmpty()
            )
            it.wordInfoSpellList?.let {
                (requireActivity() as PlanNewSudtyActivityPure4).setShowZR(it.size > 0)
            }
        }

        (requireActivity() as PlanNewSudtyActivityPure4).setTabVisible()


    }

    /**
     * 设置界面内容信息
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        // Stores the word on modelSignle, then changes the sound only when the chosen URL differs
        // from the current one.
        this.modelSignle.currentWord = wordInfo
        val phoneticEnAudio = if (isPlayUsPhonetic) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        // The English clip from the word info is used, or with US pronunciation on the US clip
        // with the English one as fallback, only when the URL has changed.
        if (phoneticEnAudio != this.model.soundUrl) {
            this.model.soundUrl = phoneticEnAudio ?: ""
            this.model.sound.value = currentSetting?.fycs ?: 3
        }
    }

    /**
     * 组装单词详情数据
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        // Ids and translation are left null, so passing the result to setContentForParentActivity
        // sets model.id to "". wordsCode is taken from wordSplit, which then becomes the spelling
        // checked in tvAnswer.
        return ReciteVocabularyListGetWordBean(
            createTime = null,
            id = null,
            phoneticUsSplit = wordInfo.phoneticUsSplit,
            phoneticUs = null,
            soundUs = wordInfo.phoneticUsAudio,
            soundUk = wordInfo.phoneticEnAudio,
            translation = null,
            infoId = null,
            wordInfoSpellList = wordInfo.wordInfoSpellList,
            wordPhonics = wordInfo.wordPhonics,
            pronUk = wordInfo.english,
            wordsCode = wordInfo.wordSplit,
        )
    }

    /**
     * 设置默认空值
     */
    fun resumeClear() {
        // Clearing etWord also fires the text watcher with empty input.
        viewBinding.etWord.setText("")
        viewBinding.tvMeans.text = ""
    }

    /**
     * Outside textbook mode the model's list is emptied and reloaded; in textbook mode the unit
     * words are requested.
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

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onResume() {
        // The timer resumes before super.onResume and pauses before super.onPause.
        this.countDownTimer.resume()
        super.onResume()
    }

    override fun onPause() {
        this.countDownTimer.pause()
        super.onPause()
        // Dropping wordDetail and the ids means the next contentSuccess falls back to the selected
        // list entry unless setContentForParentActivity supplies a new word.
        this.model.wordDetail = null
        resumeClear()
        /**
         * 隐藏键盘弹窗
         */
        keyBoardDialog.dismiss()
        this.model.id = ""
        this.model.wordId = ""
    }

    override fun onDestroy() {
        this.countDownTimer.cancel()
        super.onDestroy()
    }

    private fun reportWord(isCorrect: Boolean) {
        // The feedback sound plays only when the effect setting was on at construction. A failure
        // gives no visual change; a success shows the tick.
        if (this.isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure2, null)
        }
        if (isCorrect) {
            viewBinding.ivResult.visibility = View.VISIBLE
        }
    }

    /**
     * //正确就提示
     */
    fun setRight(isRight: Boolean) {
        // On success, after one second the tick is hidden, the word is replayed and isToNet is set
        // to true.
        reportWord(isRight)
        if (isRight) {
            viewBinding?.tvMeans?.postDelayed({
                viewBinding?.ivResult?.visibility = View.GONE
                model.sound.value = 1
                model.isToNet.value = true
            }, 1000)
        }


    }

    /**
     * 展示文本
     * @param input 输入的数据
     * @param currentWord 当前单词信息
     */
    @SuppressLint("SetTextI18n")
    fun showText(
        input: String?, currentWord: String?,

        ) {

        // Holds the typed characters for the checks below.
        val contents = arrayListOf<Char>()

        input?.apply {
            this.length
        }
        // An empty or null input counts as a wrong spelling: a warning toast appears and the
        // failure sound plays.
        if (!input.isNullOrEmpty()) {


            for (i in 0 until input.length) {
                contents.add(input[i])
            }

        } else {
            val sourceStr = "字母拼写错误"
            ToasterUtilsI.warning(sourceStr)
            reportWord(false)
        }
        if (!input.isNullOrEmpty()) {

            if (!currentWord.isNullOrEmpty()) {
                contents.forEachIndexed { index, c ->
                }
                // Equal lengths are compared character by character, ignoring case, so "Apple"
                // against "apple" is correct.
                if (contents.size == currentWord.length) {

                    var isSame = true

                    contents.forEachIndexed { index, c ->

                        if (!currentWord[index].equals(
                                c, true
                            )
                        ) {
                            isSame = false

                        }

                        // The verdict is only given at the last index, after all characters are
                        // compared, so each check gives exactly one toast.
                        if (index == currentWord.length - 1) {

                            if (isSame) {
                                val sourceStr = "字母拼写正确"
                                ToasterUtilsI.warning(sourceStr)
                                reportWord(true)


                                viewBinding?.tvMeans?.postDelayed({
                                    viewBinding?.ivResult?.visibility = View.GONE
                                    isAnswerRight = true
                                    model.sound.value = 1
                                }, 1000)


                            } else {

                                val sourceStr = "字母拼写错误"
                                ToasterUtilsI.warning(sourceStr)
                                reportWord(false)

                            }
                        }

                    }


                } else {
                    // 使用不区分大小写和特殊字符的比较
                    val cleanCurrentWord = currentWord.replace(
                        "[^a-zA-Z0-9]".toRegex(),
                        ""
                    ) // 清理currentWord，仅保留字母和数字

                    // Rebuilt from scratch on each call so earlier input does not carry over.
                    userInput = ""
                    // 将contents集合中的字符一个一个地加入到userInput字符串中
                    for (c in contents) {
                        userInput += c
                    }
                    // 清理userInput，仅保留字母和数字
                    userInput = userInput.replace("[^a-zA-Z0-9]".toRegex(), "")

                    // Lengths differ here, so only letters and digits are compared, ignoring case.
                    // For example, "icecream" (8 characters) against "ice-cream" (9) is correct,
                    // with a 500 ms follow-up instead of 1000. A mismatch in this branch reports
                    // nothing.
                    if (userInput.lowercase(Locale.ROOT)
                            .equals(cleanCurrentWord.lowercase(Locale.ROOT))
                    ) {
                        val sourceStr = "字母拼写正确"
                        ToasterUtilsI.warning(sourceStr)
                        reportWord(true)


                        viewBinding.tvMeans.postDelayed({
                            viewBinding.ivResult?.visibility = View.GONE
                            isAnswerRight = true
                            model.sound.value = 1

                        }, 500)

                    }
                }
            }
        }

        // Pads contents with spaces up to the target length: target "apple" and input "ap" add 3.
        // A longer input gives a negative size, and the loop does not run.
        if (!currentWord.isNullOrEmpty()) {

            val size =
                if (input.isNullOrEmpty()) currentWord.length else currentWord.length - input.length

            for (i in 0 until size) {
                contents.add(' ')
            }

        }

    }


}
