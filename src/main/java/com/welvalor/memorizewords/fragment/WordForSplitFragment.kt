/*
 * Shows one word with its phonetic split and, for the selected phoneme, two paged lists of words
 * with the same sound: one from the current book and one from outside it. onCreate reads the
 * launch arguments and onViewCreated wires SplitPronounceHelper, the play button and the model
 * observers. Each onResume reloads the word, either through model.getWordDetail2 with the
 * contentSuccess observer or through the unit word list and the single-word lookup. Both paths end
 * in a setContent overload that sets the sound URLs, the word text and the split data, then calls
 * setSomeBookIpaAdapter. The in-book list opens the out-of-book list when its last page or an
 * empty first page is reached; the two page counters and the position shared with
 * WordExpansionActivity hold the state between calls.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import android.media.MediaPlayer
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordExpansionActivity
import com.welvalor.memorizewords.adapter.ItemEtymologyWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemExampleSentenceWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemFixedPhraseWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemSpellSentenceAdapter
import com.welvalor.memorizewords.adapter.ItemSplitPhoneticWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemWordDeformationWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemWordRootWordExpansionAdapter
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ExampleSentence
import com.welvalor.memorizewords.bean.FixedPhrase
import com.welvalor.memorizewords.bean.RootAffix
import com.welvalor.memorizewords.bean.WordSpoken
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentPhoneticLinkageForWordExpansionBinding
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getCurrentExpansionBookName
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.activity.WordsDetailPhoneticAudioCallback
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.SplitPronounceHelper
import com.welvalor.memorizewords.utils.ToasterUtilsI
import kotlin.jvm.JvmStatic

class WordForSplitFragment : BaseFragment<FragmentPhoneticLinkageForWordExpansionBinding>() {
    /**
     * Shared view model: it holds the sound URLs, the book ids and the content that the observers
     * below read, and it runs the phonetic link queries for both word lists.
     */
    val model: DetailJDActivity2Model2 by viewModels()
    private val modelSignle: WordsDetailActivityModel by viewModels()
    private val modelWordDetail: WordsDetailActivityModel by viewModels()
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()
    /**
     * Filled from the "infoId" argument and copied into both model.id and model.wordId in
     * onViewCreated; when it is empty, contentSuccess falls back to model.getSelectedContent().
     */
    private var modelId: String = ""
    private var isSwitch: Boolean = true
    private var isRelearning: Boolean = false
    /**
     * Chooses the loading path in getData: true loads the unit word list through modelSignle,
     * false loads the word through model.getWordDetail2.
     */
    private var isFromTextbook: Boolean = false

    var bean: ZiRanPingDuBean? = null
    private var param2: String? = null
    private var itemSplitPhoneticWordExpansionAdapter = ItemSplitPhoneticWordExpansionAdapter()

    private var itemSplitPhoneticWordExpansionAdapterOther = ItemSplitPhoneticWordExpansionAdapter()


    private var unitId: String = ""
    /**
     * Index into datas of the word to show. The argument sets it first, but getCurrentPostion
     * replaces it with WordExpansionActivity's value before each single-word lookup.
     */
    private var currentPosition: Int = 0
    private var position: Int = 0

    // ★ 音素拆分助手
    private val splitPronounceHelper = SplitPronounceHelper()

    /**
     * Clears the play icon's selected state once automatic playback ends; the model.sound observer
     * passes this callback, while the play button builds its own equivalent callback.
     */
    val mediaPlayerCallback = object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            viewBinding.ivPlayPhonetic.isSelected = false
        }
    }

    /**
     * pageSome and pageOther are the next page to request for the in-book and out-of-book lists;
     * pageCountSome and pageCountOther keep the last page count the server returned, and they
     * start at 1 so that one "more" click already passes the end.
     */
    var pageSome = 1
    private var pageCountSome = 1
    var pageOther = 1
    private var pageCountOther = 1

    private var totalCount = 0
    /**
     * Word list of the current unit, filled only on the textbook path; totalCount mirrors its size
     * after each load.
     */
    private val datas: MutableList<WordLexiconGetBookUnitWordBean.WordInfo> = ArrayList()
    private val itemSpellSentenceAdapter = ItemSpellSentenceAdapter()
    private val itemFixedPhraseWordExpansionAdapter = ItemFixedPhraseWordExpansionAdapter()
    private val itemExampleSentenceWordExpansionAdapter = ItemExampleSentenceWordExpansionAdapter()
    private val itemEtymologyWordExpansionAdapter = ItemEtymologyWordExpansionAdapter()
    private val textColorZrpdTrans = arrayOf(0xFF666666.toInt(), 0xFFFF0D2D.toInt(), 0xFF0D7AFF.toInt(), 0xFF2DCE00.toInt(), 0xFFFF8400.toInt())
    private var itemWordDeformationWordExpansionAdapter = ItemWordDeformationWordExpansionAdapter()
    private var itemWordRootWordExpansionAdapter = ItemWordRootWordExpansionAdapter()

    var json: String? = null
    private var reStart: Int = 0

    private var wordSpoken: WordSpoken? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must match those written in newInstance; missing keys fall back to these
        // defaults, and with no arguments at all the field initial values stay in place.
        arguments?.let {
            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
        }
    }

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
            WordForSplitFragment().apply {
                // The modelId value is stored under "infoId", the key onCreate reads it from.
                arguments = Bundle().apply {
                    putString("infoId", modelId)
                    putBoolean("is_switch_spell_practice", isSwitch)
                    putBoolean("is_relearning", isRelearning)
                    // 传递所有必需的参数
                    putBoolean("is_from_textbook", isFromTextbook)
                    putString("unit_id", unitId)
                    putInt("current_position", currentPosition)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ★ 初始化拆分与发音交互
        splitPronounceHelper.init2(
            viewBinding = viewBinding.recyclerViewPhoneticSplit,
            stvPhonetic = viewBinding.stvSelectedPhonetic,
            onItemClick = { phonic ->
                viewBinding.stvSelectedPhonetic.text = "/$phonic/"
                model.wordEsotericaGetPhoneticInfo(phonic) { list ->
                    if (list == null) {
                        // 加载更多tips
                        viewBinding.tvLookMoreTips.visibility = View.VISIBLE
                        viewBinding.tvLookMore.text = "以下书外同类单词"
                        viewBinding.tvLookMore.setTextColor(0xFF3D3D3D.toInt())
                        setOtherBookIpaAdapter()
                    } else {
                        setSomeBookIpaAdapter()
                    }
                }
            },
            onPhoneticVideoClick = {
                model.wordEsotericaGetPhoneticInfo(it, WordsDetailPhoneticAudioCallback)
            }
        )

        viewBinding.apply {
            tvLookMoreTips.visibility = View.GONE
            tvLookMore.visibility = View.GONE
            tvRootDesc.text = "本书中同类单词《${getCurrentExpansionBookName() ?: ""}》"
            tvLookMoreTips1.visibility = View.GONE
            tvLookMore1.visibility = View.GONE
            recyclerView1.visibility = View.GONE
        }
        // 预设 model 的初始状态
        getCurrentBook()?.let { book ->
            model.learnDayId = book.did
            model.userBooksId = book.uid
            model.englishBooksId = book.eid
        }
        model.id = modelId
        model.wordId = modelId

        viewBinding.ivPlayPhonetic.setOnClickListener {
            // Stops any pending sound job on the model before manual playback, so it does not
            // overlap the sound the user asked for.
            model.soundJob?.cancel()
            viewBinding.ivPlayPhonetic.isSelected = true
            MediaPlayerUtils.getInstance().play(
                model.soundUrl, object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        viewBinding.ivPlayPhonetic.isSelected = false
                    }
                }
            )
        }

        // When no word id was given, the page shows the model's selected content, and a null
        // selection means the daily plan is finished and only a warning is shown. With an id, the
        // fetched wordDetail is shown, and nothing happens if it is still null.
        model.contentSuccess.observe(viewLifecycleOwner) {
            if (model.id.isNullOrEmpty()) {
                val selectedContent = model.getSelectedContent()
                if (selectedContent == null) {
                    ToasterUtilsI.warning("您已完成今日的学习计划")
                } else {
                    setContent(selectedContent, null)
                }
            } else {
                model.wordDetail?.let {
                    setContent(null, it)
                }
            }
        }
        // Marks the root view as selected and redraws from the selected content; nothing is
        // redrawn when there is none.
        model.fxcydcda.observe(viewLifecycleOwner) {
            viewBinding.root.isSelected = true
            val selectedContent = model.getSelectedContent()
            if (selectedContent != null) setContent(selectedContent, null)

            it.size
        }

        model.sound
            .observe(viewLifecycleOwner) {
                // Values of zero or less do not trigger playback. Positive values play
                // model.soundUrl after a 100 ms delay posted on the word view.
                if (it <= 0) return@observe
                viewBinding.stvWord.postDelayed({
                    viewBinding.ivPlayPhonetic.isSelected = true
                    MediaPlayerUtils.getInstance().play(model.soundUrl, mediaPlayerCallback)
                }, 100L)
            }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so coming back to the page fetches the current word again.
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {
        if (!isFromTextbook) {
            // Clears the model's previous content before the detail request, so old entries are
            // not mixed with the new result.
            model.contents.clear()
            model.getWordDetail2()
        } else {
            wordLexiconGetBookUnitWord()
        }
    }

    private fun wordLexiconGetBookUnitWord() {
        unitId?.let {
            modelSignle.wordLexiconGetBookUnitWord(it) {
                // A null response or a null wordInfoList leaves datas untouched and skips the
                // single-word lookup.
                it?.let {
                    it.wordInfoList?.let {
                        datas.clear()
                        datas.addAll(it)
                        totalCount = datas.size
                        wordLexiconGetWordInfo()
                    }
                }
            }
        }
    }

    private fun wordLexiconGetWordInfo() {
        // Reads the position from the host activity first, so its value takes priority over the
        // fragment argument.
        getCurrentPostion()
        // 添加调用单个单词接口
        if (datas.size > currentPosition) {
            val currentWordInfo = datas.getOrNull(currentPosition)
            currentWordInfo?.infoId?.let {
                // The word info fills the page through setContent(wordInfo); the getHomeKSBDCBJ
                // call for the same infoId is started next to it.
                modelSignle.wordLexiconGetWordInfo(it) {
                    setContent(it)
                }
                modelSignle.getHomeKSBDCBJ(it, true)
            }
        }
    }

    /**
     * Exactly one of the two arguments is expected to be non-null; each non-null one runs its own
     * branch, and both branches end by loading the in-book list.
     */
    private fun setContent(
        item: KSBDCResponse.ListBean?, item2: ReciteVocabularyListGetWordBean?
    ) {
        if (item != null) {
            val item = item
            val word = item.vocabularyObject?.wordsCode
            val pron = item.vocabularyObject?.pronUk
            val soundUs = item.vocabularyObject?.soundUs
            val soundUk = item.vocabularyObject?.soundUk
            val isFamiliar = item.isFamiliar
            val isFavorites = item.isFavorites
            // Sound choice: the US URL with the UK URL as fallback, replaced by the UK URL when
            // the US voice is not preferred. Example: us=null, uk="b" gives "b" either way;
            // us="a", uk="b" with the UK preference gives "b".
            val soundUriUs = soundUs ?: soundUk
            if (soundUriUs != model.soundUrl) {
                model.soundUrl = soundUriUs ?: ""
                model.soundUrlUs = soundUriUs ?: ""
            }
            if (!getIsPlayUsPhonetic()) {
                val soundUriUk = soundUk
                if (soundUriUk != model.soundUrl) {
                    model.soundUrl = soundUriUk ?: ""
                    model.soundUrlUk = soundUriUk ?: ""
                }
            }
            // After this, soundUrlUs and soundUrlUk hold the raw US and UK URLs, or "" when
            // missing, whatever the lines above assigned to them.
            val soundUrlUs = soundUs ?: ""
            model.soundUrlUs = soundUrlUs
            val soundUrlUk = soundUk ?: ""
            model.soundUrlUk = soundUrlUk

            viewBinding.stvWord.text = word // 单词


            // 设置拼读
            splitPronounceHelper.setData4(item.vocabularyObject)

            setSomeBookIpaAdapter()
        }
        if (item2 != null) {
            val item = item2
            val word: String? = item.wordsCode
            val pron2 = item.pronUk

            val soundUs = item.soundUs
            val soundUk = item.soundUk
            val isFamiliar = item.isFamiliar
            val isFavorites = item.isFavorites
            // Uses the same US-then-UK choice as the branch above, but only soundUrl is written
            // here before the raw URLs are stored below.
            val soundUriUs = soundUs ?: soundUk
            if (soundUriUs != model.soundUrl) {
                model.soundUrl = soundUriUs ?: ""
            }
            if (!getIsPlayUsPhonetic()) {
                val soundUriUk = soundUk
                if (soundUriUk != model.soundUrl) {
                    model.soundUrl = soundUriUk ?: ""
                }
            }
            val soundUrlUs = soundUs ?: ""
            model.soundUrlUs = soundUrlUs
            val soundUrlUk = soundUk ?: ""
            model.soundUrlUk = soundUrlUk

            viewBinding.stvWord.text = word // 单词

            // ★ 设置自然拼读音素数据
            splitPronounceHelper.setData3(item)

            setSomeBookIpaAdapter()
        }
    }


    /**
     * Reads the entry at splitPhoneticAdapterSelPos in splitPhoneticDatas. When there is none,
     * this returns without loading.
     */
    fun setSomeBookIpaAdapter() {
        // Each call starts the in-book list again from page 1 and puts a new click listener on
        // tvLookMore in place of the old one.
        pageSome = 1
        // 当前选中的音素
        val currentPhonic =
            splitPronounceHelper.splitPhoneticDatas.getOrNull(splitPronounceHelper.splitPhoneticAdapterSelPos) ?: return
        viewBinding.stvSelectedPhonetic.text = "/$currentPhonic/"

        viewBinding.apply {
            tvLookMore.visibility = View.VISIBLE
            // The debounce time lives in this closure, so a new listener starts fresh. Example:
            // clicks at 1000 ms and 1300 ms differ by 300 ms, so the second click is ignored.
            var lastClickTime = 0L
            tvLookMore.setOnClickListener {
                // 500ms 内的重复点击忽略
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500L) return@setOnClickListener
                lastClickTime = now
                // The page is advanced before the check. With pageCountSome=2, the click that
                // makes pageSome 3 also opens the out-of-book list.
                pageSome = pageSome + 1
                if (pageSome > pageCountSome) {
                    // 加载更多tips
                    viewBinding.tvLookMoreTips.visibility = View.VISIBLE
                    viewBinding.tvLookMore.text = "以下书外同类单词"
                    viewBinding.tvLookMore.setTextColor(0xFF3D3D3D.toInt())
                    setOtherBookIpaAdapter()
                } else viewBinding.tvLookMoreTips.visibility = View.GONE
                getSomeIpaData(currentPhonic)
            }
        }
        getSomeIpaData(currentPhonic)

    }

    //本书外同类单词
    private fun setOtherBookIpaAdapter() {
        // 当前选中的音素
        val currentPhonic =
            splitPronounceHelper.splitPhoneticDatas[splitPronounceHelper.splitPhoneticAdapterSelPos]

        viewBinding.apply {
            tvLookMore1.visibility = View.VISIBLE
            recyclerView1.visibility = View.VISIBLE
            // Uses the same per-listener 500 ms debounce as the in-book "more" button.
            var lastClickTime = 0L
            tvLookMore1.setOnClickListener {
                // 500ms 内的重复点击忽略
                val now = System.currentTimeMillis()
                if (now - lastClickTime < 500L) return@setOnClickListener
                lastClickTime = now
                pageOther = pageOther + 1
                // Going past the last known page hides the "more" button and shows the end tips.
                if (pageOther > pageCountOther) {
                    // 已经到底，隐藏查看更多
                    viewBinding.tvLookMoreTips1.visibility = View.VISIBLE
                    viewBinding.tvLookMore1.visibility = View.GONE
                } else viewBinding.tvLookMoreTips1.visibility = View.GONE
                getOtherIpaData(currentPhonic)
            }
        }
        getOtherIpaData(currentPhonic)

    }


    //获取某同音的内容信息
    fun getSomeIpaData(currentPhonic: String?) {
        // Every call writes the phoneme into wordRoot, whatever page is being requested.
        viewBinding.wordRoot.text = currentPhonic ?: ""
        // The arguments are the page, the phoneme, 1, and 1 for the in-book list (the out-of-book
        // query passes 2 here); the last lambda, which is empty, receives nothing on this page.
        model.wordExpansionPhoneticLinkQuery(
            pageSome,
            currentPhonic ?: "",
            1,
            1,
            { wordExspansionIpaData ->//书内
                pageCountSome = wordExspansionIpaData?.pages ?: pageCountSome
                //如果到达最后一页了，也显示书外同类单词
                if (wordExspansionIpaData?.pages == pageSome) {
                    viewBinding.tvLookMoreTips.visibility = View.VISIBLE
                    viewBinding.tvLookMore.text = "以下书外同类单词"
                    viewBinding.tvLookMore.setTextColor(0xFF3D3D3D.toInt())
                    setOtherBookIpaAdapter()

                }
                // Page 1 rebuilds the list; later pages only append their results to the adapter.
                if (pageSome == 1) {
                    if (wordExspansionIpaData?.list.isNullOrEmpty()) {
                        // 加载更多tips
                        viewBinding.tvLookMoreTips.visibility = View.VISIBLE
                        viewBinding.tvLookMore.text = "以下书外同类单词"
                        viewBinding.tvLookMore.setTextColor(0xFF3D3D3D.toInt())
                        setOtherBookIpaAdapter()
                    }
                    itemSplitPhoneticWordExpansionAdapter.setAffix(currentPhonic ?: "")
                    // Clearing the adapter and layout manager before setting new ones makes the
                    // RecyclerView start from an empty, freshly laid out list.
                    viewBinding.recyclerView.adapter = null
                    viewBinding.recyclerView.layoutManager = null
                    viewBinding.recyclerView.layoutManager = LinearLayoutManager(
                        requireContext(), LinearLayoutManager.VERTICAL, false
                    );
                    viewBinding.recyclerView.adapter =
                        itemSplitPhoneticWordExpansionAdapter;
                    // Only one spacing decoration is added, so reloading page 1 does not add more
                    // gaps between items.
                    if (viewBinding.recyclerView.itemDecorationCount < 1) {
                        viewBinding.recyclerView.addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0f),
                                SizeUtils.dp2px(6f)
                            )
                        )
                    }

                    itemSplitPhoneticWordExpansionAdapter.setList(
                        wordExspansionIpaData?.list
                    )
                    itemSplitPhoneticWordExpansionAdapter.addChildClickViewIds(
                        R.id.view1_bg,
                        R.id.view2_bg,
                        R.id.view3_bg
                    )
                    // Child taps: view1_bg plays the UK audio, view2_bg plays the US audio, and
                    // view3_bg fetches the word detail and passes it to setWordSpokenAdapter2 with
                    // type 1. A null audio URL plays nothing.
                    itemSplitPhoneticWordExpansionAdapter.setOnItemChildClickListener { _, view, position ->
                        val item =
                            itemSplitPhoneticWordExpansionAdapter.getItem(position)
                        when (view.id) {
                            R.id.view1_bg -> {
                                item.phoneticEnAudio?.let {
                                    MediaPlayerUtils.getInstance().play(it, null)
                                }
                            }

                            R.id.view2_bg -> {
                                item.phoneticUsAudio?.let {
                                    MediaPlayerUtils.getInstance().play(it, null)
                                }
                            }

                            R.id.view3_bg -> {
                                model.getWordDetail(item.infoId ?: "") {
                                    setWordSpokenAdapter2(
                                        wordInfo = it,
                                        type = 1,
                                        english = it.wordsCode ?: ""
                                    )
                                }
                            }

                            else -> null
                        }
                    }
                } else {
                    wordExspansionIpaData?.list?.let {
                        itemSplitPhoneticWordExpansionAdapter.addData(
                            it
                        )
                    }
                }

            },
            {})
    }

    //获取本书外同类单词
    fun getOtherIpaData(currentPhonic: String?) {
        viewBinding.wordRoot.text = currentPhonic ?: ""
        // Works like getSomeIpaData, but passes 2 for the out-of-book list and fills recyclerView1
        // with its own adapter and page counters.
        model.wordExpansionPhoneticLinkQuery(
            pageOther,
            currentPhonic ?: "",
            1,
            2,
            { wordExspansionIpaData ->//书外
                pageCountOther = wordExspansionIpaData?.pages ?: pageCountOther
                // On the last page the "more" button is hidden and the end tips are shown, instead
                // of opening another list.
                if (wordExspansionIpaData?.pages == pageOther) {
                    viewBinding.tvLookMoreTips1.visibility = View.VISIBLE
                    viewBinding.tvLookMore1.visibility = View.GONE
                }
                // Page 1 replaces the list and reattaches the adapter; later pages append.
                if (pageOther == 1) {
                    if (wordExspansionIpaData?.list.isNullOrEmpty()) {
                        // 已经到底，隐藏查看更多
                        viewBinding.tvLookMoreTips1.visibility = View.VISIBLE
                        viewBinding.tvLookMore1.visibility = View.GONE
                    }
                    itemSplitPhoneticWordExpansionAdapterOther.setAffix(currentPhonic ?: "")
                    viewBinding.recyclerView1.adapter = null
                    viewBinding.recyclerView1.layoutManager = null
                    viewBinding.recyclerView1.layoutManager = LinearLayoutManager(
                        requireContext(), LinearLayoutManager.VERTICAL, false
                    );
                    viewBinding.recyclerView1.adapter =
                        itemSplitPhoneticWordExpansionAdapterOther;
                    if (viewBinding.recyclerView1.itemDecorationCount < 1) {
                        viewBinding.recyclerView1.addItemDecoration(
                            BaseItemDecoration(
                                SizeUtils.dp2px(0f),
                                SizeUtils.dp2px(6f)
                            )
                        )
                    }

                    itemSplitPhoneticWordExpansionAdapterOther.setList(
                        wordExspansionIpaData?.list
                    )
                    itemSplitPhoneticWordExpansionAdapterOther.addChildClickViewIds(
                        R.id.view1_bg,
                        R.id.view2_bg,
                        R.id.view3_bg
                    )
                    // Child taps work as in the in-book list, except that view3_bg passes type 2
                    // to setWordSpokenAdapter2.
                    itemSplitPhoneticWordExpansionAdapterOther.setOnItemChildClickListener { _, view, position ->
                        val item =
                            itemSplitPhoneticWordExpansionAdapterOther.getItem(position)
                        when (view.id) {
                            R.id.view1_bg -> {
                                item.phoneticEnAudio?.let {
                                    MediaPlayerUtils.getInstance().play(it, null)
                                }
                            }

                            R.id.view2_bg -> {
                                item.phoneticUsAudio?.let {
                                    MediaPlayerUtils.getInstance().play(it, null)
                                }
                            }

                            R.id.view3_bg -> {
                                model.getWordDetail(item.infoId ?: "") {
                                    setWordSpokenAdapter2(
                                        wordInfo = it,
                                        type = 2,
                                        english = it.wordsCode ?: ""
                                    )
                                }
                            }

                            else -> null
                        }
                    }
                } else {
                    wordExspansionIpaData?.list?.let {
                        itemSplitPhoneticWordExpansionAdapterOther.addData(
                            it
                        )
                    }
                }

            },
            {})
    }

    /**
     * 填写当前页面的内容（接口查询出来的）
     *
     * @param wordInfo 单词信息
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?/*容易为空*/) {
        // The word is stored on modelSignle even when it is null.
        modelSignle.currentWord = wordInfo
        val soundUk = wordInfo?.phoneticEnAudio
        // The US URL when the US voice is preferred, with the UK URL as fallback; otherwise UK.
        model.soundUrl = (if (getIsPlayUsPhonetic()) wordInfo?.phoneticUsAudio ?: soundUk else soundUk) ?: ""
        val soundUrlUs = wordInfo?.phoneticUsAudio ?: ""
        model.soundUrlUs = soundUrlUs
        val soundUrlUk = wordInfo?.phoneticEnAudio ?: ""
        model.soundUrlUk = soundUrlUk

        // With a null word the text is cleared and the split data and phoneme lists are left as
        // they were.
        viewBinding.stvWord.text = wordInfo?.english // 单词

        if (wordInfo != null) {
            // ★ 设置自然拼读音素数据（转换 WordLexiconGetWordInfoBean -> ReciteVocabularyListGetWordBean）
            splitPronounceHelper.setData3(assmbaleData(wordInfo))
            setSomeBookIpaAdapter()
        }
    }

    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
        // The 47 arguments are positional and must keep the constructor's order: phoneticUsSplit
        // is the 23rd, phoneticEnAudio and phoneticUsAudio are the 29th and 30th,
        // wordInfoSpellList is the 38th, wordPhonics and english are the 40th and 41st, wordSplit
        // is the 43rd, and the only Int argument, 0, is the 46th. All other fields are null.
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
            null, null,
            0,
            null
        )
    }

    /**
     * The json2Entity helpers each return null for null or empty input and otherwise parse the
     * JSON with GsonUtils, using a list type or, for RootAffix, a single-object type.
     */
    fun json2EntityForWordFixedPhrase(json: String?): List<FixedPhrase>? {
        if (json.isNullOrEmpty()) return null
        val type = GsonUtils.getListType(FixedPhrase::class.java)
        return GsonUtils.fromJson(json, type)
    }

    fun json2EntityForWordExampleSentence(json: String?): List<ExampleSentence>? {
        if (json.isNullOrEmpty()) return null
        val type = GsonUtils.getListType(ExampleSentence::class.java)
        return GsonUtils.fromJson(json, type)
    }

    fun json2EntityForWordDeformation(json: String?): List<String>? {
        if (json.isNullOrEmpty()) return null
        val type = GsonUtils.getListType(String::class.java)
        return GsonUtils.fromJson(json, type)
    }

    fun json2EntityForWordRoot(json: String?): RootAffix? {
        if (json.isNullOrEmpty()) return null
        val type = GsonUtils.getType(RootAffix::class.java)
        return GsonUtils.fromJson(json, type)
    }

    fun setCurrentPostion(currentPosition: Int) {
        // The host must be WordExpansionActivity; any other host makes the cast throw
        // ClassCastException.
        val fragment = requireActivity() as WordExpansionActivity
        fragment.currentPosition = currentPosition
    }


    fun getCurrentPostion() {
        // Copies the activity's position into this fragment; wordLexiconGetWordInfo relies on this
        // before it indexes datas.
        val fragment = requireActivity() as WordExpansionActivity
        currentPosition = fragment.currentPosition
    }

    override fun onDestroyView() {
        // Releases every player held by MediaPlayerUtils before the view goes away, so no
        // completion callback touches the destroyed binding afterwards.
        MediaPlayerUtils.getInstance().releaseAll()
        super.onDestroyView()
    }

    /**
     * The base fragment gets the shared phonetic model from this method.
     */
    override fun getBaseModel(): BaseModel = model

    // 以下适配器设置在本页面中为空实现
    fun setWordDeformationAdapter(wordInfo: String?) {}

    fun setWordRootAdapter(wordInfo: String?) {}

    fun setWordSpokenAdapter(wordInfo: WordLexiconGetWordInfoBean?, type: Int = 1, english: String?) {}

    fun setWordSpokenAdapter1(wordInfo: KSBDCResponse.ListBean.VocabularyObject?, type: Int = 1, english: String?) {}

    fun setWordSpokenAdapter2(wordInfo: ReciteVocabularyListGetWordBean?, type: Int = 1, english: String?) {}

}
