/*
 * Runs a timed spelling test for one unit. It loads the unit's words through the first view model,
 * shows each word's Chinese meaning, and takes the typed English spelling from either the edit
 * field or a custom keyboard dialog, depending on a stored setting. Commit, Next and the timer's
 * finish all go through reportWord, which stops the timer, updates the counters, records wrong
 * words through the second view model, then advances currentPosition and calls setContent again.
 * Once the position passes the end of the list, setContent computes a percentage score, submits
 * it, fetches book details and shows a result dialog that can restart the same list.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.adapter.WriteWordsAdapter
import com.welvalor.memorizewords.databinding.ActivityBreakThroughTestBeforeLearnBinding
import com.welvalor.memorizewords.dialog.BreakThroughResultDialog
import com.welvalor.memorizewords.dialog.KeyboardViewDialog
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.isShowBreakthroughKeyboard
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.utils.MyCountDownTimer
import com.welvalor.memorizewords.utils.ToasterUtilsI

/*  拼写测试-学前，学后
* */
class BreakThroughTestBeforeLearnActivity : BaseActivity2<ActivityBreakThroughTestBeforeLearnBinding>() {

    /**
     * Supplies the word list, the score submission and the book lookup; getBaseModel hands this
     * one to the base class.
     */
    private val model: BreakThroughChildFragmentModel by viewModels()
    /**
     * Used here only to record wrong answers.
     */
    private val model2: BreakThrough1ActivityModel by viewModels()
    /**
     * Words of the current run, indexed by currentPosition; each load clears and refills it.
     */
    private val datas = arrayListOf<WordEmigratedListGetWordEmigratedBean.StemWord>()
    var currentPosition = 0
    /**
     * When it finishes, it reports the current word as a wrong, timed-out answer with the result
     * dialog shown. setContent starts it for each word, and reportWord cancels it before moving
     * on.
     */
    private val countDownTimer: MyCountDownTimer by lazy {
        object : MyCountDownTimer(viewBinding.tvCountDown, 50000, 500) {
            override fun onFinish() {
                reportWord(false, true, "", true)
            }
        }
    }
    /**
     * Falls back to an empty string when the extra is missing, and the same holds for unitName.
     */
    private val unitId: String by lazy {
        intent.getStringExtra("unitId") ?: ""
    }
    private val unitName: String by lazy {
        intent.getStringExtra("unitName") ?: ""
    }

    companion object {
        @JvmStatic
        fun start(context: Context, unitId: String, unitName: String?, isBeforeLearn: Boolean) {
            context.startActivity(
                Intent(context, BreakThroughTestBeforeLearnActivity::class.java).putExtra(
                    "unitId",
                    unitId
                ).putExtra("unitName", unitName)
                    .putExtra("isBeforeLearn", isBeforeLearn)
            )
        }
    }

    /**
     * Defaults to true when the extra is absent, so a plain launch behaves as the before-learning
     * test.
     */
    private val isBeforeLearn: Boolean by lazy {
        intent.getBooleanExtra(
            "isBeforeLearn", true
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.tvTitle.text = if (isBeforeLearn) "拼写测试" else "学后考试"
        // Next skips the word, counting it as wrong without the timeout flag.
        viewBinding.tvNext.setOnClickListener {
            reportWord(false, false, "")
        }
        viewBinding.tvCommit.setOnClickListener {
            // Either outcome of the Global.isWriteRight check goes through reportWord, so the
            // timer stops and the word advances.
            val word = viewBinding.etWord.text.toString()
            if (Global.isWriteRight(correctWord, word)) {
                reportWord(true, false, "")
            } else {
                reportWord(false, false, "")
            }
        }
        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Each edit redraws the adapter's display of the typed text against correctWord.
                mAdapter.showText(s.toString(), correctWord)
            }
        })
        viewBinding.recyclerView.adapter = mAdapter
        wordEmigratedGetUnitTest()
    }

    /**
     * Tapping any item opens the input chosen by the setting. When isShowBreakthroughKeyboard is
     * 2, it opens the keyboard dialog, primed with the correct word and the current text.
     * Otherwise it shows the system soft keyboard.
     */
    private val mAdapter: WriteWordsAdapter = WriteWordsAdapter(true).apply {
        setOnItemClickListener { _, _, _ ->
            val etWord = viewBinding.etWord
            val text = etWord.text.toString()
            if (isShowBreakthroughKeyboard == 2) {
                keyBoardDialog.setCorrectAndInput(correctWord, text)
                if (!keyBoardDialog.isShowing) {
                    keyBoardDialog.show()
                }
            } else {
                KeyboardUtils.showSoftInput(etWord)
            }
        }
    }

    private fun wordEmigratedGetUnitTest() {
        // The callback resets the position and all counters, so each load starts a fresh run. A
        // null result leaves the list empty, and setContent then goes straight to scoring with 0.
        model.wordEmigratedGetUnitTest(unitId, listener = { data ->
            datas.clear()
            currentPosition = 0
            if (data != null) {
                datas.addAll(data)
            }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        })
    }

    private var totalCount: Int = 0
    private var correctCount: Int = 0
    private var errorCount: Int = 0

    internal var correctWord = ""
    private fun setContent() {
        viewBinding.tvCorrectCount.text = "$correctCount"
        viewBinding.tvErrorCount.text = "$errorCount"
        // True while currentPosition still points at a word; otherwise the run is over.
        if (datas.size > currentPosition) {
            countDownTimer.start()
            val item = datas.getOrNull(currentPosition)
            item?.let {
                correctWord = it.english ?: ""
                viewBinding.tvMeans.text = it.chinese
                viewBinding.tvNum.text = (currentPosition + 1).toString()
                viewBinding.tvTotal.text = totalCount.toString()
                // The field is cleared before the new length filter is set. The filter caps input
                // at the answer's length, so "apple" allows five characters.
                viewBinding.etWord.setText("")
                viewBinding.etWord.filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
                if (isShowBreakthroughKeyboard == 2) {
                    keyBoardDialog.setCorrectAndInput(correctWord, viewBinding.etWord.text.toString())
                    if (!keyBoardDialog.isShowing) {
                        keyBoardDialog.show()
                    }
                } else {
                    // The system keyboard is shown after a 100 ms delay rather than at once.
                    viewBinding.etWord.postDelayed({
                        KeyboardUtils.showSoftInput(viewBinding.etWord)
                    }, 100)
                }
            }

        } else {
            // The percentage is truncated: 7 correct out of 9 gives 77.77…, stored as 77. A score
            // of 90 or more counts as success.
            val score = if (totalCount > 0) {
                (correctCount * 1.0f / totalCount * 100).toInt()
            } else {
                0
            }
            model.wordEmigratedGetAddUnitTest(1, unitId, score, listener = {
                model.wordEmigratedGetBook(onSuccess = {
                    BreakThroughResultDialog(
                        mActivity, score, isSuccess = score >= 90,
                        it?.textbook ?: "", it?.bookName ?: "", unitName
                    ) {
                        // The restart reuses the loaded list without fetching it again, and
                        // totalCount keeps its value.
                        currentPosition = 0
                        correctCount = 0
                        errorCount = 0
                        setContent()
                    }.show()
                }, onError = {
                    ToasterUtilsI.warning(it.message)
                })
            })
        }
    }

    /**
     * Waits 1000 ms, then focuses the field and shows the soft keyboard. The keyboard dialog's
     * second callback calls this.
     */
    fun showKeyBoard() {
        viewBinding?.etWord?.postDelayed({
            viewBinding?.etWord?.requestFocus()
            KeyboardUtils.showSoftInput(viewBinding!!.etWord)
        }, 1000)
    }

    private val keyBoardDialog: KeyboardViewDialog by lazy {
        // Setting the text fires the TextWatcher, so the adapter's display follows the dialog's
        // input too.
        KeyboardViewDialog(mActivity, {
            // The dialog passes its typed text, which replaces the field's
            // contents.
            viewBinding?.etWord?.setText(it)
        }, {
            showKeyBoard()
        })
    }

    /**
     * Central step for every answer. It updates the counters and shows a result dialog when
     * needed, and the next word appears only after the dialog or the error request calls back.
     */
    private fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String, showDialog: Boolean = true) {
        // Cancelling first keeps the timer's onFinish from reporting the same word again while a
        // dialog or request is pending.
        countDownTimer.cancel()
        if (isCorrect) {
            // After a correct answer, the position advances only in the dialog's callback.
            correctCount++
            WriteWordsResultDialog(mActivity, isCorrect = true, isTimeOut = false, correctWord = correctWord) {
                currentPosition++
                setContent()
            }.show()

        } else {
            errorCount++
            if (isBeforeLearn) {
                // The error is recorded under the current word's infoId, or the word argument when
                // none exists. With showDialog false, it advances without a result dialog.
                model2.addBookErrors(datas.getOrNull(currentPosition)?.infoId ?: word, unitId) {
                    if (showDialog) {
                        WriteWordsResultDialog(mActivity, isCorrect = false, isTimeOut = isTimeOut, correctWord = correctWord) {
                            currentPosition++
                            setContent()
                        }.show()
                    } else {
                        currentPosition++
                        setContent()
                    }
                }

            } else {
                // After-learning mode records the error and advances in the same way.
                model2.addBookErrors(datas.getOrNull(currentPosition)?.infoId ?: word, unitId) {
                    if (showDialog) {
                        WriteWordsResultDialog(mActivity, isCorrect = false, isTimeOut = isTimeOut, correctWord = correctWord) {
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
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onResume() {
        super.onResume()
        // The timer resumes and pauses with the activity's visibility, so time spent away does not
        // count.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the timer along with the activity.
        countDownTimer.onDestroy()
    }
}
