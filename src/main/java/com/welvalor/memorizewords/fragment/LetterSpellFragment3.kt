/*
 * Runs a spelling drill for one word at a time: it shows the word's meaning and audio, keeps the
 * answer hidden, and limits the input field to the answer's length while the adapter compares each
 * edit against it. Words come from one of two sources chosen by isFromTextbook. In the first, the
 * fragment's own model loads content and its LiveData triggers setContent. In the second,
 * modelSignle loads a unit's word list into datas and then fetches the entry at currentPosition.
 * Both paths store the audio URL in model.soundUrl, update the familiar, favorite and custom-book
 * icons from flags equal to 2, and share the same toggle handlers. onResume reloads the data and
 * resumes the countdown timer, onPause pauses it and onDestroy cancels it.
 */
package com.welvalor.memorizewords.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.WriteWordsAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentLetterSpellBinding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getCurrentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.getIsPlayVoice
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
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

class LetterSpellFragment3 : BaseFragment<FragmentLetterSpellBinding>() {

    @JvmField
    var currentPosition: Int = 0

    @JvmField
    var isFromTextbook: Boolean = false

    @JvmField
    var reStart: Int = 0

    /**
     * Set to datas.size each time a unit's word list loads.
     */
    @JvmField
    var totalCount: Int = 0

    /**
     * Scoped to this fragment; holds the list or detail content, soundUrl and the sound LiveData
     * that every setContent overload writes.
     */
    val model by viewModels<DetailJDActivity2Model2>()
    /**
     * Copied into model.id in onViewCreated; when non-empty, contentSuccess renders
     * model.wordDetail instead of the selected list item.
     */
    private var modelId: String = ""
    /**
     * Decides the final visibility of the previous and next buttons, because it is applied after
     * the model.id check that also sets them.
     */
    private var isSwitch: Boolean = true

    private var isRelearning: Boolean = false
    private var position: Int = 0

    private var param2: String? = null
    /**
     * A null value makes wordLexiconGetBookUnitWord return without loading anything.
     */
    private var unitId: String? = ""
    var bean: ZiRanPingDuBean? = null
    private val naturalPhonicsHelper = NaturalPhonicsHelper2()

    /**
     * Each setContent overload passes its word data here, through setData4 for list beans and
     * setData3 for recite beans.
     */
    private val splitPronounceHelper = SplitPronounceHelper2()

    @JvmField
    val mediaPlayerCallback = LetterSpellFragment3MediaPlayerCallback(this)


    var json: String? = null


    /**
     * Created on first access, which is normally the first onResume, then paused and cancelled
     * through the lifecycle callbacks below.
     */
    val countDownTimer by lazy {
        LetterSpellFragment3CountDownTimer(this)

    }

    /**
     * Tapping any letter cell sends typing to etWord; the safe call skips this when the binding is
     * null.
     */
    private val mAdapter: WriteWordsAdapter2 = WriteWordsAdapter2(true).apply {
        setOnItemClickListener { _, _, _ ->

            viewBinding?.etWord?.let {
                // requestFocus has no effect on a view that cannot take focus, so focusability is
                // set first; the soft keyboard is shown only after focus is granted.
                it.isFocusable = true
                it.requestFocus()
                KeyboardUtils.showSoftInput(it)
            }

        }
    }


    /**
     * Used only in textbook mode; its currentWord and word are the beans that addKnow, addLick and
     * addBook change there.
     */
    val modelSignle: WordsDetailActivityModel by viewModels()
    /**
     * Holds the unit's word list and is replaced as a whole on each successful load.
     */
    private val datas = mutableListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    /**
     * Read once when the fragment is constructed; both reportWord overloads play a sound only when
     * it was true at that point.
     */
    private var isShowGifEffectPlayMusic = getIsPlayVoice()


    /**
     * Reads the keys written by newInstance; without arguments every field keeps its declared
     * default.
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

        //隐藏
        viewBinding.tvPhonetic.isInvisible = true
        // The phonetic and answer controls stay invisible but keep their layout space until a
        // setContent overload fills in a word; every overload ends by making them visible.
        viewBinding.getAnswer.isInvisible = true

        model.isRelearning = isRelearning

        viewBinding.recyclerViewAnswer.isInvisible = true

        // With no current book stored, the model's book ids stay unchanged.
        getCurrentBook()?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }

        model.id = modelId
        // A non-empty id means a single word is shown, so the navigation buttons are hidden here,
        // although the isSwitch block below can show them again.
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.isGone = true
            viewBinding.tvNext.isGone = true
        } else {
            viewBinding.tvPrevious.isVisible = true
            viewBinding.tvNext.isVisible = true
        }

        // Each listener receives its view, the same value 500 and this fragment, so the listeners
        // can call back into methods such as addKnow and addBook.
        viewBinding.getAnswer.setOnClickListener(LetterSpellClickListener1(viewBinding.getAnswer, 500, this))
        viewBinding.tvPhonetic.setOnClickListener(LetterSpellClickListener2(viewBinding.tvPhonetic, 500, this))
        viewBinding.ivAddBook.setOnClickListener(LetterSpellClickListener3(viewBinding.ivAddBook, 500, this))
        viewBinding.ivAddKnow.setOnClickListener(LetterSpellClickListener4(viewBinding.ivAddKnow, 500, this))
        viewBinding.ivAddLike.setOnClickListener(LetterSpellClickListener5(viewBinding.ivAddLike, 500, this))
        viewBinding.tvPrevious.setOnClickListener(PreviousClickListener(viewBinding.tvPrevious, 500, this))
        viewBinding.tvNext.setOnClickListener(NextClickListener(viewBinding.tvNext, 500, this))
        // Runs on every new value, including the true that addKnow and addLick set after a toggle.
        // That value re-renders the word, redraws the icons from the changed flags and clears the
        // typed input through setText(""). A null selection or a null wordDetail leaves the view
        // as it is.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val selectedContent = model.getSelectedContent()
                if (selectedContent != null) {
                    setContent(selectedContent)
                }
            } else {
                model.wordDetail?.let {
                    setContent(item2 = it)
                }
            }
        }
        // Example: modelId "abc" with isSwitch true hides the buttons above and shows them again
        // here.
        if (isSwitch) {
            viewBinding.tvPrevious.isVisible = true
            viewBinding.tvNext.isVisible = true
        } else {
            viewBinding.tvPrevious.isGone = true
            viewBinding.tvNext.isGone = true
        }
        // Always renders through the list path from getSelectedContent, whatever model.id holds,
        // and marks the root view as selected first.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val selectedContent = model.getSelectedContent()

            if (selectedContent != null) {
                setContent(selectedContent)
            }
        }
        viewBinding.etWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int

            ) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only this callback does any work; the other two are empty.
            override fun afterTextChanged(s: Editable?) {

                if (viewBinding.tvAnswer.text != null) {

                    // Also fires for the setText("") that each setContent call makes. Because
                    // tvAnswer is set before that call, the adapter resets its cells against the
                    // new word.
                    mAdapter.showText(viewBinding.etWord.text.toString(), viewBinding.tvAnswer.text.toString())


                }

            }
        })
        // The adapter is attached only after the watcher, and the watcher already calls mAdapter
        // directly.
        viewBinding.recyclerView.adapter = mAdapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * If both arguments are passed, both blocks run and the item2 block's values win for every
     * view they share.
     */
    @SuppressLint("SetTextI18n")
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        if (item != null) {
            val wordsCode = item.vocabularyObject?.wordsCode
            val pronUk = item.vocabularyObject?.pronUk
            val pronUs = item.vocabularyObject?.pronUs
            // The US sound falls back to the UK sound, so the comparison below sees a non-null URL
            // whenever either one exists.
            val soundUs = item.vocabularyObject?.soundUs ?: item.vocabularyObject?.soundUk
            val wordsName = item.vocabularyObject?.wordsName
            val translation = item.vocabularyObject?.translation

            // When US playback is on, the US audio falls back to the UK audio. sound is reset only
            // when the URL changes, so re-rendering the same word does not reset it.
            if (getIsPlayUsPhonetic() && soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }
            // When US playback is off, the UK URL is used instead. If soundUk is null, the URL
            // becomes "".
            val soundUk = item.vocabularyObject?.soundUk
            if (!getIsPlayUsPhonetic()) {
                if (soundUk != model.soundUrl) {
                    model.soundUrl = soundUk ?: ""
                    model.sound.value = getCurrentSetting()?.fycs ?: 3
                }
            }


            // Only a flag equal to 2 marks an icon as selected, and any other value, including
            // null, shows it unselected.
            viewBinding.ivAddBook.isSelected = item.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item.isFavorites == 2
            viewBinding.tvAnswer.text = wordsCode
            // The text is cleared before the new filter is applied. When wordsCode is null, the
            // previous word's length filter stays in place.
            viewBinding.etWord.setText("")
            if (wordsCode != null) {
                // Example: the answer "apple" gives LengthFilter(5), so a sixth typed letter is
                // dropped.
                viewBinding.etWord.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(wordsCode.length)))
            }
            // Example: wordsName "a" with translation "b" gives "a\nb"; a null or empty
            // translation gives just "a", and a null wordsName becomes "".
            viewBinding.tvMeans.text =
                (wordsName ?: "") + (if (translation.isNullOrEmpty()) "" else "\n${item.vocabularyObject?.translation}")
            splitPronounceHelper.setData4(item.vocabularyObject)


        }
        // Mirrors the item block above, with the fields read directly from the
        // ReciteVocabularyListGetWordBean.
        if (item2 != null) {
            val wordsCode = item2.wordsCode
            val pronUk = item2.pronUk
            val pronUs = item2.pronUs
            val soundUs = item2.soundUs ?: item2.soundUk
            val wordsName = item2.wordsName
            val translation = item2.translation

            if (getIsPlayUsPhonetic() && soundUs != model.soundUrl) {
                model.soundUrl = soundUs ?: ""
                model.sound.value = getCurrentSetting()?.fycs ?: 3
            }
            val soundUk = item2.soundUk
            if (!getIsPlayUsPhonetic()) {
                if (soundUk != model.soundUrl) {
                    model.soundUrl = soundUk ?: ""
                    model.sound.value = getCurrentSetting()?.fycs ?: 3
                }
            }

            viewBinding.ivAddBook.isSelected = item2.isCustom == 2
            viewBinding.ivAddKnow.isSelected = item2.isFamiliar == 2
            viewBinding.ivAddLike.isSelected = item2.isFavorites == 2
            viewBinding.tvAnswer.text = wordsCode
            viewBinding.etWord.setText("")
            if (wordsCode != null) {
                viewBinding.etWord.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(wordsCode.length)))
            }
            viewBinding.tvMeans.text =
                (wordsName ?: "") + (if (translation.isNullOrEmpty()) "" else "\n${item2.translation}")
            // Passes the whole bean to setData3, the same call used for converted textbook words.
            splitPronounceHelper.setData3(item2)


        }
        // Runs even when both arguments are null, so the controls become visible with whatever
        // text they already hold.
        viewBinding.tvPhonetic.isVisible = true
        viewBinding.getAnswer.isVisible = true
    }

    /**
     * Chooses the loader by source; because onResume calls it every time, each return to the
     * fragment triggers a fresh request.
     */
    fun getData(isRefresh: Boolean) {
        if (!isFromTextbook) {
            model.getHomeKSBDC()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }


    fun wordLexiconGetWordInfo() {
        // Example: with 3 words loaded and currentPosition 3, nothing is requested. An entry with
        // a null infoId also skips both requests.
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.let {
                val infoId = it.infoId ?: return@let
                // The callback resolves to the WordLexiconGetWordInfoBean overload of setContent
                // by its argument type.
                modelSignle.wordLexiconGetWordInfo(infoId) { wordInfo ->
                    setContent(wordInfo)
                }
                // Sent right after the info request, without waiting for its callback.
                modelSignle.getHomeKSBDCBJ(infoId, true)
            }
        }
    }

    private fun wordLexiconGetBookUnitWord() {
        val unitId = unitId ?: return
        modelSignle.wordLexiconGetBookUnitWord(unitId) {
            // A null response or a null wordInfoList keeps the previous datas and totalCount.
            if (it != null) {
                val apply = it.wordInfoList

                if (apply != null) {
                    // The list is replaced and totalCount updated before the word at
                    // currentPosition is fetched, so that index refers to the new list.
                    datas.clear()
                    datas.addAll(apply)
                    totalCount = datas.size
                    wordLexiconGetWordInfo()

                }
            }



        }
    }


    /**
     * Storing the bean in modelSignle first lets the textbook branches of addKnow, addLick and
     * addBook act on the word now shown.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        val soundUk = wordInfo?.phoneticEnAudio
        val playUsPhonetic = getIsPlayUsPhonetic()
        // When US playback is on, the US audio is used and falls back to the UK audio.
        val soundToPlay = if (playUsPhonetic) wordInfo?.phoneticUsAudio ?: soundUk else soundUk
        // Unlike the other overload, one comparison covers both accents. Example: with US playback
        // off and a non-null phoneticEnAudio equal to soundUrl, sound is left untouched.
        if (soundToPlay != model.soundUrl) {
            model.soundUrl = soundToPlay ?: ""
            model.sound.value = getCurrentSetting()?.fycs ?: 3
        }

        // A null wordInfo compares null with 2 and clears all three icons.
        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = wordInfo?.isFavorites == 2
        viewBinding.tvAnswer.text = wordInfo?.english
        viewBinding.etWord.setText("")
        val english = wordInfo?.english
        // A null english leaves the previous length filter on etWord.
        if (english != null) {
            val length = english.length
            viewBinding.etWord.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(length)))
        }

        // The Chinese meaning comes first, followed by a newline and the translation only when the
        // translation is non-empty.
        viewBinding.tvMeans.text = (wordInfo?.chinese ?: "") +
                (if (wordInfo?.translation.isNullOrEmpty()) "" else "\n${wordInfo?.translation}")
        wordInfo?.let {
            // Converts the bean so that setData3 receives the same type as on the recite-bean
            // path.
            val map = assmbaleData(it)
            splitPronounceHelper.setData3(map)
        }

        viewBinding.tvPhonetic.isVisible = true
        viewBinding.getAnswer.isVisible = true

    }

    /**
     * Copies seven fields, with english mapped to wordsCode; constructor parameters not named here
     * are not passed.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
            phoneticUsSplit = wordInfo.phoneticUsSplit,
            phoneticEnAudio = wordInfo.phoneticEnAudio,
            phoneticUsAudio = wordInfo.phoneticUsAudio,
            wordInfoSpellList = wordInfo.wordInfoSpellList,
            wordPhonics = wordInfo.wordPhonics,
            wordsCode = wordInfo.english,
            wordSplit = wordInfo.wordSplit,
        )
    }

    /**
     * Returns the list-mode model, not modelSignle.
     */
    override fun getBaseModel(): BaseModel = model

    /**
     * The reload starts before the timer resumes; on the first call, the access here also creates
     * the lazy timer.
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
     * The timer is cancelled before the superclass teardown.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Switches the familiar flag between 1 and 2 on the current bean before the request finishes.
     * A 1 becomes 2 and sends type 2 to addHomeGXCK. Any other value becomes 1 and deletes by
     * familiarId, falling back to "". Setting contentSuccess afterwards re-renders the word.
     */
    fun addKnow() {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val selectedContent = model.getSelectedContent()
                if (selectedContent != null) {
                    // In the add path the icon changes inside the success listener; in the delete
                    // path it changes at once.
                    if (selectedContent.isFamiliar == 1) {
                        selectedContent.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            word = selectedContent.vocabularyObject?.wordsCode,
                            id = selectedContent.vocabularyId ?: "",
                            wordBankType = 2,
                            listener = { it ->
                                ToasterUtilsI.success("添加熟词成功")
                                if (getCurrentSetting()?.slcts == 1) {
                                    SLCTSDialog().show(childFragmentManager)
                                }
                                viewBinding.ivAddKnow.isSelected = true
                            })
                    } else {
                        selectedContent.isFamiliar = 1
                        model.deleteWordInBook(selectedContent.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    // This triggers the contentSuccess observer, which calls setContent again and
                    // so clears etWord.
                    model.contentSuccess.value = true
                }
            } else {
                val wordDetail = model.wordDetail
                if (wordDetail != null) {

                    if (wordDetail.isFamiliar == 1) {
                        wordDetail.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            word = wordDetail.wordsCode,
                            id = wordDetail.id ?: "",
                            wordBankType = 2,
                            listener = { it ->
                                wordDetail.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                                ToasterUtilsI.success("添加熟词成功")
                                if (getCurrentSetting()?.slcts == 1) {
                                    SLCTSDialog().show(childFragmentManager)
                                    viewBinding.ivAddKnow.isSelected = true
                                }
                            })
                    } else {
                        wordDetail.isFamiliar = 1
                        model.deleteWordInBook(
                            wordDetail.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    }
                    model.contentSuccess.value = true
                }
            }
        } else {
            // In textbook mode currentWord and word are checked separately, so when both are
            // non-null each one is switched and reported.
            val currentWord = modelSignle.currentWord
            if (currentWord != null) {
                if (currentWord.isFamiliar == 1) {
                    currentWord.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        word = currentWord.english,
                        id = currentWord.infoId ?: "",
                        wordBankType = 2,
                        listener = { it ->
                            currentWord.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            if (getCurrentSetting()?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        })
                } else {
                    currentWord.isFamiliar = 1
                    model.deleteWordInBook(currentWord.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
            val word = modelSignle.word
            if (word != null) {
                if (word.isFamiliar == 1) {
                    word.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        word = word.wordsCode,
                        id = word.id ?: "",
                        wordBankType = 2,
                        listener = { it ->
                            word.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            if (getCurrentSetting()?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                            }
                            viewBinding.ivAddKnow.isSelected = true
                        })
                } else {
                    word.isFamiliar = 1
                    model.deleteWordInBook(word.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                }
                model.contentSuccess.value = true
            }
        }
    }
    /**
     * Switches the favorites flag between 1 and 2 in the same way as addKnow, but sends type 3.
     * Each add path gets its own callback object holding the bean. The passed icon is updated from
     * the new flag at once in the selected-content and currentWord paths.
     */
    fun addLick(it: StateListImageView) {
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val selectedContent = model.getSelectedContent()
                if (selectedContent != null) {
                    if (selectedContent.isFavorites == 1) {
                        selectedContent.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = selectedContent.vocabularyObject?.wordsCode,
                            id = selectedContent.vocabularyId ?: "",
                            wordBankType = 2,
                            listener = LetterSpellFragment3AddLickCallback1(selectedContent))
                    } else {
                        selectedContent.isFavorites = 1
                        model.deleteWordInBook(selectedContent.favoritesId ?: "")
                    }
                    // The icon reflects the flag set just above, before the server responds.
                    it.isSelected = selectedContent.isFavorites == 2
                }
            } else {
                val wordDetail = model.wordDetail
                if (wordDetail != null) {

                    if (wordDetail.isFavorites == 1) {
                        wordDetail.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            word = wordDetail.wordsCode,
                            id = wordDetail.id ?: "",
                            wordBankType = 2,
                            listener = LetterSpellFragment3AddLickCallback2(wordDetail))


                    } else {

                        wordDetail.isFavorites = 1
                        model.deleteWordInBook(
                            wordDetail.favoritesId ?: "")
                    }
                    // The detail path redraws through the contentSuccess observer instead of
                    // setting the icon directly.
                    model.contentSuccess.value = true
                }
            }
        } else {
            val currentWord = modelSignle.currentWord
            if (currentWord != null) {
                if (currentWord.isFavorites == 1) {
                    currentWord.isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        word = currentWord.english,
                        id = currentWord.infoId ?: "",
                        wordBankType = 2,
                        listener = LetterSpellFragment3AddLickCallback3(currentWord))
                } else {
                    currentWord.isFavorites = 1
                    model.deleteWordInBook(currentWord.favoritesId ?: "")
                }
                it.isSelected = currentWord.isFavorites == 2
            }
            val word = modelSignle.word
            if (word != null) {
                if (word.isFavorites == 1) {
                    word.isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        word = word.wordsCode,
                        id = word.id ?: "",
                        wordBankType = 2,
                        listener = LetterSpellFragment3AddLickCallback4(word))
                } else {
                    word.isFavorites = 1
                    model.deleteWordInBook(
                        word.favoritesId ?: "")
                }
                model.contentSuccess.value = true
            }

        }
    }

    /**
     * Resolves the word id and current custom flag from the detail bean first and then from the
     * selected content, with a default of 1. The flag is wrapped in an IntRef so the callback gets
     * a mutable holder. Example: no wordDetail and a selected item with vocabularyId "v1" and
     * isCustom 2 send "v1" with an IntRef holding 2. A null id sends nothing.
     */
    fun addBook() {
        if (!isFromTextbook) {
            var id = model.wordDetail?.id
            if (id == null) {
                id = model.getSelectedContent()?.vocabularyId
            }

            val isCustom = (model.wordDetail?.isCustom ?: model.getSelectedContent()?.isCustom ?: 1).toInt()
            if (id != null) {
                model.customBookAddWord(id, LetterSpellFragment3AddBookCustomCallback1(kotlin.jvm.internal.Ref.IntRef().also { it.element = isCustom }, this))
            }
        } else {
            // The textbook lookup order is reversed: word's id comes first, and currentWord's
            // infoId is the fallback.
            var id = modelSignle.word?.id
            if (id == null) {
                id = modelSignle.currentWord?.infoId
            }
            val isCustom = (modelSignle.word?.isCustom ?: modelSignle.currentWord?.isCustom ?: 1).toInt()
            if (id != null) {
                modelSignle.customBookAddWord(id, LetterSpellFragment3AddBookCustomCallback2(kotlin.jvm.internal.Ref.IntRef().also { it.element = isCustom }, this))
            }
        }
    }

    /**
     * Plays R.raw.success when isCorrect is true and R.raw.failure otherwise, with a null
     * listener, and only when sound effects were enabled at construction.
     */
    private fun reportWord(isCorrect: Boolean, isTimeOut: Boolean, word: String, showDialog: Boolean = true) {


        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)
        }
    }

    /**
     * The overload used by showText.
     */
    private fun reportWord(isCorrect: Boolean) {
        if (isShowGifEffectPlayMusic) {
            MediaPlayerUtils.getInstance().playRaw(if (isCorrect) R.raw.success else R.raw.failure, null)

        }
    }

    /**
     * Gives feedback only when input and currentWord are both non-empty and the same length.
     * Letters are compared case-insensitively, and once isTure turns false it stays false, so a
     * verdict is reached only at the last index. Example: "Cat" against "cat" reports correct,
     * "cot" reports an error, and "ca" gives no feedback at all.
     */
    fun showText(input: String?, currentWord: String?) {
        val mEveryWordsList = ArrayList<Char>()

        if (!input.isNullOrEmpty()) {
            for (i in 0 until input.length) {
                mEveryWordsList.add(input[i])
            }

        }


        if (!input.isNullOrEmpty() && !currentWord.isNullOrEmpty()) {
            if (mEveryWordsList.size == currentWord.length) {
                var isTure = true
                for (k in mEveryWordsList.indices) {
                    if (!currentWord[k].equals(mEveryWordsList.get(k), ignoreCase = true)) {
                        isTure = false
                    }
                    if (k == currentWord.length - 1 && isTure) {
                        //字母拼写正确
                        ToasterUtilsI.warning("字母拼写正确")
                        // A correct spelling plays the success sound and then sets model.sound to
                        // 2.
                        reportWord(true)
                        model.sound.value = 2
                    } else if (k == currentWord.length - 1 && !isTure) {
                        //字母拼写错误
                        ToasterUtilsI.warning("字母拼写错误")

                    }
                }
            }
        }
        if (!currentWord.isNullOrEmpty()) {
            // pad the remaining letters with blanks
            val min = if (input.isNullOrEmpty()) {
                currentWord.length
            } else {
                currentWord.length - input.length
            }
            for (i in 0 until min) {
                mEveryWordsList.add(' ')
            }
        }
    }

    companion object {

        /**
         * The keys written here must match the ones onCreate reads. Omitted parameters store the
         * same defaults that the fields already declare.
         */
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,

            ) = LetterSpellFragment3().apply {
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
