/*
 * Shows one word at a time for spelling practice, with stepping between words, playback of the
 * word's audio, and toggles for the custom book, familiar and favourite flags. Words come from one
 * of two sources. In list mode, DetailJDActivity2Model holds contents and selectedIndex, and its
 * contentSuccess and fxcydcda LiveData trigger setContent. In textbook mode (isFromTextbook),
 * WordsDetailActivityModel loads a unit's list into datas and then fetches one word's info by
 * currentPosition. onCreate reads the arguments written by newInstance before onViewCreated uses
 * them, and onResume reloads data every time. Every render path updates model.soundUrl, posts
 * model.sound only when the URL changes, and passes the spelling data to NaturalPhonicsHelper2 and
 * SplitPronounceHelper2.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.actor.myandroidframework.widget.StateListImageView
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentNatrualSpellBinding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper2
import com.welvalor.memorizewords.utils.SplitPronounceHelper2
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.preventDuplicateClick
import kotlin.jvm.internal.Ref

class NatrualSpellFragment : BaseFragment<FragmentNatrualSpellBinding>() {
    /**
     * List-mode view model. Both modes use it for audio (soundUrl, sound) and for the familiar and
     * favourite requests, so textbook mode depends on it too.
     */
    internal val model by viewModels<DetailJDActivity2Model>()

    private var position = 0
    /**
     * In textbook mode this is the size of datas and sets the upper bound for tvNext. In list mode
     * it is reset from model.contents.size on each step.
     */
    var totalCount = 0
    /**
     * Index into datas in textbook mode, first read from the "current_position" argument.
     * tvPrevious and tvNext keep it within 0..totalCount-1.
     */
    var currentPosition = 0

    private var param2: String? = null

    private val mAdapter = NaturalSpellReadFragmentAdapter2()

    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()

    /**
     * Bound to recyclerViewAnswer and recyclerView in onViewCreated. That binding has to happen
     * before any setData3 or setData4 call reaches it.
     */
    val naturalPhonicsHelper = NaturalPhonicsHelper2()

    private var unitId: String? = ""
    var isFromTextbook: Boolean = false


    /**
     * Gets the current word and setWord2(1) on every render whose spell list is non-empty.
     */
    val splitPronounceHelper = SplitPronounceHelper2()

    /**
     * A non-empty value turns on single-word mode: model.id is set from it, and the contentSuccess
     * observer draws model.wordDetail instead of the selected list item.
     */
    private var modelId = ""
    private var isSwitch = true
    private var isRelearning = false

    /**
     * Lazy, so the first onResume creates it. It is paused in onPause and cancelled in onDestroy.
     */
    internal val countDownTimer by lazy {
        NatrualSpellFragmentAnswerCountDownTimer(this@NatrualSpellFragment)
    }

    val mediaPlayerCallback = SoundPlayerCallback(this@NatrualSpellFragment)

    /**
     * Textbook-mode view model. It supplies the unit word list, per-word info kept in currentWord,
     * and the custom-book request for that mode.
     */
    internal val modelSignle by viewModels<WordsDetailActivityModel>()
    /**
     * Words of the current unit. Each successful unit load clears it and fills it again.
     */
    private val datas = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()

    /**
     * Any key missing from the arguments keeps the field's default shown above. The keys must
     * match the ones written in newInstance.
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
        // These two buttons stay hidden until a setContent call makes them visible, so they cannot
        // act before a word is shown.
        viewBinding.tvPhonetic.visibility = View.INVISIBLE
        viewBinding.getAnswer.visibility = View.INVISIBLE
        // Set here, before onResume triggers the first load, so that load already sees the value.
        model.isRelearning = isRelearning
        naturalPhonicsHelper.initAnswer(viewBinding.recyclerViewAnswer)
        naturalPhonicsHelper.initNatural(viewBinding.recyclerView)
        naturalPhonicsHelper.setModel(model)
        // When there is no current book, the model's book ids keep whatever values they already
        // had.
        currentBook?.let {
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }
        model.id = modelId
        // The isSwitch block below runs later and sets the same two views again, so isSwitch
        // decides their final visibility.
        if (model.id.isNotEmpty()) {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        } else {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        }


        viewBinding.getAnswer.preventDuplicateClick {
            naturalPhonicsHelper.setAnswer()
        }

        viewBinding.tvPhonetic.preventDuplicateClick {
            //发音
            if (model.id.isEmpty()) {
                model.playUSVoice(true)
            } else {
                model.playUSVoice(true)
            }
        }

        viewBinding.ivAddBook.preventDuplicateClick {
            addBook()
        }

        viewBinding.ivAddKnow.preventDuplicateClick {
            addKnow()
        }


        viewBinding.ivAddLike.preventDuplicateClick {
            addLick(it)
        }



        // List mode moves model.selectedIndex. Textbook mode moves currentPosition and
        // fetches the word again.
        viewBinding.tvPrevious.preventDuplicateClick {
            if (!isFromTextbook) {
                if (model.selectedIndex > 0) {
                    // With ksbdcStatus 0, the new item is drawn at once from model.contents.
                    // Otherwise only the index moves here.
                    if (model.ksbdcStatus == 0) {
                        totalCount = model.contents.size
                        model.selectedIndex--
                        val bean = model.contents.getOrNull(model.selectedIndex)
                        bean?.let {
                            setContent(it)
                        }
                        return@preventDuplicateClick
                    }
                    model.selectedIndex--
                } else {
                    ToasterUtils.showShort("没有更多数据了")
                }
            } else {
                // At the first word the toast is shown but the fetch still runs. With
                // currentPosition 0, word 0 is requested again.
                if (currentPosition <= 0) {
                    ToasterUtils.showShort("没有更多数据了")
                } else {
                    currentPosition--
                }
                wordLexiconGetWordInfo()

            }
        }

        viewBinding.tvNext.preventDuplicateClick {
            if (!isFromTextbook) {
                if (model.selectedIndex < model.contents.lastIndex) {
                    if (model.ksbdcStatus == 0) {
                        totalCount = model.contents.size
                        model.selectedIndex++
                        val bean = model.contents.getOrNull(model.selectedIndex)
                        bean?.let {
                            setContent(it)
                        }
                        return@preventDuplicateClick
                    }
                    model.selectedIndex++
                } else {
                    ToasterUtils.showShort("没有更多数据了")
                }
            } else {
                // With totalCount 10, position 9 shows the toast and fetches word 9 again, while
                // position 8 moves to 9. With totalCount 0 the toast shows, and the fetch does
                // nothing because datas is empty.
                if (currentPosition >= totalCount - 1) {
                    ToasterUtils.showShort("没有更多数据了")
                } else {
                    currentPosition++
                }
                wordLexiconGetWordInfo()

            }
        }

        // Fires after list loads and after the flag actions post true, which redraws the current
        // word. With model.id empty the selected list item is drawn, otherwise model.wordDetail is
        // drawn through item2.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                bean?.let {
                    setContent(bean)
                }
            } else {
                val wordDetail = model.wordDetail
                wordDetail?.let {
                    setContent(item2 = it)
                }
            }
        }



        // Final visibility of the stepping buttons, overriding the model.id check above.
        if (isSwitch) {
            viewBinding.tvPrevious.visibility = View.VISIBLE
            viewBinding.tvNext.visibility = View.VISIBLE
        } else {
            viewBinding.tvPrevious.visibility = View.GONE
            viewBinding.tvNext.visibility = View.GONE
        }

        // Marks the root view selected and redraws the selected list item whenever fxcydcda emits.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val bean = model.getSelectedContent()
            bean?.let {
                setContent(bean)
            }
        }


    }

    /**
     * List-mode render. item is a list entry whose word data sits in vocabularyObject, and item2
     * is a word bean used directly. Either or both may be given. For the three icons, a flag value
     * of 2 means selected: isFavorites 2 selects ivAddLike, while 1 or null leaves it unselected.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null, item2: ReciteVocabularyListGetWordBean? = null) {
        item?.let {
            val vocabularyObject = it.vocabularyObject
            val meaningWord = vocabularyObject?.wordsCode
            //el:美音 pronUs
            //rp:英音 pronUk
            val url = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            //是否熟词
            val isKnow = it.isFamiliar
            //是否收藏
            val isLike = it.isFavorites
            // With US playback on, US audio is preferred and UK is the fallback. sound is posted
            // only when the URL changes, so drawing the same word again does not post it a second
            // time. fycs defaults to 3 when no setting exists.
            if (getIsPlayUsPhonetic() && url != model.soundUrl) {
                model.soundUrl = url ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val url2 = vocabularyObject?.soundUk
            // When US playback is off, the UK URL is used even if it is null, which leaves
            // soundUrl empty.
            if (!getIsPlayUsPhonetic() && url2 != model.soundUrl) {
                model.soundUrl = url2 ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            // isCustom, isFamiliar and isFavorites are compared with 2, so any other value,
            // including null, shows the icon unselected.
            viewBinding.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.ivAddKnow.isSelected = isKnow == 2
            viewBinding.ivAddLike.isSelected = isLike == 2
            viewBinding.tvAnswer.text = meaningWord
            val us = vocabularyObject?.pronUs
            val uk = vocabularyObject?.pronUk
            // Word name, then a line break and the translation only when the translation is
            // non-empty. Name "A" with translation "T" gives "A\nT", and with an empty translation
            // gives "A".
            viewBinding.tvMeans.text = buildString {
                append(vocabularyObject?.wordsName ?: "")
                append(
                    vocabularyObject?.translation.let { if (it.isNullOrEmpty()) "" else "\n" + vocabularyObject?.translation }
                )
            }
            val translation = vocabularyObject?.translation
            // When the spell list is empty, only the tips views change. The helpers are not
            // called, so they keep the previous word's data.
            if (vocabularyObject?.wordInfoSpellList.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
                naturalPhonicsHelper.setData4(vocabularyObject)
                splitPronounceHelper.setData4(vocabularyObject)
                splitPronounceHelper.setWord2(1)
            }
        }
        // Mirrors the item branch, but the bean is the word itself and goes to both helpers
        // through setData3, split helper first.
        item2?.let {
            val vocabularyObject = it
            val meaningWord = vocabularyObject.wordsCode
            //el:美音 pronUs
            //rp:英音 pronUk
            val url = vocabularyObject.soundUs ?: vocabularyObject.soundUk
            //是否熟词
            val isKnow = it.isFamiliar
            //是否收藏
            val isLike = it.isFavorites
            if (getIsPlayUsPhonetic() && url != model.soundUrl) {
                model.soundUrl = url ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            val url2 = vocabularyObject.soundUk
            if (!getIsPlayUsPhonetic() && url2 != model.soundUrl) {
                model.soundUrl = url2 ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            viewBinding.ivAddBook.isSelected = it.isCustom == 2
            viewBinding.ivAddKnow.isSelected = isKnow == 2
            viewBinding.ivAddLike.isSelected = isLike == 2
            viewBinding.tvAnswer.text = meaningWord
            val us = vocabularyObject.pronUs
            val uk = vocabularyObject.pronUk
            viewBinding.tvMeans.text = buildString {
                append(vocabularyObject.wordsName ?: "")
                append(
                    vocabularyObject.translation.let { if (it.isNullOrEmpty()) "" else "\n" + vocabularyObject.translation }
                )
            }
            val translation = vocabularyObject.translation
            if (vocabularyObject.wordInfoSpellList.isNullOrEmpty()) {
                viewBinding.tvTips.visibility = View.VISIBLE
                viewBinding.ivTips.visibility = View.VISIBLE
            } else {
                viewBinding.tvTips.visibility = View.GONE
                viewBinding.ivTips.visibility = View.GONE
                splitPronounceHelper.setData3(item2)
                splitPronounceHelper.setWord2(1)
                naturalPhonicsHelper.setData3(item2)
            }
        }
        // Reached even when both arguments are null, so the buttons are then shown with the
        // previous word's content.
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE

    }

    /**
     * List mode asks model for its list. Textbook mode reloads the unit's words, which then
     * fetches the word at currentPosition.
     */
    fun getData(isRefresh: Boolean) {

        if (!isFromTextbook) {
            model.getHomeKSBDC()

        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    /**
     * The size check keeps currentPosition inside datas. With 5 words and currentPosition 5, no
     * request is made. A null infoId also skips both requests. The info callback draws the word,
     * and getHomeKSBDCBJ is issued for the same id.
     */
    fun wordLexiconGetWordInfo() {
        if (datas.size > currentPosition) {
            datas.getOrNull(currentPosition)?.let {
                val infoId = it.infoId
                infoId?.let {
                    modelSignle.wordLexiconGetWordInfo(it) {
                        setContent(it)
                    }

                    modelSignle.getHomeKSBDCBJ(infoId, true)

                }

            }

        }
    }

    /**
     * A null unitId skips the request. A null response or null wordInfoList leaves datas and
     * totalCount as they were. totalCount is set before the word fetch, because tvNext takes its
     * upper bound from it.
     */
    private fun wordLexiconGetBookUnitWord() {
        unitId?.let {
            modelSignle.wordLexiconGetBookUnitWord(it) {
                it?.wordInfoList?.let {
                    datas.clear()
                    datas.addAll(it)
                    totalCount = datas.size
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    /**
     * Textbook render. With US playback off, audio uses phoneticEnAudio. With US playback on,
     * phoneticUsAudio is preferred and phoneticEnAudio is the fallback.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        //el:美音 pronUs
        //rp:英音 pronUk
        modelSignle.currentWord = wordInfo
        // The assignment to modelSignle.currentWord above lets the textbook branches of addBook,
        // addKnow and addLick act on the word drawn last.
        val url = wordInfo?.phoneticEnAudio
        if (!getIsPlayUsPhonetic()) {
            if (url != model.soundUrl) {
                model.soundUrl = url ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
        } else {
            val usUrl = wordInfo?.phoneticUsAudio ?: url
            if (usUrl != model.soundUrl) {
                model.soundUrl = usUrl ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
        }


        viewBinding.ivAddBook.isSelected = wordInfo?.isCustom == 2
        viewBinding.ivAddKnow.isSelected = wordInfo?.isFamiliar == 2
        viewBinding.ivAddLike.isSelected = wordInfo?.isFavorites == 2
        viewBinding.tvAnswer.text = wordInfo?.english
        viewBinding.tvMeans.text = buildString {
            append(wordInfo?.chinese ?: "")
            append(
                wordInfo?.translation.let { if (it.isNullOrEmpty()) "" else "\n" + wordInfo?.translation }
            )
        }
        if (wordInfo?.wordInfoSpellList.isNullOrEmpty()) {
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.ivTips.visibility = View.VISIBLE
        } else {
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
            wordInfo?.let {
                // assmbaleData is called twice, so each helper gets its own separately built bean.
                splitPronounceHelper.setData3(assmbaleData(wordInfo))
                splitPronounceHelper.setWord2(1)
                naturalPhonicsHelper.setData3(assmbaleData(wordInfo))
            }
        }
        viewBinding.tvPhonetic.visibility = View.VISIBLE
        viewBinding.getAnswer.visibility = View.VISIBLE
    }

    /**
     * Converts textbook word info into the list bean type that the helpers accept. Arguments are
     * positional, and only the split, the two audio URLs, the spell list, the phonics, the English
     * word and the word split are filled. Every other argument is null. Any change to the bean's
     * constructor order shifts these values onto the wrong fields.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        return ReciteVocabularyListGetWordBean(
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            wordInfo.phoneticUsSplit,
            null, null, null, null, null,
            wordInfo.phoneticEnAudio,
            wordInfo.phoneticUsAudio,
            null, null, null, null, null, null, null,
            wordInfo.wordInfoSpellList,
            null,
            wordInfo.wordPhonics,
            wordInfo.english,
            null,
            wordInfo.wordSplit,
            null, null
        )
    }

    /**
     * Every resume reloads the data, so returning to the fragment fetches the list again before
     * the timer continues.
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
     * The timer is cancelled before the fragment is torn down, so it does not keep running
     * afterwards.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * The list-mode model is the one handed to BaseFragment, in both modes.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * 添加进词书
     */
    fun addBook() {
        // The id comes from wordDetail, or else from the selected item's vocabularyId. The
        // starting isCustom follows the same chain and defaults to 1. IntRef holds the value that
        // the success listener flips: 1 becomes 2, which selects the icon and shows the added
        // toast, and 2 becomes 1, which deselects it.
        if (!isFromTextbook) {
            val wordDetail = model.wordDetail
            val infoId = wordDetail?.id ?: model?.getSelectedContent()?.vocabularyId
            val isCustom = Ref.IntRef()
            isCustom.element =
                wordDetail?.isCustom ?: model?.getSelectedContent()?.isCustom ?: 1
            infoId?.let {
                model.customBookAddWord(it, listener = {
                    isCustom.element = if (isCustom.element == 1) 2 else 1
                    if (isCustom.element == 2) {
                        viewBinding.ivAddBook.isSelected = true
                        ToasterUtilsI.success("加入生词成功！")
                    } else {
                        viewBinding.ivAddBook.isSelected = false
                        ToasterUtilsI.success("移出生词成功！")
                    }
                    model.contentSuccess.value = true
                })
            }
        } else {
            // Textbook mode prefers modelSignle.word over currentWord, both for the id and for the
            // starting flag. This branch does not post contentSuccess, so no redraw follows.
            val word = modelSignle.word
            val infoId = word?.id ?: modelSignle?.currentWord?.infoId
            val isCustom = Ref.IntRef()
            isCustom.element =
                word?.isCustom ?: modelSignle?.currentWord?.isCustom ?: 1
            infoId?.let {
                modelSignle.customBookAddWord(it, listener = {
                    isCustom.element = if (isCustom.element == 1) 2 else 1
                    if (isCustom.element == 2) {
                        viewBinding.ivAddBook.isSelected = true
                        ToasterUtilsI.success("加入生词成功！")
                    } else {
                        viewBinding.ivAddBook.isSelected = false
                        ToasterUtilsI.success("移出生词成功！")
                    }
                })
            }
        }

    }

    /**
     * 标记为熟词
     */
    fun addKnow() {
        // For isFamiliar, a value of 1 means not familiar. Any other value, including 2, takes the
        // removal path: the flag is set to 1 and the word is deleted by familiarId. A value of 1
        // sets the flag to 2 and calls addHomeGXCK with type 2. The local flag changes before the
        // request returns, while the icon is selected only in the success callback.
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean != null) {
                    //标记为熟词
                    if (bean.isFamiliar != 1) {
                        bean.isFamiliar = 1
                        model.deleteWordInBook(bean.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        bean.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            "", bean.vocabularyObject?.wordsCode,
                            bean.vocabularyId
                                ?: "", 2
                        ) {
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) SLCTSDialog().show(childFragmentManager)
                            viewBinding.ivAddKnow.isSelected = true

                        }
                    }

                    model.contentSuccess.value = true
                }

            } else {
                val wordDetail = model.wordDetail
                if (wordDetail != null) {
                    //标记为熟词
                    if (wordDetail.isFamiliar != 1) {
                        wordDetail.isFamiliar = 1
                        model.deleteWordInBook(wordDetail.familiarId ?: "")
                        viewBinding.ivAddKnow.isSelected = false
                    } else {
                        wordDetail.isFamiliar = 2
                        model.addHomeGXCK(
                            2,
                            "",
                            wordDetail.wordsCode,
                            wordDetail.id ?: "",
                            2
                        ) {
                            // Keeps the id of the first added record when the result is a list of
                            // the add bean, so a later removal can delete by it. Any other result
                            // leaves familiarId null.
                            wordDetail.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                            ToasterUtilsI.success("添加熟词成功")
                            if (currentSetting?.slcts == 1) {
                                SLCTSDialog().show(childFragmentManager)
                                viewBinding.ivAddKnow.isSelected = true

                            }

                        }

                    }
                    model.contentSuccess.value = true
                }


            }
        } else {
            // When both currentWord and word are set, each is toggled on its own and each posts
            // contentSuccess.
            modelSignle.currentWord?.let { wordDetail ->
                //标记为熟词
                if (wordDetail.isFamiliar != 1) {
                    wordDetail.isFamiliar = 1
                    model.deleteWordInBook(wordDetail.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    wordDetail.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        "",
                        wordDetail.english,
                        wordDetail.infoId
                            ?: "",
                        2
                    ) {
                        wordDetail.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting?.slcts == 1) SLCTSDialog().show(childFragmentManager)
                        viewBinding.ivAddKnow.isSelected = true

                    }


                }

                model.contentSuccess.value = true
            }
            modelSignle.word?.let { wordDetail ->
                //标记为熟词
                if (wordDetail.isFamiliar != 1) {
                    wordDetail.isFamiliar = 1
                    model.deleteWordInBook(wordDetail.familiarId ?: "")
                    viewBinding.ivAddKnow.isSelected = false
                } else {
                    wordDetail.isFamiliar = 2
                    model.addHomeGXCK(
                        2,
                        "",
                        wordDetail.wordsCode,
                        wordDetail.id ?: "",
                        2
                    ) {
                        wordDetail.familiarId = ((it as? ArrayList<*>)?.firstOrNull() as? ReciteWordBookVocabularyAddWordBookVocabularyBean)?.id
                        ToasterUtilsI.success("添加熟词成功")
                        if (currentSetting?.slcts == 1) SLCTSDialog().show(childFragmentManager)
                        viewBinding.ivAddKnow.isSelected = true
                    }

                }
                model.contentSuccess.value = true
            }

        }
    }

    /**
     * 标记收藏
     */
    fun addLick(it: StateListImageView) {

        // Same toggle as addKnow, using isFavorites, favoritesId and addHomeGXCK type 3. Here the
        // icon is set right after the local flag changes, without waiting for the request. On
        // removal the flag was just set to 1, so the icon becomes unselected.
        if (!isFromTextbook) {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent()
                if (bean != null) {
                    if (bean.isFavorites != 1) {
                        bean.isFavorites = 1
                        model.deleteWordInBook(bean.favoritesId ?: "")
                        it.isSelected = bean.isFavorites == 2
                    } else {
                        bean.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            "",
                            bean.vocabularyObject?.wordsCode,
                            bean.vocabularyId
                                ?: "",
                            2,
                            listener = { id ->
                                ToasterUtilsI.success("收藏成功！")
                                bean.favoritesId = id as? String
                            })
                        it.isSelected = bean.isFavorites == 2
                    }
                }
            } else {
                val wordDetail = model.wordDetail
                if (wordDetail != null) {
                    if (wordDetail.isFavorites != 1) {
                        wordDetail.isFavorites = 1
                        model.deleteWordInBook(wordDetail.favoritesId ?: "")
                        it.isSelected = wordDetail.isFavorites == 2
                    } else {
                        wordDetail.isFavorites = 2
                        model.addHomeGXCK(
                            3,
                            "",
                            wordDetail.wordsCode,
                            wordDetail.id ?: "",
                            2,
                            listener = { id ->
                                ToasterUtilsI.success("收藏成功！")
                                wordDetail.favoritesId = id as? String
                            })
                        it.isSelected = wordDetail.isFavorites == 2
                    }
                    model.contentSuccess.value = true

                }
            }
        } else {
            // Textbook mode toggles currentWord and word independently when both exist. Only the
            // word branch posts contentSuccess.
            modelSignle.currentWord?.let { currentWord ->
                if (currentWord.isFavorites != 1) {
                    currentWord.isFavorites = 1
                    model.deleteWordInBook(currentWord.favoritesId ?: "")
                    it.isSelected = currentWord.isFavorites == 2
                } else {
                    currentWord.isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        "",
                        currentWord.english,
                        currentWord.infoId ?: "",
                        2,
                        listener = { id ->
                            ToasterUtilsI.success("收藏成功！")
                            currentWord.favoritesId = id as? String
                        })
                    it.isSelected = currentWord.isFavorites == 2
                }
            }
            modelSignle.word?.let { word ->
                if (word.isFavorites != 1) {
                    word.isFavorites = 1
                    model.deleteWordInBook(word.favoritesId ?: "")
                    it.isSelected = word.isFavorites == 2
                } else {
                    word.isFavorites = 2
                    model.addHomeGXCK(
                        3,
                        "",
                        word.wordsCode,
                        word.id ?: "",
                        2,
                        listener = { id ->
                            ToasterUtilsI.success("收藏成功！")
                            word.favoritesId = id as? String
                        })
                    it.isSelected = word.isFavorites == 2
                }
                model.contentSuccess.value = true
            }

        }
    }

    /**
     * Builds the fragment with its arguments. The keys here are the ones onCreate reads, so the
     * two must change together.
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
        ) =
            NatrualSpellFragment().apply {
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

    var bean: ZiRanPingDuBean? = null

    var json: String? = null
    var reStart = 0
}
