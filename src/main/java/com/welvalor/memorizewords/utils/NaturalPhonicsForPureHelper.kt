/*
 * Feeds one word's natural-phonics spelling blocks and its sentence data into a RecyclerView and a
 * ViewPager2, and optionally into a second RecyclerView. A caller binds views with init, and with
 * init2 for the second list, supplies a BaseModel through setModel, then passes a word to one of
 * the four setData methods, which take different response types with the same field names. Each
 * setData call stores the word, shows or hides the bound root view and runs setAdapterData, plus
 * setAdapterData2 once init2 has run. Both passes rebuild the word's spell list in place from its
 * phonics JSON with dealSBData, fall back to a resetAssembleData method when the sizes still
 * differ, request audio for every block through getIpaData, and hand the list to the adapters.
 */
package com.welvalor.memorizewords.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemZrpdfAdapter2
import com.welvalor.memorizewords.adapter.ItemZrpdfAdapter3
import com.welvalor.memorizewords.adapter.ItemZrpdfAdapter4
import com.welvalor.memorizewords.adapter.NaturalSpellSpokenAdapter2
import com.welvalor.memorizewords.databinding.ItemCleverRememberNaturalSpellReadForPureBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.response.KSBDCResponse.ListBean.VocabularyObject
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

/**
 * 展示自然拼读、慧记解析组件的适配数据
 */
class NaturalPhonicsForPureHelper {

    /**
     * Only one of these four is read per refresh: setAdapterData and setAdapterData2 check
     * currentWord, then currentWord2, 3 and 4, and use the first that is non-null. The setData
     * methods never clear the other three, so once currentWord is set, a later setData2 call still
     * renders currentWord.
     */
    private var currentWord: StemWord? = null
    private var currentWord2: WordLexiconGetWordInfoBean? = null
    private var currentWord3: ReciteVocabularyListGetWordBean? = null
    private var currentWord4: VocabularyObject? = null

    /**
     * Source of the phonetic audio lookups made in getIpaData.
     */
    private lateinit var model: BaseModel

    /**
     * Passed unchanged to every setWordPhonics call and to calcSplitZrpds in dealSBData.
     */
    private val useColorVersion = 2
    /**
     * Null until init runs; every use goes through a safe call, so setData and
     * setVisbleForPracticeEn skip view updates when init was never called.
     */
    private var viewBinding: ItemCleverRememberNaturalSpellReadForPureBinding? = null

    /**
     * Adapter for the spelling blocks in the layout's recyclerViewZrpdf, filled by setAdapterData.
     */
    private val zrpdfAdapter = ItemZrpdfAdapter2()
    private var zrpdfAdapterTest: ItemZrpdfAdapter3 = ItemZrpdfAdapter3("")

    /**
     * Adapter for the RecyclerView passed to init2, filled only by setAdapterData2; its data and
     * selected position are read back through getZRPDDatas and getZRPDAdapterSelPos.
     */
    private val zrpdfAdapter4 = ItemZrpdfAdapter4()

    /**
     * Adapter behind viewPager2, cleared and refilled with the finesse word and sentence data on
     * every refresh.
     */
    private val spellSpokenAdapter = NaturalSpellSpokenAdapter2()
    /**
     * Becomes true only in init2 and is never reset here; while it is false, setAdapterData2
     * returns at once and zrpdfAdapter4 stays untouched.
     */
    var isWordExpansion = false

    /**
     * Registers iv_content_ise as a clickable child view of the pages and forwards each click to
     * onIseClick without passing any item data.
     */
    fun speechIseListener(onIseClick: () -> Unit) {
        spellSpokenAdapter.addChildClickViewIds(R.id.iv_content_ise)
        spellSpokenAdapter.setOnItemChildClickListener { _, view, position ->
            val item = spellSpokenAdapter.getItem(position)
            when (view.id) {
                R.id.iv_content_ise -> {
                    onIseClick.invoke()
                }
            }
        }
    }


    /**
     * Must run before setData for the layout to be updated: it attaches zrpdfAdapter with a 2dp
     * BaseItemDecoration to recyclerViewZrpdf, attaches spellSpokenAdapter to viewPager2 and links
     * the page indicator to that pager.
     */
    fun init(viewBinding: ItemCleverRememberNaturalSpellReadForPureBinding) {
        this.viewBinding = viewBinding
        val itemZrpdfAdapter = viewBinding.recyclerViewZrpdf

        itemZrpdfAdapter.adapter = zrpdfAdapter
        itemZrpdfAdapter.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(2f), 0f))
        val viewPager2 = viewBinding.viewPager2
        viewPager2.adapter = spellSpokenAdapter
        viewBinding.indicator.setViewPager(viewPager2)
    }

    /**
     * Switches on the second pass and wires zrpdfAdapter4 into the given RecyclerView; listener
     * receives the tapped block whenever its word or phonetic text is clicked. Call it before
     * setData so that setAdapterData2 fills this list for the word.
     */
    fun init2(
        context: Context,
        viewBinding: RecyclerView,
        listener: (WordInfoSpellList) -> Unit = {}
    ) {
        isWordExpansion = true
        viewBinding.adapter = zrpdfAdapter4
        // Keeps a second spacing decoration from stacking up when init2 is called again on the
        // same RecyclerView.
        if (viewBinding.itemDecorationCount < 1) {
            viewBinding.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(2f), 0f))
        }

        zrpdfAdapter4.addChildClickViewIds(R.id.tv_word, R.id.tv_phonetic)
        zrpdfAdapter4.setOnItemChildClickListener { _, view, position ->
            val item = zrpdfAdapter4.getItem(position)
            when (view.id) {
                // Word taps select the block and report it to listener without playing audio.
                R.id.tv_word -> {
                    zrpdfAdapter4.setSelPos(position)
                    listener(zrpdfAdapter4.data[position])
                }

                // Phonetic taps also play the block's audio, but only once getIpaData's callback
                // has filled ipaAudio; until then the tap just selects the block and reports it.
                R.id.tv_phonetic -> {
                    zrpdfAdapter4.setSelPos(position)
                    listener(zrpdfAdapter4.data[position])
                    if (item.ipaAudio != null) {
                        // Marks only the tapped block as clicked and clears the flag on every
                        // other block, then redraws the whole list so the highlight moves.
                        for ((index, zrpdf) in zrpdfAdapter4.data.withIndex()) {
                            if (index == position) {
                                zrpdf.isClick = true
                                zrpdfAdapter4.setSelPos(position)
                            } else {
                                zrpdf.isClick = false
                            }
                        }
                        zrpdfAdapter4.notifyDataSetChanged()
                        MediaPlayerUtils.getInstance().play(item.ipaAudio, null)
                    }
                }
            }

        }
    }

    /**
     * Hides the whole bound layout when the word has no spell blocks, then rebuilds the adapters
     * through setModelData.
     */
    fun setData(currentWord: StemWord) {
        this.currentWord = currentWord
        this.viewBinding?.root?.visibility =
            if (currentWord.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE

        setModelData()
    }

    /**
     * Same as setData for this bean type; a null argument is stored as null and hides the layout.
     */
    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        this.currentWord2 = currentWord
        this.viewBinding?.root?.visibility =
            if (currentWord?.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
        setModelData()
    }

    /**
     * Same as setData2, for words that carry their text in wordsCode.
     */
    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        this.currentWord3 = currentWord
        this.viewBinding?.root?.visibility =
            if (currentWord?.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE

        setModelData()
    }

    /**
     * Same as setData3 for VocabularyObject.
     */
    fun setData4(currentWord: VocabularyObject?) {
        this.currentWord4 = currentWord
        this.viewBinding?.root?.visibility =
            if (currentWord?.wordInfoSpellList.isNullOrEmpty()) View.GONE else View.VISIBLE
        setModelData()
    }


    /**
     * Returns a new list holding the blocks currently in zrpdfAdapter4, so adding or removing
     * entries in it leaves the adapter's data alone, while the entries themselves are the same
     * objects.
     */
    fun getZRPDDatas(): java.util.ArrayList<WordInfoSpellList> {
        return ArrayList(zrpdfAdapter4.data)
    }

    /**
     * Selected block of zrpdfAdapter4; the click handler in init2 updates it on every word or
     * phonetic tap.
     */
    fun getZRPDAdapterSelPos(): Int {
        return zrpdfAdapter4.getSelPostion()
    }

    /**
     * The first pass always runs; the second fills zrpdfAdapter4 only after init2. Both work on
     * the stored word's spell list, so the second pass sees the list already rewritten by the
     * first.
     */
    private fun setModelData() {
        setAdapterData()
        setAdapterData2()
    }

    /**
     * Fills zrpdfAdapter and spellSpokenAdapter from the first stored word found. The four
     * branches differ only in bean type and in reading the word text from english or wordsCode.
     */
    private fun setAdapterData() {
        zrpdfAdapter.setCanJumpWhenClickSpell(true)
        if (currentWord != null) {
            zrpdfAdapter.setWordPhonics(currentWord!!.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord!!.english)

            // Rewrites the spell list in place to one entry per phonics block, so a non-null list
            // normally matches the block count afterwards and the reset branch below is skipped.
            dealSBData(currentWord!!.wordInfoSpellList, currentWord!!.wordPhonics, currentWord!!.english)
            // A mismatch remains, for example, when the spell list is null: three blocks give null
            // != 3, resetAssembleData1 then returns null, and zrpdfAdapter keeps whatever list it
            // showed before.
            if (currentWord!!.wordPhonics != null && currentWord!!.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(
                    currentWord!!.wordPhonics
                )?.size
            ) {
                val resetAssemble = resetAssembleData1(currentWord, currentWord!!.english)
                if (resetAssemble != null) {
                    // Stores the rebuilt list back on the bean, so setAdapterData2 and any later
                    // reader of the bean see it.
                    currentWord!!.wordInfoSpellList = resetAssemble
                    getIpaData(resetAssemble)
                    zrpdfAdapter.setList(resetAssemble)
                }
            } else {
                getIpaData(currentWord!!.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord!!.wordInfoSpellList)
            }
            // Empties the pages before adding this word's data, so pages from the previous word
            // never remain.
            spellSpokenAdapter.setList(null)

            setVisbleForPracticeEn(currentWord!!.finesseWord)
            currentWord!!.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }
            currentWord!!.wordSpoken?.let {
                spellSpokenAdapter.setSentenceData(it)
            }

            // setOriginData is only ever called here with true, when wordSpoken is null or empty;
            // a word with spoken data makes no call at all.
            if (currentWord!!.wordSpoken.isNullOrEmpty()) spellSpokenAdapter.setOriginData(true)

        } else if (currentWord2 != null) {

            zrpdfAdapter.setWordPhonics(currentWord2!!.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord2!!.english)

            dealSBData(currentWord2!!.wordInfoSpellList, currentWord2!!.wordPhonics, currentWord2!!.english)

            if (currentWord2!!.wordPhonics != null && currentWord2!!.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(
                    currentWord2!!.wordPhonics
                )?.size
            ) {
                val resetAssemble = resetAssembleData2(currentWord2, currentWord2!!.english)
                if (resetAssemble != null) {
                    currentWord2!!.wordInfoSpellList = resetAssemble
                    getIpaData(resetAssemble)
                    zrpdfAdapter.setList(resetAssemble)
                }
            } else {
                getIpaData(currentWord2!!.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord2!!.wordInfoSpellList)

            }
            spellSpokenAdapter.setList(null)

            setVisbleForPracticeEn(currentWord2!!.finesseWord)
            currentWord2!!.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }

            currentWord2!!.wordSpoken?.let {
                spellSpokenAdapter.setSentenceData(it)
            }

            if (currentWord2!!.wordSpoken.isNullOrEmpty()) spellSpokenAdapter.setOriginData(true)

        } else if (currentWord3 != null) {
            zrpdfAdapter.setWordPhonics(currentWord3!!.wordPhonics, useColorVersion)
            // This bean type supplies the word text in wordsCode instead of english.
            zrpdfAdapter.setWord(currentWord3!!.wordsCode)

            dealSBData(currentWord3!!.wordInfoSpellList, currentWord3!!.wordPhonics, currentWord3!!.wordsCode)

            if (currentWord3!!.wordPhonics != null && currentWord3!!.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(
                    currentWord3!!.wordPhonics
                )?.size
            ) {
                val resetAssemble = resetAssembleData3(currentWord3, currentWord3!!.wordsCode)
                if (resetAssemble != null) {
                    currentWord3!!.wordInfoSpellList = resetAssemble
                    getIpaData(resetAssemble)
                    zrpdfAdapter.setList(resetAssemble)
                }
            } else {
                getIpaData(currentWord3!!.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord3!!.wordInfoSpellList)
            }
            spellSpokenAdapter.setList(null)

            setVisbleForPracticeEn(currentWord3!!.finesseWord)
            currentWord3!!.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }

            currentWord3!!.wordSpoken?.let {
                spellSpokenAdapter.setSentenceData(it)
            }

            if (currentWord3!!.wordSpoken.isNullOrEmpty()) spellSpokenAdapter.setOriginData(true)

        } else if (currentWord4 != null) {
            zrpdfAdapter.setWordPhonics(currentWord4!!.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord4!!.wordsCode)

            dealSBData(currentWord4!!.wordInfoSpellList, currentWord4!!.wordPhonics, currentWord4!!.wordsCode)

            if (currentWord4!!.wordPhonics != null && currentWord4!!.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(
                    currentWord4!!.wordPhonics
                )?.size
            ) {
                val resetAssemble = resetAssembleData4(currentWord4, currentWord4!!.wordsCode)
                if (resetAssemble != null) {
                    currentWord4!!.wordInfoSpellList = resetAssemble
                    getIpaData(resetAssemble)
                    zrpdfAdapter.setList(resetAssemble)
                }
            } else {
                getIpaData(currentWord4!!.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord4!!.wordInfoSpellList)
            }
            spellSpokenAdapter.setList(null)

            setVisbleForPracticeEn(currentWord4!!.finesseWord)
            currentWord4!!.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }

            currentWord4!!.wordSpoken?.let {
                spellSpokenAdapter.setSentenceData(it)
            }

            if (currentWord4!!.wordSpoken.isNullOrEmpty()) spellSpokenAdapter.setOriginData(true)
        }
    }


    /**
     * Same steps as setAdapterData for zrpdfAdapter4, without the sentence pages. Only the
     * currentWord branch checks wordPhonics for null before comparing sizes; the other three
     * compare even when it is null.
     */
    private fun setAdapterData2() {
        if (!isWordExpansion) {
            return
        }
        zrpdfAdapter4.setCanJumpWhenClickSpell(true)
        if (currentWord != null) {
            zrpdfAdapter4.setWordPhonics(currentWord!!.wordPhonics, useColorVersion)
            zrpdfAdapter4.setWord(currentWord!!.english)

            dealSBData(currentWord!!.wordInfoSpellList, currentWord!!.wordPhonics, currentWord!!.english)
            // On a mismatch this branch returns after the reset attempt, so a null reset leaves
            // zrpdfAdapter4 with its previous list; with matching sizes it falls through to the
            // lines after this block.
            if (currentWord!!.wordPhonics != null) {
                if (currentWord!!.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(
                        currentWord!!.wordPhonics
                    )?.size
                ) {
                    val resetAssemble = resetAssembleData1(currentWord, currentWord!!.english)
                    if (resetAssemble != null) {
                        currentWord!!.wordInfoSpellList = resetAssemble
                        getIpaData(resetAssemble)
                        zrpdfAdapter4.setList(resetAssemble)
                    }
                    return
                }
            }

            // Requests audio again for every block, so with init2 active each block makes one
            // phonetic lookup in each of the two passes per setData call.
            getIpaData(currentWord!!.wordInfoSpellList)
            zrpdfAdapter4.setList(currentWord!!.wordInfoSpellList)

        } else if (currentWord2 != null) {

            zrpdfAdapter4.setWordPhonics(currentWord2!!.wordPhonics, useColorVersion)
            zrpdfAdapter4.setWord(currentWord2!!.english)

            dealSBData(currentWord2!!.wordInfoSpellList, currentWord2!!.wordPhonics, currentWord2!!.english)

            if (currentWord2!!.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(
                    currentWord2!!.wordPhonics
                )?.size
            ) {
                val resetAssemble = resetAssembleData2(currentWord2, currentWord2!!.english)
                if (resetAssemble != null) {
                    currentWord2!!.wordInfoSpellList = resetAssemble
                    getIpaData(resetAssemble)
                    zrpdfAdapter4.setList(resetAssemble)
                }
            } else {
                getIpaData(currentWord2!!.wordInfoSpellList)
                zrpdfAdapter4.setList(currentWord2!!.wordInfoSpellList)

            }

        } else if (currentWord3 != null) {
            zrpdfAdapter4.setWordPhonics(currentWord3!!.wordPhonics, useColorVersion)
            zrpdfAdapter4.setWord(currentWord3!!.wordsCode)

            dealSBData(currentWord3!!.wordInfoSpellList, currentWord3!!.wordPhonics, currentWord3!!.wordsCode)

            if (currentWord3!!.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(
                    currentWord3!!.wordPhonics
                )?.size
            ) {
                val resetAssemble = resetAssembleData3(currentWord3, currentWord3!!.wordsCode)
                if (resetAssemble != null) {
                    currentWord3!!.wordInfoSpellList = resetAssemble
                    getIpaData(resetAssemble)
                    zrpdfAdapter4.setList(resetAssemble)
                }
            } else {
                getIpaData(currentWord3!!.wordInfoSpellList)
                zrpdfAdapter4.setList(currentWord3!!.wordInfoSpellList)
            }

        } else if (currentWord4 != null) {
            zrpdfAdapter4.setWordPhonics(currentWord4!!.wordPhonics, useColorVersion)
            zrpdfAdapter4.setWord(currentWord4!!.wordsCode)

            dealSBData(currentWord4!!.wordInfoSpellList, currentWord4!!.wordPhonics, currentWord4!!.wordsCode)

            if (currentWord4!!.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(
                    currentWord4!!.wordPhonics
                )?.size
            ) {
                val resetAssemble = resetAssembleData4(currentWord4, currentWord4!!.wordsCode)
                if (resetAssemble != null) {
                    currentWord4!!.wordInfoSpellList = resetAssemble
                    getIpaData(resetAssemble)
                    zrpdfAdapter4.setList(resetAssemble)
                }
            } else {
                getIpaData(currentWord4!!.wordInfoSpellList)
                zrpdfAdapter4.setList(currentWord4!!.wordInfoSpellList)
            }

        }
    }

    /**
     * This method shows these views, then hides them when there is no item or when both sentences
     * are empty.
     */
    private fun setVisbleForPracticeEn(item: FinesseWord?) {
        val visibility = if (item?.sentenceEn.isNullOrEmpty() && item?.sentenceCn.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Does nothing before init, since viewBinding is still null.
        viewBinding?.let {
            it.viewPager2.visibility = visibility
            it.sv2.visibility = visibility
            it.tv2.visibility = visibility
        }
    }


    /**
     * 加载音标
     */
    private fun getIpaData(wordInfoSpellList: ArrayList<WordInfoSpellList>?) {
        // 未调用 setModel 时在此抛出
        val phoneticModel = model
        // A null list makes no requests; each entry gets its own request even when several entries
        // share the same spellIpa.
        if (wordInfoSpellList != null) {
            //获取该单词最后的元素位置
            val lastIndex = wordInfoSpellList.size - 1
            // An m or n before the last block is sent as m1 or n1, while a final m or n is sent
            // unchanged. Example: blocks s, m, m send s, m1 and m.
            for ((index, item) in wordInfoSpellList.withIndex()) {
                //组装传递过来的ipa
                if (item.spellIpa.equals("m") && index < lastIndex) {
                    item.spellIpa = "m1"
                } else if (item.spellIpa.equals("m") && index == lastIndex) {
                    item.spellIpa = "m"
                }

                if (item.spellIpa.equals("n") && index < lastIndex) {
                    item.spellIpa = "n1"
                } else if (item.spellIpa.equals("n") && index == lastIndex) {
                    item.spellIpa = "n"
                }
                // The lookup key is spellIpa, else spellEn, else an empty string; the callback
                // writes ipaEnAudio into this same item object, which the phonetic tap in init2
                // later plays, and a null phoneticInfo sets ipaAudio to null.
                phoneticModel.wordEsotericaGetPhoneticInfo(
                    item.spellIpa ?: item.spellEn ?: "",
                    //设置回调
                    { phoneticInfo -> item.ipaAudio = phoneticInfo?.ipaEnAudio }
                )

                //重置为原数据
                if (item.spellIpa.equals("m1") || item.spellIpa.equals("m2")) {
                    item.spellIpa = "m"
                } else if (item.spellIpa.equals("n1") || item.spellIpa.equals("n2")) {
                    item.spellIpa = "n"
                }

            }
        }
    }

   /**
    * Must be called before the first setData call, because every refresh reaches getIpaData, which
    * reads this field.
    */
   fun setModel(model: BaseModel) {
        this.model = model
    }

    /**
     * 处理拼读数据（用于组装拼读数据）
     */
    fun dealSBData(wordInfoSpellList: ArrayList<WordInfoSpellList>?, wordPhonics: String?, word: String? = "") {
        // Rebuilds wordInfoSpellList in place so that it has one entry per block parsed from
        // wordPhonics, each with its spelling taken from the letters of word at the block's
        // positions. Nothing changes when the list is null, or when word or wordPhonics is null or
        // empty.
        val datas = ArrayList<WordInfoSpellList>()
        val wordPhonics2 = ReciteWordPhonicsUtils.json2ColorList(wordPhonics)
        // 每个拼读块对应的颜色序号
        val colorIndexMap = LinkedHashMap<Int, Int>()
        // Fills colorIndexMap with a colour index per block; it is read only when a new entry is
        // built for an empty spell list.
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, colorIndexMap)
        // Three fixed colour ints, chosen by colour index modulo 3.
        val colors = arrayOf(-15735245, -28648, -12212737)
        if (word.isNullOrEmpty() || wordPhonics.isNullOrEmpty()) return

        // 拼接字符串（重接分割开的单词，显示 exp-loit）
        for (blockIndex in wordPhonics2!!.indices) {
            var spelling = StringBuffer("")
            // Joins the block's letters and inserts a hyphen wherever two positions are not
            // adjacent. Example: word cake with positions 1 and 3 gives a-e, since 3 - 1 = 2 > 1.
            for (i in wordPhonics2[blockIndex].position?.indices ?: IntRange.EMPTY) {
                if (i >= 1 && wordPhonics2[blockIndex].position!![i] - wordPhonics2[blockIndex].position!![i - 1] > 1) {
                    spelling.append("-")
                }
                // Every position must be a valid index into word.
                spelling.append(word[wordPhonics2[blockIndex].position!![i]])
            }

            if (wordInfoSpellList != null) {
                // Only blocks before the last existing entry reuse their own entry; the block at
                // the last index and any extra blocks copy the last entry, and surplus entries are
                // dropped. Example: three entries and five blocks take their fields from entries
                // 0, 1, 2, 2, 2, each with its own block's spelling and sound.
                val lastIndex = wordInfoSpellList.size - 1
                val item: WordInfoSpellList?

                if (wordInfoSpellList.size - 1 > blockIndex && wordInfoSpellList[blockIndex] != null) {
                    item = WordInfoSpellList(
                        wordInfoSpellList[blockIndex].spellId,
                        wordInfoSpellList[blockIndex].infoId,
                        spelling.toString(),
                        wordPhonics2[blockIndex].sound,
                        wordInfoSpellList[blockIndex].skill,
                        wordInfoSpellList[blockIndex].specialCase,
                        wordInfoSpellList[blockIndex].ipaAudio,
                        textColor = wordInfoSpellList[blockIndex].textColor,
                    )
                } else {
                    // Reached with an empty list: each block gets a fresh entry with empty texts
                    // and a colour from colorIndexMap. Example: a block mapped to index 4 gets
                    // colors[4 % 3], the second colour, and an unmapped block gets the first.
                    val colorIndex = colorIndexMap[blockIndex] ?: 0
                    item = if (lastIndex <= -1) {
                        WordInfoSpellList(
                            "",
                            "",
                            spelling.toString(),
                            wordPhonics2[blockIndex].sound,
                            "",
                            "",
                            "",
                            textColor = colors[colorIndex % 3],
                        )
                    } else {
                        // Copies every field of the last entry, textColor included, except
                        // spelling and sound.
                        WordInfoSpellList(
                            wordInfoSpellList[lastIndex].spellId,
                            wordInfoSpellList[lastIndex].infoId,
                            spelling.toString(),
                            wordPhonics2[blockIndex].sound,
                            wordInfoSpellList[lastIndex].skill,
                            wordInfoSpellList[lastIndex].specialCase,
                            wordInfoSpellList[lastIndex].ipaAudio,
                            textColor = wordInfoSpellList[lastIndex].textColor,
                        )
                    }
                }

                datas.add(item)
            }
        }

        // Clears and refills instead of reassigning, so the caller's bean keeps the same list
        // object and sees the new entries.
        wordInfoSpellList?.clear()
        wordInfoSpellList?.addAll(datas)
    }


    /**
     * Builds a new spell list with one entry per phonics block and leaves bean unchanged; the
     * caller stores the result. Returns null when the list, wordStr or parsed phonics is null or
     * the list is empty, and an empty list when the list already has one entry per block.
     */
    fun resetAssembleData1(
        bean: StemWord?,
        wordStr: String?
    ): ArrayList<WordInfoSpellList>? {
        if (bean?.wordInfoSpellList == null || wordStr == null) {
            return null
        }
        val wordPhonics2 = ReciteWordPhonicsUtils.json2ColorList(bean.wordPhonics) ?: return null

        val datas = java.util.ArrayList<WordInfoSpellList>()

        if (bean.wordInfoSpellList!!.size <= 0) {
            return null
        }

        if (bean.wordInfoSpellList!!.size == wordPhonics2.size) {
            return datas
        } else {
            for (blockIndex in wordPhonics2.indices) {
                var spelling = StringBuffer("")
                for (i in wordPhonics2[blockIndex].position?.indices ?: IntRange.EMPTY) {
                    if (i >= 1 && wordPhonics2[blockIndex].position!![i] - wordPhonics2[blockIndex].position!![i - 1] > 1) {
                        spelling.append("-")
                    }
                    // Spelling is joined as in dealSBData, with a hyphen between non-adjacent
                    // positions.
                    spelling.append(wordStr[wordPhonics2[blockIndex].position!![i]])
                }

                // Unlike dealSBData, block i reuses entry i whenever that entry exists, and only
                // blocks past the end copy the last entry; no textColor is passed. Example: two
                // entries and four blocks take their fields from entries 0, 1, 1, 1.
                val item: WordInfoSpellList?

                item = if (blockIndex > bean.wordInfoSpellList!!.size - 1) {
                    WordInfoSpellList(
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].spellId,
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].infoId, spelling.toString(), wordPhonics2[blockIndex].sound,
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].skill, bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].specialCase, bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].ipaAudio
                    )
                } else {
                    WordInfoSpellList(
                        bean.wordInfoSpellList!![blockIndex].spellId, bean.wordInfoSpellList!![blockIndex].infoId, spelling.toString(), wordPhonics2[blockIndex].sound,
                        bean.wordInfoSpellList!![blockIndex].skill, bean.wordInfoSpellList!![blockIndex].specialCase, bean.wordInfoSpellList!![blockIndex].ipaAudio
                    )
                }
                datas.add(item)
            }

        }

        return datas
    }

    /**
     * Same steps and return rules as resetAssembleData1, for WordLexiconGetWordInfoBean.
     */
    fun resetAssembleData2(
        bean: WordLexiconGetWordInfoBean?,
        wordStr: String?
    ): ArrayList<WordInfoSpellList>? {
        if (bean?.wordInfoSpellList == null || wordStr == null) {
            return null
        }
        val wordPhonics2 = ReciteWordPhonicsUtils.json2ColorList(bean.wordPhonics) ?: return null

        val datas = java.util.ArrayList<WordInfoSpellList>()

        if (bean.wordInfoSpellList!!.size <= 0) {
            return null
        }

        if (bean.wordInfoSpellList!!.size == wordPhonics2.size) {
            return datas
        } else {
            for (blockIndex in wordPhonics2.indices) {
                var spelling = StringBuffer("")
                for (i in wordPhonics2[blockIndex].position?.indices ?: IntRange.EMPTY) {
                    if (i >= 1 && wordPhonics2[blockIndex].position!![i] - wordPhonics2[blockIndex].position!![i - 1] > 1) {
                        spelling.append("-")
                    }
                    spelling.append(wordStr[wordPhonics2[blockIndex].position!![i]])
                }

                val item: WordInfoSpellList?

                item = if (blockIndex > bean.wordInfoSpellList!!.size - 1) {
                    WordInfoSpellList(
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].spellId,
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].infoId, spelling.toString(), wordPhonics2[blockIndex].sound,
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].skill, bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].specialCase, bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].ipaAudio
                    )
                } else {
                    WordInfoSpellList(
                        bean.wordInfoSpellList!![blockIndex].spellId, bean.wordInfoSpellList!![blockIndex].infoId, spelling.toString(), wordPhonics2[blockIndex].sound,
                        bean.wordInfoSpellList!![blockIndex].skill, bean.wordInfoSpellList!![blockIndex].specialCase, bean.wordInfoSpellList!![blockIndex].ipaAudio
                    )
                }
                datas.add(item)
            }

        }

        return datas
    }

    /**
     * Same as resetAssembleData1 except for an empty spell list, which is not rejected: one entry
     * with every field null is appended to bean's own list, so bean changes even when the method
     * then returns an empty list.
     */
    fun resetAssembleData3(
        bean: ReciteVocabularyListGetWordBean?,
        wordStr: String?
    ): ArrayList<WordInfoSpellList>? {
        if (bean?.wordInfoSpellList == null || wordStr == null) {
            return null
        }
        val wordPhonics2 = ReciteWordPhonicsUtils.json2ColorList(bean.wordPhonics) ?: return null

        val datas = java.util.ArrayList<WordInfoSpellList>()

        if (bean.wordInfoSpellList!!.size <= 0) {
            // Example: an empty list and three blocks give three entries that take spelling and
            // sound from their block and null for every copied field; with one block the sizes
            // match and an empty list is returned.
            val emptyEntry = WordInfoSpellList(null, null, null, null, null, null, null)
            bean.wordInfoSpellList?.apply {
                add(emptyEntry)
            }
        }

        if (bean.wordInfoSpellList!!.size == wordPhonics2.size) {
            return datas
        } else {
            for (blockIndex in wordPhonics2.indices) {
                var spelling = StringBuffer("")
                for (i in wordPhonics2[blockIndex].position?.indices ?: IntRange.EMPTY) {
                    if (i >= 1 && wordPhonics2[blockIndex].position!![i] - wordPhonics2[blockIndex].position!![i - 1] > 1) {
                        spelling.append("-")
                    }
                    spelling.append(wordStr[wordPhonics2[blockIndex].position!![i]])
                }

                val item: WordInfoSpellList?

                item = if (blockIndex > bean.wordInfoSpellList!!.size - 1) {
                    WordInfoSpellList(
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].spellId,
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].infoId, spelling.toString(), wordPhonics2[blockIndex].sound,
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].skill, bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].specialCase, bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].ipaAudio
                    )
                } else {
                    WordInfoSpellList(
                        bean.wordInfoSpellList!![blockIndex].spellId, bean.wordInfoSpellList!![blockIndex].infoId, spelling.toString(), wordPhonics2[blockIndex].sound,
                        bean.wordInfoSpellList!![blockIndex].skill, bean.wordInfoSpellList!![blockIndex].specialCase, bean.wordInfoSpellList!![blockIndex].ipaAudio
                    )
                }
                datas.add(item)
            }

        }

        return datas
    }

    /**
     * Same steps and return rules as resetAssembleData1, for VocabularyObject.
     */
    fun resetAssembleData4(
        bean: VocabularyObject?,
        wordStr: String?
    ): ArrayList<WordInfoSpellList>? {
        if (bean?.wordInfoSpellList == null || wordStr == null) {
            return null
        }

        val wordPhonics2 = ReciteWordPhonicsUtils.json2ColorList(bean.wordPhonics) ?: return null

        val datas = java.util.ArrayList<WordInfoSpellList>()

        if (bean.wordInfoSpellList!!.size <= 0) {
            return null
        }
        if (bean.wordInfoSpellList!!.size == wordPhonics2.size) {
            return datas
        } else {
            for (blockIndex in wordPhonics2.indices) {
                var spelling = StringBuffer("")
                for (i in wordPhonics2[blockIndex].position?.indices ?: IntRange.EMPTY) {
                    if (i >= 1 && wordPhonics2[blockIndex].position!![i] - wordPhonics2[blockIndex].position!![i - 1] > 1) {
                        spelling.append("-")
                    }
                    spelling.append(wordStr[wordPhonics2[blockIndex].position!![i]])
                }

                val item: WordInfoSpellList?

                item = if (blockIndex > bean.wordInfoSpellList!!.size - 1) {
                    WordInfoSpellList(
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].spellId,
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].infoId, spelling.toString(), wordPhonics2[blockIndex].sound,
                        bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].skill, bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].specialCase, bean.wordInfoSpellList!![bean.wordInfoSpellList!!.size - 1].ipaAudio
                    )
                } else {
                    WordInfoSpellList(
                        bean.wordInfoSpellList!![blockIndex].spellId, bean.wordInfoSpellList!![blockIndex].infoId, spelling.toString(), wordPhonics2[blockIndex].sound,
                        bean.wordInfoSpellList!![blockIndex].skill, bean.wordInfoSpellList!![blockIndex].specialCase, bean.wordInfoSpellList!![blockIndex].ipaAudio
                    )
                }
                datas.add(item)
            }

        }

        return datas
    }

}
