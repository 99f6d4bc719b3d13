/*
 * Runs a timed spelling drill: each item shows a meaning, the learner types the spelling, and the
 * answer is recorded before the next item appears. Items come from a dictation list or, after the
 * result screen returns OK, from the book's error review, and both loaders reset the counters and
 * hand off to setContent. setContent shows the item at currentPosition and starts a 50-second
 * countdown. Commit, Next, a fully correct entry or the timer running out all go through
 * reportWord, which advances currentPosition and calls setContent again.
 */
package com.welvalor.memorizewords.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.adapter.WriteWordsAdapter
import com.welvalor.memorizewords.databinding.ActivityWriteWordsBinding
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.WriteWordsActivityModel
import com.welvalor.memorizewords.response.LearnInfoDictationListBean
import com.welvalor.memorizewords.response.WordEmigratedErrorReviewBean
import com.welvalor.memorizewords.utils.MyCountDownTimer

class WriteWordsActivity : BaseActivity2<ActivityWriteWordsBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WriteWordsActivity::class.java))
        }
    }

    private val model: WriteWordsActivityModel by viewModels()

    private var correctCount = 0
    var currentPosition: Int = 0
    private var errorCount = 0
    /**
     * Holds either LearnInfoDictationListBean or WordEmigratedErrorReviewBean items, so both
     * loaders can share setContent, which branches on the concrete bean type.
     */
    private val datas = ArrayList<Any>()
    /**
     * Set from the size of the same response that fills datas, so it matches datas.size after each
     * load.
     */
    private var totalCount = 0

    private val countDownTimer: MyCountDownTimer by lazy {
        // Allows 50 000 ms per word and ticks every 500 ms into tvCountDown. When it runs out, the
        // word is reported wrong as a timeout with an empty typed word. It is lazy so that
        // viewBinding exists at first use.
        object : MyCountDownTimer(viewBinding.tvCountDown, 1000L * 50, 500) {
            override fun onFinish() {
                reportWord(false, true,"")
            }
        }
    }
    /**
     * correctWord, wordId and bookId describe the item currently shown. setContent sets them, and
     * reportWord and the check request read them.
     */
    var correctWord = ""
    private var wordId = ""
    private var bookId = ""
    private var isReporting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.tvNext.setOnClickListener {
            reportWord(false, false,"")
        }

        viewBinding.tvCommit.setOnClickListener {
            val word = viewBinding.etWord.text.toString()
            // A wrong attempt passes the typed text on, so the check request receives what the
            // learner actually wrote.
            if (Global.isWriteRight(correctWord, word)) {
                reportWord(true, false,"")
            } else {
                reportWord(false, false,word)
            }
        }
        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit redraws the adapter's letters against the target word. Once the text
            // counts as right, the commit runs automatically, so the learner need not tap Commit.
            override fun afterTextChanged(s: Editable) {
                mAdapter.showText(s.toString(), correctWord)
                if (Global.isWriteRight(correctWord, s.toString())) {
                    viewBinding.tvCommit.callOnClick()
                }
            }

        })
        viewBinding.recyclerView.adapter = mAdapter
        // A failed check calls back nothing, so the guard is lifted when the request ends and
        // Next or Commit can send the word again.
        model.loading.observe(this) { if (!it) isReporting = false }
        learnInfoDictationList()

    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    private fun learnInfoDictationList() {
        // Replaces the list and restarts the counts. A null response leaves datas empty and
        // totalCount at 0, so setContent goes to the "all words learned" dialog.
        model.learnInfoDictationList { response ->
            datas.clear()
            currentPosition = 0
            response?.let {
                datas.addAll(it)
            }
            totalCount = response?.size ?: 0
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }


    /**
     * Tapping any item in the list brings up the keyboard on the input field.
     */
    private val mAdapter = WriteWordsAdapter(true).apply {
        setOnItemClickListener { adapter, view, position ->
            KeyboardUtils.showSoftInput(viewBinding.etWord)
        }
    }



    /**
     * A correct answer is counted and the success dialog shows at once. A wrong or timed-out
     * answer is counted first, then waits for wordEmigratedCheckWord's callback before showing the
     * result dialog, or advances straight away when displayDialog is false.
     */
    private fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, incorrectWord: String, displayDialog: Boolean = true) {
        // Drops a second report for the same item, for example the watcher's auto-commit followed
        // by a Commit tap on the same word.
        if (isReporting) return
        isReporting = true
        // Stops the countdown so that it cannot fire onFinish and report again while the result
        // dialog is open.
        countDownTimer.cancel()
        //当不需要弹窗时直接显示下一个
        if (isCorrect) {
            correctCount++
            WriteWordsResultDialog(mActivity, true, false, correctWord){
                //显示下一个
                currentPosition++
                setContent()
            }.show()
        } else {
            errorCount++
            model.wordEmigratedCheckWord(bookId,wordId,incorrectWord) {
                if (displayDialog) {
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


    @SuppressLint("SetTextI18n")
    fun setContent() {
        // Clears the guard so the newly shown item can be reported.
        isReporting = false
        viewBinding.tvCorrectCount.text = correctCount.toString()
        viewBinding.tvErrorCount.text = errorCount.toString()
        // With 10 items, positions 0–9 show a word. After the tenth report, currentPosition
        // becomes 10 and the summary branch runs.
        if (datas.size > currentPosition) {
            countDownTimer.start()
            datas.getOrNull(currentPosition)?.let { data ->
                when (data) {
                    is LearnInfoDictationListBean -> {
                        correctWord = data.vocabularyObject?.wordsCode ?: ""
                        wordId = data.vocabularyId ?: ""
                        bookId = data.englishBooksId ?: ""
                        viewBinding.tvMeans.text = data.vocabularyObject?.wordsName
                        viewBinding.tvNum.text = "${currentPosition + 1}"
                        viewBinding.tvTotal.text = "$totalCount"
                    }

                    is WordEmigratedErrorReviewBean -> {
                        correctWord = data.english ?: ""
                        wordId = data.infoId ?: ""
                        bookId = data.bookId ?: ""
                        viewBinding.tvMeans.text = data.chinese
                        viewBinding.tvNum.text = "${currentPosition + 1}"
                        viewBinding.tvTotal.text = "$totalCount"
                    }
                }
                viewBinding.etWord.apply {
                    setText("")
                    // Caps input at the target word's length, for example 5 characters for a
                    // five-letter word.
                    filters = arrayOf(InputFilter.LengthFilter(correctWord.length))
                    // Waits 100 ms after resetting the text before asking for the keyboard.
                    this.postDelayed({ KeyboardUtils.showSoftInput(this) }, 100)
                }
            }
        } else {
            countDownTimer.cancel()
            //跳转结果页
            if (totalCount > 0) {
                // Gold is half the correct count, truncated: 7 correct gives 3.5, so 3.
                model.virtualShopAddGold((correctCount * 0.5f).toInt())
                WriteWordsResultActivity.startActivityForResult(
                    mActivity,
                    totalCount,
                    correctCount,
                    errorCount,
                    null,
                    0,
                )
            } else {
                // An empty list shows a notice, and either button closes the activity.
                TipsDialog3(
                    this,
                    "您的单词已背完!",
                    "知道了",
                    "",
                    false,
                    {
                        finish()
                    },
                    {
                        finish()
                    },
                ).show()
            }
        }
    }



    /**
     * 拿所有错题
     */
    private fun wordEmigratedGetBookErrors() {
        // Loads the errors for the current bookId, which belongs to the last item shown, and
        // restarts the drill with them using the same reset as the first load.
        model.wordEmigratedErrorReview(bookId) { response ->
            datas.clear()
            currentPosition = 0
            response?.let {
                datas.addAll(it)
            }
            totalCount = response?.size ?: 0
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 with RESULT_OK starts the error review; any other result leaves the
        // screen as it is.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            wordEmigratedGetBookErrors()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.onDestroy()
    }

    /**
     * The countdown pauses with the activity, resumes when the activity returns, and is released
     * in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }
}
