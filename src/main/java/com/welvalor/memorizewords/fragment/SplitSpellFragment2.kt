/*
 * Shows one English word for split-spelling practice and lets the user mark it as familiar, as a
 * favorite, or as part of the custom book. The is_from_textbook argument picks the source of the
 * word. Without it, the word is the selected daily item or the single word detail held by model.
 * With it, a textbook unit's word list is fetched into datas and indexed by currentPosition
 * through modelSignle. Both paths end in a setContent overload, which fills the text views, picks
 * the audio URL into model.soundUrl and hands the word split to splitPronounceHelper. onResume
 * reloads data every time, and several branches of the familiar and favorite actions set
 * contentSuccess after flipping a 1/2 flag so that the observer redraws.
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
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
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

/**
 * Arguments are read in onCreate, and onViewCreated registers both observers before onResume makes
 * the first getData call.
 */
class SplitSpellFragment2 : BaseFragment<FragmentSplitSpellBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0
        ): SplitSpellFragment2 {
            // These bundle keys must match the ones read in onCreate; a renamed key silently falls
            // back to its default there.
            return SplitSpellFragment2().apply {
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
    }

    /**
     * Copied into model.id and model.wordId. When it is empty, the contentSuccess observer shows
     * model.getSelectedContent(); otherwise it shows model.wordDetail.
     */
    private var modelId = ""
    /**
     * Decides whether the previous and next buttons are shown. It is applied after the id check in
     * onViewCreated, so its value is the one that stays.
     */
    private var isSwitch = true
    private var isRelearning = false
    var isFromTextbook = false
    /**
     * The unit whose word list is loaded in textbook mode.
     */
    private var unitId = ""
    /**
     * Index into datas in textbook mode. The previous and next buttons change it without bounds,
     * and wordLexiconGetWordInfo shows nothing for an index below 0 or at or past datas.size.
     */
    var currentPosition: Int = 0

    private var param2: String? = null
    private var position: Int = 0
    var json: String? = null
    var bean: ZiRanPingDuBean? = null

    /**
     * viewModels scopes this model to the fragment, so the fragment and its observers share one
     * instance.
     */
    val model by viewModels<DetailJDActivity2Model2>()

    /**
     * Holds the textbook-mode state: currentWord, which setContent(wordInfo) sets, and word; the
     * three toggle actions read both.
     */
    val modelSignle by viewModels<WordsDetailActivityModel>()
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()
    private val naturalPhonicsHelper = NaturalPhonicsHelper2()
    /**
     * Drives the answer and fill recycler views bound in onViewCreated and receives each word's
     * split through setData3 or setData4.
     */
    val splitPronounceHelper = SplitPronounceHelper2()
    /**
     * Size of the last loaded unit word list.
     */
    var totalCount: Int = 0
    var reStart: Int = 0
    val mediaPlayerCallback = SplitSpellFragment2MediaPlayerCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the fields keep their defaults: empty id, switch on, not textbook
        // mode, position 0.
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
        // Both buttons stay hidden until a setContent overload shows them, so neither can be
        // tapped before a word is drawn.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        model.isRelearning = isRelearning
        // Both recycler views are bound to the helper before any setData call can reach it.
        splitPronounceHelper.initAnswer(viewBinding.recyclerViewAnswer)
        splitPronounceHelper.initFill(viewBinding.recyclerView)
        // With no current book, the model's learnDayId, userBooksId and englishBooksId are left as
        // they were.
        currentBook?.apply {
            model.learnDayId = did
            model.userBooksId = uid
            model.englishBooksId = eid
        }

        model.id = modelId
        model.wordId = modelId

        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }

        // These two buttons get listener classes that receive this fragment; the other buttons use
        // preventDuplicateClick lambdas.
        viewBinding.getAnswer.setOnClickListener(SplitSpellFragment2ShowAnswerClickListener(viewBinding.getAnswer, 500, this))
        viewBinding.tvPhonetic.setOnClickListener(SplitSpellFragment2PlaySoundClickListener(viewBinding.tvPhonetic, 500, this))
        viewBinding.ivAddBook.preventDuplicateClick { addBook() }
        viewBinding.ivAddKnow.preventDuplicateClick { addKnow() }
        // The clicked view is passed on so that addLick can set its selected state directly.
        viewBinding.ivAddLike.preventDuplicateClick { it -> addLick(it) }
        // Hides the two buttons until the reload draws a word, at which point setContent shows
        // them again.
        viewBinding.tvPrevious.preventDuplicateClick {
            viewBinding.getAnswer.visibility = View.GONE
            viewBinding.tvPhonetic.visibility = View.INVISIBLE

            // Only textbook mode reads currentPosition; getData's other path calls
            // model.getHomeKSBDC() without it.
            currentPosition--
            getData(true)
        }
        viewBinding.tvNext.preventDuplicateClick {
            viewBinding.getAnswer.visibility = View.GONE
            viewBinding.tvPhonetic.visibility = View.INVISIBLE

            currentPosition++
            getData(true)
        }

        // Redraws the word whenever contentSuccess fires, including the manual emissions in
        // addKnow and addLick. In daily mode, a null selection shows the warning "You have
        // completed today's study plan" and leaves the screen unchanged.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val item = model.getSelectedContent()
                if (item == null) {
                    ToasterUtilsI.warning("您已完成今日的学习计划")
                    return@observe
                }
                setContent(item = item)
            } else {
                model.wordDetail?.let { item ->
                    setContent(item2 = item)
                }
            }
        }
        // This block runs after the id-based block above, so isSwitch alone sets the final
        // visibility of the previous and next buttons.
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }

        // Marks the root view selected and redraws from the selected daily item; a null item
        // changes nothing else.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val item = model.getSelectedContent()
            item?.let { setContent(it) }
        }
    }

    /**
     * One of the two beans is expected per call. If both are given, the item2 block runs second,
     * and its values are the ones left on screen.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        if (item != null) {
            val wordsCode = item.vocabularyObject?.wordsCode
            item.vocabularyObject?.pronUk
            val soundUs = item.vocabularyObject?.soundUs
            val soundUk = item.vocabularyObject?.soundUk
            val isFamiliar = item.isFamiliar
            val isFavorites = item.isFavorites

            // The US URL is preferred, with the UK URL as fallback. Only a change of URL stores it
            // and sets model.sound to the fycs setting, or to 3 when there is no setting.
            val soundUrl = soundUs ?: soundUk
            if (soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            // When US audio is not preferred, the UK URL replaces the first choice. Example:
            // soundUs "u" and soundUk "k" with US off; the first check stores "u" and sets sound,
            // then this check stores "k" and sets sound again.
            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            // Each icon is selected only when its flag equals 2; the toggle actions switch these
            // flags between 1 and 2.
            viewBinding.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivAddLike.isSelected = isFavorites == 2

            viewBinding.tvAnswer.text = wordsCode

            val pronUs = item.vocabularyObject?.pronUs
            val pronUk = item.vocabularyObject?.pronUk

            val wordsName = item.vocabularyObject?.wordsName
            val translation = item.vocabularyObject?.translation
            // Name and translation go on separate lines. With a null name and translation "t", the
            // text is a newline followed by "t"; with an empty translation, only the name is
            // shown.
            viewBinding.tvMeans.text = "${wordsName ?: ""}${if (translation.isNullOrEmpty()) "" else "\n${translation}"}"

            val ciGen = item.vocabularyObject?.translation
            val wordSplit = item.vocabularyObject?.wordSplit
            // Without a word split, the tip views are shown instead of handing data to the helper.
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                splitPronounceHelper.setData4(item.vocabularyObject)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        // Inside apply, the bare names wordsName and translation resolve to item2's properties,
        // and this refers to item2 itself.
        item2?.apply {
            val wordsCode = item2.wordsCode
            item2.pronUk
            val soundUs = item2.soundUs
            val soundUk = item2.soundUk
            val isFamiliar = item2.isFamiliar
            val isFavorites = item2.isFavorites

            val soundUrl = soundUs ?: soundUk
            if (soundUrl != model.soundUrl) {
                model.soundUrl = soundUrl ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) {
                model.soundUrl = soundUk ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            viewBinding.ivAddBook.isSelected = item2.isCustom == 2
            viewBinding.ivAddKnow.isSelected = isFamiliar == 2
            viewBinding.ivAddLike.isSelected = isFavorites == 2

            viewBinding.tvAnswer.text = wordsCode

            val pronUs = item2.pronUs
            val pronUk = item2.pronUk

            viewBinding.tvMeans.text =
                "${wordsName ?: ""}${if (translation.isNullOrEmpty()) "" else "\n${item2.translation}"}"

            val ciGen = item2.translation
            val wordSplit = item2.wordSplit
            if (wordSplit.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                // Receives the same bean type that assmbaleData builds, so textbook words reuse
                // this path.
                splitPronounceHelper.setData3(this)
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
            }
        }
        // Shown after either branch, even when both arguments were null.
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
    }

    /**
     * Word list of the current unit in textbook mode, replaced as a whole on each load.
     */
    private val datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    internal fun wordLexiconGetWordInfo() {
        // The size check and getOrNull together skip negative or too-large positions without
        // throwing.
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.let {
                val infoId = it.infoId
                infoId?.let {
                    // The word-info response is drawn through setContent(wordInfo). getHomeKSBDCBJ
                    // is then called with the same infoId, independently of that callback.
                    modelSignle.wordLexiconGetWordInfo(it) { item2 ->
                        setContent(wordInfo = item2)
                    }
                    modelSignle.getHomeKSBDCBJ(it, true)
                }
            }
        }
    }
    private fun wordLexiconGetBookUnitWord() {
        // unitId is a non-null String, so this let always runs, even with an empty id.
        unitId?.let {
            // A null response or list leaves datas, totalCount and the screen unchanged. Otherwise
            // the list is replaced and the word at currentPosition is fetched.
            modelSignle.wordLexiconGetBookUnitWord(it) { item ->
                item?.wordInfoList?.let {
                    datas.clear()
                    datas.addAll(it)
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    /**
     * Stores the word in modelSignle.currentWord first, so addKnow, addLick and addBook act on the
     * word now shown.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        val wordSplit = wordInfo?.wordSplit
        val phoneticEnAudio = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        // phoneticEnAudio is used, or with US phonetics preferred phoneticUsAudio with
        // phoneticEnAudio as fallback.
        if (phoneticEnAudio != model.soundUrl) {
            // Example: with US preferred, a null phoneticUsAudio and phoneticEnAudio "e", the URL
            // becomes "e". A null result is stored as an empty string.
            model.soundUrl = phoneticEnAudio ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }

        // A null wordInfo turns all three icons off.
        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = wordInfo?.isFavorites == 2

        viewBinding.tvAnswer.text = wordInfo?.english

        // The Chinese meaning comes first, then the translation on a new line if it is not empty.
        viewBinding.tvMeans.text = "${wordInfo?.chinese ?: ""}${if (wordInfo?.translation.isNullOrEmpty()) "" else "\n${wordInfo?.translation}"}"

        if (wordSplit.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            // The word info is converted to ReciteVocabularyListGetWordBean so the helper's
            // setData3 can take it.
            wordInfo?.let { splitPronounceHelper.setData3(assmbaleData(it)) }
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
    }

    /**
     * Fills the positional constructor with the wordInfo values for US split, English and US
     * audio, spelling list, phonics, English word and word split; one argument is 0 and all others
     * are null. Because the arguments are positional, any change to the bean's parameter list
     * shifts these values into the wrong fields.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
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
            wordInfo.phoneticUsSplit, null, null, null, null, null, wordInfo.phoneticEnAudio,
            wordInfo.phoneticUsAudio, null, null, null, null, null, null, null, wordInfo.wordInfoSpellList,
            null, wordInfo.wordPhonics, wordInfo.english, null, wordInfo.wordSplit, null, null, 0, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * Routes loading by mode. Daily and detail data arrive through model's contentSuccess
     * observer, while textbook data comes back through modelSignle callbacks.
     */
    internal fun getData(isRefresh: Boolean) {
        if (!isFromTextbook) {
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }
    /**
     * Gives BaseFragment the daily-mode model.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Data is reloaded on every resume, not only on the first one, and the timer continues from
     * its paused state.
     */
    override fun onResume() {
        super.onResume()
        getData(true)
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the timer here keeps it from counting while the fragment is not in the
        // foreground.
        countDownTimer.pause()
    }

    override fun onDestroy() {
        // The timer is stopped before the fragment is torn down.
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Created on first access, which is normally in onResume.
     */
    val countDownTimer by lazy { SplitSpellFragment2CountDownTimer(this) }

    /**
     * Toggles the familiar flag, where 1 means not familiar and 2 means familiar. The local flag
     * is flipped before the request answers; adding calls addHomeGXCK with type 2, and removing
     * calls deleteWordInBook with the stored familiarId.
     */
    internal fun addKnow() {
        // 添加熟词的逻辑
        if (!isFromTextbook) {
            // An empty model.id means the daily selection is the target; otherwise the target is
            // the word detail.
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    if (it.isFamiliar == 1) {
                        it.isFamiliar = 2
                        val wordsCode = it.vocabularyObject?.wordsCode
                        val vocabularyId = it.vocabularyId
                        model.addHomeGXCK(
                            type = 2,
                            word = wordsCode,
                            id = vocabularyId ?: "",
                            wordBankType = 2
                        ) { item2 ->
                            ToasterUtilsI.success("添加熟词成功")

                            val currentSetting = currentSetting
                            // After a successful add, SLCTSDialog is shown only when the setting's
                            // slcts equals 1.
                            if (currentSetting != null && currentSetting.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    } else {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    // Setting contentSuccess makes the observer redraw from the bean whose flag
                    // was just flipped, so the icon follows it.
                    model.contentSuccess.value = true
                }
            } else {
                model.wordDetail?.let {
                    if (it.isFamiliar == 1) {
                        it.isFamiliar = 2
                        val wordsCode = it.wordsCode
                        val id = it.id
                        model.addHomeGXCK(
                            type = 2,
                            word = wordsCode,
                            id = id ?: "",
                            wordBankType = 2
                        ) { item2 ->
                            ToasterUtilsI.success("添加熟词成功")

                            val currentSetting = currentSetting
                            if (currentSetting != null && currentSetting.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                                viewBinding.ivAddKnow.isSelected = true
                            }
                        }
                    } else {
                        it.isFamiliar = 1
                        model.deleteWordInBook(it.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    // This branch runs only when model.id is not empty, so the observer redraws
                    // from wordDetail, and its already-flipped isFamiliar sets the icon.
                    model.contentSuccess.value = true
                }
            }
        } else {
            // In textbook mode, currentWord and word are each toggled when present. Each gets its
            // own request; currentWord updates the icon directly and word emits contentSuccess.
            modelSignle.currentWord?.let {
                if (it.isFamiliar == 1) {
                    it.isFamiliar = 2
                    val wordsCode = it.english
                    val id = it.infoId
                    model.addHomeGXCK(
                        type = 2,
                        word = wordsCode,
                        id = id ?: "",
                        wordBankType = 2
                    ) { it2 ->
                        ToasterUtilsI.success("添加熟词成功")

                        val currentSetting = currentSetting
                        if (currentSetting != null && currentSetting.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                } else {
                    it.isFamiliar = 1
                    model.deleteWordInBook(it.familiarId ?: "")
                }
                // Sets the icon from the flipped flag at once, without waiting for the request.
                viewBinding.ivAddKnow.isSelected = it.isFamiliar == 2
            }

            // word is toggled separately and gets its own request when present.
            modelSignle.word?.let {
                if (it.isFamiliar == 1) {
                    it.isFamiliar = 2
                    val wordsCode = it.wordsCode
                    val id = it.id
                    model.addHomeGXCK(
                        type = 2,
                        word = wordsCode,
                        id = id ?: "",
                        wordBankType = 2
                    ) { it2 ->
                        ToasterUtilsI.success("添加熟词成功")

                        val currentSetting = currentSetting
                        if (currentSetting != null && currentSetting.slcts == 1) {
                            SLCTSDialog().show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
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
     * Toggles the favorite flag the same way addKnow does, but adding calls addHomeGXCK with type
     * 3, and the success callback only sets the flag to 2 again.
     */
    internal fun addLick(it: StateListImageView) {
        // 添加喜爱的逻辑
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let { bean ->
                    if (bean.isFavorites == 1) {
                        bean.isFavorites = 2
                        val wordsCode = bean.vocabularyObject?.wordsCode
                        val vocabularyId = bean.vocabularyId
                        model.addHomeGXCK(
                            type = 3,
                            word = wordsCode,
                            id = vocabularyId ?: "",
                            wordBankType = 2
                        ) { bean.isFavorites = 2 }
                    } else {
                        bean.isFavorites = 1
                        model.deleteWordInBook(bean.favoritesId ?: "")
                    }
                    // The clicked view's state is set from the flipped flag directly; this branch
                    // sets no contentSuccess.
                    it.isSelected = bean.isFavorites == 2
                }
            } else {
                model.wordDetail?.let { wordDetail ->
                    if (wordDetail.isFavorites == 1) {
                        wordDetail.isFavorites = 2
                        val wordsCode = wordDetail.wordsCode
                        val id = wordDetail.id
                        model.addHomeGXCK(
                            type = 3,
                            word = wordsCode,
                            id = id ?: "",
                            wordBankType = 2
                        ) { wordDetail.isFavorites = 2 }
                    } else {
                        wordDetail.isFavorites = 1
                        model.deleteWordInBook(wordDetail.favoritesId ?: "")
                    }
                    // The detail branch instead lets the contentSuccess observer redraw the icon.
                    model.contentSuccess.value = true
                }
            }
        } else {
            modelSignle.currentWord?.let { currentWord ->
                if (currentWord.isFavorites == 1) {
                    currentWord.isFavorites = 2
                    val wordsCode = currentWord.english
                    val id = currentWord.infoId
                    model.addHomeGXCK(
                        type = 3,
                        word = wordsCode,
                        id = id ?: "",
                        wordBankType = 2
                    ) { currentWord.isFavorites = 2 }
                } else {
                    currentWord.isFavorites = 1
                    model.deleteWordInBook(currentWord.favoritesId ?: "")
                }
                // In textbook mode, the clicked view follows currentWord; word is handled below
                // with a redraw through contentSuccess.
                it.isSelected = currentWord.isFavorites == 2
            }

            modelSignle.word?.let { word ->
                if (word.isFavorites == 1) {
                    word.isFavorites = 2
                    val wordsCode = word.wordsCode
                    val id = word.id
                    model.addHomeGXCK(
                        type = 3,
                        word = wordsCode,
                        id = id ?: "",
                        wordBankType = 2
                    ) { word.isFavorites = 2 }
                } else {
                    word.isFavorites = 1
                    model.deleteWordInBook(word.favoritesId ?: "")
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * Uses the same customBookAddWord call whether the word is in the custom book or not. The 1/2
     * value flips only in the success callback.
     */
    internal fun addBook() {
        // 添加到单词本的逻辑
        if (!isFromTextbook) {
            // The word detail's id takes precedence over the selected daily item's vocabularyId;
            // if both are null, no request is made.
            val itemId = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            // A missing value counts as 1. Example: a stored value of 2 becomes 1 after success,
            // and the icon turns off.
            var isCustom = model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom ?: 1
            itemId?.let {
                model.customBookAddWord(it) {
                    // The toggled value is written back to the bean it was read from, and the icon
                    // follows it.
                    isCustom = if (isCustom == 2) 1 else 2
                    if (model.wordDetail?.isCustom != null) model.wordDetail?.isCustom = isCustom
                    else model.getSelectedContent()?.isCustom = isCustom
                    viewBinding.ivAddBook.isSelected = isCustom == 2
                }
            }
        } else {
            // In textbook mode, modelSignle.word's id takes precedence over currentWord's infoId,
            // and the flag is read from the same order.
            val itemId = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            var isCustom = modelSignle.word?.isCustom ?: modelSignle.currentWord?.isCustom ?: 1
            itemId?.let {
                modelSignle.customBookAddWord(it) {
                    isCustom = if (isCustom == 2) 1 else 2
                    if (modelSignle.word?.isCustom != null) modelSignle.word?.isCustom = isCustom
                    else modelSignle.currentWord?.isCustom = isCustom
                    viewBinding.ivAddBook.isSelected = isCustom == 2
                }
            }
        }
    }
}
