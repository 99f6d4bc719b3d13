/*
 * Runs a phonics spelling-practice screen that shows one word at a time, fed by one of two sources
 * chosen by isFromTextbook. Outside textbook mode, DetailJDActivity2Model2 is asked for data
 * through getHomeKSBDC, and its contentSuccess and fxcydcda LiveData make the fragment render
 * either the selected content or wordDetail through setContent(item, item2). In textbook mode,
 * WordsDetailActivityModel loads a unit's word list into datas, and the word info for the word at
 * currentPosition is passed to setContent. Arguments written by newInstance are read in onCreate,
 * which must happen before onViewCreated uses them. Each onResume fetches again and resumes the
 * countdown timer, and the add buttons flip 1/2 flags on whichever word object is current.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.preventDuplicateClick
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper2
import com.welvalor.memorizewords.utils.SplitPronounceHelper2
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.jvm.internal.Ref

class NatrualSpellFragment3 : BaseFragment<FragmentNatrualSpellBinding>() {
    /**
     * Chooses the textbook path over the model path in getData, in the previous/next handlers and
     * in all three add methods.
     */
    var isFromTextbook = false
    private var param2: String? = null
    /**
     * Also used in textbook mode: the sound URL, the sound value and the add/delete calls in
     * addKnow and addLick all go through this model.
     */
    val model: DetailJDActivity2Model2 by viewModels()
    private var position: Int = 0
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()
    val naturalPhonicsHelper = NaturalPhonicsHelper2()
    private var unitId: String? = ""
    val splitPronounceHelper = SplitPronounceHelper2()
    private var modelId: String = ""
    private var isSwitch: Boolean = true
    /**
     * Lazy, so the first access builds it with this fragment; that is normally the resume() call
     * in onResume.
     */
    val countDownTimer by lazy {
        NatrualSpellFragment3CountDownTimer(this)
    }
    private var isRelearning: Boolean = false
    val mediaPlayerCallback = NatrualSpellFragment3MediaPlayerCallback(this)
    val modelSignle: WordsDetailActivityModel by viewModels()
    /**
     * Index into datas for textbook mode. It starts from the current_position argument, and the
     * previous/next handlers keep it between 0 and totalCount - 1.
     */
    var currentPosition = 0
    /**
     * Replaced in full each time a unit word list arrives, so it always holds the latest unit load
     * only.
     */
    private val datas = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()
    /**
     * Read from isPlayVoice once, when the fragment object is constructed, so later changes to
     * that setting do not reach reportWord.
     */
    private var isShowGifEffectPlayMusic = isPlayVoice
    var json: String? = null
    var reStart = 0
    /**
     * Size of datas after the last unit load, used as the upper bound for the next button.
     */
    var totalCount = 0
    var bean: ZiRanPingDuBean? = null

    companion object {
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0
        ): NatrualSpellFragment3 = NatrualSpellFragment3().apply {
            // These keys must match the ones read in onCreate. The defaults there repeat this
            // function's default parameters, so a missing key acts like an omitted argument.
            arguments = Bundle().apply {
                putString("infoId", modelId)
                putBoolean("is_switch_spell_practice", isSwitch)
                putBoolean("is_relearning", isRelearning)
                putBoolean("is_from_textbook", isFromTextbook)
                putString("unit_id", unitId)
                putInt("current_position", currentPosition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle, every field keeps its initializer: empty id and unit,
        // switching on, position 0.
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE keeps the layout space. Both setContent variants end by making these two views
        // VISIBLE, so they appear only after a word has been rendered.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        model.isRelearning = isRelearning
        // The helpers are bound to their recycler views and given the model before any setData
        // call reaches them from setContent.
        naturalPhonicsHelper.initAnswer(viewBinding.recyclerViewAnswer)
        naturalPhonicsHelper.initNatural(viewBinding.recyclerView)
        naturalPhonicsHelper.model = model
        // When currentBook is null, the model's book ids are left as they were.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        model.id = modelId
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        viewBinding.getAnswer.setOnClickListener(NatrualSpellFragment3AnswerClickListener(viewBinding.getAnswer, 500, this))
        viewBinding.tvPhonetic.setOnClickListener(PhoneticClickListener(viewBinding.tvPhonetic, 500, this))
        viewBinding.ivAddBook.preventDuplicateClick {
            addBook()
        }
        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }
        viewBinding.ivAddLike.preventDuplicateClick {
            addLick(viewBinding.ivAddLike)
        }
        // In textbook mode, previous stops at index 0. Outside it, both buttons make the same
        // getData(false) call, so which word is shown is decided by model.getHomeKSBDC.
        viewBinding.tvPrevious.preventDuplicateClick {
            if (isFromTextbook) {
                if (currentPosition > 0) {
                    currentPosition--
                    wordLexiconGetWordInfo()
                }
            } else {
                getData(false)
            }
        }
        viewBinding.tvNext.preventDuplicateClick {
            if (isFromTextbook) {
                // Example: with totalCount 5 and currentPosition 4, the check 4 < 4 fails and the
                // position stays put.
                if (currentPosition < totalCount - 1) {
                    currentPosition++
                    wordLexiconGetWordInfo()
                }
            } else {
                getData(false)
            }
        }
        // This fires after each load and also after each add method sets contentSuccess to true.
        // An empty id renders the selected content; otherwise it renders wordDetail, and nothing
        // happens if that is null.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    setContent(it, null)
                }
            } else {
                val wordDetail = model.wordDetail
                wordDetail?.let {
                    setContent(null, wordDetail)
                }
            }
        }
        // Runs after the model.id check above, so isSwitch alone decides whether the paging
        // buttons end up shown.
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }
        // Unlike the contentSuccess observer, this one ignores model.id and always renders the
        // selected content, after marking the root view selected.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.let {
                setContent(it, null)
            }
            it.size
        }
    }

    /**
     * Each observer passes exactly one argument. If both were non-null, item2 would be applied
     * second and its values would win. Either way the phonetic and answer buttons are shown at the
     * end.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        if (item != null) {
            val vocabularyObject = item.vocabularyObject
            val wordsCode = vocabularyObject?.wordsCode
            val pronUk = vocabularyObject?.pronUk
            val soundUk = vocabularyObject?.soundUk
            // The US recording is preferred and the UK one is the fallback; this matters only
            // while US phonetics are on.
            val soundUrl = vocabularyObject?.let {
                it.soundUs ?: it.soundUk
            }
            item.isFamiliar
            item.isFavorites
            // With US phonetics on, prefers the US recording and falls back to the UK one. A
            // changed URL resets the sound value to the fycs setting, or 3 when there is no
            // setting.
            if (isPlayUsPhonetic && soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            // When US phonetics are off, the UK recording is used instead, even if it is null,
            // which gives an empty URL.
            if (!isPlayUsPhonetic && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            // Only the value 2 selects an icon; 1, null or any other value leaves it unselected.
            viewBinding.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item.isFavorites == 2
            viewBinding.tvAnswer.text = wordsCode
            vocabularyObject?.pronUs
            vocabularyObject?.pronUk
            // The meaning is wordsName, followed by the translation on a new line only when the
            // translation is non-empty. Example: wordsName "x" with translation null gives "x".
            viewBinding.tvMeans.text = "${vocabularyObject?.wordsName ?: ""}${
                if (vocabularyObject?.translation.isNullOrEmpty()) {
                    ""
                } else "\n${vocabularyObject?.translation}"
            }"
            vocabularyObject?.translation

            val wordInfoSpellList = vocabularyObject?.wordInfoSpellList ?: arrayListOf()
            // An empty or missing spell list shows the tips views, and the helpers are not given
            // new data for this word.
            val isTipsVisible = wordInfoSpellList.isEmpty()
            viewBinding.tvTips.isVisible = isTipsVisible
            viewBinding.ivTips.isVisible = isTipsVisible

            if (!isTipsVisible) {
                naturalPhonicsHelper.setData4(vocabularyObject)
                splitPronounceHelper.setData4(vocabularyObject)
                splitPronounceHelper.setWord2(1)
            }
        }
        if (item2 != null) {
            val wordsCode = item2.wordsCode
            val pronUk = item2.pronUk
            // Same sound choice as the item branch: US first with the UK fallback when US
            // phonetics are on, otherwise the UK URL alone.
            val soundUrl = item2.soundUs ?: item2.soundUk
            item2.isFamiliar
            item2.isFavorites
            if (isPlayUsPhonetic && soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val soundUk = item2.soundUk
            if (!isPlayUsPhonetic && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            viewBinding.ivAddBook.isSelected = item2.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item2.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item2.isFavorites == 2
            viewBinding.tvAnswer.text = wordsCode
            item2.pronUs
            item2.pronUk
            viewBinding.tvMeans.text = "${item2.wordsName ?: ""}${
                if (item2.translation.isNullOrEmpty()) {
                    ""
                } else "\n${item2.translation}"
            }"
            item2.translation

            // Same tips rule as above, but the split helper is fed before the phonics helper here.
            val wordInfoSpellList = item2.wordInfoSpellList ?: arrayListOf()
            val isTipsVisible = wordInfoSpellList.isEmpty()
            viewBinding.tvTips.isVisible = isTipsVisible
            viewBinding.ivTips.isVisible = isTipsVisible

            if (!isTipsVisible) {
                splitPronounceHelper.setData3(item2)
                splitPronounceHelper.setWord2(1)
                naturalPhonicsHelper.setData3(item2)
            }
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
    }

    /**
     * Called from onResume every time. In textbook mode this reloads the whole unit list, and then
     * the word at the current currentPosition is loaded again, so the position survives a pause.
     */
    fun getData(isRefresh: Boolean) {
        if (!isFromTextbook)
            model.getHomeKSBDC()
        else {
            wordLexiconGetBookUnitWord()
        }
    }

    fun wordLexiconGetWordInfo() {
        // When datas is empty (for example before the unit list arrives), 0 > currentPosition is
        // false and nothing is requested.
        if (datas.size > currentPosition) {
            val infoId = datas.getOrNull(currentPosition)?.infoId
            infoId?.let {
                // The word info result is rendered through the callback, and getHomeKSBDCBJ is
                // started for the same infoId without waiting for it.
                modelSignle.wordLexiconGetWordInfo(infoId) {
                    setContent(it)
                }
                modelSignle.getHomeKSBDCBJ(infoId, true)
            }
        }
    }

    private fun wordLexiconGetBookUnitWord() {
        // A null unitId skips the load. A null response or null wordInfoList returns early and
        // leaves datas as it was.
        unitId?.let {
            modelSignle.wordLexiconGetBookUnitWord(it) {
                val wordInfoList = it?.wordInfoList ?: return@wordLexiconGetBookUnitWord
                // An empty list clears datas and sets totalCount to 0, so the following
                // wordLexiconGetWordInfo call loads nothing.
                datas.clear()
                datas.addAll(wordInfoList)
                totalCount = datas.size
                wordLexiconGetWordInfo()
            }
        }
    }

    private fun setContent(word: WordLexiconGetWordInfoBean?) {
        // Stored first, because addKnow, addLick and addBook read currentWord in textbook mode.
        modelSignle.currentWord = word
        val pronUk = if (isPlayUsPhonetic) word?.phoneticUsAudio ?: word?.phoneticEnAudio else word?.phoneticEnAudio
        // The US audio is preferred when US phonetics are on, falling back to the UK one;
        // otherwise the UK audio is applied.
        if (pronUk != model.soundUrl) {
            model.soundUrl = pronUk ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }

        // A null word clears all three icons, empty texts are shown, and the tips views appear
        // because the spell list falls back to empty.
        viewBinding.ivAddBook.isSelected = word != null && word.isCustom == 2
        viewBinding.ivAddKnow.isSelected = word != null && word.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = word != null && word.isFavorites == 2

        viewBinding.tvAnswer.text = word?.english
        viewBinding.tvMeans.text = "${word?.chinese ?: ""}${
            if (word?.translation.isNullOrEmpty()) {
                ""
            } else "\n${word?.translation}"
        }"
        val wordInfoSpellList = word?.wordInfoSpellList ?: arrayListOf()
        val isTipsVisible = wordInfoSpellList.isEmpty()
        viewBinding.tvTips.isVisible = isTipsVisible
        viewBinding.ivTips.isVisible = isTipsVisible
        if (!isTipsVisible) {
            if (word != null) {
                // assmbaleData is called once per helper, so each helper receives its own
                // converted bean.
                splitPronounceHelper.setData3(assmbaleData(word))
                splitPronounceHelper.setWord2(1)
                naturalPhonicsHelper.setData3(assmbaleData(word))
            }
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
    }

    // Converts textbook word info into the bean the pronunciation helpers work with
    fun assmbaleData(word: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        // The arguments are positional, so each word field must sit in the slot of the matching
        // constructor parameter. Only phoneticUsSplit, both audio URLs, wordInfoSpellList,
        // wordPhonics, english and wordSplit are copied; every other slot is null.
        return ReciteVocabularyListGetWordBean(
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, word.phoneticUsSplit, null,
            null, null, null, null, word.phoneticEnAudio, word.phoneticUsAudio, null, null, null,
            null, null, null, null, word.wordInfoSpellList, null, word.wordPhonics,
            word.english, null, word.wordSplit, null, null
        )
    }

    override fun onResume() {
        super.onResume()
        getData(true)
        // Resumed after the fetch is started, not after it finishes.
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy. If the timer was never accessed, this first builds it
        // and then cancels it.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Each branch flips the flag locally before the server answers: 1 becomes 2 and addHomeGXCK is
     * called with 2; any other value becomes 1 and deleteWordInBook is called with familiarId, or
     * an empty string when there is none.
     */
    fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    if (it.isFamiliar == 1) {
                        it.isFamiliar = 2
                        model.addHomeGXCK(
                            2, word = it.vocabularyObject?.wordsCode,
                            id = it.vocabularyId ?: "",
                            wordBankType = 2,
                            listener = {
                                ToasterUtilsI.success("添加熟词成功")
                                if (currentSetting?.slcts == 1) {
                                    SLCTSDialog().show(childFragmentManager)
                                }
                                viewBinding.ivAddKnow.isSelected = true
                            }
                        )
                    } else {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    // Setting contentSuccess makes the observer in onViewCreated render again,
                    // which reapplies the icon states from the changed flags.
                    model.contentSuccess.value = true
                }
            } else {
                model.wordDetail?.let {
                    if (it.isFamiliar == 1) {
                        it.isFamiliar = 2
                        model.addHomeGXCK(
                            2, word = it.wordsCode,
                            id = it.id ?: "",
                            wordBankType = 2,
                            listener = { result ->
                                it.familiarId = ((result as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                                ToasterUtilsI.success("添加熟词成功")
                                if (currentSetting?.slcts == 1) {
                                    SLCTSDialog().show(childFragmentManager)
                                    viewBinding.ivAddKnow.isSelected = true
                                }
                            }
                        )
                    } else {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            // In textbook mode, currentWord and word are each toggled on their own when present,
            // so one tap can send two requests.
            modelSignle.currentWord?.let {
                if (it.isFamiliar == 1) {
                    it.isFamiliar = 2
                    model.addHomeGXCK(
                        2, word = it.english,
                        id = it.infoId ?: "",
                        wordBankType = 2,
                        listener = { result ->
                            it.familiarId = ((result as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    )
                } else {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
            modelSignle.word?.let {
                if (it.isFamiliar == 1) {
                    it.isFamiliar = 2
                    model.addHomeGXCK(
                        2, word = it.wordsCode,
                        id = it.id ?: "",
                        wordBankType = 2,
                        listener = { result ->
                            it.familiarId = ((result as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    )
                } else {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * The parameter is the like icon. Its state is set right after the request starts, from the
     * local flag, not in the listener. The first argument to addHomeGXCK is 3 here and 2 in
     * addKnow.
     */
    fun addLick(it: StateListImageView) {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let { content ->
                    if (content.isFavorites == 1) {
                        content.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = content.vocabularyObject?.wordsCode,
                            id = content.vocabularyId ?: "",
                            wordBankType = 2,
                            listener = {
                                ToasterUtilsI.success("添加收藏成功")
                            }
                        )
                        // content.isFavorites was just set to 2, so this always selects the icon.
                        it.isSelected = content.isFavorites == 2
                    } else {
                        content.isFavorites = 1
                        model.deleteWordInBook(content.favoritesId ?: "")
                        it.isSelected = content.isFavorites == 2
                    }
                }
            } else {
                model.wordDetail?.let { wordDetail ->
                    if (wordDetail.isFavorites == 1) {
                        wordDetail.isFavorites = 2
                        model.addHomeGXCK(
                            3, word = wordDetail.wordsCode,
                            id = wordDetail.id ?: "",
                            wordBankType = 2,
                            listener = {
                                ToasterUtilsI.success("添加收藏成功")
                            }
                        )
                        it.isSelected = wordDetail.isFavorites == 2
                    } else {
                        wordDetail.isFavorites = 1
                        model.deleteWordInBook(wordDetail.favoritesId ?: "")
                        it.isSelected = wordDetail.isFavorites == 2
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            // As in addKnow, currentWord and word are each flipped on their own when both are
            // present.
            modelSignle.currentWord?.let { currentWord ->
                if (currentWord.isFavorites == 1) {
                    currentWord.isFavorites = 2
                    model.addHomeGXCK(
                        3, word = currentWord.english,
                        id = currentWord.infoId ?: "",
                        wordBankType = 2,
                        listener = {
                            ToasterUtilsI.success("添加收藏成功")
                        }
                    )
                    it.isSelected = currentWord.isFavorites == 2
                } else {
                    currentWord.isFavorites = 1
                    model.deleteWordInBook(currentWord.favoritesId ?: "")
                    it.isSelected = currentWord.isFavorites == 2
                }
            }
            modelSignle.word?.let { word ->
                if (word.isFavorites == 1) {
                    word.isFavorites = 2
                    model.addHomeGXCK(
                        3, word = word.wordsCode,
                        id = word.id ?: "",
                        wordBankType = 2,
                        listener = {
                            ToasterUtilsI.success("添加收藏成功")
                        }
                    )
                    it.isSelected = word.isFavorites == 2
                } else {
                    word.isFavorites = 1
                    model.deleteWordInBook(word.favoritesId ?: "")
                    it.isSelected = word.isFavorites == 2
                }
                model.contentSuccess.value = true
            }
        }
    }

    fun addBook() {
        if (!isFromTextbook) {
            // wordDetail.id is used when present, otherwise the selected content's vocabularyId.
            // When both are null, no request is made.
            var wordId =
                if (model.wordDetail != null && model.wordDetail?.id != null) model.wordDetail?.id else model.getSelectedContent()?.vocabularyId
            var isCustom = Ref.IntRef()
            // The starting state is wordDetail's isCustom, then the selected content's, and 1 when
            // neither has one.
            isCustom.element =
                (model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom) ?: 1
            wordId?.also {
                model.customBookAddWord(it) {
                    // Example: a starting value of 1 becomes 2 once customBookAddWord calls back.
                    // The add toast is then shown and the icon is selected; a starting value of 2
                    // gives the opposite result.
                    isCustom.element = if (isCustom.element == 1) 2 else 1
                    // The new value goes to wordDetail when it has an id, otherwise to the
                    // selected content, matching the source of wordId above.
                    if (model.wordDetail?.id != null) model.wordDetail?.isCustom = isCustom.element
                    else model.getSelectedContent()?.isCustom = isCustom.element
                    ToasterUtilsI.success(if (isCustom.element == 1) "移出陌词本成功" else "添加陌词本成功")
                    viewBinding.ivAddBook.isSelected = isCustom.element == 2
                }
            }
        } else {
            // In textbook mode, word.id is preferred and currentWord.infoId is the fallback. The
            // starting flag follows the same order, and 1 is used when neither has one.
            var wordId =
                if (modelSignle.word != null && modelSignle.word?.id != null) modelSignle.word?.id else modelSignle.currentWord?.infoId
            var isCustom = Ref.IntRef()
            isCustom.element =
                (modelSignle.word?.isCustom ?: modelSignle.currentWord?.isCustom) ?: 1
            wordId?.also {
                modelSignle.customBookAddWord(it) {
                    isCustom.element = if (isCustom.element == 1) 2 else 1
                    if (modelSignle.word?.id != null) modelSignle.word?.isCustom = isCustom.element
                    else modelSignle.currentWord?.isCustom = isCustom.element
                    // The toast text is chosen from the new value: 1 gives the removed message and
                    // 2 the added one.
                    ToasterUtilsI.success(if (isCustom.element == 1) "移出生词本成功" else "添加生词本成功")
                    viewBinding.ivAddBook.isSelected = isCustom.element == 2
                }
            }
        }
    }

    private fun reportWord(boolean: Boolean) {
        // Plays the success or failure raw sound, with no completion listener, only when the voice
        // setting was on at construction.
        if (isShowGifEffectPlayMusic) //播放音效
            MediaPlayerUtils.getInstance().playRaw(if (boolean) R.raw.success else R.raw.failure, null)
    }
}
