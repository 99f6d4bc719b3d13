/*
 * Drives one word-study card that can take its word from any of four bean types, trying them in a
 * fixed order: StemWord, WordLexicon, ReciteVocabulary, then KSBDC. The init methods attach
 * adapters and click handlers, and each setData variant stores a bean, fills the phonetic strip
 * and rebuilds the split-spelling puzzle. setWord then shows the word in one of three ways: plain
 * text, phonics playback that colours letters step by step, or syllable parts split by dots. The
 * splits list and splitZrpds map are shared mutable state. Every call that reads or fills them
 * overwrites what an earlier call left there.
 */
package com.welvalor.memorizewords.utils

import android.media.MediaPlayer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.flyjingfish.gradienttextviewlib.GradientTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemPhoneticSplitAdapter
import com.welvalor.memorizewords.adapter.ItemSpellPracticeForAnswerAdapter2
import com.welvalor.memorizewords.adapter.ItemSpellPracticeForFillAdapter2
import com.welvalor.memorizewords.bean.WordPhonicsBean
import com.welvalor.memorizewords.databinding.ItemCleverRememberSplitPronounceBinding
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import java.util.Collections

/**
 * Holds the stored beans and the shared buffers, so one instance should serve a single card. init
 * must run before setData and setWord for the buttons and the phonetic strip to work.
 */
class SplitPronounceHelper2 {
    private var viewBinding: ItemCleverRememberSplitPronounceBinding? = null
    /**
     * Starts as a no-op and is replaced in init, so clicks on the phonetic strip before init do
     * nothing.
     */
    private var onItemClick: (String) -> Unit = {}
    private val ybcfAdapter = ItemPhoneticSplitAdapter {
        onItemClick(it)
    }

    /**
     * Every lookup tries these four fields in declaration order with elvis chains, so the first
     * non-null bean supplies each value. A setter only assigns its own field and never clears the
     * other three.
     */
    private var currentWord: WordEmigratedListGetWordEmigratedBean.StemWord? =
        null
    private var currentWord2: WordLexiconGetWordInfoBean? =
        null
    private var currentWord3: ReciteVocabularyListGetWordBean? =
        null
    private var currentWord4: KSBDCResponse.ListBean.VocabularyObject? =
        null

    /**
     * 总共拆分
     */
    private val splits = ArrayList<String>()


    private val answerAdapter: ItemSpellPracticeForAnswerAdapter2 = ItemSpellPracticeForAnswerAdapter2()

    private val fillAdapter: ItemSpellPracticeForFillAdapter2 = ItemSpellPracticeForFillAdapter2()

    /**
     * Wires the shuffled-parts list. Tapping a part grades it and pushes the answer adapter's
     * current fill state into fillAdapter, so initFill should already have attached fillAdapter to
     * its own list.
     */
    fun initAnswer(recyclerview: RecyclerView) {
        recyclerview.adapter = answerAdapter
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))
        answerAdapter.addChildClickViewIds(R.id.tv_word)
        answerAdapter.setOnItemChildClickListener { _, view, position ->
            val item = answerAdapter.getItem(position)
            if (view.id == R.id.tv_word) {
                answerAdapter.judgeAnswer(position, item)
                answerAdapter.notifyDataSetChanged()
                fillAdapter.setFill(answerAdapter.getFillAnswer())
                fillAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * 清空数据
     */
    fun clearAdapter(){
        answerAdapter.data.clear()
        answerAdapter.clearData()
        fillAdapter.data.clear()
        fillAdapter.clearData()

        answerAdapter.notifyDataSetChanged()
        fillAdapter.notifyDataSetChanged()
    }
    fun initFill(recyclerview: RecyclerView) {
        recyclerview.adapter = fillAdapter
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))
    }

    /**
     * Same as initFill, but with zero spacing on the second axis of the decoration.
     */
    fun initFillForLetterSpell(recyclerview: RecyclerView) {
        recyclerview.adapter = fillAdapter
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), 0f))
    }

    /**
     * Attaches the phonetic-split strip with 2dp spacing and the two buttons. The callbacks are
     * kept and used later, so they should outlive this helper's view.
     */
    fun init(
        viewBinding: ItemCleverRememberSplitPronounceBinding,
        onItemClick: (String) -> Unit,
        onPhoneticVideoClick: (String) -> Unit
    ) {
        this.viewBinding = viewBinding
        this.onItemClick = onItemClick
        viewBinding.recyclerViewPhoneticSplit.apply {
            addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(2f), 0f))
            adapter = ybcfAdapter
        }
        // Reports only an item the strip marks as selected. With no selection, the tap does
        // nothing.
        viewBinding.stvSelectedPhonetic.setOnClickListener {
            val selectedItem = ybcfAdapter.getSelectedItem()
            if (selectedItem != null) {
                onPhoneticVideoClick(selectedItem)
            }
        }
        // Plays split audio from the first stored bean that has it, with no completion callback.
        // With no URL, nothing plays.
        viewBinding.ivAudioSplitPronounce.setOnClickListener {
            val url = (currentWord?.wordSplitAudio
                ?: currentWord2?.wordSplitAudio
                ?: currentWord3?.wordSplitAudio
                ?: currentWord4?.wordSplitAudio)
            url?.let {
                 MediaPlayerUtils.getInstance().play(it, null)
            }
        }
    }
    /**
     * Example: phoneticUsSplit "ˈpre,zənt" fills the strip with two items. A null value passes
     * null on to setList. setData() then rebuilds the split puzzle from whichever bean wins the
     * lookup order.
     */
    fun setData(currentWord: WordEmigratedListGetWordEmigratedBean.StemWord) {
        this.currentWord = currentWord
        val spotSplitList = currentWord.phoneticUsSplit?.split(",")
        ybcfAdapter.setList(spotSplitList)
        val getOrNull = ybcfAdapter.data.getOrNull(0)
        setData()
    }
    /**
     * Same flow as setData for the lexicon bean. Unlike that method, it accepts null, which stores
     * null and clears the bean's slot in the lookup chain.
     */
    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        this.currentWord2 = currentWord
        val spotSplitList = currentWord?.phoneticUsSplit?.split(",")
        ybcfAdapter.setList(spotSplitList)
        val getOrNull = ybcfAdapter.data.getOrNull(0)
        setData()
    }
    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        this.currentWord3 = currentWord
        val spotSplitList = currentWord?.phoneticUsSplit?.split(",")
        ybcfAdapter.setList(spotSplitList)
        val getOrNull = ybcfAdapter.data.getOrNull(0)
        setData()
    }
    fun setData4(currentWord: KSBDCResponse.ListBean.VocabularyObject?) {
        this.currentWord4 = currentWord
        val spotSplitList = currentWord?.phoneticUsSplit?.split(",")
        ybcfAdapter.setList(spotSplitList)
        val getOrNull = ybcfAdapter.data.getOrNull(0)
        setData()
    }
    /**
     * Positions 0, 3 and 4 show the plain word. Position 1 starts phonics playback, and position 2
     * shows coloured syllable parts. Any other position only stops playback. Word and audio come
     * from the property names each bean type uses.
     */
    fun setWord(position:Int, gtv: GradientTextView?){
        if (gtv == null) return

        val word = currentWord?.english
            ?: currentWord2?.english
            ?: currentWord3?.wordsCode
            ?: currentWord4?.wordsCode
        val wordSoundUs = currentWord?.phoneticUsAudio
            ?: currentWord2?.phoneticUsAudio
            ?: currentWord3?.soundUs
            ?: currentWord4?.soundUs

        // Releases every player first, so a phonics sequence still running from an earlier call
        // cannot keep recolouring the view.
        stopPlayZrpd()
        when(position){
            0->{//正常信息
                gtv.setText(word)
            }
            3,4->{
                gtv.setText(word)
            }
            1->{//自然拼读
                // Needs an AppCompatActivity context so the observer can stop playback on
                // ON_DESTROY. With any other context, the method returns before anything plays.
                if (word.isNullOrEmpty()) return
                (gtv.context as? AppCompatActivity ?: return).lifecycle.addObserver(mLifecycleObserver)

                val string = currentWord?.wordPhonics
                    ?: currentWord2?.wordPhonics
                    ?: currentWord3?.wordPhonics
                    ?: currentWord4?.wordPhonics
                 // An empty or unparseable phonics result ends the method here, so the word text
                 // stays as it was.
                 val wordPhonicsBeans = ReciteWordPhonicsUtils.json2ColorList(string)
                if (wordPhonicsBeans.isNullOrEmpty()) return

                ReciteWordPhonicsUtils.setWord(word)

                val list = currentWord?.wordInfoSpellList
                        ?: currentWord2?.wordInfoSpellList
                        ?: currentWord3?.wordInfoSpellList
                        ?: currentWord4?.wordInfoSpellList
                        ?: ArrayList()
                // Once phonics data is present, an empty spell list stands in when no word has
                // one.
                ReciteWordPhonicsUtils.setWordInfoSpellList(list)

                // Fills splitZrpds, which the colouring code reads as letter index to group
                // number. Letters without an entry fall back to group 0.
                ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonicsBeans, useColorVersion, splitZrpds)

                ReciteWordPhonicsUtils.setNaturalListTextColor(list,splitZrpds)

                val orNull = currentWord?.wordInfoSpellList
                    ?: currentWord2?.wordInfoSpellList
                    ?: currentWord3?.wordInfoSpellList
                    ?: currentWord4?.wordInfoSpellList

                // Starts at spell item 0. Each completed clip moves on to the next item through
                // the player callback.
                startZrpdPhoneticPlayAndChangeColor(word, wordSoundUs, gtv,orNull,wordPhonicsBeans, 0)
            }
            2->{//切割拼读
                // Example: "pre-sent" becomes parts "pre" and "sent", drawn as pre·sent.
                val wordSplit = currentWord?.wordSplit
                    ?: currentWord2?.wordSplit
                    ?: currentWord3?.wordSplit
                    ?: currentWord4?.wordSplit
                if (wordSplit.isNullOrEmpty()) return
                splits.clear()
                wordSplit.split("-").forEach {
                    splits.add(it)
                }

                if (splits.isNotEmpty()) {
                    val spanUtils = SpanUtils.with(gtv)
                    splits.forEachIndexed { index, string ->
                        spanUtils.append(string).setForegroundColor(textColorCffy[index % textColorCffy.size])
                        //分割点
                        if (index != splits.lastIndex) {
                            spanUtils.append("·").setForegroundColor(splitPointColor)
                        }
                    }

                    // Applies the built spans to gtv. If wordSplit is missing, the method returns
                    // earlier and the view keeps its text.
                    spanUtils.create()
                }
            }
        }
    }

    /**
     * Runs the same lookups as setWord without a view and without playback. Position 1 primes
     * ReciteWordPhonicsUtils and splitZrpds, and position 2 refills splits in order, without
     * shuffling.
     */
    fun setWord2(position:Int){
        val word = currentWord?.english
            ?: currentWord2?.english
            ?: currentWord3?.wordsCode
            ?: currentWord4?.wordsCode
        val wordSoundUs = currentWord?.phoneticUsAudio
            ?: currentWord2?.phoneticUsAudio
            ?: currentWord3?.soundUs
            ?: currentWord4?.soundUs

        // Also releases any playing audio, even though this method never plays anything itself.
        stopPlayZrpd()
        when(position){
            1->{//自然拼读
                if (word.isNullOrEmpty()) return

                val string = currentWord?.wordPhonics
                    ?: currentWord2?.wordPhonics
                    ?: currentWord3?.wordPhonics
                    ?: currentWord4?.wordPhonics
                val wordPhonicsBeans = ReciteWordPhonicsUtils.json2ColorList(string)
                if (wordPhonicsBeans.isNullOrEmpty()) return

                ReciteWordPhonicsUtils.setWord(word)

                val list = currentWord?.wordInfoSpellList
                    ?: currentWord2?.wordInfoSpellList
                    ?: currentWord3?.wordInfoSpellList
                    ?: currentWord4?.wordInfoSpellList
                    ?: ArrayList()
                ReciteWordPhonicsUtils.setWordInfoSpellList(list)

                ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonicsBeans, useColorVersion, splitZrpds)

                ReciteWordPhonicsUtils.setNaturalListTextColor(list,splitZrpds)

                val orNull = currentWord?.wordInfoSpellList
                    ?: currentWord2?.wordInfoSpellList
                    ?: currentWord3?.wordInfoSpellList
                    ?: currentWord4?.wordInfoSpellList
            }
            2->{//切割拼读
                val wordSplit = currentWord?.wordSplit
                    ?: currentWord2?.wordSplit
                    ?: currentWord3?.wordSplit
                    ?: currentWord4?.wordSplit
                if (wordSplit.isNullOrEmpty()) return
                splits.clear()
                wordSplit.split("-").forEach {
                    splits.add(it)
                }

                if (splits.isNotEmpty()) {
                    splits.forEachIndexed { index, string ->
                        if (index != splits.lastIndex) {
                        }
                    }
                }
            }
        }
    }
    /**
     * Builds the puzzle: splits gets the parts in random order for answerAdapter. setAnswer then
     * gives both adapters the correct order. With an empty wordSplit, both adapters keep their
     * previous lists.
     */
    fun setData() {
        val wordSplit = currentWord?.wordSplit
            ?: currentWord2?.wordSplit
            ?: currentWord3?.wordSplit
            ?: currentWord4?.wordSplit
        if (wordSplit.isNullOrEmpty()) return
        splits.clear()
        wordSplit.split("-").forEach {
            splits.add(it)
        }
        Collections.shuffle(splits)
        answerAdapter.setList(splits)
        setAnswer()
    }

    /**
     * Re-parses wordSplit into a new list instead of reading splits, which setData has already
     * shuffled. The fill list starts with the correct parts in order.
     */
    fun setAnswer() {
        val tempAnswer = ArrayList<String>()

        val wordSplit = currentWord?.wordSplit
            ?: currentWord2?.wordSplit
            ?: currentWord3?.wordSplit
            ?: currentWord4?.wordSplit
        if (wordSplit.isNullOrEmpty()) return
        wordSplit.split("-").forEach {
            tempAnswer.add(it)
        }
        answerAdapter.setAnSwer(tempAnswer)
        fillAdapter.setList(tempAnswer)
        fillAdapter.setAnswer(tempAnswer)
    }

    /**
     * Returns the shared splits list in its correct order, or a new empty list when no bean has
     * wordSplit. This also overwrites any shuffle that setData left in splits.
     */
    fun getSplitANswerArr(): ArrayList<String> {
        val wordSplit = currentWord?.wordSplit
            ?: currentWord2?.wordSplit
            ?: currentWord3?.wordSplit
            ?: currentWord4?.wordSplit
        if (wordSplit.isNullOrEmpty()) return ArrayList()
        splits.clear()
        wordSplit.split("-").forEach {
            splits.add(it)
        }
        return splits
    }

    /**
     * Registered from setWord position 1, so leaving the activity releases audio that a callback
     * chain may still be playing.
     */
    private val mLifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                stopPlayZrpd()
            }
            else -> {}
        }
    }
    /**
     * 字母着色方式:
     * 0: 只高亮当前拼读分组
     * 1: 按word_phonics高亮当前拼读位置
     * 2: 按word_phonics累计高亮到当前拼读位置
     */
    private val useColorVersion = 2
    /**
     * 使用字母颜色
     */
    private val textColorZrpd = arrayOf(0xff0fe633.toInt(),0xffff9018.toInt(),0xff45a5ff.toInt())
    /**
     * 浅色字母颜色
     */
    private val textColorZrpdTrans = arrayOf(0xffb7e99f.toInt(),0xffffcf97.toInt(),0xffc7dae7.toInt())
    /**
     * 音译文本颜色
     */
    private val textColorCffy = arrayOf(0xff050d42.toInt(),0xfff18b0e.toInt())
    private val splitPointColor = ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_999)
    /**
     * Insertion-ordered map from letter index to phonics group. It is shared across calls and
     * refilled by calcSplitZrpds.
     */
    private val splitZrpds = LinkedHashMap<Int,Int>()

    /**
     * 开始自然拼读音频播放并改变颜色
     */
    private fun startZrpdPhoneticPlayAndChangeColor(
        word: String,
        wordSoundUs: String?,
        gtv:GradientTextView,
        wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
        wordPhonics: ArrayList<WordPhonicsBean>?,
        currentIndex:Int
    ) {
        // Ends the chain once every spell item has played. A null or empty list goes straight to
        // the final state, which plays the whole word.
        if (wordInfoSpellList.isNullOrEmpty() || currentIndex >= wordInfoSpellList.size) {
            setZrpdWordNormal(word, wordSoundUs,gtv)

        } else {
            // Playback is asynchronous, so the recolouring below happens while this item's clip
            // plays. The next step starts only from onCompletion2, and stopping the player before
            // completion ends the chain.
            MediaPlayerUtils.getInstance().play(wordInfoSpellList[currentIndex].ipaAudio, object : MediaPlayerCallback() {
                override fun onCompletion2(mp: MediaPlayer?) {
                    startZrpdPhoneticPlayAndChangeColor(
                        word,
                        wordSoundUs,
                        gtv,
                        wordInfoSpellList,
                        wordPhonics,
                        currentIndex + 1
                    )
                }
            })
            // Skips recolouring when no groups were computed, so the text stays as it was.
            if (splitZrpds.isNotEmpty()){
                val spanUtils = SpanUtils.with(gtv)
                when(useColorVersion){
                    0->{
                        // Version 0: a letter is bright only when its group number equals
                        // currentIndex.
                        for (index in word.indices) {
                            val orDefault = splitZrpds.getOrDefault(index, 0)
                            if (orDefault == currentIndex){
                                spanUtils.append(word[index].toString()).setForegroundColor(textColorZrpd[orDefault % textColorZrpd.size])
                            }else{
                                spanUtils.append(word[index].toString()).setForegroundColor(textColorZrpdTrans[orDefault % textColorZrpdTrans.size])
                            }
                        }
                    }
                    1->{
                        // Version 1: only letters listed in the current phonics step's positions
                        // are bright. When the step is missing, all letters are faded.
                        val position = wordPhonics?.getOrNull(currentIndex)?.position
                        for (index in word.indices) {
                            val orDefault = splitZrpds.getOrDefault(index, 0)
                            if (position?.contains(index) == true){
                                spanUtils.append(word[index].toString()).setForegroundColor(textColorZrpd[orDefault % textColorZrpd.size])
                            }else{
                                spanUtils.append(word[index].toString()).setForegroundColor(textColorZrpdTrans[orDefault % textColorZrpdTrans.size])
                            }
                        }
                    }
                    else->{
                        // Version 2 collects positions cumulatively. Example: positions [0],
                        // [1,2], [3] with currentIndex 1 give [0,1,2], so the first three letters
                        // are bright and the fourth is faded.
                        val positionList = ArrayList<Int>()
                        if (currentIndex >= 0){
                            for (tIndex in (0..currentIndex)) {
                                val position = wordPhonics?.getOrNull(tIndex)?.position
                                if (position != null) {
                                    positionList.addAll(position)
                                }
                            }
                        }
                        for (index in word.indices) {
                            val orDefault = splitZrpds.getOrDefault(index, 0)
                            if (positionList?.contains(index) == true){
                                spanUtils.append(word[index].toString()).setForegroundColor(textColorZrpd[orDefault % textColorZrpd.size])
                            }else{
                                spanUtils.append(word[index].toString()).setForegroundColor(textColorZrpdTrans[orDefault % textColorZrpdTrans.size])
                            }
                        }
                    }
                }

                spanUtils.create()
            }

        }
    }

    /**
     * 自然拼读播放完成后把单词恢复正常
     */
    private fun setZrpdWordNormal(word: String, wordSoundUs: String?, gtv:GradientTextView){
        // Plays the whole-word US audio with no callback, which ends the sequence. Every letter
        // then returns to its bright group colour.
        MediaPlayerUtils.getInstance().play(wordSoundUs, null)
        if (splitZrpds.isNotEmpty()){
            val spanUtils = SpanUtils.with(gtv)
            for (index in word.indices) {
                val orDefault = splitZrpds.getOrDefault(index, 0)
                spanUtils.append(word[index].toString()).setForegroundColor(textColorZrpd[orDefault % textColorZrpd.size])
            }

            spanUtils.create()
        }
    }

    /**
     * 停止所有播放
     */
    private fun stopPlayZrpd() {
        // Releases every player held by MediaPlayerUtils, not only those this helper started.
        MediaPlayerUtils.getInstance().releaseAll()
    }

    private fun judgeData(splitZrpds:LinkedHashMap<Int,Int>, wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>){

    }

    /**
     * 获取拼写单词的音译自然拼读数据列表
     */
    fun getSpellData(): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {
        return currentWord?.wordInfoSpellList
            ?: currentWord2?.wordInfoSpellList
            ?: currentWord3?.wordInfoSpellList
            ?: currentWord4?.wordInfoSpellList
    }
}
