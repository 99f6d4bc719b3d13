/*
 * Runs a letter spelling exercise: a word's meaning is shown in tvMeans, its spelling is kept in
 * tvAnswer, and what the user types in etWord is checked against that spelling. Words come from
 * model, through getHomeKSBDC and the contentSuccess and fxcydcda observers, or, when
 * isFromTextbook is set, from modelSignle as a unit list held in datas and shown one at a time at
 * currentPosition. Each render method picks an audio URL, sets the three toggle icons and resets
 * the input. Listeners, the audio callback and the timer reach the fragment through WeakReference,
 * and in textbook mode the timer steps through datas.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.BaseCountDownTimer
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.WriteWordsAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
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
import com.welvalor.memorizewords.utils.fastClick
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

/**
 * Both view models are scoped to this fragment. In textbook mode the toggles act on modelSignle's
 * beans; otherwise they act on model's wordDetail or its selected list entry, chosen by whether
 * model.id is empty.
 */
class LetterSpellFragment2 : BaseFragment<FragmentLetterSpellBinding>() {

    internal val model: DetailJDActivity2Model2 by viewModels()
    internal val modelSignle: WordsDetailActivityModel by viewModels()
    private var param2: String? = null
    private var modelId: String = ""
    /**
     * Decides whether tvPrevious and tvNext are shown; read from arguments in onCreate.
     */
    private var isSwitch = true
    private var isRelearning = false
    internal var isFromTextbook: Boolean = false
    private var unitId: String = ""
    var json: String? = null
    var bean: ZiRanPingDuBean? = null

    private var position: Int = 0
    /**
     * Index into datas of the word on screen in textbook mode. It starts from the arguments and
     * only LetterCountDownTimer moves it forward.
     */
    internal var currentPosition: Int = 0
    /**
     * Counts finished timer rounds; LetterCountDownTimer.onFinish raises it and resets it to 0.
     */
    internal var reStart: Int = 0
    /**
     * Set to datas.size after each unit load; LetterSpellFragment2MediaPlayerCallback.onStop
     * restarts the timer only when it is at least 2.
     */
    internal var totalCount: Int = 0
    private val naturalPhonicsHelper = NaturalPhonicsHelper2()
    private val splitPronounceHelper = SplitPronounceHelper2()

    internal val mediaPlayerCallback = LetterSpellFragment2MediaPlayerCallback(this)
    /**
     * Built on first access, which is the resume() call in onResume.
     */
    internal val countDownTimer by lazy { LetterCountDownTimer(this) }

    private val mAdapter = WriteWordsAdapter2(true).apply {
        // Tapping any item focuses etWord and opens the soft keyboard; typed text then reaches
        // mAdapter through the TextWatcher set in onViewCreated.
        setOnItemClickListener { adapter, view, position ->
            val binding = viewBinding
            binding?.etWord?.isFocusable = true
            binding?.etWord?.requestFocus()
            binding?.etWord?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }
    }

    companion object {

        /**
         * @param modelId        单词 infoId
         * @param isSwitch       是否显示上一个/下一个按钮
         * @param isRelearning   是否重新学习
         * @param isFromTextbook 是否从课本单元加载单词
         * @param unitId         课本单元id
         * @param currentPosition 当前单词位置
         * @return A new instance of fragment LetterSpellFragment2.
         */
        @JvmStatic
        fun newInstance(modelId: String,
                        isSwitch: Boolean = true,
                        isRelearning: Boolean = false,
                        isFromTextbook: Boolean = false,
                        unitId: String = "",
                        currentPosition: Int = 0) =
                LetterSpellFragment2().apply {
                    // These keys must match the ones read in onCreate, and the defaults there
                    // repeat these parameter defaults, so a missing key behaves like an omitted
                    // argument.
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
        // With no arguments every field keeps its initial value.
        arguments?.let {
            modelId = it.getString("infoId") ?: ""
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id") ?: ""
            currentPosition = it.getInt("current_position", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tvPhonetic and getAnswer stay invisible until a render method shows them, so they are
        // never pressed before a word is loaded.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        model.isRelearning = isRelearning
        viewBinding.recyclerViewAnswer.visibility = View.INVISIBLE
        // Copies the current book's ids into model before getData in onResume sends any request.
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
        // Each listener gets the fragment and the value 500, passed on as minDelayMillis for its
        // fastClick check.
        viewBinding.getAnswer.setOnClickListener(GetAnswerClickListener(viewBinding.getAnswer, 500, this@LetterSpellFragment2))
        viewBinding.tvPhonetic.setOnClickListener(LetterSpellFragment2PhoneticClickListener(viewBinding.tvPhonetic, 500, this@LetterSpellFragment2))

        viewBinding.ivAddBook.setOnClickListener(LetterSpellFragment2AddBookClickListener(viewBinding.ivAddBook, 500, this@LetterSpellFragment2))

        viewBinding.ivAddKnow.setOnClickListener(LetterSpellFragment2AddKnowClickListener(viewBinding.ivAddKnow, 500, this@LetterSpellFragment2))

        viewBinding.ivAddLike.setOnClickListener(AddLikeClickListener(viewBinding.ivAddLike, 500, this@LetterSpellFragment2))
        viewBinding.tvPrevious.setOnClickListener(PreviousWordClickListener(viewBinding.tvPrevious, 500, this@LetterSpellFragment2))

        viewBinding.tvNext.setOnClickListener(NextWordClickListener(viewBinding.tvNext, 500, this@LetterSpellFragment2))

        // Re-renders whenever contentSuccess is posted, including by addKnow, addLick and the add
        // book callbacks, and each re-render also clears etWord. An empty model.id takes the word
        // from the selected list entry; otherwise from wordDetail.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let { setContent(it) }
            } else {
                model.wordDetail?.let { setContent(item2 = it) }

            }
        }
        // Runs after the model.id check above, so isSwitch sets the visibility that remains.
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }
        // Marks the root selected and renders the selected entry each time fxcydcda changes.
        model.fxcydcda.observe(viewLifecycleOwner) { it ->
            viewBinding.root.isSelected = true

            model.getSelectedContent()?.let {
                setContent(it)
            }
            it.size.let {
            }
        }

        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including the setText("") done by each render, sends the current input
            // and the expected spelling to mAdapter.
            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvAnswer.text?.let {
                    mAdapter.showText(viewBinding.etWord.text.toString(), viewBinding.tvAnswer.text.toString())
                }
            }
        })
        viewBinding.recyclerView.adapter = mAdapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    /**
     * Renders a list entry (item) or a recited-word bean (item2); a null argument skips its block.
     * Both blocks take the same steps over their own field names.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        item?.apply {
            val vocabularyObject = item.vocabularyObject
            val spell = vocabularyObject?.wordsCode
            val phoneticUK = vocabularyObject?.pronUk
            val soundUS = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk

            val zt = item.isFamiliar
            val xg = item.isFavorites
            // When US pronunciation is preferred, the US sound is tried first, with UK as a fallback.
            // Because the URL is compared with the current one, re-rendering the same word does not replay it.
            if (getIsPlayUsPhonetic() && soundUS != model.soundUrl) {
                model.soundUrl = soundUS ?: ""

                model.sound.value = currentSetting?.fycs ?: 3//播放次数
            }

            val soundUK = vocabularyObject?.soundUk
            // When US pronunciation is not preferred, the UK sound is used instead. A null UK
            // sound becomes an empty URL.
            if (!getIsPlayUsPhonetic() && soundUK != model.soundUrl) {
                model.soundUrl = soundUK ?: ""

                model.sound.value = currentSetting?.fycs ?: 3//播放次数
            }
            // An icon is selected only for the value 2; 1, any other number or null leave it
            // unselected.
            viewBinding.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item.isFavorites == 2
            viewBinding.tvAnswer.text = spell
            viewBinding.etWord.setText("")
            // The input is capped at the spelling's length, so showText's equal-length check can
            // be met once the last letter is typed; for "apple" the cap is 5. A null spelling
            // leaves the previous filter in place.
            spell?.length?.let { viewBinding.etWord.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it)) }

            val phoneticAmerican = vocabularyObject?.pronUs

            val phoneticBritish = vocabularyObject?.pronUk

            // The meaning shows wordsName, then the translation on a new line only when it is
            // non-empty.
            viewBinding.tvMeans.text = "${vocabularyObject?.wordsName ?: ""}${if (vocabularyObject?.translation.isNullOrEmpty()) "" else "\n${vocabularyObject?.translation}"}"

            val swm = vocabularyObject?.translation

            splitPronounceHelper.setData4(vocabularyObject)

        }

        item2?.apply {
            val spell = wordsCode
            val phoneticUK = pronUk
            val soundUS = soundUs ?: soundUk
            val zt = isFamiliar
            val xg = isFavorites

            if (getIsPlayUsPhonetic() && soundUS != model.soundUrl) {
                model.soundUrl = soundUS ?: ""

                model.sound.value = currentSetting?.fycs ?: 3//播放次数
            }

            val soundUK = soundUk
            if (!getIsPlayUsPhonetic() && soundUK != model.soundUrl) {
                model.soundUrl = soundUK ?: ""

                model.sound.value = currentSetting?.fycs ?: 3//播放次数
            }
            viewBinding.ivAddBook.isSelected = isCustom == 2
            viewBinding.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivAddLike.isSelected = isFavorites == 2
            viewBinding.tvAnswer.text = spell
            viewBinding.etWord.setText("")
            wordsCode?.length?.let { viewBinding.etWord.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it)) }

            val phoneticAmerican = pronUs

            val phoneticBritish = pronUk

            viewBinding.tvMeans.text = "${wordsName ?: ""}${if (translation.isNullOrEmpty()) "" else "\n${translation}"}"

            val swm = translation

            splitPronounceHelper.setData3(this)
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
    }

    /**
     * Picks the data source: model.getHomeKSBDC, whose result arrives through the observers, or
     * the unit list. onResume calls this, so each resume refetches and redraws the current word.
     */
    internal fun getData(isRefresh: Boolean) {
        if (!isFromTextbook) {
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }


    /**
     * Shows the word at currentPosition; an index at or past the end of datas, or a word without
     * infoId, does nothing. The same infoId also goes to modelSignle.getHomeKSBDCBJ.
     */
    internal fun wordLexiconGetWordInfo() {
        var wi: WordLexiconGetBookUnitWordBean.WordInfo? = null
        if (datas.count() > currentPosition) {
            wi = datas.getOrNull(currentPosition)
        }
        wi?.infoId?.let {
            modelSignle.wordLexiconGetWordInfo(it) {
                setContent(it)
            }
            modelSignle.getHomeKSBDCBJ(it, true)
        }
    }


    /**
     * Filled only by wordLexiconGetBookUnitWord, so outside textbook mode it stays empty and the
     * timer never advances.
     */
    internal val datas = mutableListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    private fun wordLexiconGetBookUnitWord() {
        // A null wordInfoList leaves datas and totalCount as they were. Otherwise the list is
        // replaced and the word at currentPosition is loaded, so after a refetch the user stays on
        // the same index.
        modelSignle.wordLexiconGetBookUnitWord(unitId) {
            it?.wordInfoList?.let {
                datas.clear()
                datas.addAll(it)
                totalCount = datas.size
                wordLexiconGetWordInfo()
            }
        }
    }

    /**
     * Sets currentWord first, so addKnow, addLick and addBook act on this word in textbook mode.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        val phoneticAmerican = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio

        // The US audio is used when US pronunciation is preferred, falling back to the UK audio;
        // otherwise the UK audio is used.
        if (phoneticAmerican != model.soundUrl) {
            model.soundUrl = phoneticAmerican ?: ""

            model.sound.value = currentSetting?.fycs ?: 3//播放次数
        }
        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = wordInfo?.isFavorites == 2
        viewBinding.tvAnswer.text = wordInfo?.english
        viewBinding.etWord.setText("")
        wordInfo?.english?.let { viewBinding.etWord.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it.length)) }

        viewBinding.tvMeans.text = "${wordInfo?.chinese ?: ""}${if (wordInfo?.translation.isNullOrEmpty()) "" else "\n${wordInfo?.translation}"}"

        // The helper takes a ReciteVocabularyListGetWordBean, so the info bean is converted first
        // with assmbaleData.
        wordInfo?.let {
            splitPronounceHelper.setData3(assmbaleData(it))
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
    }

    /**
     * Copies seven spelling and audio fields, with english becoming wordsCode; every other field
     * keeps the constructor default.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(phoneticUsSplit = wordInfo.phoneticUsSplit,
                phoneticEnAudio = wordInfo.phoneticEnAudio,
                phoneticUsAudio = wordInfo.phoneticUsAudio,
                wordInfoSpellList = wordInfo.wordInfoSpellList,
                wordPhonics = wordInfo.wordPhonics,
                wordsCode = wordInfo.english,
                wordSplit = wordInfo.wordSplit,
        )
    }

    /**
     * The timer resumes after getData starts the fetch; onPause pauses it and onDestroy cancels it
     * before the base class runs its own teardown.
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

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun getBaseModel(): BaseModel = model

    /**
     * Toggles the familiar flag of the current word. A value of 1 takes the add branch: the flag
     * becomes 2 and a type 2 request is sent, with the toast, the SLCTSDialog when slcts is 1, and
     * the icon handled in the request callback. Any other value, null included, takes the removal
     * branch: the flag becomes 1, familiarId is deleted and the icon clears at once.
     */
    internal fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    val zt = it.isFamiliar
                    if (zt != 1) {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")

                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        it.isFamiliar = 2
                        model.addHomeGXCK(2, null, it.vocabularyObject?.wordsCode, it.vocabularyId ?: "", 2) {
                            ToasterUtilsI.success("添加熟词成功")
                            currentSetting?.apply {
                                if (slcts == 1) {
                                    val slctsDialog = SLCTSDialog()
                                    slctsDialog.show(childFragmentManager)
                                }
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    }
                    // The redraw this triggers reads the flag just set in this call.
                    model.contentSuccess.value = true
                }
            } else {
                model.wordDetail?.let {
                    val zt = it.isFamiliar
                    if (zt != 1) {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")

                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        it.isFamiliar = 2
                        // The callback keeps the id from the response's first element, so a later
                        // removal has a familiarId to delete; a result of any other shape leaves
                        // it null.
                        model.addHomeGXCK(2, null, it.wordsCode, it.id ?: "", 2) { result ->
                            it.familiarId = ((result as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            currentSetting?.apply {
                                if (slcts == 1) {
                                    val slctsDialog = SLCTSDialog()
                                    slctsDialog.show(childFragmentManager)
                                    viewBinding.ivAddKnow.isSelected = true
                                }
                            }
                        }
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            // The currentWord block and the word block below both run when both beans exist, each
            // flipping its own flag and sending its own request.
            modelSignle.currentWord?.let {
                val zt = it.isFamiliar
                if (zt != 1) {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    it.isFamiliar = 2
                    model.addHomeGXCK(2, null, it.english, it.infoId ?: "", 2) { result ->
                        it.familiarId = ((result as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        currentSetting?.apply {
                            if (slcts == 1) {
                                val slctsDialog = SLCTSDialog()
                                slctsDialog.show(childFragmentManager)
                            }
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
                // The contentSuccess observer renders from model, not from modelSignle.
                model.contentSuccess.value = true
            }
            modelSignle.word?.let {

                val zt = it.isFamiliar
                if (zt != 1) {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")

                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    it.isFamiliar = 2
                    model.addHomeGXCK(2, null, it.wordsCode, it.id ?: "", 2) { result ->
                        it.familiarId = ((result as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")

                        currentSetting?.apply {
                            if (slcts == 1) {
                                val slctsDialog = SLCTSDialog()
                                slctsDialog.show(childFragmentManager)
                            }
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
                model.contentSuccess.value = true
            }
        }
    }


    /**
     * This mirrors addKnow with isFavorites and request type 3 instead of 2. The icon follows the
     * local flag at once, and AddLickCallback and LetterSpellFragment2AddLickCallback2-4 set the final
     * state from the response.
     */
    internal fun addLick(imageView: StateListImageView) {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    val xg = it.isFavorites
                    if (xg != 1) {
                        it.isFavorites = 1
                        model.deleteWordInBook(it.favoritesId ?: "")

                    } else {
                        it.isFavorites = 2

                        model.addHomeGXCK(3, null, it.vocabularyObject?.wordsCode, it.vocabularyId ?: "", 2, AddLickCallback(it))
                    }
                    // Set from the flag just changed in this call; the like callbacks change only
                    // the flag, never the icon.
                    imageView.isSelected = it.isFavorites == 2
                }
            } else {
                model.wordDetail?.let {
                    val xg = it.isFavorites
                    if (xg != 1) {
                        it.isFavorites = 1
                        model.deleteWordInBook(it.favoritesId ?: "")

                    } else {
                        it.isFavorites = 2

                        model.addHomeGXCK(3, null, it.wordsCode, it.id ?: "", 2, LetterSpellFragment2AddLickCallback2(it))
                    }

                    // This branch sets no icon itself; the contentSuccess re-render reads
                    // wordDetail.isFavorites for it.
                    model.contentSuccess.value = true
                }
            }
        } else {
            modelSignle.currentWord?.let {
                val xg = it.isFavorites
                if (xg != 1) {
                    it.isFavorites = 1
                    model.deleteWordInBook(it.favoritesId ?: "")

                } else {
                    it.isFavorites = 2

                    model.addHomeGXCK(3, null, it.english, it.infoId ?: "", 2, LetterSpellFragment2AddLickCallback3(it))
                }
                imageView.isSelected = it.isFavorites == 2
            }
            // Unlike the currentWord block above, this block does not set imageView.
            modelSignle.word?.let {

                val xg = it.isFavorites
                if (xg != 1) {
                    it.isFavorites = 1
                    model.deleteWordInBook(it.favoritesId ?: "")

                } else {
                    it.isFavorites = 2

                    model.addHomeGXCK(3, null, it.wordsCode, it.id ?: "", 2, LetterSpellFragment2AddLickCallback4(it))
                }

                model.contentSuccess.value = true
            }
        }
    }

    /**
     * Toggles membership in the custom book. The id and current isCustom come from wordDetail
     * first, then the selected entry (in textbook mode, word first, then currentWord); a missing
     * isCustom counts as 1. The callback gets that state, so isCustom 1 leads to the added message
     * and 2 to the removal message, whatever the result holds.
     */
    internal fun addBook() {
        if (!isFromTextbook) {
            val id = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            var state = model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom ?: 1
            if (id == null) return
            model.customBookAddWord(id, AddBookCallback(state, this@LetterSpellFragment2))
        } else {
            val id = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            var state = modelSignle.word?.isCustom ?: modelSignle.currentWord?.isCustom ?: 1
            if (id == null) return
            modelSignle.customBookAddWord(id, AddBookCallback2(state, this@LetterSpellFragment2))
        }

    }

    /**
     * Read once when the fragment object is built, so changing the voice setting later does not
     * affect this instance.
     */
    private var isShowGifEffectPlayMusic: Boolean = getIsPlayVoice()
    private fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String?, showDialog: Boolean = true) {
        if (isShowGifEffectPlayMusic) {//音效
            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)
        }


    }

    /**
     * Plays the success or failure clip when sound effects are on; isCorrect alone picks the clip.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {//音效
            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)
        }


    }

    /**
     * Compares the input with currentWord one character at a time, ignoring case, only when both
     * are non-empty and the lengths match; a shorter input gets no message. Example: currentWord
     * "Apple" and input "apple" keep isRight true up to index 4, giving the correct toast, the
     * success sound and 2 posted to model.sound. Input "apble" turns isRight false at index 2 and
     * it stays false, so index 4 gives the wrong-spelling toast and no sound.
     */
    fun showText(input: String?, currentWord: String?) {
        val mList = mutableListOf<Char>()
        if (!input.isNullOrEmpty()) {
            for (element in input) {
                mList.add(element)
            }
        }

        if (!input.isNullOrEmpty() && !currentWord.isNullOrEmpty()) {
            if (mList.size == currentWord.length) {
                var i = 0
                var isRight = true
                for (m in mList) {
                    if (!currentWord[i].equals(m, true)) {
                        isRight = false
                    }

                    if (i == currentWord.length - 1 && isRight) {
                        ToasterUtilsI.warning("字母拼写正确")
                        reportWord(true)
                        model.sound.value = 2
                    } else if (i == currentWord.length - 1 && !isRight) {
                        ToasterUtilsI.warning("字母拼写错误")
                    }
                    i += 1
                }
            }
        }
        // 用空格补齐未输入的字母位
        if (!currentWord.isNullOrEmpty()) {
            // The etWord length filter keeps the input no longer than the word; for "apple" with
            // input "ap" this adds 3 spaces, and a negative count would give an empty range.
            val count = if (input.isNullOrEmpty()) currentWord.length else currentWord.length - input.length
            for (i in 0 until count) {
                mList.add(' ')
            }
        }

    }

}

/**
 * Holds the fragment weakly; of its callbacks only onStop does anything.
 */
internal class LetterSpellFragment2MediaPlayerCallback(mFragment: LetterSpellFragment2) : MediaPlayerUtils.MediaPlayerCallBack {
    private val mFragment = WeakReference<LetterSpellFragment2>(mFragment)
    override fun onLoadComplete() {
    }

    override fun onReady() {
        //准备播放，可以先通知UI等待loading
    }

    override fun onPlaying(current: Int, max: Int, percent: Int) {

        //正在播放中播放
    }

    /**
     * When playback stops with at least two unit words loaded, the timer is restarted from the
     * beginning. reStart is not reset here, so how many rounds pass before the next word depends
     * on its current value.
     */
    override fun onStop() {
        mFragment.get()?.apply {
            if (totalCount < 2) return
            countDownTimer.cancel()

            countDownTimer.start()

        }


        //播放被停止了。或者播放完成>100%
    }

    override fun onError() {
    }

    override fun onPause() {
    }

    override fun onPlay() {
    }
}

/**
 * Built with 3000 and 50; onTick is empty, so only onFinish matters.
 */
internal class LetterCountDownTimer(mFragment: LetterSpellFragment2) : BaseCountDownTimer(3000, 50) {
    private val mFragment = WeakReference<LetterSpellFragment2>(mFragment)

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        mFragment.get()?.apply {

            // From reStart 0, the first two finishes restart the timer and raise reStart to 1 and
            // then 2; the third resets it to 0 and moves to the next unit word, if there is one.
            if (reStart >= 2) {
                reStart = 0
                // This checks the position after the step. With 5 words and currentPosition 4,
                // actualPosition is 5, which is not below 5, so the position stays on the last
                // word.
                val actualPosition = currentPosition + 1
                if (actualPosition < datas.count()) {
                    currentPosition += 1
                    wordLexiconGetWordInfo()
                }
            } else {
                countDownTimer.start()
                reStart += 1

            }


        }
    }
}

/**
 * Pressing the button runs showText with etWord's text and the expected spelling. A null
 * minDelayMillis skips the fastClick gate; otherwise the click goes on only when mView.fastClick
 * returns true. The fragment is held weakly, so a click after it is collected does nothing.
 */
class GetAnswerClickListener(private val mView: View, private val minDelayMillis: Int? = null, mFragment: LetterSpellFragment2) : View.OnClickListener {
    private val mFragment: WeakReference<LetterSpellFragment2> = WeakReference<LetterSpellFragment2>(mFragment)

    override fun onClick(v: View) {
        if (minDelayMillis == null || mView.fastClick(minDelayMillis.toLong())) {

            mFragment.get()?.apply {

                showText(viewBinding.etWord.text.toString(), viewBinding.tvAnswer.text.toString())
            }
        }
    }
}

/**
 * Posts the play count from currentSetting, or 3, to model.sound on every accepted click, even
 * when the URL has not changed, unlike the render methods.
 */
class LetterSpellFragment2PhoneticClickListener(private val mView: View, private val minDelayMillis: Int? = null, mFragment: LetterSpellFragment2) : View.OnClickListener {
    private val mFragment: WeakReference<LetterSpellFragment2> = WeakReference<LetterSpellFragment2>(mFragment)

    override fun onClick(v: View) {
        if (minDelayMillis == null || mView.fastClick(minDelayMillis.toLong())) {

            mFragment.get()?.apply {
                model.sound.value = currentSetting?.fycs ?: 3//播放次数

            }
        }
    }
}

/**
 * Same fastClick gate as GetAnswerClickListener, then addBook.
 */
class LetterSpellFragment2AddBookClickListener(private val mView: View,
                           private val minDelayMillis: Int? = null,
                           mFragment: LetterSpellFragment2) : View.OnClickListener {
    private val mFragment: WeakReference<LetterSpellFragment2> = WeakReference<LetterSpellFragment2>(mFragment)

    override fun onClick(v: View) {
        if (minDelayMillis == null || mView.fastClick(minDelayMillis.toLong())) {

            mFragment.get()?.apply {

                addBook()
            }
        }
    }
}

/**
 * Same fastClick gate as GetAnswerClickListener, then addKnow.
 */
class LetterSpellFragment2AddKnowClickListener(private val mView: View,
                           private val minDelayMillis: Int? = null,
                           mFragment: LetterSpellFragment2) : View.OnClickListener {
    private val mFragment: WeakReference<LetterSpellFragment2> = WeakReference<LetterSpellFragment2>(mFragment)

    override fun onClick(v: View) {
        if (minDelayMillis == null || mView.fastClick(minDelayMillis.toLong())) {

            mFragment.get()?.apply {

                addKnow()
            }
        }
    }
}

/**
 * Same fastClick gate as GetAnswerClickListener, then addLick with the like icon.
 */
class AddLikeClickListener(private val mView: View,
                           private val minDelayMillis: Int? = null,
                           mFragment: LetterSpellFragment2) : View.OnClickListener {
    private val mFragment: WeakReference<LetterSpellFragment2> = WeakReference<LetterSpellFragment2>(mFragment)

    override fun onClick(v: View) {
        if (minDelayMillis == null || mView.fastClick(minDelayMillis.toLong())) {

            mFragment.get()?.apply {

                addLick(viewBinding.ivAddLike)
            }
        }
    }
}

/**
 * state is the isCustom value seen before the request: 1 reports an add and sets each present copy
 * of the flag to 2, anything else reports a removal and sets them to 1; the icon follows and
 * contentSuccess re-renders. Because state flips after each call, invoking one instance twice
 * alternates the outcome.
 */
class AddBookCallback(private var state: Int, mFragment: LetterSpellFragment2) : (Any?) -> Unit {
    private val mFragment: WeakReference<LetterSpellFragment2> = WeakReference<LetterSpellFragment2>(mFragment)

    override fun invoke(result: Any?) {
        mFragment.get()?.apply {
            state.let {
                if (it == 1) {
                    ToasterUtilsI.success("添加成功")
                    modelSignle.word?.isCustom = 2
                    // wordDetail is touched only outside textbook mode; word, currentWord and the
                    // selected entry are updated whenever present.
                    if (!isFromTextbook) model.wordDetail?.isCustom = 2
                    modelSignle.currentWord?.isCustom = 2

                    model.getSelectedContent()?.isCustom = 2
                    state = 2
                    viewBinding.ivAddBook.isSelected = true
                } else {
                    ToasterUtilsI.success("移除成功")
                    modelSignle.word?.isCustom = 1
                    if (!isFromTextbook) model.wordDetail?.isCustom = 1
                    modelSignle.currentWord?.isCustom = 1
                    model.getSelectedContent()?.isCustom = 1
                    state = 1
                    viewBinding.ivAddBook.isSelected = false
                }
                model.contentSuccess.value = true
            }
        }
    }
}

/**
 * Same steps as AddBookCallback, but state is fixed, so repeated calls give the same outcome.
 */
class AddBookCallback2(private val state: Int, mFragment: LetterSpellFragment2) : (Any?) -> Unit {
    private val mFragment: WeakReference<LetterSpellFragment2> = WeakReference<LetterSpellFragment2>(mFragment)

    override fun invoke(result: Any?) {
        mFragment.get()?.apply {
            state.let {
                if (it == 1) {
                    ToasterUtilsI.success("添加成功")
                    modelSignle.word?.isCustom = 2
                    model.getSelectedContent()?.isCustom = 2
                    modelSignle.currentWord?.isCustom = 2
                    if (!isFromTextbook) model.wordDetail?.isCustom = 2
                    viewBinding.ivAddBook.isSelected = true
                } else {
                    ToasterUtilsI.success("移除成功")
                    modelSignle.word?.isCustom = 1
                    model.getSelectedContent()?.isCustom = 1
                    if (!isFromTextbook) model.wordDetail?.isCustom = 1
                    modelSignle.currentWord?.isCustom = 1
                    viewBinding.ivAddBook.isSelected = false
                }
                model.contentSuccess.value = true
            }
        }
    }
}

/**
 * Only result == true counts as added. False, null or any other value marks the word as not a
 * favourite. LetterSpellFragment2AddLickCallback2 to 4 apply the same rule to their own bean types.
 */
class AddLickCallback(private val word: KSBDCResponse.ListBean) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result == true) {
            word.isFavorites = 2
            ToasterUtilsI.success("添加喜欢成功")

        } else {
            word.isFavorites = 1
            ToasterUtilsI.success("移除喜欢成功")
        }
    }
}

class LetterSpellFragment2AddLickCallback2(private val word: ReciteVocabularyListGetWordBean) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result == true) {
            word.isFavorites = 2
            ToasterUtilsI.success("添加喜欢成功")

        } else {
            word.isFavorites = 1
            ToasterUtilsI.success("移除喜欢成功")
        }
    }
}

class LetterSpellFragment2AddLickCallback3(private val word: WordLexiconGetWordInfoBean) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result == true) {
            word.isFavorites = 2
            ToasterUtilsI.success("添加喜欢成功")

        } else {
            word.isFavorites = 1
            ToasterUtilsI.success("移除喜欢成功")
        }
    }
}

class LetterSpellFragment2AddLickCallback4(private val word: ReciteVocabularyListGetWordBean) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result == true) {
            word.isFavorites = 2
            ToasterUtilsI.success("添加喜欢成功")

        } else {
            word.isFavorites = 1
            ToasterUtilsI.success("移除喜欢成功")
        }
    }
}
