/*
 * Runs one spelling exercise: it shows a word's meaning, keeps the answer in tvAnswer, and checks
 * what the learner types against it. A word reaches the screen from DetailJDActivity2Model2 (the
 * home list through contentSuccess or fxcydcda, or a single word through wordDetail) or from
 * WordsDetailActivityModel, which fetches by id list or unit word list at the position held by
 * SpellPracticeActivity4. Every setContent variant clears the input, caps its length at the
 * answer's, picks the audio URL, restores the mark icons and opens a keyboard. Typed text goes
 * through the TextWatcher to WriteWordsAdapter2, whose listener plays feedback, sets isAnswerRight
 * and sets model.sound to 1. onResume calls getData each time, which loads a word unless a pending
 * previous click hands control back to the activity.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.BaseCountDownTimer
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellPracticeActivity4
import com.welvalor.memorizewords.adapter.WriteWordsAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentLetterSpell4Binding
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.mmkv.isShowBreakthroughKeyboard
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper3
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.preventDuplicateClick
import kotlin.jvm.internal.Ref

/**
 * 单词拼写
 */
class LetterSpellFragment4() : BaseFragment<FragmentLetterSpell4Binding>() {

    fun getJson(): String? {
        return json
    }

    fun setJson(json: String?) {
        this.json = json
    }


    fun getBean(): ZiRanPingDuBean? {
        return bean
    }

    fun setBean(bean: ZiRanPingDuBean?) {
        this.bean = bean
    }

    private var bean: ZiRanPingDuBean? = null
    private var param2: String? = null
    private var json: String? = null
    private var position = 0
    private var isRelearning: Boolean = false
    private var isFromTextbook: Boolean = false
    private var isFromLookAllDoneStudy = false
    /**
     * Word count of the current list. It is set from datas, then from datasIds, so when both
     * arguments are given the id list's size wins; it is set again from datas after a unit fetch.
     */
    private var totalCount: Int = 0
    /**
     * Spelling of the shown word; it is sent along with wordIdForWordStatus whenever the status
     * radio group changes.
     */
    private var currentEnglish: String? = null
    /**
     * Hands BaseFragment the same DetailJDActivity2Model2 instance this fragment uses.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Fragment-scoped model behind the home list (getHomeKSBDC, getSelectedContent), the
     * single-word detail (wordDetail), the audio state (soundUrl, sound) and the familiar,
     * favourite and word-book calls.
     */
    val model: DetailJDActivity2Model2 by viewModels()

    /**
     * Read from the infoId argument and copied to model.id. A non-empty value makes contentSuccess
     * render model.wordDetail instead of the selected list item, and makes addKnow and addLick act
     * on that detail.
     */
    private var modelId: String = ""
    /**
     * Shows or hides the previous and next buttons; it is forced to false when
     * isFromLookAllDoneStudy is set.
     */
    private var isSwitch: Boolean = true
    /**
     * JSON array of WordLexiconGetBookUnitWordBean.WordInfo from the list argument, parsed into
     * datas; it is empty when the argument was absent or null.
     */
    private var list: String = ""
    /**
     * JSON array of word id strings from the idlist argument, parsed into datasIds; a non-empty
     * result makes getData take the id path before any other.
     */
    private var idlist: String = ""
    private var unitId: String = ""
    /**
     * Local copy of SpellPracticeActivity4.currentPosition. getCurrentPostion refreshes it before
     * each lookup and setCurrentPostion writes it back, so the activity holds the value that
     * counts.
     */
    private var currentPosition: Int = 0

    /**
     * Built on first use only, which happens when isShowBreakthroughKeyboard is 2. The first
     * lambda receives each key the dialog emits and edits etWord; the second does nothing.
     */
    private val keyBoardDialog by lazy {
        KeyboardViewDialog(
            mActivity,
            { input ->
                if (input == "⌫") {
                    // The ⌫ key drops the last character and does nothing on an empty field. Each
                    // setText here fires the TextWatcher, so the adapter rechecks the shorter
                    // input.
                    if (viewBinding.etWord.text.toString().length > 0) {
                        viewBinding.etWord.setText(
                            viewBinding.etWord.text.toString()
                                .substring(0, viewBinding.etWord.text.toString().length - 1)
                        )
                        // 光标移动到末尾
                        viewBinding.etWord.setSelection(viewBinding.etWord.text.toString().length)
                    }
                } else {
                    // Any other key is appended. setText passes the text through etWord's
                    // LengthFilter, so with answer "cat" and input "cat" a fourth key is cut off
                    // and the field stays at three letters.
                    viewBinding.etWord.setText(viewBinding.etWord.text.toString() + input)
                    // 光标移动到末尾
                    viewBinding.etWord.setSelection(viewBinding.etWord.text.toString().length)
                }
            }, {

            }
        )
    }
    private val countDownTimerForKeyboard by lazy {
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
            }
        }
    }

    /**
     * Focuses etWord and opens the system soft keyboard one second later; the runnable returns
     * early when viewBinding is null by then. This always uses the system keyboard, unlike
     * showInput.
     */
    fun showKeyBoard() {
        viewBinding?.etWord?.postDelayed({
            if (viewBinding == null) return@postDelayed
            viewBinding?.etWord?.requestFocus()
            if (viewBinding != null && viewBinding?.etWord != null) {
                KeyboardUtils.showSoftInput(viewBinding.etWord)
            }
        }, 1000)

    }

    /**
     * Opens the input method the setting asks for: the custom dialog when
     * isShowBreakthroughKeyboard is 2, and the system keyboard for et for any other value. The
     * dialog path needs a non-empty answer, because setCorrectAndInput receives both the answer
     * and the current text. A dialog that is already showing is only refreshed, not shown twice.
     */
    fun showInput(et: EditText) {
        if (isShowBreakthroughKeyboard == 2) {
            if (viewBinding.tvAnswer.text.toString().length > 0) {
                keyBoardDialog.setCorrectAndInput(
                    viewBinding.tvAnswer.text.toString(), et.text.toString()
                )
                if (!keyBoardDialog.isShowing) {
                    keyBoardDialog.show()
                }
            }
        } else {
            KeyboardUtils.showSoftInput(et)
        }
    }

    /**
     * Reads the arguments newInstance writes, using the same keys and defaults. getString falls
     * back to "" when a key holds null, so a null list or idlist from newInstance arrives here as
     * an empty string.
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
            list = it.getString("list", "")
            idlist = it.getString("idlist", "")
            isFromLookAllDoneStudy = it.getBoolean("isFromLookAllDoneStudy", false)
        }
    }

    /**
     * The answer widgets start hidden and only setContent makes them visible, so they never show
     * without a word.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE
        viewBinding.ivResult.visibility = View.GONE
        // Passes the relearning flag to the model before any load starts.
        model.isRelearning = isRelearning
        viewBinding.recyclerViewAnswer.visibility = View.INVISIBLE
        viewBinding.ivCommit.visibility = View.INVISIBLE
        // Gson builds an ArrayList for a list type, which is why the cast to MutableList holds;
        // totalCount follows the parsed size.
        if (list.isNotEmpty()) {
            datas =
                GsonUtils.fromJson<List<WordLexiconGetBookUnitWordBean.WordInfo>>(
                    list,
                    GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                ) as MutableList<WordLexiconGetBookUnitWordBean.WordInfo>
            totalCount = datas.size
        }

        // Parsed after list, so with both arguments present totalCount ends up as the id count.
        if (idlist.isNotEmpty()) {
            datasIds = GsonUtils.fromJson<List<String>>(
                idlist,
                GsonUtils.getListType(String::class.java)
            ) as ArrayList<String>
            totalCount = datasIds.size
        }
        // Copies the current book's ids into the model when a book is stored; with none, the model
        // keeps its own values.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        model.id = modelId
        // The isSwitch block further down sets these same two buttons again, so its choice is the
        // one left on screen.
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        viewBinding.getAnswer.preventDuplicateClick {
        }
        // Plays model.soundUrl when it is set, otherwise reads the answer text aloud through TTS.
        // The sound observer reuses this handler through callOnClick.
        viewBinding.tvPhonetic.preventDuplicateClick {
            if (model.soundUrl.isNotEmpty()) {
                MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
            } else {
                TTSUtils.startSpeaking(
                    viewBinding.tvAnswer.text.toString(), mediaPlayerCallback
                )
            }
        }
        viewBinding.ivAddBook.preventDuplicateClick {
            addBook()
        }
        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }
        // Passes the icon view so addLick can set its selected state directly.
        viewBinding.ivAddLikel.preventDuplicateClick {
            addLick(viewBinding.ivAddLikel)
        }
        // Marks a previous-style move as pending. nextClick consumes this flag on the next getData
        // or wordLexiconGetWordInfo and calls switchModeForNext(0) instead of loading.
        viewBinding.tvPrevious.preventDuplicateClick {
            isNextOrPreview = true
            // Outside textbook mode, the model steps back in its own list.
            if (!isFromTextbook) {
                model.onBackContent()
            } else {
                // Textbook mode moves only after fxcydcda has fired and set root selected. The
                // position wraps: with 5 entries, 0 - 1 = -1 becomes 4. The size comes from
                // datasIds when it is non-empty, otherwise from datas.
                if (viewBinding.root.isSelected) {
                    getCurrentPostion()
                    currentPosition -= 1
                    if (currentPosition < 0) {
                        currentPosition = (if (datasIds.isNotEmpty()) datasIds.size else datas.size) - 1
                    }
                    setCurrentPostion(currentPosition)
                }
            }
        }
        // Asks the activity to switch to its next mode with argument 1; when activity is null the
        // call is skipped.
        viewBinding.tvNext.preventDuplicateClick {
            (activity as SpellPracticeActivity4?)?.switchModeForNext(1)
        }
        // Re-renders after each load, and after addKnow, addLick and addBook set contentSuccess to
        // true. An empty model.id shows the selected list item; otherwise the word detail is
        // shown.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.length == 0) {
                val bean = model.getSelectedContent()
                if (bean != null) {
                    setContent(bean, null)
                }
            } else {
                val bean = model.wordDetail
                if (bean != null) {
                    setContent(null, bean)
                }
            }

        }
        // Coming from the all-done review always hides previous and next, whatever the
        // is_switch_spell_practice argument said.
        if (isFromLookAllDoneStudy) {
            isSwitch = false
        }
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }
        // Marks the root selected, which is the flag tvPrevious checks in textbook mode, then
        // shows the selected item.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val bean = model.getSelectedContent()
            if (bean != null) {
                setContent(bean, null)
            }
            val size = it?.size ?: 0
        }
        // Only positive values play: setContent resets sound to 0 whenever the URL changes, and a
        // correct answer sets it to 1. After 100 ms, the answer is spoken by TTS when there is no
        // URL; otherwise tvPhonetic's handler plays the URL. The null check covers a view
        // destroyed during the delay.
        model.sound.observe(viewLifecycleOwner) {
            if (it > 0) {
                viewBinding.etWord.postDelayed({
                    if (viewBinding == null) return@postDelayed
                    if (model.soundUrl.isEmpty()) {
                        TTSUtils.startSpeaking(
                            viewBinding.tvAnswer.text.toString(), mediaPlayerCallback
                        )
                    } else {
                        viewBinding?.let {
                            viewBinding?.tvPhonetic?.callOnClick()
                        }
                    }
                }, 100)
            }
        }
        (viewBinding.etWord as TextView).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit, including the clearing done in setContent, sends the typed text and the
            // answer to mAdapter.showText.
            override fun afterTextChanged(s: Editable?) {
                if (viewBinding.tvAnswer.text == null) return
                mAdapter.showText(
                    viewBinding.etWord.text.toString(), viewBinding.tvAnswer.text.toString()
                )
            }
        })
        viewBinding.recyclerView.adapter = mAdapter
        // The commit button toggles the familiar mark, the same as ivAddKnow.
        viewBinding.ivCommit.preventDuplicateClick {
            addKnow()
        }
    }

    /**
     * Shared by the MediaPlayerUtils and TTSUtils calls here; it overrides no callback.
     */
    val mediaPlayerCallback = object : MediaPlayerCallback() {
    }
    /**
     * Three-second timer with one-second ticks. onResume resumes it, onPause pauses it and
     * onDestroyView cancels it; both of its callbacks are empty.
     */
    val countDownTimer by lazy {
        object : BaseCountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {

            }

        }
    }
    /**
     * Set only by tvPrevious and cleared by nextClick, which reads it once.
     */
    private var isNextOrPreview: Boolean = false
    private var reStart: Int = 0


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Renders a word from the home list (item) or from the detail (item2). Each non-null argument
     * is applied in turn, and the widgets hidden in onViewCreated are revealed at the end.
     */
    private fun setContent(item: KSBDCResponse.ListBean?, item2: ReciteVocabularyListGetWordBean?) {
        if (item != null) {
            val english = item.vocabularyObject?.wordsCode
            var pronUk = item.vocabularyObject?.pronUk
            // Audio is chosen in two steps: US falling back to UK, then UK again when US playback
            // is off. Example with soundUs "u", soundUk "k" and US playback off: soundUrl becomes
            // "u", then "k", and sound is reset to 0 each time, so nothing plays until it is set
            // to 1. With soundUk null and US playback off, the URL ends up empty and playback
            // falls back to TTS.
            var pronUs = item.vocabularyObject?.soundUs ?: item.vocabularyObject?.soundUk
            val familiar = item.isFamiliar
            val isFavorites = item.isFavorites
            if (pronUs != model.soundUrl) {
                model.soundUrl = pronUs ?: ""
                model.sound.value = 0
            }
            // Keeps the id used by the status radio group; when the vocabulary has no infoId, the
            // previous word's id stays.
            if (item.vocabularyObject != null && item.vocabularyObject!!.infoId != null) {
                wordIdForWordStatus = item.vocabularyObject!!.infoId!!
            }
            currentEnglish = english
            // Sets the radio group before its listener is reattached, so showing a word sends no
            // status change.
            setWordStatus(item.wordLearnType)
            pronUs = item.vocabularyObject?.soundUk
            if (!isPlayUsPhonetic && pronUs != model.soundUrl) {
                model.soundUrl = pronUs ?: ""
                model.sound.value = 0
            }
            // A value of 2 selects each mark icon; null or any other value deselects it.
            viewBinding.ivAddBook.isSelected = item.isCustom != null && item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = familiar != null && familiar == 2
            viewBinding.ivAddLikel.isSelected = isFavorites != null && isFavorites == 2
            viewBinding.tvAnswer.text = english
            // Clearing the field fires the TextWatcher with an empty input.
            viewBinding.etWord.setText("")
            // Caps input at the answer's length, for example 5 characters for "apple"; when
            // english is null, the previous word's filter stays.
            if (english != null) {
                viewBinding.etWord.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(english.length))
            }
            // Waits 100 ms before opening the keyboard or dialog; the null check covers a view
            // destroyed in between.
            viewBinding.etWord.postDelayed({
                if (viewBinding == null) return@postDelayed
                if (viewBinding != null && viewBinding?.etWord != null) {
                    showInput(viewBinding.etWord)
                }
            }, 100)
            pronUs = item.vocabularyObject?.pronUs
            pronUk = item.vocabularyObject?.pronUk
            // Builds the meaning line: wordsName, then a newline and the translation only when the
            // translation is not empty. "n. fruit" with translation "x" gives two lines; without a
            // translation it gives one.
            viewBinding.tvMeans.text = (item.vocabularyObject?.wordsName ?: "") + ("" + if (item.vocabularyObject?.translation.isNullOrEmpty()) "" else "\n" + item.vocabularyObject?.translation)
            val translation = item.vocabularyObject?.translation
            // setData4 takes the vocabulary object, while the detail and textbook paths use
            // setData3.
            splitPronounceHelper.setData4(item.vocabularyObject)
        }
        // Same rendering for the detail bean, reading its fields directly instead of through
        // vocabularyObject.
        if (item2 != null) {
            val english = item2.wordsCode
            val pronUk = item2.pronUk
            var usPronExt = item2.soundUs
            if (usPronExt == null) {
                usPronExt = item2.soundUk
            }
            val familiar = item2.isFamiliar
            val isFavorites = item2.isFavorites
            if (usPronExt != model.soundUrl) {
                model.soundUrl = usPronExt ?: ""
                model.sound.value = 0
            }
            usPronExt = item2.soundUk
            if (!isPlayUsPhonetic && usPronExt != model.soundUrl) {
                model.soundUrl = usPronExt ?: ""
                model.sound.value = 0
            }
            if (item2.id != null) {
                wordIdForWordStatus = item2.id!!
            }
            currentEnglish = english
            setWordStatus(item2.wordLearnType)
            viewBinding.ivAddBook.isSelected = item2.isCustom != null && item2.isCustom == 2
            viewBinding.ivAddKnow.isSelected = familiar != null && familiar == 2
            viewBinding.ivAddLikel.isSelected = isFavorites != null && isFavorites == 2
            viewBinding.tvAnswer.text = english
            viewBinding.etWord.setText("")
            if (english != null) {
                viewBinding.etWord.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(english.length))
            }
            viewBinding.etWord.postDelayed({
                if (viewBinding == null) return@postDelayed
                if (viewBinding != null && viewBinding?.etWord != null) {
                    showInput(viewBinding.etWord)
                }
            }, 100)
            var pronUs = item2.pronUs
            pronUs = item2.pronUk
            viewBinding.tvMeans.text = (item2.wordsName ?: "") + ("" + if (item2.translation.isNullOrEmpty()) "" else "\n" + item2.translation)
            val translation = item2.translation
            splitPronounceHelper.setData3(item2)
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
        viewBinding.ivCommit.visibility = View.VISIBLE

    }

    private val naturalPhonicsHelper = NaturalPhonicsHelper3()
    /**
     * Receives the split-pronunciation data from every setContent variant.
     */
    private val splitPronounceHelper = SplitPronounceHelper3()

    /**
     * Sets the activity's isShowCF from whether wordSplit is non-empty, and isShowZR from whether
     * wordInfoSpellList is non-empty, then calls setTabVisible. A null list counts as empty
     * because null == false is false. The sources are checked in the order item, item2, wordInfo,
     * so the last non-null one decides. requireActivity throws when the fragment is not attached.
     */
    fun judgeIsVisible(
        item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null,
        wordInfo: WordLexiconGetWordInfoBean?,
    ) {
        if(item!=null){
            (requireActivity() as SpellPracticeActivity4).isShowCF =
                item.vocabularyObject?.wordSplit?.isEmpty() == false
            (requireActivity() as SpellPracticeActivity4).isShowZR =
                ((item.vocabularyObject?.wordInfoSpellList?.isEmpty() == false))
            item.vocabularyObject?.wordInfoSpellList?.let { wordInfoSpellList ->
                (requireActivity() as SpellPracticeActivity4).isShowZR =
                    wordInfoSpellList.isNotEmpty()
            }
        }

        if (item2 != null) {
            (requireActivity() as SpellPracticeActivity4).isShowCF =
                item2.wordSplit?.isEmpty() == false
            (requireActivity() as SpellPracticeActivity4).isShowZR =
                (item2.wordInfoSpellList?.isEmpty() == false)
            item2.wordInfoSpellList?.let { wordInfoSpellList ->
                (requireActivity() as SpellPracticeActivity4).isShowZR =
                    wordInfoSpellList.isNotEmpty()
            }
        }
        if (wordInfo != null) {
            (requireActivity() as SpellPracticeActivity4).isShowCF =
                wordInfo.wordSplit?.isEmpty() == false
            (requireActivity() as SpellPracticeActivity4).isShowZR =
                (wordInfo.wordInfoSpellList?.isEmpty() == false)
            wordInfo.wordInfoSpellList?.let { wordInfoSpellList ->
                (requireActivity() as SpellPracticeActivity4).isShowZR =
                    wordInfoSpellList.isNotEmpty()
            }
        }

        (requireActivity() as SpellPracticeActivity4).setTabVisible()
    }


    /**
     * Writes the position back to the activity, where getCurrentPostion reads it.
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as SpellPracticeActivity4).currentPosition = currentPosition
    }

    /**
     * Copies the activity's position into currentPosition; call it before any index into datas or
     * datasIds.
     */
    fun getCurrentPostion() {
        currentPosition = (requireActivity() as SpellPracticeActivity4).currentPosition
    }

    /**
     * Clears input and meaning so the previous word does not stay on screen while the next one
     * loads.
     */
    fun resumeClear() {
        viewBinding.etWord.setText("")
        viewBinding.tvMeans.text = ""
    }

    /**
     * Returns true once after a tvPrevious click and hands control to the activity with
     * switchModeForNext(0); callers must stop when it returns true.
     */
    fun nextClick(): Boolean {
        if (isNextOrPreview) {
            isNextOrPreview = false
            (requireActivity() as SpellPracticeActivity4).switchModeForNext(0)
            return true
        }
        return false
    }

    /**
     * Loads the word for this screen, checking in this order: a pending previous move, a non-empty
     * id list, the all-done review, the home list, and otherwise the textbook unit. isAnswerRight
     * is reset first so a new word starts unanswered.
     */
    fun getData(isRefresh: Boolean) {
        resumeClear()
        isAnswerRight = false
        val bool = nextClick()
        if (bool) {
            return
        }
        // idlist must parse to at least one id for this path; an empty array falls through to the
        // later cases.
        if (idlist.isNotEmpty() && datasIds.isNotEmpty()) {
            wordLexiconGetBookUnitWord()
            return
        }
        if (isFromLookAllDoneStudy) {
            // Both model loads start from an empty contents list.
            model.contents.clear()
            model.getWordDetail2()
            return
        }
        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    /**
     * Second model for the textbook and id paths. It holds currentWord, word and wordInfo, which
     * the textbook branches of addKnow, addLick and addBook act on.
     */
    val modelSignle: WordsDetailActivityModel by viewModels()
    /**
     * Unit word list from the list argument or from a fetch by unitId; it is indexed by
     * currentPosition.
     */
    private var datas: MutableList<WordLexiconGetBookUnitWordBean.WordInfo> = mutableListOf()
    /**
     * Word ids from the idlist argument; they are indexed by currentPosition.
     */
    private var datasIds: ArrayList<String> = arrayListOf()

    /**
     * Fetches the word at the activity's position. The id list path renders through
     * setContent(item, null) and the word list path through setContent(item). An index past the
     * end of a list skips that list: with 3 ids and position 3, nothing loads from the ids.
     */
    fun wordLexiconGetWordInfo() {
        val bool = nextClick()
        if (bool) {
            return
        }
        getCurrentPostion()
        if (datasIds.size > currentPosition) {
            val ID = datasIds.getOrNull(currentPosition)
            if (ID != null) {
                modelSignle.wordLexiconGetWordInfo2(ID) { item ->

                    setContent(item, null)
                }
            }
        }
        // A missing element or infoId stops here without fetching.
        if (datas.size > currentPosition) {
            val element = datas.getOrNull(currentPosition) ?: return
            var infoId = element.infoId ?: return
            modelSignle.wordLexiconGetWordInfo(infoId) { item ->
                setContent(item)
            }
            // Also calls getHomeKSBDCBJ for the same infoId, passing true.
            modelSignle.getHomeKSBDCBJ(infoId, true)
        }
    }

    /**
     * When neither list is loaded, fetches the unit's words by unitId and then loads the word at
     * the current position; otherwise it goes straight to wordLexiconGetWordInfo.
     */
    private fun wordLexiconGetBookUnitWord() {
        if (datasIds.isEmpty() && datas.isEmpty()) {
            val unitId = unitId ?: return
            modelSignle.wordLexiconGetBookUnitWord(unitId) { item ->
                item ?: return@wordLexiconGetBookUnitWord
                // These labelled returns leave only the callback lambda, not the enclosing method,
                // so a null response or a null word list just shows nothing.
                val wordInfoList = item.wordInfoList ?: return@wordLexiconGetBookUnitWord
                // Fetched words are kept only when no list argument was given; totalCount follows
                // datas either way.
                if (list.isEmpty()) {
                    datas.clear()
                    datas.addAll(wordInfoList)
                }
                totalCount = datas.size
                wordLexiconGetWordInfo()

            }
        } else {
            wordLexiconGetWordInfo()
        }
    }

    /**
     * Stores the word as currentWord, which the textbook paths of addKnow, addLick and addBook act
     * on. With US playback on the US audio is used, falling back to the UK audio; otherwise the
     * UK audio is used.
     */
    private fun setContent(item: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = item
        // With US playback off, only the UK audio counts, even when it is null and a US URL
        // exists.
        var usPronExt = if (isPlayUsPhonetic) item?.phoneticUsAudio ?: item?.phoneticEnAudio else item?.phoneticEnAudio
        // A new URL resets sound to 0, so the word plays only after a correct answer sets sound to
        // 1.
        if (usPronExt != model.soundUrl) {
            model.soundUrl = usPronExt ?: ""
            model.sound.value = 0
        }
        if (item?.infoId != null) {
            wordIdForWordStatus = item.infoId!!
        }
        currentEnglish = item?.english
        if (item != null) {
            setWordStatus(item.wordLearnType)
        }
        viewBinding.ivAddBook.isSelected = item?.isCustom != null && item.isCustom == 2
        viewBinding.ivAddKnow.isSelected = item?.isFamiliar != null && item.isFamiliar == 2
        viewBinding.ivAddLikel.isSelected = item?.isFavorites != null && item.isFavorites == 2
        viewBinding.tvAnswer.text = item?.english
        viewBinding.etWord.setText("")
        // Same length cap as in the other setContent.
        if (item?.english != null) {
            viewBinding.etWord.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(item.english?.length!!))
        }
        viewBinding.etWord.postDelayed({
            if (viewBinding == null) return@postDelayed
            if (viewBinding != null && viewBinding?.etWord != null) {
                showInput(viewBinding.etWord)
            }
        }, 100)
        // Builds the meaning line from chinese, with the translation on a second line when one is
        // present.
        viewBinding.tvMeans.text = ("${item?.chinese ?: ""}" + ("" + if (item?.translation.isNullOrEmpty()) ""
        else "\n" + item?.translation))
        item?.let {
            // SplitPronounceHelper3.setData3 expects a ReciteVocabularyListGetWordBean, so the
            // bean is converted first.
            val assmbaleData = assmbaleData(it)
            splitPronounceHelper.setData3(assmbaleData)
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
        viewBinding.ivCommit.visibility = View.VISIBLE
    }

    /**
     * Builds a ReciteVocabularyListGetWordBean that carries only the spelling and phonics data:
     * wordsCode from english, pronUk and pronUs from the UK and US audio URLs, plus
     * phoneticUsSplit, wordInfoSpellList, wordPhonics and wordSplit. Every other field, including
     * soundUk, soundUs and translation, is null.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            phoneticUsSplit = wordInfo.phoneticUsSplit, presentParticiple = null,
            pronUk = wordInfo.phoneticEnAudio,
            pronUs = wordInfo.phoneticUsAudio, rootAffixes = null, shapeNear = null, soundUk = null, soundUs = null,
            sourceBook = null, synonym = null, thirdPersonSingular = null, translation = null, updateTime = null,
            vocabularySplitList = null, finesseWord = null,
            wordInfoSpellList = wordInfo.wordInfoSpellList, wordBankType = null,
            wordPhonics = wordInfo.wordPhonics,
            wordsCode = wordInfo.english, wordsName = null,
            wordSplit = wordInfo.wordSplit, wordSplitAudio = null, xiazaizt = null,
        )
    }

    /**
     * Every resume reloads through getData, so coming back to this fragment shows a word with the
     * input cleared.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }


    /**
     * Toggles the familiar mark on whichever bean is current: the home list item or the detail
     * outside textbook mode, otherwise modelSignle.currentWord and modelSignle.word. An isFamiliar
     * of 1 becomes 2 before addHomeGXCK is called with 2 as its first argument. Any other value,
     * null included, becomes 1, and deleteWordInBook runs with familiarId or "". Setting
     * contentSuccess re-renders the icons from the changed bean.
     */
    fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.length == 0) {
                val bean = model.getSelectedContent()
                if (bean != null) {
                    // The flag changes before the request returns, so the re-render at the end
                    // already shows the new state.
                    if (bean.isFamiliar == 1) {
                        bean.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            word = bean.vocabularyObject?.wordsCode,
                            id = bean.vocabularyId ?: "",
                            wordBankType = 2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            // SLCTSDialog opens only when the saved setting slcts is 1.
                            if (currentSetting?.slcts == 1)
                                SLCTSDialog().show(childFragmentManager)
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    } else {
                        bean.isFamiliar = 1
                        val familiarId = bean.familiarId
                        model.deleteWordInBook(familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }
            } else {
                val bean = model.wordDetail
                if (bean != null) {
                    if (bean.isFamiliar == 1) {
                        bean.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            word = bean.wordsCode,
                            id = bean.id ?: "",
                            wordBankType = 2
                        ) {
                            // Keeps the id of the first returned entry, which the removal path
                            // later sends to deleteWordInBook; a response that is not a list
                            // leaves familiarId null.
                            bean.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                                viewBinding.ivAddKnow.isSelected = true
                            }
                        }
                    } else {
                        bean.isFamiliar = 1
                        model.deleteWordInBook(bean.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }
            }

        } else {
            // In textbook mode, both modelSignle.currentWord and modelSignle.word are toggled when
            // both are present.
            val wordLexiconGetWordInfoBean = modelSignle.currentWord

            if (wordLexiconGetWordInfoBean != null) {
                if (wordLexiconGetWordInfoBean.isFamiliar == 1) {
                    wordLexiconGetWordInfoBean.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        word = wordLexiconGetWordInfoBean.english,
                        id = wordLexiconGetWordInfoBean.infoId ?: "",
                        wordBankType = 2
                    ) {
                        wordLexiconGetWordInfoBean.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting?.slcts == 1)
                            SLCTSDialog().show(childFragmentManager)
                        viewBinding.ivAddKnow.isSelected = true
                    }
                } else {
                    wordLexiconGetWordInfoBean.isFamiliar = 1
                    model.deleteWordInBook(wordLexiconGetWordInfoBean.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }

            val wordReciteVocabularyListGetWordBean = modelSignle.word

            if (wordReciteVocabularyListGetWordBean != null) {
                if (wordReciteVocabularyListGetWordBean.isFamiliar == 1) {
                    wordReciteVocabularyListGetWordBean.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        word = wordReciteVocabularyListGetWordBean.wordsCode,
                        id = wordReciteVocabularyListGetWordBean.id ?: "",
                        wordBankType = 2
                    ) {
                        wordReciteVocabularyListGetWordBean.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting?.slcts == 1)
                            SLCTSDialog().show(childFragmentManager)
                        viewBinding.ivAddKnow.isSelected = true
                    }
                } else {
                    wordReciteVocabularyListGetWordBean.isFamiliar = 1
                    model.deleteWordInBook(wordReciteVocabularyListGetWordBean.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
        }

    }

    /**
     * Toggles the favourite mark on the first bean found: modelSignle.wordInfo, then the home item
     * or detail outside textbook mode, then the textbook beans. addHomeGXCK gets 3 as its first
     * argument; removal sends favoritesId or "" to deleteWordInBook.
     */
    fun addLick(it: StateListImageView) {
        if (modelSignle.wordInfo != null) {
            val wordInfoBean = modelSignle.wordInfo
            if (wordInfoBean != null) {
                if (wordInfoBean.isFavorites == 1) {
                    wordInfoBean.isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        word = wordInfoBean.vocabularyObject?.wordsCode,
                        id = wordInfoBean.vocabularyId ?: "",
                        wordBankType = 2
                    ) {
                        wordInfoBean.isFavorites = 2
                    }
                } else {
                    wordInfoBean.isFavorites = 1
                    model.deleteWordInBook(wordInfoBean.favoritesId ?: "")
                }
                // The icon follows the bean at once, before the request finishes.
                it.isSelected = wordInfoBean.isFavorites != null && wordInfoBean.isFavorites == 2
            }
        } else {
            if (!isFromTextbook) {
                if (model.id.length == 0) {
                    val bean = model.getSelectedContent()
                    if (bean != null) {
                        if (bean.isFavorites == 1) {
                            bean.isFavorites = 2
                            model.addHomeGXCK(
                                3,
                                word = bean.vocabularyObject?.wordsCode,
                                id = bean.vocabularyId ?: "",
                                wordBankType = 2
                            ) {
                                bean.isFavorites = 2
                            }

                        } else {
                            bean.isFavorites = 1
                            model.deleteWordInBook(bean.favoritesId ?: "")
                        }
                        it.isSelected =
                            bean.isFavorites != null && bean.isFavorites == 2

                    }
                } else {
                    val bean = model.wordDetail
                    if (bean != null) {
                        if (bean.isFavorites == 1) {
                            bean.isFavorites = 2
                            model.addHomeGXCK(
                                3,
                                word = bean.wordsCode,
                                id = bean.id ?: "",
                                wordBankType = 2
                            ) {
                                bean.isFavorites = 2
                            }

                        } else {
                            bean.isFavorites = 1
                            model.deleteWordInBook(bean.favoritesId ?: "")
                        }
                        // The detail branch sets no icon itself; the contentSuccess re-render does
                        // that.
                        model.contentSuccess.value = true
                    }
                }

            } else {
                val wordLexiconGetWordInfoBean = modelSignle.currentWord
                if (wordLexiconGetWordInfoBean != null) {

                    if (wordLexiconGetWordInfoBean.isFavorites == 1) {
                        wordLexiconGetWordInfoBean.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = wordLexiconGetWordInfoBean.english,
                            id = wordLexiconGetWordInfoBean.infoId ?: "",
                            wordBankType = 2
                        ) {
                            wordLexiconGetWordInfoBean.isFavorites = 2
                        }
                    } else {
                        wordLexiconGetWordInfoBean.isFavorites = 1
                        model.deleteWordInBook(wordLexiconGetWordInfoBean.favoritesId ?: "")
                    }
                    it.isSelected = wordLexiconGetWordInfoBean.isFavorites != null &&
                            wordLexiconGetWordInfoBean.isFavorites == 2

                }
                val wordReciteVocabularyListGetWordBean = modelSignle.word
                if (wordReciteVocabularyListGetWordBean != null) {
                    if (wordReciteVocabularyListGetWordBean.isFavorites == 1) {
                        wordReciteVocabularyListGetWordBean.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = wordReciteVocabularyListGetWordBean.wordsCode,
                            id = wordReciteVocabularyListGetWordBean.id ?: "",
                            wordBankType = 2
                        ) {
                            wordReciteVocabularyListGetWordBean.isFavorites = 2
                        }
                    } else {
                        wordReciteVocabularyListGetWordBean.isFavorites = 1
                        model.deleteWordInBook(wordReciteVocabularyListGetWordBean.favoritesId ?: "")
                    }

                    model.contentSuccess.value = true
                }
            }
        }

    }

    /**
     * Toggles the word in the custom word book through customBookAddWord. The IntRef starts from
     * the bean's isCustom (1 when null) and is flipped in the callback. A value of 1 becomes 2 and
     * the added toast shows after one second; any other value becomes 1 with the removed toast.
     * The new value is then written back to the beans.
     */
    fun addBook() {
        if (modelSignle.wordInfo != null) {
            modelSignle.wordInfo.let {
                val vocabularyId = modelSignle.wordInfo?.vocabularyId
                val custom = Ref.IntRef().apply {
                    element = modelSignle.wordInfo?.isCustom ?: 1
                }
                // Without a vocabularyId, no request is sent and nothing changes.
                vocabularyId?.let {
                    model.customBookAddWord(it) {
                        if (custom.element == 1) {
                            custom.element = 2
                            viewBinding.root.postDelayed({
                                ToasterUtilsI.success("已添加到生词本")
                            }, 1000)
                        } else {
                            custom.element = 1
                            ToasterUtilsI.success("已移出生词本")
                        }
                        modelSignle.wordInfo?.let { it.isCustom = custom.element }
                        model.contentSuccess.value = true
                    }
                }
            }
        } else {
            if (!isFromTextbook) {
                // Uses the detail's id when present, otherwise the selected list item's
                // vocabularyId.
                val vocabularyId =
                    if (model.wordDetail == null || model.wordDetail!!.id == null) {
                        val selectedContent = model.getSelectedContent()
                        selectedContent?.vocabularyId
                    } else model.wordDetail!!.id
                val custom = Ref.IntRef().apply {
                    element = model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom
                    ?: 1
                }
                vocabularyId?.let {
                    model.customBookAddWord(it) {
                        if (custom.element == 1) {
                            custom.element = 2
                            viewBinding.root.postDelayed({
                                ToasterUtilsI.success("已添加到生词本")
                            }, 1000)
                        } else {
                            custom.element = 1
                            ToasterUtilsI.success("已移出生词本")
                        }
                        model.wordDetail?.let { it.isCustom = custom.element }
                        model.getSelectedContent()?.let { it.isCustom = custom.element }
                        model.contentSuccess.value = true
                    }
                }
            } else {
                // Textbook mode prefers modelSignle.word's id and falls back to
                // currentWord.infoId. The request goes through modelSignle, and the icon is set
                // directly instead of through contentSuccess.
                val vocabularyId =
                    if (modelSignle.word == null || modelSignle.word!!.id == null) {
                        modelSignle.currentWord?.infoId
                    } else modelSignle.word!!.id

                val custom = Ref.IntRef().apply {
                    element = modelSignle.word?.isCustom ?: modelSignle.currentWord?.isCustom
                    ?: 1
                }
                vocabularyId?.let {
                    modelSignle.customBookAddWord(it) {
                        if (custom.element == 1) {
                            custom.element = 2
                            viewBinding.root.postDelayed({
                                ToasterUtilsI.success("已添加到生词本")
                            }, 1000)
                        } else {
                            custom.element = 1
                            ToasterUtilsI.success("已移出生词本")
                        }
                        modelSignle.word?.let { it.isCustom = custom.element }
                        modelSignle.currentWord?.let { it.isCustom = custom.element }
                        viewBinding.ivAddBook.isSelected = custom.element == 2

                    }
                }
            }
        }

    }

    /**
     * Read once when the fragment is constructed, so a later change to isPlayVoice only affects
     * instances created afterwards.
     */
    private var isShowGifEffectPlayMusic =
        isPlayVoice

    /**
     * Plays the success or failure sound when enabled, and shows ivResult only for a right answer;
     * the callers hide it again one second later.
     */
    private fun reportWord(isAnswerRight: Boolean) {
        if (isShowGifEffectPlayMusic) MediaPlayerUtils.getInstance().playRaw(
            if (isAnswerRight) R.raw.success else R.raw.failure2, null
        )
        if (isAnswerRight) viewBinding.ivResult.visibility = View.VISIBLE
    }

    /**
     * Reset by getData and set one second after a correct answer; it can be read through
     * isAnswerRight().
     */
    private var isAnswerRight = false

    fun isAnswerRight(): Boolean {
        return isAnswerRight
    }

    fun setAnswerRight(isAnswerRight: Boolean) {
        this.isAnswerRight = isAnswerRight
    }

    /**
     * Created with the fragment; its listener touches viewBinding only when called. When called,
     * it gives success feedback, then after one second hides ivResult, sets isAnswerRight and sets
     * sound to 1, which plays the pronunciation through the sound observer.
     */
    private val mAdapter =
        WriteWordsAdapter2(true, listener = {
            reportWord(true)
            viewBinding.tvMeans.postDelayed({
                if (viewBinding == null) return@postDelayed
                viewBinding.ivResult?.visibility = View.GONE
                isAnswerRight = true
                model.sound.value = 1

            }, 1000)
        }).apply {
            // Tapping a letter cell reopens input the same way showInput does.
            setOnItemClickListener { adapter, view, position ->
                viewBinding?.let {
                    viewBinding?.etWord?.let {
                        if (
                            isShowBreakthroughKeyboard == 2
                        ) {
                            if (viewBinding.tvAnswer.text.toString().length > 0) {
                                keyBoardDialog.setCorrectAndInput(
                                    viewBinding.tvAnswer.text.toString(), it.text.toString()
                                )
                                if (!keyBoardDialog.isShowing) {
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
     * Sends status changes made in the radio group.
     */
    private val modelForWord: UnitWordsListActivityModel by viewModels()

    /**
     * Checks the radio button for wordLearnType (0 study, 1 yes, 2 no) with the listener removed,
     * so the programmatic check sends nothing, then reattaches the listener. Any other value
     * leaves the previous word's choice checked.
     */
    private fun setWordStatus(wordLearnType: Int) {
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener(null)
        if (wordLearnType == 0) {
            viewBinding.ilStatus.rbStudy.isChecked = true
        } else if (wordLearnType == 1) {
            viewBinding.ilStatus.rbYes.isChecked = true
        } else if (wordLearnType == 2) {
            viewBinding.ilStatus.rbNo.isChecked = true
        }

        // User choices map back to the same codes as strings: rb_study "0", rb_yes "1", rb_no "2";
        // the callbacks ignore the result.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_no) {
                modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "2") {
                }
            } else if (checkedId == R.id.rb_study) {
                modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "0") {
                }
            } else if (checkedId == R.id.rb_yes) {
                modelForWord.markWordStatus(wordIdForWordStatus, currentEnglish, "1") {
                }
            }
        }
    }

    /**
     * Set by each setContent; it stays "" until a word carries an id.
     */
    private var wordIdForWordStatus = ""

    private var userInput: String = ""
    /**
     * Checks input against currentWord, ignoring case. For the same length, letters are compared
     * one by one and the verdict comes at the last index, so "Apple" against "apple" is right and
     * "appla" is wrong. For a different length, both strings are stripped of everything but ASCII
     * letters and digits and then compared, so "icecream" matches "ice-cream"; a mismatch there
     * gives no feedback. Empty input is reported wrong at once.
     */
    fun showText(input: String?, currentWord: String?) {
        val chars: ArrayList<Char> = ArrayList()
        val length = input?.length

        if (!TextUtils.isEmpty(input)) {
            // 获取输入的每一个字母
            for (i in input!!.indices) {
                chars.add(input[i])
            }
        } else {
            ToasterUtilsI.warning("字母拼写错误")
            reportWord(false)
        }
        if (!TextUtils.isEmpty(input)) {
            if (!TextUtils.isEmpty(currentWord)) {
                if (chars.size == currentWord!!.length) {
                    var index: Int = 0
                    var isALl: Boolean = true
                    for (char in chars) {

                        val match = currentWord[index].equals(char, ignoreCase = true)
                        if (!match) {
                            isALl = false
                        }

                        // isALl stays false after the first mismatch, so only a full match reaches
                        // the success branch.
                        if (index == currentWord.length - 1 && isALl) {
                            ToasterUtilsI.warning("字母拼写正确")
                            reportWord(true)
                            viewBinding.tvMeans.postDelayed({
                                if (viewBinding == null) return@postDelayed
                                viewBinding.ivResult?.visibility = View.GONE
                                isAnswerRight = true
                                model.sound.value = 1
                            }, 1000)
                        } else if (index == currentWord.length - 1 && !isALl) {
                            ToasterUtilsI.warning("字母拼写错误")
                            reportWord(false)
                        }
                        index++


                    }
                } else {
                    userInput = ""
                    val answer = currentWord.replace("[^a-zA-Z0-9]".toRegex(), "")
                    for (char in chars) {
                        userInput += char
                    }
                    userInput = userInput.replace("[^a-zA-Z0-9]".toRegex(), "")
                    if (userInput.lowercase().equals(answer.lowercase())) {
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

        }
        // Pads chars with one space per untyped letter: answer "apple" with input "ap" adds 3, and
        // a longer input adds none.
        if (!TextUtils.isEmpty(currentWord)) {
            val l: Int = if (!TextUtils.isEmpty(input)) {
                currentWord!!.length - length!!
            } else {
                currentWord!!.length
            }
            for (i in 0 until l) {
                chars.add(' ')
            }
        }


    }

    /**
     * Stops the timer and all playback before the base class tears down the view; releaseAll acts
     * on the shared MediaPlayerUtils instance.
     */
    override fun onDestroyView() {
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroyView()
    }


    companion object {
        /**
         * Builds the fragment with its arguments; the keys must match those read in onCreate.
         * isSwitch defaults to true and every other flag to false.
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
            idlist: String? = null,
            isFromLookAllDoneStudy: Boolean = false,
        ): LetterSpellFragment4 {
            val args = Bundle().apply {
                putString("infoId", modelId)
                putBoolean("is_switch_spell_practice", isSwitch)
                putBoolean("is_relearning", isRelearning)
                putBoolean("is_from_textbook", isFromTextbook)
                putString("unit_id", unitId)
                putInt("current_position", currentPosition)
                putString("list", list)
                putString("idlist", idlist)
                putBoolean("isFromLookAllDoneStudy", isFromLookAllDoneStudy)
            }
            return LetterSpellFragment4().apply {
                arguments = args
            }
        }
    }
}
