/*
 * Shows one word's details so the user can study it through pronunciation playback, several memory
 * panels, favourites, a custom word book and notes. startActivity passes the word text, infoId and
 * bookId as extras. onCreate wires the helpers and listeners, then wordLexiconGetWordInfo fetches
 * the word info and its notes. setContent fills the views, feeds the four helpers, picks a panel
 * through dealItemClick and finally plays the pronunciation. currentWord is the state every click
 * handler reads; it stays null until the first load, so those handlers do nothing before then.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.databinding.ActivityWrongTopicLearning2Binding
import com.welvalor.memorizewords.dialog.JBJDialog
import com.welvalor.memorizewords.dialog.JCDialog
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.WrongTopicLearningActivityModel
import com.welvalor.memorizewords.request.JCXXRequest
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper
import com.welvalor.memorizewords.utils.QXIndexUtils
import com.welvalor.memorizewords.utils.RootsAndAffixesHelper
import com.welvalor.memorizewords.utils.SplitPronounceHelper
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils._123MomentRememberHelper
import com.welvalor.memorizewords.view.ItemBJView

class WrongTopicLearningActivity : BaseActivity2<ActivityWrongTopicLearning2Binding>() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context, english: String, infoId: String, bookId: String) {
            // The extra keys "english", "infoId" and "bookId" must match the reads in onCreate and
            // the lazy infoId, or the screen opens with empty strings.
            context.startActivity(
                Intent(context, WrongTopicLearningActivity::class.java).putExtra("english", english)
                    .putExtra("infoId", infoId).putExtra("bookId", bookId)
            )
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    val model by viewModels<WrongTopicLearningActivityModel>()
    /**
     * Set just before a note is saved or deleted so the next setContent opens the notes panel
     * instead of the first panel; setContent resets it once it is used.
     */
    var isUserOperateNote = false
    /**
     * Replaced on every setContent, and the contentSuccess observer re-renders from it, so changes
     * made in place (favourite and custom flags) survive a redraw.
     */
    var currentWord: WordLexiconGetWordInfoBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        naturalPhonicsHelper.init(viewBinding.clZrpdf)
        naturalPhonicsHelper.setModel(model)
        // The first callback trims the item's en text, looks that word up and opens its detail
        // screen; a null item or null text does nothing. The second previews the current word's
        // image, if it has one.
        _123MomentRememberHelper.init(mActivity, viewBinding.clMethod1, { any ->
            any?.apply {
                en?.trim()?.apply {
                    model.wordLexiconGetWord(this) { word ->
                        DetailJDActivity2.start(mActivity, word, false, false, false)
                    }
                }
            }
        }, { v ->
            currentWord?.apply {
                image?.apply {
                    PreviewDialog(mActivity, this).show()
                }
            }
        })
        rootsAndAffixesHelper.init(viewBinding.clMethod2)
        // Both callbacks first fetch phonetic info for the tapped text. The first plays the US or
        // UK IPA audio according to the stored preference; the second opens a video screen with
        // the IPA and teaching audio, using empty strings for null values.
        splitPronounceHelper.init(viewBinding.clCffy, { text ->
            model.wordEsotericaGetPhoneticInfo(text, { data ->
                MediaPlayerUtils.getInstance().play(
                    if (getIsPlayUsPhonetic()) data?.ipaUsAudio else data?.ipaEnAudio,
                    null
                )
            })
        }, { text ->
            model.wordEsotericaGetPhoneticInfo(text, { data ->
                VideoActivity.start(mActivity, data?.ipa ?: "", data?.teachEnAudio ?: "")
            })
        })
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.ivAdd2CustomWordsBook.setOnClickListener {
            currentWord?.apply {
                infoId?.apply {
                    // A null isCustom is treated as 1, so on the first successful add custom
                    // becomes 3 - 1 = 2 and the icon turns selected; a second success gives 3 - 2
                    // = 1. The flag only changes in the success callback.
                    var custom = isCustom ?: 1
                    model.customBookAddWord(
                        this,
                        { _ ->
                            // toggles between 1 and 2
                            custom = 3 - custom
                            currentWord?.isCustom = custom
                            viewBinding.ivAdd2CustomWordsBook.isSelected = custom == 2
                        }
                    )
                }
            }
        }
        // Shows the passed-in word text at once, before the network load replaces it in
        // setContent.
        viewBinding.tvWord.text = intent.getStringExtra("english") ?: ""
        model.englishBooksId = intent.getStringExtra("bookId") ?: ""
        // Each item type opens a different action, and the types that need a word do nothing while
        // currentWord is null.
        viewBinding.functionsView.setItemClickListener { itemType ->
            when (itemType) {
                1 -> {
                    currentWord?.apply {
                        val infoId = this.infoId ?: ""
                        JCDialog(JCXXRequest(null, model.englishBooksId, null, infoId))
                            .show(supportFragmentManager)
                    }
                }

                2 -> {
                    SCJDCActivity.start(mActivity)
                }

                3 -> {
                    WrongWordsBookDetailActivity2.start(mActivity, model.englishBooksId, null)
                }

                4 -> {
                    currentWord?.apply {
                        val english = english ?: ""
                        val phoneticUs = phoneticUs ?: ""
                        val phoneticUsAudio = phoneticUsAudio ?: ""
                        val chinese = chinese ?: ""
                        BreakThrough5WriteActivity.startActivityForResult(
                            mActivity,
                            "",
                            "默写",
                            "不会",
                            "提交",
                            english,
                            phoneticUs,
                            phoneticUsAudio,
                            chinese,
                            0,
                            1
                        )
                    }
                }

                5 -> {
                    // The dialog starts with the first note's content, or an empty string when
                    // there are no notes.
                    var firstBJName = ""
                    if (!model.bjs.isNullOrEmpty()) {
                        firstBJName = model.bjs?.get(0)?.content ?: ""
                    }
                    JBJDialog(firstBJName, sure = { name ->
                        isUserOperateNote = true
                        currentWord?.apply {
                            model.addHomeGXCK(
                                name,
                                4,
                                this.english,
                                this.infoId ?: "",
                                2
                            )
                        }
                    }, delete = {
                        isUserOperateNote = true
                        model.deleteWordInBook(
                            model.bjId, {
                                // After a delete, the notes are fetched again for the current
                                // word; with isUserOperateNote set, the next setContent lands on
                                // the notes panel.
                                val wordId = currentWord?.infoId ?: ""
                                model.getHomeKSBDCBJ(wordId)
                            }
                        )
                    }).show(supportFragmentManager)
                }
            }
        }
        viewBinding.ivCollect.setOnClickListener { v ->
            currentWord?.apply {
                // The flag and icon change right away, before the request finishes. The id
                // returned by the add is kept in favoritesId so a later tap can delete that entry.
                // If favoritesId is still null, the delete is sent with an empty string.
                if (isFavorites == 1) {
                    isFavorites = 2
                    model.addHomeGXCK(
                        null,
                        3,
                        english,
                        infoId ?: "",
                        2,
                        { list ->
                            if (list is ArrayList<*> && list.size > 0) {
                                // Only the first element of the result is read, and only if it is
                                // an ArrayList holding the expected bean type; any other result
                                // leaves favoritesId unchanged.
                                val firstItem = list[0]
                                if (firstItem is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                                    favoritesId = firstItem.id
                                }
                            }
                        }
                    )
                } else {
                    isFavorites = 1
                    model.deleteWordInBook(this.favoritesId ?: "")
                }
                v.isSelected = isFavorites == 2
            }
        }
        viewBinding.tvChineseTranslation.setOnClickListener { v ->
            v.isSelected = !v.isSelected
            // 999 lines acts as fully expanded. A second tap collapses the text back to two lines.
            viewBinding.tvChineseTranslation.maxLines = if (v.isSelected) {
                999
            } else {
                2
            }
        }
        viewBinding.stvAiLearn.setOnClickListener {
            AiChatActivity.start(mActivity, currentWord?.english)
        }
        viewBinding.ll01.setOnClickListener { v ->
            currentWord?.apply {
                v.isSelected = true
                // The UK audio is used only when the US audio is null, not when it is empty. With
                // US audio "" and UK audio present, the word is spoken by TTS instead.
                var phoneticUsAudio = this.phoneticUsAudio
                if (phoneticUsAudio == null) {
                    phoneticUsAudio = this.phoneticEnAudio
                }
                // The highlight set on v stays until mediaPlayerCallback clears it when playback
                // completes.
                if (phoneticUsAudio.isNullOrEmpty()) {
                    TTSUtils.startSpeaking(viewBinding.tvWord.text.toString(), mediaPlayerCallback)
                } else {
                    MediaPlayerUtils.getInstance().play(phoneticUsAudio, mediaPlayerCallback)
                }
            }
        }
        viewBinding.ll02.setOnClickListener { v ->
            currentWord?.apply {
                v.isSelected = true
                var phoneticEnAudio = this.phoneticEnAudio
                if (phoneticEnAudio == null) {
                    phoneticEnAudio = this.phoneticUsAudio
                }
                if (phoneticEnAudio.isNullOrEmpty()) {
                    TTSUtils.startSpeaking(viewBinding.tvWord.text.toString(), mediaPlayerCallback)
                } else {
                    MediaPlayerUtils.getInstance().play(phoneticEnAudio, mediaPlayerCallback)
                }
            }
        }
        // Replays the whole word through the same handler as the accent buttons, chosen by the
        // stored US/UK preference.
        viewBinding.clCffy.ivAudioSplitPronounce.setOnClickListener {
            if (getIsPlayUsPhonetic()) {
                viewBinding.ll01.callOnClick()
            } else {
                viewBinding.ll02.callOnClick()
            }
        }
        // Starts the chained syllable playback at index 0; nothing happens when the helper has no
        // spelling data.
        viewBinding.clZrpdf.ivAudioZrpdPronounce.setOnClickListener {
            naturalPhonicsHelper.getZRPDDatas()?.apply {
                play(this, 0)
            }
        }
        viewBinding.tvMethod1.setOnClickListener {
            dealItemClick(0)
        }
        viewBinding.tvZrpdf.setOnClickListener {
            dealItemClick(1)
        }
        viewBinding.tvCffy.setOnClickListener {
            dealItemClick(2)
        }
        viewBinding.tvMethod2.setOnClickListener {
            dealItemClick(3)
        }
        viewBinding.tvMethod3.setOnClickListener {
            dealItemClick(4)
        }
        // Re-renders the word that is already loaded whenever the model reports contentSuccess;
        // before the first load, currentWord is null and nothing is drawn.
        model.contentSuccess.observe(this) { result ->
            currentWord?.apply {
                setContent(this)
            }
        }
        // The AI learning entry is hidden when reviewModeAndLatestVersion is true.
        viewBinding.stvAiLearn.visibility = if (reviewModeAndLatestVersion) View.GONE else View.VISIBLE
        wordLexiconGetWordInfo()
    }

    private val naturalPhonicsHelper = NaturalPhonicsHelper()
    private val rootsAndAffixesHelper = RootsAndAffixesHelper()
    private val splitPronounceHelper = SplitPronounceHelper()
    /**
     * Selects exactly one tab (0 to 4) and shows its panel. The other panels are set INVISIBLE
     * rather than GONE, so they keep their layout space. Position 4 shows the notes container.
     */
    private fun dealItemClick(position: Int) {
        viewBinding.tvMethod1.isSelected = position == 0
        viewBinding.tvZrpdf.isSelected = position == 1
        viewBinding.tvCffy.isSelected = position == 2
        viewBinding.tvMethod2.isSelected = position == 3
        viewBinding.tvMethod3.isSelected = position == 4
        viewBinding.clMethod1.root.visibility = if (position == 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBinding.clZrpdf.root.visibility = if (position == 1) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBinding.clCffy.root.visibility = if (position == 2) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBinding.clMethod2.root.visibility = if (position == 3) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        viewBinding.bjContent.visibility = if (position == 4) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        splitPronounceHelper.setWord(position, viewBinding.tvWord)
    }

    private val _123MomentRememberHelper = _123MomentRememberHelper()
    /**
     * Two requests run: the word info, whose callback calls setContent, and the notes list by the
     * same infoId. Either may finish first, so setContent chooses the panel from whatever
     * model.bjs holds at that moment.
     */
    private fun wordLexiconGetWordInfo() {
        model.wordLexiconGetWordInfo(infoId, { data ->
            setContent(data)
        })
        model.getHomeKSBDCBJ(infoId,true)
    }

    /**
     * Hidden tabs use two states: the accent rows and tvMethod2 become INVISIBLE, while the
     * phonics and split tabs become GONE when their lists are null or empty.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        currentWord = wordInfo
        viewBinding.tvMethod2.visibility =
            if (currentWord?.finesseWord?.ancillary != null) View.VISIBLE else View.INVISIBLE
        viewBinding.ivAdd2CustomWordsBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.tvWord.text = wordInfo?.english
        viewBinding.stvQxIndex.text =
            "巧学指数：${QXIndexUtils.queryScore(wordInfo?.english)}"
        viewBinding.ivCollect.isSelected = wordInfo?.isFavorites == 2
        var phoneticUs = wordInfo?.phoneticUs ?: ""
        viewBinding.ll01.visibility =
            if (phoneticUs.isEmpty()) View.INVISIBLE else View.VISIBLE
        // An empty phonetic gives empty text instead of "//", and its play row is hidden.
        viewBinding.tvPhoneticUs.text = if (phoneticUs.isEmpty()) "" else "/$phoneticUs/"
        var phoneticEn = wordInfo?.phoneticEn ?: ""
        viewBinding.ll02.visibility =
            if (phoneticEn.isEmpty()) View.INVISIBLE else View.VISIBLE
        viewBinding.tvPhoneticUk.text = if (phoneticEn.isEmpty()) "" else "/$phoneticEn/"
        var translation = wordInfo?.translation ?: ""
        viewBinding.tvChineseTranslation.text =
            (wordInfo?.chinese ?: "") + (if (translation.isEmpty()) "" else "\n$translation")
        viewBinding.tvZrpdf.visibility =
            if (wordInfo?.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.tvCffy.visibility =
            if (wordInfo?.wordSplit.isNullOrEmpty()) View.GONE else View.VISIBLE
        naturalPhonicsHelper.setData2(wordInfo)
        _123MomentRememberHelper.setData2(wordInfo)
        rootsAndAffixesHelper.setData2(wordInfo)
        splitPronounceHelper.setData2(wordInfo)
        // With no notes, the notes tab is hidden and the first panel is selected. Otherwise the
        // note views are rebuilt from scratch, so repeated calls do not duplicate them.
        if (model.bjs.isNullOrEmpty()) {
            viewBinding.tvMethod3.visibility = View.INVISIBLE
            viewBinding.tvMethod1.callOnClick()
        } else {
            viewBinding.tvMethod3.visibility = View.VISIBLE
            viewBinding.bjContent.removeAllViews()
            model.bjs?.forEach {
                val childView = ItemBJView.ChildView(mActivity)
                childView.name.text = it.content ?: ""
                viewBinding.bjContent.addView(childView)
            }
            // The notes panel is opened only once after the user saves or deletes a note; later
            // refreshes go back to the first panel.
            if (isUserOperateNote) {
                isUserOperateNote = false
                viewBinding.tvMethod3.callOnClick()
            } else {
                viewBinding.tvMethod1.callOnClick()
            }
        }
        // Every render ends by auto-playing the US pronunciation, or its fallbacks, through the
        // ll01 handler.
        viewBinding.ll01.callOnClick()
    }

    /**
     * Plays the spelling parts one after another: each completion starts the next index. With
     * three parts, the chain goes 0, 1, 2, and since 2 equals size - 1, it then plays the whole
     * word in the preferred accent.
     */
    fun play(
        array: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>,
        pos: Int
    ) {
        MediaPlayerUtils.getInstance().play(array[pos].ipaAudio,
            object : MediaPlayerCallback() {
                override fun onCompletion2(mp: MediaPlayer?) {
                    if (pos < array.size - 1) {
                        play(array, pos + 1)
                    } else if (pos == array.size - 1) {
                        if (getIsPlayUsPhonetic()) {
                            viewBinding.ll01.callOnClick()
                        } else {
                            viewBinding.ll02.callOnClick()
                        }
                    }
                }
            }
        )
    }

    /**
     * Shared by the accent buttons for both audio and TTS; on completion it clears both
     * highlights, whichever button was tapped.
     */
    private val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            viewBinding.ll01.isSelected = false
            viewBinding.ll02.isSelected = false
        }
    }
    /**
     * Read on first use, which happens in onCreate after the intent is available.
     */
    private val infoId: String by lazy {
        intent.getStringExtra("infoId") ?: ""
    }

    /**
     * Releases all MediaPlayerUtils players and stops TTS, so no sound keeps playing after the
     * screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }
}
