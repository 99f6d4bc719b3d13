/*
 * Drives a phonics spelling exercise over two adapters: an answer area of letter-group tiles the
 * learner taps, and a fill area that receives the taps and reports right or wrong to the host
 * fragment. A caller sets the model, context and fragment, attaches both RecyclerViews with
 * initAnswer and one of the initNatural methods, then passes a word through one of the four
 * setData overloads. setAdapterData rebuilds that word's spell list so each item matches one
 * phonics group, requests IPA audio per item, then loads the ordered answer into both adapters and
 * a shuffled copy into the answer area. Taps flow from the answer adapter into the fill adapter,
 * whose judge callback clears the selections on a wrong result.
 */
package com.welvalor.memorizewords.utils

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemSpellPracticeForAnswerAdapter5
import com.welvalor.memorizewords.adapter.ItemSpellPracticeForFillAdapter5
import com.welvalor.memorizewords.adapter.ItemZrpdfAdapter3
import com.welvalor.memorizewords.adapter.NaturalSpellSpokenAdapter
import com.welvalor.memorizewords.bean.WordPhonicsBean
import com.welvalor.memorizewords.fragment.NatrualSpellFragment4
import com.welvalor.memorizewords.fragment.NatrualSpellFragmentPure4
import com.welvalor.memorizewords.fragment.PlanNewStudy5Fragment
import com.welvalor.memorizewords.fragment.PureBreak5Fragment
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import java.util.Collections

class NaturalPhonicsHelper3 {
    /**
     * setModel must run before any setData overload, because getIpaData reads this field on every
     * word load.
     */
    internal lateinit var model: BaseModel
    /**
     * Cast by the judge callbacks to the fragment type their init method names; a null or
     * different type makes the cast throw when the callback fires.
     */
    var fragmentOP: Fragment? = null
    fun setFragment(fragment: Fragment) {
        fragmentOP = fragment
    }

    /**
     * Answer area: its getFillAnswer list feeds both the fill area and the slot count in playIpa.
     */
    private val zrpdfAdapter = ItemSpellPracticeForAnswerAdapter5()//回答区
    /**
     * Emptied and refilled with the word's finesseWord on each load.
     */
    private val spellSpokenAdapter = NaturalSpellSpokenAdapter()
    /**
     * Colour scheme version passed to setWordPhonics and calcSplitZrpds.
     */
    private val useColorVersion = 2

    /**
     * Each call adds one more item decoration, so calling it twice on the same RecyclerView stacks
     * the spacing.
     */
    fun initAnswer(recyclerview: RecyclerView) {
        recyclerview.adapter = zrpdfAdapter
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))
        //操作
        zrpdfAdapter.addChildClickViewIds(R.id.tv_word)
        // A tap marks the tile as filled at its position, plays audio for the slot the fill count
        // now points at, then gives the fill adapter the current filled tiles.
        zrpdfAdapter.setOnItemChildClickListener { adapter, view, position ->
            val beHandlerData: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList = zrpdfAdapter.getItem(position)
            when (view.id) {
                R.id.tv_word -> {
                    zrpdfAdapter.setFill(beHandlerData, position)
                    playIpa()
                    // toMutableList builds a new list, so later changes to the answer adapter's
                    // filled list do not alter the one the fill adapter holds.
                    zrpdfFillAdapter.setFill(zrpdfAdapter.getFillAnswer().toMutableList())
                }
            }

        }
    }

    /**
     * Needed before any initNatural method, since each builds its FlexboxLayoutManager from it.
     */
    private var context: Context? = null
    fun setContext(context: Context) {
        this.context = context
    }

    private var zrpdfAdapterTest = ItemZrpdfAdapter3("")

    //自然拼读
    private val zrpdfFillAdapter = ItemSpellPracticeForFillAdapter5()//填空区

    //自然拼读
    fun initNatural(recyclerview: RecyclerView) {
        // Row direction with start justification lays the fill tiles left to right from the start
        // edge.
        val manager = FlexboxLayoutManager(context)
        manager.setFlexDirection(FlexDirection.ROW)
        manager.setJustifyContent(JustifyContent.FLEX_START)
        recyclerview.adapter = zrpdfFillAdapter
        recyclerview.layoutManager = manager
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))
        // On false, clearFillAdapter runs before setRight(false), so both adapters reset their
        // selections before the fragment reacts; on true the selections are left as they are.
        zrpdfFillAdapter.setJundgeListen {
            if (it) {
                (fragmentOP as NatrualSpellFragment4).setRight(it)
            } else {
                clearFillAdapter()
                (fragmentOP as NatrualSpellFragment4).setRight(it)
            }
        }
    }

    //自然拼读
    fun initNaturalPure(recyclerview: RecyclerView) {
        // Same setup as initNatural, but the judge result goes to a NatrualSpellFragmentPure4.
        val manager = FlexboxLayoutManager(context)
        manager.setFlexDirection(FlexDirection.ROW)
        manager.setJustifyContent(JustifyContent.FLEX_START)
        recyclerview.adapter = zrpdfFillAdapter
        recyclerview.layoutManager = manager
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))
        zrpdfFillAdapter.setJundgeListen {
            if (it) {
                (fragmentOP as NatrualSpellFragmentPure4).setRight(it)
            } else {
                clearFillAdapter()
                (fragmentOP as NatrualSpellFragmentPure4).setRight(it)
            }
        }
    }

    //自然拼读
    fun initNaturalPureBreak(recyclerview: RecyclerView) {
        // Same setup as initNatural, but the judge result goes to a PureBreak5Fragment.
        val manager = FlexboxLayoutManager(context)
        manager.setFlexDirection(FlexDirection.ROW)
        manager.setJustifyContent(JustifyContent.FLEX_START)
        recyclerview.adapter = zrpdfFillAdapter
        recyclerview.layoutManager = manager
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))
        zrpdfFillAdapter.setJundgeListen {
            if (it) {
                (fragmentOP as PureBreak5Fragment).setRight(it)
            } else {
                clearFillAdapter()
                (fragmentOP as PureBreak5Fragment).setRight(it)
            }
        }
    }

    //自然拼读
    fun initNaturalPureBreak2(recyclerview: RecyclerView) {
        // Same setup as initNatural, but the judge result goes to a PlanNewStudy5Fragment.
        val manager = FlexboxLayoutManager(context)
        manager.setFlexDirection(FlexDirection.ROW)
        manager.setJustifyContent(JustifyContent.FLEX_START)
        recyclerview.adapter = zrpdfFillAdapter
        recyclerview.layoutManager = manager
        recyclerview.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)))
        zrpdfFillAdapter.setJundgeListen {
            if (it) {
                (fragmentOP as PlanNewStudy5Fragment).setRight(it)
            } else {
                clearFillAdapter()
                (fragmentOP as PlanNewStudy5Fragment).setRight(it)
            }
        }
    }

    /**
     * Plays the audio of the fill area's answer item whose index equals the number of tiles
     * already filled. Example: with four answer items and two filled, index is 2 and answerList[2]
     * plays; with none filled (0) or all four filled (4) nothing plays, and an item whose ipaAudio
     * is still null is skipped.
     */
    fun playIpa() {
        val index = zrpdfAdapter.getFillAnswer().size
        if (index <= zrpdfFillAdapter.answerList.size - 1 && index > 0) {
            val ipaSrc = zrpdfFillAdapter.answerList.get(index).ipaAudio
            ipaSrc?.let { MediaPlayerUtils.getInstance().play(ipaSrc, null) }
        }
    }

    /**
     * Unlike clearFillAdapter, which only resets selections, this empties both adapters' data
     * lists and then runs each adapter's own clearAllData.
     */
    fun clearAllAdapter() {
        zrpdfAdapter.data.clear()
        zrpdfAdapter.clearAllData()
        zrpdfFillAdapter.data.clear()
        zrpdfFillAdapter.clearAllData()
    }

    /**
     * Keeps the word's tiles and resets the selections in both adapters; the judge callbacks call
     * it on a wrong result.
     */
    fun clearFillAdapter() {
        zrpdfAdapter.clearSelData()
        zrpdfFillAdapter.clearSelData()
    }

    //撤回操作
    fun backPaceFillAndAnswer() {
        // Undo runs clearBackpaceData on the fill area first, then on the answer area.
        if (zrpdfFillAdapter != null && zrpdfAdapter != null) {
            zrpdfFillAdapter.clearBackpaceData()
            zrpdfAdapter.clearBackpaceData()
        }
    }

    /**
     * The four setData overloads each store one word shape in its own field and never clear the
     * others; setAdapterData and the list readers take the first non-null field in the order
     * currentWord, currentWord2, currentWord3, currentWord4.
     */
    private var currentWord: WordEmigratedListGetWordEmigratedBean.StemWord? = null
    fun setData(currentWord: WordEmigratedListGetWordEmigratedBean.StemWord) {
        this.currentWord = currentWord
        setModelData()
    }

    private var currentWord2: WordLexiconGetWordInfoBean? = null
    /**
     * Accepts null; with every word field null, setAdapterData loads no branch and setAnswer and
     * setData return early.
     */
    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        this.currentWord2 = currentWord
        setModelData()
    }

    private var currentWord3: ReciteVocabularyListGetWordBean? = null
    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        this.currentWord3 = currentWord
        setModelData()
    }

    private var currentWord4: KSBDCResponse.ListBean.VocabularyObject? = null
    fun setData4(currentWord: KSBDCResponse.ListBean.VocabularyObject?) {
        this.currentWord4 = currentWord
        setModelData()
    }

    private fun setModelData() {
        setAdapterData()
    }

    /**
     * Rebuilds the chosen word's spell list, requests its audio and loads it. setAnswer must run
     * before setData: setData then replaces the answer adapter's ordered list with the shuffled
     * tiles, while the answer set by setAnswer keeps the original order.
     */
    private fun setAdapterData() {
        zrpdfAdapter.canJumpWhenClickSpell = true
        if (currentWord != null) {
            //颜色
            zrpdfAdapter.setWordPhonics(currentWord?.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord?.english)
            // Rewrites the list in place to exactly one item per phonics group, with hyphens where
            // a group's letters are not adjacent; after it runs on a non-null list with non-empty
            // word and phonics, the size check below already matches.
            dealSBData(currentWord?.wordInfoSpellList, currentWord?.wordPhonics, currentWord?.english)
            // The rebuild branch runs only when spell items and phonics groups still differ in
            // count; unlike the other three branches, this one also requires wordPhonics to be
            // non-null.
            if (currentWord?.wordPhonics != null && currentWord?.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(currentWord?.wordPhonics)?.size) {
                //音标转ipa
                resetAssembleData1(currentWord, currentWord?.english)?.let {
                    // Stored back on the word so setAnswer, setFill and setData read the rebuilt
                    // list.
                    currentWord?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                //音标转ipa
                setAssemData3(currentWord?.wordPhonics, currentWord?.wordInfoSpellList, currentWord?.english)
                // Counts match: setAssemData3 has rewritten the letters in place, splitting any
                // hyphenated item through dealContinuousReading, before the audio lookup.
                getIpaData(currentWord?.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord?.wordInfoSpellList)
            }
            //单词拆音
            spellSpokenAdapter.setList(null)
            // After setList(null) above, only this word's finesseWord is added, so a word without
            // one does not keep the previous word's entry.
            currentWord?.finesseWord?.let { spellSpokenAdapter?.addData(it) }
        } else if (currentWord2 != null) {
            //颜色
            zrpdfAdapter.setWordPhonics(currentWord2?.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord2?.english)
            dealSBData(currentWord2?.wordInfoSpellList, currentWord2?.wordPhonics, currentWord2?.english)
            // Same flow as the first branch for a WordLexiconGetWordInfoBean, without the
            // wordPhonics null guard.
            if (currentWord2?.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(currentWord2?.wordPhonics)?.size) {
                //音标转ipa
                resetAssembleData2(currentWord2, currentWord2?.english)?.let {
                    currentWord2?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                setAssemData3(currentWord2?.wordPhonics, currentWord2?.wordInfoSpellList, currentWord2?.english)
                getIpaData(currentWord2?.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord2?.wordInfoSpellList)
            }
            //单词拆音
            spellSpokenAdapter.setList(null)
            currentWord2?.finesseWord?.let { spellSpokenAdapter?.addData(it) }
        } else if (currentWord3 != null) {
            //颜色
            zrpdfAdapter.setWordPhonics(currentWord3?.wordPhonics, useColorVersion)
            // This word shape carries its letters in wordsCode, used here wherever the first two
            // branches use english.
            zrpdfAdapter.setWord(currentWord3?.wordsCode)
            dealSBData(currentWord3?.wordInfoSpellList, currentWord3?.wordPhonics, currentWord3?.wordsCode)
            if (currentWord3?.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(currentWord3?.wordPhonics)?.size) {
                // resetAssembleData3 is the only rebuild that carries textColor over to the new
                // items.
                resetAssembleData3(currentWord3, currentWord3?.wordsCode)?.let {
                    currentWord3?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                setAssemData3(currentWord3?.wordPhonics, currentWord3?.wordInfoSpellList, currentWord3?.wordsCode)
                getIpaData(currentWord3?.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord3?.wordInfoSpellList)
            }
            //单词拆音
            spellSpokenAdapter.setList(null)
            currentWord3?.finesseWord?.let { spellSpokenAdapter.addData(it) }
        } else if (currentWord4 != null) {
            //颜色
            zrpdfAdapter.setWordPhonics(currentWord4?.wordPhonics, useColorVersion)
            // Same flow as the third branch with wordsCode as the letters; resetAssembleData4 does
            // not copy textColor.
            zrpdfAdapter.setWord(currentWord4?.wordsCode)
            dealSBData(currentWord4?.wordInfoSpellList, currentWord4?.wordPhonics, currentWord4?.wordsCode)
            if (currentWord4?.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(currentWord4?.wordPhonics)?.size) {
                resetAssembleData4(currentWord4, currentWord4?.wordsCode)?.let {
                    currentWord4?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                setAssemData3(currentWord4?.wordPhonics, currentWord4?.wordInfoSpellList, currentWord4?.wordsCode)
                getIpaData(currentWord4?.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord4?.wordInfoSpellList)
            }
            //单词拆音
            spellSpokenAdapter.setList(null)
            currentWord4?.finesseWord?.let { spellSpokenAdapter.addData(it) }
        }
        //答案区选项
        setAnswer()
        //答案区
        setData()
    }

    //自然拼读组装
    fun setAssemData(
        wordPhonics: String?,
        list: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
        word: String?,
    ) {
        // Parses the phonics JSON into groups of letter positions and writes each group's letters,
        // joined with no separator, into the spell item at the same index. Example: word cat with
        // positions [0], [1], [2] gives c, a, t. A list shorter than the group count, or a
        // position past the word's end, throws.
        val set = GsonUtils.fromJson<ArrayList<WordPhonicsBean>>(wordPhonics, GsonUtils.getListType(WordPhonicsBean::class.java))
        for (i in 0 until set.size) {
            val ints = set[i].position
            if (ints != null) {
                var newString = ""
                ints.forEach {
                    word?.get(it)?.let {
                        newString += it
                    }
                }
                list?.get(i)?.spellEn = newString
            }

        }

    }

    /**
     * 处理连读
     * */
    fun dealSBData(wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?, wordPhonics: String?, word: String? = "") {

        val datas: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> =
            ArrayList()

        // Groups come from json2ColorList, each with letter positions and a sound; map is passed
        // to calcSplitZrpds and then read below as a colour index per group, with 0 for a group
        // that has no entry.
        val set = ReciteWordPhonicsUtils.json2ColorList(wordPhonics)
        val map = LinkedHashMap<Int, Int>()
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonics, useColorVersion, map)
        // Cycled by map index modulo 3, and used only for items built when the spell list is
        // empty.
        val array = intArrayOf(-15735245, -28648, -12212737)


        // The groups and map are computed before these checks; an empty word or phonics string
        // leaves the spell list untouched.
        if (word.isNullOrEmpty()) return
        if (wordPhonics.isNullOrEmpty()) return
        // set!! throws when json2ColorList returns null.
        for (j in 0 until set!!.size) {
            var newString = StringBuffer("")
            val values = set?.get(j)?.position
            values?.forEachIndexed { index, it ->
                if (index >= 1) {
                    // A hyphen marks a gap between positions. Example: in gate, group [1,3] gives
                    // a-e, while [0,1] gives ga.
                    if ((values.get(index)) - values.get(index - 1) > 1) newString.append("-")
                }
                // word is non-null here because of the isNullOrEmpty return above; a position past
                // its end throws.
                newString.append(word[it])
            }
            // With a null spell list nothing is collected, and the clear and addAll at the end do
            // nothing.
            if (wordInfoSpellList != null) {
                val jj = wordInfoSpellList.size - 1
                datas.add(
                    when {
                        // Groups before the last spell item copy that item's ids, skill, special
                        // case, audio and colour, taking new letters and the group's sound as IPA.
                        // Every other group, including the one at the last index, copies the last
                        // item. Example: three spell items and four groups take groups 0 and 1
                        // from their own items, and groups 2 and 3 from item 2.
                        wordInfoSpellList.size - 1 > j && wordInfoSpellList[j] != null -> {
                            WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(wordInfoSpellList[j].spellId, wordInfoSpellList[j].infoId, newString.toString(), set[j].sound, wordInfoSpellList[j].skill, wordInfoSpellList[j].specialCase, wordInfoSpellList[j].ipaAudio, textColor = wordInfoSpellList[j].textColor)
                        }
                        else -> {
                            var arrayIndex = map.get(j) ?: 0
                            when {
                                // An empty spell list gives jj = -1, so each group becomes a blank
                                // item coloured from array by its map index modulo 3; a map index
                                // of 4 picks array[1].
                                jj <= -1 -> {
                                    WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList("", "", newString.toString(), set[j].sound, "", "", "", textColor = array[(arrayIndex) % 3])
                                }
                                else -> {
                                    WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(wordInfoSpellList[jj].spellId, wordInfoSpellList[jj].infoId, newString.toString(), set[j].sound, wordInfoSpellList[jj].skill, wordInfoSpellList[jj].specialCase, wordInfoSpellList[jj].ipaAudio, textColor = wordInfoSpellList[jj].textColor)
                                }
                            }

                        }
                    }
                )
            }

        }
        // Replaced in place, so the caller's list object, such as currentWord.wordInfoSpellList,
        // now holds exactly one item per group.
        wordInfoSpellList?.clear()
        wordInfoSpellList?.addAll(datas)
    }

    //自然拼读组装 三
    fun setAssemData3(
        wordPhonics: String?,
        list: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
        word: String?,
    ) {
        // A null parse result becomes an empty list, so with no groups and no hyphenated item
        // nothing changes.
        val set = GsonUtils.fromJson<ArrayList<WordPhonicsBean>>(wordPhonics, GsonUtils.getListType(WordPhonicsBean::class.java)) ?: ArrayList()
        // Case for the single word gate: with more than two groups and spell items, when group 1
        // sounds eɪ and item 1 reads ae, it becomes a-e so the hyphen path below splits it.
        if (word == "gate") {
            if (set?.size ?: 0 > 2 && set?.get(1)?.sound == "eɪ" && list?.size ?: 0 > 2 && list?.get(1)?.spellEn == "ae") {
                list[1].spellEn = "a-e"
            }
        }
        //检测
        val isContinuousReading = list?.any { it.spellEn?.contains("-") == true } ?: false
        if (isContinuousReading) {
            dealContinuousReading(list!!, set, word)
        } else {
            // Same letter rewrite as setAssemData: no hyphens, and index i must exist in the list
            // for every group with positions.
            for (i in 0 until set?.size!!) {
                val ints = set[i].position
                if (ints != null) {
                    var newString = ""
                    ints.forEach {
                        word?.get(it)?.let {
                            newString += it
                        }
                    }
                    list?.get(i)?.spellEn = newString
                }

            }
        }
    }

    //自然拼读组装
    fun setAssemData1(
        wordPhonics: String?,
        list: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?,
        word: String?,
    ) {
        // Splits each group whose positions have a gap into one-position groups in newList.
        // Example: groups [0], [1,3], [2] give [0], [1], [3], [2], four entries.
        val src = GsonUtils.fromJson<ArrayList<WordPhonicsBean>>(wordPhonics, GsonUtils.getListType(WordPhonicsBean::class.java))
        val newList = ArrayList<WordPhonicsBean>()
        val deleteIndex = HashSet<Int>()
        //是否添加连读
        for (i in 0 until src.size) {
            if (src[i].position == null || (src[i].position?.size ?: 0) <= 1) {
                newList.add(src[i])
                continue
            }
            for (j in 0 until src[i].position!!.size) {
                // A gapless multi-position group such as [0,1] adds itself once per position, so
                // newList can hold it twice; only groups with a gap are marked in deleteIndex.
                if (j > 0 && (src[i].position!!.size >= 2) && src[i].position!!.get(j) - src[i].position!!.get(j - 1) > 1) {
                    deleteIndex.add(i)
                    newList.add(WordPhonicsBean(arrayListOf(src[i].position!!.get(j)), src[i].sound))
                } else if (j == 0 && (src[i].position!!.size >= 2) && src[i].position!!.get(1) - src[i].position!!.get(0) > 1) {
                    deleteIndex.add(i)
                    newList.add(WordPhonicsBean(arrayListOf(src[i].position!!.get(j)), src[i].sound))
                } else {
                    newList.add(src[i])
                }

            }
        }
        // Removes one occurrence of each marked original group, if present; the new one-position
        // entries stay.
        deleteIndex.forEach {
            newList.remove(src[it])
        }
        //同步item格式
        if (list != null && newList.size > list.size) {
            while (newList.size > list.size) {
                list.add(list.size - 1, WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList("", "", "", "", "", "", "", false, list.get(list.size - 1)?.textColor
                    ?: 0))
            }
        }


        // Letters are written from src, the unsplit groups, into indexes 0 until src.size.
        for (i in 0 until src.size) {
            val ints = src[i].position
            if (ints != null) {
                var newString = ""
                ints.forEach {
                    word?.get(it)?.let {
                        newString += it
                    }
                }
                list?.get(i)?.spellEn = newString
            }


        }

    }

    //加载数据
    fun setData() {
        //乱序
        val datas: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        // A field whose word is set but whose list is null falls through to the next field; an
        // empty or missing list returns without touching the adapter.
        var infoList = currentWord?.wordInfoSpellList ?: currentWord2?.wordInfoSpellList
            ?: currentWord3?.wordInfoSpellList ?: currentWord4?.wordInfoSpellList
        if (infoList == null || infoList.isEmpty()) return
        datas.addAll(infoList)
        // Shuffles a copy, so the word's own list keeps the order that setAnswer and setFill use
        // as the answer.
        Collections.shuffle(datas)
        // Replaces the ordered list that setAdapterData set a moment earlier with the shuffled
        // tiles.
        zrpdfAdapter.setList(datas)
    }

    /**
     * Same first-non-null lookup as setData; addAll copies references, so the answer adapter
     * receives the same item objects that getIpaData writes audio onto.
     */
    fun setAnswer() {
        val datas: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        var infoList = currentWord?.wordInfoSpellList ?: currentWord2?.wordInfoSpellList
            ?: currentWord3?.wordInfoSpellList ?: currentWord4?.wordInfoSpellList
        if (infoList == null || infoList.isEmpty()) return
        datas.addAll(infoList)
        // The expected answer in spelling order; setFill then loads the fill area from the same
        // list.
        zrpdfAdapter.setAnSwer(datas)
        setFill()
    }

    /**
     * Builds its own copy of the spell list for the fill area.
     */
    fun setFill() {
        val datas: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        var infoList = currentWord?.wordInfoSpellList ?: currentWord2?.wordInfoSpellList
            ?: currentWord3?.wordInfoSpellList ?: currentWord4?.wordInfoSpellList
        if (infoList == null || infoList.isEmpty()) return
        datas.addAll(infoList)
        // One list object serves as both the fill area's displayed data and its answer.
        zrpdfFillAdapter.setList(datas)
        zrpdfFillAdapter.setAnswer(datas)
    }

    /**
     * For each spell item, asks the model for phonetic info keyed by its IPA, or by its letters
     * when the IPA is null, and stores the returned ipaEnAudio on that item through the callback;
     * playIpa plays it later.
     */
    private fun getIpaData(list: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?) {
        // fails early when setModel() was never called
        val baseModel = model
        // Last index of the list; it stays -1 when the list is null.
        var size = -1
        if (list != null) {
            size = list.size - 1
            list.forEachIndexed { index, wordInfoSpellList ->
                if (wordInfoSpellList.spellIpa.equals("m") && index < size) {
                    wordInfoSpellList.spellIpa = "m1"
                } else {
                    if (wordInfoSpellList.spellIpa.equals("m") && index == size) {
                        wordInfoSpellList.spellIpa = "m"
                    }
                }
                //n
                if (wordInfoSpellList.spellIpa.equals("n") && index < size) {
                    wordInfoSpellList.spellIpa = "n1"
                } else {
                    if (wordInfoSpellList.spellIpa.equals("n") && index == size) {
                        wordInfoSpellList.spellIpa = "n"
                    }
                }
                // The key is read before the rename below is undone; the callback writes ipaAudio
                // onto this item object whenever the model calls back.
                baseModel.wordEsotericaGetPhoneticInfo(wordInfoSpellList.spellIpa
                        ?: wordInfoSpellList.spellEn ?: "") { wordInfoSpellList.ipaAudio = it?.ipaEnAudio }
                // Restores m1 and m2 to m, and n1 and n2 to n, so the item shows the plain symbol;
                // an m2 or n2 that arrived with the data is looked up as m2 or n2 and then also
                // shown as m or n.
                if (wordInfoSpellList.spellIpa.equals("m1") || wordInfoSpellList.spellIpa.equals("m2")
                ) {
                    wordInfoSpellList.spellIpa = "m"
                } else {
                    if (wordInfoSpellList.spellIpa.equals("n1") || wordInfoSpellList.spellIpa.equals("n2")) {
                        wordInfoSpellList.spellIpa = "n"
                    }
                }


            }
        }
    }

    fun setModel(model: BaseModel) {
        this.model = model
    }

    //重组item
    fun resetAssembleData1(reciteVocabularyListGetWordBean: WordEmigratedListGetWordEmigratedBean.StemWord?, wordStr: String?): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {
        // Builds a new spell list with one item per phonics group; it returns null when the spell
        // list, word or groups are missing, or when the list is empty.
        val special = reciteVocabularyListGetWordBean
        if (special?.wordInfoSpellList == null || wordStr == null) return null
        val set = ReciteWordPhonicsUtils.json2ColorList(special.wordPhonics)
                ?: return null
        val datas: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        if (special?.wordInfoSpellList?.size == 0) return null
        // Equal counts give an empty list, not null; setAdapterData reaches this method only when
        // the counts differ.
        if (special.wordInfoSpellList?.size == set.size) return datas
        for (j in 0 until set.size) {
            var newString = StringBuffer("")
            set?.get(j)?.position?.forEachIndexed { index, it ->
                if (index >= 1) {
                    // Hyphen between non-adjacent positions, as in dealSBData: positions [1,3] in
                    // gate give a-e.
                    if ((set?.get(j)?.position?.get(index)!!) - set?.get(j)?.position?.get(index - 1)!! > 1) newString.append("-")
                }
                newString.append(wordStr[it])
            }
            //拆音数>音标数(取最后一个索引值)
            datas.add(
                    when {
                        // A group past the end of the spell list copies its fields from the last item
                        // and gets no textColor.
                        j > special.wordInfoSpellList!!.size - 1 -> {
                            val jj = special.wordInfoSpellList!!.size - 1
                            WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(special.wordInfoSpellList!![jj].spellId, special.wordInfoSpellList!![jj].infoId, newString.toString(), set[j].sound, special.wordInfoSpellList!![jj].skill, special.wordInfoSpellList!![jj].specialCase, special.wordInfoSpellList!![jj].ipaAudio)
                        }
                        else -> {
                            // Groups within the spell list copy the item at the same index; when
                            // there are fewer groups than items, the items past the last group are
                            // dropped. Example: five items and four groups keep the fields of
                            // items 0 to 3.
                            WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(special.wordInfoSpellList!![j].spellId, special.wordInfoSpellList!![j].infoId, newString.toString(), set[j].sound, special.wordInfoSpellList!![j].skill, special.wordInfoSpellList!![j].specialCase, special.wordInfoSpellList!![j].ipaAudio)
                        }
                    }
            )
        }
        return datas
    }

    /**
     * Same rebuild as resetAssembleData1 for a WordLexiconGetWordInfoBean; its new items take no
     * textColor either.
     */
    fun resetAssembleData2(reciteVocabularyListGetWordBean: WordLexiconGetWordInfoBean?, wordStr: String?): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {
        val special = reciteVocabularyListGetWordBean
        if (special?.wordInfoSpellList == null || wordStr == null) return null
        val set = ReciteWordPhonicsUtils.json2ColorList(special?.wordPhonics)
                ?: return null
        val datas: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        if (special?.wordInfoSpellList?.size == 0) return null
        if (special.wordInfoSpellList?.size == set.size) return datas
        for (j in 0 until set.size) {
            var newString = StringBuffer("")
            set?.get(j)?.position?.forEachIndexed { index, it ->
                if (index >= 1) {
                    if ((set?.get(j)?.position?.get(index)!!) - set?.get(j)?.position?.get(index - 1)!! > 1) newString.append("-")
                }
                newString.append(wordStr[it])
            }
            //拆音数>音标数(取最后一个索引值)
            datas.add(
                    when {
                        j > special.wordInfoSpellList!!.size - 1 -> {
                            val jj = special.wordInfoSpellList!!.size - 1
                            WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(special.wordInfoSpellList!![jj].spellId, special.wordInfoSpellList!![jj].infoId, newString.toString(), set[j].sound, special.wordInfoSpellList!![jj].skill, special.wordInfoSpellList!![jj].specialCase, special.wordInfoSpellList!![jj].ipaAudio)
                        }
                        else -> {
                            WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(special.wordInfoSpellList!![j].spellId, special.wordInfoSpellList!![j].infoId, newString.toString(), set[j].sound, special.wordInfoSpellList!![j].skill, special.wordInfoSpellList!![j].specialCase, special.wordInfoSpellList!![j].ipaAudio)
                        }
                    }
            )
        }
        return datas
    }

    /**
     * Same rebuild for a ReciteVocabularyListGetWordBean; it is the only variant that copies
     * textColor, from the same index or, past the end, from the last item.
     */
    fun resetAssembleData3(reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?, wordStr: String?): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {
        val special = reciteVocabularyListGetWordBean
        if (special?.wordInfoSpellList == null || wordStr == null) return null
        val set = ReciteWordPhonicsUtils.json2ColorList(special?.wordPhonics)
                ?: return null
        val datas: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        if (special?.wordInfoSpellList?.size == 0) return null
        if (special.wordInfoSpellList?.size == set.size) return datas
        for (j in 0 until set.size) {
            var newString = StringBuffer("")
            set?.get(j)?.position?.forEachIndexed { index, it ->
                if (index >= 1) {
                    if ((set?.get(j)?.position?.get(index)!!) - set?.get(j)?.position?.get(index - 1)!! > 1) newString.append("-")
                }
                newString.append(wordStr[it])
            }
            //拆音数>音标数(取最后一个索引值)
            datas.add(
                    when {
                        j > special.wordInfoSpellList!!.size - 1 -> {
                            val jj = special.wordInfoSpellList!!.size - 1
                            var textColor = special.wordInfoSpellList!![jj].textColor
                            WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(special.wordInfoSpellList!![jj].spellId, special.wordInfoSpellList!![jj].infoId, newString.toString(), set[j].sound, special.wordInfoSpellList!![jj].skill, special.wordInfoSpellList!![jj].specialCase, special.wordInfoSpellList!![jj].ipaAudio, textColor = textColor)
                        }
                        else -> {
                            var textColor = special.wordInfoSpellList!![j].textColor
                            WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(special.wordInfoSpellList!![j].spellId, special.wordInfoSpellList!![j].infoId, newString.toString(), set[j].sound, special.wordInfoSpellList!![j].skill, special.wordInfoSpellList!![j].specialCase, special.wordInfoSpellList!![j].ipaAudio, textColor = textColor)
                        }
                    }
            )
        }
        return datas
    }

    /**
     * Same rebuild as resetAssembleData1 for a KSBDC vocabulary object, without textColor.
     */
    fun resetAssembleData4(reciteVocabularyListGetWordBean: KSBDCResponse.ListBean.VocabularyObject?, wordStr: String?): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {
        val special = reciteVocabularyListGetWordBean
        if (special?.wordInfoSpellList == null || wordStr == null) return null
        val set = ReciteWordPhonicsUtils.json2ColorList(special?.wordPhonics)
                ?: return null
        val datas: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        if (special?.wordInfoSpellList?.size == 0) return null
        if (special.wordInfoSpellList?.size == set.size) return datas
        for (j in 0 until set.size) {
            var newString = StringBuffer("")
            set?.get(j)?.position?.forEachIndexed { index, it ->
                if (index >= 1) {
                    if ((set?.get(j)?.position?.get(index)!!) - set?.get(j)?.position?.get(index - 1)!! > 1) newString.append("-")
                }
                newString.append(wordStr[it])
            }
            //拆音数>音标数(取最后一个索引值)
            datas.add(
                    when {
                        j > special.wordInfoSpellList!!.size - 1 -> {
                            val jj = special.wordInfoSpellList!!.size - 1
                            WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(special.wordInfoSpellList!![jj].spellId, special.wordInfoSpellList!![jj].infoId, newString.toString(), set[j].sound, special.wordInfoSpellList!![jj].skill, special.wordInfoSpellList!![jj].specialCase, special.wordInfoSpellList!![jj].ipaAudio)
                        }
                        else -> {
                            WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(special.wordInfoSpellList!![j].spellId, special.wordInfoSpellList!![j].infoId, newString.toString(), set[j].sound, special.wordInfoSpellList!![j].skill, special.wordInfoSpellList!![j].specialCase, special.wordInfoSpellList!![j].ipaAudio)
                        }
                    }
            )
        }
        return datas
    }

    //只针对情况来处理
    fun dealContinuousReading(list: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>, wordPhonebean: ArrayList<WordPhonicsBean>, word: String?) {
        // Splits a hyphenated spell item around its neighbour. Example: gate stored as g, a-e, t
        // becomes g, a, t, e, and both halves keep the ids, IPA, audio and colour of a-e.
        val merged: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList()
        var copylist7: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList()
        var halves: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList> = ArrayList()
        // Each hyphenated item appends a full rebuilt list to merged, so one hyphenated item
        // yields one list. That item needs a following item, and only the first two parts of its
        // split are used.
        list?.forEachIndexed { index, it ->
            it.spellEn?.let {
                if (it.contains("-")) {
                    //取出连读 制空链表
                    var wordInfoSpellList = list?.get(index)
                    // halves is reused for every hyphenated item, so it is emptied before each
                    // split.
                    halves.clear()
                    wordInfoSpellList?.spellEn?.split("-")?.forEachIndexed { index, s ->
                        halves.add(WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(wordInfoSpellList?.spellId, wordInfoSpellList?.infoId, s, wordInfoSpellList?.spellIpa, wordInfoSpellList?.skill, wordInfoSpellList?.specialCase, wordInfoSpellList?.ipaAudio, false, wordInfoSpellList?.textColor ?: 0))
                    }

                    //添加前部分
                    for (i in 0 until index) {
                        merged?.add(list[i])
                    }
                    //添加连读
                    merged.add(halves[0])
                    // The item after the hyphenated one sits between its halves, which is how a-e
                    // wraps the t.
                    merged.add(list[index + 1])
                    merged.add(halves[1])
                    //添加后部分
                    for (i in index + 2 until list.size) {
                        merged?.add(list[i])
                    }

                }
            }

        }
        // Replaced in place, so the word's own spell list holds the split result; with no
        // hyphenated item merged stays empty and the list would end up empty.
        list.clear()
        list?.addAll(merged)
    }
}
