/*
 * Builds the natural-phonics spelling display for one word and the sentence pager that goes with
 * it. A word arrives through one of four setData methods, each of which takes a different response
 * bean. setModelData then rebuilds the bean's list of spelling pieces from its phonics JSON, so
 * each piece carries the letters of the word it covers. It asks BaseModel for each phoneme's audio
 * and hands the list to zrpdfAdapter and, once init2 has run, to zrpdfAdapter4. The required order
 * is setModel, then init, init2 or both, then a setData call; the spelling lists are changed in
 * place, so the bean passed in holds the rebuilt pieces afterwards.
 */
package com.welvalor.memorizewords.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemZrpdfAdapter2
import com.welvalor.memorizewords.adapter.ItemZrpdfAdapter3
import com.welvalor.memorizewords.adapter.ItemZrpdfAdapter4
import com.welvalor.memorizewords.adapter.NaturalSpellSpokenAdapter2
import com.welvalor.memorizewords.bean.WordPhonicsBean
import com.welvalor.memorizewords.databinding.ItemCleverRememberNaturalSpellReadBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.response.KSBDCResponse.ListBean.VocabularyObject
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.FinesseWord
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

/**
 * The four currentWord fields are filled independently: each setData call assigns only its own
 * field. setAdapterData and setAdapterData2 both use the first non-null one in the order
 * currentWord, currentWord2, currentWord3, currentWord4.
 */
class NaturalPhonicsHelper {
    /**
     * Read by getIpaData on every setData call, so setModel must come first; reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var model: BaseModel
    /**
     * Stays null until init; until then, setData and setVisbleForPracticeEn change no visibility.
     */
    private var viewBinding: ItemCleverRememberNaturalSpellReadBinding? = null
    private var currentWord: StemWord? = null
    private var currentWord2: WordLexiconGetWordInfoBean? = null
    private var currentWord3: ReciteVocabularyListGetWordBean? = null
    private var currentWord4: VocabularyObject? = null
    /**
     * Bound by init to recyclerViewZrpdf and filled by setAdapterData.
     */
    private val zrpdfAdapter = ItemZrpdfAdapter2()
    /**
     * Pager adapter bound by init. setAdapterData empties it and refills it with the finesseWord
     * and the spoken sentences of the current word.
     */
    private val spellSpokenAdapter = NaturalSpellSpokenAdapter2()
    /**
     * Passed both to setWordPhonics and to calcSplitZrpds, so the adapters and the colour split
     * use the same scheme.
     */
    private val useColorVersion = 2
    private var zrpdfAdapterTest = ItemZrpdfAdapter3("")
/**
 * Becomes true only in init2 and is not reset here. While it is false, setAdapterData2 returns at
 * once and zrpdfAdapter4 gets no data.
 */
var isWordExpansion=false
    /**
     * Bound by init2 to the caller's RecyclerView; getZRPDDatas and getZRPDAdapterSelPos read from
     * it.
     */
    private val zrpdfAdapter4 = ItemZrpdfAdapter4()

    /**
     * The callback takes no argument, so it cannot tell which pager page's iv_content_ise was
     * tapped; no other child view triggers it.
     */
    fun speechIseListener(onIseClick: () -> Unit) {
        spellSpokenAdapter.addChildClickViewIds(R.id.iv_content_ise)
        spellSpokenAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = spellSpokenAdapter.getItem(position)
            when (view.id) {
                R.id.iv_content_ise -> {
                    onIseClick.invoke()
                }
            }
        }
    }

    /**
     * Wires the two adapters of the binding. It must run before setData, or the visibility changes
     * and the pager content have no views to act on.
     */
    fun init(viewBinding: ItemCleverRememberNaturalSpellReadBinding) {
        this.viewBinding = viewBinding
        with(viewBinding) {
            with(recyclerViewZrpdf) {
                adapter = zrpdfAdapter
                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(2f), 0f))
            }
            with(viewPager2) {
                adapter = spellSpokenAdapter
                viewBinding.indicator.setViewPager(this)
            }
        }
    }

    /**
     * Sets up the word-expansion list: zrpdfAdapter4 is bound to the given RecyclerView, and taps
     * on a piece select it and pass it to listener. It loads no data itself, so the list shows
     * pieces only after the next setData call.
     */
    fun init2(
        context: Context, viewBinding: RecyclerView, listener: (WordInfoSpellList) -> Unit = {}
    ) {
        // setAdapterData2 checks this flag to decide whether zrpdfAdapter4 is filled at all.
        isWordExpansion=true
        with(viewBinding) {
            adapter = zrpdfAdapter4
            // Keeps repeated init2 calls on the same RecyclerView from stacking a further
            // decoration each time.
            if (itemDecorationCount < 1) addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(2f), 0f))
            zrpdfAdapter4.addChildClickViewIds(R.id.tv_word, R.id.tv_phonetic)
            zrpdfAdapter4.setOnItemChildClickListener { adapter, view, pos ->
                val item = zrpdfAdapter4.getItem(pos)

                when (view.id) {
                    R.id.tv_word -> {//单词
                        zrpdfAdapter4.setSelPos(pos)
                        // Passes the tapped entry object itself, not a copy.
                        listener.invoke(zrpdfAdapter4.data[pos])
                    }
                    R.id.tv_phonetic -> {//国际音标
                        zrpdfAdapter4.setSelPos(pos)
                        listener.invoke(zrpdfAdapter4.data[pos])
                        // Without an audio value, the tap only selects the entry and calls
                        // listener; nothing plays.
                        if (null != item.ipaAudio) {
                            // Marks only the tapped entry as clicked and clears the flag on every
                            // other entry. For example, tapping position 2 of 4 leaves isClick
                            // true at index 2 alone.
                            for (i in zrpdfAdapter4.data.indices) {
                                if (i == pos) {
                                    zrpdfAdapter4.data[i].isClick = true
                                    zrpdfAdapter4.setSelPos(pos)
                                } else zrpdfAdapter4.data[i].isClick = false
                            }
                            // A full refresh is used because the row that was highlighted before
                            // can be anywhere in the list.
                            zrpdfAdapter4.notifyDataSetChanged()
                            // Plays the value that getIpaData stored in ipaAudio.
                            MediaPlayerUtils.getInstance().play(item.ipaAudio, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the root only when the spelling list has at least one entry, then rebuilds both
     * adapters. setData2 to setData4 follow the same pattern with a nullable argument.
     */
    fun setData(currentWord: StemWord) {
        this.currentWord = currentWord
        viewBinding?.root?.visibility =
            if (!currentWord.wordInfoSpellList.isNullOrEmpty()) View.VISIBLE else View.GONE
        setModelData()
    }

    /**
     * A null argument hides the root and sets currentWord2 to null, so setAdapterData falls
     * through to whichever other field is still set.
     */
    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        currentWord2 = currentWord
        viewBinding?.root?.visibility =
            if (!currentWord?.wordInfoSpellList.isNullOrEmpty()) View.VISIBLE else View.GONE
        setModelData()
    }

    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        currentWord3 = currentWord
        viewBinding?.root?.visibility =
            if (!currentWord?.wordInfoSpellList.isNullOrEmpty()) View.VISIBLE else View.GONE
        setModelData()
    }

    fun setData4(currentWord: VocabularyObject?) {
        currentWord4 = currentWord
        viewBinding?.root?.visibility =
            if (!currentWord?.wordInfoSpellList.isNullOrEmpty()) View.VISIBLE else View.GONE
        setModelData()
    }

    /**
     * Returns a new ArrayList holding the same entry objects. Changes to an entry show in the
     * adapter, but adding or removing entries in the copy does not.
     */
    fun getZRPDDatas() = ArrayList(zrpdfAdapter4.data)
    /**
     * Reads the selection kept by zrpdfAdapter4, which the init2 click handler sets through
     * setSelPos.
     */
    fun getZRPDAdapterSelPos() = zrpdfAdapter4.getSelPostion()

    /**
     * setAdapterData runs first, so when setAdapterData2 handles the same bean, its list has
     * already been rebuilt by dealSBData and possibly by setAssemData or resetAssembleData.
     */
    private fun setModelData() {
        setAdapterData()
        setAdapterData2()
    }

    /**
     * Fills zrpdfAdapter and the sentence pager from the first non-null word field. Each branch
     * rebuilds the spelling list with dealSBData and re-slices it with a resetAssembleData method
     * when its size differs from the group count of wordPhonics. It then requests audio, and for
     * currentWord and currentWord4 it re-joins letters with setAssemData before setList.
     */
    private fun setAdapterData() {
        zrpdfAdapter.setCanJumpWhenClickSpell(true)//点击拼读音带跳转
        if (currentWord != null) {//单词拓展的数据
            zrpdfAdapter.setWordPhonics(currentWord?.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord?.english)
            // Rewrites the bean's own wordInfoSpellList in place. When the word and wordPhonics
            // are non-empty and the list exists, it ends with one entry per json2ColorList group.
            dealSBData(currentWord?.wordInfoSpellList, currentWord?.wordPhonics, currentWord?.english)

            run assemble@{
                // With a null wordPhonics, the size check is skipped and the list goes straight to
                // the normal path below.
                if (currentWord?.wordPhonics != null) {
                    val wordInfoSpelllistSize = currentWord?.wordInfoSpellList?.size
                    val spellListSize = ReciteWordPhonicsUtils.json2ColorList(currentWord?.wordPhonics)?.size
                    // On a mismatch, resetAssembleData1 builds a fresh list that replaces the
                    // bean's list, so setAdapterData2 later sees it too. A null result leaves both
                    // the bean and zrpdfAdapter unchanged.
                    if (wordInfoSpelllistSize != spellListSize) {
                        //数量不一致时重新组装,先获取ipa数据再设置数据
                        resetAssembleData1(
                            currentWord,
                            currentWord?.english
                        )?.let {
                            currentWord?.wordInfoSpellList = it
                            getIpaData(it)
                            zrpdfAdapter.setList(it)
                        }
                        // Leaves only the run block and skips the normal path below, while the
                        // sentence pager code after the block still runs.
                        return@assemble
                    }
                }
                //先获取ipa数据,组装拼读音后再设置数据
                getIpaData(currentWord?.wordInfoSpellList)
                // dealSBData has put dashes between non-adjacent letters, for example "a-e".
                // setAssemData sees them and splits such pieces around the next piece through
                // dealContinuousReading.
                setAssemData(currentWord?.wordPhonics, currentWord?.wordInfoSpellList,currentWord?.english)
                zrpdfAdapter.setList(currentWord?.wordInfoSpellList)
            }

            // Emptied before adding, so pages of the previous word do not remain.
            spellSpokenAdapter.setList(null)//数据置空
            setVisbleForPracticeEn(currentWord?.finesseWord)
            currentWord?.finesseWord?.let {
                // With a null finesseWord, nothing is added here, and setVisbleForPracticeEn has
                // already hidden the pager.
                spellSpokenAdapter.addData(it)
            }
            currentWord?.wordSpoken?.let {
                spellSpokenAdapter.setSentenceData(it)
            }
            // Covers both a null and an empty wordSpoken.
            if (currentWord?.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        } else if (currentWord2 != null) {//词库的数据
            zrpdfAdapter.setWordPhonics(currentWord2?.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord2?.english)
            dealSBData(currentWord2?.wordInfoSpellList, currentWord2?.wordPhonics, currentWord2?.english)
            val wordInfoSpelllistSize = currentWord2?.wordInfoSpellList?.size
            val spellListSize = ReciteWordPhonicsUtils.json2ColorList(currentWord2?.wordPhonics)?.size
            // For this bean, the size check runs even when wordPhonics is null, unlike in the
            // first branch.
            if (wordInfoSpelllistSize != spellListSize) {
                //数量不一致时重新组装,先获取ipa数据再设置数据
                resetAssembleData2(
                    currentWord2,
                    currentWord2?.english
                )?.let {
                    currentWord2?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                //先获取ipa数据,再设置数据
                getIpaData(currentWord2?.wordInfoSpellList)
                // No setAssemData runs on this path, so a dashed piece from dealSBData stays as
                // one entry such as "a-e".
                zrpdfAdapter.setList(currentWord2?.wordInfoSpellList)
            }

            spellSpokenAdapter.setList(null)//数据置空
            setVisbleForPracticeEn(currentWord2?.finesseWord)
            currentWord2?.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }
            currentWord2?.wordSpoken?.let {
                spellSpokenAdapter.setSentenceData(it)
            }
            if (currentWord2?.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        } else if (currentWord3 != null) {
            zrpdfAdapter.setWordPhonics(currentWord3?.wordPhonics, useColorVersion)
            // This bean and VocabularyObject keep the word text in wordsCode rather than in
            // english.
            zrpdfAdapter.setWord(currentWord3?.wordsCode)
            dealSBData(currentWord3?.wordInfoSpellList, currentWord3?.wordPhonics, currentWord3?.wordsCode)
            val wordInfoSpelllistSize = currentWord3?.wordInfoSpellList?.size
            val spellListSize = ReciteWordPhonicsUtils.json2ColorList(currentWord3?.wordPhonics)?.size
            if (wordInfoSpelllistSize != spellListSize) {
                //数量不一致时重新组装,先获取ipa数据再设置数据
                resetAssembleData3(
                    currentWord3,
                    currentWord3?.wordsCode
                )?.let {
                    currentWord3?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                //先获取ipa数据,再设置数据
                getIpaData(currentWord3?.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord3?.wordInfoSpellList)
            }

            spellSpokenAdapter.setList(null)//数据置空
            setVisbleForPracticeEn(currentWord3?.finesseWord)
            currentWord3?.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }
            currentWord3?.wordSpoken?.let {
                spellSpokenAdapter.setSentenceData(it)
            }
            if (currentWord3?.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        } else if (currentWord4 != null) {
            zrpdfAdapter.setWordPhonics(currentWord4?.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord4?.wordsCode)
            dealSBData(currentWord4?.wordInfoSpellList, currentWord4?.wordPhonics, currentWord4?.wordsCode)
            val wordInfoSpelllistSize = currentWord4?.wordInfoSpellList?.size
            val spellListSize = ReciteWordPhonicsUtils.json2ColorList(currentWord4?.wordPhonics)?.size
            if (wordInfoSpelllistSize != spellListSize) {
                //数量不一致时重新组装,先获取ipa数据再设置数据
                resetAssembleData4(
                    currentWord4,
                    currentWord4?.wordsCode
                )?.let {
                    currentWord4?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                //先获取ipa数据,组装拼读音后再设置数据
                getIpaData(currentWord4?.wordInfoSpellList)
                setAssemData(currentWord4?.wordPhonics, currentWord4?.wordInfoSpellList, currentWord4?.wordsCode)
                zrpdfAdapter.setList(currentWord4?.wordInfoSpellList)
            }

            spellSpokenAdapter.setList(null)//数据置空
            setVisbleForPracticeEn(currentWord4?.finesseWord)
            currentWord4?.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }
            currentWord4?.wordSpoken?.let {
                spellSpokenAdapter.setSentenceData(it)
            }
            if (currentWord4?.wordSpoken.isNullOrEmpty()) {
                spellSpokenAdapter.setOriginData(true)
            }
        }
    }
    //仅用于单词拓展的拼读
    private fun setAdapterData2() {
        // Only lists set up by init2 are filled; otherwise zrpdfAdapter4 keeps what it had.
        if (!isWordExpansion) return
        zrpdfAdapter4.setCanJumpWhenClickSpell(true)//点击拼读音带跳转
        // Mirrors setAdapterData for zrpdfAdapter4, but it never calls setAssemData and leaves the
        // pager alone. Because setAdapterData has already run on the same bean, dealSBData here
        // works on the list rebuilt there.
        if (currentWord != null) {//单词拓展的数据
            zrpdfAdapter4.setWordPhonics(currentWord?.wordPhonics, useColorVersion)
            zrpdfAdapter4.setWord(currentWord?.english)
            dealSBData(currentWord?.wordInfoSpellList, currentWord?.wordPhonics, currentWord?.english)

            if (currentWord?.wordPhonics != null) {
                val wordInfoSpelllistSize = currentWord?.wordInfoSpellList?.size
                val spellListSize = ReciteWordPhonicsUtils.json2ColorList(currentWord?.wordPhonics)?.size
                if (wordInfoSpelllistSize != spellListSize) {
                    //数量不一致时重新组装,先获取ipa数据再设置数据
                    resetAssembleData1(
                        currentWord,
                        currentWord?.english
                    )?.let {
                        currentWord?.wordInfoSpellList = it
                        getIpaData(it)
                        zrpdfAdapter4.setList(it)
                    }
                    // A plain return is enough here, because nothing follows the if-else chain.
                    return
                }
            }
            //先获取ipa数据,再设置数据
            getIpaData(currentWord?.wordInfoSpellList)
            zrpdfAdapter4.setList(currentWord?.wordInfoSpellList)
        } else if (currentWord2 != null) {//词库的数据
            zrpdfAdapter4.setWordPhonics(currentWord2?.wordPhonics, useColorVersion)
            zrpdfAdapter4.setWord(currentWord2?.english)
            dealSBData(currentWord2?.wordInfoSpellList, currentWord2?.wordPhonics, currentWord2?.english)
            val wordInfoSpelllistSize = currentWord2?.wordInfoSpellList?.size
            val spellListSize = ReciteWordPhonicsUtils.json2ColorList(currentWord2?.wordPhonics)?.size
            if (wordInfoSpelllistSize != spellListSize) {
                //数量不一致时重新组装,先获取ipa数据再设置数据
                resetAssembleData2(
                    currentWord2,
                    currentWord2?.english
                )?.let {
                    currentWord2?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter4.setList(it)
                }
            } else {
                //先获取ipa数据,再设置数据
                getIpaData(currentWord2?.wordInfoSpellList)
                zrpdfAdapter4.setList(currentWord2?.wordInfoSpellList)
            }

        } else if (currentWord3 != null) {
            zrpdfAdapter4.setWordPhonics(currentWord3?.wordPhonics, useColorVersion)
            zrpdfAdapter4.setWord(currentWord3?.wordsCode)
            dealSBData(currentWord3?.wordInfoSpellList, currentWord3?.wordPhonics, currentWord3?.wordsCode)
            val wordInfoSpelllistSize = currentWord3?.wordInfoSpellList?.size
            val spellListSize = ReciteWordPhonicsUtils.json2ColorList(currentWord3?.wordPhonics)?.size
            if (wordInfoSpelllistSize != spellListSize) {
                //数量不一致时重新组装,先获取ipa数据再设置数据
                resetAssembleData3(
                    currentWord3,
                    currentWord3?.wordsCode
                )?.let {
                    currentWord3?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter4.setList(it)
                }
            } else {
                //先获取ipa数据,再设置数据
                getIpaData(currentWord3?.wordInfoSpellList)
                zrpdfAdapter4.setList(currentWord3?.wordInfoSpellList)
            }

        } else if (currentWord4 != null) {
            zrpdfAdapter4.setWordPhonics(currentWord4?.wordPhonics, useColorVersion)
            zrpdfAdapter4.setWord(currentWord4?.wordsCode)
            dealSBData(currentWord4?.wordInfoSpellList, currentWord4?.wordPhonics, currentWord4?.wordsCode)
            val wordInfoSpelllistSize = currentWord4?.wordInfoSpellList?.size
            val spellListSize = ReciteWordPhonicsUtils.json2ColorList(currentWord4?.wordPhonics)?.size
            if (wordInfoSpelllistSize != spellListSize) {
                //数量不一致时重新组装,先获取ipa数据再设置数据
                resetAssembleData4(
                    currentWord4,
                    currentWord4?.wordsCode
                )?.let {
                    currentWord4?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter4.setList(it)
                }
            } else {
                //先获取ipa数据,再设置数据
                getIpaData(currentWord4?.wordInfoSpellList)
                zrpdfAdapter4.setList(currentWord4?.wordInfoSpellList)
            }

        }
    }

    /**
     * Hides the pager, sv2 and tv2 when item is null or has neither sentence. Otherwise it sets
     * them back to VISIBLE.
     */
    private fun setVisbleForPracticeEn(item: FinesseWord?) {
        if (item == null) {
            viewBinding?.apply {
                viewPager2.visibility = View.GONE
                sv2.visibility = View.GONE
                tv2.visibility = View.GONE
            }
        }
        // A null item also passes this check, so the views end up hidden in that case as well.
        if (item?.sentenceEn.isNullOrEmpty() && item?.sentenceCn.isNullOrEmpty()) {
            viewBinding?.apply {
                viewPager2.visibility = View.GONE
                sv2.visibility = View.GONE
                tv2.visibility = View.GONE
            }
        } else {
            viewBinding?.apply {
                viewPager2.visibility = View.VISIBLE
                sv2.visibility = View.VISIBLE
                tv2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks up audio for each phoneme through model.wordEsotericaGetPhoneticInfo and writes the
     * callback's ipaEnAudio into that entry's ipaAudio.
     */
    private fun getIpaData(wordInfoSpellList: ArrayList<WordInfoSpellList>?) {
        // Reading model throws if setModel has not run.
        val baseModel = model
        if (null != wordInfoSpellList) {
            // Is -1 for an empty list, in which case forEachIndexed does nothing.
            var lastindex=wordInfoSpellList.size-1
            wordInfoSpellList.forEachIndexed { index, spellListBean ->
                //判断音素的问题，如果是最后一个直接是m ，不是最后一个则多一个1
                if(spellListBean.spellIpa=="m"&&index<lastindex){
                    spellListBean.spellIpa="m1"
                }else if(spellListBean.spellIpa=="m"&&index==lastindex){
                    spellListBean.spellIpa="m"
                }

                if(spellListBean.spellIpa=="n"&&index<lastindex){
                    spellListBean.spellIpa="n1"
                }else if(spellListBean.spellIpa=="n"&&index==lastindex){
                    spellListBean.spellIpa="n"
                }
                // Falls back to spellEn, then to an empty string, when spellIpa is null.
                val ipa = spellListBean.spellIpa ?: spellListBean.spellEn ?: ""
                // ipa is captured before the restore below, so the request keeps the suffixed key
                // while the bean's spellIpa goes back to the plain letter.
                baseModel.wordEsotericaGetPhoneticInfo(ipa) {
                    spellListBean.ipaAudio = it?.ipaEnAudio
                }
                //判断完了之后还原数据
                if(spellListBean.spellIpa=="m1"||spellListBean.spellIpa=="m2"){
                    spellListBean.spellIpa="m"
                }else if(spellListBean.spellIpa=="n1"||spellListBean.spellIpa=="n2"){
                    spellListBean.spellIpa="n"
                }

            }
        }
    }

    /**
     * Must be called before any setData, because getIpaData reads the model on every rebuild.
     */
    fun setModel(model: BaseModel) {
        this.model = model
    }

    /**
     * 按拼读音的position从单词中截取字母,位置不相邻时用-连接,
     * 重新组装wordInfoSpelllist
     */
    fun dealSBData(wordInfoSpelllist: ArrayList<WordInfoSpellList>?, mWordPhonics: String?, word: String? = "") {
        // Collects the new entries and swaps them into wordInfoSpelllist at the end, so the
        // caller's list object is kept.
        val list = ArrayList<WordInfoSpellList>()
        val spellListbeans = ReciteWordPhonicsUtils.json2ColorList(mWordPhonics)
        val splitWord = linkedMapOf<Int, Int>()
        // Fills splitWord, read by group index, with the colour slot used only when the incoming
        // list is empty.
        ReciteWordPhonicsUtils.calcSplitZrpds(mWordPhonics, useColorVersion, splitWord)
        // Three fixed colours, picked by slot modulo 3, for entries that get no colour from the
        // server.
        val colors = intArrayOf(-15735245, -28648, -12212737)

        // With an empty word or wordPhonics, the list is left as it was.
        if (!word.isNullOrEmpty() && !mWordPhonics.isNullOrEmpty()) {
            // For non-empty wordPhonics, json2ColorList must return a list and every position must
            // index into word, or this throws.
            for (i in 0 until spellListbeans!!.size) {
                val wordSBBuffer = StringBuffer("")
                spellListbeans[i].position?.forEachIndexed { index, j ->
                    if (index >= 1 && j - spellListbeans[i].position!![index - 1] > 1) {
                        wordSBBuffer.append("-")
                    }
                    wordSBBuffer.append(word[j])
                }
                // With a null list, nothing is built, and the clear and addAll below do nothing.
                wordInfoSpelllist?.apply {
                    val wordInfoSpelllistSize = this.size - 1
                    // Groups before the last server index copy ids, skill, specialCase, ipaAudio
                    // and textColor from the entry at the same index. The sliced letters fill the
                    // third argument, and the group's sound fills the fourth.
                    if (wordInfoSpelllistSize > i && wordInfoSpelllist[i] != null) {
                        val spellList = WordInfoSpellList(
                            wordInfoSpelllist[i].spellId,
                            wordInfoSpelllist[i].infoId,
                            wordSBBuffer.toString(),
                            spellListbeans[i]?.sound,
                            wordInfoSpelllist[i].skill,
                            wordInfoSpelllist[i].specialCase,
                            wordInfoSpelllist[i].ipaAudio,
                            textColor = wordInfoSpelllist[i].textColor //使用原始wordInfoSpelllist的颜色
                        )
                        list.add(spellList)
                    } else {
                        val indexColor = splitWord[i] ?: 0
                        // An empty incoming list (size minus one is -1) yields entries with blank
                        // ids and a computed colour; for example, slot 4 picks colors[1]. Any
                        // group at or past the last server index copies the last entry, so 2
                        // server entries and 3 groups map groups 0, 1, 2 to entries 0, 1, 1.
                        if (wordInfoSpelllistSize <= -1) {
                            //未从服务器获取颜色,使用计算出来的zrpds颜色
                            val one = WordInfoSpellList(
                                "",
                                "",
                                wordSBBuffer.toString(),
                                spellListbeans[i]?.sound,
                                "",
                                "",
                                "",
                                textColor = colors[indexColor % 3]
                            )
                            list.add(one)
                        } else {
                            //超出了最大长度,复用最后1个值
                            val spellList = WordInfoSpellList(
                                wordInfoSpelllist[wordInfoSpelllistSize].spellId,
                                wordInfoSpelllist[wordInfoSpelllistSize].infoId,
                                wordSBBuffer.toString(),
                                spellListbeans[i]?.sound,
                                wordInfoSpelllist[wordInfoSpelllistSize].skill,
                                wordInfoSpelllist[wordInfoSpelllistSize].specialCase,
                                wordInfoSpelllist[wordInfoSpelllistSize].ipaAudio,
                                textColor = wordInfoSpelllist[wordInfoSpelllistSize].textColor//使用原始wordInfoSpelllist的颜色
                            )
                            list.add(spellList)
                        }

                    }
                }

            }
            // Clearing and refilling keeps the caller's list object, so the bean that owns it sees
            // the new entries.
            wordInfoSpelllist?.clear()
            wordInfoSpelllist?.addAll(list)
        }
    }

    /**
     * Builds a fresh list with one entry per wordPhonics group, slicing letters with dashes as
     * dealSBData does. It copies ids, skill, specialCase and ipaAudio from the matching server
     * entry or, past the end of that list, from the last one. textColor is not passed, so the
     * entries get the constructor's default.
     */
    fun resetAssembleData1(bean: StemWord?, wordStr: String?): ArrayList<WordInfoSpellList>? {
        // A null bean, list or word gives null, and the caller then leaves the bean unchanged.
        if (null == bean || bean.wordInfoSpellList == null || wordStr == null) return null
        val listSB=ReciteWordPhonicsUtils.json2ColorList(bean.wordPhonics)?:return null
        val spellEntries = ArrayList<WordInfoSpellList>()
        // An empty server list also gives null.
        if (bean.wordInfoSpellList!!.size == 0) return null
        // When the counts already match, the loop is skipped and an empty list is returned rather
        // than null.
        if (bean.wordInfoSpellList?.size != listSB.size) {
            for (i in listSB.indices) {
                val wordSBBuffer = StringBuffer("")
                listSB[i].position?.forEachIndexed { index, j ->
                    if (index >= 1 && j - listSB[i].position!![index - 1] > 1) {
                        wordSBBuffer.append("-")
                    }
                    // Each position must lie inside wordStr, or this throws
                    // StringIndexOutOfBoundsException.
                    wordSBBuffer.append(wordStr[j])
                }
                // Example: 2 server entries and 4 groups give the entry indices 0, 1, 1, 1.
                val entryIndex = if (i > bean.wordInfoSpellList!!.size - 1) {
                    bean.wordInfoSpellList!!.size - 1
                } else {
                    i
                }
                val spellList = WordInfoSpellList(
                    bean.wordInfoSpellList!![entryIndex].spellId,
                    bean.wordInfoSpellList!![entryIndex].infoId,
                    wordSBBuffer.toString(),
                    listSB[i].sound,
                    bean.wordInfoSpellList!![entryIndex].skill,
                    bean.wordInfoSpellList!![entryIndex].specialCase,
                    bean.wordInfoSpellList!![entryIndex].ipaAudio
                )

                spellEntries.add(spellList)
            }
        }
        return spellEntries
    }

    /**
     * Same rules as resetAssembleData1, applied to a WordLexiconGetWordInfoBean.
     */
    fun resetAssembleData2(bean: WordLexiconGetWordInfoBean?, wordStr: String?): ArrayList<WordInfoSpellList>? {
        if (null == bean || bean.wordInfoSpellList == null || wordStr == null) return null
        val listSB=ReciteWordPhonicsUtils.json2ColorList(bean.wordPhonics)?:return null
        val spellEntries = ArrayList<WordInfoSpellList>()
        if (bean.wordInfoSpellList!!.size == 0) return null
        if (bean.wordInfoSpellList?.size != listSB.size) {
            for (i in listSB.indices) {
                val wordSBBuffer = StringBuffer("")
                listSB[i].position?.forEachIndexed { index, j ->
                    if (index >= 1 && j - listSB[i].position!![index - 1] > 1) {
                        wordSBBuffer.append("-")
                    }
                    wordSBBuffer.append(wordStr[j])
                }
                val entryIndex = if (i > bean.wordInfoSpellList!!.size - 1) {
                    bean.wordInfoSpellList!!.size - 1
                } else {
                    i
                }
                val spellList = WordInfoSpellList(
                    bean.wordInfoSpellList!![entryIndex].spellId,
                    bean.wordInfoSpellList!![entryIndex].infoId,
                    wordSBBuffer.toString(),
                    listSB[i].sound,
                    bean.wordInfoSpellList!![entryIndex].skill,
                    bean.wordInfoSpellList!![entryIndex].specialCase,
                    bean.wordInfoSpellList!![entryIndex].ipaAudio
                )

                spellEntries.add(spellList)
            }
        }
        return spellEntries
    }

    /**
     * Same as resetAssembleData1, except for the empty-list case below.
     */
    fun resetAssembleData3(bean: ReciteVocabularyListGetWordBean?, wordStr: String?): ArrayList<WordInfoSpellList>? {
        if (null == bean || bean.wordInfoSpellList == null || wordStr == null) return null
        val listSB=ReciteWordPhonicsUtils.json2ColorList(bean.wordPhonics)?:return null
        val spellEntries = ArrayList<WordInfoSpellList>()
        // An empty server list gets one all-null placeholder appended to the bean itself. Every
        // group then copies null fields from it, instead of the method returning null.
        if (bean.wordInfoSpellList!!.size == 0) {
            val wordInfoSpellList = WordInfoSpellList(
                null, null,
                null, null, null, null,
                null
            )
            bean.wordInfoSpellList?.add(wordInfoSpellList)
        }
        if (bean.wordInfoSpellList?.size != listSB.size) {
            //按真实字符串的分隔情况创建
            for (i in listSB.indices) {
                val wordSBBuffer = StringBuffer("")
                listSB[i].position?.forEachIndexed { index, j ->
                    if (index >= 1 && j - listSB[i].position!![index - 1] > 1) {
                        wordSBBuffer.append("-")
                    }
                    wordSBBuffer.append(wordStr[j])
                }
                val entryIndex = if (i > bean.wordInfoSpellList!!.size - 1) {
                    bean.wordInfoSpellList!!.size - 1 //超过服务器返回的长度则复用最后一个
                } else {
                    i
                }
                val spellList = WordInfoSpellList(
                    bean.wordInfoSpellList!![entryIndex].spellId,
                    bean.wordInfoSpellList!![entryIndex].infoId,
                    wordSBBuffer.toString(),
                    listSB[i].sound,
                    bean.wordInfoSpellList!![entryIndex].skill,
                    bean.wordInfoSpellList!![entryIndex].specialCase,
                    bean.wordInfoSpellList!![entryIndex].ipaAudio
                )
                spellEntries.add(spellList)
            }
        }
        return spellEntries
    }

    /**
     * Same rules as resetAssembleData1, applied to a VocabularyObject.
     */
    fun resetAssembleData4(bean: VocabularyObject?, wordStr: String?): ArrayList<WordInfoSpellList>? {
        if (null == bean || bean.wordInfoSpellList == null || wordStr == null) return null
        val listSB=ReciteWordPhonicsUtils.json2ColorList(bean.wordPhonics)?:return null
        val spellEntries = ArrayList<WordInfoSpellList>()
        if (bean.wordInfoSpellList!!.size == 0) return null
        if (bean.wordInfoSpellList?.size != listSB.size) {
            for (i in listSB.indices) {
                val wordSBBuffer = StringBuffer("")
                listSB[i].position?.forEachIndexed { index, j ->
                    if (index >= 1 && j - listSB[i].position!![index - 1] > 1) {
                        wordSBBuffer.append("-")
                    }
                    wordSBBuffer.append(wordStr[j])
                }
                val entryIndex = if (i > bean.wordInfoSpellList!!.size - 1) {
                    bean.wordInfoSpellList!!.size - 1
                } else {
                    i
                }
                val spellList = WordInfoSpellList(
                    bean.wordInfoSpellList!![entryIndex].spellId,
                    bean.wordInfoSpellList!![entryIndex].infoId,
                    wordSBBuffer.toString(),
                    listSB[i].sound,
                    bean.wordInfoSpellList!![entryIndex].skill,
                    bean.wordInfoSpellList!![entryIndex].specialCase,
                    bean.wordInfoSpellList!![entryIndex].ipaAudio
                )

                spellEntries.add(spellList)
            }
        }
        return spellEntries
    }

    /**
     * Parses wordPhonics into WordPhonicsBean groups with Gson and returns when that gives null.
     * For "gate", when the second sound and the second piece match the checked values, the piece
     * "ae" becomes "a-e", so it goes through the continuous-reading split.
     */
    fun setAssemData(wordPhonics: String?, wordInfoSpelllist: ArrayList<WordInfoSpellList>?, word: String?) {
        //数组中字母位置进行组装
        val wordbeans: ArrayList<WordPhonicsBean> =
            GsonUtils.fromJson(wordPhonics, GsonUtils.getListType(WordPhonicsBean::class.java)) as ArrayList<WordPhonicsBean>?
                ?: return

        //gate单词的特殊逻辑
        if (word == "gate" &&
            wordbeans.size > 2 && wordbeans[1].sound == "e\u026a" &&
            wordInfoSpelllist != null && wordInfoSpelllist.size > 2
            && wordInfoSpelllist[1].spellEn == "ae"
        ) wordInfoSpelllist[1].spellEn = "a-e"

        // Any dashed piece sends the whole list to dealContinuousReading; otherwise each piece's
        // spellEn is rebuilt from its positions.
        if (wordInfoSpelllist?.any { it.spellEn?.contains("-") == true } == true) {
            wordInfoSpelllist?.let { dealContinuousReading(it, wordbeans, word) }//处理连读
        } else {
            //组合单个拼读音
            for (j in wordbeans.indices) {
                // Group j writes into entry j, so the list needs at least as many entries as there
                // are groups. Letters are joined with no dash here; for example, positions 1 and 3
                // of "cake" give "ae".
                val itemColorBean = wordbeans[j]
                // A group with null positions leaves its entry unchanged.
                if (itemColorBean.position != null) {
                    var str = ""
                    for (number in itemColorBean.position!!) {
                        if (word != null) {
                            // A null word leaves str empty, so the entry's spellEn becomes empty.
                            str += word[number]
                        }
                    }
                    wordInfoSpelllist?.let {
                        it[j]?.spellEn = str
                    }
                }

            }
        }
    }

    /**
     * 处理连读:将spell_en中带-的拼读音拆分成两段,
     * 依次插入前半段、下一个拼读音、后半段
     */
    fun dealContinuousReading(
        list: ArrayList<WordInfoSpellList>,
        wordPhonebean: ArrayList<WordPhonicsBean>,
        word: String?
    ) {//list 服务端返回的拼读音,wordPhonebean 带有position的拼读音,word 基准字符串
        // Each dashed entry needs an entry after it and at least two dash-separated parts.
        // Example: g, a-e, t becomes g, a, t, e.
        var halves = ArrayList<WordInfoSpellList>()
        val merged = ArrayList<WordInfoSpellList>()
        val list3 = ArrayList<Any>()

        // merged is rebuilt from the unchanged list for each dashed entry.
        for (i in 0 until list.size) {
            val spellEn = list[i].spellEn
            if (spellEn?.contains("-") == true) {
                val wordSpell = list[i]
                halves.clear()
                merged.clear()

                val items = spellEn.split("-")
                for (item in items) {
                    // Each half copies every field of the split entry, including its textColor,
                    // and passes false as the eighth argument.
                    val halfSpell = WordInfoSpellList(
                        wordSpell.spellId,
                        wordSpell.infoId,
                        item,
                        wordSpell.spellIpa,
                        wordSpell.skill,
                        wordSpell.specialCase,
                        wordSpell.ipaAudio,
                        false,
                        wordSpell.textColor//拆分的和原始字段是相同颜色
                    )
                    halves.add(halfSpell)
                }

                //依次插入:i之前的元素,前半段,下一个拼读音,后半段,其余元素
                for (j in 0 until i) {//处理i元素前
                    merged.add(list[j])
                }
                merged.add(halves[0])
                // The following piece goes between the two halves, which matches letter order when
                // a split vowel spans one consonant, as a-e does around t.
                merged.add(list[i + 1])
                merged.add(halves[1])
                for (k in i + 2 until list.size) {//处理i元素后
                    merged.add(list[k])
                }

            }
        }
        // With no dashed entry merged stays empty and the list is cleared. setAssemData calls this
        // only when some spellEn contains a dash.
        list.clear()//清空之前数据
        list.addAll(merged)
    }



}
