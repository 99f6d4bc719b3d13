/*
 * Runs a spelling dictation drill: it shows a word's Chinese meaning, the learner types the
 * English, and each answer is reported before moving through `datas`. Words come from the model
 * either for one unit or, for the whole book, by chaining one request per unit; when bankType is
 * 2, getUnitList fills the unit spinner that drives these loads. setContent shows the word at
 * currentPosition and restarts the countdown, and once the list is used up it awards gold and
 * opens the result screen, whose OK result reloads the list. Each answer must pass through
 * reportWord, which advances currentPosition and calls setContent again.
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
import android.widget.Checkable
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.widget.BaseSpinner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.adapter.WriteWordsAdapter
import com.welvalor.memorizewords.databinding.ActivityWriteWords2Binding
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.getIsShowBreakthroughKeyboard
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.WriteWordsActivityModel
import com.welvalor.memorizewords.response.ReciteWriteWordGetBookBean
import com.welvalor.memorizewords.response.WordEmigratedErrorReviewBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.welvalor.memorizewords.utils.lastClickTime

class WriteWordsActivity2 : BaseActivity2<ActivityWriteWords2Binding>() {

    private val model by viewModels<WriteWordsActivityModel>()
    /**
     * Tapping a letter cell opens either the custom keyboard dialog (setting value 2) or the
     * system soft keyboard; the dialog is first given the answer and the current text so it
     * matches the input field.
     */
    private val mAdapter = WriteWordsAdapter(false).apply {
        setOnItemClickListener { _, _, _ ->
            val etWord = viewBinding.etWord
            if (getIsShowBreakthroughKeyboard() == 2) {//显示自定义键盘
                keyBoardDialog.setCorrectAndInput(correctWord, etWord.text.toString())
                if (!keyBoardDialog.isShowing) {
                    keyBoardDialog.show()
                }
            } else {
                KeyboardUtils.showSoftInput(etWord)
            }
        }
    }
    /**
     * Lazy, so the binding's text view is read only on first use, not when the activity object is
     * built.
     */
    private val countDownTimer: WriteWordsCountDownTimer by lazy {
        WriteWordsCountDownTimer(this, viewBinding.tvCountDown)
    }
    private var unitList: ArrayList<WordLexiconGetBookUnitBean.BookUnit>? = null
    /**
     * Index into datas of the word on screen; datas holds either WordInfo or
     * WordEmigratedErrorReviewBean items, and setContent handles both.
     */
    internal var currentPosition = 0
    internal var datas = ArrayList<Any>()
    private var correctCount = 0
    private var errorCount = 0
    /**
     * Answer for the current word; the adapter, the keyboard dialog, the TextWatcher and the
     * length filter all read it.
     */
    internal var correctWord = ""
    private var wordId = ""
    private var bookId = ""
    private var unitId = ""
    private var unitName = ""
    /**
     * Value 2 selects unit-based book mode with the unit spinner and a "再来一次" retry that reloads
     * the whole book; other values retry with the book's error words.
     */
    private var bankType = 2
    /**
     * The first callback writes the dialog's text into etWord, which also triggers the
     * TextWatcher; the second opens the system keyboard instead.
     */
    private val keyBoardDialog: KeyboardViewDialog by lazy {
        KeyboardViewDialog(this, {
            viewBinding?.etWord?.setText(it)
        }, {
            viewBinding?.etWord?.let {
                //打开键盘
                KeyboardUtils.showSoftInput(it)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.ivChangeBook.setOnClickListener {
            // A new book clears the unit so getUnitList builds the spinner from the new book's
            // units.
            SelectTeachingMaterialActivity.start(mActivity) { _, data ->
                data?.getStringExtra("bookId")?.let {
                    bookId = it
                    unitId = ""
                    unitName = ""
                    getUnitList()
                    viewBinding.gtvTitle.text = "默写"
                }
            }
        }
        viewBinding.spinner.setOnItemSelectedListener(object : BaseSpinner.OnItemSelectedListener2 {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                LogUtils.error("spinner onItemSelected: $position")
                val item = viewBinding.spinner.arrayAdapter.getItem(position)
                if (item is WordLexiconGetBookUnitBean.BookUnit) {
                    bookId = item.bookId ?: ""
                    unitId = item.unitId ?: ""
                    unitName = item.unitName ?: ""
                    // Position 0 is the "全书单词" entry that getUnitList inserts, so it loads every
                    // unit; any other position loads only that unit and replaces datas.
                    if (position == 0) {
                        getWordsListForAll()
                    } else {
                        getWordsList { data ->
                            datas.clear()
                            if (!data.isNullOrEmpty()) {
                                datas.addAll(data)
                            }
                            setContent()
                        }
                    }
                }
            }

            // Selecting the current unit again reloads it, restarting that unit from its first
            // word.
            override fun onItemReSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                LogUtils.error("spinner onItemReSelected: $position")
                super.onItemReSelected(parent, view, position, id)
                onItemSelected(parent, view, position, id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                super.onNothingSelected(parent)
                LogUtils.error("spinner onNothingSelected")
            }
        })
        viewBinding.tvNext.run {
            setOnClickListener {
                //500毫秒内的重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                // A second tap within 500 ms is dropped, but lastClickTime is still updated, so a
                // burst of fast taps stays ignored.
                if (currentTimeMillis - lastClickTime <= 500L && this !is Checkable) {
                    lastClickTime = currentTimeMillis
                    return@setOnClickListener
                }
                lastClickTime = currentTimeMillis
                // Skipping counts as a wrong answer with no typed word.
                reportWord(false, false, "")
                saveRecord()
            }
        }
        viewBinding.tvCommit.run {
            setOnClickListener {
                //500毫秒内的重复点击不处理
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime <= 500L && this !is Checkable) {
                    lastClickTime = currentTimeMillis
                    return@setOnClickListener
                }
                lastClickTime = currentTimeMillis
                val word = viewBinding.etWord.text.toString()
                // A wrong answer sends the typed text to the check request; a right one sends
                // nothing.
                if (Global.isWriteRight(correctWord, word)) {
                    reportWord(true, false, "")
                } else {
                    reportWord(false, false, word)
                }
                saveRecord()
            }
        }
        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The adapter redraws the letter cells on every change, and a matching input submits
            // itself by clicking commit, so no tap is needed for correct words.
            override fun afterTextChanged(s: Editable?) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBinding.tvCommit.callOnClick()
                }
            }
        })
        viewBinding.recyclerView.adapter = mAdapter
        // The first load uses empty bookId and unitId and lets the response choose them; for
        // bankType 2 datas stays untouched here and words are loaded through the unit list and
        // spinner.
        getWordsList {
            if (bankType != 2) {
                datas.clear()
                if (!it.isNullOrEmpty()) {
                    datas.addAll(it)
                }
                setContent()
            }
        }
    }

    /**
     * Every response resets the position and both counters, takes bookId, unitId and bankType from
     * the server, and passes on the word list with null entries removed.
     */
    private fun getWordsList(onRequestFinished: (List<ReciteWriteWordGetBookBean.WordInfo>?) -> Unit) {
        model.reciteWriteWordGetBook(bookId, unitId) {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            viewBinding.tvBookName.text = it?.bookName
            bookId = it?.bookId ?: ""
            bankType = it?.bankType ?: 2
            // Checking unitList fetches the units only once per book, not on every unit load.
            if (bankType == 2 && unitList.isNullOrEmpty()) {
                getUnitList()
            }
            unitId = it?.unitId ?: ""
            unitName = it?.unitName ?: ""
            onRequestFinished(it?.wordInfoList?.filterNotNull())
        }
    }

    //获取全书单词
    private fun getWordsListForAll(requestUnitPos: Int = 1) {
        // Only the first call clears state; later calls append. Example: unitList [全书单词, A, B]
        // requests index 1 (A), then 2 (B), then finds index 3 missing and calls setContent with
        // A's and B's words. Index 0 is skipped as it is the inserted whole-book entry.
        if (requestUnitPos <= 1) {
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            datas.clear()
        }
        val nextUnitId = unitList?.getOrNull(requestUnitPos)
        if (nextUnitId == null) {//请求完毕所有单元单词
            setContent()
        } else {
            bookId = nextUnitId.bookId ?: ""
            unitId = nextUnitId.unitId ?: ""
            getWordsList {
                if (!it.isNullOrEmpty()) {
                    datas.addAll(it)
                }
                getWordsListForAll(requestUnitPos + 1)
            }
        }
    }

    //获取某本书单元列表
    private fun getUnitList() {
        // Units are loaded only when the change-book button is shown.
        if (viewBinding.ivChangeBook.visibility != View.VISIBLE) {
            return
        }
        model.wordLexiconGetBookUnit(bookId) {
            unitList = it?.bookUnitList
            if (unitList.isNullOrEmpty()) {
                viewBinding.spinner.visibility = View.GONE
            } else {
                viewBinding.spinner.visibility = View.VISIBLE
                // The inserted entry copies the first unit's bookId and leaves unitId null, so the
                // unitId set below becomes "" for the whole-book choice.
                unitList!!.add(0, WordLexiconGetBookUnitBean.BookUnit(
                    unitList!!.getOrNull(0)?.bookId, null, null, null, null, null, null, null, null,
                    "全书单词", null, null, null
                ))
                unitId = unitList?.getOrNull(0)?.unitId ?: ""
                unitName = unitList?.getOrNull(0)?.unitName ?: ""
                // Read before setDatas to tell whether a unit was already selected.
                val selectedItemPosition = viewBinding.spinner.selectedItemPosition
                viewBinding.spinner.setDatas(unitList)
                if (selectedItemPosition >= 0) {//如果之前有选中单元, 重置为第0个单元
                    viewBinding.spinner.setSelection(0, false)
                }
            }
        }
    }

    //上报默写情况
    internal fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String, showCountDown: Boolean = true) {
        // Cancelling first keeps the timer from firing onFinish, and so reporting the same word
        // again, while a result dialog is open.
        countDownTimer.cancel()
        if (isCorrect) {
            correctCount++
            WriteWordsResultDialog(mActivity, true, false, correctWord) {
                currentPosition++
                setContent()
            }.show()
        } else {
            // The wrong-answer path waits for the check response before advancing; with
            // showCountDown false it advances without a dialog.
            errorCount++
            model.wordEmigratedCheckWord(bookId, wordId, word) {
                if (showCountDown) {
                    WriteWordsResultDialog(mActivity, false, isTimeOut, correctWord) {
                        currentPosition++
                        setContent()
                    }.show()
                } else {
                    currentPosition++
                    setContent()
                }
            }
        }
    }

    internal fun setContent() {
        viewBinding.tvCorrectCount.text = correctCount.toString()
        viewBinding.tvErrorCount.text = errorCount.toString()
        // Once currentPosition passes the last item, the session ends in the else branch.
        if (datas.size > currentPosition) {
            countDownTimer.start()
            datas.getOrNull(currentPosition)?.let {
                if (it is ReciteWriteWordGetBookBean.WordInfo) {
                    correctWord = it.english ?: ""
                    wordId = it.infoId ?: ""
                    viewBinding.tvMeans.text = it.chinese
                    viewBinding.tvNumTotal.text = "${currentPosition + 1}/${datas.size}"
                } else if (it is WordEmigratedErrorReviewBean) {
                    correctWord = it.english ?: ""
                    wordId = it.infoId ?: ""
                    bookId = it.bookId ?: ""
                    viewBinding.tvMeans.text = it.chinese
                    viewBinding.tvNumTotal.text = "${currentPosition + 1}/${datas.size}"
                }
                viewBinding.etWord.run {
                    //清空上一轮输入的内容
                    setText("")
                    // Limits input to the answer's length, e.g. "apple" allows at most 5
                    // characters.
                    filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
                    // The keyboard opens 100 ms later, but the dialog receives the new answer and
                    // empty input immediately below.
                    postDelayed({
                        //100毫秒后弹出键盘
                        if (getIsShowBreakthroughKeyboard() == 2) {
                            keyBoardDialog.show()
                        } else {
                            KeyboardUtils.showSoftInput(this)
                        }
                    }, 100L)
                }
                keyBoardDialog.setCorrectAndInput(correctWord, viewBinding.etWord.text.toString())
            }
        } else {
            countDownTimer.cancel()
            if (datas.size > 0) {
                // Gold is half the correct count, truncated: 7 correct gives 3.
                model.virtualShopAddGold((correctCount * 0.5f).toInt())
                // Request code 0 matches the check in onActivityResult; the retry label is passed
                // only in bankType 2.
                WriteWordsResultActivity.startActivityForResult(mActivity, datas.size, correctCount, errorCount, if (bankType == 2) "再来一次" else null, 0)
            } else {
                // An empty list closes the screen through either dialog callback.
                TipsDialog3(this@WriteWordsActivity2, "您的单词已背完!", "知道了", "", false, {
                    finish()
                }) {
                    finish()
                }.show()
            }
        }
    }

    //获取本书错词
    private fun wordEmigratedGetBookErrors() {
        model.wordEmigratedErrorReview(bookId) {
            datas.clear()
            currentPosition = 0
            correctCount = 0
            errorCount = 0
            if (!it.isNullOrEmpty()) {
                datas.addAll(it)
            }
            setContent()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Retry reloads the whole book in bankType 2, otherwise the book's error words.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (bankType == 2) {
                getWordsListForAll()
            } else {
                wordEmigratedGetBookErrors()
            }
        }
    }

    //保存默写记忆
    internal fun saveRecord() {
        // Called right after reportWord, before any dialog or response advances the position, so
        // wordId still names the answered word.
        model.reciteWriteWordLeaveBook(bankType, bookId, unitId, wordId) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown when the screen is destroyed.
        countDownTimer.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause keep the countdown from running while the screen is hidden.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Access needs VIP, the review flag, or a book description containing "免费"; debug
            // builds always pass.
            val canAccess = userVip or reviewModeAndLatestVersion or (currentBook?.des?.contains("免费") == true)
            if (canAccess or AppUtils.isAppDebug()) {//如果有会员权限 或 当前书籍免费
                context.startActivity(Intent(context, WriteWordsActivity2::class.java))
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

}
