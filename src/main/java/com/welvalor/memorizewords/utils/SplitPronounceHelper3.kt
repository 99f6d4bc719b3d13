/*
 * Runs a spelling exercise in which a word is split into pieces, and shows that word coloured and
 * spoken, using data from any of four bean types. A setData variant stores the bean and fills the
 * phonetic adapter from the bean's comma-separated US split. It then cuts the hyphenated split
 * into pieces, shuffles them into the answer adapter, and gives the ordered pieces to the fill
 * adapter as the expected answer. setWord draws the word at a chosen level: plain,
 * phonics-coloured while each phoneme is played in turn, or as hyphen pieces in alternating
 * colours. The splits list and the splitZrpds map are shared scratch state that these calls
 * rewrite. Every read of word data takes the first non-null bean in the order currentWord,
 * currentWord2, currentWord3, currentWord4.
 */
package com.welvalor.memorizewords.utils

import android.media.MediaPlayer
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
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
import com.welvalor.memorizewords.adapter.ItemSpellPracticeForAnswerAdapter4
import com.welvalor.memorizewords.adapter.ItemSpellPracticeForFillAdapter4
import com.welvalor.memorizewords.bean.WordPhonicsBean
import com.welvalor.memorizewords.databinding.ItemCleverRememberSplitPronounceBinding
import com.welvalor.memorizewords.fragment.PlanNewStudy4Fragment
import com.welvalor.memorizewords.fragment.PureBreak4Fragment
import com.welvalor.memorizewords.fragment.SplitSpellFragment4
import com.welvalor.memorizewords.fragment.SplitSpellFragmentPure4
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Holds the adapters for one exercise screen. It must be bound through init and the
 * initAnswer/initFill calls before data is set, or the taps and judgements have nowhere to go.
 */
class SplitPronounceHelper3 {
    /**
     * Kept from init; set but not read again in this class, since the click listeners capture what
     * they need when init runs.
     */
    private var viewBinding: ItemCleverRememberSplitPronounceBinding? = null

    /**
     * A setter never clears the other three beans, so an earlier non-null bean in this order still
     * wins on every lookup after a later setter runs.
     */
    private var currentWord: WordEmigratedListGetWordEmigratedBean.StemWord? = null
    private var currentWord2: WordLexiconGetWordInfoBean? = null
    private var currentWord3: ReciteVocabularyListGetWordBean? = null
    private var currentWord4: KSBDCResponse.ListBean.VocabularyObject? = null

    /**
     * Starts as a no-op, so phonetic taps that arrive before init do nothing.
     */
    private var onItemClick: (String) -> Unit = {}

    // 音标 adapter
    private val ybcfAdapter = ItemPhoneticSplitAdapter {
        // Forwards a tapped phonetic item to the callback given in init; the callback is looked up
        // when the tap happens, so replacing it in init also takes effect here.
        onItemClick(it)
    }


    /**
     * Receives every judgement result; each initFill variant casts it to one fragment type, so it
     * must be set to that type before the first answer is judged.
     */
    private var fragmentOP: Fragment? = null

    //单词答案显示区域,或者填充区域
    private val answerAdapter = ItemSpellPracticeForAnswerAdapter4()
    /**
     * Shows the player's chosen pieces and judges them against the answer given in setAnswer.
     */
    private val fillAdapter = ItemSpellPracticeForFillAdapter4()

    /**
     * Returns the same fragment the judge listeners cast; null until setFragment or setFragmentOP
     * runs.
     */
    fun getFragmentOP(): Fragment? {
        return fragmentOP
    }

    fun setFragmentOP(fragmentOP: Fragment?) {
        this.fragmentOP = fragmentOP
    }

    /**
     * Same effect as setFragmentOP, but accepts only a non-null fragment.
     */
    fun setFragment(fragment: Fragment){
        fragmentOP = fragment
    }

    /**
     * Binds the shuffled candidate pieces to a list with 10dp item spacing. Each call adds another
     * decoration, so repeated calls on the same list widen the gaps.
     */
    fun initAnswer(recyclerview: RecyclerView){
        recyclerview.adapter = answerAdapter
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))

        answerAdapter.addChildClickViewIds(R.id.tv_word)
        // A tap on a piece's word view marks it as filled in the answer adapter. The answer
        // adapter's whole fill result is then copied into a new mutable list and set on the fill
        // adapter, so the fill list is rebuilt on every tap and never shares a list with the
        // answer adapter.
        answerAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = answerAdapter.getItem(position)
            when(view.id){
                R.id.tv_word->{
                    answerAdapter.setFill(item,position)

                    val fillAnswer = answerAdapter.getFillAnswer()
                    fillAdapter.setFill(fillAnswer.toMutableList())
                }
            }
        }
    }

    /**
     * Empties both adapters' data lists and their internal state, for moving to a new word before
     * setData runs again.
     */
    fun clearAllAdapter(){
        answerAdapter.data.clear()
        answerAdapter.clearAllData()

        fillAdapter.data.clear()
        fillAdapter.clearAllData()
    }

    /**
     * Drops only the selections in both adapters and keeps the pieces themselves, so the same word
     * can be tried again.
     */
    fun clearFillAdapter(){
        answerAdapter.clearSelData()
        fillAdapter.clearSelData()
    }
    /**
     * For SplitSpellFragment4. On a wrong answer the selections are cleared before the fragment
     * hears the result, so the fragment always sees emptied fill slots; a right answer leaves them
     * in place.
     */
    fun initFill(recyclerview: RecyclerView){
        recyclerview.adapter = fillAdapter
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))

        fillAdapter.setJundgeListen(object:ItemSpellPracticeForFillAdapter4.JundgeListen{
            override fun isRight(isRight: Boolean) {
                // A fragmentOP that is null or of another type makes this cast throw when the
                // judgement arrives.
                if(!isRight){
                    clearFillAdapter()
                    (fragmentOP as SplitSpellFragment4).setRight(isRight)
                }else{

                    (fragmentOP as SplitSpellFragment4).setRight(isRight)
                }
            }
        })
    }


    /**
     * Same flow as initFill, but results go to a SplitSpellFragmentPure4.
     */
    fun initFillPure(recyclerview: RecyclerView){
        recyclerview.adapter = fillAdapter
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))

        fillAdapter.setJundgeListen(object:ItemSpellPracticeForFillAdapter4.JundgeListen{
            override fun isRight(isRight: Boolean) {
                if(!isRight){
                    clearFillAdapter()
                    (fragmentOP as SplitSpellFragmentPure4).setRight(isRight)
                }else{

                    (fragmentOP as SplitSpellFragmentPure4).setRight(isRight)
                }
            }
        })
    }

    /**
     * Same flow as initFill, but results go to a PureBreak4Fragment.
     */
    fun initFillPureBreak(recyclerview: RecyclerView){
        recyclerview.adapter = fillAdapter
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))

        fillAdapter.setJundgeListen(object:ItemSpellPracticeForFillAdapter4.JundgeListen{
            override fun isRight(isRight: Boolean) {
                if(!isRight){
                    clearFillAdapter()
                    (fragmentOP as PureBreak4Fragment).setRight(isRight)
                }else{

                    (fragmentOP as PureBreak4Fragment).setRight(isRight)
                }
            }
        })
    }


    /**
     * Same flow as initFill, but results go to a PlanNewStudy4Fragment.
     */
    fun initFillPureBreak2(recyclerview: RecyclerView){
        recyclerview.adapter = fillAdapter
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))

        fillAdapter.setJundgeListen(object:ItemSpellPracticeForFillAdapter4.JundgeListen{
            override fun isRight(isRight: Boolean) {
                if(!isRight){
                    clearFillAdapter()
                    (fragmentOP as PlanNewStudy4Fragment).setRight(isRight)
                }else{

                    (fragmentOP as PlanNewStudy4Fragment).setRight(isRight)
                }
            }
        })
    }

    /**
     * Binds the fill list without a judge listener, so no result is reported and no selection is
     * cleared from here.
     */
    fun initFillForLetterSpell(recyclerview: RecyclerView){
        recyclerview.adapter = fillAdapter
        // Spacing is 10dp on one axis and 0 on the other, unlike the 10dp by 10dp used by the
        // other bindings.
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), 0f))

    }

    //回退填充答案和待选答案
    fun backPaceFillAndAnswer(){
        // The fill adapter steps back first and the answer adapter second, so both lists move back
        // by the same step.
        fillAdapter.clearBackpaceData()

        answerAdapter.clearBackpaceData()
    }

    /**
     * Binds the phonetic split list and the two buttons; call it once per binding, because each
     * call adds another 2dp decoration.
     */
    fun init(
        viewBinding: ItemCleverRememberSplitPronounceBinding,
        onItemClick: (String) -> Unit,
        onPhoneticVideoClick: (String) -> Unit,
    ) {
        this.viewBinding = viewBinding
        this.onItemClick = onItemClick
        viewBinding.recyclerViewPhoneticSplit.also {
            it.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(2f),
                    0f
                )
            )
            it.adapter = ybcfAdapter
        }
        // With no phonetic selected, getSelectedItem yields null and the tap does nothing.
        viewBinding.stvSelectedPhonetic.setOnClickListener {
            ybcfAdapter.getSelectedItem()?.let { it1 -> onPhoneticVideoClick(it1) }
        }
        viewBinding.ivAudioSplitPronounce.setOnClickListener {
            // The split audio comes from the first bean that has one, so a bean with a null
            // wordSplitAudio lets a later bean's audio play; with none, the tap is ignored.
            val wordSplitAudio = currentWord?.wordSplitAudio ?: currentWord2?.wordSplitAudio ?: currentWord3?.wordSplitAudio ?: currentWord4?.wordSplitAudio
            if (wordSplitAudio != null)
                MediaPlayerUtils.getInstance().play(wordSplitAudio, null)
        }
    }

    /**
     * Each setData variant stores its bean and loads the US phonetic split. For example, a split
     * of "ʃ,ɪp" shows two phonetic items, while a missing split gives setList a null list. The
     * pieces are then rebuilt through setData().
     */
    fun setData(currentWord: WordEmigratedListGetWordEmigratedBean.StemWord) {
        this.currentWord = currentWord
        ybcfAdapter.setList(currentWord.phoneticUsSplit?.split(","))
        ybcfAdapter.data.getOrNull(0)
        // setData() reads the stored beans by precedence, so it shuffles the pieces of whichever
        // bean comes first, which may not be the one just passed.
        setData()
    }

    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        this.currentWord2 = currentWord
        ybcfAdapter.setList(currentWord?.phoneticUsSplit?.split(","))
        ybcfAdapter.data.getOrNull(0)
        setData()
    }

    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        this.currentWord3 = currentWord
        ybcfAdapter.setList(currentWord?.phoneticUsSplit?.split(","))
        ybcfAdapter.data.getOrNull(0)
        setData()
    }

    fun setData4(currentWord: KSBDCResponse.ListBean.VocabularyObject?) {
        this.currentWord4 = currentWord
        ybcfAdapter.setList(currentWord?.phoneticUsSplit?.split(","))
        ybcfAdapter.data.getOrNull(0)
        setData()
    }
    /**
     * Returns the spelling list of the first bean that has one; getSpellData returns the same
     * value.
     */
    fun getWordInfoList():ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?{
        return currentWord?.wordInfoSpellList
            ?: currentWord2?.wordInfoSpellList
            ?: currentWord3?.wordInfoSpellList
            ?: currentWord4?.wordInfoSpellList
    }

    //为发音上色
    fun setWord(position: Int, gtv: GradientTextView?) {
        // Without a text view nothing is drawn and playback is left untouched.
        if (gtv == null) {
            return
        }

        val word = currentWord?.english
            ?: currentWord2?.english
            ?: currentWord3?.wordsCode
            ?: currentWord4?.wordsCode

        val wordSoundUs = currentWord?.phoneticUsAudio
            ?: currentWord2?.phoneticUsAudio
            ?: currentWord3?.soundUs
            ?: currentWord4?.soundUs

        // Runs before the level checks, so even a level that returns early still stops any phoneme
        // chain that is playing.
        stopPlayZrpd()

        //position是层级，0、3、4都是全部显示，1是自然拼读，2是连词符
        when (position) {

            //全部显示
            0, 3, 4 -> {
                // A null word leaves the old text in place for the plain levels.
                if (word != null)
                    gtv.text = word
            }

            //自然拼读
            1 -> {

                // A word without text, or a view not hosted in an AppCompatActivity, leaves the
                // view unchanged; the check also makes the cast on the next line safe.
                if (word.isNullOrEmpty() || gtv.context !is AppCompatActivity) {
                    return
                }
                (fragmentOP ?: (gtv.context as AppCompatActivity)).lifecycle.addObserver(mLifecycleObserver)

                // wordPhonics holds, for each phoneme, the letter positions it covers; the chain
                // below reads those positions by phoneme index.
                val wordPhonics = currentWord?.wordPhonics
                    ?: currentWord2?.wordPhonics
                    ?: currentWord3?.wordPhonics
                    ?: currentWord4?.wordPhonics

                //解析自然拼读的颜色数据
                val list = ReciteWordPhonicsUtils.json2ColorList(wordPhonics)

                //解析带颜色的文本失败
                if (list.isNullOrEmpty()) {
                    return
                }

                // The word and spelling list are pushed into ReciteWordPhonicsUtils before
                // calcSplitZrpds, which fills splitZrpds in place with one colour group per letter
                // index.
                ReciteWordPhonicsUtils.setWord(word)
                val naturalSpellList = currentWord?.wordInfoSpellList
                    ?: currentWord2?.wordInfoSpellList
                    ?: currentWord3?.wordInfoSpellList
                    ?: currentWord4?.wordInfoSpellList
                ReciteWordPhonicsUtils.setWordInfoSpellList(naturalSpellList)

                ReciteWordPhonicsUtils.calcSplitZrpds(list, useColorVersion, splitZrpds)
                // Colours the spelling list entries from the same letter groups, so the list
                // matches the coloured word.
                naturalSpellList?.let { ReciteWordPhonicsUtils.setNaturalListTextColor(it, splitZrpds) }

                val naturalListTextColor = currentWord?.wordInfoSpellList
                    ?: currentWord2?.wordInfoSpellList
                    ?: currentWord3?.wordInfoSpellList
                    ?: currentWord4?.wordInfoSpellList

                //从第一个音开始依次播放并上色
                startZrpdPhoneticPlayAndChangeColor(
                    word,
                    wordSoundUs,
                    gtv,
                    naturalListTextColor,
                    list,
                    0
                )
            }

            //连词符
            2 -> {
                val wordSplit = currentWord?.wordSplit
                    ?: currentWord2?.wordSplit
                    ?: currentWord3?.wordSplit
                    ?: currentWord4?.wordSplit
                if (wordSplit.isNullOrEmpty()) {
                    return
                }
                splits.clear()
                // Example: "im-por-tant" becomes "im", "por" and "tant", drawn as im·por·tant. The
                // pieces take colours at indexes 0, 1 and 0 of textColorCffy, and the dots are
                // grey.
                wordSplit.split("-").forEachIndexed { index, str ->
                    splits.add(str)
                }
                if (splits.isNotEmpty()) {
                    val utils = SpanUtils.with(gtv)
                    splits.forEachIndexed { index, s ->
                        utils.append(s).setForegroundColor(textColorCffy[index % textColorCffy.size])
                        // The dot goes only between pieces, so a word without hyphens shows as a
                        // single piece with no dot.
                        if (index != splits.lastIndex) {
                            utils.append("·").setForegroundColor(splitPointColor)
                        }
                    }
                    utils.create()
                }
            }
        }
    }

    /**
     * Repeats the state-building part of setWord without a view. Level 1 refreshes
     * ReciteWordPhonicsUtils and splitZrpds without drawing or playing. Level 2 refills splits in
     * the word's own order, replacing any shuffled order setData left there.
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

        // Stops playback just as setWord does, even though this method starts no new sound.
        stopPlayZrpd()

        //position是层级，1是自然拼读，2是连词符
        when (position) {

            //自然拼读
            1 -> {

                // No AppCompatActivity check here, because no lifecycle observer is added and no
                // view is touched.
                if (word.isNullOrEmpty() ) {
                    return
                }

                val wordPhonics = currentWord?.wordPhonics
                    ?: currentWord2?.wordPhonics
                    ?: currentWord3?.wordPhonics
                    ?: currentWord4?.wordPhonics

                //解析自然拼读的颜色数据
                val list = ReciteWordPhonicsUtils.json2ColorList(wordPhonics)

                //解析带颜色的文本失败
                if (list.isNullOrEmpty()) {
                    return
                }

                ReciteWordPhonicsUtils.setWord(word)
                val naturalSpellList = currentWord?.wordInfoSpellList
                    ?: currentWord2?.wordInfoSpellList
                    ?: currentWord3?.wordInfoSpellList
                    ?: currentWord4?.wordInfoSpellList
                ReciteWordPhonicsUtils.setWordInfoSpellList(naturalSpellList)

                ReciteWordPhonicsUtils.calcSplitZrpds(list, useColorVersion, splitZrpds)
                naturalSpellList?.let { ReciteWordPhonicsUtils.setNaturalListTextColor(it, splitZrpds) }

                val naturalListTextColor = currentWord?.wordInfoSpellList
                    ?: currentWord2?.wordInfoSpellList
                    ?: currentWord3?.wordInfoSpellList
                    ?: currentWord4?.wordInfoSpellList
            }

            //连词符
            2 -> {
                val wordSplit = currentWord?.wordSplit
                    ?: currentWord2?.wordSplit
                    ?: currentWord3?.wordSplit
                    ?: currentWord4?.wordSplit
                if (wordSplit.isNullOrEmpty()) {
                    return
                }
                splits.clear()
                wordSplit.split("-").forEachIndexed { index, str ->
                    splits.add(str)
                }
                if (splits.isNotEmpty()) {
                    splits.forEachIndexed { index, s ->
                        if (index != splits.lastIndex) {
                        }
                    }
                }
            }
        }

    }

    /**
     * Splits the hyphenated word, shuffles the pieces in place in the shared splits list, and
     * loads them as candidates; an empty or missing split returns before either adapter is
     * touched.
     */
    fun setData() {
        val wordSplit = currentWord?.wordSplit
            ?: currentWord2?.wordSplit
            ?: currentWord3?.wordSplit
            ?: currentWord4?.wordSplit
        if (wordSplit.isNullOrEmpty()) {
            return
        }
        splits.clear()
        wordSplit.split("-").forEachIndexed { index, str ->
            splits.add(str)
        }

        // Only the candidate order is random; setAnswer rebuilds the correct order from the source
        // text, so the shuffle never changes the expected answer.
        Collections.shuffle(splits)


        // The candidates are loaded before setAnswer, so the answer adapter already holds its
        // pieces when it is told the correct order.
        answerAdapter.setList(splits)
        setAnswer()
    }

    /**
     * Builds a fresh list in the word's own order, for example "im", "por", "tant", and gives that
     * same list to the answer adapter and to both fill adapter calls.
     */
    fun setAnswer(){
        val answerList = ArrayList<String>()

        val wordSplit = currentWord?.wordSplit
            ?: currentWord2?.wordSplit
            ?: currentWord3?.wordSplit
            ?: currentWord4?.wordSplit
        if (wordSplit.isNullOrEmpty()) {
            return
        }
        wordSplit.split("-").forEachIndexed { index, str ->
            answerList.add(str)
        }

        answerAdapter.setAnSwer(answerList)
        fillAdapter.setList(answerList)

        fillAdapter.setAnswer(answerList)
    }

    /**
     * Returns the shared splits field itself in hyphen order, not a copy, so a later setData,
     * setWord, setWord2 or call to this method rewrites the list a caller holds.
     */
    fun getSplitANswerArr():ArrayList<String>{
        val wordSplit = currentWord?.wordSplit
            ?: currentWord2?.wordSplit
            ?: currentWord3?.wordSplit
            ?: currentWord4?.wordSplit
        if (wordSplit.isNullOrEmpty()) {
            return ArrayList()
        }
        splits.clear()
        wordSplit.split("-").forEachIndexed { index, str ->
            splits.add(str)
        }

        return splits
    }




    /**
     * 用于上色的发音
     */
    private fun startZrpdPhoneticPlayAndChangeColor(
        word: String,
        wordSoundUs: String?,
        gtv: GradientTextView,
        wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
        wordPhonics: ArrayList<WordPhonicsBean>?,
        position: Int,
    ) {
        // Ends the chain once every phoneme has played, or at once when there is no spelling list:
        // the whole word is then played and fully coloured. A list of three entries plays
        // positions 0, 1 and 2, and then stops at 3.
        if (wordInfoSpellList.isNullOrEmpty() || position >= wordInfoSpellList.size) {
            setZrpdWordNormal(word, wordSoundUs, gtv)
            return
        }

        //播放当前音位的发音
        MediaPlayerUtils.getInstance().play(wordInfoSpellList[position].ipaAudio, object :
            MediaPlayerCallback() {
            // Each phoneme starts the next one only when its audio completes, so the sounds play
            // strictly in order and the chain stops if a sound never completes.
            override fun onCompletion2(mp: MediaPlayer?) {
                //播放完毕后播放下一个音
                startZrpdPhoneticPlayAndChangeColor(
                    word,
                    wordSoundUs,
                    gtv,
                    wordInfoSpellList,
                    wordPhonics,
                    position + 1
                )
            }
        })

        // Colouring runs right after play is called, so the letters for this phoneme change as its
        // sound begins. With an empty splitZrpds the text is left as it was.
        if (splitZrpds.isNotEmpty()) {
            val utils = SpanUtils.with(gtv)
            // useColorVersion is fixed at 2, so only the last branch runs. Version 0 lights the
            // letters whose group equals the phoneme index, and version 1 lights only the current
            // phoneme's letters.
            if (useColorVersion == 0) {
                word.forEachIndexed { index, c ->
                    val color = splitZrpds[index] ?: 0
                    if (color == position) {
                        utils.append(c.toString())
                            .setForegroundColor(textColorZrpd[color % textColorZrpd.size])
                    } else {
                        utils.append(c.toString())
                            .setForegroundColor(textColorZrpdTrans[color % textColorZrpdTrans.size])
                    }
                }
            } else if (useColorVersion == 1) {
                val positionWordPhonics = wordPhonics?.getOrNull(position)
                val list = positionWordPhonics?.position

                word.forEachIndexed { index, c ->
                    val color = splitZrpds[index] ?: 0
                    if (list != null && list.contains(index)) {
                        utils.append(c.toString())
                            .setForegroundColor(textColorZrpd[color % textColorZrpd.size])
                    } else {
                        utils.append(c.toString())
                            .setForegroundColor(textColorZrpdTrans[color % textColorZrpdTrans.size])
                    }
                }
            } else {
                //用于存储在此音位前面的所有颜色的字母
                val list = ArrayList<Int>()

                // Collects the letter positions of phonemes 0 through the current one, so the lit
                // part grows. For "cat" with positions [0], [1] and [2], step 1 lights "c" and "a"
                // and fades "t".
                for (i in 0..position) {
                    val positionWordPhonics = wordPhonics?.getOrNull(i)
                    val phoneticsPosition = positionWordPhonics?.position
                    phoneticsPosition?.let { list.addAll(it) }
                }

                // A letter missing from splitZrpds falls into group 0. Groups wrap modulo the
                // three colours, so group 4 uses colour 1 and its faded counterpart.
                word.forEachIndexed { index, c ->
                    val color = splitZrpds[index] ?: 0
                    if (list.contains(index)) {
                        utils.append(c.toString())
                            .setForegroundColor(textColorZrpd[color % textColorZrpd.size])
                    } else {
                        utils.append(c.toString())
                            .setForegroundColor(textColorZrpdTrans[color % textColorZrpdTrans.size])
                    }

                }
            }

            utils.create()
        }
    }

    /**
     * Plays the whole word's US audio, then shows every letter in its full group colour, leaving
     * the word steady after the chain ends.
     */
    private fun setZrpdWordNormal(word: String, wordSoundUs: String?, gtv: GradientTextView) {
        // A null sound is passed straight to the player; nothing here checks it.
        MediaPlayerUtils.getInstance().play(wordSoundUs, null)
        if (splitZrpds.isNotEmpty()) {
            val utils = SpanUtils.with(gtv)

            //全部按各自分组的颜色正常显示
            word.forEachIndexed { index, c ->
                val color = splitZrpds[index] ?: 0
                utils.append(c.toString())
                    .setForegroundColor(textColorZrpd[color % textColorZrpd.size])
            }

            utils.create()
        }
    }

    /**
     * Maps each letter index of the word to a colour group. It is rebuilt in place by
     * calcSplitZrpds and shared by the chain while that chain runs.
     */
    private val splitZrpds = LinkedHashMap<Int, Int>()
    /**
     * Shared piece buffer used by setData, setWord, setWord2 and getSplitANswerArr; it ends up
     * either shuffled or in hyphen order, depending on which ran last.
     */
    private val splits = arrayListOf<String>()
    /**
     * Chooses between the three colouring branches in startZrpdPhoneticPlayAndChangeColor, and is
     * also passed to calcSplitZrpds.
     */
    private val useColorVersion = 2

    //通过自然拼读使用
    private val textColorZrpd = intArrayOf(
        -15735245,
        -28648,
        -12212737
    )
    /**
     * Entry i here is the faded counterpart of entry i in textColorZrpd, so both arrays must keep
     * the same length and order.
     */
    private val textColorZrpdTrans = intArrayOf(
        -4724321,
        -12393,
        -3679513
    )
    /**
     * Alternates by piece index for the hyphen level, so neighbouring pieces always differ.
     */
    private val textColorCffy =
        intArrayOf(-16446142, -947442)
    private val splitPointColor = ColorUtils.getColor(com.actor.myandroidframework.R.color.gray_999)

    /**
     * Releases every player when the set fragment, or else the host activity, is destroyed, so a running phoneme chain does
     * not keep playing afterwards.
     */
    private val mLifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            stopPlayZrpd()
        }
    }

    /**
     * Called at the start of setWord and setWord2 and on destroy, so at most one phoneme chain is
     * left playing.
     */
    private fun stopPlayZrpd() {
        MediaPlayerUtils.getInstance().releaseAll()
    }

    /**
     * Same precedence lookup as getWordInfoList; returns null when no bean has a spelling list.
     */
    fun getSpellData():ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?{
        val naturalListTextColor = currentWord?.wordInfoSpellList
            ?: currentWord2?.wordInfoSpellList
            ?: currentWord3?.wordInfoSpellList
            ?: currentWord4?.wordInfoSpellList

        return naturalListTextColor
    }


    private fun judgeData(splitZrpds: LinkedHashMap<Int, Int>, wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>)
    {
    }
}
