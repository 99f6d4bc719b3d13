/*
 * Runs one spelling round of a word-practice screen: it shows a word's meaning, takes the
 * learner's letters and checks them against the answer held in tvAnswer. Words come from one of
 * two sources. The home review list goes through DetailJDActivity2Model2 (getData → getHomeKSBDC →
 * contentSuccess or fxcydcda observer → setContent). In textbook mode the unit list in datas goes
 * through WordsDetailActivityModel (wordLexiconGetWordInfo → setContent). Each edit in etWord goes
 * to WriteWordsAdapter2, whose listener shows the result icon, sets isAnswerRight and sets
 * model.sound to 1 so the sound observer plays the word. The host must be
 * SpellPracticeActivityPure4, because position, tab flags and mode switching are read from and
 * written to that activity by cast.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.adapter.WriteWordsAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentLetterSpellPureBinding
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.mmkv.getIsShowBreakthroughKeyboard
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
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Holds per-word state (isAnswerRight, currentPosition, wordIdForWordStatus, currentEnglish) that
 * is overwritten whenever a new word is rendered. onResume reloads the current word, so coming
 * back to the screen starts the word again with empty input.
 */
class LetterSpellFragmentPure4 : BaseFragment<FragmentLetterSpellPureBinding>() {
    companion object {
        /**
         * Builds the fragment with its arguments. The keys written here are the same keys onCreate
         * reads back, so renaming one side alone makes onCreate fall back to its defaults. When
         * list is given, it is a JSON array of WordLexiconGetBookUnitWordBean.WordInfo items that
         * onViewCreated parses into datas.
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean=true,
            isRelearning: Boolean=false,
            isFromTextbook: Boolean=false,
            unitId: String="",
            currentPosition: Int=0,
            list: String?=null,
        ) =
            LetterSpellFragmentPure4().apply {
                arguments = Bundle().apply {
                    putString("infoId", modelId)
                    putBoolean("is_switch_spell_practice", isSwitch)
                    putBoolean("is_relearning", isRelearning)
                    putBoolean("is_from_textbook", isFromTextbook)
                    putString("unit_id", unitId)
                    putInt("current_position", currentPosition)
                    // A null list is still stored. Bundle.getString with a default returns that
                    // default for an explicit null, so onCreate ends up with "" and datas stays
                    // empty.
                    putString("list", list)
                }
            }
    }

    private var param2: String? = null
    /**
     * A non-empty id means a single word detail is rendered instead of the selected home item. It
     * is copied into model.id in onViewCreated.
     */
    private var modelId = ""
    private var isSwitch = true
    val model by viewModels<DetailJDActivity2Model2>()
    private var isRelearning = false
    var isFromTextbook = false
    /**
     * JSON text of the unit word list; empty means no list was handed in.
     */
    private var list: String = ""
    private var unitId: String = ""
    /**
     * Index into datas of the word being spelled. The activity owns this value, and
     * getCurrentPostion copies it in before each textbook load.
     */
    var currentPosition:Int=0
    /**
     * Unit word list used in textbook mode, filled from the list argument or, when no list was
     * passed, from the unit request.
     */
    var datas: MutableList<WordLexiconGetBookUnitWordBean.WordInfo> = arrayListOf()
    private val modelForWord by viewModels<UnitWordsListActivityModel>()
    /**
     * Id and spelling of the last loaded textbook word, sent with every learn-status change made
     * through the radio group in setWordStatus.
     */
    private var wordIdForWordStatus: String = ""
    private var currentEnglish: String? = null
    var bean: ZiRanPingDuBean? = null
    /**
     * Set true only by the delayed step after a correct answer; getData resets it for each new
     * word.
     */
    var isAnswerRight = false
    private var position = 0
    var reStart = 0
    var totalCount = 0
    /**
     * Created on first use, that is, the first time showInput or a letter-cell tap finds the
     * custom keyboard setting (value 2) active. Both of its callbacks receive this fragment.
     */
    val keyBoardDialog by lazy {
        KeyboardViewDialog(mActivity, LetterSpellKeyboardTextCallback(this@LetterSpellFragmentPure4),LetterSpellShowKeyboardCallback(this@LetterSpellFragmentPure4))
    }
    private val countDownTimerForKeyboard by lazy { KeyboardCountDownTimer() }
    private val naturalPhonicsHelper= NaturalPhonicsHelper3()
    private val splitPronounceHelper=SplitPronounceHelper3()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here sets the fields before onViewCreated copies them into the
        // model. Missing keys fall back to the same defaults newInstance uses.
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

    /**
     * Waits one second, then focuses etWord and opens the system keyboard. The null check skips
     * the work if the view was destroyed during the delay.
     */
    fun showKeyBoard() {
        viewBinding?.etWord?.postDelayed({
            if (viewBinding == null) return@postDelayed
            viewBinding?.etWord?.requestFocus()
            if (viewBinding?.etWord != null) {
                KeyboardUtils.showSoftInput(viewBinding.etWord)
            }
        }, 1000)
    }

    /**
     * Picks the input method from the breakthrough-keyboard setting. With value 2, the in-app
     * KeyboardViewDialog gets the answer and the current input and is shown if not already
     * showing; an empty answer opens nothing. Any other value opens the system soft keyboard on
     * et.
     */
    fun showInput(et: EditText) {
        if (getIsShowBreakthroughKeyboard()==2){
            if (viewBinding.tvAnswer.text.toString().isNotEmpty()) {
                keyBoardDialog?.setCorrectAndInput(
                    viewBinding.tvAnswer.text.toString(),
                    et.text.toString()
                )
                if (!keyBoardDialog.isShowing) {
                    keyBoardDialog.show()
                }
            }
        }else{
            KeyboardUtils.showSoftInput(et)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The answer controls stay INVISIBLE, so their space is kept, until setContent has a word.
        // The list buttons stay GONE until the textbook overload of setContent shows them.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        viewBinding.tetAnswer.visibility = View.INVISIBLE
        viewBinding.ivResult.visibility = View.GONE
        // Relearning mode is passed to the model here, before any load; the first load happens
        // later, in onResume.
        model.isRelearning = isRelearning
        viewBinding.recyclerViewAnswer.visibility = View.INVISIBLE
        viewBinding.ivCommit.visibility = View.INVISIBLE
        viewBinding.tvList.visibility = View.GONE
        viewBinding.ivList.visibility = View.GONE
        // The passed-in list fills datas before any load. wordLexiconGetBookUnitWord refills datas
        // only when list is empty, so a passed list takes precedence over the server list.
        if (list.isNotEmpty()) {
            datas =
                GsonUtils.fromJson(
                    list,
                    GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                ) as MutableList<WordLexiconGetBookUnitWordBean.WordInfo>
        }
        // The current book's ids are copied into the model before any request. If no book is
        // stored, the model keeps its own values.
        val currentBook = com.welvalor.memorizewords.mmkv.currentBook
        if (currentBook != null) {
            model.learnDayId = currentBook.did
            model.userBooksId = currentBook.uid
            model.englishBooksId = currentBook.eid
        }
        model.id = modelId
        // This visibility is overwritten by the isSwitch check further down in the same method,
        // which sets the final state of tvPrevious and tvNext.
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        viewBinding.getAnswer.setOnClickListener(LetterSpellAnswerClickListener(viewBinding.getAnswer, 500, this@LetterSpellFragmentPure4))
        viewBinding.tvPhonetic.setOnClickListener(TvPhoneticClickListener(viewBinding.tvPhonetic, 500, this@LetterSpellFragmentPure4))
        viewBinding.ivAddBook.setOnClickListener(IvAddBookClickListener(viewBinding.ivAddBook, 500, this@LetterSpellFragmentPure4))
        viewBinding.ivAddKnow.setOnClickListener(IvAddKnowClickListener(viewBinding.ivAddKnow, 500, this@LetterSpellFragmentPure4))
        viewBinding.ivAddLike.setOnClickListener(IvAddLikeClickListener(viewBinding.ivAddLike, 500, this@LetterSpellFragmentPure4))
        viewBinding.ilStatus.ivAddLike.setOnClickListener(IlStatusAddLikeClickListener(viewBinding.ilStatus.ivAddLike, 500, this@LetterSpellFragmentPure4))
        viewBinding.tvPrevious.setOnClickListener(TvPreviousClickListener(viewBinding.tvPrevious, 500, this@LetterSpellFragmentPure4))
        viewBinding.tvNext.setOnClickListener(TvNextClickListener(viewBinding.tvNext, 500, this@LetterSpellFragmentPure4))
        // Re-renders each time contentSuccess is set, including after addKnow and addLick change a
        // flag. With model.id empty the selected home item is shown; otherwise the word detail is
        // shown through item2. setContent clears etWord, so letters already typed are dropped on
        // each re-render.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    setContent(it)
                }
            } else {
                model.wordDetail?.let {
                    setContent(null, it)
                }
            }
        }
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }
        // Marks the root view selected and renders the model's selected home item.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true

            model.getSelectedContent()?.let {
                setContent(it)
            }
            it.size
        }
        // Acts only on values above 0. A correct answer sets 1; a change of audio URL in
        // setContent sets 0, which this observer ignores. After 100 ms it speaks tvAnswer through
        // TTS when no audio URL is known; otherwise it clicks tvPhonetic so that view's listener
        // handles playback.
        model.sound.observe(viewLifecycleOwner) {
            if (it > 0) {
                viewBinding.etWord.postDelayed({
                    if (viewBinding == null) return@postDelayed
                    if (model.soundUrl.isEmpty()) {
                        TTSUtils.startSpeaking(viewBinding?.tvAnswer?.text.toString(),mediaPlayerCallback)
                    } else {
                        viewBinding?.tvPhonetic?.callOnClick()
                    }
                }, 100)
            }
        }
        // Each change in etWord, including the setText("") done when a word is rendered, passes
        // the input and the answer to the adapter's showText. The adapter does the letter check;
        // the handling of a correct answer is in mAdapter's listener below.
        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                if (viewBinding.tvAnswer?.text != null) {
                    mAdapter.showText(
                        viewBinding.etWord.text.toString(),
                        viewBinding.tvAnswer.text.toString()
                    )
                }
            }

        })

        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.ivCommit.setOnClickListener(IvCommitClickListener(viewBinding.ivCommit, 500, this@LetterSpellFragmentPure4))
        viewBinding.tvList.setOnClickListener(LetterSpellWordListClickListener(viewBinding.tvList, 500, this@LetterSpellFragmentPure4))
        viewBinding.ivList.setOnClickListener(LetterSpellUnitClickListener(viewBinding.ivList, 500, this@LetterSpellFragmentPure4))
        viewBinding.ivNext.setOnClickListener(IvNextClickListener(viewBinding.ivNext, 500, this@LetterSpellFragmentPure4))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Renders a home-list word from item1 or a detail word from item2. When both are given, item2
     * runs last and its values win. Audio prefers the US sound and falls back to UK; each change
     * of URL resets model.sound to 0. A flag counts as set only when it equals 2, so isFavorites
     * of 1 or null leaves both like icons unselected.
     */
    private fun setContent(item1: KSBDCResponse.ListBean?, item2: ReciteVocabularyListGetWordBean? = null) {
        if (item1 != null) {
            val word = item1.vocabularyObject
            val wordsCode = word?.wordsCode
            val pronUk = word?.pronUk
            var pronUs = word?.soundUs
            if (pronUs == null) {
                pronUs = word?.soundUk
            }
            val sound = word?.soundUk
            val isCustom = item1.isCustom
            val isFamiliar = item1.isFamiliar
            val isFavorites = item1.isFavorites
            if (pronUs != model.soundUrl) {
                model.soundUrl = pronUs ?: ""
                model.sound.value = 0
            }
            // With US phonetics off, the UK sound replaces the choice made above. model.sound is
            // reset to 0 again only if the URL actually changes.
            if (!getIsPlayUsPhonetic()) {
                if (sound != model.soundUrl) {
                    model.soundUrl = sound ?: ""
                    model.sound.value = 0
                }
            }
            viewBinding.ivAddBook.isSelected = isCustom != null && isCustom == 2
            viewBinding.ivAddKnow.isSelected = isFamiliar != null && isFamiliar == 2
            viewBinding.ivAddLike.isSelected = isFavorites != null && isFavorites == 2
            viewBinding.ilStatus.ivAddLike.isSelected = isFavorites != null && isFavorites == 2

            // tvAnswer is set before etWord is cleared, so the text watcher refreshes the adapter
            // against the new answer rather than the previous one.
            viewBinding.tvAnswer.text = wordsCode
            viewBinding.etWord.setText("")
            // limit input length to the answer's length
            wordsCode?.let { viewBinding.etWord.filters = arrayOf(InputFilter.LengthFilter(it.length)) }
            // Input opens 100 ms later; the null check skips it if the view was destroyed in the
            // meantime.
            viewBinding.etWord.postDelayed({
                if (viewBinding == null) return@postDelayed
                showInput(viewBinding.etWord)
            }, 100)

            // The meaning is wordsName, followed on a second line by the translation only if the
            // translation is non-empty. A word name W with translation T gives "W\nT"; with no
            // translation it gives just "W".
            viewBinding.tvMeans.text = "${item1.vocabularyObject?.wordsName ?: ""}${
                if (item1.vocabularyObject?.translation.isNullOrEmpty()) "" else "\n${item1.vocabularyObject?.translation}"
            }"
            val meanings = item1.vocabularyObject?.translation ?: ""

             // Home-list words reach splitPronounceHelper through setData4; detail words and
             // textbook words go through setData3.
             splitPronounceHelper.setData4(item1.vocabularyObject)
        }
        // Same steps as item1, with every field read directly from the detail bean instead of from
        // a nested vocabulary object.
        if (item2 != null) {
            val wordsCode = item2.wordsCode
            val pronUk = item2.pronUk
            var pronUs = item2.soundUs
            if (pronUs == null) {
                pronUs = item2.soundUk
            }
            val sound = item2.soundUk
            val isCustom = item2.isCustom
            val isFamiliar = item2.isFamiliar
            val isFavorites = item2.isFavorites
            if (pronUs != model.soundUrl) {
                model.soundUrl = pronUs ?: ""
                model.sound.value = 0
            }
            if (!getIsPlayUsPhonetic()) {
                if (sound != model.soundUrl) {
                    model.soundUrl = sound ?: ""
                    model.sound.value = 0
                }
            }
            viewBinding.ivAddBook.isSelected = isCustom != null && isCustom == 2
            viewBinding.ivAddKnow.isSelected = isFamiliar != null && isFamiliar == 2
            viewBinding.ivAddLike.isSelected = isFavorites != null && isFavorites == 2
            viewBinding.ilStatus.ivAddLike.isSelected = isFavorites != null && isFavorites == 2

            viewBinding.tvAnswer.text = wordsCode
            viewBinding.etWord.setText("")
            wordsCode?.let { viewBinding.etWord.filters = arrayOf(InputFilter.LengthFilter(it.length)) }
            viewBinding.etWord.postDelayed({
                if (viewBinding == null) return@postDelayed
                if (viewBinding?.etWord != null) {
                    showInput(viewBinding.etWord)
                }
            }, 100)
            item2.pronUs
            item2.pronUk
            viewBinding.tvMeans.text = "${item2.wordsName ?: ""}${
                if (item2.translation.isNullOrEmpty()) "" else "\n${item2.translation}"
            }"
            var meanings = item2.translation ?: ""

            splitPronounceHelper.setData3(item2)
        }
        // The answer controls become visible here even when both items were null, in which case
        // the answer and meaning are left as before.
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
        viewBinding.ivCommit.visibility = View.VISIBLE
    }

    /**
     * Sets the activity's tab flags from whichever word objects are given. isShowCF is true when
     * wordSplit is non-empty, and isShowZR when wordInfoSpellList is non-empty. Later arguments
     * overwrite earlier ones, so wordInfo decides when several are passed. setTabVisible runs once
     * at the end, even if all three are null.
     */
    fun judgeIsVisible(item: KSBDCResponse.ListBean?=null, item2: ReciteVocabularyListGetWordBean?=null,wordInfo:WordLexiconGetWordInfoBean?) {
         if (item!=null){
             (requireActivity() as SpellPracticeActivityPure4).isShowCF = !(item.vocabularyObject?.wordSplit.isNullOrEmpty() ?: true)
             (requireActivity() as SpellPracticeActivityPure4).isShowZR = !(item.vocabularyObject?.wordInfoSpellList.isNullOrEmpty() ?: true)
             if (item.vocabularyObject?.wordInfoSpellList != null){
                 (requireActivity() as SpellPracticeActivityPure4).isShowZR = item.vocabularyObject?.wordInfoSpellList?.let { it.size>0 }?:false
             }
         }
        if (item2!=null){
            (requireActivity() as SpellPracticeActivityPure4).isShowCF = !(item2.wordSplit.isNullOrEmpty() ?: true)
            (requireActivity() as SpellPracticeActivityPure4).isShowZR = !(item2.wordInfoSpellList.isNullOrEmpty() ?: true)
            if (item2.wordInfoSpellList != null){
                (requireActivity() as SpellPracticeActivityPure4).isShowZR = item2.wordInfoSpellList?.let { it.size>0 }?:false
            }
        }
        if (wordInfo!=null){
            (requireActivity() as SpellPracticeActivityPure4).isShowCF = !(wordInfo.wordSplit.isNullOrEmpty() ?: true)
            (requireActivity() as SpellPracticeActivityPure4).isShowZR = !(wordInfo.wordInfoSpellList.isNullOrEmpty() ?: true)
            if (wordInfo.wordInfoSpellList != null){
                (requireActivity() as SpellPracticeActivityPure4).isShowZR = wordInfo.wordInfoSpellList?.let { it.size>0 }?:false
            }
        }
        (requireActivity() as SpellPracticeActivityPure4).setTabVisible()
    }

    /**
     * Writes the position to the activity, which owns it; getCurrentPostion reads it back into
     * currentPosition.
     */
    fun setCurrentPostion(currentPosition:Int){
        (requireActivity() as SpellPracticeActivityPure4).setcurrentPosition(currentPosition)
    }

    fun getCurrentPostion(){
        currentPosition = (requireActivity() as SpellPracticeActivityPure4).getcurrentPosition()
    }

    /**
     * Empties the input and the meaning text. Clearing etWord also sends "" to the adapter through
     * the text watcher.
     */
    fun resumeClear(){
        viewBinding.etWord.setText("")
        viewBinding.tvMeans.setText("")
    }

    /**
     * Returns true when the activity's clickPosi is -1 and isNextOrPreview is set, and hands
     * control to the activity's switchModeForNext(0). The flag is cleared first, so only one load
     * is diverted. getData and wordLexiconGetWordInfo stop when this returns true.
     */
    fun nextClick():Boolean{
        if ((requireActivity() as SpellPracticeActivityPure4).clickPosi==-1&&isNextOrPreview) {
            isNextOrPreview=false
            (requireActivity() as SpellPracticeActivityPure4).switchModeForNext(0)
            return true
        }
        return false
    }

    /**
     * Starts a fresh round by clearing the input and the meaning and resetting isAnswerRight. It
     * then loads from the home list (after emptying model.contents) or, in textbook mode, loads
     * the word at currentPosition. Called from onResume.
     */
    fun getData(isRefresh:Boolean){
        resumeClear()
        isAnswerRight = false
        if (nextClick())return
        if (!isFromTextbook){
            model.contents.clear()
            model.getHomeKSBDC()
        }else {
            wordLexiconGetWordInfo()
        }
    }

    /**
     * 获取课程中数据
     */
    private fun wordLexiconGetBookUnitWord() {
        // Loads the words of unitId; a null result or a null word list stops here. datas is
        // replaced only when no list argument was given. totalCount is then set and the word at
        // currentPosition is loaded.
        modelSignle.wordLexiconGetBookUnitWord(unitId) {
            if (it != null) {
                val wordInfoList = it.wordInfoList
                if (wordInfoList != null) {
                    if (list?.isEmpty() ?: true) {
                        datas.clear()
                        datas.addAll(wordInfoList)
                    }
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    //单个单词详情
    fun wordLexiconGetWordInfo(){
        // Reads currentPosition from the activity, then loads datas[currentPosition] when it is in
        // range. With 5 words, positions 0 to 4 load, while 5 loads nothing, as does a word with
        // no infoId. The reply is rendered and its infoId and english are kept for status changes.
        // getHomeKSBDCBJ is also called with the same id.
        if (nextClick())return
        getCurrentPostion()
        if (datas.size>currentPosition) {
            totalCount = datas.size
            datas.getOrNull(currentPosition)?.let {
                it.infoId?.let {
                    modelSignle.wordLexiconGetWordInfo(it) {
                        setContent(it)
                        it?.infoId?.let { it1 ->
                            wordIdForWordStatus = it1
                        }
                        currentEnglish = it?.english
                    }
                    modelSignle.getHomeKSBDCBJ(it,true)
                }
            }
        }
    }

    /**
     * Shows the stored learn type in the radio group: 0 checks study, 1 checks yes, 2 checks no,
     * and other values leave the checks as they are. The listener is removed first so these
     * programmatic checks send no status request; it is reattached afterwards for user taps.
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
        // A user tap sends "2", "0" or "1" to markWordStatus with the id and spelling of the last
        // loaded word. The callback copies the same number into
        // modelSignle.currentWord.wordLearnType.
        viewBinding.ilStatus.operRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_no) {
                modelForWord.markWordStatus(
                    wordIdForWordStatus,
                    currentEnglish,
                    "2"
                ) { modelSignle.currentWord?.wordLearnType = 2 }
            } else if (checkedId == R.id.rb_study) {
                modelForWord.markWordStatus(
                    wordIdForWordStatus,
                    currentEnglish,
                    "0"
                ) { modelSignle.currentWord?.wordLearnType = 0 }
            } else if (checkedId == R.id.rb_yes) {
                modelForWord.markWordStatus(
                    wordIdForWordStatus,
                    currentEnglish,
                    "1"
                ) { modelSignle.currentWord?.wordLearnType = 1 }
            }
        }
    }

    /**
     * Read by nextClick; while it is set, the next load goes to the activity's mode switch
     * instead.
     */
    var isNextOrPreview =false

    var json:String? =null

    /**
     * Renders a textbook word. Unlike the other overload, it also shows the list buttons, syncs
     * the learn-status radios, and stores the bean as modelSignle.currentWord, which addKnow,
     * addLick and addBook use in textbook mode. A null bean still clears the input and shows the
     * controls, with empty answer and meaning text.
     */
    private fun setContent(bean: WordLexiconGetWordInfoBean?) {
        bean?.let { setWordStatus(it.wordLearnType) }
        modelSignle.currentWord = bean

        // This overload uses the UK audio when US phonetics are off; when they are on it uses the
        // US audio, falling back to the UK audio.
        val soundUrl = bean?.phoneticEnAudio
        if (!getIsPlayUsPhonetic()) {
            if (soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                model.sound.value = 0
            }
        } else {
            val usSoundUrl = bean?.phoneticUsAudio ?: soundUrl
            if (usSoundUrl != model.soundUrl) {
                model.soundUrl = usSoundUrl ?: ""
                model.sound.value = 0
            }
        }
        viewBinding.ivAddBook.isSelected = bean?.isCustom != null && bean?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = bean?.isFamiliar != null && bean?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = bean?.isFavorites != null && bean?.isFavorites == 2
        viewBinding.ilStatus.ivAddLike.isSelected = bean?.isFavorites != null && bean?.isFavorites == 2
        viewBinding.tvAnswer.text = bean?.english
        viewBinding.etWord.setText("")
        bean?.english?.let { viewBinding.etWord.filters = arrayOf(InputFilter.LengthFilter(it.length)) }
        viewBinding.etWord.postDelayed({
            if (viewBinding == null) return@postDelayed
            if (viewBinding?.etWord != null) {
                showInput(viewBinding.etWord)
            }
        }, 100)
        // The meaning line here starts with the chinese field rather than wordsName; the
        // translation is still added on a second line only when it is non-empty.
        viewBinding.tvMeans.setText("${bean?.chinese ?: ""}${
            if (bean?.translation.isNullOrEmpty()) "" else "\n${bean?.translation}"
        }")
        // setData3 takes a ReciteVocabularyListGetWordBean, so the word-info bean is converted by
        // assmbaleData first.
        if ((bean)!=null) splitPronounceHelper.setData3(assmbaleData(bean))
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
        viewBinding.tetAnswer.visibility = View.VISIBLE
        viewBinding.ivCommit.visibility = View.VISIBLE
        viewBinding.tvList.visibility = View.VISIBLE
        viewBinding.ivList.visibility = View.VISIBLE
    }
    /**
     * Maps a word-info bean onto a ReciteVocabularyListGetWordBean, carrying over only the
     * spelling, UK and US audio, US split phonetics, phonics, spell list and word split; every
     * other field is null. phoneticEnAudio becomes soundUk, phoneticUsAudio becomes soundUs, and
     * english becomes wordsCode.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean):ReciteVocabularyListGetWordBean{
        return ReciteVocabularyListGetWordBean(null, null, null, null, null, null, null, null, null, null, null, null,
             null, null, null, null, null, null, null, null, null, null,
             phoneticUsSplit = wordInfo.phoneticUsSplit, presentParticiple = null, pronUk = null, pronUs = null,
             rootAffixes = null, shapeNear = null,
             soundUk = wordInfo.phoneticEnAudio,
             soundUs = wordInfo.phoneticUsAudio, sourceBook = null, synonym = null, thirdPersonSingular = null,
             translation = null, updateTime = null, vocabularySplitList = null, finesseWord = null,
             wordInfoSpellList = wordInfo.wordInfoSpellList, wordBankType = null,
             wordPhonics = wordInfo.wordPhonics,
             wordsCode = wordInfo.english, wordsName = null,
             wordSplit = wordInfo.wordSplit, wordSplitAudio = null, xiazaizt = null
        )
    }

    /**
     * Passed to TTS when the sound observer speaks the answer text.
     */
    val mediaPlayerCallback = LetterMediaPlayerCallback(this@LetterSpellFragmentPure4)
    /**
     * Each resume reloads the word through getData(true), so the round restarts with empty input.
     * It also resumes the round timer that onPause paused.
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
     * Paused in onPause, resumed in onResume and cancelled in onDestroyView.
     */
    val countDownTimer by lazy { LetterSpellFragmentPure4CountDownTimer(this@LetterSpellFragmentPure4) }

    /**
     * Toggles the known-word mark. A flag that is not 1, null included, is treated as marked: it
     * is set to 1, the entry is deleted by familiarId and the icon is cleared. A flag of 1 is set
     * to 2 and added with addHomeGXCK type 2; the callback shows a toast and, when the slcts
     * setting is 1, an SLCTSDialog. In textbook mode, both modelSignle.currentWord and
     * modelSignle.word are toggled if both exist.
     */
    fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model?.getSelectedContent()?.let {
                    if (it.isFamiliar == null || it.isFamiliar != 1) {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        it.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            word = it.vocabularyObject?.wordsCode,
                            id = it.vocabularyId ?: "",
                            wordBankType = 2) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting != null && (currentSetting?.slcts ?: 0)==1) {
                                val dig=SLCTSDialog()
                                dig.show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    }
                    // Setting contentSuccess makes the observer re-render the word, so the icon
                    // follows the new flag, where 2 shows selected.
                    model.contentSuccess.value = true
                }
            } else {
                model.wordDetail?.let {
                    if (it.isFamiliar == null || it.isFamiliar != 1) {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        it.isFamiliar = 2
                        model.addHomeGXCK(2, word = it.wordsCode, id = it.id ?: "", wordBankType = 2) { result ->
                            it.familiarId = ((result as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting != null && (currentSetting?.slcts ?: 0)==1) {
                                val dig=SLCTSDialog()
                                dig.show(childFragmentManager)
                                viewBinding.ivAddKnow.isSelected = true
                            }
                        }
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            modelSignle.currentWord?.let {
                if (it.isFamiliar == null || it.isFamiliar != 1) {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    it.isFamiliar = 2
                    model.addHomeGXCK(2, word = it.english, id = it.infoId ?: "", wordBankType = 2) { result ->
                        it.familiarId = ((result as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting != null && (currentSetting?.slcts ?: 0)==1) {
                            val dig=SLCTSDialog()
                            dig.show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
                model.contentSuccess.value = true
            }
            modelSignle.word?.let {
                if (it.isFamiliar == null || it.isFamiliar != 1) {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    it.isFamiliar = 2
                    model.addHomeGXCK(2, word = it.wordsCode, id = it.id ?: "", wordBankType = 2) { result ->
                        it.familiarId = ((result as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting != null && (currentSetting?.slcts ?: 0)==1) {
                            val dig=SLCTSDialog()
                            dig.show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * Works like addKnow for favourites, using addHomeGXCK type 3 and favoritesId for removal,
     * with no toast. The passed view is updated directly for the selected home item and for the
     * textbook currentWord. The word-detail and modelSignle.word branches rely on the
     * contentSuccess re-render instead.
     */
    fun addLick(it: StateListImageView) {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model?.getSelectedContent()?.let { content ->
                    if (content.isFavorites == null || content.isFavorites != 1) {
                        content.isFavorites = 1
                        model.deleteWordInBook(content.favoritesId ?: "")
                    } else {
                        content.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = content.vocabularyObject?.wordsCode,
                            id = content.vocabularyId ?: "",
                            wordBankType = 2
                        ) {
                        }
                    }
                    it.isSelected = content.isFavorites != null && content.isFavorites == 2
                }
            } else {
                model.wordDetail?.let {
                    if (it.isFavorites == null || it.isFavorites != 1) {
                        it.isFavorites = 1
                        model.deleteWordInBook(it.favoritesId ?: "")
                    } else {
                        it.isFavorites = 2
                        model.addHomeGXCK(3, word = it.wordsCode, id = it.id ?: "", wordBankType = 2) {
                        }
                    }
                    model.contentSuccess.value = true
                }
            }

        } else {
            modelSignle.currentWord?.let { current ->
                if (current.isFavorites == null || current.isFavorites != 1) {
                    current.isFavorites = 1
                    model.deleteWordInBook(current.favoritesId ?: "")
                } else {
                    current.isFavorites = 2
                    model.addHomeGXCK(3, word = current.english, id = current.infoId ?: "", wordBankType = 2) {
                    }
                }
                it.isSelected = current.isFavorites != null && current.isFavorites == 2
            }
            modelSignle.word?.let {
                if (it.isFavorites == null || it.isFavorites != 1) {
                    it.isFavorites = 1
                    model.deleteWordInBook(it.favoritesId ?: "")
                } else {
                    it.isFavorites = 2
                    model.addHomeGXCK(3, word = it.wordsCode, id = it.id ?: "", wordBankType = 2) {

                    }
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * Toggles the word in the custom word book. The id comes from the word detail, else from the
     * selected home item; in textbook mode it comes from modelSignle.word, else from currentWord.
     * With no id, nothing is sent. The starting flag is found the same way and defaults to 1.
     * After customBookAddWord answers, 1 becomes 2 with a toast and a selected icon, 2 becomes 1,
     * and any other value is left alone. The result is then written back to both beans.
     */
    fun addBook() {
        if (!isFromTextbook) {
            val workId = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            // The IntRef holds the flag so the callback can read and change it after this method
            // has returned.
            val isCustom = Ref.IntRef()
            isCustom.element = model.wordDetail?.isCustom ?:(model.getSelectedContent()?.isCustom ?: 1)
            workId?.let {
                model.customBookAddWord(it) {
                    //收藏
                    if (isCustom.element== 1) {
                        isCustom.element = 2
                        ToasterUtilsI.success("添加生词本成功")
                        viewBinding.ivAddBook.isSelected = true
                    } else if (isCustom.element== 2) {
                        isCustom.element = 1
                        viewBinding.ivAddBook.isSelected = false
                    }
                    model.wordDetail?.isCustom = isCustom.element
                    model.getSelectedContent()?.isCustom = isCustom.element

                }
            }

        } else {
            val workId = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            val isCustom = Ref.IntRef()
            isCustom.element = modelSignle.word?.isCustom ?:(modelSignle.currentWord?.isCustom ?: 1)
            workId?.let {
                modelSignle.customBookAddWord(it) {
                    //收藏
                    if (isCustom.element == 1) {
                        isCustom.element = 2
                        ToasterUtilsI.success("添加生词本成功")
                        viewBinding.ivAddBook.isSelected = true
                    } else if (isCustom.element == 2) {
                        isCustom.element = 1
                        viewBinding.ivAddBook.isSelected = false
                    }
                    modelSignle.word?.isCustom = isCustom.element
                    modelSignle.currentWord?.isCustom = isCustom.element

                }
            }

        }
    }

    /**
     * Plays the success or failure sound only if voice playback was on when the fragment was
     * created, and shows the result icon only for a correct answer. The caller's 1 s delayed step
     * hides the icon again.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) MediaPlayerUtils.getInstance()
            .playRaw(if (isCorrect) R.raw.success else R.raw.failure2, null)
        if (isCorrect) viewBinding.ivResult.visibility = View.VISIBLE
    }

    /**
     * Checks input against currentWord, ignoring case. Empty or null input reports a miss. With
     * equal lengths, letters are compared one by one and the verdict comes at the last index;
     * "Cat" against "cat" is correct. With different lengths, both strings drop everything outside
     * a–z, A–Z and 0–9, then are compared ignoring case; "tshirt" against "T-shirt" is correct,
     * and a mismatch on this path reports nothing.
     */
    fun showText(input: String?, currentWord: String?) {
        val sb = java.util.ArrayList<Char>()
        val inputLen = input?.length
        if (!input.isNullOrEmpty()) {
            for (i in 0 until input.length) {
                sb.add(input[i])
            }
        } else {
            ToasterUtilsI.warning("字母拼写错误")
            reportWord(false)
        }
        if (!input.isNullOrEmpty() && !currentWord.isNullOrEmpty()) {
            if (sb.size == currentWord.length) {
                // 遍历每个字母并进行比较
                var allMatch = true
                for (i in sb.indices) {
                    if (!currentWord[i].equals(sb[i], true)) {
                        allMatch = false
                    }
                    if (i == currentWord.length - 1 && allMatch) {
                        ToasterUtilsI.warning("字母拼写正确")
                        reportWord(true)
                        // The result icon stays visible during the 1 s wait. Then the icon is
                        // hidden, isAnswerRight is set, and model.sound is set to 1 so the sound
                        // observer plays the word.
                        viewBinding.tvMeans.postDelayed({
                            if (viewBinding == null) return@postDelayed
                            viewBinding.ivResult.visibility = View.GONE
                            isAnswerRight = true
                            model.sound.value = 1
                        }, 1000)
                    } else if (i == currentWord.length - 1 && !allMatch) {
                        ToasterUtilsI.warning("字母拼写错误")
                        reportWord(false)
                    }
                }
            } else {
                val clearWord: String = currentWord.replace("[^a-zA-Z0-9]".toRegex(), "")
                var et = ""
                for (i in sb) {
                    et += i
                }
                userInput = et
                userInput = userInput.replace("[^a-zA-Z0-9]".toRegex(), "")

                if (userInput.lowercase(Locale.ROOT) == clearWord.lowercase(Locale.ROOT)) {
                    ToasterUtilsI.warning("字母拼写正确")
                    reportWord(true)
                    viewBinding.tvMeans.postDelayed({
                        if (viewBinding == null) return@postDelayed
                        viewBinding.ivResult.visibility = View.GONE
                        isAnswerRight = true
                        model.sound.value = 1
                    }, 1000)
                }
            }
        }
        var iMax = -1
        if (!currentWord.isNullOrEmpty()) {
            if (!input.isNullOrEmpty()) {
                iMax = currentWord.length - (input?.length ?: 0);
            } else {
                iMax = currentWord.length
            }
        }
        for (i in 0 until iMax) {
            sb.add(' ')
        }
    }

    /**
     * Cancels the round timer and stops media-player audio and TTS speech before the view is torn
     * down.
     */
    override fun onDestroyView() {
        countDownTimer.cancel()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroyView()
    }

    /**
     * Read once, when the fragment instance is created, so a later change of the setting affects
     * only new instances.
     */
    private var isShowGifEffectPlayMusic  = getIsPlayVoice()

    /**
     * The adapter's listener runs the same success path as showText: result sound and icon, then
     * after 1 s it hides the icon, sets isAnswerRight and sets model.sound to 1.
     */
    private val mAdapter = WriteWordsAdapter2(true,
        listener = {
            reportWord(true)
            viewBinding?.tvMeans?.postDelayed({
                if (viewBinding == null) return@postDelayed
                viewBinding?.ivResult?.visibility = View.GONE
                isAnswerRight=true
                model.sound.value = 1
            }, 1000)

        }).apply {
        // Tapping a letter cell opens input the same way showInput does: the custom keyboard
        // dialog when the setting is 2 and the answer is known, otherwise the system keyboard.
        setOnItemClickListener { adapter, view, position ->
            //让输入框获取得焦点
            viewBinding?.etWord?.let {
                if (getIsShowBreakthroughKeyboard()==2){
                        if (viewBinding.tvAnswer.text.toString().isNotEmpty()) {
                            keyBoardDialog?.setCorrectAndInput(
                                viewBinding.tvAnswer.text.toString(),
                                it.text.toString()
                            )
                            if (!keyBoardDialog.isShowing) {
                                keyBoardDialog.show()
                            }
                        }

                }else{
                    KeyboardUtils.showSoftInput(it)
                }

            }
        }
    }

    private var userInput: String = ""

    /**
     * The base class receives DetailJDActivity2Model2, not modelSignle or modelForWord.
     */
    override fun getBaseModel(): BaseModel = model
    /**
     * Holds the textbook word state (currentWord and word) and its requests. viewModels creates it
     * lazily, so declaring it last does not matter for the earlier members that use it.
     */
    val modelSignle by viewModels<WordsDetailActivityModel>()

}
