/*
 * Runs a spelling drill for one word. The word can arrive as any of four bean types. Each load
 * first checks that the word's spelling pieces match the phonics colour groups and rebuilds them
 * if the counts differ. It then asks the model for each piece's audio and feeds the pieces to a
 * tap adapter in shuffled order and to a fill adapter in answer order. setModel must run before
 * any setData call. Only the first non-null stored word, checked in the order 1 to 4, is ever
 * shown.
 */
package com.welvalor.memorizewords.utils

import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ItemSpellPracticeForAnswerAdapter3
import com.welvalor.memorizewords.adapter.ItemSpellPracticeForFillAdapter3
import com.welvalor.memorizewords.adapter.ItemZrpdfAdapter3
import com.welvalor.memorizewords.adapter.NaturalSpellSpokenAdapter
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

/**
 * @Description  自然拼读
 */
class NaturalPhonicsHelper2 {

    /**
     * Set through setModel. getIpaData checks that it is initialized and throws before any lookup
     * if it is not.
     */
    internal lateinit var model: BaseModel
    /**
     * The four word slots are checked in this order by setAdapterData, setData, setAnswer and
     * setFill. The first non-null slot wins. Storing a word in one slot leaves the other slots
     * unchanged.
     */
    private var currentWord: WordEmigratedListGetWordEmigratedBean.StemWord? = null
    private var currentWord2: WordLexiconGetWordInfoBean? = null
    private var currentWord3: ReciteVocabularyListGetWordBean? = null
    private var currentWord4: KSBDCResponse.ListBean.VocabularyObject? = null

    /**
     * Shows the pieces the learner taps. It is given the correct order through setAnSwer and the
     * shuffled display list through setList.
     */
    private val zrpdfAdapter = ItemSpellPracticeForAnswerAdapter3()

    /**
     * Emptied and refilled from the shown word's finesseWord on every load.
     */
    private val spellSpokenAdapter = NaturalSpellSpokenAdapter()

    //使用哪一套色系
    private val useColorVersion = 2

    /**
     * Attaches the tap adapter with 10dp spacing. Call it once per RecyclerView, because each call
     * adds another decoration.
     */
    fun initAnswer(recyclerview: RecyclerView) {
        recyclerview.adapter = zrpdfAdapter
        recyclerview.addItemDecoration(
            BaseItemDecoration(
                SizeUtils.dp2px(10f), SizeUtils.dp2px(10f),
            ),
        )
        // Only taps on tv_word are routed to the child-click listener below.
        zrpdfAdapter.addChildClickViewIds(R.id.tv_word)
        zrpdfAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = zrpdfAdapter.getItem(position)
            when (view.id) {
                R.id.tv_word -> {
                    // judgeAnswer runs first, so getFillAnswer reads the state after this tap is
                    // judged. That state is then pushed into the fill adapter, and both lists are
                    // redrawn.
                    zrpdfAdapter.judgeAnswer(position, bean)
                    zrpdfAdapter.notifyDataSetChanged()
                    zrpdfFillAdapter.setFill(zrpdfAdapter.getFillAnswer())
                    zrpdfFillAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private var zrpdfAdapterTest = ItemZrpdfAdapter3("")
    /**
     * Declared after initAnswer. It is still set before any method runs, because Kotlin runs all
     * property initializers at construction.
     */
    private val zrpdfFillAdapter = ItemSpellPracticeForFillAdapter3()

    /**
     * Binds the fill adapter, which shows the answer slots that fill up as pieces are tapped in
     * initAnswer's listener.
     */
    fun initNatural(recyclerview: RecyclerView) {
        recyclerview.adapter = zrpdfFillAdapter
        recyclerview.addItemDecoration(
            BaseItemDecoration(
                SizeUtils.dp2px(10f), SizeUtils.dp2px(10f),
            ),
        )
    }

    /**
     * Clears both the adapters' backing data and each adapter's own state through clearData, then
     * redraws both lists.
     */
    fun clearAdapter() {
        zrpdfAdapter.data.clear()
        zrpdfAdapter.clearData()
        zrpdfFillAdapter.data.clear()
        zrpdfFillAdapter.clearData()
        zrpdfAdapter.notifyDataSetChanged()
        zrpdfFillAdapter.notifyDataSetChanged()
    }

    /**
     * Resets only what has been filled in. The pieces and the answer set by setFill are left
     * alone.
     */
    fun clearFillAdapter() {
        zrpdfFillAdapter.clearFillData()
        zrpdfFillAdapter.notifyDataSetChanged()
    }

    /**
     * Stores the word and rebuilds both adapters at once. Because this slot is checked first, a
     * word stored here is shown even if other slots hold words.
     */
    fun setData(currentWord: WordEmigratedListGetWordEmigratedBean.StemWord) {
        this.currentWord = currentWord
        setModelData()
    }

    /**
     * Accepts null. Passing null clears this slot, so the remaining slots decide what is shown.
     */
    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        currentWord2 = currentWord
        setModelData()
    }


    /**
     * Same as setData2 for the third slot, which the display checks after the first two.
     */
    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        currentWord3 = currentWord
        setModelData()
    }

    /**
     * Same as setData2 for the fourth and last slot, used only when the other three are null.
     */
    fun setData4(currentWord: KSBDCResponse.ListBean.VocabularyObject?) {
        currentWord4 = currentWord
        setModelData()
    }

    /**
     * Forwards straight to setAdapterData.
     */
    private fun setModelData() {
        setAdapterData()
    }

    /**
     * For the first non-null word, this passes its phonics and text to the tap adapter. It
     * rebuilds the piece list when its size differs from the colour groups, then attaches audio.
     * After that, setAnswer and setData read that word's list again.
     */
    private fun setAdapterData() {
        // Set again on every load, so adapter state never carries this flag over from an earlier
        // word.
        zrpdfAdapter.setCanJumpWhenClickSpell(true)
        if (currentWord != null) {
            zrpdfAdapter.setWordPhonics(currentWord?.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord?.english)
            // This branch rebuilds only when wordPhonics is non-null and the sizes differ. For
            // example, 3 stored pieces and 4 colour groups means a rebuild. Branches 2 to 4
            // compare sizes without the null check.
            if (currentWord?.wordPhonics != null
                && currentWord?.wordInfoSpellList?.size != ReciteWordPhonicsUtils.json2ColorList(currentWord?.wordPhonics)?.size
            ) {
                // The rebuilt list replaces the word's own wordInfoSpellList, so later reads in
                // setAnswer, setFill and setData see it. If null comes back, the old list stays.
                val list1 = resetAssembleData1(currentWord, currentWord?.english)
                list1?.let {
                    currentWord?.wordInfoSpellList = it
                    getIpaData(it)
                    // This order is shown only briefly, because setData at the end of
                    // setAdapterData replaces it with a shuffled copy.
                    zrpdfAdapter.setList(it)
                }
            } else {
                getIpaData(currentWord?.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord?.wordInfoSpellList)
            }
            // Emptied first so the previous word's entry does not linger. If finesseWord is null,
            // the list stays empty.
            spellSpokenAdapter.setList(null)
            currentWord?.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }
        } else if (currentWord2 != null) {
            zrpdfAdapter.setWordPhonics(currentWord2?.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord2?.english)
            val integer = currentWord2?.wordInfoSpellList?.size
            val list = ReciteWordPhonicsUtils.json2ColorList(currentWord2?.wordPhonics)
            // Sizes are compared even when wordPhonics is null. In that case resetAssembleData2
            // returns null if json2ColorList gives null, and the stored list is kept.
            if (integer != list?.size) {
                val list1 = resetAssembleData2(currentWord2, currentWord2?.english)
                list1?.let {
                    currentWord2?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                getIpaData(currentWord2?.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord2?.wordInfoSpellList)
            }
            spellSpokenAdapter.setList(null)
            currentWord2?.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }
        } else if (currentWord3 != null) {
            zrpdfAdapter.setWordPhonics(currentWord3?.wordPhonics, useColorVersion)
            // The third and fourth word types supply the word text from wordsCode, not english.
            // That text is also used to slice letters in resetAssembleData3 and
            // resetAssembleData4.
            zrpdfAdapter.setWord(currentWord3?.wordsCode)
            val integer = currentWord3?.wordInfoSpellList?.size
            val list = ReciteWordPhonicsUtils.json2ColorList(currentWord3?.wordPhonics)
            if (integer != list?.size) {
                val list1 = resetAssembleData3(currentWord3, currentWord3?.wordsCode)
                list1?.let {
                    currentWord3?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                getIpaData(currentWord3?.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord3?.wordInfoSpellList)
            }
            spellSpokenAdapter.setList(null)
            currentWord3?.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }
        } else if (currentWord4 != null) {
            zrpdfAdapter.setWordPhonics(currentWord4?.wordPhonics, useColorVersion)
            zrpdfAdapter.setWord(currentWord4?.wordsCode)
            val integer = currentWord4?.wordInfoSpellList?.size
            val list = ReciteWordPhonicsUtils.json2ColorList(currentWord4?.wordPhonics)
            // Same repair check as the other branches, here for the fourth word type.
            if (integer != list?.size) {
                val list1 = resetAssembleData4(currentWord4, currentWord4?.wordsCode)
                list1?.let {
                    currentWord4?.wordInfoSpellList = it
                    getIpaData(it)
                    zrpdfAdapter.setList(it)
                }
            } else {
                getIpaData(currentWord4?.wordInfoSpellList)
                zrpdfAdapter.setList(currentWord4?.wordInfoSpellList)
            }
            // Same reset-then-add as the other branches, so only the shown word's finesseWord
            // remains.
            spellSpokenAdapter.setList(null)
            currentWord4?.finesseWord?.let {
                spellSpokenAdapter.addData(it)
            }
        }
        // setAnswer runs first. It records the correct order and fills the fill adapter. setData
        // then shows a shuffled copy of the same list in the tap adapter.
        setAnswer()
        setData()
    }

    /**
     * Copies the pieces into a new list before shuffling. This leaves the word's own list, and the
     * lists given to setAnSwer, in answer order. On a null or empty list it returns and leaves the
     * tap adapter as it was.
     */
    fun setData() {
        val beans = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        // Takes the first non-null list. A stored word whose list is null lets a later slot's list
        // be used instead.
        val bo = currentWord?.wordInfoSpellList
            ?: (currentWord2?.wordInfoSpellList ?: (currentWord3?.wordInfoSpellList
                ?: currentWord4?.wordInfoSpellList))
        if (bo == null) {
            return
        }
        if (bo.isEmpty()) {
            return
        }
        bo.forEach {
            beans.add(it)
        }
        beans.shuffle()
        zrpdfAdapter.setList(beans)
    }

    /**
     * Passes the pieces in their stored order as the correct answer, then calls setFill. On a null
     * or empty list it returns before setFill, so the fill adapter keeps its previous contents.
     */
    fun setAnswer() {
        val beans = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        val bo = currentWord?.wordInfoSpellList
            ?: (currentWord2?.wordInfoSpellList ?: (currentWord3?.wordInfoSpellList
                ?: currentWord4?.wordInfoSpellList))
        if (bo == null) {
            return
        }
        if (bo.isEmpty()) {
            return
        }
        bo.forEach {
            beans.add(it)
        }
        zrpdfAdapter.setAnSwer(beans)
        setFill()
    }

    /**
     * Builds the fill adapter from the same ordered pieces.
     */
    fun setFill() {
        val beans = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()
        val bo = currentWord?.wordInfoSpellList
            ?: (currentWord2?.wordInfoSpellList ?: (currentWord3?.wordInfoSpellList
                ?: currentWord4?.wordInfoSpellList))
        if (bo == null) {
            return
        }
        if (bo.isEmpty()) {
            return
        }
        bo.forEach {
            beans.add(it)
        }
        // The same ArrayList instance is passed both as the displayed slots and as the fill
        // adapter's answer.
        zrpdfFillAdapter.setList(beans)
        zrpdfFillAdapter.setAnSwer(beans)
    }

    /**
     * For each piece, this builds a lookup key from spellIpa, falling back to spellEn and then to
     * "". It asks the model for phonetic info and stores the British or American audio on the
     * piece, following isPlayUsPhonetic. A bare "m" or "n" is sent as "m1" or "n1" unless it is
     * the last piece. For example, with pieces m, a, m the keys are "m1", "a", "m".
     */
    private fun getIpaData(wordInfoSpellList: ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>?) {
        // setModel() has to be called before any word data is loaded
        if (!::model.isInitialized) {
            // Thrown here before any piece is changed, so a missing setModel leaves the list
            // untouched.
            throw UninitializedPropertyAccessException("lateinit property model has not been initialized")
        }
        wordInfoSpellList?.let {
            // Index of the last piece. For an empty list this is -1, and the loop does not run.
            val wordInfoSpellListSize = it.size - 1
            for ((index, bean) in it.withIndex()) {
                if (bean.spellIpa == "m" && index < wordInfoSpellListSize) {
                    bean.spellIpa = "m1"
                } else if (bean.spellIpa == "m" && index == wordInfoSpellListSize) {
                    bean.spellIpa = "m"
                }
                if (bean.spellIpa == "n" && index < wordInfoSpellListSize) {
                    bean.spellIpa = "n1"
                } else if (bean.spellIpa == "n" && index == wordInfoSpellListSize) {
                    bean.spellIpa = "n"
                }
                // The key is computed before the call, so restoring spellIpa below does not change
                // it. The audio choice is read whenever the callback runs.
                model.wordEsotericaGetPhoneticInfo((bean.spellIpa ?: bean.spellEn ?: "")) { data ->
                    if (!isPlayUsPhonetic) {
                        bean.ipaAudio = data?.ipaEnAudio
                    } else {
                        bean.ipaAudio = data?.ipaUsAudio
                    }
                }
                // Puts the numbered forms back to plain "m" or "n", so the adapters always show
                // the bare symbol.
                when (bean.spellIpa) {
                    "m1", "m2" -> bean.spellIpa = "m"
                    "n1", "n2" -> bean.spellIpa = "n"
                }
            }
        }
    }

    /**
     * Must be called before setData, setData2, setData3 or setData4, because every load reaches
     * getIpaData.
     */
    fun setModel(model: BaseModel) {
        this.model = model
    }

    //还原数据
    fun resetAssembleData1(
        reciteVocabularyListGetWordBean: WordEmigratedListGetWordEmigratedBean.StemWord?,
        wordStr: String?,
    ): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {

        // Returns null if the bean, its piece list or the word text is null, if the phonics does
        // not parse, or if the list is empty. If the sizes already match, it returns an empty
        // list. setAdapterData calls it only when the sizes differ.
        if (
            reciteVocabularyListGetWordBean == null
            || reciteVocabularyListGetWordBean.wordInfoSpellList == null
            || wordStr == null
        ) {
            return null
        }

        // Each colour group holds the letter indices it covers (position) and its sound.
        val list = ReciteWordPhonicsUtils.json2ColorList(reciteVocabularyListGetWordBean.wordPhonics)
            ?: return null

        val datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()

        if (reciteVocabularyListGetWordBean.wordInfoSpellList?.size == 0) {
            return null
        }

        // 比较两个字段分组后元素的数量
        if (reciteVocabularyListGetWordBean.wordInfoSpellList?.size != list.size) {
                // The old pieces are kept only so their ids, skill, special case and audio can be
                // reused.
                val della = reciteVocabularyListGetWordBean.wordInfoSpellList
                for (i in 0 until list.size) {
                    val bean = list[i]
                    val strBuffer = StringBuffer("")
                    // The group's letters are joined in index order, with "-" wherever indices
                    // skip. For example, "make" with positions [1,3] gives "a-e", and [0] gives
                    // "m". Each position must be a valid index into wordStr. A null position gives
                    // empty text.
                    bean.position?.also { position ->
                        for (j in 0 until position.size) {
                            if (j >= 1) {
                                if (position[j] - position[j - 1] > 1) {
                                    strBuffer.append("-")
                                }
                            }
                            strBuffer.append(wordStr[position[j]])
                        }
                    }
                    // Spell id, info id, skill, special case and audio are copied from the old
                    // entry at the same index. A group past the old list's end uses its last
                    // entry. Example: 3 old entries and 4 groups means group 3 reuses entry 2.
                    // Text and sound always come from the group.
                    datas.add(
                        WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(
                            della!![
                                if (i > della.size - 1) della.size -
                                        1 else i].spellId,
                            della[
                                if (i > della.size - 1) della.size -
                                        1 else i].infoId,
                            strBuffer.toString(),
                            bean.sound,
                            della[
                                if (i > della.size - 1) della.size -
                                        1 else i].skill,
                            della[
                                if (i > della.size - 1) della.size -
                                        1 else i].specialCase,
                            della[
                                if (i > della.size - 1) della.size -
                                        1 else i].ipaAudio,
                        ),
                    )
                }
        }
        // Holds one entry per colour group, so its size matches the phonics count checked in
        // setAdapterData.
        return datas
    }

    //还原数据
    fun resetAssembleData2(
        reciteVocabularyListGetWordBean: WordLexiconGetWordInfoBean?,
        wordStr: String?,
    ): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {

        // Same rebuild as resetAssembleData1, for the second word type. It returns null on missing
        // input or empty pieces, and an empty list when the sizes already match.
        if (
            reciteVocabularyListGetWordBean == null
            || reciteVocabularyListGetWordBean.wordInfoSpellList == null
            || wordStr == null
        ) {
            return null
        }

        val list = ReciteWordPhonicsUtils.json2ColorList(reciteVocabularyListGetWordBean.wordPhonics)
            ?: return null

        val datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()

        if (reciteVocabularyListGetWordBean.wordInfoSpellList?.size == 0) {
            return null
        }

        // 比较两个字段分组后元素的数量
        if (reciteVocabularyListGetWordBean.wordInfoSpellList?.size != list.size) {
            // As in resetAssembleData1, each group at an index past the old list's end reuses the
            // old list's last entry for its ids, skill, special case and audio.
            val della = reciteVocabularyListGetWordBean.wordInfoSpellList
            for (i in 0 until list.size) {
                val bean = list[i]
                val strBuffer = StringBuffer("")
                bean.position?.also { position ->
                    for (j in 0 until position.size) {
                        if (j >= 1) {
                            if (position[j] - position[j - 1] > 1) {
                                strBuffer.append("-")
                            }
                        }
                        // Letters come from the english text passed in by setAdapterData. A gap in
                        // the indices inserts "-", so positions [0,2] of "cat" give "c-t".
                        strBuffer.append(wordStr[position[j]])
                    }
                }
                datas.add(
                    WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(
                        della!![
                            if (i > della.size - 1) della.size -
                                    1 else i].spellId,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].infoId,
                        strBuffer.toString(),
                        bean.sound,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].skill,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].specialCase,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].ipaAudio,
                    ),
                )
            }
        }
        // One entry per colour group. The text and sound always come from the group.
        return datas
    }

    //还原数据
    fun resetAssembleData3(
        reciteVocabularyListGetWordBean: ReciteVocabularyListGetWordBean?,
        wordStr: String?,
    ): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {

        // Same rebuild for the third word type. Here the letters are sliced from wordsCode.
        if (
            reciteVocabularyListGetWordBean == null
            || reciteVocabularyListGetWordBean.wordInfoSpellList == null
            || wordStr == null
        ) {
            return null
        }

        val list = ReciteWordPhonicsUtils.json2ColorList(reciteVocabularyListGetWordBean.wordPhonics)
            ?: return null

        val datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()

        if (reciteVocabularyListGetWordBean.wordInfoSpellList?.size == 0) {
            return null
        }

        // 比较两个字段分组后元素的数量
        if (reciteVocabularyListGetWordBean.wordInfoSpellList?.size != list.size) {
            val della = reciteVocabularyListGetWordBean.wordInfoSpellList
            for (i in 0 until list.size) {
                val bean = list[i]
                val strBuffer = StringBuffer("")
                bean.position?.also { position ->
                    for (j in 0 until position.size) {
                        if (j >= 1) {
                            if (position[j] - position[j - 1] > 1) {
                                strBuffer.append("-")
                            }
                        }
                        // A gap in the positions inserts "-" before the next letter. Positions
                        // must lie within wordsCode.
                        strBuffer.append(wordStr[position[j]])
                    }
                }
                datas.add(
                    WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(
                        della!![
                            if (i > della.size - 1) della.size -
                                    1 else i].spellId,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].infoId,
                        strBuffer.toString(),
                        bean.sound,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].skill,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].specialCase,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].ipaAudio,
                    ),
                )
            }
        }
        // Returned to setAdapterData, which stores it on the word before looking up audio.
        return datas
    }

    //还原数据
    fun resetAssembleData4(
        reciteVocabularyListGetWordBean: KSBDCResponse.ListBean.VocabularyObject?,
        wordStr: String?,
    ): ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>? {

        // Same rebuild for the fourth word type, also sliced from wordsCode. The null and empty
        // rules are the same as in the other three.
        if (
            reciteVocabularyListGetWordBean == null
            || reciteVocabularyListGetWordBean.wordInfoSpellList == null
            || wordStr == null
        ) {
            return null
        }

        val list = ReciteWordPhonicsUtils.json2ColorList(reciteVocabularyListGetWordBean.wordPhonics)
            ?: return null

        val datas = ArrayList<WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList>()

        if (reciteVocabularyListGetWordBean.wordInfoSpellList?.size == 0) {
            return null
        }

        // 比较两个字段分组后元素的数量
        if (reciteVocabularyListGetWordBean.wordInfoSpellList?.size != list.size) {
            val della = reciteVocabularyListGetWordBean.wordInfoSpellList
            for (i in 0 until list.size) {
                val bean = list[i]
                val strBuffer = StringBuffer("")
                bean.position?.also { position ->
                    for (j in 0 until position.size) {
                        if (j >= 1) {
                            if (position[j] - position[j - 1] > 1) {
                                strBuffer.append("-")
                            }
                        }
                        // Letters are taken in position order. Skipped indices insert "-", so
                        // positions [1,3] of "bike" give "i-e".
                        strBuffer.append(wordStr[position[j]])
                    }
                }
                datas.add(
                    WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList(
                        della!![
                            if (i > della.size - 1) della.size -
                                    1 else i].spellId,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].infoId,
                        strBuffer.toString(),
                        bean.sound,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].skill,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].specialCase,
                        della[
                            if (i > della.size - 1) della.size -
                                    1 else i].ipaAudio,
                    ),
                )
            }
        }
        // Empty when the sizes already match, otherwise one entry per colour group.
        return datas
    }
}
