/*
 * Shows one word at a time for split-spelling practice and lets the user mark it as in the custom
 * book, familiar or favorite. The data path is chosen by isFromTextbook. When it is true,
 * modelSignle loads a unit's word list, then the word at currentPosition, and renders it through
 * the WordLexiconGetWordInfoBean overload of setContent. Otherwise model.getHomeKSBDC fills the
 * model, and the contentSuccess and fxcydcda observers render either the selected list item or the
 * single word detail. Data is requested again on every onResume, and the countdown timer follows
 * resume, pause and destroy. Launch arguments are read in onCreate under the keys that newInstance
 * writes.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.preventDuplicateClick
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper2
import com.welvalor.memorizewords.utils.SplitPronounceHelper2
import com.welvalor.memorizewords.utils.ToasterUtilsI

class SplitSpellFragment3 : BaseFragment<FragmentSplitSpellBinding>() {
    /**
     * The base class is handed model, not modelSignle.
     */
    override fun getBaseModel(): BaseModel = model

    /**
     * Serves the daily-list flow and the single-word detail flow; modelSignle serves the textbook
     * flow. Both come from viewModels(), so they are scoped to this fragment instance.
     */
    val model: DetailJDActivity2Model2 by viewModels()

    val modelSignle: WordsDetailActivityModel by viewModels()

    private val mAdapter = NaturalSpellReadFragmentAdapter2()

    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()

    /**
     * Copied into model.id in onViewCreated. Empty means list mode, where the model's selected
     * content is shown; non-empty means one word's detail is shown.
     */
    private var modelId = ""
    /**
     * Decides whether the previous and next buttons show. It is applied after the id-based
     * visibility in onViewCreated, so it wins.
     */
    private var isSwitch = true
    private var isRelearning = false
    private var unitId = ""
    /**
     * Index into datas for the textbook flow, read by wordLexiconGetWordInfo; internal, so other
     * classes in the module can read or move it.
     */
    internal var currentPosition = 0
    /**
     * Picks the data source in getData and which beans addBook, addKnow and addLick change.
     */
    internal var isFromTextbook = false

    // 自然拼读模块
    private val naturalPhonicsHelper = NaturalPhonicsHelper2()

    // 拼读答题模块
    internal val splitPronounceHelper = SplitPronounceHelper2()

    // 播放器回调
    internal val mediaPlayerCallback = SplitSpellFragment3MediaPlayerCallback(this)

    private var param2: String? = null
    private var position = 0

    /**
     * Holds the current unit's words in the textbook flow. Each successful unit fetch clears and
     * refills it.
     */
    private val datas = mutableListOf<WordLexiconGetBookUnitWordBean.WordInfo>()

    /**
     * Set to datas.size after each unit fetch.
     */
    internal var totalCount = 0
    internal var reStart = 0

    var bean: ZiRanPingDuBean? = null
    var json: String? = null

    // 计时器
    val countDownTimer by lazy {
        // Built on first access, which normally happens in onResume; it receives the fragment so
        // it can reach its state.
        SplitSpellFragment3CountDownTimer(
            this
        )
    }

    /**
     * Missing arguments leave the field defaults. Example: no bundle gives modelId "", isSwitch
     * true, isRelearning false, isFromTextbook false, unitId "" and currentPosition 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // INVISIBLE keeps layout space for these views; setContent makes them visible once a word
        // is rendered.
        viewBinding.tvPhonetic.invisible()
        viewBinding.getAnswer.invisible()
        model.isRelearning = isRelearning
        // The answer and fill grids must be bound to their RecyclerViews before setContent passes
        // data to the helper.
        splitPronounceHelper.initAnswer(viewBinding.recyclerViewAnswer)
        splitPronounceHelper.initFill(viewBinding.recyclerView)
        // The current book's ids are copied into the model before any request; with no current
        // book they keep their earlier values.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        // id and wordId both receive the same argument, and the observers below branch on id being
        // empty.
        model.id = modelId
        model.wordId = modelId
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.gone()
            viewBinding.tvNext.gone()
        } else {
            viewBinding.tvPrevious.visible()
            viewBinding.tvNext.visible()
        }
        // Revealing the answer hides the tip views that setContent shows when there is no word
        // split.
        viewBinding.getAnswer.preventDuplicateClick {
            viewBinding.tvTips.gone()
            viewBinding.ivTips.gone()
            viewBinding.tvAnswer.visible()
        }
        // The listener gets the view, the value 500 and this fragment, and does the audio playback
        // for the phonetic button.
        viewBinding.tvPhonetic.setOnClickListener(SplitSpellFragment3PlaySoundClick(viewBinding.tvPhonetic, 500, this))
        viewBinding.ivAddBook.preventDuplicateClick {
            addBook()
        }
        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }
        viewBinding.ivAddLike.preventDuplicateClick {
            addLick(viewBinding.ivAddLike)
        }
        viewBinding.tvPrevious.setOnClickListener(SplitSpellFragment3PreviousClickListener(viewBinding.tvPrevious, 500, this))
        viewBinding.tvNext.setOnClickListener(SplitSpellFragment3NextClickListener(viewBinding.tvNext, 500, this))
        // In list mode, an empty selection means nothing is left and a warning toast shows. In
        // detail mode, a null wordDetail renders nothing. addKnow and addLick also post to this
        // LiveData to force a re-render after toggling flags.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean == null) {
                    ToasterUtilsI.warning("您已完成今日的学习计划")
                } else {
                    setContent(bean)
                }
            } else {
                val wordDetail = model.wordDetail
                if (wordDetail != null) {
                    setContent(item2 = wordDetail)
                }
            }
        }
        // This runs after the id-based block above, so the previous and next buttons follow the
        // argument, not the id.
        if (isSwitch) {
            viewBinding.tvPrevious.visible()
            viewBinding.tvNext.visible()
        } else {
            viewBinding.tvPrevious.gone()
            viewBinding.tvNext.gone()
        }
        // Each emission marks the root view as selected and renders the model's current selection
        // again, if there is one.
        model.fxcydcda.observe(viewLifecycleOwner) { list ->
            viewBinding.root.isSelected = true
            val bean = model.getSelectedContent()
            if (bean != null) {
                setContent(bean)
            }
            list.size
        }
    }

    /**
     * Either source may be given. If both are, item2 runs second and its values replace item's in
     * the shared views. In the flags, 2 means selected for the custom book, familiar and favorite
     * icons.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        if (item != null) {
            val vocabularyObject = item.vocabularyObject
            val wordsCode = vocabularyObject?.wordsCode
            val pronUk = vocabularyObject?.pronUk
            val soundUs = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            val sounderClose = item.isFamiliar == 1
            val collect = item.isFavorites == 1
            // US audio is tried first and falls back to UK, but only when the US preference is on;
            // otherwise the next block uses UK. The URL and sound value are only written when the
            // URL changes, so re-rendering the same word does not reset them. Example: with the US
            // preference on, soundUs null and soundUk "b" make soundUrl "b".
            if (getIsPlayUsPhonetic() && soundUs != model.soundUrl) {
                // With the US preference on, soundUs null and soundUk "b" make soundUrl "b". If
                // both are null, soundUrl becomes "".
                model.soundUrl = soundUs ?: ""
                // Posting to sound lets the model's observers react to the new URL. The value is
                // the current setting's fycs, or 3 when there is no setting.
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val soundUk = vocabularyObject?.soundUk
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            // Any value other than 2, including null, leaves the icon unselected.
            viewBinding.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item.isFavorites == 2
            viewBinding.tvAnswer.text = wordsCode
            val phoneticUs = vocabularyObject?.pronUs
            val phoneticUk = vocabularyObject?.pronUk
            // The word name comes first, with the translation on a second line only when it is
            // non-empty. Example: name "X" with translation "" gives "X"; with translation "Y" it
            // gives "X\nY".
            viewBinding.tvMeans.text = "${vocabularyObject?.wordsName ?: ""}${if (vocabularyObject?.translation.isNullOrEmpty()) "" else "\n${vocabularyObject?.translation}"}"
            val translation = vocabularyObject?.translation
            val wordSplit = vocabularyObject?.wordSplit
            // Without a split, the tip views replace the spelling grids. With one, the helper gets
            // the whole vocabulary object to build them.
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visible()
                viewBinding.ivTips.visible()
            } else {
                splitPronounceHelper.setData4(vocabularyObject)
                viewBinding.tvTips.gone()
                viewBinding.ivTips.gone()
            }
        }
        // Mirrors the list-item branch for the single word detail, but passes the bean itself to
        // setData3.
        if (item2 != null) {
            val wordsCode = item2.wordsCode
            val pronUk = item2.pronUk
            val soundUs = item2.soundUs ?: item2.soundUk
            val sounderClose = item2.isFamiliar == 1
            val collect = item2.isFavorites == 1
            if (getIsPlayUsPhonetic() && soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val soundUk = item2.soundUk
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            viewBinding.ivAddBook.isSelected = item2.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item2.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item2.isFavorites == 2
            viewBinding.tvAnswer.text = wordsCode
            val phoneticUs = item2.pronUs
            val phoneticUk = item2.pronUk
            viewBinding.tvMeans.text = "${item2.wordsName ?: ""}${if (item2.translation.isNullOrEmpty()) "" else "\n${item2.translation}"}"
            val translation = item2.translation
            val wordSplit = item2.wordSplit
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visible()
                viewBinding.ivTips.visible()
            } else {
                splitPronounceHelper.setData3(item2)
                viewBinding.tvTips.gone()
                viewBinding.ivTips.gone()
            }
        }
        // Runs even when both arguments are null, so the phonetic and answer buttons show after
        // any call.
        viewBinding.tvPhonetic.visible()
        viewBinding.getAnswer.visible()
    }

    /**
     * Adds the word to the custom book or removes it, depending on the current flag. The textbook
     * flow reads modelSignle's beans; the other flow reads model's. Without a resolvable id, no
     * request is sent.
     */
    fun addBook() {
        if (isFromTextbook) {
            val word = modelSignle.word
            // The id comes from the detailed word first and falls back to the current textbook
            // word's infoId.
            val wordId = word?.id ?: modelSignle.currentWord?.infoId
            // The flag is copied into a local variable and flipped only in the success callback,
            // which writes it back to the beans. A missing value counts as 1 (not in book),
            // so the first success selects the icon.
            var custom = modelSignle.word?.isCustom ?: modelSignle.currentWord?.isCustom ?: 1
            if (wordId != null) {
                modelSignle.customBookAddWord(wordId) {
                    custom = if (custom == 2) 1 else 2
                    modelSignle.word?.isCustom = custom
                    modelSignle.currentWord?.isCustom = custom
                    viewBinding.ivAddBook.isSelected = custom == 2
                }
            }
        } else {
            val wordDetail = model.wordDetail
            // The id comes from the detail bean first and falls back to the selected list item's
            // vocabularyId.
            val wordId = wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            var custom = model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom ?: 1
            if (wordId != null) {
                model.customBookAddWord(wordId) {
                    // Both beans get the same new flag, so a later setContent from either one
                    // shows the same state.
                    custom = if (custom == 2) 1 else 2
                    model.wordDetail?.isCustom = custom
                    model.getSelectedContent()?.isCustom = custom
                    viewBinding.ivAddBook.isSelected = custom == 2
                }
            }
        }
    }

    /**
     * Familiar toggle. A flag other than 1, including null, counts as familiar. It is set to 1,
     * deleted by familiarId and unselected at once. A flag of 1 is set to 2 and added through
     * addHomeGXCK with type 2; the icon lights up in the success callback.
     */
    fun addKnow() {
        if (isFromTextbook) {
            modelSignle.currentWord?.let {
                if (it.isFamiliar != 1) {
                    it.isFamiliar = 1
                    // When familiarId is null, an empty id is passed.
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    it.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        null,
                        it.english,
                        it.infoId ?: "",
                        2
                    ) {
                        ToasterUtilsI.success("添加熟词成功")
                        // The extra dialog shows only when the current setting's slcts is 1.
                        if (currentSetting?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
            }
            // currentWord and word are toggled on their own flags, so one click can change both
            // beans.
            modelSignle.word?.let {
                if (it.isFamiliar != 1) {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    it.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        null,
                        it.wordsCode,
                        it.id ?: "",
                        2
                    ) {
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting?.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
            }
            // The current textbook word is rendered again, once, from the toggled flags.
            modelSignle.currentWord?.let { w -> setContent(w) }
        } else {
            // Here model.id chooses the bean: the selected list item in list mode, the word detail
            // in detail mode.
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean != null) {
                    if (bean.isFamiliar != 1) {
                        bean.isFamiliar = 1
                        model.deleteWordInBook(bean.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        bean.isFamiliar = 2
                        val vocabularyObject = bean.vocabularyObject
                        val wordsCode = vocabularyObject?.wordsCode
                        model.addHomeGXCK(
                            2,
                            null,
                            wordsCode,
                            bean.vocabularyId ?: "",
                            2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    }
                    // Re-running the contentSuccess observer renders the selected item again, so
                    // the icon follows the new flag before the server answers.
                    model.contentSuccess.value = true
                }
            } else {
                model.wordDetail?.let {
                    if (it.isFamiliar != 1) {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        it.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            null,
                            it.wordsCode,
                            it.id ?: "",
                            2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                                viewBinding.ivAddKnow.isSelected = true
                            }
                        }
                    }
                    // The re-render sets the icon from the toggled flag right away, whatever the
                    // callback above does.
                    model.contentSuccess.value = true
                }
            }
        }
    }

    /**
     * Favorite toggle, built like addKnow but with favoritesId and addHomeGXCK type 3. Depending
     * on the path, the icon is set straight from the new flag or through a contentSuccess
     * re-render.
     */
    fun addLick(it: StateListImageView) {
        if (isFromTextbook) {
            modelSignle.currentWord?.let { currentWord ->
                if (currentWord.isFavorites != 1) {
                    currentWord.isFavorites = 1
                    model.deleteWordInBook(currentWord.favoritesId ?: "")
                } else {
                    currentWord.isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        null,
                        currentWord.english,
                        currentWord.infoId ?: "",
                        2
                    ) {
                        ToasterUtilsI.success("添加收藏成功")
                    }
                }
                // The icon follows the flag at once, without waiting for the add or delete
                // request.
                it.isSelected = currentWord.isFavorites == 2
            }
            modelSignle.word?.let {
                if (it.isFavorites != 1) {
                    it.isFavorites = 1
                    model.deleteWordInBook(it.favoritesId ?: "")
                } else {
                    it.isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        null,
                        it.wordsCode,
                        it.id ?: "",
                        2
                    ) {
                        ToasterUtilsI.success("添加收藏成功")
                    }
                }
                // This re-renders through model's contentSuccess observer, not modelSignle's.
                model.contentSuccess.value = true
            }
        } else {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean != null) {
                    if (bean.isFavorites != 1) {
                        bean.isFavorites = 1
                        model.deleteWordInBook(bean.favoritesId ?: "")
                    } else {
                        bean.isFavorites = 2
                        val vocabularyObject = bean.vocabularyObject
                        val wordsCode = vocabularyObject?.wordsCode
                        model.addHomeGXCK(
                            3,
                            null,
                            wordsCode,
                            bean.vocabularyId ?: "",
                            2
                        ) {
                            ToasterUtilsI.success("添加收藏成功")
                        }
                    }
                    // In list mode the icon is set directly and no re-render is posted.
                    it.isSelected = bean.isFavorites == 2
                }
            } else {
                model.wordDetail?.let {
                    if (it.isFavorites != 1) {
                        it.isFavorites = 1
                        model.deleteWordInBook(it.favoritesId ?: "")
                    } else {
                        it.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            null,
                            it.wordsCode,
                            it.id ?: "",
                            2
                        ) {
                            ToasterUtilsI.success("添加收藏成功")
                        }
                    }
                    model.contentSuccess.value = true
                }
            }
        }
    }

    /**
     * The bundle keys must match the ones read in onCreate; a key with no value falls back to
     * onCreate's defaults.
     */
    companion object {
        /**
         * @param isSwitch 是显示隐藏上翻下翻按钮
         */
        @JvmStatic
        fun newInstance(modelId: String, isSwitch: Boolean = true, isRelearning: Boolean = false, isFromTextbook: Boolean = false, unitId: String = "", currentPosition: Int = 0) =
            SplitSpellFragment3().apply {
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

    /**
     * Data is fetched on every resume, including the first, so returning to the screen reloads the
     * current word. The timer resumes after the request is sent.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the timer here keeps time spent off-screen from counting.
        countDownTimer.pause()
    }

    override fun onDestroy() {
        // 取消计时器以避免内存泄漏
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * The textbook flag picks the request; the isRefresh argument does not change either call.
     */
    internal fun getData(isRefresh: Boolean) {
        if (isFromTextbook) {
            wordLexiconGetBookUnitWord()
        } else {
            model.getHomeKSBDC()
        }
    }

    /**
     * A null response or a null word list leaves datas and the screen unchanged. Otherwise the
     * list replaces datas, and the word at currentPosition is fetched.
     */
    private fun wordLexiconGetBookUnitWord() {
        modelSignle.wordLexiconGetBookUnitWord(unitId) {
            if (it != null) {
                val wordInfoList = it.wordInfoList
                if (wordInfoList != null) {
                    datas.clear()
                    datas.addAll(wordInfoList)
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    /**
     * The size check skips positions past the end. Example: with 5 words, currentPosition 5 does
     * nothing and 4 loads the last word. The detail fetch renders on its callback, while
     * getHomeKSBDCBJ is sent without waiting for it.
     */
    internal fun wordLexiconGetWordInfo() {
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.infoId?.let {
                modelSignle.wordLexiconGetWordInfo(it) {
                    setContent(it)
                }
                modelSignle.getHomeKSBDCBJ(it, true)
            }
        }
    }

    /**
     * Stores the bean as modelSignle.currentWord, which addBook, addKnow, addLick and the addKnow
     * re-render all read.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        val phoneticEnAudio = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        // UK audio is used on this path, or with US playback preferred the US audio with the UK
        // one as fallback.
        if (phoneticEnAudio != model.soundUrl) {
            // The URL and sound value change only when the chosen audio differs from the stored
            // URL; a null audio is stored as "".
            model.soundUrl = phoneticEnAudio ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }
        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = wordInfo?.isFavorites == 2
        viewBinding.tvAnswer.text = wordInfo?.english
        // Uses the Chinese text as the first line, with the translation on the next line only when
        // it is non-empty.
        viewBinding.tvMeans.text = "${wordInfo?.chinese ?: ""}${if (wordInfo?.translation.isNullOrEmpty()) "" else "\n${wordInfo?.translation}"}"
        val wordSplit = wordInfo?.wordSplit
        if (wordSplit.isNullOrEmpty()) {
            viewBinding.tvTips.visible()
            viewBinding.ivTips.visible()
        } else {
            // The bean is converted with assmbaleData so it can go through the same setData3 path
            // as the detail flow.
            wordInfo?.let { splitPronounceHelper.setData3(assmbaleData(it)) }
            viewBinding.tvTips.gone()
            viewBinding.ivTips.gone()
        }
        viewBinding.tvPhonetic.visible()
        viewBinding.getAnswer.visible()
    }

    /**
     * Fills ReciteVocabularyListGetWordBean by position. It copies the US phonetic split, both
     * audio URLs, the spell list, phonics, English text and word split, passes 0 in one slot and
     * null everywhere else. Any change to the constructor's parameter order must be mirrored here.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean) = ReciteVocabularyListGetWordBean(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        wordInfo.phoneticUsSplit,
        null,
        null,
        null,
        null,
        null,
        wordInfo.phoneticEnAudio,
        wordInfo.phoneticUsAudio,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        wordInfo.wordInfoSpellList,
        null,
        wordInfo.wordPhonics,
        wordInfo.english,
        null,
        wordInfo.wordSplit,
        null,
        null,
        0,
        null,
    )
}

/**
 * Private file-level helpers: VISIBLE shows the view, INVISIBLE hides it but keeps its layout
 * space, and GONE removes it from layout.
 */
private fun View.visible() {
    visibility = View.VISIBLE
}

private fun View.invisible() {
    visibility = View.INVISIBLE
}

private fun View.gone() {
    visibility = View.GONE
}
