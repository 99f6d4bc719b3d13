/*
 * Drives a word-breakdown display. It holds up to four word objects of different response types,
 * fills two phonetic-split adapters and a sentence pager from whichever object is present, and
 * renders the word into a GradientTextView according to a display position. Every lookup falls
 * back through currentWord, currentWord2, currentWord3 and currentWord4, in that order. Text and
 * visibility updates only take effect once init has stored the binding. For position 1, setWord
 * chains playback of each spelling segment through MediaPlayerUtils completion callbacks,
 * recolours letters at each step from the shared splitZrpds map, and ends with the whole-word
 * sound; the shared isPlayZRPD flag gates this chain.
 */
package com.welvalor.memorizewords.utils

import android.media.MediaPlayer
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemPhoneticSplitAdapter
import com.welvalor.memorizewords.adapter.ItemPhoneticSplitAdapter2
import com.welvalor.memorizewords.adapter.NaturalSpellSpokenAdapter2
import com.welvalor.memorizewords.bean.WordPhonicsBean
import com.welvalor.memorizewords.databinding.ItemCleverRememberSplitPronounceBinding
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

class SplitPronounceHelper {
    /**
     * The four current-word fields are alternatives. Each read takes the first non-null value in
     * the order currentWord, currentWord2, currentWord3, currentWord4, and no code here sets a
     * field back to null.
     */
    private var currentWord: WordEmigratedListGetWordEmigratedBean.StemWord? = null;
    private var currentWord2: WordLexiconGetWordInfoBean? = null
    private var currentWord3: ReciteVocabularyListGetWordBean? = null
    private var currentWord4: KSBDCResponse.ListBean.VocabularyObject? = null
    /**
     * Only init assigns this. With init2 alone it stays null, so the root visibility,
     * selected-phonetic text and pager visibility updates are all skipped.
     */
    private var viewBinding: ItemCleverRememberSplitPronounceBinding? = null
    private var onItemClick: (String) -> Unit = {}
    private var onItemClick2: (String) -> Unit = {}
    private val spellSpokenAdapter = NaturalSpellSpokenAdapter2()
    /**
     * ybcfAdapter2 serves the init2 setup and ybcfAdapter serves the init setup; every setData
     * variant fills both from the same comma-split phonetic string.
     */
    private val ybcfAdapter2 = ItemPhoneticSplitAdapter2 { onItemClick2.invoke(it) }
    /**
     * Besides forwarding the tapped item, this shows it between slashes, so an item "mem" displays
     * as "/mem/".
     */
    private val ybcfAdapter = ItemPhoneticSplitAdapter {
        onItemClick.invoke(it)
        viewBinding?.stvSelectedPhonetic?.text = "/$it/"
    }

    // 连读着色方式，取值 0、1、2
    private val useColorVersion: Int = 2
    /**
     * Highlight colours for the phonics playback, picked by a letter's splitZrpds value modulo 3;
     * textColorZrpdTrans uses the same index for letters that are not highlighted.
     */
    private val textColorZrpd = arrayOf(
        -15735245,
        -28648,
        -12212737,
    )
    private val textColorZrpdTrans = arrayOf(
        -4724321,
        -12393,
        -3679513,
    )

    // 拆分后每段的颜色集合
    private val textColorCffy = arrayOf(
        -16446142,
        -947442,
    )

    // 连读分割线颜色
    private val splitPointColor = ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_999)

    // 单词字母对应的标识位hash
    private val splitZrpds = LinkedHashMap<Int, Int>()

    // 保存拆解单词的临时集合
    private val splits = ArrayList<String>()

    /**
     * Palette for setWord2, cycled by the split index modulo 3.
     */
    private val colors = arrayOf(
        ColorUtils.getColor(R.color.yellow_ea4227),
        ColorUtils.getColor(R.color.green_2fb6ad),
        ColorUtils.getColor(R.color.pink_e24c87),
    )

    /**
     * setSplitData replaces this list as a whole, and only setWord2 reads it.
     */
    private var splitData = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>()

    fun init(
        viewBinding: ItemCleverRememberSplitPronounceBinding,
        onItemClick: (String) -> Unit,
        onPhoneticVideoClick: (String) -> Unit
    ) {
        this.viewBinding = viewBinding
        this.onItemClick = onItemClick
        viewBinding.apply {
            val rv = recyclerViewPhoneticSplit
            rv.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(2f).toFloat(), 0f))
            rv.adapter = ybcfAdapter
            // Forwards the adapter's currently selected item; if nothing is selected, the tap does
            // nothing.
            stvSelectedPhonetic.setOnClickListener {
                ybcfAdapter.getSelectedItem()?.let {
                    onPhoneticVideoClick(it)
                }
            }
            // Uses the wordSplitAudio of the first current word whose value is non-null; if all
            // four are null, the tap plays nothing.
            ivAudioSplitPronounce.setOnClickListener {
                val audio = currentWord?.wordSplitAudio
                    ?: currentWord2?.wordSplitAudio
                    ?: currentWord3?.wordSplitAudio
                    ?: currentWord4?.wordSplitAudio
                if (audio != null)
                    MediaPlayerUtils.getInstance().play(audio, null)
            }
            val viewPager2 = viewPager2
            viewPager2.adapter = spellSpokenAdapter
            // The indicator is bound after the pager has its adapter, so it can attach to the
            // pager's pages.
            indicator.setViewPager(viewPager2)
        }
    }

    fun init2(
        viewBinding: RecyclerView,
        stvPhonetic: ShapeTextView,
        onItemClick: (String) -> Unit,
        onPhoneticVideoClick: (String) -> Unit
    ) {
        this.onItemClick2 = onItemClick
        // The guard keeps repeated init2 calls on the same RecyclerView from stacking extra
        // spacing decorations.
        if (viewBinding.itemDecorationCount < 1)
            viewBinding.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(2f).toFloat(), 0f))
        viewBinding.adapter = ybcfAdapter2
        stvPhonetic.setOnClickListener {
            // getOrNull turns a negative or out-of-range SelPos into null, so the tap does nothing
            // instead of throwing.
            ybcfAdapter2.data.getOrNull(ybcfAdapter2.SelPos)?.let {
                onPhoneticVideoClick(it)
            }
        }
        // A tap on the list itself plays the split audio, chosen by the same fallback order as in
        // init.
        viewBinding.setOnClickListener {
            val audio = currentWord?.wordSplitAudio
                ?: currentWord2?.wordSplitAudio
                ?: currentWord3?.wordSplitAudio
                ?: currentWord4?.wordSplitAudio
            if (audio != null)
                MediaPlayerUtils.getInstance().play(audio, null)
        }
    }

    /**
     * Returns a new ArrayList on each read, so the caller can change the result without affecting
     * ybcfAdapter2.
     */
    val splitPhoneticDatas: ArrayList<String>
        get() = ArrayList(ybcfAdapter2.data)

    val splitPhoneticAdapterSelPos: Int
        get() = ybcfAdapter2.getSelPostion()

    /**
     * Registers the evaluation icon as a child click target; every tap on it calls onIseClick,
     * whichever page it is on.
     */
    fun speechIseListener(onIseClick: () -> Unit) {
        spellSpokenAdapter.addChildClickViewIds(R.id.iv_content_ise)
        spellSpokenAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val item = spellSpokenAdapter.getItem(position)
            when (view.id) {
                R.id.iv_content_ise -> {
                    onIseClick()
                }
            }
        }
    }

    /**
     * Splits phoneticUsSplit at commas, so "re,mem,ber" gives three items and a selected text of
     * "/re/". If the string is null or gives an empty first item, the selected text is "".
     */
    fun setData(currentWord: WordEmigratedListGetWordEmigratedBean.StemWord) {
        this.currentWord = currentWord
        // The whole section is hidden when wordSplit is null or empty.
        this.viewBinding?.root?.isVisible = !currentWord.wordSplit.isNullOrEmpty()
        ybcfAdapter.setList(currentWord.phoneticUsSplit?.split(","))
        val defaultSplit = ybcfAdapter.data.getOrNull(0)
        this.viewBinding?.stvSelectedPhonetic?.text =
            if (defaultSplit.isNullOrEmpty()) "" else "/$defaultSplit/"
        // setAdapterData reads all four fields by precedence, so the pager shows currentWord if it
        // was ever set, even after this call.
        setAdapterData()
        ybcfAdapter2.setList(currentWord.phoneticUsSplit?.split(","))
    }

    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        this.currentWord2 = currentWord
        // A null argument counts as an empty wordSplit here and hides the root.
        this.viewBinding?.root?.isVisible = !currentWord?.wordSplit.isNullOrEmpty()
        ybcfAdapter.setList(currentWord?.phoneticUsSplit?.split(","))
        val defaultSplit = ybcfAdapter.data.getOrNull(0)
        this.viewBinding?.stvSelectedPhonetic?.text =
            if (defaultSplit.isNullOrEmpty()) "" else "/$defaultSplit/"
        setAdapterData()
        ybcfAdapter2.setList(currentWord?.phoneticUsSplit?.split(","))
    }

    /**
     * Unlike the other setData variants, this one leaves the root's visibility unchanged.
     */
    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        this.currentWord3 = currentWord
        ybcfAdapter.setList(currentWord?.phoneticUsSplit?.split(","))
        val defaultSplit = ybcfAdapter.data.getOrNull(0)
        this.viewBinding?.stvSelectedPhonetic?.text =
            if (defaultSplit.isNullOrEmpty()) "" else "/$defaultSplit/"
        setAdapterData()
        ybcfAdapter2.setList(currentWord?.phoneticUsSplit?.split(","))
    }

    fun setData4(currentWord: KSBDCResponse.ListBean.VocabularyObject?) {
        this.currentWord4 = currentWord
        this.viewBinding?.root?.isVisible = !currentWord?.wordSplit.isNullOrEmpty()
        ybcfAdapter.setList(currentWord?.phoneticUsSplit?.split(","))
        val defaultSplit = ybcfAdapter.data.getOrNull(0)
        this.viewBinding?.stvSelectedPhonetic?.text =
            if (defaultSplit.isNullOrEmpty()) "" else "/$defaultSplit/"
        setAdapterData()
        ybcfAdapter2.setList(currentWord?.phoneticUsSplit?.split(","))
    }

    /**
     * Only the first non-null current word is used; the four branches do the same steps on
     * different types.
     */
    private fun setAdapterData() {
        if (currentWord != null) {
            // Clearing first means the pager holds at most the single finesseWord item added
            // below.
            spellSpokenAdapter.setList(null)
            setVisbleForPracticeEn(currentWord?.finesseWord)
            currentWord?.finesseWord?.let { spellSpokenAdapter.addData(it) }
            currentWord?.wordSpoken?.let { spellSpokenAdapter.setSentenceData(it) }
            // setOriginData(true) is called only when wordSpoken is null or empty, after any
            // sentence data has been set.
            if (currentWord?.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        } else if (currentWord2 != null) {
            spellSpokenAdapter.setList(null)
            setVisbleForPracticeEn(currentWord2?.finesseWord)
            currentWord2?.finesseWord?.let { spellSpokenAdapter.addData(it) }
            currentWord2?.wordSpoken?.let { spellSpokenAdapter.setSentenceData(it) }
            if (currentWord2?.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        } else if (currentWord3 != null) {
            spellSpokenAdapter.setList(null)
            setVisbleForPracticeEn(currentWord3?.finesseWord)
            currentWord3?.finesseWord?.let { spellSpokenAdapter.addData(it) }
            currentWord3?.wordSpoken?.let { spellSpokenAdapter.setSentenceData(it) }
            if (currentWord3?.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        } else if (currentWord4 != null) {
            spellSpokenAdapter.setList(null)
            setVisbleForPracticeEn(currentWord4?.finesseWord)
            currentWord4?.finesseWord?.let { spellSpokenAdapter.addData(it) }
            currentWord4?.wordSpoken?.let { spellSpokenAdapter.setSentenceData(it) }
            if (currentWord4?.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        }
    }

    private fun setVisbleForPracticeEn(item: WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord?) {
        // Hides the pager and sentence views when both sentences are empty, and shows them
        // otherwise.
        val hasSentence = !(item?.sentenceEn.isNullOrEmpty() && item?.sentenceCn.isNullOrEmpty())
        viewBinding?.run {
            viewPager2.isVisible = hasSentence
            sv2.isVisible = hasSentence
            tv2.isVisible = hasSentence
        }
    }

    fun setSplitData(data: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>?) {
        // A null argument keeps the previous list. A non-null list is stored by reference, so
        // later changes the caller makes to it show up in setWord2.
        data?.let { this.splitData = it }
    }

    /**
     * Only position 0 renders anything; any other position leaves gtv unchanged.
     */
    fun setWord2(position: Int, gtv: GradientTextView?) {
        val view = gtv ?: return
        val sb = SpanUtils.with(view)
        if (position == 0) {
            this.splitData.forEachIndexed { index, wordInfoSplit ->
                if (wordInfoSplit == null) return@forEachIndexed
                // Entries without en are skipped, but the index still advances, so colours follow
                // list position; index 4 takes colors[1].
                val en = wordInfoSplit.en ?: return@forEachIndexed
                sb.append(en)
                    .setForegroundColor(
                        colors[index % colors.size]
                    )
            }
            // create() applies the built spans to the view; without it the appended text is not
            // shown.
            sb.create()

        }

    }

    fun setZRPDIsPlay(play: Boolean) {
        isPlayZRPD = play
    }

    /**
     * Replays the sound through completion callbacks. With count 3 it plays, recurses with 2,
     * plays, recurses with 1, plays, and then invokes the callback once.
     */
    fun playPhonetic(soundUrl: String, count: Int, callback: (() -> Unit)?) {
        MediaPlayerUtils.getInstance().play(
            soundUrl,
            object : MediaPlayerCallback() {
                override fun onCompletion2(mp: MediaPlayer?) {
                    if (count == 1) {
                        callback?.invoke()
                    } else {
                        playPhonetic(soundUrl, count - 1, callback)
                    }
                }
            }
        )
    }

    /**
     * Shared by setWord and the playback chain. Setting it to false stops the chain at its next
     * step and suppresses the final whole-word sound, but it does not stop audio that is already
     * playing.
     */
    var isPlayZRPD = true
    fun setWord(position: Int, gtv: GradientTextView?) {
        val view = gtv ?: return
        // The first two types supply english and the last two supply wordsCode; mp3 follows the
        // same order for the US sound.
        val word = currentWord?.english ?: currentWord2?.english ?: currentWord3?.wordsCode
        ?: currentWord4?.wordsCode

        val mp3 =
            currentWord?.phoneticUsAudio ?: currentWord2?.phoneticUsAudio ?: currentWord3?.soundUs
            ?: currentWord4?.soundUs
        // 先停止正在播放的连读音频
        stopPlayZrpd()
        // Positions 0, 3 and 4 show the plain word, 1 runs the phonics playback and colouring, and
        // 2 colours the hyphen-split parts. Other values do nothing after the audio stop.
        when (position) {
            0 -> {
                view.text = word ?: ""
            }

            1 -> {
                // The early returns in this branch leave the view's previous text in place.
                if (word.isNullOrEmpty()) return
                val wordPhonics = currentWord?.wordPhonics ?: currentWord2?.wordPhonics
                ?: currentWord3?.wordPhonics
                ?: currentWord4?.wordPhonics
                val wordPhonicsColors = ReciteWordPhonicsUtils.json2ColorList(wordPhonics)
                if (wordPhonicsColors.isNullOrEmpty()) return
                // The word and spell list are handed to ReciteWordPhonicsUtils before
                // calcSplitZrpds receives the shared splitZrpds map that the colouring code later
                // reads by letter index.
                ReciteWordPhonicsUtils.setWord(word)
                val wordInfoSpellList =
                    currentWord?.wordInfoSpellList ?: currentWord2?.wordInfoSpellList
                    ?: currentWord3?.wordInfoSpellList
                    ?: currentWord4?.wordInfoSpellList
                ReciteWordPhonicsUtils.setWordInfoSpellList(wordInfoSpellList)
                ReciteWordPhonicsUtils.calcSplitZrpds(
                    wordPhonicsColors,
                    useColorVersion,
                    splitZrpds
                )
                val phonetic = currentWord?.phoneticEnAudio ?: currentWord2?.phoneticEnAudio
                ?: currentWord3?.soundUk ?: currentWord4?.soundUk
                // phonetic is only checked for null here; the chain plays the segment ipaAudio
                // values and the US mp3, not this sound.
                if (isPlayZRPD&&phonetic != null) {
                    startZrpdPhoneticPlayAndChangeColor(
                        word,
                        mp3,
                        view,
                        wordInfoSpellList,
                        wordPhonicsColors,
                        0
                    )
                }
            }

            2 -> {
                // "re-mem-ber" splits into re, mem and ber, coloured textColorCffy[0], [1] and
                // [0].
                val wordSplit1 = currentWord?.wordSplit ?: currentWord2?.wordSplit
                ?: currentWord3?.wordSplit
                ?: currentWord4?.wordSplit
                if (wordSplit1.isNullOrEmpty()) return
                val wordSplit = wordSplit1.split("-")
                // Clearing first keeps the previous word's parts out of splits.
                splits.clear()
                splits.addAll(wordSplit)
                if (splits.isNotEmpty()) {
                    val sb = SpanUtils.with(view)
                    splits.forEachIndexed { index, s ->
                        sb.append(s)
                            .setForegroundColor(
                                textColorCffy[index % textColorCffy.size]
                            )
                    }
                    sb.create()
                }
            }

            3 -> {
                view.text = word ?: ""
            }

            4 -> {
                view.text = word ?: ""
            }
        }
    }

    /**
     * Each call plays segment position and colours the letters at once. The completion callback
     * then calls again with position + 1, and the chain ends through setZrpdWordNormal once
     * position reaches the list size.
     */
    private fun startZrpdPhoneticPlayAndChangeColor(
        word: String,
        wordSoundUs: String?,
        gtv: GradientTextView,
        wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
        wordPhonics: ArrayList<WordPhonicsBean>?,
        position: Int
    ) {
        // A null or empty spell list goes straight to the final whole-word step, so the word is
        // still coloured and sounded.
        if (wordInfoSpellList.isNullOrEmpty() || position >= wordInfoSpellList.size) {
            setZrpdWordNormal(
                word,
                wordSoundUs,
                gtv
            )
            return
        }
        if (!isPlayZRPD) {
            return
        }
        // Only the next step is scheduled from the completion callback; the recolouring below runs
        // immediately, while this segment plays.
        MediaPlayerUtils.getInstance().play(
            wordInfoSpellList[position].ipaAudio,
            object : MediaPlayerCallback() {
                override fun onCompletion2(mp: MediaPlayer?) {
                    startZrpdPhoneticPlayAndChangeColor(
                        word,
                        wordSoundUs,
                        gtv,
                        wordInfoSpellList,
                        wordPhonics,
                        position + 1
                    )
                }
            }
        )

        // 这里连读单词的colors 赋值到和字母位置
        if (splitZrpds.isNotEmpty()) {
            // Nothing is recoloured when splitZrpds is empty. Letters missing from the map use key
            // 0.
            val sb = SpanUtils.with(gtv)
            when (useColorVersion) {
                // Mode 0 highlights letters whose key equals the step number. At position 1, a
                // letter with key 1 takes textColorZrpd[1], and a letter with key 2 takes
                // textColorZrpdTrans[2].
                0 -> {
                    for (index in word.indices) {
                        val key = splitZrpds[index] ?: 0
                        if (key == position) {
                            sb.append(word[index].toString())
                                .setForegroundColor(textColorZrpd[key % textColorZrpd.size])
                        } else {
                            sb.append(word[index].toString())
                                .setForegroundColor(
                                    textColorZrpdTrans[key % textColorZrpdTrans.size]
                                )
                        }
                    }
                }

                // Mode 1 highlights only the letter indices listed in the current phonics entry;
                // if there is no entry for this step, pos is null and every letter is dimmed.
                1 -> {
                    val pos = wordPhonics?.getOrNull(position)?.position
                    for (index in word.indices) {
                        val key = splitZrpds[index] ?: 0
                        if (pos?.contains(index) == true) {
                            sb.append(word[index].toString())
                                .setForegroundColor(textColorZrpd[key % textColorZrpd.size])
                        } else {
                            sb.append(word[index].toString())
                                .setForegroundColor(
                                    textColorZrpdTrans[key % textColorZrpdTrans.size]
                                )
                        }
                    }
                }

                else -> {
                    // Mode 2 highlights cumulatively. With phonics positions [0,1], [2] and [3,4],
                    // step 1 collects [0,1,2], so letters 0 to 2 are highlighted and 3 to 4 are
                    // dimmed.
                    val thisPosCharList = ArrayList<Int>()
                    if (position >= 0) {
                        for (i in 0..position) {
                            wordPhonics?.getOrNull(i)?.position?.let { thisPosCharList.addAll(it) }
                        }
                    }
                    for (index in word.indices) {
                        val key = splitZrpds[index] ?: 0
                        if (thisPosCharList.contains(index)) {
                            sb.append(word[index].toString())
                                .setForegroundColor(textColorZrpd[key % textColorZrpd.size])
                        } else {
                            sb.append(word[index].toString())
                                .setForegroundColor(
                                    textColorZrpdTrans[key % textColorZrpdTrans.size]
                                )
                        }
                    }
                }
            }

            sb.create()
        }
    }

    /**
     * The closing step plays the whole-word sound, if allowed, and paints every letter in its full
     * highlight colour.
     */
    private fun setZrpdWordNormal(
        word: String,
        wordSoundUs: String?,
        gtv: GradientTextView
    ) {
        if (isPlayZRPD) {
            MediaPlayerUtils.getInstance().play(wordSoundUs, null)
        }
        if (splitZrpds.isNotEmpty()) {
            val sb = SpanUtils.with(gtv)
            for (index in word.indices) {
                val key = splitZrpds[index] ?: 0
                sb.append(word[index].toString())
                    .setForegroundColor(textColorZrpd[key % textColorZrpd.size])
            }
            sb.create()
        }
    }

    /**
     * stopAll halts every sound started through MediaPlayerUtils, including the split-audio
     * playback started by the click handlers.
     */
    private fun stopPlayZrpd() {
        MediaPlayerUtils.getInstance().stopAll()
    }

    /**
     * Returns the spell list by the same precedence as setWord, or null when none of the four
     * words has one.
     */
    fun getSpellData() =
        currentWord?.wordInfoSpellList ?: currentWord2?.wordInfoSpellList
        ?: currentWord3?.wordInfoSpellList
        ?: currentWord4?.wordInfoSpellList

    private fun judgeData(
        splitZrpds: LinkedHashMap<Int, Int>,
        wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>
    ) {
    }
}
