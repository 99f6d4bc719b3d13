/*
 * Runs a review test over a word list held by the view model. For each word, the user either picks
 * a Chinese meaning from options or spells the word in a box. onCreate reads the extras and calls
 * model.getFXCYDC. Its callback calls getWordAnswers, which loads the options and then calls
 * setContent to fill the views for model.getSelectedContent(). Each answer goes through
 * judgeAnswer and nextdc, which record a state, advance model.index, and either load the next word
 * or finish through go2NextPage. Playback count and URL live in model.sound and model.soundUrl,
 * and progress is saved to MMKV by setCacheInfo.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.MMKVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.adapter.ReviewExamAdapter
import com.welvalor.memorizewords.adapter.WriteWordsAdapter
import com.welvalor.memorizewords.bean.Content10
import com.welvalor.memorizewords.databinding.ActivityReviewExamBinding
import com.welvalor.memorizewords.dialog.Confirm2BtnDialog
import com.welvalor.memorizewords.dialog.TipsDialog
import com.welvalor.memorizewords.dialog.WriteWordsResultDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel
import com.welvalor.memorizewords.model.ReviewExamActivityModel
import com.welvalor.memorizewords.response.FXCYDCResponse
import com.welvalor.memorizewords.response.FXCYDDAResponse
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.wrongbook.core.extension.blockQuickClicks
import kotlin.jvm.JvmStatic

/**
 * 复习测试
 */
class ReviewExamActivity : BaseActivity2<ActivityReviewExamBinding>() {

    private val model by viewModels<ReviewExamActivityModel>()
    private val model2 by viewModels<BreakThrough1ActivityModel>()

    /**
     * Indexed by ivTranslation's selection: 0 for the choice mode, 1 for the spelling mode.
     */
    private val tips = arrayOf(
        "请选择正确的中文意思",
        "请在框内填写正确英语单词",
    )

    /**
     * Lazy, so one callback is reused for every play call; on each completion it passes the
     * current count (0 if null) to model.repeatSound.
     */
    private val mediaPlayerCallback by lazy {
        object :MediaPlayerCallback(){
            override fun onCompletion2(mp: MediaPlayer?) {
                LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
                model.repeatSound(model.sound.value?:0)
            }
        }
    }
    /**
     * Tapping any letter cell reopens the keyboard on etWord so the user can keep typing.
     */
    private val mAdapter = WriteWordsAdapter(false,2).apply {
        setOnItemClickListener { _, _, _ ->  KeyboardUtils.showSoftInput(viewBinding.etWord) }
    }
    /**
     * Each option click reports its result straight into judgeAnswer.
     */
    private val mAdapterEn2Cn = ReviewExamAdapter { judgeAnswer(it) }
    /**
     * Reused for every word; getWordAnswers clears it before each fetch.
     */
    private var answerList: ArrayList<FXCYDDAResponse>? = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become an empty id; stage defaults to 1.
        model.englishBooksId = intent.getStringExtra("englishBooksId") ?: ""
        model.wordId = intent.getStringExtra("wordId") ?: ""
        model.stage = intent.getIntExtra("stage", 1)
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        // Selected means spelling mode; INVISIBLE keeps both groups' layout space so the screen
        // does not jump when switching.
        viewBinding.ivTranslation.setOnClickListener {
            it.isSelected = !it.isSelected
            viewBinding.tvTips.text = tips[if (it.isSelected) 1 else 0]
            viewBinding.groupChinese.visibility = if (it.isSelected) View.INVISIBLE else View.VISIBLE
            viewBinding.groupEnglish.visibility = if (it.isSelected) View.VISIBLE else View.INVISIBLE
            if (it.isSelected) KeyboardUtils.showSoftInput(viewBinding.etWord) else KeyboardUtils.hideSoftInput(
                it
            )
        }
        // In spelling mode, showing the answer is the same as skipping and counts as wrong; in
        // choice mode the adapter reveals the answer.
        viewBinding.tvShowAnswer.setOnClickListener {
            if (viewBinding.ivTranslation.isSelected) viewBinding.tvNext.callOnClick() else mAdapterEn2Cn.showAnswer()
        }
        viewBinding.stvAdd2CustomWordsBook.setOnClickListener {
            val cb = model.getSelectedContent()
            // Falls back to infoId when id is null; a missing flag is treated as 1, not in the
            // custom book.
            var wordsId = cb?.id ?: cb?.infoId
            var isCustom = cb?.isCustom ?: 1
            if (wordsId != null) {
                model.customBookAddWord(wordsId) {
                    // 1 和 2 互相切换
                    isCustom = 3 - isCustom
                    cb?.isCustom = isCustom
                    // Example: isCustom 1 becomes 3 − 1 = 2, selecting the button with the remove
                    // label; 2 becomes 1 and reverts it.
                    viewBinding.stvAdd2CustomWordsBook.isSelected = isCustom == 2
                    viewBinding.stvAdd2CustomWordsBook.text =
                        if (isCustom == 1) "加入自定义词书" else "移出自定义词书"
                }
            }
        }
        viewBinding.stvMarkUnSkilled.setOnClickListener { view ->
            val cb = model.getSelectedContent() ?: return@setOnClickListener
            // isUnfamiliar 1 means unmarked; a successful tag stores unfamiliarId, which the
            // remove branch needs later.
            if (cb.isUnfamiliar == 1) {
                model.reciteUnfamiliarWordTag(
                    model.wordBankType,
                    model.englishBooksId,
                    cb.id,
                ) {
                    cb.isUnfamiliar = 2
                    cb.unfamiliarId = it?.unfamiliarId
                    view.isSelected = true
                    viewBinding.stvMarkUnSkilled.text = "已标记为生词"
                }
            } else {
                // Removes by the stored unfamiliarId; a response with isPopup "2" shows its
                // content in a dialog instead of the toast.
                model.reciteUnfamiliarWordRemove(cb.unfamiliarId ?: "") {
                    cb.isUnfamiliar = 1
                    cb.unfamiliarId = null
                    view.isSelected = false
                    viewBinding.stvMarkUnSkilled.text = "标记为生词"
                    if(it != null && it.isPopup == "2"){
                        TipsDialog(mActivity,it.content).show()
                    }else{
                        ToasterUtilsI.success("当前单词已移出生词本")
                    }
                }
            }
        }
        // Skipping shows the result dialog as wrong with the correct spelling, and dismissing it
        // judges the word as wrong.
        viewBinding.tvNext.setOnClickListener {
            val wordsCode = model.getSelectedContent()?.wordsCode
            WriteWordsResultDialog(
                mActivity, false, false,
                wordsCode,
                dismissListener = { judgeAnswer(false) }).show()
        }
        viewBinding.tvCommit.setOnClickListener {
            val str = viewBinding.etWord.text.toString()
            val wordsCode = model.getSelectedContent()?.wordsCode
            // All spaces are stripped on both sides, so "ice cream" matches "icecream"; case still
            // matters, and a null wordsCode never matches.
            val isCorrect =
                wordsCode?.replace(" ", "") == str.replace(" ", "")
            WriteWordsResultDialog(
                mActivity, isCorrect, false,
                wordsCode,
                dismissListener = { judgeAnswer(isCorrect) }).show()
        }
        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every edit redraws the letter cells against the current word.
            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                val wordsCode = model.getSelectedContent()?.wordsCode
                mAdapter.showText(str, wordsCode)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.recyclerViewEn2Cn.adapter = mAdapterEn2Cn

        // Manual play cancels any pending sound job and sets the count to 1 for a single play.
        viewBinding.ivPlay.setOnClickListener {
            model.soundJob?.cancel()
            val cb = model.getSelectedContent()
            model.soundUrl = cb?.soundUs ?: ""
            model.sound.value = 1
        }
        // Any positive count starts playback of the current URL; later plays come from the
        // completion callback.
        model.sound.observe(this){
            if(it>0){
                MediaPlayerUtils.getInstance().play(model.soundUrl,mediaPlayerCallback)
            }
        }
        // The word list must load before the options for the first word are fetched.
        model.getFXCYDC(){
            getWordAnswers()
        }
    }



    //设置单词
    private fun setContent() {
        val cb = model.getSelectedContent()
        // Auto-play happens only when the audio URL changes, repeated fycs times from settings or
        // 3 without settings; two consecutive words with the same URL do not replay.
        if(cb?.soundUs != model.soundUrl) {
            model.soundUrl = cb?.soundUs ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }
        viewBinding.stvAdd2CustomWordsBook.isSelected = cb?.isCustom == 2
        viewBinding.stvAdd2CustomWordsBook.text =
            if (cb?.isCustom == 1) "加入自定义词书" else "移出自定义词书"
        viewBinding.stvMarkUnSkilled.isSelected =   cb?.isUnfamiliar != 1
        viewBinding.stvMarkUnSkilled.text = if (cb?.isUnfamiliar == 1) "标记为生词" else "已标记为生词"
        viewBinding.tvWord1.text = cb?.wordsCode
        viewBinding.tvPhonetic1.text = if(cb?.pronUs.isNullOrEmpty()) "" else "[" + cb?.pronUs + "]"
        viewBinding.tvMeans.text = cb?.wordsName
        viewBinding.etWord.setText("")
        // Caps input at the word's length, e.g. "apple" allows 5 characters; a null word allows
        // none.
        viewBinding.etWord.filters = arrayOf(InputFilter.LengthFilter(cb?.wordsCode?.length ?: 0))
        if (viewBinding.ivTranslation.isSelected) KeyboardUtils.showSoftInput(viewBinding.etWord)
    }

    //判断答案
    private fun judgeAnswer(isCorrect: Boolean) {
        // Returns early when blockQuickClicks() reports a quick repeat, so one answer is not
        // judged twice.
        if (blockQuickClicks()) return
        // A correct answer advances at once, a wrong one after 1000 ms; the binding check skips
        // the work if the view is gone.
        viewBinding.ivBack.postDelayed({
            if(viewBinding?.ivBack == null) return@postDelayed
            val cb = model.getSelectedContent() ?: return@postDelayed
            // A correct answer on an unmarked word just advances. Otherwise the word is tagged,
            // with the result in the fourth argument for spelling mode and the fifth for choice
            // mode; e.g. a wrong spelling sends (0, null), a correct choice on a marked word sends
            // (null, 1). It advances only inside the tag callback.
            if (cb.isUnfamiliar != 2 && isCorrect) {
                nextdc(isCorrect)
            } else {
                val bool = viewBinding.ivTranslation.isSelected
                model.reciteUnfamiliarWordTag(
                    model.wordBankType,
                    model.englishBooksId,
                    cb.id,
                    if (bool) if (isCorrect) 1 else 0 else null,
                    if (!bool) if (isCorrect) 1 else 0 else null
                ) {
                    cb.isUnfamiliar = 2
                    cb.unfamiliarId = it?.unfamiliarId
                    viewBinding.stvMarkUnSkilled.isSelected = true
                    viewBinding.stvMarkUnSkilled.text = "已标记为生词"
                    nextdc(isCorrect)
                }
                addWrongBook(cb)
            }
        }, if (isCorrect) 0L else 1000L)
    }

    /**
     * Records state 1 for correct and 2 for wrong. Example: 10 words at index 9 sets the state,
     * moves index to 10 and opens the result page.
     */
    internal fun nextdc(isCorrect: Boolean) {
        // 下一题
        LogUtils.error("model.index=${model.index}, model.sum=${model.contents.size}")
        if (model.index < model.contents.size) {
            val state = if (isCorrect) 1 else 2
            val selectedContent = model.getSelectedContent()
            selectedContent?.let {
                it.state = state
            }
            model.index++
            if (model.index < model.contents.size) {
                getWordAnswers()
            } else {
                go2NextPage()
            }
        } else {
            go2NextPage()
        }
    }


    private fun addWrongBook(cb: FXCYDCResponse) {
    }

    //获取答案选项
    private fun getWordAnswers() {
        // Options with empty wordsName are dropped; setContent runs in the callback so the word
        // and its options change together.
        answerList?.clear()
        model.getWordAnswers {
            setContent()
            it?.forEach { item ->
                if (!item.wordsName.isNullOrEmpty()) {
                    answerList?.add(item)
                }
            }
            mAdapterEn2Cn.setList(answerList)
        }
    }

    private fun go2NextPage() {
        // Rewards and caches progress before opening the result screen and closing this one.
        model.virtualShopAddGold(2)
        setCacheInfo()
        ReviewExamResultActivity.start(
            mActivity,
            model.englishBooksId,
            model.stage,
            intent.getStringExtra("name")
        )
        finish()
    }

    /**
     * Saves only answered words (state > 0) under "cache_fxcy_<booksId>_<stage>", with null fields
     * stored as empty strings.
     */
    internal fun setCacheInfo() {
        val wordList = model.contents
        val list = arrayListOf<Content10.Content>()
        for (response in wordList) {
            if(response.state > 0){
                list.add(
                    Content10.Content(
                        response.id ?: "",
                        response.wordsCode ?: "",
                        response.wordsName ?: "",
                        response.state
                    )
                )
            }
        }
        MMKVUtils.putParcelable(
            "cache_fxcy_${model.englishBooksId}_${model.stage}",
            Content10(list)
        )
    }

    /**
     * On confirm, the current word gets state 1, the same as a correct answer, so it is cached as
     * answered before leaving.
     */
    override fun onBackPressed() {
        Confirm2BtnDialog(
            this, "退出", "本次测验尚未全部完成,\n确定退出吗？", false
        ) {
            model.getSelectedContent()?.state = 1
            setCacheInfo()
            super.onBackPressed()
        }.show()
    }

    override fun getBaseModel(): BaseModel = model

    override fun onDestroy() {
        // Releases the shared players so audio does not outlive the screen.
        MediaPlayerUtils.getInstance().releaseAll()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, englishBooksId: String, stage: Int, name: String? = null,wordId:String?=null) {
            context.startActivity(
                Intent(context, ReviewExamActivity::class.java)
                    .putExtra("englishBooksId", englishBooksId)
                    .putExtra("stage", stage)
                    .putExtra("name", name)
                    .putExtra("wordId", wordId)
            )
        }
    }
}
