/*
 * Runs a timed listen-and-spell drill over one unit's words. The view model loads the word list,
 * and the activity shows one word at a time, plays its audio and takes the typed spelling through
 * either the soft keyboard or a custom keyboard dialog. Every answer, skip or timeout goes through
 * reportWord, which stops the countdown, updates the counts and opens a result dialog whose
 * callback advances currentPosition and calls setContent again. Once the positions run out,
 * setContent reports a score percentage and shows a result dialog that can restart the same list.
 * When isShowChangeBook is set, the user can switch book and unit, which reloads units and words.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.adapter.WriteWordsAdapter
import com.welvalor.memorizewords.databinding.ActivityListener2WriteBinding
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.isShowBreakthroughKeyboard
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.welvalor.memorizewords.utils.MyCountDownTimer
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.dialog.BreakThroughResultDialog

class Listener2WriteActivity : BaseActivity2<ActivityListener2WriteBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, bookId: String?, unitId: String?, unitName: String?, isShowChangeBook: Boolean = false) {
            // Nothing is launched for a null or empty unit id, so an activity opened through start
            // always begins with a unit to load.
            if (unitId.isNullOrEmpty())
                return
            context.startActivity(
                Intent(context, Listener2WriteActivity::class.java).apply {
                    putExtra("bookId", bookId)
                    putExtra("unitId", unitId)
                    putExtra("unitName", unitName)
                    putExtra("isShowChangeBook", isShowChangeBook)
                }
            )
        }
    }

    override fun getBaseModel(): BaseModel = model
    private val model: BreakThroughChildFragmentModel by viewModels()

    //练习题数据
    private var datas = ArrayList<StemWord>()//练习题
    var currentPosition: Int = 0//当前题目位置
    private var currentWord: StemWord? = null//当前题目
    private var correctCount: Int = 0 //正确个数
    private var errorCount: Int = 0//错误个数
    /**
     * Set only when a new list loads, and used as the denominator of the final percentage.
     */
    private var totalCount: Int = 0//题目总个数

    /**
     * Built lazily on first use from the countdown text view, 50000 and 500. When it finishes, the
     * current word is recorded as wrong and timed out.
     */
    private val countDownTimer by lazy {
        object : MyCountDownTimer(viewBinding.tvCountDown, 50000, 500) {
            override fun onFinish() {
                reportWord(false, true, "", true)
            }
        }
    }

    private var bookId = ""
    private var unitId = ""
    var unitName = ""
    private val mAdapter = WriteWordsAdapter(true)
    /**
     * The first callback writes the dialog's value into etWord, which fires the text watcher that
     * redraws the adapter. The second callback falls back to showKeyBoard.
     */
    private val keyBoardDialog by lazy {
        KeyboardViewDialog(mActivity, {
            viewBinding?.etWord?.setText(it)
        }, {
            showKeyBoard()
        })
    }

    init {
        // Tapping a letter cell reopens input. A stored setting of 2 picks the custom dialog,
        // seeded with the answer and the current text; any other value opens the soft keyboard.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val etWord = viewBinding.etWord
            if (isShowBreakthroughKeyboard == 2) {
                keyBoardDialog.setCorrectAndInput(correctWord, etWord.text.toString())
                if (!keyBoardDialog.isShowing) keyBoardDialog.show()
            } else {
                KeyboardUtils.showSoftInput(etWord)
            }
        }
    }

    /**
     * Holds the current word's english text, or empty. It serves as the answer key, the input
     * length limit and the adapter's reference.
     */
    private var correctWord = ""
    fun showKeyBoard() {
        // Waits 1000 ms before focusing and opening the soft keyboard.
        viewBinding?.etWord?.postDelayed({
            viewBinding?.etWord?.requestFocus()
            KeyboardUtils.showSoftInput(viewBinding.etWord)
        }, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings.
        bookId = intent.getStringExtra("bookId") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        unitName = intent.getStringExtra("unitName") ?: ""
        val isShowChangeBook = intent.getBooleanExtra("isShowChangeBook", false)
        viewBinding?.run {
            ivBack.setOnClickListener {
                finish()
            }
            ivChangeBook.visibility = if (isShowChangeBook) View.VISIBLE else View.GONE
            ivChangeBook.setOnClickListener {
                SelectTeachingMaterialActivity.start(mActivity) { code, intent ->
                    if (intent != null) {
                        // A newly picked book clears the unit, so wordLexiconGetBookUnit selects
                        // that book's first unit and reloads the test.
                        intent.getStringExtra("bookId")?.let {
                            bookId = it
                            unitId = ""
                            unitName = ""
                            wordLexiconGetBookUnit()
                        }
                    }
                }
            }
            // Choosing another unit reloads its test, which resets progress and counts.
            spinner.setOnItemSelectedListener { parent, view, position, id ->
                val item = spinner.arrayAdapter.getItem(position)
                if (item is WordLexiconGetBookUnitBean.BookUnit) {
                    unitId = item.unitId ?: ""
                    unitName = item.unitName ?: ""
                    wordEmigratedGetUnitTest()
                }
            }
            tvAudio.setOnClickListener {
                // The button shows a playing state for 1500 ms regardless of actual playback
                // length.
                tvAudio.isSelected = true
                tvAudio.text = "录音播放中"
                tvAudio.postDelayed({
                    viewBinding?.tvAudio?.run {
                        isSelected = false
                        text = "点击播放录音"
                    }
                }, 1500)
                currentWord?.let { wordEmigratedListGetWordEmigratedBean ->
                    var url = wordEmigratedListGetWordEmigratedBean.phoneticUsAudio
                    if (url == null)
                        url = wordEmigratedListGetWordEmigratedBean.phoneticEnAudio
                    if (url == null) {
                        TTSUtils.startSpeaking(wordEmigratedListGetWordEmigratedBean.english)
                    } else {
                        MediaPlayerUtils.getInstance().play(url, null)
                    }
                }
            }
            tvNext.setOnClickListener {
                // Skipping counts as a wrong answer, but not as a timeout.
                reportWord(false, false, "")
            }
            tvCommit.setOnClickListener {
                val result = etWord.text.toString()
                if (Global.isWriteRight(correctWord, result)) {
                    //答对了
                    reportWord(true, false, "")
                } else {
                    //答错了
                    reportWord(false, false, "")
                }
            }
            etWord.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Each edit redraws the adapter's letter cells against the correct word.
                    mAdapter.showText(s.toString(), correctWord)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            recyclerView.adapter = mAdapter
        }
        wordEmigratedGetUnitTest()
        // This only continues when the change-book icon is visible, and it starts another test
        // load only if unitId is still empty.
        wordLexiconGetBookUnit()
    }

    private fun wordEmigratedGetUnitTest() {
        model.wordEmigratedGetUnitTest(unitId) {
            // Every load resets list, position and counts. A null result leaves an empty list, so
            // setContent goes straight to the finish branch with a percent of 0.
            datas.clear()
            currentPosition = 0
            if (it != null) {
                datas.addAll(it)
            }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    private fun wordLexiconGetBookUnit() {
        // Unit lists are only fetched while book switching is offered.
        if (viewBinding?.ivChangeBook?.visibility != View.VISIBLE) return
        model.wordLexiconGetBookUnit(bookId) { bean ->
            bean?.bookUnitList?.let { bookUnitList ->
                if (bookUnitList.isNotEmpty()) {
                    viewBinding?.spinner?.run {
                        visibility = View.VISIBLE
                        setDatas(bookUnitList)
                        // An existing unit choice is kept; only an empty one is replaced by the
                        // first unit.
                        if (unitId.isEmpty()) {
                            unitId = bookUnitList.getOrNull(0)?.unitId ?: ""
                            unitName = bookUnitList.getOrNull(0)?.unitName ?: ""
                            wordEmigratedGetUnitTest()
                        }
                    }
                }
            }
        }
    }

    fun setContent() {
        viewBinding?.tvCorrectCount?.text = "$correctCount"
        viewBinding?.tvErrorCount?.text = "$errorCount"
        // With 10 words, positions 0 to 9 show a word and position 10 leads to the result branch.
        if (datas.size > currentPosition) {
            //有数据
            countDownTimer.start()//开始执行倒计时
            val wordEmigratedListGetWordEmigratedBean = datas.getOrNull(currentPosition) ?: return
            currentWord = wordEmigratedListGetWordEmigratedBean
            correctWord = wordEmigratedListGetWordEmigratedBean.english ?: ""
            viewBinding?.tvNum?.text = "${currentPosition + 1}"
            viewBinding?.tvTotal?.text = "$totalCount"
            //===========控制输入框===========
            val etWord = viewBinding?.etWord ?: return
            // Clearing the text before setting the filter lets the new length limit apply to fresh
            // input.
            etWord.setText("")
            // Input is capped at the answer's length, so "apple" accepts 5 characters.
            etWord.filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
            if (isShowBreakthroughKeyboard == 2) {
                keyBoardDialog.setCorrectAndInput(correctWord, etWord.text.toString())
                if (!keyBoardDialog.isShowing) keyBoardDialog.show()
            } else {
                etWord.postDelayed({
                    KeyboardUtils.showSoftInput(etWord)
                }, 100)
            }
            //==========!控制输入框!===========
            viewBinding?.tvAudio?.callOnClick()
        } else {
            //如果没有题目了
            //上报服务器，添加练习单元记录
            val percent = if (totalCount > 0) (correctCount * 1f / totalCount * 100).toInt() else 0
            // The percentage is reported for the unit first, and only then is the book info
            // fetched for the result dialog.
            model.wordEmigratedGetAddUnitTest(2, unitId, percent) {
                //获取本词库书本信息（textbook、bookName），用于结果弹窗
                model.wordEmigratedGetBook({ wordEmigratedGetBookBean ->
                    val isPassed = (percent >= 90)
                    val textbook = wordEmigratedGetBookBean?.textbook ?: ""
                    val bookName = wordEmigratedGetBookBean?.bookName ?: ""
                    //弹窗显示闯关结果
                    BreakThroughResultDialog(mActivity, percent, isPassed, textbook, bookName, unitName, {
                        // A retry keeps the same words and totalCount and only resets position and
                        // counts.
                        currentPosition = 0//重新开始闯一次关，总进度重置
                        correctCount = 0
                        errorCount = 0
                        setContent()
                    }).show()
                }, {
                    // If the book fetch fails, only a warning appears and no result dialog is
                    // shown.
                    ToasterUtilsI.warning(it.message)
                })
            }
        }
    }


    /**
     * 记录单个单词的对错，并弹出结果弹窗
     */
    fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String, showDialog: Boolean = true) {
        // Cancelling first keeps the timer's onFinish from reporting a word that has already been
        // answered.
        countDownTimer.cancel()
        if (isCorrect) {
            correctCount++
        } else {
            errorCount++
        }

        // The dialog shows the correct spelling. Its callback moves to the next position, and
        // setContent then restarts the countdown or finishes the run.
        val showResultDialog = WriteWordsResultDialog(mActivity, isCorrect, isTimeOut, correctWord) {
            currentPosition++
            setContent()
        }

        showResultDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // The countdown follows the activity lifecycle, pausing while it is in the background and
        // resuming on return.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer, media players and speech are released together when the activity is
        // destroyed.
        countDownTimer.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }
}
