/*
 * Runs a review quiz over the word list that the ViewModel loads at the end of onCreate; each word
 * is answered either by picking one of four options or, when ivTranslation is selected, by typing
 * its spelling. The ViewModel holds the words, the current index, the four answer options in
 * wordAnswers and the sound state. The wordAnswers observer redraws the question through
 * setContent and resets the four option views, and the sound observer plays the word audio. Every
 * answer path (option click, commit, next, show answer) ends in judgeAnswer, which may tag the
 * word on the server before nextdc moves to the next word or shows the completion dialog.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.WriteWordsAdapter
import com.welvalor.memorizewords.databinding.ActivityReviewExamFromUnSkilledBinding
import com.welvalor.memorizewords.dialog.TipsDialog
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.ReviewExamFromUnSkilledActivityModel
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.response.UnfamiliarWordGetUnfamiliarPageBean
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.wrongbook.core.extension.blockQuickClicks

class ReviewExamFromUnSkilledActivity : BaseActivity2<ActivityReviewExamFromUnSkilledBinding>() {

    /**
     * Set when the user asks to see the answer in choice mode. judgeAnswer then records that
     * answer as wrong and waits 1000 ms, so the highlighted correct option stays visible before
     * the next word appears.
     */
    private var isShowAnswerByHand = false

    private val model: ReviewExamFromUnSkilledActivityModel by viewModels()

    /**
     * Created lazily and shared by every play call. On completion it hands the current repeat
     * count (null treated as 0) to model.repeatSound, which decides whether to play again.
     */
    private val mediaPlayerCallback by lazy {
        object : MediaPlayerCallback() {
            override fun onCompletion2(mp: MediaPlayer?) {
                LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
                model.repeatSound(model.sound.value ?: 0)
            }
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the model never holds a null book id.
        model.englishBooksId = intent.getStringExtra("englishBooksId") ?: ""

        // Decodes the JSON written by startByUnSkilled back into a bean. An absent or empty extra
        // skips setWord.
        intent.getStringExtra("word")?.takeIf { it.isNotEmpty() }?.let {
            val bean =
                GsonUtils.fromJson(it, UnfamiliarWordGetUnfamiliarPageBean::class.java)
            model.setWord(bean)
        }

        viewBinding.ivBack.setOnClickListener { onBackPressed() }

        // Switches between choice mode and spelling mode. Selected means spelling: the Chinese
        // group becomes INVISIBLE so it keeps its space, the tips and English group show, and the
        // keyboard opens. Unselected reverses all of this.
        viewBinding.ivTranslation.setOnClickListener {

            it.isSelected = !it.isSelected

            viewBinding.groupChinese.visibility = if (it.isSelected) {
                View.INVISIBLE
            } else View.VISIBLE

            viewBinding.tvTips.visibility = if (it.isSelected) {
                View.VISIBLE
            } else View.GONE

            viewBinding.groupEnglish.visibility = viewBinding.tvTips.visibility

            if (it.isSelected) {
                KeyboardUtils.showSoftInput(viewBinding.etWord)
            } else {
                KeyboardUtils.hideSoftInput(it)
            }
        }

        // In spelling mode this behaves like tvNext, so the correct word is shown and counted
        // wrong. In choice mode it finds the first option whose answerState is true and clicks its
        // view, so it is highlighted as right. If no option is true, nothing happens.
        viewBinding.tvShowAnswer.setOnClickListener {

            if (viewBinding.ivTranslation.isSelected) {
                viewBinding.tvNext.callOnClick()
            } else {

                model.wordAnswers.value?.forEachIndexed { index, bean ->

                    if (bean.answerState == true) {

                        isShowAnswerByHand = true

                        // Any index above 2 maps to the fourth option view.
                        when (index) {
                            0 -> viewBinding.xx1.callOnClick()
                            1 -> viewBinding.xx2.callOnClick()
                            2 -> viewBinding.xx3.callOnClick()
                            else -> viewBinding.xx4.callOnClick()
                        }
                        return@setOnClickListener
                    }
                }
            }
        }

        // Toggles the mark on the current word; per setContent, isUnfamiliar == 1 means not yet
        // marked. A marked word is removed by its unfamiliarId (null sent as empty string) and
        // reset to 1/null. An unmarked word is tagged and keeps the id the response returns.
        viewBinding.stvMarkUnSkilled.setOnClickListener {

            val bean = model.getSelectedContent() ?: return@setOnClickListener

            if (bean.isUnfamiliar != 1) {

                val unfamiliarId = bean.unfamiliarId

                model.reciteUnfamiliarWordRemove(unfamiliarId.orEmpty()) { response ->
                    bean.isUnfamiliar = 1
                    bean.unfamiliarId = null
                    // it here is the clicked button, not the response; the response lambda names
                    // its own parameter.
                    it.isSelected = false
                    viewBinding.stvMarkUnSkilled.text = "标记为生词"
                    // A response with isPopup "2" shows its content in a dialog; any other
                    // response, including null, gets the short success toast.
                    if (response?.isPopup == "2") {
                        TipsDialog(mActivity, response.content).show()
                    } else {
                        ToasterUtilsI.success("当前单词已移出生词本")
                    }
                }

            } else {
                model.reciteUnfamiliarWordTag(
                    bankType = model.wordBankType,
                    bookId = model.englishBooksId,
                    wordId = bean.wordId
                ) { response ->

                    bean.isUnfamiliar = 2
                    bean.unfamiliarId = response?.unfamiliarId

                    it.isSelected = true
                    viewBinding.stvMarkUnSkilled.text = "已标记为生词"
                }
            }
        }

        viewBinding.tvNext.setOnClickListener {
            // Skipping a word shows the correct spelling and always judges it as wrong when the
            // dialog closes.
            WriteWordsResultDialog(mActivity, false, false, correctWord = model.getSelectedContent()?.english) {
                judgeAnswer(false)
            }.show()
        }

        viewBinding.tvCommit.setOnClickListener {
            val content = viewBinding.etWord.text.toString()

            val bean = model.getSelectedContent()
            // Spaces are stripped from both sides before an exact, case-sensitive match, so typing
            // "icecream" for "ice cream" counts as right. A null bean or null english gives false.
            val correctAnswer = bean?.english?.run {
                replace(" ", "") == content.replace(" ", "")
            } == true

            WriteWordsResultDialog(
                mActivity, correctAnswer, false,
                correctWord = bean?.english
            ) {
                judgeAnswer(correctAnswer)
            }.show()
        }

        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // On every edit, passes the typed text and the target word to the adapter so the
            // letter slots stay in step with the input.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                val bean = model.getSelectedContent()
                mAdapter.showText(str, bean?.english)
            }
        })

        viewBinding.recyclerView.adapter = mAdapter

        // Cancels any pending repeat and replays the current word's audio once by setting the
        // count to 1, which the sound observer turns into a play call.
        viewBinding.ivPlay.setOnClickListener {
            model.soundJob?.cancel()
            model.soundUrl = model.getSelectedContent()?.phoneticEnAudio.orEmpty()
            model.sound.value = 1
        }

        // Marks the first option as chosen: white text, then a right or wrong icon with background
        // state 1 or 2. The observer resets this with state 0. Nothing happens while wordAnswers
        // is null.
        viewBinding.xx1.setOnClickListener {

            model.wordAnswers.value?.let {
                val bean1 = viewBinding.xx1
                bean1.name.setTextColor(Color.WHITE)

                val isAnswer = it.getOrNull(0)?.answerState == true
                if (isAnswer) {
                    bean1.icon.setBackgroundResource(R.drawable.icon_right_white)
                    bean1.background.refresh(1)
                } else {
                    bean1.icon.setBackgroundResource(R.drawable.icon_close_white)
                    bean1.background.refresh(2)
                }

                judgeAnswer(isAnswer)
            }
        }

        // Same as the first option, for index 1.
        viewBinding.xx2.setOnClickListener {

            model.wordAnswers.value?.let {
                val bean2 = viewBinding.xx2
                bean2.name.setTextColor(Color.WHITE)

                val isAnswer = it.getOrNull(1)?.answerState == true
                if (isAnswer) {
                    bean2.icon.setBackgroundResource(R.drawable.icon_right_white)
                    bean2.background.refresh(1)
                } else {
                    bean2.icon.setBackgroundResource(R.drawable.icon_close_white)
                    bean2.background.refresh(2)
                }

                judgeAnswer(isAnswer)
            }
        }

        // Same as the first option, for index 2.
        viewBinding.xx3.setOnClickListener {

            model.wordAnswers.value?.let {
                val bean3 = viewBinding.xx3
                bean3.name.setTextColor(Color.WHITE)

                val isAnswer = it.getOrNull(2)?.answerState == true
                if (isAnswer) {
                    bean3.icon.setBackgroundResource(R.drawable.icon_right_white)
                    bean3.background.refresh(1)
                } else {
                    bean3.icon.setBackgroundResource(R.drawable.icon_close_white)
                    bean3.background.refresh(2)
                }

                judgeAnswer(isAnswer)
            }
        }

        // Same as the first option, for index 3.
        viewBinding.xx4.setOnClickListener {

            model.wordAnswers.value?.let {
                val bean4 = viewBinding.xx4
                bean4.name.setTextColor(Color.WHITE)

                val isAnswer = it.getOrNull(3)?.answerState == true
                if (isAnswer) {
                    bean4.icon.setBackgroundResource(R.drawable.icon_right_white)
                    bean4.background.refresh(1)
                } else {
                    bean4.icon.setBackgroundResource(R.drawable.icon_close_white)
                    bean4.background.refresh(2)
                }

                judgeAnswer(isAnswer)
            }
        }

        // Each new option list redraws the question first. The labels are only refreshed when at
        // least four options exist; a shorter list leaves the previous labels and colours on
        // screen.
        model.wordAnswers.observe(this) {
            setContent()

            if (it != null && it.size > 3) {
                viewBinding.run {

                    xx1.name.setTextColor(Color.BLACK)
                    xx1.name.text = it[0].wordsName.orEmpty()
                    xx1.background.refresh(0)

                    xx2.name.setTextColor(Color.BLACK)
                    xx2.name.text = it[1].wordsName.orEmpty()
                    xx2.background.refresh(0)

                    xx3.name.setTextColor(Color.BLACK)
                    xx3.name.text = it[2].wordsName.orEmpty()
                    xx3.background.refresh(0)

                    xx4.name.setTextColor(Color.BLACK)
                    xx4.name.text = it[3].wordsName.orEmpty()
                    xx4.background.refresh(0)
                }
            }

        }

        // Any count above zero starts playback of model.soundUrl; null counts as 0, so no sound
        // plays.
        model.sound.observe(this) {
            if ((it ?: 0) > 0) {
                MediaPlayerUtils.getInstance()
                    .play(model.soundUrl, mediaPlayerCallback)
            }
        }

        // Starts loading the review list; the quiz appears once the model posts options to
        // wordAnswers.
        model.reciteUnfamiliarWordGetUnfamiliarList()
    }

    /**
     * ivBack also routes here, so both exits ask for confirmation, and the activity only closes on
     * the yes button.
     */
    override fun onBackPressed() {
        TipsDialog3(
            mActivity,
            "本次测验尚未全部完成！确定退出吗？",
            "再学一会",
            "退出",
            yesClickListener = {
                setCacheInfo()
                super.onBackPressed()
            }
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees every player held by the shared MediaPlayerUtils instance when the screen goes
        // away.
        MediaPlayerUtils.getInstance().releaseAll()
    }

    private fun setCacheInfo() {
    }

    /**
     * Called from the wordAnswers observer before the options are drawn. It shows the current
     * word, resets the input and updates the mark button.
     */
    private fun setContent() {

        val bean = model.getSelectedContent()

        // Auto-play happens only when the audio URL changes. The repeat count comes from the saved
        // setting fycs, or 3 without one, so a word sharing the previous URL is not replayed.
        if (bean?.phoneticEnAudio != model.soundUrl) {
            model.soundUrl = bean?.phoneticEnAudio.orEmpty()
            model.sound.value = getCurrentSetting()?.fycs ?: 3
        }

        // isUnfamiliar == 1: the word is not marked as unfamiliar yet
        val isUnfamiliar = bean?.isUnfamiliar == 1
        viewBinding.stvMarkUnSkilled.isSelected = !isUnfamiliar
        viewBinding.stvMarkUnSkilled.text = if (isUnfamiliar) {
            "标记为生词"
        } else "已标记为生词"

        viewBinding.tvWord1.text = bean?.english
        viewBinding.tvMeans.text = bean?.chinese

        viewBinding.etWord.run {
            setText("")

            // Caps input at the word's length including spaces: "ice cream" allows 9 characters. A
            // missing word gives 0, which blocks all typing.
            filters = arrayOf(InputFilter.LengthFilter(bean?.english?.length ?: 0))
            if (viewBinding.ivTranslation.isSelected) {
                KeyboardUtils.showSoftInput(this)
            }
        }

    }

    /**
     * Returns at once when blockQuickClicks reports a repeated click. The delay is chosen before
     * the runnable clears isShowAnswerByHand, so a shown answer waits 1000 ms and any other answer
     * runs on the next frame.
     */
    private fun judgeAnswer(isAnswer: Boolean) {
        if (blockQuickClicks()) return
        viewBinding.ivBack.postDelayed({

            var isAnswer = isAnswer
            if (isShowAnswerByHand) {
                isAnswer = false
            }
            isShowAnswerByHand = false

            if (viewBinding?.ivBack == null) return@postDelayed

            val bean = model.getSelectedContent() ?: return@postDelayed

            // For a word already marked, the result is reported before moving on: ctoE in spelling
            // mode, etoC in choice mode, each 1 for right and 0 for wrong, the other null. The
            // next word only appears in the callback. Unmarked words advance directly.
            if (bean.isUnfamiliar != 1) {
                val isSelected = viewBinding.ivTranslation.isSelected

                model.reciteUnfamiliarWordTag(
                    bankType = model.wordBankType,
                    bookId = model.englishBooksId,
                    wordId = bean.wordId,
                    ctoE = if (isSelected) {
                        if (isAnswer) 1 else 0
                    } else null,
                    etoC = if (!isSelected) {
                        if (isAnswer) 1 else 0
                    } else null
                ) {
                    bean.isUnfamiliar = 2
                    bean.unfamiliarId = it?.unfamiliarId

                    viewBinding.stvMarkUnSkilled.isSelected = true
                    viewBinding.stvMarkUnSkilled.text = "已标记为生词"

                    nextdc(isAnswer)
                }
            } else {
                nextdc(isAnswer)
            }
        }, if (isShowAnswerByHand) 1000 else 0)
    }

    /**
     * Advances the index while it is below the list size. With 3 words and index 2 it becomes 3,
     * equal to the size, so the completion dialog opens instead of fetching options.
     */
    fun nextdc(isAnswer: Boolean) {

        LogUtils.error("model.index=${model.index}, model.sum=${model.contents.size}")

        if (model.index < model.contents.size) {
            model.index++
            if (model.index < model.contents.size) {
                // The fetched options arrive through wordAnswers, whose observer draws the next
                // word.
                model.fetchWordAnswers()
            } else {
                go2NextPage()
            }
        } else {
            go2NextPage()
        }
    }

    /**
     * Both dialog buttons finish the activity, so the quiz ends whichever one is tapped.
     */
    private fun go2NextPage() {

        setCacheInfo()

        TipsDialog3(
            mActivity,
            "测验完毕",
            "知道了",
            "",
            false,
            cancelClickListener = {
                finish()
            },
            yesClickListener = {
                finish()
            }
        ).show()
    }

    /**
     * Built with the activity; viewBinding is only read when an item is tapped, which reopens the
     * keyboard for etWord.
     */
    private val mAdapter = WriteWordsAdapter(true).apply {
        setOnItemClickListener { _, _, _ ->
            KeyboardUtils.showSoftInput(viewBinding.etWord)
        }
    }

    companion object {

        /**
         * Starts this screen for a book. The optional word travels as Gson JSON, and a null word
         * leaves the extra null, which onCreate skips.
         */
        @JvmStatic
        fun startByUnSkilled(
            context: Context,
            bookId: String,
            name: String? = null,
            word: UnfamiliarWordGetUnfamiliarPageBean? = null
        ) {
            context.startActivity(
                Intent(context, ReviewExamFromUnSkilledActivity::class.java)
                    .putExtra("englishBooksId", bookId)
                    .putExtra("name", name)
                    .putExtra("word", word?.run {
                        GsonUtils.toJson(this)
                    })
            )
        }

    }

}
