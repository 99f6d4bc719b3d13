/*
 * Runs a spelling exercise that shows one word at a time as a split fill-in puzzle, with its
 * meaning, answer, pronunciation and three toggles: custom book, familiar and favorite. In normal
 * mode DetailJDActivity2Model loads the word list or a single word detail and signals through
 * contentSuccess, whose observer picks the selected or detail word and renders it. In textbook
 * mode the unit's words are loaded into datas, and the word at currentPosition is fetched through
 * modelSignle and rendered by the other setContent overload. Each render hands the split data to
 * splitPronounceHelper and updates model.soundUrl and model.sound for playback. The toggle
 * handlers flip the cached flags, call the server and, in several branches, set contentSuccess
 * again so the screen redraws from the changed data.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentSplitSpellBinding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper2
import com.welvalor.memorizewords.utils.SplitPronounceHelper2
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.preventDuplicateClick
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

/**
 * The timer, the media-player callback and the click listeners are all built with this fragment,
 * and the members marked internal are the ones code outside this class can reach.
 */
@Suppress("SameParameterValue")
class SplitSpellFragment : BaseFragment<FragmentSplitSpellBinding>() {
    /**
     * Fragment-scoped view model for the list and single-word flows. It also holds soundUrl and
     * sound for playback, and getBaseModel hands it to the base class.
     */
    internal val model by viewModels<DetailJDActivity2Model>()
    /**
     * Used in textbook mode. Its currentWord is set by the WordLexiconGetWordInfoBean render, and
     * together with its word it is what the three toggles act on in that mode.
     */
    internal val modelSignle by viewModels<WordsDetailActivityModel>()

    private val modelWordDetail by viewModels<WordsDetailActivityModel>()

    var bean: ZiRanPingDuBean? = null

    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()
    private var position = 0
    private var param2: String? = null
    private var modelId: String = ""

    internal var reStart = 0
    /**
     * Comes from the arguments and decides whether the previous and next buttons end up visible,
     * overriding the id check in onViewCreated.
     */
    private var isSwitch = true

    /**
     * 是否为重新学习
     */
    private var isRelearning = false

    /**
     * 是否来自课本练习
     */
    internal var isFromTextbook = false

    /**
     * 单元id
     */
    private var unitId: String = ""
    /**
     * Index into datas of the word shown in textbook mode. It comes from the arguments, and
     * wordLexiconGetWordInfo does nothing when it is past the end of the list.
     */
    internal var currentPosition = 0

    var json: String? = null

    private val naturalPhonicsHelper = NaturalPhonicsHelper2()
    internal val splitPronounceHelper = SplitPronounceHelper2()

    /**
     * Set to datas.size after a unit load. It stays 0 until then and outside textbook mode.
     */
    internal var totalCount = 0
    /**
     * Created lazily on first use. onResume, onPause and onDestroy drive its lifecycle.
     */
    internal val countDownTimer by lazy { SplitSpellCountDownTimer(this) }

    internal val mediaPlayerCallback = SplitSpellMediaPlayerCallback(this)

    /**
     * 课本练习数据源
     */
    private val datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()

    /**
     * Reads the arguments written by newInstance, so the keys must match those there. Missing keys
     * fall back to the defaults given here: empty id, switch on, not relearning, not textbook,
     * empty unit and position 0.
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
        // The phonetic and answer buttons stay invisible until a setContent overload has rendered
        // a word and shows them.
        viewBinding.tvPhonetic.isInvisible = true
        viewBinding.getAnswer.isInvisible = true
        model.isRelearning = isRelearning
        //答案
        splitPronounceHelper.initAnswer(viewBinding.recyclerViewAnswer)
        //填空
        splitPronounceHelper.initFill(viewBinding.recyclerView)
        // The active book's ids go to the model before any request, so loads are made for that
        // book. When no book is stored, these model fields are left as they were.
        val book = currentBook
        book?.let { bookBooks ->
            model.learnDayId = bookBooks.did
            model.userBooksId = bookBooks.uid
            model.englishBooksId = bookBooks.eid
        }
        // A non-empty id means a single word was requested, so the contentSuccess observer renders
        // model.wordDetail instead of the list selection.
        model.id = modelId
        model.wordId = modelId
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }
        viewBinding.getAnswer.setOnClickListener(PlayAnswerClickListener(viewBinding.getAnswer, 500, this))
        viewBinding.tvPhonetic.setOnClickListener(SplitSpellPlaySoundClickListener(viewBinding.tvPhonetic, 500, this))
        //收藏本
        viewBinding.ivAddBook.preventDuplicateClick {
            addBook()
        }
        //已掌握
        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }
        //收藏
        viewBinding.ivAddLike.preventDuplicateClick {
            addLick(viewBinding.ivAddLike)
        }
        viewBinding.tvPrevious.setOnClickListener(SplitSpellPreviousClickListener(viewBinding.tvPrevious, 500, this))
        viewBinding.tvNext.setOnClickListener(SplitSpellNextClickListener(viewBinding.tvNext, 500, this))

        // Runs each time contentSuccess is set, including from addKnow and addLick, so the
        // toggles' changed flags are redrawn here. With an empty id, a null selection means there
        // is no current word, and the warning that today's plan is finished is shown instead.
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
                    setContent(null, wordDetail)
                }
            }
        }
        // Runs after the id-based visibility above, so isSwitch alone decides the final visibility
        // of the previous and next buttons.
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }
        // Whenever fxcydcda emits, this marks the root view selected and redraws the currently
        // selected list word. Nothing is drawn when there is no selection.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.run {
                setContent(this)
            }
            it.size
        }
    }

    /**
     * Renders either a list entry (item) or a word detail (item2). If both were given, item2's
     * values would overwrite item's. Afterwards the play and answer buttons are shown even when
     * both are null.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        item?.run {
            val vocabularyObject = vocabularyObject
            val s2 = vocabularyObject?.wordsCode
            vocabularyObject?.pronUk
            // With the US preference the US audio is used, and the UK audio is the fallback when
            // the US one is null.
            val soundUs = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            isFamiliar
            isFavorites
            // The url and play count are replaced only when the chosen audio differs from the
            // current soundUrl, so a redraw of the same word, such as one triggered by a toggle,
            // does not reset sound. A reset takes the fycs setting, or 3 when no setting is
            // stored.
            if (getIsPlayUsPhonetic() && soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val soundUk = vocabularyObject?.soundUk
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            // A flag value of 2 means the word is in the custom book, familiar or a favorite. Any
            // other value, null included, leaves the icon unselected.
            viewBinding.ivAddBook.isSelected = isCustom == 2
            viewBinding.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivAddLike.isSelected = isFavorites == 2
            viewBinding.tvAnswer.text = s2
            vocabularyObject?.pronUs
            vocabularyObject?.pronUk
            val wordsName = vocabularyObject?.wordsName ?: ""
            val translation = vocabularyObject?.translation
            // The meaning shows the name, with the translation on a second line only when it is
            // non-empty. Name "a" with translation "b" gives "a\nb"; with a null translation it
            // gives just "a".
            viewBinding.tvMeans.text = wordsName + if (translation.isNullOrEmpty()) "" else "\n" + translation
            vocabularyObject?.translation

            //填空数据
            val wordSplit = vocabularyObject?.wordSplit
            // Without split data the exercise cannot be built, so the tips text and icon are shown
            // instead. With split data the helper gets the whole vocabulary object and the tips
            // are hidden.
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.setData4(vocabularyObject)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }

        }

        item2?.run {
            val wordsCode = wordsCode
            pronUk
            val soundUs = soundUs ?: soundUk
            isFamiliar
            isFavorites
            if (getIsPlayUsPhonetic() && soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val soundUk = soundUk
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            viewBinding.ivAddBook.isSelected = isCustom == 2
            viewBinding.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivAddLike.isSelected = isFavorites == 2
            viewBinding.tvAnswer.text = wordsCode
            pronUs
            pronUk
            val wordsName = wordsName ?: ""
            val translation = translation
            viewBinding.tvMeans.text = wordsName + if (translation.isNullOrEmpty()) "" else "\n" + translation
            translation

            //填空数据
            val wordSplit = wordSplit
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                // Here the helper receives the ReciteVocabularyListGetWordBean itself through
                // setData3, the same entry point the textbook flow reaches through assmbaleData.
                splitPronounceHelper.setData3(this)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }

        viewBinding.tvPhonetic.isVisible = true
        viewBinding.getAnswer.isVisible = true
    }

    /**
     * 获取当前位置单词的详情
     */
    internal fun wordLexiconGetWordInfo() {
        // The size check and getOrNull both stop a position past the list, and a null infoId also
        // skips the fetch. The fetched info is rendered by the WordLexiconGetWordInfoBean
        // overload, and getHomeKSBDCBJ is requested for the same id.
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.run {
                infoId?.let { infoId ->
                    modelSignle.wordLexiconGetWordInfo(infoId) {
                        setContent(it)
                    }
                    modelSignle.getHomeKSBDCBJ(infoId, true)
                }
            }
        }
    }

    /**
     * 课本练习
     */
    private fun wordLexiconGetBookUnitWord() {
        // datas is replaced only when the response and its word list are non-null; otherwise the
        // previous list and totalCount stay. After loading, the word at currentPosition is
        // fetched.
        modelSignle.wordLexiconGetBookUnitWord(unitId) {
            if (it != null) {
                it.wordInfoList?.run {
                    datas.clear()
                    datas.addAll(this)
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    /**
     * Stores the word in modelSignle.currentWord, which addKnow, addLick and addBook read in
     * textbook mode. The En audio is used, or with the US preference on the US audio with the En
     * one as fallback.
     */
    private fun setContent(it: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = it
        val phoneticEnAudio = if (getIsPlayUsPhonetic()) it?.phoneticUsAudio ?: it?.phoneticEnAudio else it?.phoneticEnAudio
        // Only a change of url resets sound, so drawing the same word again keeps the current play
        // state.
        if (phoneticEnAudio != model.soundUrl) {
            model.soundUrl = phoneticEnAudio ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }
        // With a null word all three icons end up unselected, the answer text is null and the
        // meaning is empty.
        viewBinding.ivAddBook.isSelected = it?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = it?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = it?.isFavorites == 2
        viewBinding.tvAnswer.text = it?.english
        val chinese = it?.chinese ?: ""
        val translation = it?.translation
        viewBinding.tvMeans.text = chinese + if (translation.isNullOrEmpty()) "" else "\n" + translation

        //填空数据
        val wordSplit = it?.wordSplit
        if (wordSplit.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            // The word is converted through assmbaleData so that the helper's setData3 path,
            // shared with the word-detail render, can be reused.
            if (it != null) {
                splitPronounceHelper.setData3(assmbaleData(it))
            }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }

        viewBinding.tvPhonetic.isVisible = true
        viewBinding.getAnswer.isVisible = true
    }

    /**
     * Copies only the seven fields the split exercise and audio need. The En audio becomes soundUk
     * and the US audio becomes soundUs.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
            phoneticUsSplit = wordInfo.phoneticUsSplit,
            soundUk = wordInfo.phoneticEnAudio,
            soundUs = wordInfo.phoneticUsAudio,
            wordInfoSpellList = wordInfo.wordInfoSpellList,
            wordPhonics = wordInfo.wordPhonics,
            english = wordInfo.english,
            wordSplit = wordInfo.wordSplit
        )
    }

    /**
     * Chooses the source by mode: the home word list or detail through model, or the unit's word
     * list through modelSignle.
     */
    internal fun getData(isRefresh: Boolean) {
        if (!isFromTextbook) {
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    override fun getBaseModel(): BaseModel? {
        return model
    }

    /**
     * Data is reloaded on every resume, so returning to the screen re-runs the load and the
     * render. The timer resumes after the request has been started.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer.pause()
    }

    /**
     * The timer is cancelled before the base class tears down.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Builds the fragment with arguments under the same keys onCreate reads; only modelId has
         * no default.
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0
        ) =
            SplitSpellFragment().apply {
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
     * Toggles the familiar state of whichever word is current for the mode. A flag of 1 becomes 2
     * and is sent with addHomeGXCK type 2. Any other value becomes 1, and the entry is removed
     * through deleteWordInBook with familiarId, or "" when that is null. The cached flag changes
     * before the request returns.
     */
    internal fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                bean?.let {
                    //如果已学会
                    if (it.isFamiliar != 1) {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        it.isFamiliar = 2
                        model.addHomeGXCK(
                            2, word = it.vocabularyObject?.wordsCode,
                            id = it.vocabularyId ?: "", wordBankType = 2, listener = {
                                ToasterUtilsI.success("添加熟词成功")
                                if (currentSetting?.slcts == 1) {
                                    SLCTSDialog().show(childFragmentManager)
                                }
                                viewBinding.ivAddKnow.isSelected = true
                            })
                    }
                    // Setting contentSuccess redraws the word through the observer, which reads
                    // the flag just changed.
                    model.contentSuccess.value = true
                }
            } else {
                val bean = model.wordDetail

                bean?.let {
                    //如果已学会
                    if (it.isFamiliar != 1) {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        it.isFamiliar = 2
                        model.addHomeGXCK(2, word = it.wordsCode,
                            id = it.id ?: "", wordBankType = 2, listener = {
                                ToasterUtilsI.success("添加熟词成功")
                                if (currentSetting?.slcts == 1) {
                                    SLCTSDialog().show(childFragmentManager)
                                    viewBinding.ivAddKnow.isSelected = true
                                }
                            })
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            // In textbook mode both modelSignle.currentWord and modelSignle.word are handled, and
            // each one that is non-null is toggled and sent on its own.
            val currentWord = modelSignle.currentWord
            currentWord?.let {
                //如果已学会
                if (it.isFamiliar != 1) {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                } else {
                    it.isFamiliar = 2
                    model.addHomeGXCK(
                        2, word = it.english,
                        id = it.infoId ?: "", wordBankType = 2, listener = {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        })
                }
                // The icon follows the new flag at once; for example, going from 1 to 2 selects
                // it. The add listener then selects it again.
                viewBinding.ivAddKnow.isSelected = it.isFamiliar == 2
            }

            //课本练习 信息详情（ksbdchj）
            val word = modelSignle.word
            word?.let {
                //如果已学会
                if (it.isFamiliar != 1) {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    it.isFamiliar = 2
                    model.addHomeGXCK(
                        2, word = it.wordsCode,
                        id = it.id ?: "", wordBankType = 2, listener = {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        })
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * The same toggle as addKnow, for favorites: 1 becomes 2 and is sent with type 3, and any
     * other value becomes 1 with favoritesId deleted. No toast is shown. The parameter is the
     * favorite icon, updated directly in the branches that do not redraw through contentSuccess.
     */
    internal fun addLick(it: StateListImageView) {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                bean?.let { bean ->
                    if (bean.isFavorites != 1) {
                        bean.isFavorites = 1
                        model.deleteWordInBook(bean.favoritesId ?: "")
                    } else {
                        bean.isFavorites = 2
                        model.addHomeGXCK(3, word = bean.vocabularyObject?.wordsCode,
                            id = bean.vocabularyId ?: "", wordBankType = 2,
                            listener = {})
                    }
                    it.isSelected = bean.isFavorites == 2
                }

            } else {
                val bean = model.wordDetail
                bean?.let { bean ->
                    if (bean.isFavorites != 1) {
                        bean.isFavorites = 1
                        model.deleteWordInBook(bean.favoritesId ?: "")
                    } else {
                        bean.isFavorites = 2
                        model.addHomeGXCK(3, word = bean.wordsCode,
                            id = bean.id ?: "", wordBankType = 2,
                            listener = {})
                    }
                    model.contentSuccess.value = true
                }

            }
        } else {
            val currentWord = modelSignle.currentWord
            currentWord?.let { bean ->
                //如果已收藏
                if (bean.isFavorites != 1) {
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")
                } else {
                    bean.isFavorites = 2
                    model.addHomeGXCK(
                        3, word = bean.english,
                        id = bean.infoId ?: "", wordBankType = 2, listener = {})
                }
                it.isSelected = bean.isFavorites == 2
            }

            //课本练习 信息详情（ksbdchj）
            val word = modelSignle.word
            word?.let { bean ->
                //如果已收藏
                if (bean.isFavorites != 1) {
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")
                } else {
                    bean.isFavorites = 2
                    model.addHomeGXCK(
                        3, word = bean.wordsCode,
                        id = bean.id ?: "", wordBankType = 2, listener = {})
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * Toggles custom-book membership through customBookAddWord, which is called the same way for
     * add and remove. The outcome is judged from the flag read before the call. The word detail
     * wins over the list selection for both the id and the flag, and a missing flag counts as 1.
     */
    internal fun addBook() {
        if (!isFromTextbook) {
            //收藏本
            val vocabularyId = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            val type = Ref.IntRef()
            type.element = model.wordDetail?.isCustom
                ?: model.getSelectedContent()?.isCustom ?: 1
            vocabularyId?.run {
                model.customBookAddWord(this, listener = {
                    if (type.element == 2) {
                        ToasterUtilsI.success("删除收藏成功")
                    } else {
                        ToasterUtilsI.success("添加收藏成功")
                    }
                    viewBinding.ivAddBook.isSelected = type.element != 2
                    model.wordDetail?.isCustom = if (type.element == 2) 1 else 2
                    model.getSelectedContent()?.isCustom = if (type.element == 2) 1 else 2
                })
            }
        } else {
            //课本练习 信息详情（ksbdchj）
            val vocabularyId = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            val type = Ref.IntRef()
            type.element = modelSignle.word?.isCustom
                ?: modelSignle.currentWord?.isCustom ?: 1
            // Nothing is sent when no id is found.
            vocabularyId?.run {
                modelSignle.customBookAddWord(this, listener = {
                    if (type.element == 2) {
                        ToasterUtilsI.success("删除收藏成功")
                    } else {
                        ToasterUtilsI.success("添加收藏成功")
                    }
                    viewBinding.ivAddBook.isSelected = type.element != 2
                    modelSignle.word?.isCustom = if (type.element == 2) 1 else 2
                    modelSignle.currentWord?.isCustom = if (type.element == 2) 1 else 2
                })
            }
        }
    }

}
