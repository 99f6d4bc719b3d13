/*
 * Runs a timed re-check over a book's wrong words: it loads the list through the model, shows each
 * word's Chinese meaning and has the user type the English. A word ends in one of three ways:
 * Commit, checked by Global.isWriteRight; Next, counted wrong with an empty answer; or the
 * 50-second timer, counted wrong locally. Commit and Next go through reportWord, which sends the
 * answer, shows a WriteWordsResultDialog and moves on only when that dialog calls back. setContent
 * shows the word at currentPosition, or toasts and finishes once the list runs out. isReporting
 * blocks double submission between a report and the next word.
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
import com.welvalor.memorizewords.databinding.ActivityWrongTopicReCheckBinding
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.WrongTopicReCheckActivityModel
import com.welvalor.memorizewords.response.WordEmigratedErrorReviewBean
import com.welvalor.memorizewords.utils.MyCountDownTimer
import com.welvalor.memorizewords.utils.ToasterUtilsI

class WrongTopicReCheckActivity : BaseActivity2<ActivityWrongTopicReCheckBinding>() {

    /**
     * A missing extra gives an empty bookId, which is still sent to the model.
     */
    private val bookId by lazy { intent.getStringExtra("bookId") ?: "" }

    private val model by viewModels<WrongTopicReCheckActivityModel>()

    private val datas = ArrayList<WordEmigratedErrorReviewBean>()

    private var totalCount = 0

    private var correctCount = 0

    private var errorCount = 0

    /**
     * 50,000 ms per word with a 500 ms tick. The timer is created lazily on first use, after
     * onCreate has set up viewBinding.
     */
    private val countDownTimer: MyCountDownTimer by lazy {
        object : MyCountDownTimer(viewBinding.tvCountDown, 1000 * 50L, 500L) {
            override fun onFinish() {
                // The timeout path skips reportWord, so nothing goes to the model and no dialog
                // appears. The error is counted here, and setContent moves straight to the next
                // word.
                errorCount++
                currentPosition++
                setContent()
            }
        }
    }

    private var currentPosition = 0

    private var isReporting = false

    private var correctWord = ""

    /**
     * Clicking a letter cell reopens the soft keyboard on etWord, because the cells only display
     * what is typed there.
     */
    private val mAdapter = WriteWordsAdapter(true).apply {
        setOnItemClickListener { _, _, _ ->
            KeyboardUtils.showSoftInput(viewBinding.etWord)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.tvNext.setOnClickListener {
            // Next counts as a wrong answer and reports an empty word.
            reportWord(isCorrect = false, isTimeOut = false, "")
        }

        viewBinding.tvCommit.setOnClickListener {
            val word = viewBinding.etWord.text.toString()
            if (Global.isWriteRight(correctWord, word)) {
                reportWord(isCorrect = true, isTimeOut = false, word)
            } else {
                reportWord(isCorrect = false, isTimeOut = false, word)
            }
        }

        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // On each edit the cells are redrawn by comparing the typed text with correctWord.
                mAdapter.showText(s.toString(), correctWord)
            }
        })

        viewBinding.recyclerView.adapter = mAdapter
        // A failed check calls back nothing, so the guard is lifted when the request ends and
        // Next or Commit can send the word again.
        model.loading.observe(this) { if (!it) isReporting = false }

        wordEmigratedErrorReview()
    }

    /**
     * 获取错题复查列表
     */
    private fun wordEmigratedErrorReview() {
        model.wordEmigratedErrorReview(bookId) { data ->
            datas.clear()
            // A reload starts again at the first word with both counters reset.
            currentPosition = 0
            // A null list leaves datas empty, so setContent takes its else branch: it toasts and
            // finishes at once.
            if (data != null) {
                datas.addAll(data)
            }
            totalCount = datas.size
            correctCount = 0
            errorCount = 0
            setContent()
        }
    }

    private fun setContent() {
        // The guard is cleared for each newly shown word, including after a timeout.
        isReporting = false
        viewBinding.tvCorrectCount.text = correctCount.toString()
        viewBinding.tvErrorCount.text = errorCount.toString()
        // With 3 words, positions 0 to 2 are shown; once currentPosition reaches 3, the session
        // ends.
        if (datas.size > currentPosition) {
            countDownTimer.start()
            datas.getOrNull(currentPosition)?.also {
                correctWord = it.english ?: ""
                viewBinding.tvMeans.text = it.chinese
                // currentPosition is 0-based and the display is 1-based, so position 0 shows "1".
                viewBinding.tvNum.text = (currentPosition + 1).toString()
                viewBinding.tvTotal.text = totalCount.toString()
                viewBinding.etWord.apply {
                    setText("")
                    // The input is capped at the correct word's length; for "apple" at most 5
                    // characters can be typed.
                    filters =
                        arrayOf(InputFilter.LengthFilter(correctWord.length))
                    // The keyboard is requested after 100 ms, posted on the view, rather than
                    // right away.
                    postDelayed({
                        KeyboardUtils.showSoftInput(this)
                    }, 100)
                }
            }
        } else {
            countDownTimer.cancel()
            ToasterUtilsI.success("恭喜, 复查完毕!")
            finish()
        }
    }

    /**
     * 复习
     */
    private fun reportWord(
        isCorrect: Boolean,
        isTimeOut: Boolean,
        word: String,
        showDialog: Boolean = true
    ) {
        // Clicks that arrive while a report is pending are ignored.
        if (isReporting) return
        // Cancelling first stops onFinish from firing during the request and counting the same
        // word a second time.
        countDownTimer.cancel()
        if (datas.size > currentPosition) {
            isReporting = true
            if (isCorrect) {
                // The counters change before the request is sent, so the numbers shown by
                // setContent already include this answer.
                correctCount++
            } else {
                errorCount++
            }
            // An item without infoId is reported with an empty id.
            val id = datas.getOrNull(currentPosition)?.infoId ?: ""
            model.wordEmigratedReviewWord(word, id) {
                // currentPosition advances only from the dialog's callback, so the next word
                // appears after the dialog closes.
                WriteWordsResultDialog(mActivity, isCorrect, isTimeOut, correctWord) {
                    currentPosition++
                    setContent()
                }.show()
            }
        }
    }

    override fun getBaseModel(): BaseModel = model

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            bookId: String
        ) {
            context.startActivity(
                Intent(context, WrongTopicReCheckActivity::class.java).putExtra(
                    "bookId",
                    bookId
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The timer is paused and resumed with the activity's visibility, so time spent away does
        // not count against the word.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is released along with the activity.
        countDownTimer.onDestroy()
    }
}
