/*
 * Shows one word at a time for phonics spelling practice, loading it from one of two sources.
 * Normal words come from the `model` list or from its single word detail; textbook words come from
 * a unit list fetched through `modelSignle`. Arguments are read in onCreate, and onViewCreated
 * wires the helpers, click handlers and LiveData observers. onResume then calls getData, and each
 * result is rendered by one of three setContent overloads that fill the answer, meaning, icons and
 * audio URL and feed the spelling helpers. addKnow, addLick and addBook toggle the current word's
 * flags and then re-emit contentSuccess so the screen redraws.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.preventDuplicateClick
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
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

/**
 * 自然拼读2
 */

class NatrualSpellFragment2 :
    BaseFragment<FragmentNatrualSpellBinding>() {
    /**
     * Not read or written anywhere in this class, and public so callers outside it can set it.
     */
    var bean: ZiRanPingDuBean? = null
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()
    /**
     * Configured with both RecyclerViews and the shared `model` in onViewCreated, before any word
     * is loaded; setContent later passes each word's spelling data to it.
     */
    val naturalPhonicsHelper = NaturalPhonicsHelper2()
    /**
     * Word id taken from the "infoId" argument and copied into `model.id`; a non-empty value
     * selects single-word mode, where `model.wordDetail` is rendered instead of the selected list
     * item.
     */
    private var modelId: String = ""
    internal val model: DetailJDActivity2Model2 by viewModels()
    private var param2: String? = null
    private var unitId: String = ""
    private var position: Int = 0
    /**
     * Decides whether the previous/next buttons show; it is applied after the id-based visibility
     * in onViewCreated, so it has the final say.
     */
    private var isSwitch: Boolean = true
    var json: String? = null
    val splitPronounceHelper = SplitPronounceHelper2()
    /**
     * Holds a reference to this fragment so the callback class can reach its state.
     */
    val mediaPlayerCallback = NatrualSpellFragment2MediaPlayerCallback(this)
    /**
     * Copied into `model.isRelearning` in onViewCreated before any data is requested.
     */
    private var isRelearning = false
    /**
     * Lazy, so the timer is first built in onResume; it is resumed in onResume, paused in onPause
     * and cancelled in onDestroy, before the base class tears down.
     */
    internal val countDownTimer by lazy { NatrualSpellFragment2CountDownTimer(this) }
    /**
     * Second view model, used for the textbook path: it fetches the unit list and word info and
     * keeps `currentWord` and `word` for the flag toggles.
     */
    internal val modelSignle: WordsDetailActivityModel by viewModels()
    //是来自教材的
    var isFromTextbook = false
    /**
     * Set to the size of the unit word list each time that list is loaded.
     */
    var totalCount = 0
    /**
     * Index into `datas` for the textbook word being shown; it starts from the "current_position"
     * argument.
     */
    var currentPosition = 0
    var reStart = 0

    //单词列表
    private val datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()


    /**
     * Builds the fragment with its arguments in a Bundle; onCreate reads the same keys back with
     * the same defaults, so any key renamed here must be renamed there too.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0
        ): NatrualSpellFragment2 =
            NatrualSpellFragment2().apply {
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
     * Reads the creation arguments into fields before the view exists; with no arguments every
     * field keeps its initializer value.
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

    /**
     * Hides the phonetic and answer controls until a word has been rendered, wires the helpers and
     * listeners, and registers observers that call setContent whenever the model reports new
     * content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        model.isRelearning = isRelearning
        naturalPhonicsHelper.initAnswer(viewBinding.recyclerViewAnswer)
        naturalPhonicsHelper.initNatural(viewBinding.recyclerView)
        naturalPhonicsHelper.setModel(model)
        // Copies the current book's ids into the model when a book is stored; otherwise the model
        // keeps its own values.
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
        // Each of these listener classes receives the view, a 500 ms interval and this fragment,
        // so it can call back into fragment members such as addKnow or getData.
        viewBinding.getAnswer.setOnClickListener(NatrualSpellFragment2ShowAnswerClickListener(viewBinding.getAnswer, 500, this))
        viewBinding.tvPhonetic.setOnClickListener(NatrualSpellFragment2PlaySoundClickListener(viewBinding.tvPhonetic, 500, this))
        viewBinding.ivAddBook.preventDuplicateClick {
            addBook()
        }
        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }
        viewBinding.ivAddLike.preventDuplicateClick {
            addLick(viewBinding.ivAddLike)
        }
        viewBinding.tvPrevious.setOnClickListener(NatrualSpellFragment2PreviousClick(viewBinding.tvPrevious, 500, this))
        viewBinding.tvNext.setOnClickListener(NatrualSpellFragment2NextClick(viewBinding.tvNext, 500, this))
        // In list mode the selected list item is drawn; with an id the word detail is drawn. A
        // null item or detail leaves the previous word on screen.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    setContent(it)
                }
            } else {
                model.wordDetail?.let {
                    setContent(item2 = it)
                }
            }
        }

        // Runs after the id-based visibility block, so with isSwitch true the buttons show even in
        // single-word mode.
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }
        // Another data path from the model: the whole view is marked selected and the selected
        // item, if any, is re-rendered.
        model.fxcydcda.observe(viewLifecycleOwner) { data ->
            viewBinding.root.isSelected = true
            val temp = model.getSelectedContent()
            if (temp != null) {
                setContent(temp)
            }
            data.size
        }
    }

    /**
     * Renders a list item (`item`) or a word detail (`item2`); callers pass one of them. In each
     * case it sets the audio URL, the three flag icons, the answer and meaning text, and the
     * spelling helpers, and at the end it reveals the phonetic and answer controls.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null
    ) {
        var wordsCode: String? = null
        var pronUk: String? = null
        var wordsName: String? = null
        var translation: String? = null
        var isFamiliar: Int? = null
        var isFavorites: Int? = null
        var url: String? = null
        item?.let {
            wordsCode = it.vocabularyObject?.wordsCode
            pronUk = it.vocabularyObject?.pronUk
            // With US phonetics on, the US sound is used and UK is the fallback when US is null;
            // otherwise only the UK sound is used.
            url = if (getIsPlayUsPhonetic()) it.vocabularyObject?.soundUs ?: it.vocabularyObject?.soundUk else it.vocabularyObject?.soundUk
            wordsName = it.vocabularyObject?.wordsName
            translation = it.vocabularyObject?.translation
            isFamiliar = it.isFamiliar
            isFavorites = it.isFavorites
            // With US phonetics on, the US recording is preferred, with UK as fallback; otherwise
            // the UK recording is used. The playback count is reset to the setting, or 3 without
            // one, only when the URL actually changes, so re-rendering the same word does not
            // reset it.
            if (url != model.soundUrl) {
                model.soundUrl = url ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            //美式发音机制
            url = it.vocabularyObject?.soundUk
            if (!getIsPlayUsPhonetic()) {
                if (url != model.soundUrl) {
                    model.soundUrl = url ?: ""
                    model.sound.value = currentSetting?.fycs ?: 3
                }
            }


            // A flag value of 2 lights an icon; any other value, null included, leaves it
            // unselected.
            viewBinding.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.ivAddKnow.isSelected = it.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = it.isFavorites == 2

            viewBinding.tvAnswer.text = wordsCode
            pronUk = it.vocabularyObject?.pronUs
            pronUk = it.vocabularyObject?.pronUk
            // The meaning text is the word name, plus a newline and the translation when one
            // exists; for example "apple" with "n. fruit" gives two lines, and with no translation
            // only "apple".
            viewBinding.tvMeans.text =
                "${wordsName ?: ""}${if (translation.isNullOrEmpty()) "" else "\n${it.vocabularyObject?.translation}"}"

            translation = it.vocabularyObject?.translation
            val temp = it.vocabularyObject?.wordInfoSpellList
            // Without spelling-split data the tip views are shown and the helpers keep their
            // previous word; with data the tips hide and both helpers are given this word.
            if (temp.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE

                //初始化单次发音辅助
                naturalPhonicsHelper.setData4(it.vocabularyObject!!)
                splitPronounceHelper.setData4(it.vocabularyObject!!)
                // Called right after the new data is set, so the split-pronunciation helper starts
                // from the freshly loaded word.
                splitPronounceHelper.setWord2(1)
            }
        }

        // Same steps as the list-item branch, but the fields are read straight from the detail
        // bean.
        item2?.let {
            wordsCode = it.wordsCode
            pronUk = it.pronUk
            url = if (getIsPlayUsPhonetic()) it.soundUs ?: it.soundUk else it.soundUk
            isFamiliar = it.isFamiliar
            isFavorites = it.isFavorites
            if (url != model.soundUrl) {
                model.soundUrl = url ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }

            //美式发音机制
            url = it.soundUk
            if (!getIsPlayUsPhonetic()) {
                if (url != model.soundUrl) {
                    model.soundUrl = url ?: ""
                    model.sound.value = currentSetting?.fycs ?: 3
                }
            }

            viewBinding.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.ivAddKnow.isSelected = it.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = it.isFavorites == 2

            viewBinding.tvAnswer.text = wordsCode
            pronUk = it.pronUs
            pronUk = it.pronUk
            viewBinding.tvMeans.text =
                "${it.wordsName ?: ""}${if (it.translation.isNullOrEmpty()) "" else "\n${it.translation}"}"

            it.translation
            val temp = it.wordInfoSpellList
            if (temp.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE

                //初始化单次发音辅助
                splitPronounceHelper.setData3(it)
                // Set on the split-pronunciation helper right after new data, before the phonics
                // helper gets the same bean.
                splitPronounceHelper.setWord2(1)
                naturalPhonicsHelper.setData3(it)

            }
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
    }

    //统一获取数据
    internal fun getData(isRefresh: Boolean) {
        if (!isFromTextbook) {
            model.contents.clear()
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }

    }

    //当前位置单词详情
    internal fun wordLexiconGetWordInfo() {
        // Does nothing when the position is past the end, for example position 5 in a 5-word list.
        // A missing infoId also skips both requests.
        if (datas.size > currentPosition) {
            val item = datas.getOrNull(currentPosition)
            val infoId = item?.infoId
            infoId?.let {
                // The callback renders the fetched info through the WordLexiconGetWordInfoBean
                // overload, which also stores it as `modelSignle.currentWord`.
                modelSignle.wordLexiconGetWordInfo(it) { word ->
                    setContent(word)
                }
                modelSignle.getHomeKSBDCBJ(it, true)
            }

        }
    }

    //单元下记忆的单词列表
    private fun wordLexiconGetBookUnitWord() {
        // Replaces `datas` only when both the response and its word list are non-null; otherwise
        // the previous list and totalCount stay. After a replace it loads the word at
        // currentPosition.
        unitId?.let { unitId ->
            modelSignle.wordLexiconGetBookUnitWord(unitId) {
                if (it != null) {
                    val infoIdList = it.wordInfoList
                    if (infoIdList != null) {
                        datas.clear()
                        datas.addAll(infoIdList)
                        totalCount = datas.size
                        wordLexiconGetWordInfo()
                    }
                }
            }
        }
    }


    /**
     * With US phonetics on, the US recording is used, falling back to the UK one; otherwise the UK
     * recording is used.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean? = null) {
        var wordsCode: String? = null
        var wordsName: String? = null
        var translation: String? = null
        var url: String? = null
        modelSignle.currentWord = wordInfo

        wordsCode = wordInfo?.english
        url = if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio
        wordsName = wordInfo?.chinese
        translation = wordInfo?.translation

        //美式发音机制
        if (url != model.soundUrl) {
            // The play count is reset to the stored setting, or to 3 without one, only when the
            // URL changes.
            model.soundUrl = url ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }

        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = wordInfo?.isFavorites == 2

        viewBinding.tvAnswer.text = wordsCode
        viewBinding.tvMeans.text =
            "${wordsName ?: ""}${if (translation.isNullOrEmpty()) "" else "\n${wordInfo?.translation}"}"

        val temp = wordInfo?.wordInfoSpellList
        if (temp.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE

            //初始化单次发音辅助
            if (wordInfo != null) {
                // The word info is converted with assmbaleData so the helpers can take it through
                // the same setData3 entry they use for detail beans; each helper gets its own
                // converted copy.
                splitPronounceHelper.setData3(assmbaleData(wordInfo))
                splitPronounceHelper.setWord2(1)
                naturalPhonicsHelper.setData3(assmbaleData(wordInfo))
            }

        }

        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE


    }


    /**
     * Maps only the fields the helpers read: audio, phonetic split, spelling list, phonics and
     * word split, with `english` as the word name. The rest of the bean stays at its constructor
     * defaults.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {

        return ReciteVocabularyListGetWordBean(
            phoneticUsSplit = wordInfo.phoneticUsSplit,
            soundUk = wordInfo.phoneticEnAudio,
            soundUs = wordInfo.phoneticUsAudio,
            wordInfoSpellList = wordInfo.wordInfoSpellList,
            wordPhonics = wordInfo.wordPhonics,
            wordsName = wordInfo.english,
            wordSplit = wordInfo.wordSplit
        )
    }

    /**
     * Loads data before resuming the timer, so each return to the screen fetches the current word
     * again.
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

    /**
     * Hands the base fragment the `model` view model; `modelSignle` is not exposed here.
     */
    override fun getBaseModel() = model


    /**
     * Toggles the familiar-word flag on whichever bean the current mode shows. 1 means not
     * familiar; any other value, null included, is treated as familiar and removed. Adding sends
     * type 2 to addHomeGXCK, where addLick sends 3.
     */
    internal fun addKnow() {
        if (!isFromTextbook) {
            // Empty `model.id` means list mode, so the selected list item is changed; otherwise
            // the word detail is.
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.apply {
                    if (isFamiliar != 1) {
                        isFamiliar = 1
                        // The flag changes locally before the delete request is sent, and an empty
                        // string is passed when no familiarId is stored.
                        model.deleteWordInBook(familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        isFamiliar = 2
                        // The icon is lit only in the success callback; before that, the
                        // contentSuccess emit below redraws from the flag already set to 2.
                        model.addHomeGXCK(
                            2,
                            null,
                            vocabularyObject?.wordsCode,
                            vocabularyId ?: "",
                            2
                        ) {
                            // When the stored setting's slcts is 1, a dialog is shown after the
                            // toast; it uses the child fragment manager, so it belongs to this
                            // fragment.
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                val dia = SLCTSDialog()
                                dia.show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        }
                    }
                    // Re-emitting contentSuccess makes the observer redraw the word from the
                    // changed bean.
                    model.contentSuccess.value = true
                }
            } else {
                model.wordDetail?.apply {
                    if (isFamiliar != 1) {
                        isFamiliar = 1
                        model.deleteWordInBook(familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        isFamiliar = 2
                        model.addHomeGXCK(2, null, wordsCode, id ?: "", 2) {
                            // Keeps the id returned by the add call as familiarId, so a later
                            // toggle can delete that entry. It stays null when the result is not a
                            // list whose first element is the expected bean.
                            familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                val dia = SLCTSDialog()
                                dia.show(childFragmentManager)
                                viewBinding.ivAddKnow.isSelected = true
                            }
                        }
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            // Textbook mode changes both `currentWord` and `word`, each only when it is non-null,
            // and each sends its own request and emits contentSuccess.
            modelSignle.currentWord?.apply {
                if (isFamiliar != 1) {
                    isFamiliar = 1
                    model.deleteWordInBook(familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    isFamiliar = 2
                    model.addHomeGXCK(2, null, english, infoId ?: "", 2) {
                        familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting?.slcts == 1) {
                            val dia = SLCTSDialog()
                            dia.show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
                model.contentSuccess.value = true
            }

            modelSignle.word?.apply {
                if (isFamiliar != 1) {
                    isFamiliar = 1
                    model.deleteWordInBook(familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    isFamiliar = 2
                    model.addHomeGXCK(2, null, wordsCode, id ?: "", 2) {
                        familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting?.slcts == 1) {
                            val dia = SLCTSDialog()
                            dia.show(childFragmentManager)
                        }
                        viewBinding.ivAddKnow.isSelected = true
                    }
                }
                model.contentSuccess.value = true
            }
        }


    }

    /**
     * Toggles the favorite flag, using the same convention as addKnow: 1 means not a favorite,
     * other values are treated as a favorite. The icon is set right after each request is started,
     * without waiting for a reply; the success lambdas get the bean.
     */
    internal fun addLick(imageView: StateListImageView) {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.apply {
                    if (isFavorites != 1) {
                        isFavorites = 1
                        model.deleteWordInBook(favoritesId ?: "")
                        // Always false here, since the flag was just set to 1.
                        imageView.isSelected = isFavorites == 2
                    } else {
                        isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            null,
                            vocabularyObject?.wordsCode,
                            vocabularyId ?: "",
                            2,
                            NatrualSpellFragment2AddLickKsbdcLambda(this)
                        )
                        // The list-item path does not emit contentSuccess, so only this icon
                        // update shows the change.
                        imageView.isSelected = isFavorites == 2
                    }
                }
            } else {
                model.wordDetail?.apply {
                    if (isFavorites != 1) {
                        isFavorites = 1
                        model.deleteWordInBook(favoritesId ?: "")
                        imageView.isSelected = isFavorites == 2
                    } else {
                        isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            null,
                            wordsCode,
                            id ?: "",
                            2,
                            NatrualSpellFragment2AddLickWordDetailLambda(this)
                        )
                        imageView.isSelected = isFavorites == 2
                    }
                    model.contentSuccess.value = true
                }

            }
        } else {
            // No contentSuccess emit follows the `currentWord` change; one follows the `word`
            // change below.
            modelSignle.currentWord?.apply {
                if (isFavorites != 1) {
                    isFavorites = 1
                    model.deleteWordInBook(favoritesId ?: "")
                    imageView.isSelected = isFavorites == 2
                } else {
                    isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        null,
                        english,
                        infoId ?: "",
                        2,
                        NatrualSpellFragment2AddLickLexiconLambda(this)
                    )
                    imageView.isSelected = isFavorites == 2
                }

            }

            modelSignle.word?.apply {
                if (isFavorites != 1) {
                    isFavorites = 1
                    model.deleteWordInBook(favoritesId ?: "")
                    imageView.isSelected = isFavorites == 2
                } else {
                    isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        null,
                        wordsCode,
                        id ?: "",
                        2,
                        NatrualSpellFragment2AddLickWordLambda(this)
                    )
                    imageView.isSelected = isFavorites == 2
                }
                model.contentSuccess.value = true
            }
        }
    }

    /**
     * Toggles custom-book membership for the current word. The id is taken from the detail or word
     * bean first, then from the selected item or current word.
     */
    internal fun addBook() {
        if (!isFromTextbook) {
            val id = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            // The IntRef lets the callback read the starting flag, which falls back to 1 when no
            // bean has one, and update it.
            val flag = Ref.IntRef().apply {
                element = model.wordDetail?.isCustom
                    ?: model.getSelectedContent()?.isCustom ?: 1
            }
            // With no id, no request is sent.
            id?.apply {
                model.customBookAddWord(this, NatrualSpellFragment2AddBookCustomLambda(flag, this@NatrualSpellFragment2))
            }
        } else {
            // In textbook mode the id comes from `modelSignle.word` first and then from
            // `currentWord.infoId`; the request goes through `modelSignle`, not `model`.
            val id = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            val flag = Ref.IntRef().apply {
                element = modelSignle.word?.isCustom
                    ?: modelSignle.currentWord?.isCustom ?: 1
            }
            id?.apply {
                modelSignle.customBookAddWord(this, NatrualSpellFragment2AddBookWordLambda(flag, this@NatrualSpellFragment2))
            }
        }
    }

}
