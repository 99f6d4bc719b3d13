/*
 * Runs a spelling drill for one word at a time: it shows the meaning, keeps the answer in tvAnswer
 * and caps the input box at the answer's length, and the adapter compares each typed string with
 * that answer. Words come from one of two sources chosen by the is_from_textbook argument: the
 * home list or a single word detail held by DetailJDActivity2Model, or a textbook unit loaded
 * through WordsDetailActivityModel into datas and indexed by currentPosition. Every load path ends
 * in a setContent overload, which picks the audio URL, sets the book, familiar and favorite icons
 * and feeds SplitPronounceHelper2. The familiar, favorite and custom-book actions read the bean
 * now shown, flip its flag at once and send the add or delete request, and several branches then
 * post contentSuccess so the observer re-renders from the updated bean. getData runs on every
 * onResume, so coming back to the screen reloads the current word.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.adapter.WriteWordsAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper2
import com.welvalor.memorizewords.utils.SplitPronounceHelper2
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.preventDuplicateClick
import kotlin.jvm.internal.Ref

/**
 * 字母拼写练习Fragment
 */
class LetterSpellFragment : BaseFragment<FragmentLetterSpellBinding>() {
    /**
     * Holds the list-mode state: the selected content, the word detail, the sound URL and count,
     * and the textbook list used for previous/next lookups. The familiar and favorite requests go
     * through it in both modes.
     */
    val model by viewModels<DetailJDActivity2Model>()
    /**
     * Empty means the drill works on the home list; a non-empty value is copied into model.id in
     * onViewCreated and makes the drill work on one word detail instead.
     */
    private var modelId = ""
    private var isSwitch = true
    private var isRelearning = false
    /**
     * Chooses the path for getData, the previous/next handlers and the three actions: true uses
     * the textbook unit in datas and modelSignle, false uses model.
     */
    internal var isFromTextbook = false
    private var unitId = ""
    /**
     * Index into datas of the textbook word on screen; it changes only after a swipe transition
     * has finished and is read by wordLexiconGetWordInfo.
     */
    internal var currentPosition = 0

    private var param2: String? = null
    private var position = 0
    var json:String?=null
    var bean:ZiRanPingDuBean?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their initial values, so a fragment built without
        // newInstance runs in list mode with the switch arrows on.
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The phonetic button, reveal button and answer list start hidden; each setContent
        // overload makes the first two visible again once the views are filled.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        model.isRelearning = isRelearning
        viewBinding.recyclerViewAnswer.visibility = View.INVISIBLE

        // The selected book's ids are copied into the model before any load; with no current book
        // the model keeps whatever ids it already holds.
        val currentBook = getCurrentBook()
        if (currentBook != null) {
            model.learnDayId = currentBook.did
            model.userBooksId = currentBook.uid
            model.englishBooksId = currentBook.eid
        }
        model.id = modelId

        // 两个卡片的列表如果有ID则不显示上下个切换
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        // Tapping reveal and tapping the familiar icon both run addKnow, so revealing also toggles
        // the familiar flag.
        viewBinding.getAnswer.preventDuplicateClick {
            addKnow()
        }
        viewBinding.tvPhonetic.preventDuplicateClick {
            if (model.id.isEmpty()) {
                model.playUSVoice(true)
            } else {
                model.playUSVoice(true)
            }
        }

        viewBinding.ivAddBook.preventDuplicateClick {
            addBook()
        }

        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }
        viewBinding.ivAddLike.preventDuplicateClick {
            addLick(viewBinding.ivAddLike)
        }

        viewBinding.tvPrevious.preventDuplicateClick {
            if (isSwitch) {
                if (isFromTextbook) {
                    // 从教材详情进来的，使用教材切换逻辑
                    val previousWord = model.getPreviousWord(currentPosition)
                    // At the first word getPreviousWord gives null and the tap does nothing.
                    // Otherwise the index moves only inside the transition callback, so a tap at
                    // position 3 shows position 2 once the animation has finished.
                    if (previousWord != null) {
                        model.performTextbookSwipeTransition(true) {
                            // 更新当前位置
                            currentPosition = currentPosition - 1
                            // 切换到新的单词进行学习
                            modelSignle.setTextbookMode(true)
                            // The model's textbook list is handed to modelSignle before
                            // switchToWordByIndex, so the index is looked up in the unit that
                            // wordLexiconGetBookUnitWord loaded.
                            modelSignle.textbookWordList = model.textbookWordList
                            modelSignle.switchToWordByIndex(currentPosition)

                            // 重新设置数据
                            getData(true)
                        }
                    }
                } else {
                    // 从字词列表进来的，使用常规切换逻辑
                    model.performSwipeTransition(true) {
                        // 向上滑动完成后执行回调
                        getData(true)
                    }
                }
            }
        }

        viewBinding.tvNext.preventDuplicateClick {
            if (isSwitch) {
                if (isFromTextbook) {
                    // 从教材详情进来的，使用教材切换逻辑
                    val nextWord = model.getNextWord(currentPosition)
                    // Mirror of the previous handler: past the last word getNextWord gives null;
                    // otherwise position 2 becomes 3 once the transition completes.
                    if (nextWord != null) {
                        model.performTextbookSwipeTransition(false) {
                            // 更新当前位置
                            currentPosition = currentPosition + 1
                            // 切换到新的单词进行学习
                            modelSignle.setTextbookMode(true)
                            modelSignle.textbookWordList = model.textbookWordList
                            modelSignle.switchToWordByIndex(currentPosition)

                            // 重新设置数据
                            getData(true)
                        }
                    }
                } else {
                    // 从字词列表进来的，使用常规切换逻辑
                    model.performSwipeTransition(false) {
                        // 向下滑动完成后的回调
                        getData(true)
                    }
                }
            }
        }


        // Each post re-renders from the bean the model holds now: the selected list item when
        // model.id is empty, else the word detail. The actions below post true after changing a
        // flag, so the icons follow the flag.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val currentBean = model.getSelectedContent()
                currentBean?.let { setContent(it) }
            } else {
                val currentWordDetail = model.wordDetail
                currentWordDetail?.let { setContent(null, it) }
            }
        }

        // 根据 isSwitch 参数控制前进按钮的显示
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }

        // When fxcydcda emits, the root is marked selected and the selected list item is rendered,
        // whatever model.id holds.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.let { setContent(it) }
            it.size
        }

        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after each edit, including the setText("") in every setContent overload, and
            // hands the typed text and the answer to the adapter's showText.
            override fun afterTextChanged(ss: Editable?) {
                // 监听输入框内容的变化
                viewBinding.tvAnswer.text?.let {
                    mAdapter.showText(
                        input = viewBinding.etWord.text.toString(),
                        currentWord = viewBinding.tvAnswer.text.toString()
                    )

                }
            }
        })
        viewBinding.recyclerView.adapter = mAdapter

    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }
    private val naturalPhonicsHelper = NaturalPhonicsHelper2()
    /**
     * Renders either a home-list item or a word detail; callers pass one of the two and leave the
     * other null. Both branches do the same steps on beans of different shapes, and the closing
     * lines show the phonetic and reveal buttons even when both arguments are null.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        item?.let {
            val itemBean = it
            val wordsCode = itemBean.vocabularyObject?.wordsCode
            val pronUk = itemBean.vocabularyObject?.pronUk
            val soundUrl = itemBean.vocabularyObject?.soundUs
                ?: itemBean.vocabularyObject?.soundUk
            val isCustom = itemBean.isCustom
            val isFamiliar = itemBean.isFamiliar
            val isFavorites = itemBean.isFavorites
            // When US playback is on, the US audio is preferred and the UK audio is the fallback.
            // The sound value is reset only when the URL changes, so re-rendering the same word
            // keeps the current count. The value defaults to 3 when there is no setting.
            if (getIsPlayUsPhonetic() && soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl.orEmpty()
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }
            val ukSoundUrl = itemBean.vocabularyObject?.soundUk
            // When US phonetic playback is off, the UK audio is used instead.
            if (!getIsPlayUsPhonetic() && ukSoundUrl != model.soundUrl) {
                model.soundUrl = ukSoundUrl.orEmpty()
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }
            // A flag equal to 2 turns the icon on; 1, null or any other value leaves it off.
            viewBinding.ivAddBook.isSelected = (isCustom?.toInt() == 2)
            viewBinding.ivAddKnow.isSelected = (isFamiliar?.toInt() == 2)
            viewBinding.ivAddLike.isSelected = (isFavorites?.toInt() == 2)
            viewBinding.tvAnswer.text = wordsCode
            // Clearing first discards the last attempt; the length filter then caps typing at the
            // answer's length, so for "apple" at most 5 characters fit. A null word keeps the
            // previous filter.
            viewBinding.etWord.apply {
                setText("")
                wordsCode?.let { letters ->
                    filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            letters.length
                        )
                    )
                }

            }

            val pronUs = itemBean.vocabularyObject?.pronUs
            val pronUk2 = itemBean.vocabularyObject?.pronUk
            // The name goes on the first line and the translation on a second line only when it is
            // non-empty; a null name gives an empty first line.
            viewBinding.tvMeans.text = StringBuilder()
                .append(itemBean.vocabularyObject?.wordsName ?: "")
                .append(
                    if (itemBean.vocabularyObject?.translation.isNullOrEmpty()) ""
                    else "\n${itemBean.vocabularyObject?.translation}"
                ).toString()

            item.vocabularyObject?.translation
            // setData4 takes the vocabulary object itself, while the word-detail branch below
            // passes the whole bean to setData3.
            splitPronounceHelper.setData4(item.vocabularyObject)

        }
        // 使用安全调用运算符和空合并运算符
        item2?.let { item ->

            val wordsCode = item.wordsCode
            val pronUk = item.pronUk
            val soundUrl = item.soundUs ?: item.soundUk
            val isCustom = item.isCustom
            val isFamiliar = item.isFamiliar
            val isFavorites = item.isFavorites

            // Same URL choice as the list branch: US audio when that setting is on, falling back
            // to UK; the count resets only when the URL is new.
            if (getIsPlayUsPhonetic() && soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl.orEmpty()
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }

            val ukSoundUrl = item.soundUk
            if (!getIsPlayUsPhonetic() && ukSoundUrl != model.soundUrl) {
                model.soundUrl = ukSoundUrl.orEmpty()
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }

            viewBinding.ivAddBook.isSelected = (isCustom?.toInt() == 2)
            viewBinding.ivAddKnow.isSelected = (isFamiliar?.toInt() == 2)
            viewBinding.ivAddLike.isSelected = (isFavorites?.toInt() == 2)
            viewBinding.tvAnswer.text = wordsCode

            viewBinding.etWord.apply {
                setText("")
                wordsCode?.let { letters ->
                    filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            letters.length
                        )
                    )
                }
            }

            val pronUs = item.pronUs
            val pronUk2 = item.pronUk
            viewBinding.tvMeans.text = StringBuilder()
                .append(item.wordsName ?: "")
                .append(
                    if (item.translation.isNullOrEmpty()) "" else "\n${item.translation}"
                ).toString()

            item.translation
            splitPronounceHelper.setData3(item)
        }

        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE

    }

    private val splitPronounceHelper = SplitPronounceHelper2()
    /**
     * Built with true and created together with the fragment, before any view exists; the answer
     * grid and the text watcher both use this one instance.
     */
    internal val mAdapter: WriteWordsAdapter2 = WriteWordsAdapter2(true)

    /**
     * The click listener is attached at construction time; viewBinding is read only when an item
     * is tapped, and the ?. calls skip the focus request if it is null at that point.
     */
    init {
        mAdapter.setOnItemClickListener { adapter, view, i ->
            viewBinding?.etWord?.apply {
                setFocusable(true)
                requestFocus()
                KeyboardUtils.showSoftInput(this)
            }
        }
    }

    /**
     * List mode asks model for home content, and the result arrives through the observers above;
     * textbook mode reloads the whole unit and then the word at currentPosition. isRefresh does
     * not change which path runs.
     */
    internal fun getData(isRefresh: Boolean) {
        if (!isFromTextbook) {
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param modelId item的ID
         * @param isSwitch 是否显示上下切换箭头
         * @return A new instance of fragment LetterSpellFragment.
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0):LetterSpellFragment{
            // These keys are the ones onCreate reads; renaming a key on only one side makes
            // onCreate fall back to its default.
            val fragment = LetterSpellFragment()
            val args = Bundle()
            args.putString("infoId", modelId)
            args.putBoolean("is_switch_spell_practice", isSwitch)
            args.putBoolean("is_relearning", isRelearning)
            args.putBoolean("is_from_textbook", isFromTextbook)
            args.putString("unit_id", unitId)
            args.putInt("current_position", currentPosition)
            fragment.arguments = args
            return fragment
        }
    }

    internal fun wordLexiconGetWordInfo() {
        // The size check and getOrNull both stop an index that is out of range: with 10 words,
        // position 10 loads nothing. A null infoId also loads nothing.
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.infoId?.let {
                // Two requests start with the same infoId: the word info, which is rendered
                // through the WordLexiconGetWordInfoBean overload of setContent, and
                // getHomeKSBDCBJ with true.
                modelSignle.wordLexiconGetWordInfo(it) { wordInfo ->
                    setContent(wordInfo)
                }
                modelSignle.getHomeKSBDCBJ(it, true)
            }
        }
    }

    /**
     * Built on first use; the lifecycle methods below resume, pause and cancel it, so it is first
     * created in onResume unless something reads it earlier.
     */
    val countDownTimer by lazy { AnswerCountDownTimer(this) }
    internal val mediaPlayerCallback = SoundMediaPlayerCallback(this)

    override fun onResume() {
        super.onResume()
        // Every resume reloads data; in textbook mode this renders the word again and clears the
        // typed attempt through setContent.
        getData(true)
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        // The timer is cancelled before super.onDestroy, so it stops while the fragment still
        // exists.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Second view model for the textbook path: it loads the unit and the word info, keeps
     * currentWord and word for the actions, and takes the custom-book request in textbook mode.
     */
    val modelSignle by viewModels<WordsDetailActivityModel>()
    /**
     * The unit's words in the order the server returned them; currentPosition indexes into this
     * list.
     */
    private val datas =
        arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()

    private fun wordLexiconGetBookUnitWord() {
        // A null bean or list leaves datas and the screen unchanged. On success the list is
        // replaced rather than appended to, handed to model for previous/next lookups and counted
        // into totalCount, and then the word at currentPosition is loaded.
        modelSignle.wordLexiconGetBookUnitWord(unitId) { bean ->
            bean?.wordInfoList?.let {
                datas.clear()
                datas.addAll(it)
                model.textbookWordList = datas
                totalCount = datas.size
                wordLexiconGetWordInfo()
            }
        }
    }

    /**
     * Textbook words use the US audio when US playback is on, falling back to the UK audio.
     * Otherwise the UK audio is used.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        // Stored before rendering so addKnow, addLick and addBook act on the word now shown; a
        // null wordInfo clears it.
        modelSignle.currentWord = wordInfo

        val soundUrl = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio
            else wordInfo?.phoneticEnAudio
        // One comparison covers both choices here. When both audio fields are null, null never
        // equals the stored empty string, so every render of such a word resets the count.
        if (soundUrl != model.soundUrl) {
            model.soundUrl = soundUrl.orEmpty()
            model.sound.value = getCurrentSetting()?.fycs ?: 3
        }

        viewBinding.ivAddBook.isSelected = (wordInfo?.isCustom?.toInt() == 2)
        viewBinding.ivAddKnow.isSelected = (wordInfo?.isFamiliar?.toInt() == 2)
        viewBinding.ivAddLike.isSelected = (wordInfo?.isFavorites?.toInt() == 2)
        // english is both the answer for the adapter and the source of the length cap below.
        viewBinding.tvAnswer.text = wordInfo?.english

        viewBinding.etWord.apply {
            setText("")
            wordInfo?.english?.let { letters ->
                filters = arrayOf<InputFilter>(
                    InputFilter.LengthFilter(
                        letters.length
                    )
                )
            }
        }

        // Here the first line comes from the chinese field rather than a word name.
        viewBinding.tvMeans.text = StringBuilder()
            .append(wordInfo?.chinese ?: "")
            .append(
                if (wordInfo?.translation.isNullOrEmpty()) "" else "\n${wordInfo?.translation}"
            ).toString()

        // The textbook bean is converted to the word-detail shape so it can use the same setData3
        // call as the list path; with a null wordInfo the helper is not called.
        wordInfo?.let {
            splitPronounceHelper.setData3(
                assmbaleData(wordInfo)
            )
        }

        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
    }

    /**
     * Fills a ReciteVocabularyListGetWordBean by position: only phoneticUsSplit, phoneticEnAudio,
     * phoneticUsAudio, wordInfoSpellList, wordPhonics, english and wordSplit are copied, and every
     * other slot is null. The arguments are positional, so adding or reordering a constructor
     * parameter in that bean shifts every value after it.
     */
    fun assmbaleData(
        wordInfo: WordLexiconGetWordInfoBean,
    ): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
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
    }

    /**
     * Size of the loaded unit, set each time wordLexiconGetBookUnitWord succeeds.
     */
    internal var totalCount = 0
    internal var reStart = 0
    /**
     * Toggles the familiar flag on the bean now shown: a flag of 1 becomes 2 and sends addHomeGXCK
     * with 2 as its first and last arguments, and any other value becomes 1 and sends a delete
     * with the stored familiarId. The flag flips before the request returns. A null flag takes the
     * delete branch and sends an empty id when none was stored.
     */
    fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let { item ->
                    if (item.isFamiliar?.toInt() == 1) {
                        item.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            "",
                            item.vocabularyObject?.wordsCode,
                            item.vocabularyId.orEmpty(),
                            2
                        ) {
                            // On success a toast appears, and SLCTSDialog is shown only when the
                            // setting's slcts is 1.
                            ToasterUtilsI.success("添加熟词成功")
                            getCurrentSetting()?.let {
                                if (it.slcts == 1) {
                                    val dialog = SLCTSDialog()
                                    dialog.show(childFragmentManager)
                                }
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    } else {
                        item.isFamiliar = 1
                        model.deleteWordInBook(item.familiarId.orEmpty())
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }
            } else {
                model.wordDetail?.let {
                    if (it.isFamiliar?.toInt() == 1) {
                        it.isFamiliar = 2
                        // The callback's result is read as a list whose first element carries the
                        // new record's id; any other shape stores null, and the next delete then
                        // sends an empty id.
                        model.addHomeGXCK(2, "", it.wordsCode, it.id.orEmpty(), 2) { id ->
                            it.familiarId = ((id as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            getCurrentSetting()?.let {
                                if (it.slcts == 1) {
                                    val dialog = SLCTSDialog()
                                    dialog.show(childFragmentManager)
                                    viewBinding.ivAddKnow.isSelected = true
                                }
                            }
                        }
                    } else {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId.orEmpty())
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            // 教材模式下的添加熟词逻辑
            modelSignle.currentWord?.let { wordInfo ->
                if (wordInfo.isFamiliar?.toInt() == 1) {
                    // Textbook mode checks two beans, currentWord from the word-info request and
                    // word held by modelSignle; each non-null one is toggled and posts
                    // contentSuccess separately.
                    wordInfo.isFamiliar = 2
                    model.addHomeGXCK(2, "", wordInfo.english, wordInfo.infoId.orEmpty(), 2) {
                        wordInfo.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        getCurrentSetting()?.let {
                            if (it.slcts == 1) {
                                val dialog = SLCTSDialog()
                                dialog.show(childFragmentManager)
                            }
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                } else {
                    wordInfo.isFamiliar = 1
                    model.deleteWordInBook(wordInfo.familiarId.orEmpty())
                    viewBinding.ivAddKnow.isSelected = false
                }
                // Posting true makes the observer render again from model's list item or word
                // detail, not from currentWord.
                model.contentSuccess.value = true
            }
            // 同时更新实际的单词数据
            modelSignle.word?.let { word ->
                if (word.isFamiliar?.toInt() == 1) {
                    // word is judged on its own flag, so when both beans exist one tap can send
                    // two requests, and they can differ if the flags disagree.
                    word.isFamiliar = 2
                    model.addHomeGXCK(2, "", word.wordsCode, word.id.orEmpty(), 2) {
                        word.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        getCurrentSetting()?.let {
                            if (it.slcts == 1) {
                                val dialog = SLCTSDialog()
                                dialog.show(childFragmentManager)
                            }
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                } else {
                    word.isFamiliar = 1
                    model.deleteWordInBook(word.familiarId.orEmpty())
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * Same toggle as addKnow, applied to the favorite flag with 3 as the first addHomeGXCK
     * argument; the parameter is the icon to update. The callback stores the result's string form
     * as favoritesId, so a null result stores null.
     */
    fun addLick(it: StateListImageView) {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let { item ->
                    if (item.isFavorites?.toInt() == 1) {
                        item.isFavorites = 2
                        model.addHomeGXCK(3, "", item.vocabularyObject?.wordsCode,
                            item.vocabularyId.orEmpty(), 2,
                            { id->
                                item.favoritesId = id?.toString()
                            })

                    } else {
                        item.isFavorites = 1
                        model.deleteWordInBook(item.favoritesId.orEmpty())
                    }
                    // List mode sets the icon directly from the new flag instead of posting
                    // contentSuccess.
                    it.isSelected = (item.isFavorites?.toInt() == 2)
                }
            } else {
                model.wordDetail?.let {
                    if (it.isFavorites?.toInt() == 1) {
                        it.isFavorites = 2
                        model.addHomeGXCK(3, "", it.wordsCode, it.id.orEmpty(), 2,
                            { id->
                                it.favoritesId = id?.toString()
                            })
                    } else {
                        it.isFavorites = 1
                        model.deleteWordInBook(it.favoritesId.orEmpty())
                    }
                    // Detail mode updates the icon through the observer, which reads the flag back
                    // from wordDetail.
                    model.contentSuccess.value = true
                }
            }
        } else {

            // 教材模式下的收藏逻辑

            modelSignle.currentWord?.let { wordInfo ->

                if (wordInfo.isFavorites?.toInt() == 1) {

                    wordInfo.isFavorites = 2
                    model.addHomeGXCK(3, "", wordInfo.english, wordInfo.infoId.orEmpty(), 2,
                        { id->
                            wordInfo.favoritesId = id?.toString()
                        })
                } else {
                    wordInfo.isFavorites = 1
                    model.deleteWordInBook(wordInfo.favoritesId.orEmpty())
                }
                // The icon is set directly here, since the observer reads only model's beans.
                it.isSelected = wordInfo.isFavorites?.toInt() == 2


            }
            // 同时更新实际的单词数据
            modelSignle.word?.let { word ->
                if (word.isFavorites?.toInt() == 1) {
                    word.isFavorites = 2
                    model.addHomeGXCK(3, "", word.wordsCode, word.id.orEmpty(), 2,
                        { id->
                            word.favoritesId = id?.toString()
                        })
                } else {
                    word.isFavorites = 1
                    model.deleteWordInBook(word.favoritesId.orEmpty())
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * Sends the custom-book request for the word shown: list mode prefers the word detail's id
     * over the selected item's vocabularyId, and textbook mode prefers word's id over
     * currentWord's infoId. Without an id no request is sent.
     */
    fun addBook() {
        if (!isFromTextbook) {
            val id = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            // The flag is captured in a Ref.IntRef before the call; the toast appears only if it
            // was 2 at tap time, and a missing flag counts as 1. isCustom itself is not changed
            // here.
            val ref = Ref.IntRef()
            ref.element = model.wordDetail?.isCustom
                ?: model.getSelectedContent()?.isCustom
                ?: 1
            id?.let {
                model.customBookAddWord(it) {
                    if (ref.element == 2) ToasterUtilsI.success("添加成功")
                }
            }
        } else {
            // Textbook mode sends this request through modelSignle, while the familiar and
            // favorite actions go through model.
            val id = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            val ref = Ref.IntRef()
            ref.element = modelSignle.word?.isCustom
                ?: modelSignle.currentWord?.isCustom
                ?: 1
            id?.let {
                modelSignle.customBookAddWord(it) {
                    if (ref.element == 2) ToasterUtilsI.success("添加成功")
                }
            }
        }
    }
}
