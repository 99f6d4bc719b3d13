/*
 * Shows one word's root-and-affix breakdown. onCreate reads the launch arguments and onViewCreated
 * wires the LiveData observers. Every onResume then fetches the word: from DetailJDActivity2Model2
 * normally, or, when opened from a textbook, by loading the unit's word list and taking the entry
 * at the position held by WordExpansionActivity. Each data source has its own setContent overload,
 * which stores the audio URLs on the model, fills the word, phonetic and meaning views, and hands
 * the rootAffix JSON to setWordRootAdapter. getSomeIpaData pages same-spelling words in this book
 * and, on reaching the last page, chains to getOtherIpaData for other books; both share the
 * pageSome/pageOther counters with their "look more" click handlers.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.activity.WordExpansionActivity
import com.welvalor.memorizewords.adapter.ItemEtymologyWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemExampleSentenceWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemFixedPhraseWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemSomeWordRootWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemSpellSentenceAdapter
import com.welvalor.memorizewords.adapter.ItemWordDeformationWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemWordZRPDIpaWordExpansionAdapter
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ExampleSentence
import com.welvalor.memorizewords.bean.FixedPhrase
import com.welvalor.memorizewords.bean.RootAffix
import com.welvalor.memorizewords.bean.WordSpoken
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentWordAffixesForWordExpansionBinding
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentExpansionBookName
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.jvm.JvmStatic

/**
 * Must be hosted by WordExpansionActivity, because the position helpers cast requireActivity() to
 * that class and would throw a ClassCastException under any other host.
 */
class WordForSomeWordRootFragment :
    BaseFragment<FragmentWordAffixesForWordExpansionBinding>() {

    var json: String? = null

    var bean: ZiRanPingDuBean? = null

    private var param2: String? = null

    /**
     * Fragment-scoped model that carries id, wordId and the sound URLs, and exposes the
     * contentSuccess, fxcydcda and sound LiveData observed in onViewCreated; getBaseModel also
     * returns it.
     */
    val model by viewModels<DetailJDActivity2Model2>()

    private val modelSignle by viewModels<WordsDetailActivityModel>()

    /**
     * Uses the same ViewModel class and the default key as modelSignle, so within this fragment
     * both delegates resolve to one shared instance.
     */
    private val modelWordDetail by viewModels<WordsDetailActivityModel>()

    private val mAdapter = NaturalSpellReadFragmentAdapter2()

    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()

    /**
     * Filled from the "infoId" argument, "" when missing; it becomes model.id, and the
     * contentSuccess observer branches on whether it is empty.
     */
    private var modelId = ""
    private var isSwitch = true

    private var itemWordZRPDIpaWordExpansionAdapter = ItemWordZRPDIpaWordExpansionAdapter()
    /**
     * One-based page for the in-book query. Page 1 replaces the adapter's list and any other value
     * appends to it; the tvLookMore click resets it to 1.
     */
    internal var pageSome = 1
    private var pageCountSome = 1

    private var itemWordZRPDIpaWordExpansionAdapterOther = ItemWordZRPDIpaWordExpansionAdapter()
    /**
     * Same paging rule as pageSome, applied to the other-books list in recyclerView1.
     */
    internal var pageOther = 1
    private var pageCountOther = 1

    private var isRelearning = false

    private var reStart = 0

    /**
     * 当前的第几个词汇了
     */
    private var position = 0

    /**
     * 是否从课本里面过来的
     */
    private var isFromTextbook = false

    /**
     * 记录精选模块的单元id
     */
    private var unitId = ""

    /**
     * 数据源
     */
    private val datas = mutableListOf<WordLexiconGetBookUnitWordBean.WordInfo>()

    /**
     * Size of datas after the most recent unit load.
     */
    private var totalCount = 0

    /**
     * Index into datas. It starts from the "current_position" argument but is overwritten from
     * WordExpansionActivity before every textbook detail lookup.
     */
    private var currentPosition = 0

    private val textColorZrpdTrans = arrayOf(-10066330, -62163, -15893761, -13775360, -31744)

    companion object {

        // The keys written here must match the ones onCreate reads back. For example,
        // newInstance("42", isFromTextbook = true, unitId = "u1") makes onResume take the textbook
        // path for unit "u1".
        @JvmStatic
        fun newInstance(
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
        ) =
            WordForSomeWordRootFragment().apply {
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
        // With no arguments bundle every field keeps its initializer, so modelId stays "" and the
        // empty-id branch of contentSuccess is taken.
        arguments?.let {
            modelId = (it.getString("infoId") ?: "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id") ?: ""
            // getInt returns 0 when the key is absent.
            currentPosition = it.getInt("current_position")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both "look more" rows and recyclerView1 start hidden; only setSomeBookIpaAdapter,
        // setOtherBookIpaAdapter or a last-page response make them visible again.
        viewBinding.tvLookMoreTips.visibility = View.GONE
        viewBinding.tvLookMore.visibility = View.GONE
        // A null book name leaves the quotation marks empty.
        viewBinding.tvRootDesc.text = "本书中同类单词《${currentExpansionBookName ?: ""}》"

        viewBinding.tvLookMoreTips1.visibility = View.GONE
        viewBinding.tvLookMore1.visibility = View.GONE
        viewBinding.recyclerView1.visibility = View.GONE

        // These model fields are set before any request is made; when currentBook is null,
        // learnDayId, userBooksId and englishBooksId keep whatever values they already had.
        model.run {
            currentBook?.let {
                learnDayId = it.did
                userBooksId = it.uid
                englishBooksId = it.eid
            }
            id = modelId
            wordId = modelId
        }
        // With an empty id the first selected content is shown through the KSBDC overload, and a
        // toast reports the plan finished when there is none. Otherwise wordDetail is rendered
        // through the ReciteVocabulary overload.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isEmpty()) {
                model.getSelectedContent()?.let {
                    setContent(it, null)
                } ?: ToasterUtilsI.warning("您已完成今日的学习计划")
            } else {
                model.wordDetail?.let {
                    setContent(null, it)
                }
            }
        }
        // Marks the root view selected and renders the currently selected content each time this
        // LiveData emits.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            model.getSelectedContent()?.let {
                setContent(it, null)
            }
            if (it?.size == 0) {
                return@observe
            }
        }

        model.sound.observe(
            viewLifecycleOwner
        ) {
            // Values of zero or below never start playback.
            if (it <= 0) {
                return@observe
            }
            // The 100 ms delay is posted on stvWord. model.soundUrl is read when the runnable
            // runs, so a setContent that lands inside that window changes which URL plays.
            viewBinding.stvWord.postDelayed({ MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback) }, 100)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen reloads the word rather than
        // relying on the earlier response.
        getData(true)
    }

    /**
     * The non-textbook path empties model.contents and then requests through model; the textbook
     * path goes through modelSignle instead.
     */
    private fun getData(isRefresh: Boolean) {
        if (!isFromTextbook) {
            model.contents.clear()
            model.getWordDetail2()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    /**
     * 获取基础词汇书籍单元词汇列表
     */
    private fun wordLexiconGetBookUnitWord() {
        unitId.let {
            modelSignle.wordLexiconGetBookUnitWord(it) {
                // A null response or null list leaves datas and the screen as they were; otherwise
                // the list is replaced as a whole before the detail lookup.
                it?.wordInfoList?.run {
                    //重置数据源
                    datas.clear()
                    datas.addAll(this)

                    totalCount = datas.size

                    //获取基础词汇详情
                    wordLexiconGetWordInfo()
                }
            }
        }
    }

    /**
     * 获取当前位置的单词详情
     */
    private fun wordLexiconGetWordInfo() {
        // Syncs from the activity first. For example, with 10 words and an activity position of
        // 10, the size check fails and the previous word stays on screen.
        getCurrentPostion()
        if (datas.size > currentPosition) {
            // Entries without an infoId are skipped silently.
            datas.getOrNull(currentPosition)?.infoId?.let {
                modelSignle.wordLexiconGetWordInfo(it) {
                    setContent(it)
                }
                modelSignle.getHomeKSBDCBJ(it, true)
            }
        }
    }

    /**
     * Callers pass exactly one of the two beans; each non-null one is rendered in turn into the
     * same views.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean? = null,
        item2: ReciteVocabularyListGetWordBean? = null,
    ) {
        item?.run {
            val wordsCode = vocabularyObject?.wordsCode
            val pronUk = vocabularyObject?.pronUk ?: ""
            val url1 = vocabularyObject?.soundUs ?: vocabularyObject?.soundUk
            val familiar = this.isFamiliar
            val favorites = this.isFavorites
            // Prefers the US URL and falls back to UK. When US playback is off and the UK URL
            // differs, UK replaces it. With soundUs "a" and soundUk "b", the setting on gives "a"
            // and off gives "b"; if soundUs is null, both give "b".
            if (url1 != model.soundUrl) {
                model.soundUrl = url1 ?: ""
                model.soundUrlUs = url1 ?: ""
            }
            val url2 = vocabularyObject?.soundUk
            if (!getIsPlayUsPhonetic() && url2 != model.soundUrl) {
                model.soundUrl = url2 ?: ""
                model.soundUrlUk = url2 ?: ""
            }
            // Whatever was chosen above, soundUrlUs and soundUrlUk end up as the raw fields, or ""
            // when missing.
            model.soundUrlUs = vocabularyObject?.soundUs ?: ""
            model.soundUrlUk = vocabularyObject?.soundUk ?: ""

            viewBinding.stvWord.text = wordsCode
            // rootAffix is a JSON string. When it is null only stvWord is updated, and the
            // phonetic and meaning views keep the previous word's text.
            val finesseWordMore = vocabularyObject?.finesseWordMore?.rootAffix
            if (finesseWordMore == null) {
                //如果词根为空就不展示词根了
                viewBinding.tvNoData.visibility = View.VISIBLE
            } else {
                if (vocabularyObject?.finesseWordMore?.rootAffix == null) {
                    viewBinding.tvNoData.visibility = View.VISIBLE
                } else {
                    viewBinding.tvNoData.visibility = View.GONE
                    viewBinding.stvWord.text = wordsCode
                    // A missing pronUk renders as "//".
                    viewBinding.stvPhonetic.text = "/$pronUk/"
                    // The translation goes on a second line only when it is non-empty. For
                    // example, wordsName "n." with translation "book" gives "n.\nbook", while an
                    // empty translation gives just "n.".
                    viewBinding.stvMean.text =
                        "${vocabularyObject?.wordsName ?: ""}${if (vocabularyObject?.translation.isNullOrEmpty()) "" else "\n${vocabularyObject?.translation}"}"

                    vocabularyObject?.finesseWordMore?.rootAffix.let {
                        setWordRootAdapter(it, wordsCode)
                    }
                }
            }
        }
        // Same flow as the item branch, but the fields sit on the bean itself rather than under
        // vocabularyObject.
        item2?.run {
            val wordsCode = this.wordsCode
            val pronUk = this.pronUk ?: ""
            val url1 = this.soundUs ?: this.soundUk
            val familiar = this.isFamiliar
            val favorites = this.isFavorites
            if (url1 != model.soundUrl) {
                model.soundUrl = url1 ?: ""
            }
            val url2 = this.soundUk
            if (!getIsPlayUsPhonetic() && url2 != model.soundUrl) {
                model.soundUrl = url2 ?: ""
            }
            model.soundUrlUs = this.soundUs ?: ""
            model.soundUrlUk = this.soundUk ?: ""

            viewBinding.stvWord.text = wordsCode
            if (this.finesseWordMore?.rootAffix == null) {
                //如果词根为空就不展示词根了
                viewBinding.tvNoData.visibility = View.VISIBLE
            } else {
                if (this.finesseWordMore?.rootAffix == null) {
                    viewBinding.tvNoData.visibility = View.VISIBLE
                } else {
                    viewBinding.tvNoData.visibility = View.GONE
                    viewBinding.stvWord.text = wordsCode
                    viewBinding.stvPhonetic.text = "/$pronUk/"
                    viewBinding.stvMean.text =
                        "${this.wordsName ?: ""}${if (this.translation.isNullOrEmpty()) "" else "\n${this.translation}"}"

                    setWordRootAdapter(this.finesseWordMore?.rootAffix, wordsCode)
                }
            }
        }
    }

    /**
     * Takes the entry selected in naturalPhonicsHelper; that index must be within getZRPDDatas()
     * or the lookup throws. It shows tvLookMore and immediately requests page 1 of in-book words.
     */
    private fun setSomeBookIpaAdapter() {
        val zrpdDatas = naturalPhonicsHelper.getZRPDDatas()
        val ref = zrpdDatas[naturalPhonicsHelper.getZRPDAdapterSelPos()]
        viewBinding.tvLookMore.apply {
            visibility = View.VISIBLE
            setOnClickListener(object : View.OnClickListener {
                // Each listener object keeps its own timestamp, and calling this method again
                // installs a fresh listener whose timestamp starts at 0.
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    // 500ms 内的重复点击不处理
                    val now = System.currentTimeMillis()
                    // For example, clicks at 1000 and 1300 ms: the second is dropped (300 < 500).
                    // A click at 1600 ms is accepted, since 600 ms have passed since the last
                    // accepted click.
                    if (now - lastClickTime < 500L) {
                        return
                    }
                    lastClickTime = now
                    pageSome = 1
                    // Clearing the list and resetting pageSome to 1 makes the callback rebuild the
                    // list rather than append to it.
                    itemWordZRPDIpaWordExpansionAdapter.setList(null)
                    visibility = View.GONE
                    viewBinding.tvLookMoreTips.visibility = View.GONE
                    getSomeIpaData(ref)
                }
            })
        }
        getSomeIpaData(ref)
    }

    /**
     * Unlike the in-book version, it also makes recyclerView1 visible before loading page 1 with
     * the other-books type.
     */
    private fun setOtherBookIpaAdapter() {
        val zrpdDatas = naturalPhonicsHelper.getZRPDDatas()
        val ref = zrpdDatas[naturalPhonicsHelper.getZRPDAdapterSelPos()]
        viewBinding.tvLookMore1.visibility = View.VISIBLE
        viewBinding.recyclerView1.visibility = View.VISIBLE
        viewBinding.tvLookMore1.apply {
            setOnClickListener(object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View) {
                    // 500ms 内的重复点击不处理
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime < 500L) {
                        return
                    }
                    lastClickTime = now
                    pageOther = 1
                    itemWordZRPDIpaWordExpansionAdapterOther.setList(null)
                    visibility = View.GONE
                    viewBinding.tvLookMoreTips1.visibility = View.GONE
                    getOtherIpaData(ref)
                }
            })
        }
        getOtherIpaData(ref)
    }

    /**
     * 请求本书中是否存在与所选同词根展开显示的单词
     */
    fun getSomeIpaData(wordInfo: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
        // wordRoot is shared with getOtherIpaData, so it shows the spelling of whichever request
        // ran last. The query passes type 1 for the in-book search.
        viewBinding.wordRoot.text = wordInfo.spellEn ?: ""
        model.wordExpansionIpaQuery(
            pageSome,
            wordInfo.spellEn ?: "", wordInfo.spellIpa ?: "", 1, {
                // True only when the response's pages value equals the page just requested. For
                // example, pages 1 with pageSome 1 loads other books right away, while pages 3
                // with pageSome 1 does not.
                val b = (it != null && it.pages == pageSome)
                if (b) {
                    viewBinding.tvLookMoreTips.visibility = View.VISIBLE
                    // The in-book button is relabeled and recolored, then the other-books query is
                    // chained.
                    viewBinding.tvLookMore.apply {
                        text = "以下书外同类单词"
                        setTextColor(0xFF3D3D3D.toInt())
                    }
                    setOtherBookIpaAdapter()
                }

                if (pageSome == 1) {
                    itemWordZRPDIpaWordExpansionAdapter.apply {
                        setAffix(wordInfo.spellEn ?: "")
                        // The adapter and layout manager are detached before new ones are
                        // attached, so the list rebinds from scratch on each page-1 load.
                        viewBinding.recyclerView.adapter = null
                        viewBinding.recyclerView.layoutManager = null
                        viewBinding.recyclerView.run {
                            layoutManager =
                                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                            adapter = this@apply
                            // itemDecorationCount persists across loads, so the spacing decoration
                            // is added only once.
                            if (itemDecorationCount < 1) {
                                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(6f)))
                            }
                        }
                        // A null response clears the list.
                        setList(it?.list)
                        setOnItemClickListener { adapter, view, position ->
                            val item = itemWordZRPDIpaWordExpansionAdapter.data[position]
                            // A missing infoId is sent as "". The fetched detail replaces the top
                            // section through the ReciteVocabulary overload.
                            val id = item.infoId ?: ""
                            model.getWordDetail(id) {
                                setContent(null, it)
                            }
                        }
                    }
                } else {
                    // Later pages append, and a null list adds nothing.
                    it?.list?.let {
                        itemWordZRPDIpaWordExpansionAdapter.addData(it)
                    }
                }
            }, { ToasterUtilsI.warning(it.message) })
    }

    /**
     * 请求其余书中与所选同词根展开显示的单词
     */
    fun getOtherIpaData(wordInfo: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
        // Mirrors getSomeIpaData with type 2 and recyclerView1, but the last page only shows
        // tvLookMoreTips1 and hides tvLookMore1; nothing further is chained.
        viewBinding.wordRoot.text = wordInfo.spellEn ?: ""
        model.wordExpansionIpaQuery(
            pageOther,
            wordInfo.spellEn ?: "", wordInfo.spellIpa ?: "", 2, {
                val b = (it
                    ?: null) != null && it != null && it.pages == pageOther
                if (b) {
                    viewBinding.tvLookMoreTips1.visibility = View.VISIBLE
                    viewBinding.tvLookMore1.visibility = View.GONE
                }
                if (pageOther == 1) {
                    itemWordZRPDIpaWordExpansionAdapterOther.apply {
                        setAffix(wordInfo.spellEn ?: "")
                        viewBinding.recyclerView1.adapter = null
                        viewBinding.recyclerView1.layoutManager = null
                        viewBinding.recyclerView1.run {
                            layoutManager =
                                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                            adapter = this@apply
                            if (itemDecorationCount < 1) {
                                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(6f)))
                            }
                        }
                        setList(it?.list)
                        setOnItemClickListener { adapter, view, position ->
                            val item = itemWordZRPDIpaWordExpansionAdapterOther.data[position]
                            val id = item.infoId ?: ""
                            model.getWordDetail(id) {
                                setContent(null, it)
                            }
                        }
                    }
                } else {
                    it?.list?.let {
                        itemWordZRPDIpaWordExpansionAdapterOther.addData(it)
                    }
                }
            }, { ToasterUtilsI.warning(it.message) })
    }

    /**
     * Also stores the bean on modelSignle.currentWord, then fills the same views as the other
     * overload, using english, phoneticEn and chinese.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        modelSignle.currentWord = wordInfo
        val phoneticEnAudio = wordInfo?.phoneticEnAudio
        // The US URL is preferred with the UK URL as fallback; when US playback is off, the UK
        // URL is used.
        model.soundUrl = (if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: phoneticEnAudio else phoneticEnAudio) ?: ""
        // Unlike soundUrl, these two are set straight from their own fields, with "" when missing.
        model.soundUrlUs = wordInfo?.phoneticUsAudio ?: ""
        model.soundUrlUk = wordInfo?.phoneticEnAudio ?: ""
        viewBinding.stvWord.text = wordInfo?.english
        //这里需要适配一下解析的数据
        wordInfo?.run {
            assmbaleData(this)
        }

        // As in the other overload, a null rootAffix leaves the phonetic and meaning views
        // untouched.
        if (wordInfo?.finesseWordMore?.rootAffix == null) {
            //如果词根为空就不展示词根了
            viewBinding.tvNoData.visibility = View.VISIBLE
        } else {
            if (wordInfo?.finesseWordMore?.rootAffix == null) {
                viewBinding.tvNoData.visibility = View.VISIBLE
            } else {
                viewBinding.tvNoData.visibility = View.GONE
                viewBinding.stvWord.text = wordInfo?.english
                viewBinding.stvPhonetic.text = "/${wordInfo?.phoneticEn}/"
                viewBinding.stvMean.text =
                    "${wordInfo?.chinese ?: ""}${if (wordInfo?.translation.isNullOrEmpty()) "" else "\n${wordInfo?.translation}"}"

                wordInfo?.finesseWordMore?.rootAffix.let {
                    setWordRootAdapter(it, wordInfo?.english)
                }
            }
        }
    }

    /**
     * Only the listed fields are carried over, and english is mapped to wordsCode. Every other
     * field keeps its constructor default.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        // The let receiver here is the fragment, so the block only builds and returns the new
        // bean.
        return let {
            ReciteVocabularyListGetWordBean(
                phoneticUsSplit = wordInfo.phoneticUsSplit,
                phoneticEnAudio = wordInfo.phoneticEnAudio,
                phoneticUsAudio = wordInfo.phoneticUsAudio,
                wordInfoSpellList = wordInfo.wordInfoSpellList,
                wordPhonics = wordInfo.wordPhonics,
                wordsCode = wordInfo.english,
                wordSplit = wordInfo.wordSplit
            )
        }
    }

    /**
     * 自然拼读解码适配器
     */
    private val itemSpellSentenceAdapter = ItemSpellSentenceAdapter()

    fun setWordSpokenAdapter(wordInfo: WordLexiconGetWordInfoBean?, type: Int = 1, english: String?) {
    }

    /**
     * Null or "" returns null without calling Gson; otherwise the JSON array is parsed into a
     * List<FixedPhrase>.
     */
    fun json2EntityForWordFixedPhrase(str: String?): List<FixedPhrase>? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return GsonUtils.fromJson<List<FixedPhrase>>(
            str,
            GsonUtils.getListType(FixedPhrase::class.java)
        )
    }

    /**
     * Same empty-string rule as the phrase parser, with ExampleSentence as the element type.
     */
    fun json2EntityForWordExampleSentence(str: String?): List<ExampleSentence>? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return GsonUtils.fromJson<List<ExampleSentence>>(
            str,
            GsonUtils.getListType(ExampleSentence::class.java)
        )
    }

    /**
     * 词汇记忆短语适配器
     */
    private val itemFixedPhraseWordExpansionAdapter = ItemFixedPhraseWordExpansionAdapter()

    /**
     * 词汇记忆例句适配器
     */
    private val itemExampleSentenceWordExpansionAdapter =
        ItemExampleSentenceWordExpansionAdapter()

    /**
     * 同源单词适配器
     */
    private val itemEtymologyWordExpansionAdapter = ItemEtymologyWordExpansionAdapter()

    private var wordSpoken: WordSpoken? = null

    fun setWordSpokenAdapter1(
        wordInfo: KSBDCResponse.ListBean.VocabularyObject?,
        type: Int = 1,
        english: String?,
    ) {
    }

    fun setWordSpokenAdapter2(
        wordInfo: ReciteVocabularyListGetWordBean?,
        type: Int = 1,
        english: String?,
    ) {
    }

    /**
     * Same empty-string rule, parsing a JSON array of plain strings.
     */
    fun json2EntityForWordDeformation(str: String?): List<String>? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return GsonUtils.fromJson<List<String>>(
            str,
            GsonUtils.getListType(String::class.java)
        )
    }

    /**
     * 词形变化适配器
     */
    private var itemWordDeformationWordExpansionAdapter =
        ItemWordDeformationWordExpansionAdapter()

    /**
     * 词根词源
     */
    private var itemSomeWordRootWordExpansionAdapter = ItemSomeWordRootWordExpansionAdapter()

    /**
     * Parses a single JSON object rather than an array; null or "" returns null.
     */
    fun json2EntityForWordRoot(str: String?): RootAffix? {
        if (str.isNullOrEmpty()) {
            return null
        }
        return GsonUtils.fromJson<RootAffix>(
            str,
            GsonUtils.getType(RootAffix::class.java)
        )
    }

    /**
     * The apply receiver is the parsed RootAffix, which may be null; explain is printed after the
     * word and a colon.
     */
    fun setWordRootAdapter(wordInfo: String?, wordEnglish: String?) {
        json2EntityForWordRoot(wordInfo).apply {
            viewBinding.rvWordAffixes.adapter = itemSomeWordRootWordExpansionAdapter
            viewBinding.tvWordMean.text = "$wordEnglish:${this?.explain}"
            viewBinding.rvWordAffixes.run {
                // The decoration is added only once, because this method runs for every word
                // shown.
                if (itemDecorationCount < 1) {
                    addItemDecoration(
                        BaseItemDecoration(
                            SizeUtils.dp2px(10f),
                            SizeUtils.dp2px(4f)
                        )
                    )
                }
            }
            // Removes the parsed list's final element in place, since Gson builds an ArrayList for
            // a List type. When affixList is null the adapter keeps the previous word's data.
            this?.affixList?.run {
                (this as MutableList<*>).removeLastOrNull()
                itemSomeWordRootWordExpansionAdapter.setList(this)
            }

            // 将除最后一项外每个Item的origin字段合并成一个字符串
            val some = itemSomeWordRootWordExpansionAdapter.data.dropLast(1)
            val customRule = some.joinToString("") { "${it.origin}\n" }
            viewBinding.tvWordAffixesInfo.text = customRule
        }
    }

    fun setWordDeformationAdapter(wordInfo: String?) {
    }

    /**
     * 同步当前位置到 WordExpansionActivity
     */
    fun setCurrentPostion(currentPosition: Int) {
        (requireActivity() as WordExpansionActivity).currentPosition = currentPosition
    }

    /**
     * 从 WordExpansionActivity 读取当前位置
     */
    fun getCurrentPostion() {
        // Reads the activity's position on each call, so all fragments under WordExpansionActivity
        // share one index.
        this.currentPosition = (requireActivity() as WordExpansionActivity).currentPosition
    }

    /**
     * Built at construction with a reference to this fragment and handed to every
     * MediaPlayerUtils.play call from the sound observer.
     */
    val mediaPlayerCallback = WordForSomeWordRootFragmentSoundCompletionCallback(this)

    /**
     * Hands BaseFragment the same DetailJDActivity2Model2 instance that this fragment uses for its
     * requests.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * 自然拼读解码
     */
    private val naturalPhonicsHelper = NaturalPhonicsHelper()

}
