/*
 * Runs a timed dictation drill over the words of one unit, or of every unit in a book. For each
 * word it plays the word's audio and takes typed input from the edit field or from a custom
 * keyboard dialog. Units and words come from BreakThroughChildFragmentModel: getUnitList fills a
 * spinner, and its selection calls getWordsList or getWordsListForAll, both of which end in
 * setContent. setContent shows the word at currentPosition and starts a 50-second countdown.
 * reportWord stops the countdown, updates the counts and records mistakes; when its result dialog
 * closes it advances currentPosition and calls setContent again, until a final score is sent and a
 * result dialog offers a restart.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseSpinner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.adapter.WriteWordsAdapter
import com.welvalor.memorizewords.databinding.ActivityListener2Write2Binding
import com.welvalor.memorizewords.dialog.BreakThroughResultDialog
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentTINGXIEBook
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isShowBreakthroughKeyboard
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.TXActivityModel
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.welvalor.memorizewords.utils.MyCountDownTimer
import com.welvalor.memorizewords.utils.ToasterUtilsI

class Listener2Write2Activity :
    BaseActivity2<ActivityListener2Write2Binding>() {

    private val model: BreakThroughChildFragmentModel by viewModels()
    private val model2: BreakThrough1ActivityModel by viewModels()
    private val modelTx: TXActivityModel by viewModels()
    /**
     * Words of the current drill in the order they are asked; once currentPosition reaches
     * datas.size, setContent treats the drill as finished.
     */
    internal val datas = arrayListOf<StemWord>()
    internal var currentPosition = 0//当前的题下标
    /**
     * Both counts are reset whenever a new word list loads and when the drill restarts; the final
     * score is correctCount divided by datas.size.
     */
    internal var correctCount = 0
    internal var errorCount = 0


    /**
     * Lazy so that viewBinding is ready before the timer first touches tvCountDown; it runs for 50
     * seconds and ticks every 500 ms.
     */
    private val countDownTimer by lazy {
        object : MyCountDownTimer(viewBinding.tvCountDown, 50 * 1000L, 500L) {

            override fun onFinish() {
                // A timeout counts as a wrong answer with isTimeOut set, so errorCount rises and
                // the word is added to the wrong book before the result dialog shows.
                reportWord(false, true, "",true)
            }
        }
    }


    private var bookId = ""
    private var unitId = ""
    private var unitName = ""

    /**
     * Focuses the field and opens the system soft keyboard after a 1000 ms delay; the keyboard
     * dialog's second callback calls it.
     */
    fun showKeyBoard() {
        viewBinding?.etWord?.postDelayed({
            viewBinding.etWord.requestFocus()
            KeyboardUtils.showSoftInput(viewBinding.etWord)
        }, 1000)
    }

    /**
     * Tapping any letter cell opens input: the custom keyboard dialog when
     * isShowBreakthroughKeyboard is 2, primed with the correct word and the current text,
     * otherwise the system keyboard.
     */
    private val mAdapter = WriteWordsAdapter(false).apply {
        setOnItemClickListener { adapter, view, position ->
            val etUserAnswer = viewBinding.etWord
            if (isShowBreakthroughKeyboard == 2) {
                keyBoardDialog.setCorrectAndInput(correctWord, etUserAnswer.text.toString())
                // Only calls show when the dialog is not already visible, so repeated taps just
                // refresh its content.
                if (!keyBoardDialog.isShowing) {
                    keyBoardDialog.show()
                }
            } else {
                KeyboardUtils.showSoftInput(etUserAnswer)
            }
        }
    }
    /**
     * Text from the dialog is written into etWord, so it passes through the same TextWatcher check
     * and auto-submit as typed text.
     */
    private val keyBoardDialog by lazy {
        KeyboardViewDialog(mActivity, {
            viewBinding?.etWord?.setText(it)
        }, {
            showKeyBoard()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings rather than null.
        bookId = intent.getStringExtra("bookId") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        unitName = intent.getStringExtra("unitName") ?: ""
        val isShowChangeBook = intent.getBooleanExtra("isShowChangeBook", false)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        // This visibility also steers loading: getUnitList checks it to choose between fetching
        // the unit list and loading the given unitId directly.
        viewBinding.ivChangeBook.setVisibility(if (isShowChangeBook) View.VISIBLE else View.GONE)
        viewBinding.ivChangeBook.setOnClickListener {
            // A result without a bookId returns early and leaves the drill unchanged; otherwise
            // unit and name are cleared and the new book's units are loaded.
            SelectTeachingMaterialActivity.start(mActivity, false, false, 2) { requestKey, result ->
                val newBookId = result?.getStringExtra("bookId") ?: return@start
                this.bookId = newBookId
                this.unitId = ""
                this.unitName = ""
                currentTINGXIEBook = bookId //保存当前选中的词库ID
                getUnitList()
                viewBinding.gtvTitle.setText("听写")
            }
        }
        viewBinding.spinner.setOnItemSelectedListener(object : BaseSpinner.OnItemSelectedListener2 {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                (viewBinding.spinner.getArrayAdapter().getItem(position) as? WordLexiconGetBookUnitBean.BookUnit)?.apply {
                    this@Listener2Write2Activity.bookId = this@apply.bookId ?: ""
                    this@Listener2Write2Activity.unitId = this@apply.unitId ?: ""
                    this@Listener2Write2Activity.unitName = this@apply.unitName ?: ""
                    // Position 0 is the whole-book entry inserted by getUnitList, so it loads
                    // every unit; any other position loads only the selected unit.
                    if (position == 0) {
                        getWordsListForAll()
                    } else {
                        getWordsList()
                    }
                }
            }

            // Choosing the same entry again goes through onItemSelected, so the word list reloads
            // and the drill restarts from the first word.
            override fun onItemReSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                LogUtils.error("spinner onItemReSelected: $position")
                super.onItemReSelected(parent, view, position, id)
                onItemSelected(parent, view, position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                super.onNothingSelected(parent)
                LogUtils.error("spinner onNothingSelected")
            }
        })
        viewBinding.ivAudio.setOnClickListener {
            // Plays the US or the other audio depending on isPlayUsPhonetic; with no current word,
            // null is passed.
            MediaPlayerUtils.getInstance().play(
                if (isPlayUsPhonetic) (currentWord?.phoneticUsAudio) else currentWord?.phoneticEnAudio,
                null
            )
        }
        viewBinding.tvNext.setOnClickListener {
            // Skipping a word counts it as wrong.
            reportWord(false, false, "")
        }
        viewBinding.tvCommit.setOnClickListener {
            viewBinding.etWord.text.toString().let {
                // An empty answer is always wrong; otherwise Global.isWriteRight decides.
                reportWord(it.length > 0 && Global.isWriteRight(correctWord, it), false, "")
            }
        }

        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each change redraws the letter cells against the correct word, and a matching answer
            // submits itself through tvCommit without a press.
            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                // Skips the check while correctWord is empty, such as before any word has loaded
                // or when a word has no English text.
                if (correctWord.length > 0 && Global.isWriteRight(correctWord, s.toString())) {
                    viewBinding?.tvCommit?.callOnClick()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        viewBinding.recyclerView.adapter = mAdapter
        getUnitList()

    }

    private var unitList: ArrayList<WordLexiconGetBookUnitBean.BookUnit>? = null

    /**
     * With the change-book button hidden, the unitId from the intent is loaded directly and the
     * spinner is not filled; otherwise the units of bookId are fetched, and the book name comes
     * from the first unit.
     */
    private fun getUnitList() {
        if (viewBinding.ivChangeBook.visibility != View.VISIBLE) {
            getWordsList()
            return
        }
        model.wordLexiconGetBookUnit(bookId) { res ->
            this.unitList = res?.bookUnitList
            viewBinding.tvBookName.text = (unitList?.getOrNull(0)?.textbook ?: "")+(unitList?.getOrNull(0)?.bookName ?: "")
            if (unitList.isNullOrEmpty()) {
                viewBinding.spinner.visibility = View.GONE
            } else {
                viewBinding.spinner.visibility = View.VISIBLE
                // Inserts a whole-book entry at index 0 with the first unit's bookId, so real
                // units start at index 1, which is where getWordsListForAll begins.
                unitList?.add(
                    0,
                    WordLexiconGetBookUnitBean.BookUnit(
                        unitList?.getOrNull(0)?.bookId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "全书单词",
                        null,
                        null,
                        null
                    )
                )
                // unitId and unitName are taken from the inserted whole-book entry now at index 0.
                unitId = unitList?.getOrNull(0)?.unitId?:""
                unitName = unitList?.getOrNull(0)?.unitName?:""
                // The old selection is read before setDatas replaces the items; if it was not
                // negative, the spinner is moved to entry 0.
                val selectedItemPosition = viewBinding.spinner.getSelectedItemPosition()
                viewBinding.spinner.setDatas(unitList)
                if (selectedItemPosition >= 0) {
                    viewBinding.spinner.setSelection(0, false)
                }
            }
        }
    }

    /**
     * Fetches units one at a time: each callback appends that unit's words and requests the next
     * index, so words stay in unit order. With units at indexes 1 to 3, three requests run, and
     * index 4 finds null and calls setContent. Only the first call, at index 1 or below, resets
     * the counts and datas.
     */
    private fun getWordsListForAll(requestUnitPos: Int = 1) {
        if (requestUnitPos <= 1) {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            datas.clear()
        }
        val unit = unitList?.getOrNull(requestUnitPos)
        // Stepping past the last unit ends the recursion and shows the first word, with unitId back
        // at the whole-book entry's, so the score is filed under no single unit.
        if (unit == null) {
            unitId = unitList?.getOrNull(0)?.unitId ?: ""
            setContent()
            return
        }
        // Overwrites the fields on each step, so each unit's words are requested by its own id.
        bookId = unit.bookId ?: ""
        unitId = unit.unitId ?: ""
        // Hides the loading indicator and replaces the default callback, so words are appended
        // instead of replacing the list; a null or empty result adds nothing.
        getWordsList(false) { list ->
            if (!list.isNullOrEmpty()) {
                datas.addAll(list)
            }
            getWordsListForAll(requestUnitPos + 1)
        }
    }

    /**
     * The default callback replaces datas with the fetched list, resets position and counts, and
     * shows the first word.
     */
    private fun getWordsList(
        isShowLoading: Boolean = true,
        onRequestFinished: (List<StemWord>?) -> Unit = {
            datas.clear()
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            it?.let { it1 -> datas.addAll(it1) }
            setContent()
        }
    ) {
        model.wordEmigratedGetUnitTest(unitId, isShowLoading) { onRequestFinished(it) }
    }

    /**
     * Both are set by setContent; correctWord is compared against the input and passed to the
     * dialogs.
     */
    private var currentWord: StemWord? = null
    private var correctWord = ""

    internal fun setContent() {
        viewBinding.tvCorrectCount.text = correctCount.toString()
        viewBinding.tvErrorCount.text = errorCount.toString()
        // An empty list goes straight to the end branch with a score of 0.
        if (datas.size > currentPosition) {
            countDownTimer.start()
            val word = datas.getOrNull(currentPosition)
            if (word != null) {
                currentWord = word
                correctWord = word.english ?: ""
                viewBinding.tvNumTotal.text =
                    (currentPosition + 1).toString() + "/" + datas.size

                viewBinding.etWord.apply {
                    setText("")
                    // Caps input at the word's length, so for "apple" at most 5 characters can be
                    // typed.
                    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(correctWord.length))
                    // The keyboard dialog opens after 100 ms, and only when the setting is 2;
                    // setCorrectAndInput below runs at once with the cleared text.
                    postDelayed({
                        if (isShowBreakthroughKeyboard == 2) {
                            keyBoardDialog.show()
                        }
                    }, 100)
                    keyBoardDialog.setCorrectAndInput(correctWord, viewBinding.etWord.text.toString())
                }
                // Plays the new word's audio automatically through the audio button's handler.
                viewBinding.ivAudio.callOnClick()
            }
        } else {
            // The percentage is truncated: 7 of 9 correct gives 77.7, stored as 77, and the
            // dialog's pass flag needs 90 or more.
            val score = if (datas.isNotEmpty()) {
                (correctCount * 1f / datas.size).times(100).toInt()
            } else 0
            // Sends the score with type 2 under the current unitId, then fetches the book for the
            // dialog's names; if that fetch fails, a warning toast shows and no dialog appears.
            model.wordEmigratedGetAddUnitTest(2, unitId, score) {
                model.wordEmigratedGetBook({ book ->
                    BreakThroughResultDialog(mActivity, score, score >= 90, (book?.textbook ?: ""), (book?.bookName ?: ""), unitName) {
                        // Restarting rewinds to the first word and clears the correct and error
                        // counts.
                        currentPosition = 0
                        correctCount = 0
                        errorCount = 0
                        setContent()
                    }.show()
                }, {
                    ToasterUtilsI.warning(it.message)
                })
            }
        }
    }


    /**
     * Cancels the countdown first so that it cannot fire again while the result dialog is open.
     */
    internal fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String?,showDialog:Boolean = true) {
        countDownTimer.cancel()
        if (isCorrect) {
            correctCount++
        } else {
            errorCount++
            addWrongBook(correctWord)

        }
        // currentPosition advances only when the result dialog is dismissed, and setContent then
        // restarts the timer for the next word.
        WriteWordsResultDialog(mActivity, isCorrect, isTimeOut, correctWord, dismissListener = { currentPosition++;setContent() }).show()
    }

    private fun addWrongBook(word: String) {
        // Uses the word's infoId when one is present, otherwise the English text itself, and the
        // word's own unit, which in the whole book differs from word to word.
        val current = datas.getOrNull(currentPosition)
        // The callback is empty, so the outcome of adding the error is not checked.
        model2.addBookErrors(current?.infoId ?: word, current?.unitId ?: unitId) {

        }
    }

    override fun onResume() {
        super.onResume()
        // The countdown is paused in onPause and resumed here, following the activity's lifecycle.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.onDestroy()
        // Releases audio players when the screen is destroyed.
        MediaPlayerUtils.getInstance().releaseAll()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            bookId: String?,
            unitId: String?,
            unitName: String?,
            isShowChangeBook: Boolean = false,
        ) {
            // A null or empty unitId makes start do nothing.
            if (unitId.isNullOrEmpty()) {
                return
            }
            // Access is granted when any one holds: VIP, the review-mode flag, a current book
            // whose description contains "免费", or a debug build; otherwise the VIP dialog shows.
            val isHaveRight = userVip or reviewModeAndLatestVersion or (currentBook?.des?.contains("免费") ?: false) or AppUtils.isAppDebug()
            if (isHaveRight) {
                context.startActivity(
                    Intent(
                        context,
                        Listener2Write2Activity::class.java
                    ).putExtra("bookId", bookId)
                        .putExtra("unitId", unitId)
                        .putExtra("unitName", unitName)
                        .putExtra("isShowChangeBook", isShowChangeBook)
                )
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }
}
