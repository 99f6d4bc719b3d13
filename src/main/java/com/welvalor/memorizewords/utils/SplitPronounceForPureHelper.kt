/*
 * Drives a word-memorization card: it fills comma-split phonetic lists, a sentence pager and a
 * word label, and plays split, per-group and whole-word audio. init or init2 wires adapters and
 * click listeners. One of setData, setData2, setData3 or setData4 then stores a word and refills
 * the adapters, and setWord or setWord2 draws the word in the mode its position selects. A word
 * stored by one setter stays stored when another setter runs, so every lookup takes the first
 * non-null of currentWord, currentWord2, currentWord3, currentWord4 in that order. setWord at
 * position 1 fills splitZrpds, which the coloring methods then read.
 */
package com.welvalor.memorizewords.utils

import android.media.MediaPlayer
import android.view.View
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
import com.welvalor.memorizewords.databinding.ItemCleverRememberSplitPronounceForPureBinding
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

/**
 * 功能介绍：单词记忆页的音节
 */
class SplitPronounceForPureHelper {

    //记忆页
    private var viewBinding: ItemCleverRememberSplitPronounceForPureBinding? = null

    /**
     * Default no-op until init or init2 replaces it; the adapter lambdas read these fields at
     * click time, so a later replacement still takes effect.
     */
    private var onItemClick: (String) -> Unit = {}
    private var onItemClick2: (String) -> Unit = {}

    private val spellSpokenAdapter = NaturalSpellSpokenAdapter2()
    private val ybcfAdapter2 = ItemPhoneticSplitAdapter2 { word ->
        onItemClick2.invoke(word)
    }

    /**
     * A tap both forwards the phonetic piece and shows it wrapped in slashes, e.g. "a" becomes
     * "/a/".
     */
    private val ybcfAdapter = ItemPhoneticSplitAdapter { word ->
        onItemClick.invoke(word)
        viewBinding?.stvSelectedPhonetic?.text = "/$word/"
    }

    /**
     * Chooses the branch in startZrpdPhoneticPlayAndChangeColor; with 2 the else branch runs,
     * coloring phonics groups cumulatively.
     */
    private val useColorVersion = 2
    /**
     * Index-aligned with textColorZrpdTrans: a letter uses the entry here when highlighted and the
     * entry at the same index there when not.
     */
    private val textColorZrpd = arrayOf(-15735245, -28648, -12212737)
    private val textColorZrpdTrans = arrayOf(-4724321, -12393, -3679513)
    private val textColorCffy = arrayOf(-16446142, -947442)
    /**
     * Color of the "·" drawn between syllables in setWord position 2.
     */
    private val splitPointColor = ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_999)

    /**
     * Replaced only by a non-null argument to setSplitData, and read by setWord2.
     */
    private var splitData: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit> = ArrayList()
    /**
     * Maps a letter index of the word to a number used only modulo the color array size; a letter
     * with no entry counts as 0.
     */
    private val splitZrpds = LinkedHashMap<Int, Int>()
    /**
     * Reused buffer for the hyphen-separated syllables of setWord position 2, cleared before each
     * fill.
     */
    private val splits = ArrayList<String>()
    /**
     * Cycled by index in setWord2, so the fourth part reuses the first color.
     */
    private val colors = arrayOf(
        ColorUtils.getColor(R.color.yellow_ea4227),
        ColorUtils.getColor(R.color.green_2fb6ad),
        ColorUtils.getColor(R.color.pink_e24c87)
    )

    /**
     * While false, no per-group playback starts and the running sequence stops before its next
     * clip.
     */
    var isPlayZRPD = true
    /**
     * When true, each group plays an empty path instead of its ipaAudio, steps advance after a 500
     * ms delay, and the closing whole-word audio is skipped.
     */
    var isPlayZRPDVoice = false

    private var currentWord: WordEmigratedListGetWordEmigratedBean.StemWord? = null
    private var currentWord2: WordLexiconGetWordInfoBean? = null
    private var currentWord3: ReciteVocabularyListGetWordBean? = null
    private var currentWord4: KSBDCResponse.ListBean.VocabularyObject? = null

    /**
     * Must run before the setData calls for the card views to update, since every view write goes
     * through the nullable viewBinding.
     */
    fun init(
        viewBinding: ItemCleverRememberSplitPronounceForPureBinding,
        onItemClick1: (String) -> Unit,
        onPhoneticVideoClick: (String) -> Unit
    ) {
        this@SplitPronounceForPureHelper.viewBinding = viewBinding
        onItemClick = onItemClick1
        viewBinding.apply {
            recyclerViewPhoneticSplit.apply {
                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(2F), 0F))
                adapter = ybcfAdapter
            }
            // Forwards the piece currently selected in ybcfAdapter; nothing happens when none is
            // selected.
            stvSelectedPhonetic.setOnClickListener {
                ybcfAdapter.getSelectedItem()?.let { ybcf ->
                    onPhoneticVideoClick.invoke(ybcf)
                }
            }
            ivAudioSplitPronounce.setOnClickListener {
                // Takes the first non-null wordSplitAudio in the shared priority order and plays
                // it without a completion callback.
                val audio = currentWord?.wordSplitAudio ?: currentWord2?.wordSplitAudio
                ?: currentWord3?.wordSplitAudio ?: currentWord4?.wordSplitAudio
                audio?.let { it1 -> MediaPlayerUtils.getInstance().play(it1, null) }
            }
            viewPager2.apply {
                adapter = spellSpokenAdapter
            }
            indicator.setViewPager(viewPager2)
        }
    }

    /**
     * Used where the split list lives outside the binding: viewBinding is not set here, so only
     * ybcfAdapter2 and these two views are wired.
     */
    fun init2(
        viewBinding: RecyclerView,
        stvPhonetic: ShapeTextView,
        onItemClick21: (String) -> Unit,
        onPhoneticVideoClick: (String) -> Unit
    ) {
        onItemClick2 = onItemClick21
        viewBinding.run {
            // Keeps repeated init2 calls on the same RecyclerView from stacking spacing
            // decorations.
            if (itemDecorationCount < 1) {
                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(2F), 0F))
            }
            adapter = ybcfAdapter2
        }
        stvPhonetic.setOnClickListener {
            // Looks up the entry at the adapter's SelPos and passes it to onPhoneticVideoClick
            // when it is non-null.
            ybcfAdapter2.data[ybcfAdapter2.SelPos]?.let { ybcf ->
                onPhoneticVideoClick.invoke(ybcf)
            }
        }
        // A click on the list itself plays the same split audio as ivAudioSplitPronounce in init.
        viewBinding.setOnClickListener {
            val audio = currentWord?.wordSplitAudio ?: currentWord2?.wordSplitAudio
            ?: currentWord3?.wordSplitAudio ?: currentWord4?.wordSplitAudio
            audio?.let { it1 -> MediaPlayerUtils.getInstance().play(it1, null) }
        }
    }

    /**
     * Returns a copy, so a caller changing the list does not alter the adapter's data.
     */
    fun getSplitPhoneticDatas(): ArrayList<String> {
        return ArrayList(ybcfAdapter2.data)
    }

    fun getSplitPhoneticAdapterSelPos(): Int {
        return ybcfAdapter2.getSelPostion()
    }

    /**
     * Registers iv_content_ise as a clickable child of each pager page and forwards only that
     * view's clicks.
     */
    fun speechIseListener(onIseClick: () -> Unit) {
        spellSpokenAdapter.addChildClickViewIds(R.id.iv_content_ise)
        spellSpokenAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = spellSpokenAdapter.getItem(position)
            when (view.id) {
                R.id.iv_content_ise -> {
                    onIseClick.invoke()
                }

                else -> {}
            }
            // The listener lambda ends on Unit so the when expression is not its result.
            Unit
        }
    }

    /**
     * Hides the whole card when the word has no wordSplit, then refills both phonetic lists from
     * the comma-separated phoneticUsSplit.
     */
    fun setData(currentWord: WordEmigratedListGetWordEmigratedBean.StemWord) {
        this.currentWord = currentWord
        viewBinding?.root?.isVisible =
            !currentWord.wordSplit.isNullOrEmpty()
        ybcfAdapter.setList(currentWord.phoneticUsSplit?.split(","))
        val ybcf = ybcfAdapter.data.getOrNull(0)
        // Shows the first piece in slashes, e.g. "a,b" gives "/a/"; an empty list or empty piece
        // leaves the label blank.
        viewBinding?.stvSelectedPhonetic?.text = if (ybcf.isNullOrEmpty()) "" else "/$ybcf/"
        // Runs after currentWord is stored, since setAdapterData reads the stored fields rather
        // than the argument.
        setAdapterData()
        ybcfAdapter2.setList(currentWord.phoneticUsSplit?.split(","))
    }

    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        this.currentWord2 = currentWord
        viewBinding?.root?.isVisible =
            !currentWord?.wordSplit.isNullOrEmpty()
        ybcfAdapter.setList(currentWord?.phoneticUsSplit?.split(","))
        val ybcf = ybcfAdapter.data.getOrNull(0)
        viewBinding?.stvSelectedPhonetic?.text = if (ybcf.isNullOrEmpty()) "" else "/$ybcf/"
        setAdapterData()
        ybcfAdapter2.setList(currentWord?.phoneticUsSplit?.split(","))
    }

    /**
     * Unlike the other setters, this one leaves the card's visibility as it is.
     */
    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        this.currentWord3 = currentWord
        ybcfAdapter.setList(currentWord?.phoneticUsSplit?.split(","))
        val ybcf = ybcfAdapter.data.getOrNull(0)
        viewBinding?.stvSelectedPhonetic?.text = if (ybcf.isNullOrEmpty()) "" else "/$ybcf/"
        setAdapterData()
        ybcfAdapter2.setList(currentWord?.phoneticUsSplit?.split(","))
    }

    fun setData4(currentWord: KSBDCResponse.ListBean.VocabularyObject?) {
        this.currentWord4 = currentWord
        viewBinding?.root?.isVisible =
            !currentWord?.wordSplit.isNullOrEmpty()
        ybcfAdapter.setList(currentWord?.phoneticUsSplit?.split(","))
        val ybcf = ybcfAdapter.data.getOrNull(0)
        viewBinding?.stvSelectedPhonetic?.text = if (ybcf.isNullOrEmpty()) "" else "/$ybcf/"
        setAdapterData()
        ybcfAdapter2.setList(currentWord?.phoneticUsSplit?.split(","))
    }

    /**
     * Fills the pager from the first stored word only: it clears the list, adds finesseWord as a
     * page, then hands wordSpoken to the adapter as sentence data.
     */
    private fun setAdapterData() {
        val stemWord = currentWord
        val wordLexiconInfo = currentWord2
        val vocabularyObject3 = currentWord3
        val vocabularyObject4 = currentWord4
        if (stemWord != null) {
            spellSpokenAdapter.setList(null)
            setVisbleForPracticeEn(stemWord.finesseWord)
            stemWord.finesseWord?.let { spellSpokenAdapter.addData(it) }
            stemWord.wordSpoken?.let { spellSpokenAdapter.setSentenceData(it) }
            // Without spoken sentences the adapter is switched to its origin-data mode.
            if (stemWord.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        } else if (wordLexiconInfo != null) {
            spellSpokenAdapter.setList(null)
            setVisbleForPracticeEn(wordLexiconInfo.finesseWord)
            wordLexiconInfo.finesseWord?.let { spellSpokenAdapter.addData(it) }
            wordLexiconInfo.wordSpoken?.let { spellSpokenAdapter.setSentenceData(it) }
            if (wordLexiconInfo.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        } else if (vocabularyObject3 != null) {
            spellSpokenAdapter.setList(null)
            setVisbleForPracticeEn(vocabularyObject3.finesseWord)
            vocabularyObject3.finesseWord?.let { spellSpokenAdapter.addData(it) }
            vocabularyObject3.wordSpoken?.let { spellSpokenAdapter.setSentenceData(it) }
            if (vocabularyObject3.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        } else if (vocabularyObject4 != null) {
            spellSpokenAdapter.setList(null)
            setVisbleForPracticeEn(vocabularyObject4.finesseWord)
            vocabularyObject4.finesseWord?.let { spellSpokenAdapter.addData(it) }
            vocabularyObject4.wordSpoken?.let { spellSpokenAdapter.setSentenceData(it) }
            if (vocabularyObject4.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        }
    }

    /**
     * 设置情景实战 控件的显示数据
     */
    private fun setVisbleForPracticeEn(item: WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord?) {
        // Hides the scene views when item is null. The next check hides them too when both
        // sentences are empty, and shows them otherwise.
        item ?: viewBinding?.run {
            viewPager2.visibility = View.GONE
            sv2.visibility = View.GONE
            tv2.visibility = View.GONE
        }

        // A non-null item with both sentences empty is hidden as well; any non-empty sentence
        // shows the pager and its two companion views.
        if (item?.sentenceEn.isNullOrEmpty() && item?.sentenceCn.isNullOrEmpty()) {
            viewBinding?.run {
                viewPager2.visibility = View.GONE
                sv2.visibility = View.GONE
                tv2.visibility = View.GONE
            }
        } else {
            viewBinding?.run {
                viewPager2.visibility = View.VISIBLE
                sv2.visibility = View.VISIBLE
                tv2.visibility = View.VISIBLE
            }
        }
    }

    fun setZRPDIsPlay(play: Boolean) {
        this.isPlayZRPD = play
    }

    fun setZRPDVoiceIsPlay(play: Boolean) {
        this.isPlayZRPDVoice = play
    }

    fun setSplitData(data: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit>?) {
        // Null input keeps the previous split data.
        data?.let { this.splitData = it }
    }

    /**
     * Only position 0 draws: each split's en text is appended in a color cycled by its index, and
     * a null en is skipped without shifting later colors.
     */
    fun setWord2(position: Int, gtv: GradientTextView?) {
        gtv ?: return
        val utils = SpanUtils.with(gtv)
        when (position) {
            0 -> {
                for (index in splitData.indices) {
                    splitData[index]?.en?.let {
                        utils.append(it).setForegroundColor(colors[index % colors.size])
                    }
                }
                utils.create()
            }
        }
    }

    /**
     * count is the total number of plays: 3 replays with 2 and then 1, and the callback fires
     * after the third completion. The check stops only at exactly 1, so count must be at least 1.
     */
    fun playPhonetic(soundUrl: String, count: Int, callback: (() -> Unit)?) {
        MediaPlayerUtils.getInstance().play(soundUrl, object : MediaPlayerCallback() {

            override fun onCompletion2(mp: MediaPlayer?) {
                if (count == 1) {
                    callback?.invoke()
                    return
                }
                playPhonetic(soundUrl, count - 1, callback)
            }
        })
    }

    /**
     * Positions 0, 3 and 4 set the plain word; 1 colors it by phonics groups while playing them; 2
     * draws its hyphen-split syllables.
     */
    fun setWord(position: Int, gtv: GradientTextView?) {
        gtv ?: return
        // The first two word types give english, the other two wordsCode.
        val word = currentWord?.english ?: currentWord2?.english
        ?: currentWord3?.wordsCode ?: currentWord4?.wordsCode
        val wordSoundUs = currentWord?.phoneticUsAudio ?: currentWord2?.phoneticUsAudio
        ?: currentWord3?.soundUs ?: currentWord4?.soundUs
        when (position) {
            0 -> {
                word?.let { gtv.text = it }
            }

            1 -> {
                // An empty word or phonics JSON that parses to no groups leaves the label
                // untouched.
                if (word.isNullOrEmpty()) return
                val wordPhonics = currentWord?.wordPhonics ?: currentWord2?.wordPhonics
                ?: currentWord3?.wordPhonics ?: currentWord4?.wordPhonics
                val wordPhonicsBeans = ReciteWordPhonicsUtils.json2ColorList(wordPhonics)
                if (wordPhonicsBeans.isNullOrEmpty()) return
                ReciteWordPhonicsUtils.setWord(word)
                val wordList = currentWord?.wordInfoSpellList ?: currentWord2?.wordInfoSpellList
                ?: currentWord3?.wordInfoSpellList ?: currentWord4?.wordInfoSpellList
                // setWordInfoSpellList clears its list when none of the four words has one.
                ReciteWordPhonicsUtils.setWordInfoSpellList(wordList)
                // Fills splitZrpds before playback starts, since every coloring step reads that
                // map.
                ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonicsBeans, useColorVersion, splitZrpds)
                val wordSoundUs = currentWord?.phoneticUsAudio ?: currentWord2?.phoneticUsAudio
                ?: currentWord3?.soundUs ?: currentWord4?.soundUs
                val wordInfoSpellList = currentWord?.wordInfoSpellList
                    ?: currentWord2?.wordInfoSpellList ?: currentWord3?.wordInfoSpellList
                    ?: currentWord4?.wordInfoSpellList

                // Without US audio, or with playback off, this position draws nothing.
                if (isPlayZRPD && wordSoundUs != null) {
                    startZrpdPhoneticPlayAndChangeColor(
                        word,
                        wordSoundUs,
                        gtv,
                        wordInfoSpellList,
                        wordPhonicsBeans,
                        0
                    )
                }
            }

            2 -> {
                val wordSplit = currentWord?.wordSplit ?: currentWord2?.wordSplit
                ?: currentWord3?.wordSplit ?: currentWord4?.wordSplit
                if (wordSplit.isNullOrEmpty()) return
                splits.clear()
                // Example: "a-b-c" gives a, b, c drawn as "a·b·c", with colors alternating over
                // the two textColorCffy entries.
                for (e in wordSplit.split("-")) {
                    splits.add(e)
                }
                if (splits.isEmpty()) {
                    return
                }
                val utils = SpanUtils.with(gtv)
                for ((i, e) in splits.withIndex()) {
                    utils.append(e)
                        .setForegroundColor(textColorCffy[i % textColorCffy.size])
                    // Dots go only between syllables, never after the last.
                    if (i != splits.lastIndex) {
                        utils.append("·").setForegroundColor(splitPointColor)
                    }
                }
                utils.create()
            }

            3, 4 -> {
                word?.let { gtv.text = it }
            }
        }
    }

    /**
     * Plays group position, then recurses with position + 1 from the completion or error callback,
     * recoloring the word at each step. When position passes the end of wordInfoSpellList, the
     * whole word is drawn and played instead.
     */
    private fun startZrpdPhoneticPlayAndChangeColor(
        word: String,
        wordSoundUs: String?,
        gtv: GradientTextView?,
        wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
        wordPhonics: ArrayList<WordPhonicsBean>,
        position: Int
    ) {
        // An empty or null spell list goes straight to the final whole-word state.
        if (wordInfoSpellList.isNullOrEmpty() || position >= wordInfoSpellList.size) {
            setZrpdWordNormal(word, wordSoundUs, gtv)
            return
        }
        // Checked on each step, so clearing isPlayZRPD stops the sequence before its next clip.
        if (!isPlayZRPD) return
        // play returns before the clip ends, so the coloring below shows while this group sounds.
        MediaPlayerUtils.getInstance()
            .play(if (isPlayZRPDVoice) "" else wordInfoSpellList[position].ipaAudio,
                object : MediaPlayerCallback() {
                    override fun onCompletion2(mp: MediaPlayer?) {
                        //完成播放回调 读音
                        if (isPlayZRPDVoice) {
                            // The delay goes through the label's message queue; with a null gtv
                            // the next step is never posted.
                            gtv?.postDelayed(
                                {
                                    startZrpdPhoneticPlayAndChangeColor(
                                        word,
                                        wordSoundUs,
                                        gtv,
                                        wordInfoSpellList,
                                        wordPhonics,
                                        position + 1
                                    )
                                },
                                500
                            )
                        } else {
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

                    // An error advances to the next group as a completion would, so one bad clip
                    // does not stop the sequence.
                    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                        super.onError(mp, what, extra)
                        startZrpdPhoneticPlayAndChangeColor(
                            word,
                            wordSoundUs,
                            gtv,
                            wordInfoSpellList,
                            wordPhonics,
                            position + 1
                        )
                        // Returning true reports the error as handled to MediaPlayer.
                        return true
                    }
                })

        // No letter-to-group map means audio still plays but the label is not recolored.
        if (splitZrpds.isEmpty()) return
        val utils = SpanUtils.with(gtv)
        when (useColorVersion) {
            0 -> {
                for (index in word.indices) {
                    val currZrpd = splitZrpds[index] ?: 0
                    if (currZrpd == position) {
                        utils.append(word[index].toString())
                            .setForegroundColor(textColorZrpd[currZrpd % textColorZrpd.size])
                    } else {
                        utils.append(word[index].toString())
                            .setForegroundColor(textColorZrpdTrans[currZrpd % textColorZrpdTrans.size])
                    }
                }
            }

            1 -> {
                //使用同一个放相同颜色
                val currList: List<Int>? = wordPhonics.getOrNull(position)?.position
                for (index in word.indices) {
                    val currZrpd = splitZrpds[index] ?: 0
                    if (currList?.contains(index) == true) {
                        utils.append(word[index].toString())
                            .setForegroundColor(textColorZrpd[currZrpd % textColorZrpd.size])
                    } else {
                        utils.append(word[index].toString())
                            .setForegroundColor(textColorZrpdTrans[currZrpd % textColorZrpdTrans.size])
                    }
                }
            }

            else -> {
                //一组组向前添加
                val currList: ArrayList<Int> = arrayListOf()
                // Collects the letter indexes of groups 0 through position, e.g. at position 1
                // with groups [0] and [1,2] it highlights letters 0, 1 and 2.
                for (i in 0..position) {
                    wordPhonics.getOrNull(i)?.position?.let {
                        currList.addAll(it)
                    }
                }
                // Each letter's color index is its splitZrpds value modulo 3, e.g. a value of 4
                // picks entry 1 of the chosen array.
                for (index in word.indices) {
                    val currZrpd = splitZrpds[index] ?: 0
                    if (currList.contains(index)) {
                        utils.append(word[index].toString())
                            .setForegroundColor(textColorZrpd[currZrpd % textColorZrpd.size])
                    } else {
                        utils.append(word[index].toString())
                            .setForegroundColor(textColorZrpdTrans[currZrpd % textColorZrpdTrans.size])
                    }
                }
            }
        }
        // Applies the built spans to gtv.
        utils.create()
    }

    /**
     * End state of the sequence: every letter gets its full group color, as after the last step,
     * but with no faded letters.
     */
    private fun setZrpdWordNormal(word: String, wordSoundUs: String?, gtv: GradientTextView?) {
        // Whole-word audio is skipped in voice mode and when playback was turned off.
        if (isPlayZRPD && !isPlayZRPDVoice) {
            MediaPlayerUtils.getInstance().play(wordSoundUs, null)
        }
        if (splitZrpds.isEmpty()) {
            return
        }
        val utils = SpanUtils.with(gtv)
        for (index in word.indices) {
            val currZrpd = splitZrpds[index] ?: 0
            utils.append(word[index].toString())
                .setForegroundColor(textColorZrpd[currZrpd % textColorZrpd.size])
        }
        utils.create()
    }

    /**
     * Uses the same priority order as setWord, so callers see the list that drives the group
     * playback.
     */
    fun getSpellData(): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {
        return currentWord?.wordInfoSpellList
            ?: currentWord2?.wordInfoSpellList
            ?: currentWord3?.wordInfoSpellList
            ?: currentWord4?.wordInfoSpellList
    }

    private fun judgeData(
        splitZrpds: LinkedHashMap<Int, Int>,
        wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>
    ) {
    }
}
